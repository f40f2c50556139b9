package com.melvetia.abena.social.feature.auth;

import androidx.appcompat.app.AppCompatActivity;

/** Sign-in to the social network (extras "nkra", "game_profile_resume"). */
public class LoginActivity extends AppCompatActivity {

    /**
     * The JSON body of the login and profile-update requests; a request sets only the fields it
     * updates and leaves the others null.
     */
    public static class UserInfo {
        String uid, name, email, profileUrl, coverUrl, token, bio, look, age, gender, location;
        int appType;

        public UserInfo(String uid, String name, String email, String profileUrl, String coverUrl, String token,
                        String bio, String look, String age, String gender, String location, int appType) {
            this.uid = uid;
            this.name = name;
            this.email = email;
            this.profileUrl = profileUrl;
            this.coverUrl = coverUrl;
            this.token = token;
            this.bio = bio;
            this.look = look;
            this.age = age;
            this.gender = gender;
            this.location = location;
            this.appType = appType;
        }
    }
}
