// Stand-in for Play Billing's Purchase. This stand-in never completes a purchase, so none is ever
// built here; the type is what the app's listeners are declared with.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String orderId, String packageName, List<String> products, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.products = Collections.unmodifiableList(products);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
