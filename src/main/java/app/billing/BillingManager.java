package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

/** Play Billing for the in-app purchases; isProUnlocked is set once a Pro purchase is verified. */
public class BillingManager {
    public static boolean isProUnlocked;

    private static final String TAG = "BillingManager";

    /** The connected client; purchase results go to the activity (a PurchasesUpdatedListener). */
    public BillingClient billingClient;
    private final Activity activity;
    private final boolean subscriptions;

    /**
     * Connects to Play Billing for the given activity. With subscriptions true, products are
     * bought as subscriptions, else as one-time in-app products.
     */
    public BillingManager(Activity activity, boolean subscriptions) {
        this.activity = activity;
        this.subscriptions = subscriptions;
        BillingClient.Builder builder = BillingClient.newBuilder(activity).enablePendingPurchases();
        if (activity instanceof PurchasesUpdatedListener)
            builder.setListener((PurchasesUpdatedListener) activity);
        else
            builder.setListener((result, purchases) -> Log.d(TAG, "purchase update " + result.getResponseCode()));
        billingClient = builder.build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Log.d(TAG, "billing setup " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "billing service disconnected");
            }
        });
    }

    /** Starts the purchase of a one-time in-app product (donations). */
    public void purchaseInApp(String sku) {
        buy(sku, BillingClient.ProductType.INAPP);
    }

    /** Starts the purchase of the given product in this manager's product type (the VIP unlock). */
    public void launchPurchase(String sku) {
        buy(sku, subscriptions ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP);
    }

    private void buy(String sku, String type) {
        if (billingClient == null || !billingClient.isReady()) {
            Log.d(TAG, "billing not ready, no purchase of " + sku);
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku).setProductType(type).build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty())
                return;
            ProductDetails product = details.get(0);
            BillingFlowParams.ProductDetailsParams.Builder item = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product);
            if (product.getSubscriptionOfferDetails() != null && !product.getSubscriptionOfferDetails().isEmpty())
                item.setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken());
            BillingFlowParams flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(item.build()))
                    .build();
            activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flow));
        });
    }

    /** Ends the connection to Play Billing. */
    public void disconnect() {
        if (billingClient != null)
            billingClient.endConnection();
    }
}
