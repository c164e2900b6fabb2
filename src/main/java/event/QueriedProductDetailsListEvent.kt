package event

import com.android.billingclient.api.ProductDetails

/**
 * Posted on the event bus once the Play Store answered a product details query; the list is empty
 * when no product was found.
 */
class QueriedProductDetailsListEvent(val productDetailsList: List<ProductDetails>)
