package com.melvetia.abena.activities;

/**
 * The spoken onboarding for Twi speakers: the Pidgin screen's flow, playing the Twi clips, which
 * sit under test_data_trash/ where the Pidgin ones sit under test_data_trash_pidgin/.
 */
public class AbenaOnBoardGreeting extends AbenaOnBoardGreetingPidgin {

    @Override
    void openAsset(String assetPath) {
        super.openAsset(assetPath == null ? null : assetPath.replace("test_data_trash_pidgin/", "test_data_trash/"));
    }
}
