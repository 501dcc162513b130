/*
 * Shows one health kit from the HealthKitModel passed in the launching intent under "obj": its
 * image, name, contact number and an HTML details body in a WebView. On create, details cached
 * under "healthKits" plus the kit id are rendered at once if they are not empty. A network request
 * is then always sent, and a successful reply re-renders the details and overwrites the cache.
 * setTvDetails reads the shared healthKitsDetails field, so that field must be set before each
 * call. The options menu covers up navigation, sharing, settings, the guide and the policy, and
 * callNumber opens the dialer.
 */
package com.jalsarix.health.meditor.Activity.DetailsActivitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.HealthKitModel;
import com.jalsarix.health.meditor.Model.ModelResponseSingleGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthKitDetailsActivity extends AppCompatActivity {
    private WebView tvDetails;
    private TextView tvName;
    private TextView tvContactNumber;
    private ImageView productImage;
    private Context context;
    /**
     * Model from the intent; the name, image, contact number, id, share link and dial number all
     * come from it.
     */
    private HealthKitModel healthKit;
    /**
     * Details body, filled from the cache or the server and shared by onCreate, the callback and
     * setTvDetails.
     */
    private HealthKitModel healthKitsDetails;
    private ProgressBar loading;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_kit_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(" ");
        context = this;

        tvDetails = findViewById(R.id.tvDetails);
        tvName = findViewById(R.id.productName);
        tvContactNumber = findViewById(R.id.tvContactNumber);
        productImage = findViewById(R.id.ivImage);

        loading = findViewById(R.id.loading_bar);

        // The code from here on assumes the "obj" extra is a HealthKitModel.
        healthKit = (HealthKitModel) getIntent().getSerializableExtra("obj");
        Glide.with(context).load("https://app.example/meditor_appuploads/product_images/"+healthKit.getImage())
                .placeholder(R.drawable.image_loading)
                .into(productImage);
        id = healthKit.getKitId();

        // With id "7" the key is "healthKits7", the same key onResponse saves under, so the last
        // successful fetch shows before the network replies.
        healthKitsDetails = Utils.getOfflineSingle(context, "healthKits" + id);
        // Empty cached details are not rendered, which keeps the loading bar visible until the
        // server answers.
        if (healthKitsDetails != null && !healthKitsDetails.getDetails().isEmpty()) {
            setTvDetails();
        }
        // The request runs even after a cache hit, so newer server details replace the cached
        // view.
        getHealthKitDetails();
        tvName.setText(healthKit.getName());
        tvContactNumber.setText("Call for order : "+healthKit.getContactNumber());
    }

    public void getHealthKitDetails() {
        Call<ModelResponseSingleGET<HealthKitModel>> call = ApiClient.getAPIInterface().getHealthKitsDetails(id);

        call.enqueue(new Callback<ModelResponseSingleGET<HealthKitModel>>() {
            @Override
            public void onResponse(Call<ModelResponseSingleGET<HealthKitModel>> call, Response<ModelResponseSingleGET<HealthKitModel>> response) {
                if (response != null && response.body() != null) {
                    // Only a success value of 1 replaces the details; any other value leaves the
                    // view and the cache untouched.
                    if (response.body().getSuccess() == 1) {
                        healthKitsDetails = response.body().getItems();
                        setTvDetails();
                        // The object saved here is the one setTvDetails just changed, so the
                        // stored HTML already carries the inserted img style.
                        Utils.saveOffline(context, "healthKits" + id, healthKitsDetails);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseSingleGET<HealthKitModel>> call, Throwable t) {
                // On failure the view keeps whatever is already showing: the cached details or the
                // loading bar.
                ProgressDialogHelper.hideProgress();
                getApplicationContext();
            }
        });
    }

    private void setTvDetails() {
        // The bar is hidden on the first render, whether that render comes from the cache or the
        // network.
        loading.setVisibility(View.GONE);
        WebSettings webSettings = tvDetails.getSettings();
        Resources res = getResources();
        // getDimension returns pixels as a float, and the cast truncates it (15.75 becomes 15).
        // The result is used as both the default and the minimum font size.
        final int dim = (int) res.getDimension(R.dimen.txtSize);
        webSettings.setDefaultFontSize(dim);
        tvDetails.getSettings().setDefaultTextEncodingName("utf-8");
        tvDetails.getSettings().setLoadWithOverviewMode(true);
        tvDetails.getSettings().setUseWideViewPort(true);
        tvDetails.getSettings().setBuiltInZoomControls(true);
        tvDetails.getSettings().setDisplayZoomControls(false);
        tvDetails.getSettings().setMinimumFontSize(dim);

        tvDetails.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Make embedded images fit the screen width
        healthKitsDetails.setDetails(healthKitsDetails.getDetails().replace("<img", "<img style=\"width: 100%\""));

        // Given "<img src=a>", the replace above produces "<img style="width: 100%" src=a>". The
        // asset base URL lets relative paths in the HTML resolve against the app's assets.
        tvDetails.loadDataWithBaseURL("file:///android_asset/", healthKitsDetails.getDetails(), "text/html", "utf-8", null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // When the intent carries fromNoti as true, MainActivity is started before this
            // activity finishes.
            if (getIntent().getBooleanExtra("fromNoti", false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else if (id == R.id.action_share) {
            // The slug lowercases the name and turns spaces into hyphens, so "Basic Care Kit"
            // becomes "basic-care-kit". The link ends with the kit id, a slash and that slug.
            String title = healthKit.getName().toLowerCase().replace(" ", "-");
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The title and the link both come from the intent's model, which is there before any
            // details are.
            shareIntent.putExtra(Intent.EXTRA_TITLE, healthKit.getName());
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://app.example/meditor_appproduct/" + healthKit.getKitId() + "/" + title);
            startActivity(Intent.createChooser(shareIntent, "Share link using: "));
        }else  if(id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        }else  if(id == R.id.action_guide) {
            Utils.openUserGuide(this);
        }else  if(id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        // Returns true for every item, including ids that no branch matched.
        return true;
    }


    public void callNumber(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        callIntent.setData(Uri.parse("tel: "+healthKit.getContactNumber()));
        startActivity(callIntent);
    }
}
