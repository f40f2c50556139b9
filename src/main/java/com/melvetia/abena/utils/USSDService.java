package com.melvetia.abena.utils;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The accessibility service that reads the carriers' USSD dialogs (MTN, Telecel/Vodafone,
 * AirtelTigo). The request in progress is told by currentAction, the carrier by network and the
 * menu flow by the *Flow flags; AppUtils.dialUssdCode sets them before it dials. The dialog's
 * text is collected in responseText and handed to the screen that implements UssdCallback.
 *
 * A screen registers by implementing UssdCallback: the service follows the app's activities and
 * takes the last resumed one that implements it (it stays registered while the carrier's dialog
 * pauses it, until it is destroyed). A screen may also set callback itself.
 */
public class USSDService extends AccessibilityService {
    public enum Action { CheckCreditData, OpenMoMoMenu, OpenDataMenu }
    public enum Network { MTN, AirtelTigo, Vodafone, MTNMerchant }

    /**
     * The replies of a USSD session. Only onCreditData, onMessage, onPurchaseSuccess,
     * onAirtimeSuccess, onInsufficientFunds, clearPending and prepareReference must be written;
     * the others do nothing unless a screen overrides them.
     */
    public interface UssdCallback {
        /** The carrier's reply to a balance request (*124#, *504#), in lower case. */
        void onCreditData(String recs);
        /** A closing message that is neither a success nor a lack of funds, or an error. */
        void onMessage(String message);
        /** A merchant payment went through. title is the referenceText, message the reply. */
        void onPurchaseSuccess(boolean successful, String title, String message);
        /** An airtime or data purchase went through. */
        void onAirtimeSuccess(boolean isDataPurchase, String title, String message);
        /** The wallet or the credit does not cover the request. The dialog is closed. */
        void onInsufficientFunds();
        /** Called before the service answers a dialog, so no clip talks over the next step. */
        void clearPending();
        /** Called before the reference is typed, so referenceText can be set. */
        void prepareReference();
        /** A dialog that waits for the user (a PIN, or a menu the service does not answer). */
        default void onUssdMessage(String message) {
        }
        /** A transfer to a mobile number went through. */
        default void onTransferSuccess(String title, String message) {
        }
        /** The session is over: the last dialog was closed and the flow flags are cleared. */
        default void endSession() {
        }
        /** A menu is open that the user has to choose from. */
        default void 선택Menu() {
        }
    }

    public static String responseText = "";
    /** What a payment is for; typed where the carrier asks for a reference. Set by LocalPayments. */
    public static String referenceText = "";
    public static Action currentAction;
    public static Network network;
    public static boolean mtnFlow, airtelTigoFlow, vodafoneFlow;
    /**
     * The merchant and the amount of a MoMo payment, set before dialling; empty leaves those
     * prompts to the user. Cleared when the session ends.
     */
    public static String merchantCode = "", amount = "";
    /**
     * The menu entries a MoMo request of the chat picks (airtime, transfer, wallet balance), in
     * order of preference, and the number it sends to. Empty leaves those to the user; cleared
     * when the session ends.
     */
    public static String[] menuWords = {};
    public static String recipient = "";
    /** A MoMo session that buys airtime: its success is an airtime purchase, not a transfer. */
    public static boolean airtimePurchase;
    /** The screen that receives the replies; see the class comment. */
    public static UssdCallback callback;

    // A menu line: "2) MoMoPay & Pay Bill", "1. Send Money", "3: Airtime".
    private static final Pattern MENU_LINE = Pattern.compile("(?m)^\\s*(\\d+)\\s*[).:-]\\s*(.+)$");
    // Labels of the dialog's buttons, which event.getText() lists next to the message.
    private static final String[] BUTTONS = {"ok", "cancel", "send", "dismiss", "close", "reply", "answer"};

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof UssdCallback) {
                callback = (UssdCallback) activity;
            }
        }
        @Override
        public void onActivityPaused(Activity activity) {}
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (callback == activity) {
                callback = null;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (getApplication() != null) {
            getApplication().registerActivityLifecycleCallbacks(tracker);
        }
    }

    @Override
    public void onDestroy() {
        if (getApplication() != null) {
            getApplication().unregisterActivityLifecycleCallbacks(tracker);
        }
        super.onDestroy();
    }

    /**
     * Reads a carrier dialog from the phone app. Without a request in progress (currentAction
     * null) nothing is touched. The text comes from the dialog's node tree when there is one, else
     * from event.getText(); a dialog whose text was already handled is skipped, as content
     * changes repeat it.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || currentAction == null) {
            return;
        }
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        if (!isUssdDialog(event)) {
            return;
        }

        AccessibilityNodeInfo source = null;
        try {
            source = event.getSource();
        } catch (Exception e) {
        }

        String text = readText(source);
        if (text.isEmpty()) {
            text = readText(event);
        }
        String lower = text.toLowerCase(Locale.ROOT);
        // The "USSD code running..." progress dialog comes before the reply.
        if (text.isEmpty() || text.equals(responseText) || lower.contains("ussd code running")) {
            return;
        }
        responseText = text;

        switch (currentAction) {
            case CheckCreditData:
                closeDialog(source);
                finishSession();
                if (callback != null) {
                    callback.onCreditData(lower);
                }
                endSession();
                break;

            case OpenMoMoMenu:
            case OpenDataMenu:
                handleMenuReply(source, text, lower);
                break;
        }
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * The menu flows: a lack of funds, a failure or a success closes the session; a prompt is
     * answered when the service knows the answer, else it is left to the user.
     */
    private void handleMenuReply(AccessibilityNodeInfo source, String text, String lower) {
        if (lower.contains("insufficient") || lower.contains("not enough")) {
            closeDialog(source);
            finishSession();
            if (callback != null) {
                callback.onInsufficientFunds();
            }
            endSession();
            return;
        }

        if (!isPrompt(source, lower)) {
            boolean failed = lower.contains("fail") || lower.contains("not successful")
                    || lower.contains("unsuccessful") || lower.contains("declined")
                    || lower.contains("invalid") || lower.contains("problem") || lower.contains("error");
            boolean success = !failed && (lower.contains("success") || lower.contains("payment made")
                    || lower.contains("you have sent") || lower.contains("you have bought")
                    || lower.contains("purchased") || lower.contains("transaction id"));
            Action action = currentAction;
            boolean airtime = airtimePurchase;
            boolean merchant = network == Network.MTNMerchant || !merchantCode.isEmpty()
                    || lower.contains("merchant");
            closeDialog(source);
            finishSession();
            if (callback == null) {
                return;
            }
            if (!success) {
                callback.onMessage(text);
            } else if (action == Action.OpenDataMenu || airtime) {
                callback.onAirtimeSuccess(lower.contains("data") || lower.contains("bundle")
                        || lower.contains("mb"), referenceText, text);
            } else if (merchant) {
                callback.onPurchaseSuccess(true, referenceText, text);
            } else {
                callback.onTransferSuccess(referenceText, text);
            }
            endSession();
            return;
        }

        // A PIN is typed by the user only.
        String answer = lower.contains("pin") ? null : answerFor(lower);
        if (answer != null && callback != null) {
            callback.clearPending();
        }
        if (answer == null || !reply(source, answer)) {
            if (callback != null) {
                callback.onUssdMessage(text);
                if (MENU_LINE.matcher(text).find()) {
                    callback.선택Menu();
                }
            }
        }
    }

    /**
     * The answer to a prompt of the MoMo payment flow, or null when the user must answer. The
     * data menu (mtnFlow cleared) is always the user's.
     */
    private String answerFor(String lower) {
        if (currentAction != Action.OpenMoMoMenu || (merchantCode.isEmpty() && menuWords.length == 0)) {
            return null;
        }
        Matcher m = MENU_LINE.matcher(lower);
        List<String[]> options = new ArrayList<>();
        while (m.find()) {
            options.add(new String[]{m.group(1), m.group(2)});
        }
        if (!options.isEmpty()) {
            // MTN lists "MoMoPay & Pay Bill" and then "MoMoPay"; Telecel Cash and AirtelTigo
            // Money list "Make Payments" and then a merchant entry.
            String[] wanted = menuWords.length > 0 ? menuWords : mtnFlow && !vodafoneFlow && !airtelTigoFlow
                    ? new String[]{"momopay", "merchant", "payment", "confirm"}
                    : new String[]{"merchant", "momopay", "make payment", "payment", "confirm"};
            for (String word : wanted) {
                for (String[] option : options) {
                    if (option[1].contains(word)) {
                        return option[0];
                    }
                }
            }
            return null;
        }
        if (lower.contains("reference")) {
            if (callback != null) {
                callback.prepareReference();
            }
            return referenceText == null || referenceText.isEmpty() ? null : referenceText;
        }
        if (lower.contains("amount")) {
            return amount.isEmpty() ? null : amount;
        }
        if (lower.contains("merchant") || lower.contains("till") || lower.contains("shortcode")) {
            return merchantCode.isEmpty() ? null : merchantCode;
        }
        if (lower.contains("number") || lower.contains("recipient")) {
            return recipient.isEmpty() ? null : recipient;
        }
        return null;
    }

    /**
     * Clears the request before the reply is handed on, so dialogs after this one are not
     * touched and a callback may dial again at once.
     */
    private void finishSession() {
        currentAction = null;
        mtnFlow = false;
        airtelTigoFlow = false;
        vodafoneFlow = false;
        merchantCode = "";
        amount = "";
        menuWords = new String[0];
        recipient = "";
        airtimePurchase = false;
    }

    /** Tells the callback the session is over, unless it has dialled a new request. */
    private void endSession() {
        if (callback != null && currentAction == null) {
            callback.endSession();
        }
    }

    private static boolean isUssdDialog(AccessibilityEvent event) {
        String cls = event.getClassName() == null ? "" : event.getClassName().toString();
        String pkg = event.getPackageName() == null ? "" : event.getPackageName().toString();
        return cls.contains("AlertDialog") || cls.toLowerCase(Locale.ROOT).contains("ussd")
                || pkg.equals("com.android.phone") || pkg.contains("telephony") || pkg.contains("stk");
    }

    /** A dialog that waits for input: it has an input field, or it reads like a menu or a prompt. */
    private static boolean isPrompt(AccessibilityNodeInfo source, String lower) {
        AccessibilityNodeInfo root = root(source);
        if (root != null) {
            return findInput(root) != null;
        }
        return MENU_LINE.matcher(lower).find() || lower.contains("enter ") || lower.contains("reply with");
    }

    /** The message of the dialog from event.getText(), without the button labels. */
    private static String readText(AccessibilityEvent event) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : event.getText()) {
            if (part == null || isButtonLabel(part.toString())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part.toString().trim());
        }
        return sb.toString().trim();
    }

    /** The message of the dialog from its node tree, without the buttons and the input field. */
    private static String readText(AccessibilityNodeInfo source) {
        AccessibilityNodeInfo root = root(source);
        if (root == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collectText(root, sb);
        return sb.toString().trim();
    }

    private static void collectText(AccessibilityNodeInfo node, StringBuilder sb) {
        if (node == null) {
            return;
        }
        String cls = node.getClassName() == null ? "" : node.getClassName().toString();
        if (node.getText() != null && !node.isEditable() && !cls.endsWith("Button")
                && !isButtonLabel(node.getText().toString())) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(node.getText().toString().trim());
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collectText(node.getChild(i), sb);
        }
    }

    private static boolean isButtonLabel(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String b : BUTTONS) {
            if (t.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /** The top of the dialog's tree, from the event's node. */
    private static AccessibilityNodeInfo root(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        AccessibilityNodeInfo parent = node.getParent();
        while (parent != null) {
            node = parent;
            parent = node.getParent();
        }
        return node;
    }

    private static AccessibilityNodeInfo findInput(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        String cls = node.getClassName() == null ? "" : node.getClassName().toString();
        if (node.isEditable() || cls.endsWith("EditText")) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findInput(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AccessibilityNodeInfo findButton(AccessibilityNodeInfo root, String... labels) {
        for (String label : labels) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(label);
            if (nodes == null || nodes.isEmpty()) {
                // Without a window connection the search finds nothing: walk the tree instead.
                nodes = new ArrayList<>();
                collectNodes(root, nodes);
            }
            for (AccessibilityNodeInfo node : nodes) {
                if (node.getText() != null && node.getText().toString().trim().equalsIgnoreCase(label)
                        && node.isClickable()) {
                    return node;
                }
            }
        }
        return null;
    }

    private static void collectNodes(AccessibilityNodeInfo node, List<AccessibilityNodeInfo> nodes) {
        if (node == null) {
            return;
        }
        nodes.add(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            collectNodes(node.getChild(i), nodes);
        }
    }

    /** Types answer into the dialog's input field and presses Send. False when there is no field. */
    private boolean reply(AccessibilityNodeInfo source, String answer) {
        AccessibilityNodeInfo root = root(source);
        AccessibilityNodeInfo input = root == null ? null : findInput(root);
        if (input == null) {
            return false;
        }
        Bundle args = new Bundle();
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, answer);
        input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
        AccessibilityNodeInfo send = findButton(root, "Send", "Reply", "OK", "Answer");
        return send != null && send.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /** Closes the dialog with its own button, or with Back when no button can be found. */
    private void closeDialog(AccessibilityNodeInfo source) {
        AccessibilityNodeInfo root = root(source);
        AccessibilityNodeInfo button = root == null ? null
                : findButton(root, "OK", "Dismiss", "Close", "Cancel");
        if (button == null || !button.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
            try {
                performGlobalAction(GLOBAL_ACTION_BACK);
            } catch (Exception e) {
            }
        }
    }
}
