/*
 * Separates the purchase outcomes (success with json, cancel, failure with a message) from the
 * loaded products and sku details.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What BillingManager reports to the program.
 */
public interface BillingCallback {

    void onPurchaseSuccess(String purchaseJson);

    void onPurchaseCanceled();

    void onPurchaseFailed(String msg);

    void onProductsLoaded(String products, String localConfig);

    void onSkuDetailsLoaded(ArrayList skuDetails);

}
