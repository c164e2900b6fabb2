// Stand-in for Play Billing's BillingClient (billing 5-7 is not served here). There is no Play
// Store to pay through, so it always answers UNPAID: the connection succeeds, product details are
// built from the ids the app asks for (price text from a trailing number in the id, in yen), every
// purchase flow ends through the PurchasesUpdatedListener as cancelled by the user (or
// ITEM_UNAVAILABLE for a product never queried), and queries of owned purchases return none.
// Callbacks arrive on the main thread, as Play Billing delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingClient {
    private static final Pattern TRAILING_NUMBER = Pattern.compile("(\\d+)$");

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, ProductDetails> queriedProducts = new ConcurrentHashMap<>();
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike Play Billing, where isReady turns true only once the Play Store service has bound,
     * this stub sets ready before onBillingSetupFinished is even posted, and it never calls
     * onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        // Play leaves ids it does not know out of the returned list, but this stub gives every
        // requested id details, so an unknown id is never dropped.
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails productDetails = new ProductDetails(product.productId, product.productType,
                    offerFor(product.productId));
            queriedProducts.put(product.productId, productDetails);
            details.add(productDetails);
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else {
            boolean allQueried = true;
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                if (!queriedProducts.containsKey(p.productDetails.getProductId())) allQueried = false;
            }
            if (!allQueried) {
                result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available for purchase.");
            } else {
                // The flow opens; with no store to pay through it ends as cancelled by the user.
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "No store here: the purchase was not made."), null));
                return new BillingResult(BillingResponseCode.OK, "");
            }
        }
        BillingResult failure = result;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(failure, null));
        return failure;
    }

    /**
     * The product type in params is ignored here, while Play returns only owned purchases of that
     * type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static ProductDetails.OneTimePurchaseOfferDetails offerFor(String productId) {
        Matcher m = TRAILING_NUMBER.matcher(productId);
        long yen = m.find() ? Long.parseLong(m.group(1)) : 0L;
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.JAPAN);
        format.setCurrency(Currency.getInstance("JPY"));
        return new ProductDetails.OneTimePurchaseOfferDetails(yen * 1_000_000L, "JPY", format.format(yen));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /**
     * Play Billing 6 and later also define NETWORK_ERROR as 12, which this stub lacks, so that
     * code is never returned.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
