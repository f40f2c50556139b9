package com.melvetia.abena.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.*;
import com.melvetia.abena.R;
import com.melvetia.abena.activities.ChatActivity;
import com.melvetia.abena.activities.MoneyRequestsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.BillingManager;
import app.billing.SignatureVerifier;
import avatar.ChatItemView;

/** Picking how to pay from the chat's menu; only a confirmed purchase unlocks. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.billing", shadows = LocalPaymentsTest.TestSignature.class)
public class LocalPaymentsTest {
    private USSDService ussd;
    private final Application app = RuntimeEnvironment.getApplication();
    private ChatActivity chat;

    /** The app's key is a placeholder: in this test only, the signature "signed-in-test" checks out. */
    @Implements(SignatureVerifier.class)
    public static class TestSignature {
        @Implementation
        public static boolean verifySignature(String key, String data, String signature) {
            return "signed-in-test".equals(signature);
        }
    }

    /** A Play connection that is up and acknowledges what it is asked to; built in the test. */
    static class PaidClient extends BillingClient {
        final List<String> acknowledged = new ArrayList<>();
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {
            acknowledged.add(p.getPurchaseToken());
            l.onAcknowledgePurchaseResponse(OK);
        }
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String f) { return OK; }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return OK; }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return OK; }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
    }

    @Before
    public void setUp() {
        BillingManager.isProUnlocked = false;
        AppUtils.paymentAmount = "";
        USSDService.referenceText = "";
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("prefOnBoard", false).putInt("prefLang", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MoneyRequestsTest.ussdPhone(app);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The accessibility service is on, as the settings above say, before the chat opens.
        ussd = Robolectric.setupService(USSDService.class);
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    /** Taps the chat menu's row and returns the LocalPayments request it made. */
    private Intent menu(String label) {
        chat.findViewById(R.id.menu_button).performClick();
        ListView rows = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (label.equals(((avatar.RecordingEntry) rows.getAdapter().getItem(i)).getFileName())) {
                rows.performItemClick(null, i, i);
            }
        }
        return shadowOf(chat).getNextStartedActivity();
    }

    /** Opens LocalPayments for the request, picks a channel and hands its answer to the chat. */
    private LocalPayments pay(Intent request, int channel) {
        LocalPayments payments = Robolectric.buildActivity(LocalPayments.class, request).setup().get();
        payments.findViewById(channel).performClick();
        assertTrue(payments.isFinishing());
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, shadowOf(payments).getResultIntent());
        return payments;
    }

    private static String price(LocalPayments payments) {
        return ((TextView) payments.findViewById(R.id.price)).getText().toString();
    }

    private static Object chatBilling() throws Exception {
        Field f = Class.forName("com.melvetia.abena.activities.ChatMenu").getDeclaredField("billing");
        f.setAccessible(true);
        return f.get(null);
    }

    private static Purchase purchase(String product, String token, String signature) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.melvetia.abena\",\"productId\":\"" + product
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", signature);
    }

    @Test
    public void eachModeShowsItsPriceAndPassesItsAmountAndReference() {
        String[][] modes = {
                // extra, amount given, price shown, amount passed, reference, marker
                {null, null, "9 GHS", "9", "Abena AI Pro Version", null},
                {"vip", null, "50 GHS", "50", "VIP", null},
                {"tts", null, "20 GHS", "20", "Video Audio", "isTTS"},
                {"tip", "10", "10 GHS", "10", "Tip (Donation)", "isTip"}};
        for (String[] m : modes) {
            Intent request = new Intent(app, LocalPayments.class);
            if (m[0] != null) request.putExtra(m[0], "");
            if (m[1] != null) request.putExtra("amount", m[1]);
            LocalPayments payments = Robolectric.buildActivity(LocalPayments.class, request).setup().get();
            assertEquals(m[2], price(payments));
            payments.findViewById(R.id.airteltigo).performClick();
            Intent result = shadowOf(payments).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(payments).getResultCode());
            assertEquals(3, result.getIntExtra("prefPay", 0));
            assertEquals(m[3], AppUtils.paymentAmount);
            assertEquals(m[4], USSDService.referenceText);
            assertEquals(m[5] != null, m[5] != null && result.hasExtra(m[5]));
        }
    }

    @Test
    public void momoDialsTheMerchantMenuAndAnUnconfirmedPaymentStaysLocked() {
        Intent request = menu("Get PRO Version");
        pay(request, R.id.mtn_momo);

        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:*170%23", dial.getDataString());
        assertEquals(USSDService.Network.MTNMerchant, USSDService.network);
        assertEquals(USSDService.Action.OpenMoMoMenu, USSDService.currentAction);
        assertEquals("000000", USSDService.merchantCode);
        assertEquals("9", USSDService.amount);
        assertEquals("Abena AI Pro Version", USSDService.referenceText);

        // The carrier's PIN dialog is not a payment: nothing is unlocked and ads still show.
        chat.onUssdMessage("Enter MM PIN to pay GHS 9.00 to merchant");
        assertTrue(AppUtils.isAppLocked(chat));
        assertTrue(AppUtils.shouldShowAds(chat));

        // Telecel's merchant is dialled through its own menu.
        pay(menu("Get PRO Version"), R.id.vodafone);
        assertEquals("tel:*110%23", shadowOf(chat).getNextStartedActivity().getDataString());
        assertEquals("0200000001", USSDService.merchantCode);
        assertTrue(AppUtils.isAppLocked(chat));
    }

    @Test
    public void googlePayUnpaidStaysLocked() throws Exception {
        pay(menu("Get PRO Version"), R.id.google_pay);
        BillingManager billing = (BillingManager) chatBilling();
        // Play Billing never connects here, so no purchase flow starts and nothing is unlocked.
        assertFalse(billing.billingClient.isReady());
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertTrue(AppUtils.isAppLocked(chat));

        // A purchase whose signature doesn't check out unlocks nothing either.
        PaidClient play = new PaidClient();
        billing.billingClient = play;
        chat.onPurchasesUpdated(PaidClient.OK, Collections.singletonList(purchase("pro_version", "t0", "forged")));
        assertTrue(play.acknowledged.isEmpty());
        assertTrue(AppUtils.isAppLocked(chat));
    }

    @Test
    public void aPaidProPurchaseIsAcknowledgedAndUnlocksProWithoutAds() throws Exception {
        pay(menu("Get PRO Version"), R.id.google_pay);
        PaidClient play = new PaidClient();
        ((BillingManager) chatBilling()).billingClient = play;
        assertTrue(AppUtils.shouldShowAds(chat));

        chat.onPurchasesUpdated(PaidClient.OK, Collections.singletonList(purchase("pro_version", "t1", "signed-in-test")));

        assertEquals(Collections.singletonList("t1"), play.acknowledged);
        assertTrue(AppUtils.isProUser(chat));
        assertFalse(AppUtils.shouldShowAds(chat));
        ListView list = chat.findViewById(R.id.chat_list);
        assertEquals("Abena AI Pro is unlocked. Thank you!",
                ((ChatItemView) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getTitle());
    }

    @Test
    public void aConfirmedMomoPaymentToTheAppUnlocksProAndThenVip() {
        pay(menu("Get PRO Version"), R.id.mtn_momo);
        MoneyRequestsTest.reply(ussd, "Payment made for GHS 9.00 to MELVETIA. Transaction ID: 1234");
        assertTrue(AppUtils.isProUser(chat));
        assertFalse(AppUtils.shouldShowAds(chat));

        pay(menu("Become a VIP"), R.id.vodafone);
        MoneyRequestsTest.reply(ussd, "Payment of GHS 50.00 to merchant was successful");
        assertTrue(AppUtils.isVipUser(chat));
    }

    @Test
    public void aFailedPaymentOrOneToAnotherRecipientUnlocksNothing() {
        pay(menu("Get PRO Version"), R.id.mtn_momo);
        MoneyRequestsTest.reply(ussd, "Payment failed. Wrong PIN");
        assertTrue(AppUtils.isAppLocked(chat));

        pay(menu("Get PRO Version"), R.id.mtn_momo);
        MoneyRequestsTest.reply(ussd, "Payment made for GHS 9.00 to KOFI STORES. Transaction ID: 1235");
        assertTrue(AppUtils.isAppLocked(chat));

        // The Pro payment is over: a VIP payment after it makes a VIP, not a Pro user.
        pay(menu("Become a VIP"), R.id.mtn_momo);
        MoneyRequestsTest.reply(ussd, "Payment made for GHS 50.00 to MELVETIA. Transaction ID: 1236");
        assertTrue(AppUtils.isVipUser(chat));
        assertTrue(AppUtils.isAppLocked(chat));
    }
}
