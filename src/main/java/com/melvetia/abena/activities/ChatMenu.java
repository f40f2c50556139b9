package com.melvetia.abena.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.ListView;

import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.Volume;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import avatar.AudioPromptSelector;
import avatar.MenuAdapter;
import avatar.PhraseAudioMapper;
import avatar.RecordingAdapter;
import avatar.RecordingEntry;

/**
 * The chat's menu (MenuAdapter / MenuItemView rows), its tips list (RecordingAdapter / TipView over
 * the suggestion catalogue) and its spoken replies (AudioPromptSelector / PhraseAudioMapper).
 */
class ChatMenu {

    /** LocalPayments answers here with the channel picked (prefPay); the unlock comes with the payment. */
    static final int REQUEST_PAY = 111;
    /** The tip amounts offered, in cedis, as in the game's tip dialog. */
    static final String[] TIP_AMOUNTS = {"5", "10", "20", "50", "100"};

    /**
     * The rows; MenuItemView picks each icon by its label. The paid rows show while unpaid: Get PRO
     * and Remove Ads until the app is unlocked, Become a VIP until a VIP flag is stored.
     */
    static ArrayList<RecordingEntry> rows(ChatActivity chat) {
        ArrayList<RecordingEntry> rows = new ArrayList<>();
        if (!AppUtils.isProUser(chat)) {
            rows.add(new RecordingEntry("Get PRO Version", "No Ads, all languages, unlimited calls, play any music"));
        }
        if (AppUtils.shouldShowAds(chat)) {
            rows.add(new RecordingEntry("Remove Ads (Go Pro)", ""));
        }
        if (!AppUtils.isVipUser(chat) && !AppUtils.isMomoVip(chat)) {
            rows.add(new RecordingEntry("Become a VIP", ""));
        }
        rows.add(new RecordingEntry("Donate", ""));
        rows.add(new RecordingEntry("Voice Commands", "What can I ask?"));
        rows.add(new RecordingEntry("Daily Briefing", "Morning, afternoon and evening"));
        rows.add(new RecordingEntry("Language", ""));
        rows.add(new RecordingEntry("Volume", ""));
        rows.add(new RecordingEntry("Abena Onboarding Video", ""));
        return rows;
    }

    static AlertDialog show(final ChatActivity chat) {
        final ArrayList<RecordingEntry> rows = rows(chat);
        return new AlertDialog.Builder(chat)
                .setAdapter(new MenuAdapter(chat, rows), (dialog, which) -> open(chat, rows.get(which).getFileName()))
                .show();
    }

    /** Each row leads where its label says. */
    static void open(final ChatActivity chat, String label) {
        switch (label) {
            case "Get PRO Version":
            case "Remove Ads (Go Pro)":
                chat.startActivityForResult(new Intent(chat, LocalPayments.class), REQUEST_PAY);
                break;
            case "Become a VIP":
                chat.startActivityForResult(new Intent(chat, LocalPayments.class).putExtra("vip", ""), REQUEST_PAY);
                break;
            case "Donate":
                String[] labels = new String[TIP_AMOUNTS.length];
                for (int i = 0; i < labels.length; i++) labels[i] = TIP_AMOUNTS[i] + " GHS";
                new AlertDialog.Builder(chat).setTitle("Donate").setItems(labels, (dialog, which) ->
                        chat.startActivityForResult(new Intent(chat, LocalPayments.class).putExtra("tip", "")
                                .putExtra("amount", TIP_AMOUNTS[which]), REQUEST_PAY)).show();
                break;
            case "Voice Commands":
                showTips(chat);
                break;
            case "Daily Briefing":
                AppUtils.createBriefingAlarms(chat);
                chat.addAssistantMessage("Daily briefings are on: 6:00, 12:00 and 20:00", false);
                break;
            case "Language":
                chat.startActivityForResult(new Intent(chat, SelectLanguage.class).putExtra("frmApp", ""),
                        ChatActivity.REQUEST_LANGUAGE);
                break;
            case "Volume":
                chat.startActivity(new Intent(chat, Volume.class));
                break;
            case "Abena Onboarding Video":
                chat.startActivity(new Intent(chat, AbenaOnBoard.class).putExtra("frmTips", ""));
                break;
        }
    }

    /** The "what can I ask" list of the chat's language; its rows expand, and its banners open. */
    static AlertDialog showTips(ChatActivity chat) {
        ListView tips = new ListView(chat);
        tips.setAdapter(new RecordingAdapter(chat, ChatActivity.isPidgin ? AppUtils.buildPidginSuggestions()
                : AppUtils.buildTwiSuggestions()));
        return new AlertDialog.Builder(chat).setView(tips).setPositiveButton("Close", null).show();
    }

    /**
     * Speaks a reply: AudioPromptSelector (Twi) or PhraseAudioMapper (Pidgin) picks its clip. Both
     * flag a bare name (useRawName, matched) for a clip of the voice downloads, looked for in the
     * folders they are downloaded to; any other name is a bundled asset under
     * test_data_trash[_pidgin]/. A clip that isn't there plays their fallback, beep.ogg.
     */
    static void speak(ChatActivity chat, String reply) {
        boolean pidgin = ChatActivity.isPidgin;
        String clip = pidgin ? PhraseAudioMapper.resolveAudioFile(reply) : AudioPromptSelector.selectAudio(reply);
        boolean bare = (pidgin ? PhraseAudioMapper.matched : AudioPromptSelector.useRawName) || !clip.contains("/");
        String assets = pidgin ? "test_data_trash_pidgin/" : "test_data_trash/";
        File file = null;
        if (bare) {
            String[] folders = pidgin
                    ? new String[]{ChatActivity.modelBasePath, AppUtils.getStorageDirectory(chat, "Abena/.AbenaCopyright/.pidgin_speech")}
                    : new String[]{AppUtils.getStorageDirectory(chat, "Abena/.AbenaCopyright/.speech")};
            for (String folder : folders) {
                if (file == null && folder != null && new File(folder, clip).isFile()) file = new File(folder, clip);
            }
            if (file == null) clip = assets + "beep.ogg";
        }
        AssetFileDescriptor fd = null;
        try {
            if (chat.replyPlayer == null) chat.replyPlayer = new MediaPlayer();
            else chat.replyPlayer.reset();
            if (file != null) {
                chat.replyClip = file.getPath();
                try (FileInputStream in = new FileInputStream(file)) {
                    chat.replyPlayer.setDataSource(in.getFD());
                }
            } else {
                try {
                    fd = chat.getAssets().openFd(clip);
                } catch (IOException e) {
                    clip = assets + "beep.ogg";
                    fd = chat.getAssets().openFd(clip);
                }
                chat.replyClip = clip;
                chat.replyPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
            float volume = chat.preferences.getFloat("volume", 1f);
            chat.replyPlayer.setVolume(volume, volume);
            chat.replyPlayer.prepare();
            chat.replyPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fd != null) fd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
