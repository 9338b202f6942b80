/*
 * Shows a screen that offers one one-time in-app product and runs its purchase through the Play
 * Billing client. onCreate builds the client and starts a connection; once setup succeeds,
 * showProducts asks for that product's details and copies them into productDetailsList after a
 * short delay on the main thread. Tapping the buy button opens the billing flow with the first
 * stored details. Purchases from the client's listener and from the query in onResume go to
 * verifySubPurchase, which acknowledges them and sets a shared-preference flag. init reads that
 * flag to grey out and disable the button once the product is owned.
 */
package com.obvirix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.GoogleAds;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.main.databinding.ActivityProVersionBinding;

import java.util.ArrayList;
import java.util.List;

public class ProVersionActivity extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {

    /**
     * onActivityResult checks this code before it sets the owned flag.
     */
    private final int REQUEST_CODE_PURCHASE = 1010;

    /**
     * The single product id that is queried from billing, and the id that an acknowledged
     * purchase's first product must equal for the owned flag to be set.
     */
    private final String PRODUCT_KEY = "com.obvirix.theme";
    BillingClient billingClient;

    /**
     * Holds the product id at index 0, added by init; showProducts reads that index when it builds
     * its query.
     */
    List<String> productIds;
    /**
     * Stays empty until the details query returns and its delayed copy runs, and a buy tap only
     * logs while it is empty.
     */
    List<ProductDetails> productDetailsList;
    private final Context context = this;
    private ActivityProVersionBinding binding;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProVersionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        if (isOnline(context)) {
            binding.adContainerView.setVisibility(View.VISIBLE);
            GoogleAds.init(context);
            GoogleAds.loadBanner(binding.adContainerView, this, () -> { });
        } else {
            binding.adContainerView.setVisibility(View.GONE);
        }
        // This starts the billing connection; showProducts, reached only from its setup callback,
        // reads productIds, which init fills next.
        inAPpPurchaseSet();
        init();
        initClickListener();
    }

    private void init() {
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        // Each color helper writes its value back into the shared Utils static and paints the
        // matching views.
        textColor(Utils.TEXT_COLOR);
        iconColor(Utils.ICON_COLOR);
        primaryColor(Utils.PRIMARY_COLOR);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Utils.SECONDARY_COLOR);
        gradientDrawable.setCornerRadius(30);
        binding.btnProVerison.setBackgroundDrawable(gradientDrawable);

        // The owned flag lives in shared preferences under a string-resource key and is false when
        // the key is missing.
        boolean isPurchase = Utils.getBooleanFromPref(context, getString(R.string.inapp_purchase_product), false);
        if (isPurchase) {
            AppLog.e(TAG, "pro version - is  purchase");
            // The mask keeps the RGB part and only the top bit of alpha: 0xFF3366CC becomes
            // 0x803366CC (about half opacity), while any alpha below 0x80 becomes fully
            // transparent.
            int disabledColor = Utils.SECONDARY_COLOR & 0x80FFFFFF;
            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setStroke(0, disabledColor);
            gradientDrawable1.setColor(disabledColor);
            gradientDrawable1.setCornerRadius(20);
            binding.btnProVerison.setBackground(gradientDrawable1);
            binding.btnProVerison.setFocusable(false);
            binding.btnProVerison.setClickable(false);
        } else {
            binding.btnProVerison.setFocusable(true);
            binding.btnProVerison.setClickable(true);
            AppLog.e(TAG, "pro version - is not purchase");
        }
        // Inserted at index 0 because showProducts reads productIds.get(0).
        productIds.add(0, PRODUCT_KEY);
    }

    private void initClickListener() {
        binding.imgBack.setOnClickListener(this);
        binding.btnProVerison.setOnClickListener(this);
    }

    /**
     * Writes the shared static, so screens that later read Utils.PRIMARY_COLOR get the same value.
     */
    private void primaryColor(int color) {
        Utils.PRIMARY_COLOR = color;
        binding.mainLayoutProVersion.setBackgroundColor(color);
    }

    private void iconColor(int color) {
        Utils.ICON_COLOR = color;
        binding.imgBack.setColorFilter(color);
    }

    private void textColor(int color) {
        Utils.TEXT_COLOR = color;
        binding.textViewToolbarName.setTextColor(color);

        binding.tvTitleThemes.setTextColor(color);
        binding.tvMessThemes.setTextColor(color);

        binding.tvTitleAdFree.setTextColor(color);
        binding.tvTitleMessAdFree.setTextColor(color);

        binding.btnProVerison.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imgBack){
            onBackPressed();
        } else if (view == binding.btnProVerison) {
            // The flag is read again on each tap, so a purchase recorded after init stops the flow
            // from being launched a second time.
            final boolean isPurchase = Utils.getBooleanFromPref(context, getString(R.string.inapp_purchase_product), false);
            AppLog.e("pro version", "on click isPurchase " + isPurchase);
            if (isPurchase) {
                AppLog.e("pro version", "pro version - is purchase second ");
            } else {
                AppLog.e("pro version", "pro version - is not purchase second ");
                AppLog.e("pro version","is purchase fail");
                // Only the first details entry is bought; a tap that comes before the query and
                // its 100 ms copy have finished does nothing but log.
                if (!productDetailsList.isEmpty()) {
                    launchThePurchase(productDetailsList.get(0));
                } else {
                    AppLog.e("pro version","product details list is empty");
                }
            }
        }
    }


    private void inAPpPurchaseSet() {
        AppLog.e("pro version " , "call in app purchase set ::");
        // The lambda passed to setListener is what the client calls with purchase results, and it
        // sends every entry of a non-null list to verifySubPurchase without checking the response
        // code or the purchase state.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    if (purchases != null) {
                        AppLog.e("pro version","main list is not null");
                        for (Purchase purchase : purchases) {
                            verifySubPurchase(purchase);
                        }
                    } else {
                        AppLog.e("pro version","main list is null");
                    }
                })
                .build();
        // Connects at once so that product details are ready before the user taps buy.
        getPrice();
    }

    private void getPrice() {
        AppLog.e("pro version","get price call ::");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection starts a fresh startConnection through getPrice, so a new
                // setup callback can load the details again.
                getPrice();
                AppLog.e("pro version","on billing service disconnected ");
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only an OK setup leads to the details query; any other response code leaves
                // productDetailsList empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    AppLog.e("pro version","on billing set up finished ");
                    showProducts();
                }
            }
        });
    }

    void showProducts() {
        AppLog.e("pro version","show products call ::");
        // Builds a one-item INAPP query from the id stored at productIds index 0.
        ImmutableList<QueryProductDetailsParams.Product> productList2 = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIds.get(0))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );
        AppLog.e("pro version", "product list :: " + productList2.toString());

        QueryProductDetailsParams params2 = QueryProductDetailsParams.newBuilder().setProductList(productList2).build();
        billingClient.queryProductDetailsAsync(params2, (billingResult, prodDetailsList) -> {
            if (!prodDetailsList.isEmpty()) {
                if (prodDetailsList.size() > 0) {
                    // The old entries are cleared at once, but the new ones are added only in the
                    // posted task, so the list is empty for about 100 ms.
                    productDetailsList.clear();
                    // Posting to the main looper puts the write on the UI thread, which is where
                    // onClick reads the list.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        productDetailsList.addAll(prodDetailsList);
                        AppLog.e("pro version","add data in list :: ");
                    },100);
                }
            } else {
                AppLog.e("pro version","prodDetailsList is empty");
            }
        });
    }

    /**
     * Wraps the given details in one ProductDetailsParams and opens the Play purchase sheet; the
     * outcome comes back through the listener set in inAPpPurchaseSet, not as a return value.
     */
    private void launchThePurchase(ProductDetails productDetails) {
        if (!productDetailsList.isEmpty()){

            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
            billingClient.launchBillingFlow(this, billingFlowParams);
        }else {
            AppLog.e("pro version","list is empty!!");
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e(TAG, "onResume call ");
        // Asks for owned INAPP purchases on every resume, so purchases completed elsewhere or
        // while away are acknowledged and recorded.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : list) {
                            AppLog.e(TAG, "onResume call you already own this " + purchase.getProducts());
                            // A purchased item not yet acknowledged goes to verifySubPurchase,
                            // whose callback sets the flag; an acknowledged one is passed on too
                            // and the flag is written here directly. Any other state, such as
                            // pending, is skipped.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                AppLog.e(TAG, "onResume call you already own this item ");
                                verifySubPurchase(purchase);
                            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                AppLog.e(TAG, "onResume call you already own this item ");
                                verifySubPurchase(purchase);
                                Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product), true);
                            }
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                        AppLog.e(TAG, "onResume call you Error ");
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        AppLog.e(TAG, "onResume call you already own this item ");
                        Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product), true);
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        AppLog.e(TAG, "onResume call USER_CANCELED");
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED){
                        AppLog.e(TAG, "onResume call ITEM_NOT_OWNED");
                    }
                }
        );

    }

    /**
     * Acknowledges the purchase by its token, and on an OK result sets the owned flag when the
     * purchase's first product is PRODUCT_KEY. An ERROR result only logs, and the other codes do
     * nothing.
     */
    void verifySubPurchase(Purchase purchases) {
        AppLog.e("pro version","call verify sub purchase :: ");

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.getPurchaseToken())
                .build();
        AppLog.e("pro version", " acknowledge purchase :: " + acknowledgePurchaseParams);
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // With the single id in productIds the check runs once, and it compares the
                // purchase's first product, not productIds entries.
                for (int i = 0; i < productIds.size(); i++) {
                    if (purchases.getProducts().get(0).equals(PRODUCT_KEY)) {
                        Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product), true);
                        AppLog.e("pro version", "set pref true in purchase");
                    }
                }
                // The id is read only for the log line.
                String productId = purchases.getProducts().get(0);
                AppLog.e("pro version", "product ID " + productId);
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                AppLog.e("pro version", "verify sub purchase error ::- ");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is set only when the request code matches, the result is RESULT_OK and an
        // Intent came back.
        if (requestCode == REQUEST_CODE_PURCHASE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Utils.setBooleanToPref(context,getString(R.string.inapp_purchase_product), true);
                }
            }
        }
    }
}
