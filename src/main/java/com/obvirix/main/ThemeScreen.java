/*
 * Shows the theme list and gates adding new themes behind a single in-app product. onCreate seeds
 * three built-in themes through DatabaseHelper and loads them into a ThemeAdapter. It then builds
 * a BillingClient, connects, and queries details for the one product id, so the add button can
 * launch the billing flow. Ownership is kept as a boolean preference, set when an acknowledged
 * purchase matches PRODUCT_KEY and refreshed on each onResume. Theme changes update static Utils
 * colors, persist them as preferences and are reported back through the activity result; additions
 * and edits go through AddThemeScreen and trigger a reload from the database.
 */
package com.obvirix.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.obvirix.adapter.ThemeAdapter;
import com.obvirix.base.BaseActivity;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.inapppurchase.IabHelper;
import com.obvirix.model.ThemeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares PurchasesUpdatedListener, but billing updates are delivered to the lambda passed to
 * setListener in inAPpPurchaseSet.
 */
public class ThemeScreen extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {
    BillingClient billingClient;
    /**
     * Filled from the product details query after a 100 ms delay and empty until then; onClick
     * starts a purchase only once it holds an entry.
     */
    List<ProductDetails> productDetailsList;
    /**
     * Holds PRODUCT_KEY at index 0 after initialize. showProducts reads that entry, so initialize
     * must run before billing starts.
     */
    List<String> productIds;
    String selectedOfferToken;
    private ListView themListView;
    public final String base64EncodedPublicKey =
            "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    private ThemeAdapter themeAdapter;
    private ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList_;
    private DatabaseHelper databaseHelper;
    /**
     * Compared only in onActivityResult to recognise a purchase result.
     */
    private final int REQUEST_CODE_PURCHASE = 1010;
    private final String PRODUCT_KEY = "com.obvirix.theme";
    private final Context context = this;
    private final String TAG = getClass().getSimpleName();
    /**
     * Created in the constructor so the adapter built in initialize gets a non-null empty list;
     * getThemeListFromDatabase later replaces it.
     */
    private ArrayList<ThemeModel> themeModelArrayList;
    private RelativeLayout mainScreenLayout, themeScreenRelLayTop;
    private AppCompatImageView imgBack, imgAdd;
    private AppCompatTextView tvScreenTitle;


    /**
     * Only logs; nothing else happens when a consume finishes.
     */
    public IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            (purchase, result) -> {
                AppLog.e(TAG, "  ");
            };

    public ThemeScreen() {
        themeModelArrayList = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_screen);

        // Created before initialize because colorPlatte, called from there, writes themes through
        // this helper.
        databaseHelper = new DatabaseHelper(ThemeScreen.this);

        initialize();
        listeners();
        // Must follow initialize, since the billing path reads productIds and productDetailsList.
        inAPpPurchaseSet();
        // The flag is stored as a string and a missing value defaults to "false", so the guide
        // keeps showing until onSequenceFinish writes "true".
        String shaCreate = Utils.getStringFromPref(context, getString(R.string.shaThemeAdd), "false");
        if (shaCreate.equalsIgnoreCase("false")) {
            showGuidelines();
        }
    }

    private void inAPpPurchaseSet() {
        AppLog.e("ZZZZZZZZZZZZZ","ZZZZZZZZZZZZZZZZZ");
         // Pending purchases are enabled, and each purchase in a non-null update list goes to
         // verifySubPurchase to be acknowledged; a null list is only logged.
         billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, list) -> {
                    if (list != null) {
                        AppLog.e("ZZZZZZZZZZ", "main list is not null");
                        for (com.android.billingclient.api.Purchase purchase:list) {
                            verifySubPurchase(purchase);
                        }
                    } else {
                        AppLog.e("ZZZZZZZZZZ", "main list is null");
                    }
                }).build();
        // Connects right after the client is built; product details are queried once setup
        // succeeds.
        getPrice();

    }
    private void getPrice() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection restarts the whole connect step, which queries the products
                // again on success.
                getPrice();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A non-OK setup code leaves productDetailsList empty, so the add button keeps
                // logging instead of buying.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query product details here.
                    showProducts();
                }
            }
        });
    }
    void showProducts() {
        // Queries exactly one in-app product: the id at productIds index 0.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(

                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIds.get(0))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, prodDetailsList) -> {
                    billingResult.getResponseCode();

                    if (!prodDetailsList.isEmpty()) {

                        if (prodDetailsList.size() > 0) {

                            // Clears at once but adds the new details 100 ms later on the main
                            // thread. During that window the list is empty, and a tap on add only
                            // logs.
                            productDetailsList.clear();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    productDetailsList.addAll(prodDetailsList);
                                }
                            },100);
                        }
                    } else {
                        AppLog.e("ZZZZZZZZZZZZZ","prodDetailsList is empty");
                    }

                }
        );
    }
    /**
     * The parameter is a single ProductDetails that shadows the field, so this.productDetailsList
     * refers to the loaded list used as the guard. It builds billing params for that one product
     * and hands them to launchBillingFlow; the outcome arrives through the BillingClient listener,
     * not a return value.
     */
    private void launchThePurchase(ProductDetails productDetailsList) {

        if (!this.productDetailsList.isEmpty()) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList)
                            .build()
            );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            billingClient.launchBillingFlow(this, billingFlowParams);
        } else {
            AppLog.e("ZZZZZZZZZZZZZ","list is empty!!");
        }

    }

    private void initialize() {

        // These lists are created here, ahead of any billing callback that reads them.
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        mainScreenLayout = findViewById(R.id.themeScreenMainLayout);
        themeScreenRelLayTop = findViewById(R.id.themeScreenRelLayTop);
        imgBack = findViewById(R.id.themeScreenImgBack);
        imgAdd = findViewById(R.id.themeScreenImgAdd);
        tvScreenTitle = findViewById(R.id.themeScreenTvTitle);
        // Initial colors come from static Utils fields, the same ones changeColor overwrites.
        imgBack.setColorFilter(Utils.ICON_COLOR);
        imgAdd.setColorFilter(Utils.ICON_COLOR);
        themeScreenRelLayTop.setBackgroundColor(Utils.PRIMARY_COLOR);
        mainScreenLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        tvScreenTitle.setTextColor(Utils.TEXT_COLOR);
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
        themListView = findViewById(R.id.themeScreenThemeListView);
        themeAdapter = new ThemeAdapter(context, themeModelArrayList);
        themListView.setAdapter(themeAdapter);

        // Index 0 is the slot showProducts and verifySubPurchase rely on.
        productIds.add(0, PRODUCT_KEY);
        // colorPlatte seeds the themes and then reloads them, replacing the adapter set just above
        // if the database returns any rows.
        colorPlatte();
        new Handler(Looper.getMainLooper());
    }


    /**
     * Builds three fixed themes and marks only the first as selected with setThemeFlag(true). Each
     * is inserted through DatabaseHelper on every onCreate; whether repeated inserts add rows
     * depends on insertValues. It then reloads the list from the database.
     */
    private void colorPlatte() {

        int primaryColor = Color.parseColor("#172A38");
        int secondaryColor = Color.parseColor("#F48773");
        int textColor = Color.parseColor("#FFFFFF");
        int iconColor = Color.parseColor("#FFFFFF");
        AppLog.e(TAG, "color platte primaryColor default color  " + primaryColor + " : secondaryColor " + secondaryColor + " : textColor " + textColor + " :iconColor " + iconColor);
        ThemeModel themeModelData = new ThemeModel(getString(R.string.strLblDefaultTheme), textColor, iconColor, primaryColor, secondaryColor);
        themeModelData.setThemeFlag(true);
        databaseHelper.insertValues(themeModelData);
        int primaryColor1 = Color.parseColor("#F2F2F2");
        int secondaryColor1 = Color.parseColor("#2A7DFF");
        int iconColor1 = Color.parseColor("#2A2C31");
        int textColor1 = Color.parseColor("#000000");
        ThemeModel themeModelData1 = new ThemeModel(getString(R.string.strLblTheme1), textColor1, iconColor1, primaryColor1, secondaryColor1);
        AppLog.e(TAG, "color platte first primary color  " + primaryColor1 + " : secondaryColor " + secondaryColor1 + " : textColor " + textColor1 + " :iconColor " + iconColor1);
        themeModelData1.setThemeFlag(false);
        databaseHelper.insertValues(themeModelData1);
        int primaryColor2 = Color.parseColor("#000000");
        int secondaryColor2 = Color.parseColor("#F4CE14");
        int iconColor2 = Color.parseColor("#EEEEEE");
        int textColor2 = Color.parseColor("#FFFFFF");
        AppLog.e(TAG, "color platte second primaryColor   " + primaryColor2 + " : secondaryColor " + secondaryColor2 + " : textColor " + textColor2 + " :iconColor " + iconColor2);

        ThemeModel themeModelData2 = new ThemeModel(getString(R.string.strLblTheme2), textColor2, iconColor2, primaryColor2, secondaryColor2);
        themeModelData2.setThemeFlag(false);
        databaseHelper.insertValues(themeModelData2);

        getThemeListFromDatabase();


    }

    private void listeners() {

        imgAdd.setOnClickListener(this);
        imgBack.setOnClickListener(this);

    }

    /**
     * Copies the chosen theme into the static Utils colors, with the background going to
     * PRIMARY_COLOR. It then persists and repaints through colorChanged, and refreshes the player
     * notification and media session so they pick up the new colors.
     */
    public void changeColor(ThemeModel themeModelData) {
        Utils.ICON_COLOR = themeModelData.getIconColor();
        Utils.SECONDARY_COLOR = themeModelData.getSecondaryColor();
        Utils.PRIMARY_COLOR = themeModelData.getBackgroundColor();
        Utils.TEXT_COLOR = themeModelData.getTextColor();
        colorChanged();
        getWindow().setStatusBarColor(Utils.PRIMARY_COLOR);
        MusicPlayer.updateNotificationData();
        MusicPlayer.updateMediaSession();
        AppLog.e("xxx","Update Theme in Notification");

    }

    /**
     * Saves each static color int as a String.valueOf preference, so readers must parse it back to
     * an int. It then repaints this screen's views and refreshes the adapter. Finally it sets
     * RESULT_OK with the colorChanged extra so the calling screen can re-theme when this one
     * closes.
     */
    public void colorChanged() {
        Utils.setStringToPref(context, getString(R.string.strIconColor), String.valueOf(Utils.ICON_COLOR));
        Utils.setStringToPref(context, getString(R.string.strsScondaryColor), String.valueOf(Utils.SECONDARY_COLOR));
        Utils.setStringToPref(context, getString(R.string.strPrimaryColor), String.valueOf(Utils.PRIMARY_COLOR));
        Utils.setStringToPref(context, getString(R.string.strTextColor), String.valueOf(Utils.TEXT_COLOR));

        imgBack.setColorFilter(Utils.ICON_COLOR);
        imgAdd.setColorFilter(Utils.ICON_COLOR);
        tvScreenTitle.setTextColor(Utils.TEXT_COLOR);

        themeScreenRelLayTop.setBackgroundColor(Utils.PRIMARY_COLOR);
        mainScreenLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        themeAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.colorChanged), Utils.THEME_COLOR_CHANGED);
        setResult(RESULT_OK, intent);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.themeScreenImgAdd) {
            // Without the purchase flag, the button starts buying the first loaded product; with
            // it, the button opens AddThemeScreen for a result.
            Boolean isPurchase = Utils.getBooleanFromPref(context, getString(R.string.inapp_purchase_product), false);
            AppLog.e(TAG, "on click isPurchase " + isPurchase);
            if (!isPurchase){
                 AppLog.e(TAG, "is purchase fail" );
                if (!productDetailsList.isEmpty() ){
                    launchThePurchase(productDetailsList.get(0));
                }else {
                    AppLog.e(TAG, "product details list is empty");
                }
            }
            else {
                Intent intent = new Intent(context, AddThemeScreen.class);
                startActivityForResult(intent, Utils.THEME_REQUEST_CODE);
            }

        } else if (id == R.id.themeScreenImgBack) {
            onBackPressed();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == Utils.THEME_REQUEST_CODE) {

            // Each flag defaults to -1 when its extra is missing, so only extras AddThemeScreen
            // actually set cause work. If both are set, the list reloads twice.
            int colorChangeFlag = -1;
            colorChangeFlag = data.getIntExtra(getString(R.string.colorChanged), -1);

            int themeAddedFlag = -1;
            themeAddedFlag = data.getIntExtra(getString(R.string.themeAdded), -1);


            if (colorChangeFlag != -1) {
                // colorChanged persists colors already placed in Utils and passes the change on to
                // this screen's own caller.
                colorChanged();
                getThemeListFromDatabase();
            }

            if (themeAddedFlag != -1) {
                getThemeListFromDatabase();
            }

        } else if (requestCode == REQUEST_CODE_PURCHASE && resultCode == RESULT_OK) {
            // Only a non-null data intent under REQUEST_CODE_PURCHASE with RESULT_OK marks the
            // product as bought here.
            if (data != null) {
               Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product), true);
            }
        }

    }


    /**
     * A null or empty result keeps the previous adapter and list on screen; otherwise a new
     * adapter is built around the returned list.
     */
    private void getThemeListFromDatabase() {
        themeModelArrayList = databaseHelper.getAllThemeData();

        if (themeModelArrayList != null && themeModelArrayList.size() != 0) {
            themeAdapter = new ThemeAdapter(context, themeModelArrayList);
            themListView.setAdapter(themeAdapter);
            themeAdapter.notifyDataSetChanged();

        }

    }

    /**
     * The theme travels in the "model" extra and shares THEME_REQUEST_CODE, so edits return
     * through the same onActivityResult branch as additions.
     */
    public void themeEdit(ThemeModel themeModelData) {
        Intent intent = new Intent(context, AddThemeScreen.class);
        intent.putExtra("model", themeModelData);
        startActivityForResult(intent, Utils.THEME_REQUEST_CODE);
    }

    /**
     * Highlights the add button in a one-step guide that cannot be cancelled. Only
     * onSequenceFinish stores the flag that stops it from showing again.
     */
    private void showGuidelines() {
        new TapTargetSequence(this)
                .targets(

                        TapTarget.forView(findViewById(R.id.themeScreenImgAdd), getString(R.string.strLblAddTheme), getString(R.string.strLblDescription)).outerCircleColor(R.color.secondaryColor).outerCircleAlpha(0.96f).targetCircleColor(R.color.colorPrimaryNew).titleTextSize(17).titleTextColor(R.color.textColor).descriptionTextSize(17).descriptionTextColor(R.color.textColor).cancelable(false).descriptionTextAlpha(0.99f)

                ).listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        Utils.setStringToPref(context, getString(R.string.shaThemeAdd), "true");

                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {


                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e(TAG,"onResume call ");
        // Re-reads owned in-app purchases on every resume, so ownership recorded outside this
        // screen still unlocks adding themes.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (com.android.billingclient.api.Purchase purchase : list) {
                            AppLog.e(TAG,"onResume call you already own this "+purchase);
                            // Purchased but unacknowledged items are acknowledged, and the flag is
                            // set inside verifySubPurchase once that succeeds. Already
                            // acknowledged purchases also pass through verifySubPurchase and set
                            // the flag directly. Purchases in any other state are skipped.
                            if (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                AppLog.e(TAG,"onResume call you already own this item ");
                                verifySubPurchase(purchase);
                            } else  if (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                                AppLog.e(TAG,"onResume call you already own this item ");
                                verifySubPurchase(purchase);
                                Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product),true);
                            }
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                        AppLog.e(TAG,"onResume call you Error ");
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        AppLog.e(TAG,"onResume call you already own this item ");
                        Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product),true);
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        AppLog.e(TAG,"onResume call USER_CANCELED");
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                        AppLog.e(TAG,"onResume call ITEM_NOT_OWNED");
                    }
                }
        );
    }
    /**
     * Left empty; billing updates reach the lambda registered with setListener instead.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<com.android.billingclient.api.Purchase> list) {
    }


    /**
     * Acknowledges the purchase by its token. On OK, it sets the ownership preference when the
     * purchase's first product id equals PRODUCT_KEY; the loop repeats that same test once per
     * entry in productIds, which holds one id. An ERROR code is logged, and other codes do
     * nothing.
     */
    void verifySubPurchase(com.android.billingclient.api.Purchase purchases) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                for (int i = 0; i < productIds.size(); i++) {
                    if (purchases.getProducts().get(0).equals(PRODUCT_KEY)) {
                        Utils.setBooleanToPref(context, getString(R.string.inapp_purchase_product),true);
                    }
                }
                String productid = purchases.getProducts().get(0);
                String tt = purchases.getPurchaseToken();

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                AppLog.e(TAG, "verify sub purchase error ::- ");
            }
        });
    }
}
