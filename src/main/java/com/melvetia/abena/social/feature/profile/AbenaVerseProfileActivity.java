package com.melvetia.abena.social.feature.profile;

/**
 * A user's profile in the AbenaVerse feed (extra "uid"), opened from the feed, comments,
 * reactions and notifications: the same profile screen, friend and report actions as the social
 * profile.
 */
public class AbenaVerseProfileActivity extends ProfileActivity {

    /** The JSON body of performAction from this screen. */
    public static class PerformAction {
    }
}
