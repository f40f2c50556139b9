package app.billing;

/** Play Billing for the in-app purchases; isProUnlocked is set once a Pro purchase is verified. */
public class BillingManager {
    public static boolean isProUnlocked;
}
