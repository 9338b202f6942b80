package com.obvirix.inapppurchase;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;

/**
 * What remains of the in-app billing helper: the text for a response code, used by IabResult, and
 * the consume callback type. It buys and consumes nothing; purchases go through the Play Billing
 * library (ProVersionActivity, ThemeScreen).
 */
public class IabHelper {

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Codes are those of BillingClient.BillingResponseCode, for example 1 gives "User canceled".
     */
    public static String getResponseDesc(int code) {
        switch (code) {
            case BillingResponseCode.OK:
                return "OK";
            case BillingResponseCode.USER_CANCELED:
                return "User canceled";
            case BillingResponseCode.SERVICE_UNAVAILABLE:
                return "Service unavailable";
            case BillingResponseCode.BILLING_UNAVAILABLE:
                return "Billing unavailable";
            case BillingResponseCode.ITEM_UNAVAILABLE:
                return "Item unavailable";
            case BillingResponseCode.DEVELOPER_ERROR:
                return "Developer error";
            case BillingResponseCode.ERROR:
                return "Error";
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                return "Item already owned";
            case BillingResponseCode.ITEM_NOT_OWNED:
                return "Item not owned";
            case BillingResponseCode.SERVICE_DISCONNECTED:
                return "Service disconnected";
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return "Feature not supported";
            default:
                return "Unknown response code: " + code;
        }
    }
}
