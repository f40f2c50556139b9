package com.melvetia.abena.social.feature.profile;

import androidx.appcompat.app.AppCompatActivity;

/** A user's social profile (extra "uid"). */
public class ProfileActivity extends AppCompatActivity {

    /**
     * The JSON body of performAction: the action code, the acting user, the other user and, for
     * a message, the other user's push token and the message.
     */
    public static class PerformAction {
        String action, uid, otherUid, token, extra, msg;

        public PerformAction(String action, String uid, String otherUid) {
            this(action, uid, otherUid, null, null, null);
        }

        public PerformAction(String action, String uid, String otherUid, String token, String extra, String msg) {
            this.action = action;
            this.uid = uid;
            this.otherUid = otherUid;
            this.token = token;
            this.extra = extra;
            this.msg = msg;
        }
    }
}
