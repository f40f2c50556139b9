package com.melvetia.abena.activities;

import avatar.AudioPromptSelector;
import avatar.TwiSpelling;

/**
 * The spoken onboarding for Twi speakers: the Pidgin screen's stages with the wake name "Abena",
 * Twi greetings and requests from the Twi suggestion catalogue, and the Twi clips, which sit under
 * test_data_trash/ (payments/) where the Pidgin ones sit under test_data_trash_pidgin/
 * (payments_pidgin/). The recognizer writes Twi in joined keys ("dennaekoso").
 */
public class AbenaOnBoardGreeting extends AbenaOnBoardGreetingPidgin {

    {
        wakeName = "Abena";
        language = "Twi";
        welcomeText = "Akwaaba";
        greetingTexts = new String[] { "Dɛn na ɛkɔ so?", "ɛte sɛn?" };
        creditTexts = new String[] { "Aka me credit sɛn?", "Checki me credit no ma me", "Mewɔ credit sɛn?" };
        greetingReply = "Yaa onua! Wopɛ sɛ me checki wo credit ma wo anaa?";
        greetingReplyClip = AudioPromptSelector.selectAudio("Yaa onua");
        greetingNextClip = AudioPromptSelector.selectAudio("Wopɛ sɛ me checki wo credit ma wo anaa?");
        wakeAgainClip = AudioPromptSelector.selectAudio("Kasa, metie");
        leftText = "Aka wo ";
        andLeftText = ", na aka wo ";
    }

    /**
     * The catalogue's greetings, compared as the recognizer's keys.
     */
    @Override
    boolean isGreeting(String text) {
        for (String greeting : new String[] { "dɛn na ɛkɔ so", "ɛte sɛn", "maakye", "maaha", "maadwo",
                "mema wo akye", "mema wo aha", "mema wo adwo" }) {
            if (text.contains(TwiSpelling.toLookupPhrase(greeting)))
                return true;
        }
        return false;
    }

    /**
     * A phrase of the catalogue's credit balance group, as the chat recognises it.
     */
    @Override
    boolean isCreditRequest(String utterance) {
        String topic = ChatActivity.catalogueTopic(TwiSpelling.standardizePhrase(utterance));
        return topic != null && topic.contains("Checking My Credit");
    }

    @Override
    void openWakeReply() {
        openAsset(AudioPromptSelector.selectAudio("Me nua"));
    }

    @Override
    String shownText(String text) {
        return TwiSpelling.standardizePhrase(text);
    }

    @Override
    void openAsset(String assetPath) {
        super.openAsset(assetPath == null ? null : assetPath.replace("test_data_trash_pidgin/", "test_data_trash/")
                .replace("payments_pidgin/", "payments/"));
    }
}
