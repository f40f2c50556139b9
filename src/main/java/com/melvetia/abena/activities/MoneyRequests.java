package com.melvetia.abena.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvetia.abena.utils.AppUtils;
import com.melvetia.abena.utils.QuickMomoInput;
import com.melvetia.abena.utils.USSDService;
import com.melvetia.abena.utils.speeddial.SpeedContacts;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.contacts.ui.TermTable;
import avatar.AppSettings;

/**
 * The chat's calls and mobile-money requests. A request is recognised by the catalogue group its
 * phrase belongs to, else by its words; missing details (network, number, amount) are asked one at
 * a time and a payment is confirmed in the chat before the carrier's menu is dialled. The carrier's
 * dialogs are read by USSDService, whose replies come back through ChatActivity's UssdCallback
 * methods to the on* methods here. The PIN is always typed by the user on the carrier's dialog.
 */
final class MoneyRequests {

    enum Kind { CREDIT_BALANCE, DATA_BALANCE, MOMO_BALANCE, BUY_AIRTIME, BUY_DATA, SEND_MONEY, SEND_CREDIT }

    /** What the chat waits for: the network, the recipient's number, the amount, a yes, or one of several numbers. */
    enum Step { NONE, NETWORK, NUMBER, AMOUNT, CONFIRM, PICK_NUMBER }

    /** Permission requests, as the onboarding screen numbers them. */
    static final int REQUEST_CALL = 1, REQUEST_PHONE_STATE = 222;

    static Step step = Step.NONE;
    static Kind kind;
    /** The sender's network: "mtn", "telecel" or "airtelTigo" (the values the onboarding saves under "sim"). */
    static String carrier;
    static String amount;
    /** The digits of the recipient's number said so far. */
    static final StringBuilder digits = new StringBuilder();
    /** The speed-dial term of a call waiting for the choice of a number. */
    static String callTerm;
    /** A USSD code or a number to call, dialled once the permission is granted. */
    static String pendingCode, pendingCall;

    private MoneyRequests() {
    }

    static void say(ChatActivity chat, String pidgin, String twi) {
        chat.addAssistantMessage(ChatActivity.isTwi ? twi : pidgin, true);
    }

    static void reset() {
        step = Step.NONE;
        amount = null;
        digits.setLength(0);
        callTerm = null;
        ChatActivity.mentionState = null;
    }

    /** Runs the request when it is a call or a money request, or an answer to the question asked. */
    static boolean handle(ChatActivity chat, String request) {
        String text = ChatActivity.plainPhrase(request);
        if (step != Step.NONE) {
            if (text.equals("cancel") || text.equals("stop") || text.equals("gyae")) {
                reset();
                say(chat, "Okay, I don stop am", "Yoo, magyae");
                return true;
            }
            if (answer(chat, text)) {
                return true;
            }
            // Not an answer to the question: the flow is dropped and the text is a new request.
            reset();
        }
        if (text.startsWith("call ") || text.startsWith("fr\u025b ") || text.startsWith("fre ")) {
            callByName(chat, request);
            return true;
        }
        Kind k = recognise(request, text);
        if (k == null) {
            return false;
        }
        kind = k;
        amount = null;
        ChatActivity.phoneNumber = "";
        if (k == Kind.BUY_AIRTIME || k == Kind.SEND_MONEY || k == Kind.SEND_CREDIT) {
            amount = parseAmount(text.replaceAll("\\+?\\d{9,}", " "));
        }
        carrier = networkWord(text);
        proceed(chat);
        return true;
    }

    /** The kind of money request, from the catalogue's group heading, else from the words; null when none. */
    static Kind recognise(String request, String text) {
        String topic = ChatActivity.catalogueTopic(request);
        if (topic != null) {
            if (topic.contains("Checking My Credit")) return Kind.CREDIT_BALANCE;
            if (topic.contains("Buying Credit")) return Kind.BUY_AIRTIME;
            if (topic.contains("Transferring Credit")) return Kind.SEND_CREDIT;
            if (topic.contains("Checking My MOMO")) return Kind.MOMO_BALANCE;
            if (topic.contains("Transferring Money")) return Kind.SEND_MONEY;
            if (topic.contains("Internet Data balance")) return Kind.DATA_BALANCE;
            if (topic.contains("Internet Data")) return Kind.BUY_DATA;
        }
        boolean data = text.contains("data") || text.contains("bundle");
        // isCreditRequest also tells airtime (isAirtimeRequest) from wallet wording.
        if (!data && !AppUtils.isCreditRequest(text) && !text.contains("money") && !text.contains("cash")) {
            return null;
        }
        boolean credit = !data && ChatActivity.isAirtimeRequest;
        if (has(text, "send", "transfer", "mane", "s\u025bndi", "sendi")) {
            return data ? Kind.BUY_DATA : credit ? Kind.SEND_CREDIT : Kind.SEND_MONEY;
        }
        if (has(text, "check", "how much", "muchey", "muche", "s\u025bn", "lef", "remain", "balance", "aget", "aka", "mew\u0254")) {
            return data ? Kind.DATA_BALANCE : credit ? Kind.CREDIT_BALANCE : Kind.MOMO_BALANCE;
        }
        if (has(text, "buy", "t\u0254", "awan", "need", "mep\u025b", "mehia", "gimme")) {
            return data ? Kind.BUY_DATA : credit ? Kind.BUY_AIRTIME : null;
        }
        return null;
    }

    static boolean has(String text, String... words) {
        for (String w : words) {
            if (text.contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** The network named in the text, or null. */
    static String networkWord(String text) {
        if (text.contains("mtn")) return "mtn";
        if (text.contains("telecel") || text.contains("vodafone") || text.contains("voda")) return "telecel";
        if (text.contains("airtel") || text.contains("tigo") || text.matches(".*\\bat\\b.*")) return "airtelTigo";
        return null;
    }

    /** The network of a Ghana number by its prefix, or null. */
    static String carrierOf(String number) {
        String n = AppUtils.normalizePhoneNumber(number);
        if (n == null) return null;
        if (n.startsWith("024") || n.startsWith("054") || n.startsWith("055") || n.startsWith("059") || n.startsWith("025")) return "mtn";
        if (n.startsWith("027") || n.startsWith("057") || n.startsWith("026") || n.startsWith("056")) return "airtelTigo";
        if (n.startsWith("020") || n.startsWith("050")) return "telecel";
        return null;
    }

    static String label(String network) {
        return "mtn".equals(network) ? "MTN" : "telecel".equals(network) ? "Telecel" : "AirtelTigo(AT)";
    }

    /** The next question of the request, or its dialling once nothing is missing. */
    static void proceed(ChatActivity chat) {
        if (carrier == null && kind != Kind.CREDIT_BALANCE) {
            carrier = chat.preferences.getString("sim", "");
            if (carrier.isEmpty()) {
                carrier = ChatActivity.simNumbers.size() == 1 ? carrierOf(ChatActivity.simNumbers.get(0)) : null;
            }
            if (carrier == null) {
                step = Step.NETWORK;
                say(chat, "Which network you dey use? MTN, Telecel or AirtelTigo(AT)?",
                        "Network b\u025bn na wode di dwuma? MTN, Telecel anaa AirtelTigo(AT)?");
                return;
            }
        }
        switch (kind) {
            case CREDIT_BALANCE:
                say(chat, "Okay, make I check your credit give you", "Yoo, ma me nchecki wo credit mma wo");
                dial(chat, "124");
                break;
            case DATA_BALANCE:
                say(chat, "Okay, make I check your data give you", "Yoo, ma me nchecki wo data mma wo");
                dial(chat, "airtelTigo".equals(carrier) ? "504" : "124");
                break;
            case MOMO_BALANCE:
                prepareMomo(new String[]{"my wallet", "wallet", "check balance", "balance", "my account", "account"}, "", false);
                say(chat, "Okay, make I open your " + label(carrier) + " MoMo. Type your PIN for the dialog",
                        "Yoo, ma me mbue wo " + label(carrier) + " MoMo. Kyer\u025bw wo PIN w\u0254 dialog no so");
                dial(chat, momoCode());
                break;
            case BUY_DATA:
                say(chat, "Okay, choose the bundle for the dialog", "Yoo, yi bundle no w\u0254 dialog no so");
                dial(chat, "mtn".equals(carrier) ? "138" : "telecel".equals(carrier) ? "700" : "111");
                break;
            case BUY_AIRTIME:
                if (amount == null) {
                    step = Step.AMOUNT;
                    say(chat, "Abeg how muchee credit you wan buy?", "Mepa wo ky\u025bw credit s\u025bn na wo p\u025b s\u025b wo t\u0254?");
                } else {
                    askConfirm(chat);
                }
                break;
            case SEND_MONEY:
            case SEND_CREDIT:
                if (ChatActivity.phoneNumber.isEmpty()) {
                    askRecipient(chat);
                } else if (amount == null) {
                    step = Step.AMOUNT;
                    if (kind == Kind.SEND_MONEY) {
                        say(chat, "How muche money you want transfer?", "Sika s\u025bn na wo p\u025b s\u025b wo mane?");
                    } else {
                        say(chat, "Abeg how much credit you wan transfer?", "Mepa wo ky\u025bw credit s\u025bn na wo p\u025b s\u025b wo mane?");
                    }
                } else {
                    askConfirm(chat);
                }
                break;
        }
    }

    /** Who to send to: a number said digit by digit, typed or pasted; PRO users may name a speed-dial contact. */
    static void askRecipient(ChatActivity chat) {
        step = Step.NUMBER;
        digits.setLength(0);
        ChatActivity.mentionState = ChatActivity.MentionState.mentionNumbers;
        String what = kind == Kind.SEND_MONEY ? "money" : "credit";
        if (AppUtils.isProUser(chat)) {
            say(chat, "Ok who you wan make i send the " + what + " to? Mention en speed dial contact name or say the number",
                    kind == Kind.SEND_MONEY ? "Yoo, hwan na wop\u025b s\u025b me mane no sika no. B\u0254 speed dial contact no din anaa n\u0254mba no"
                            : "Yoo, hwan na wop\u025b s\u025b me s\u025bndi credit ma no. B\u0254 speed dial contact no din anaa n\u0254mba no");
        } else if (kind == Kind.SEND_MONEY) {
            say(chat, "Ok who you wan make i send de money to, if you buy de pro version you fit mention en name. You no get PRO version so type the number, paste am or say the number",
                    "Yoo, hwan na wop\u025b s\u025b me mane no sika no. S\u025b woat\u0254 PRO version no anka wobetumi ab\u0254 nnipa no din. Wo nni PRO version no nti kyer\u025bw n\u0254mba no anaa pasti n\u0254mba no anaa s\u025b b\u0254 n\u0254mba nu");
        } else {
            say(chat, "Okay, who you want make I send the credit to? If you buy the Pro version you fit mention en name. You no get PRO version so type the number, paste am or say the number",
                    "Yoo, hwan na wop\u025b s\u025b me s\u025bndi credit ma no. S\u025b woat\u0254 PRO version no anka wobetumi ab\u0254 nnipa no din. Wo nni PRO version no nti kyer\u025bw n\u0254mba no anaa pasti n\u0254mba no anaa s\u025b b\u0254 n\u0254mba nu");
        }
    }

    static void askConfirm(ChatActivity chat) {
        step = Step.CONFIRM;
        String cedis = "GH\u00a2 " + amount;
        if (kind == Kind.BUY_AIRTIME) {
            say(chat, "Make I buy <b>" + cedis + "</b> airtime for your " + label(carrier) + " number from your MoMo? Say yes or no",
                    "Ment\u0254 <b>" + cedis + "</b> airtime mfa wo " + label(carrier) + " MoMo so? Ka aane anaa daabi");
        } else {
            String to = ChatActivity.phoneNumber + " (" + label(carrierOf(ChatActivity.phoneNumber)) + ")";
            String what = kind == Kind.SEND_CREDIT ? " credit" : "";
            say(chat, "Make I send <b>" + cedis + "</b>" + what + " go <b>" + to + "</b>? Say yes or no",
                    "Memane <b>" + cedis + "</b>" + what + " nk\u0254ma <b>" + to + "</b>? Ka aane anaa daabi");
        }
    }

    /** The answer to the question asked; false when the text is no answer to it. */
    static boolean answer(ChatActivity chat, String text) {
        switch (step) {
            case NETWORK: {
                String network = networkWord(text);
                if (network == null && AppUtils.selectMatchingNumber(text)) {
                    network = carrierOf(ChatActivity.selectedSimNumber);
                }
                if (network == null) return false;
                carrier = network;
                step = Step.NONE;
                proceed(chat);
                return true;
            }
            case NUMBER:
                return collectNumber(chat, text);
            case AMOUNT: {
                String a = parseAmount(text);
                if (a == null) return false;
                amount = a;
                askConfirm(chat);
                return true;
            }
            case CONFIRM:
                if (text.matches(".*\\b(yes|yess|aane|yoo|ok|okay|send am|buy am)\\b.*")) {
                    step = Step.NONE;
                    startPayment(chat);
                    return true;
                }
                if (has(text, "no", "daabi", "dabi", "da bi")) {
                    reset();
                    say(chat, "Okay, I no go do am", "Yoo, menny\u025b");
                    return true;
                }
                return false;
            case PICK_NUMBER: {
                String number = pickNumber(text);
                if (number == null) return false;
                String term = callTerm;
                reset();
                call(chat, term, number);
                return true;
            }
            default:
                return false;
        }
    }

    private static final String[][] DIGIT_WORDS = {
            {"zero", "oh", "hwee"}, {"one", "baako", "biako"}, {"two", "mmienu", "abien"},
            {"three", "mmi\u025bnsa", "mmiensa"}, {"four", "\u025bnan", "anan"}, {"five", "enum", "anum"},
            {"six", "nsia"}, {"seven", "nson"}, {"eight", "nw\u0254tw\u025b", "nwotwe"}, {"nine", "nkron", "nkrong"}};

    /** The digits of the text, written or said one by one ("zero two four ..."). */
    static String spokenDigits(String text) {
        StringBuilder sb = new StringBuilder();
        for (String word : text.split("[\\s,.-]+")) {
            if (word.matches("\\+?\\d+")) {
                sb.append(word.replace("+", ""));
                continue;
            }
            for (int d = 0; d < DIGIT_WORDS.length; d++) {
                for (String w : DIGIT_WORDS[d]) {
                    if (w.equals(word)) {
                        sb.append(d);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Adds the digits said to the number; a PRO user may name a speed-dial contact instead. Once
     * the number is whole its network is chosen and the amount is asked (or the payment confirmed).
     */
    static boolean collectNumber(ChatActivity chat, String text) {
        String said = spokenDigits(text);
        if (said.isEmpty()) {
            String term = AppUtils.isProUser(chat) ? findTerm(chat, text) : null;
            String saved = term == null ? "" : AppUtils.getCachedValue(chat, term);
            if (saved.isEmpty()) {
                return false;
            }
            said = AppUtils.normalizePhoneNumber(saved);
            digits.setLength(0);
        }
        digits.append(said);
        String number = AppUtils.normalizePhoneNumber(digits.toString());
        if (number.length() < 10) {
            say(chat, "<b>" + number + "</b>... carry on", "<b>" + number + "</b>... k\u0254 so");
            return true;
        }
        if (number.length() > 10 || carrierOf(number) == null) {
            digits.setLength(0);
            say(chat, "<b>" + number + "</b> no be Ghana phone number. Say the number again",
                    "<b>" + number + "</b> nny\u025b Ghana fon n\u0254mba. San ka n\u0254mba no bio");
            return true;
        }
        ChatActivity.phoneNumber = number;
        ChatActivity.mentionState = null;
        AppUtils.selectNetworkProvider();
        step = Step.NONE;
        proceed(chat);
        return true;
    }

    /** An amount in cedis: "five cedis fifty pesewas", "5.50", "ten". */
    static String parseAmount(String text) {
        String lower = text.toLowerCase(Locale.ROOT).replace("cedi ", "cedis ").replaceAll("cedi$", "cedis");
        if (AppUtils.containsCurrencyWord(lower)) {
            try {
                String a = AppUtils.parseCedisAmount(lower);
                if (a != null && Double.parseDouble(a) > 0) {
                    return a;
                }
            } catch (Exception e) {
                // words in front of the amount: the number is read below
            }
        }
        if (lower.matches(".*\\d.*")) {
            return AppUtils.formatAmount(AppUtils.extractNumber(lower));
        }
        if (AppUtils.containsNumberWord(lower)) {
            String n = AppUtils.wordsToNumber(lower);
            return n.equals("0") ? null : AppUtils.formatAmount(n);
        }
        return null;
    }

    static String momoCode() {
        return "mtn".equals(carrier) ? "170" : "110";
    }

    /** The MoMo menu's settings for USSDService, which walks the menu up to the PIN. */
    static void prepareMomo(String[] menuWords, String recipient, boolean airtime) {
        AppSettings.useAirtelTigoMenu = "airtelTigo".equals(carrier);
        AppSettings.useVodafoneMenu = "telecel".equals(carrier);
        USSDService.menuWords = menuWords;
        USSDService.recipient = recipient;
        USSDService.airtimePurchase = airtime;
        USSDService.merchantCode = "";
        USSDService.amount = amount == null ? "" : amount;
        USSDService.referenceText = "";
    }

    /** After the yes: the MoMo menu is dialled; the user confirms with the PIN on the carrier's dialog. */
    static void startPayment(ChatActivity chat) {
        String recipient = AppUtils.normalizePhoneNumber(ChatActivity.phoneNumber);
        if (kind == Kind.BUY_AIRTIME) {
            prepareMomo(new String[]{"airtime", "self", "own number", "my number"}, "", true);
        } else if (kind == Kind.SEND_CREDIT) {
            prepareMomo(new String[]{"airtime", "other"}, recipient, true);
        } else if (carrier.equals(carrierOf(recipient))) {
            prepareMomo(new String[]{"transfer money", "send money", "momo user", "cash user", "money user"}, recipient, false);
        } else {
            prepareMomo(new String[]{"transfer money", "send money", "other network"}, recipient, false);
        }
        say(chat, "Okay. Type your PIN for the dialog to confirm", "Yoo. Kyer\u025bw wo PIN w\u0254 dialog no so na fa si so");
        dial(chat, momoCode());
    }

    /**
     * Dials a carrier code, as the onboarding does: the accessibility service, CALL_PHONE and
     * READ_PHONE_STATE first; a device without telephony, a SIM that isn't ready or a user who
     * turned the feature off (noCell) gets AppUtils' dialogs, which dial again on "RE-TRY".
     */
    static void dial(ChatActivity chat, String code) {
        pendingCode = code;
        if (!AppUtils.isAccessibilityServiceEnabled(chat)) {
            say(chat, "First switch on Abena for Accessibility so I fit read your network's reply, then ask me again",
                    "Di kan bue Abena w\u0254 Accessibility mu na mate wo network no mmuae, na san bisa me bio");
            pendingCode = null;
            try {
                chat.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(chat, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(chat, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            return;
        }
        if (ContextCompat.checkSelfPermission(chat, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(chat, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
            return;
        }
        readSimNumbers(chat);
        pendingCode = null;
        int index = Integer.parseInt(code);
        TelephonyManager tm = (TelephonyManager) chat.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            AppUtils.showNoTelephonyDialog(chat, chat, index);
            return;
        }
        if (chat.preferences.getBoolean("noCell", false) || !AppUtils.isSimReady(chat)) {
            AppUtils.showSimCardDialog(chat, chat, index);
            return;
        }
        if (code.equals("700")) {
            // Telecel's data menu: dialUssdCode leaves the action of codes it doesn't list.
            USSDService.currentAction = USSDService.Action.OpenDataMenu;
            USSDService.mtnFlow = false;
        }
        if (code.equals("170") || code.equals("110")) {
            QuickMomoInput.skipAppOpenAd = true;
        }
        AppUtils.dialUssdCode(code, chat);
    }

    /** The numbers of the SIMs in the phone, for the choice of a SIM (AppUtils.selectMatchingNumber). */
    static void readSimNumbers(ChatActivity chat) {
        if (!ChatActivity.simNumbers.isEmpty()) {
            return;
        }
        try {
            SubscriptionManager sm = (SubscriptionManager) chat.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> infos = sm == null ? null : sm.getActiveSubscriptionInfoList();
            if (infos != null) {
                for (SubscriptionInfo info : infos) {
                    if (info.getNumber() != null && !info.getNumber().isEmpty()) {
                        ChatActivity.simNumbers.add(info.getNumber());
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** Carries on with the dial or the call that waited for a permission. */
    static void onRequestPermissionsResult(ChatActivity chat, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CALL && requestCode != REQUEST_PHONE_STATE) {
            return;
        }
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            pendingCode = null;
            pendingCall = null;
            say(chat, "I no fit call or check your money without that permission",
                    "Mentumi mfr\u025b anaa nchecki wo sika a wommaa me kwan");
            return;
        }
        if (pendingCall != null && requestCode == REQUEST_CALL) {
            String number = pendingCall;
            pendingCall = null;
            AppUtils.callNumber(number, chat);
        } else if (pendingCode != null) {
            dial(chat, pendingCode);
        }
    }

    // ---- calls by speed dial ----

    /** The name said after "call"/"Frɛ", as AppUtils.stripCallPrefix takes it off. */
    static String spokenName(String text) {
        AppSettings.lastCommand = AppUtils.capitalizeFirst(text.trim());
        String name = AppUtils.stripCallPrefix().trim().toLowerCase(Locale.ROOT);
        return name.replaceAll("\\s+(number|gimme|ma me|for me|give me|no)$", "").replaceAll("[\"?!.,]", "").trim();
    }

    /** The speed-dial term ("Call Kwesi") for a spoken name, one with a number first; null when no term fits. */
    static String findTerm(ChatActivity chat, String text) {
        String name = spokenName(text);
        String found = null;
        for (int i = 0; i < TermTable.twiTerms.length; i++) {
            String term = TermTable.getTerm(i);
            if (term.isEmpty() || SpeedContacts.isCategory(term)) {
                continue;
            }
            for (String alt : spokenName(term).split("/")) {
                if (alt.trim().equals(name)) {
                    if (AppUtils.countMatches(chat, term) > 0) {
                        return term;
                    }
                    if (found == null) {
                        found = term;
                    }
                }
            }
        }
        return found;
    }

    /** "call <name>": the speed-dial number of the name, a choice when it has several, or the code's answers. */
    static void callByName(ChatActivity chat, String request) {
        String text = ChatActivity.plainPhrase(request);
        String name = AppUtils.capitalizeFirst(spokenName(text));
        if (!AppUtils.hasSpeedDial(chat)) {
            say(chat, "Before you go fit make call, you for add your contacts",
                    "Ansa na metumi afr\u025b no, \u025bs\u025b s\u025b wo hyehy\u025b wo contacts");
            chat.startActivity(new Intent(chat, SpeedContacts.class));
            return;
        }
        String term = findTerm(chat, text);
        int count = term == null ? 0 : AppUtils.countMatches(chat, term);
        if (count == 0) {
            say(chat, name + " no get any number, add ein contact number make i call am give you",
                    name + " nni n\u0254mba biara. Hyehy\u025b ne contact n\u0254mba na mafr\u025b no ama wo");
            return;
        }
        if (count == 1) {
            call(chat, name, AppUtils.getCachedValue(chat, term));
            return;
        }
        // Several numbers: AppUtils asks which (by network) and sets numberList and mentionState.
        String question = AppUtils.buildNetworkPrompt(chat, term);
        callTerm = name;
        step = Step.PICK_NUMBER;
        chat.addAssistantMessage(question, true);
    }

    /** One of ChatActivity.numberList, by network or by position ("the first one", "edikan"). */
    static String pickNumber(String text) {
        List<String> numbers = ChatActivity.numberList;
        String network = networkWord(text);
        if (network != null) {
            for (String n : numbers) {
                if (network.equals(carrierOf(n))) {
                    return n;
                }
            }
            return null;
        }
        String[][] positions = {{"first", "one", "1", "edikan", "baako"}, {"second", "two", "2", "mmienu"},
                {"third", "three", "3", "mmi\u025bnsa"}, {"fourth", "four", "4", "\u025bnan"}, {"fifth", "five", "5", "enum"}};
        for (int j = 0; j < positions[0].length; j++) {
            for (int i = 0; i < positions.length && i < numbers.size(); i++) {
                if (j < positions[i].length && text.matches(".*\\b" + positions[i][j] + "\\b.*")) {
                    return numbers.get(i);
                }
            }
        }
        return null;
    }

    static void call(ChatActivity chat, String name, String number) {
        ChatActivity.phoneNumber = AppUtils.normalizePhoneNumber(number);
        AppSettings.hasMultipleNumbers = false;
        chat.addAssistantMessage(AppUtils.getCallingLabel() + " " + name, false);
        if (ContextCompat.checkSelfPermission(chat, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            pendingCall = number;
        }
        try {
            AppUtils.callNumber(number, chat);
        } catch (ActivityNotFoundException e) {
            say(chat, "This phone no fit make calls", "Saa fon yi ntumi mfr\u025b");
        }
    }

    // ---- the replies of USSDService ----

    private static final Pattern DATA = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(gb|mb)");

    /** The balance reply: the carrier by its wording (saved as "sim"), the credit and the data left. */
    static void onCreditData(ChatActivity chat, String recs) {
        String network = recs.contains("your a/c is") ? "mtn" : recs.contains("main ac:") ? "telecel"
                : recs.contains("your balance is") ? "airtelTigo" : null;
        if (network != null) {
            chat.preferences.edit().putString("sim", network).commit();
        }
        String credit = recs.contains("gh") ? AppUtils.formatAmount(AppUtils.extractNumber(recs)) : null;
        StringBuilder data = new StringBuilder();
        Matcher m = DATA.matcher(recs);
        while (m.find()) {
            if (data.length() > 0) data.append(' ');
            data.append(m.group(1)).append(m.group(2).toUpperCase(Locale.ROOT));
        }
        if (credit == null && data.length() == 0) {
            chat.addAssistantMessage(recs, false);
            return;
        }
        String who = network == null ? "" : label(network) + " ";
        StringBuilder pidgin = new StringBuilder(), twi = new StringBuilder();
        if (credit != null) {
            pidgin.append("Your ").append(who).append("credit be <b>GH\u00a2 ").append(credit).append("</b>");
            twi.append("Wo ").append(who).append("credit a aka y\u025b <b>GH\u00a2 ").append(credit).append("</b>");
        }
        if (data.length() > 0) {
            pidgin.append(credit != null ? " and your" : "Your").append(" internet data wey remain be <b>").append(data).append("</b>");
            twi.append(credit != null ? ", na wo" : "Wo").append(" data a aka y\u025b <b>").append(data).append("</b>");
        }
        say(chat, pidgin.toString(), twi.toString());
    }

    static void onSuccess(ChatActivity chat, String message) {
        reset();
        say(chat, "Ebi done! ", "Ay\u025b yie! ");
        chat.addAssistantMessage(message, false);
    }

    static void onInsufficientFunds(ChatActivity chat) {
        reset();
        say(chat, "Your money no reach for this one. Top up and try again",
                "Wo sika no nn\u0254\u0254so. Fa sika gu mu na san b\u0254 mm\u0254den");
    }

    static void onMenu(ChatActivity chat) {
        say(chat, "Choose one for the dialog", "Yi baako w\u0254 dialog no so");
    }

    static void prepareReference() {
        if (USSDService.referenceText == null || USSDService.referenceText.isEmpty()) {
            USSDService.referenceText = "Abena";
        }
    }

    static void endSession() {
        kind = null;
        ChatActivity.isProPayment = false;
        AppSettings.useAirtelTigoMenu = false;
        AppSettings.useVodafoneMenu = false;
    }
}
