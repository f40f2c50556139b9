package com.melvetia.abena.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.melvetia.abena.social.utils.SecurePreferences;
import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.LocalPayments;
import com.melvetia.abena.utils.SelectLanguage;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.Volume;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.billing.BillingManager;
import avatar.AppSettings;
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
    /** Play's product ids: the Pro unlock, the VIP unlock (as the game's) and the tips (the game's donate_*). */
    static final String PRO_SKU = "pro_version", VIP_SKU = "vip";
    static final String[][] TIP_SKUS = {{"5", "donate_five"}, {"10", "donate_ten"}, {"20", "donate_twenty"},
            {"50", "donate_fifty"}, {"100", "donate_hundred"}};
    /** LocalPayments' prefPay 1-3: carrier, merchant code and MoMo menu code, as the game's payment result. */
    static final String[][] MERCHANTS = {{"mtn", "000000", "170"}, {"telecel", "0200000001", "110"},
            {"airtelTigo", "0260000002", "110"}};
    /** The chat's Play Billing connection, made on the first Google Pay choice. */
    static BillingManager billing;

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

    /**
     * LocalPayments' answer. 1-3: the carrier's MoMo menu is dialled with the merchant and the
     * amount (AppUtils.paymentAmount) for USSDService to fill in; the user confirms with the PIN.
     * 4: Google Play. Nothing is unlocked here: Pro and VIP come only with a confirmed purchase.
     */
    static void onPayResult(ChatActivity chat, Intent data) {
        int prefPay = data.getIntExtra("prefPay", 0);
        if (prefPay >= 1 && prefPay <= 3) {
            String[] merchant = MERCHANTS[prefPay - 1];
            MoneyRequests.carrier = merchant[0];
            AppSettings.useAirtelTigoMenu = prefPay == 3;
            AppSettings.useVodafoneMenu = prefPay == 2;
            USSDService.network = prefPay == 1 ? USSDService.Network.MTNMerchant
                    : prefPay == 2 ? USSDService.Network.Vodafone : USSDService.Network.AirtelTigo;
            USSDService.menuWords = new String[]{};
            USSDService.recipient = "";
            USSDService.airtimePurchase = false;
            USSDService.merchantCode = merchant[1];
            USSDService.amount = AppUtils.paymentAmount;
            MoneyRequests.say(chat, "Okay. Type your PIN for the dialog to pay " + AppUtils.paymentAmount + " cedis",
                    "Yoo. Kyer\u025bw wo PIN w\u0254 dialog no so na tua " + AppUtils.paymentAmount + " cedis");
            MoneyRequests.dial(chat, merchant[2]);
        } else if (prefPay == 4) {
            if (billing != null) {
                billing.disconnect();
            }
            billing = new BillingManager(chat, false);
            if (data.hasExtra("isTip")) {
                for (String[] tip : TIP_SKUS) {
                    if (tip[0].equals(AppUtils.paymentAmount)) billing.purchaseInApp(tip[1]);
                }
            } else if (data.hasExtra("vip")) {
                billing.launchPurchase(VIP_SKU);
            } else if (!data.hasExtra("isTTS")) {
                billing.launchPurchase(PRO_SKU);
            }
        }
    }

    /**
     * Play's purchase results (ChatActivity is the BillingManager's listener). A bought Pro or VIP
     * whose signature checks out is acknowledged, and unlocked once Play confirms the
     * acknowledgement (at once if it already was); tips are consumed. Anything else unlocks nothing.
     */
    static void onPurchasesUpdated(ChatActivity chat, BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            boolean pro = purchase.getProducts().contains(PRO_SKU), vip = purchase.getProducts().contains(VIP_SKU);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(chat, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || billing == null) {
                continue;
            } else if (pro || vip) {
                if (!AppUtils.verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    Toast.makeText(chat, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                } else if (purchase.isAcknowledged()) {
                    unlock(chat, pro);
                } else {
                    billing.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                        if (ack.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            chat.runOnUiThread(() -> unlock(chat, pro));
                        }
                    });
                }
            } else {
                billing.billingClient.consumeAsync(ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), (ack, token) -> {
                    if (ack.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        chat.runOnUiThread(() -> chat.addAssistantMessage("Thank you for the tip!", false));
                    }
                });
            }
        }
    }

    static void unlock(ChatActivity chat, boolean pro) {
        if (pro) {
            BillingManager.isProUnlocked = true;
        } else {
            AppUtils.saveVip(chat, "true");
        }
        chat.addAssistantMessage(pro ? "Abena AI Pro is unlocked. Thank you!" : "You are now a VIP. Thank you!", false);
    }

    /**
     * The carrier's confirmation of a merchant payment. One the chat started for Pro
     * (ChatActivity.isProPayment) or VIP (reference "VIP") unlocks it when it went to the app's own
     * recipient, checked as the game's onUssdResult checks it: MTN's names the recipient.
     */
    static void onMomoConfirmed(ChatActivity chat, String title, String message) {
        String carrier = MoneyRequests.carrier, lower = message.toLowerCase(Locale.ROOT);
        boolean ours = "mtn".equals(carrier) ? lower.contains("408675") || lower.contains("melvetia")
                : "telecel".equals(carrier) || "airtelTigo".equals(carrier);
        if (ours && ChatActivity.isProPayment) {
            new SecurePreferences(chat, "besiPreferences", AppUtils.readSecureToken(chat), true).put("momoUnlocked", "true");
            chat.addAssistantMessage("Abena AI Pro is unlocked. Thank you!", false);
        } else if (ours && "VIP".equals(title)) {
            unlock(chat, false);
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
