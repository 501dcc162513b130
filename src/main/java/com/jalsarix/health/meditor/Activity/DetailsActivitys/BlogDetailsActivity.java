/*
 * Loads one item and renders it in one of two ways, after the mode is picked in onCreate.
 * Guidelines and family-care articles go through showArticle into a TextView, and guidelines can
 * first be fetched by id. Blogs and tips go through setDetails into a WebView. Online, they are
 * fetched by blogId and fall back to a cache on failure; offline, the cache is read directly. Tips
 * are cached with Reservoir under one key, while blogs are looked up by id in an offline list. The
 * options menu depends on isGuideline and tipsId. Up and back start MainActivity when the screen
 * was opened from a notification.
 */
package com.jalsarix.health.meditor.Activity.DetailsActivitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.PreferenceActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.Model.HealthGuideline;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityBlogDetailsBinding;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one item in one of four modes chosen by intent extras. A health guideline is used when
 * "guideline" is true; it comes from "obj" or is fetched by "id". A family-care article is used
 * when "familyCare" is true; it comes from "obj". A fitness tip is used when "tipsId" is set, and
 * a blog post otherwise.
 */
public class BlogDetailsActivity extends AppCompatActivity {

    /**
     * Holds the loaded blog or tip. It stays null until a network or cache callback fills it,
     * which is why sharing checks it.
     */
    private ModelBlog blog;
    /**
     * blogId is used for the request, the cache lookup and the share link. tipsId is only tested
     * for null, which selects tip mode.
     */
    private String blogId = null, tipsId = null;
    Context context;

    private static final String TAG = "sldrdtls";
    ActivityBlogDetailsBinding blogDetailsBinding;
    /**
     * Ends up true for both guideline and family-care mode, and then no options menu is inflated.
     */
    boolean isGuideline;
    HealthGuideline healthGuideline;
    SimpleDateFormat simpleDateFormat;
    /**
     * True only between onResume and onPause.
     */
    boolean activityRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blogDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_blog_details);
        context = this;

        // The toolbar comes from the layout and becomes the action bar, so the menu and the up
        // arrow appear on it.
        Toolbar toolbar = findViewById(R.id.toolbarDefaultItemsHomeDetails);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A single space clears the default title text.
        getSupportActionBar().setTitle(" ");

        // Makes links inside the HTML that showArticle puts in tvDetails clickable.
        blogDetailsBinding.tvDetails.setMovementMethod(LinkMovementMethod.getInstance());

        // The assignment in the condition records the flag. The else-if assigns isGuideline again
        // from "familyCare", so it is false only in blog or tip mode.
        if (isGuideline = getIntent().getBooleanExtra("guideline", false)) {
            String id = getIntent().getStringExtra("id");
            // With no id, the whole guideline is expected in the "obj" extra.
            if (id == null) {
                healthGuideline = (HealthGuideline) getIntent().getSerializableExtra("obj");
                showGuidelineData();
            } else {
                // The progress dialog is hidden in both getGuideline callbacks.
                ProgressDialogHelper.showLoadingProgressNotCalcelable(context);
                getGuideline(id);
            }
        } else if (isGuideline = getIntent().getBooleanExtra("familyCare", false)) {
            // A family-care article comes whole in "obj" and shows like a guideline, without a menu.
            FamilyCareModel familyCare = (FamilyCareModel) getIntent().getSerializableExtra("obj");
            showArticle("https://uploads.example/meditor_appuploads/family_care_images/" + familyCare.getPicture(),
                    familyCare.getTitle(), familyCare.getDetails());
        } else {
            blogId = getIntent().getStringExtra("blogId");
            tipsId = getIntent().getStringExtra("tipsId");
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());

            // Online, the network is tried first and the cache is used only as a fallback;
            // offline, the cache is read directly.
            if (InternetCheck.isConnected(this)) {
                fetchSliderData();
            } else {
                setDetailsFromCache();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityRunning = false;
    }

    /**
     * Fetches a guideline by id. Success code 1 shows the first item, and code 2 shows a dialog
     * whose button closes the screen. Any other code, a missing body or a network failure shows
     * only an error toast and leaves the content hidden.
     */
    private void getGuideline(String id) {
        Call<ModelResponseGET<HealthGuideline>> call = ApiClient.getAPIInterface().getGuideLineList(id);

        call.enqueue(new Callback<ModelResponseGET<HealthGuideline>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<HealthGuideline>> call, @NonNull Response<ModelResponseGET<HealthGuideline>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        // Success code 1 is taken to mean the list holds at least one item.
                        healthGuideline = response.body().getItems().get(0);
                        showGuidelineData();
                    } else if (response.body().getSuccess() == 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        builder.setTitle("Opps!!!");
                        builder.setMessage("No Guideline found, Try again later");
                        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        Utils.showErrorToast(context);
                    }
                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<HealthGuideline>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Utils.showErrorToast(context);
            }
        });
    }

    /**
     * Guideline pictures are loaded from their own upload path.
     */
    private void showGuidelineData() {
        showArticle("https://clinic-app.example/app_uploads/health_guideline_images/" + healthGuideline.getPicture(),
                healthGuideline.getTitle(), healthGuideline.getDetails());
    }

    /**
     * Guideline and family-care articles render their HTML in the TextView and hide the WebView,
     * the reverse of setDetails.
     */
    private void showArticle(String pictureUrl, String title, String details) {
        blogDetailsBinding.layout.setVisibility(View.VISIBLE);
        // Articles have no post date, so the date row is hidden.
        blogDetailsBinding.dateAndWrittenByLayout.setVisibility(View.GONE);
        Glide.with(context).load(pictureUrl).centerCrop()
                .placeholder(R.drawable.image_loading)
                .into(blogDetailsBinding.image);
        blogDetailsBinding.title.setText(title);
        blogDetailsBinding.tvDetailsWebView.setVisibility(View.GONE);
        // Html.fromHtml turns the details markup into styled text for the TextView.
        blogDetailsBinding.tvDetails.setText(Html.fromHtml(details));
    }

    /**
     * In tip mode the cached tip is whichever tip fetchSliderData last stored under
     * "fitness_blog"; it is not matched against tipsId. In blog mode the offline "health_blog"
     * list is searched for blogId, and a miss shows the error dialog.
     */
    private void setDetailsFromCache() {
        try {
            if (tipsId != null) {
                Reservoir.getAsync("fitness_blog", new TypeToken<ModelBlog>() {
                }.getType(), new ReservoirGetCallback<ModelBlog>() {
                    @Override
                    public void onSuccess(ModelBlog modelBlog) {
                        blog = modelBlog;
                        setDetails();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A cache miss for a tip offers Retry, which calls fetchSliderData again,
                        // or Close, which finishes the screen.
                        Log.d(TAG, "Exception: " + e.toString());

                        if (getApplicationContext() != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(BlogDetailsActivity.this);
                            builder.setCancelable(false);
                            builder.setTitle("Network Error!!");
                            builder.setMessage("Check your internet connection or try again!");
                            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    fetchSliderData();
                                }
                            });
                            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                });
            } else {
                // In blog mode the offline list is searched by blogId instead of the tip cache.
                ArrayList<ModelBlog> itemList = Utils.getOfflineList(context, "health_blog");
                if (indexOfBlog(itemList) != -1) {
                    // indexOfBlog is called a second time here, which repeats the scan to get the
                    // same index.
                    blog = itemList.get(indexOfBlog(itemList));
                    setDetails();
                } else {
                    showErrorDialog();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // The exception is only logged, so the content stays hidden.
            e.printStackTrace();
        }
    }

    private void showErrorDialog() {
        // This dialog cannot be cancelled, so the only way out is Close, which finishes the
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("Fatal Error!!");
        builder.setMessage("Unable to show details, This item may deleted");
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog dialog = builder.create();

        // The dialog is shown unless the screen is closing, also when this runs from onCreate
        // (offline) before onResume.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Scans the list in order and returns the index of the first item whose id has the same text
     * as blogId. It returns -1 when nothing matches, including for an empty list.
     */
    private int indexOfBlog(ArrayList<ModelBlog> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().contentEquals(blogId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Always requests details by blogId, in tip mode as well. Code 1 shows the first item, and a
     * tip is then also stored for offline use. Any other code shows only a toast, while a missing
     * body or a network failure falls back to setDetailsFromCache.
     */
    private void fetchSliderData() {
        ProgressDialogHelper.showLoadingProgress(this);

        ApiClient.getAPIInterface().getSliderDetails(blogId).enqueue(new Callback<ModelResponseGET<ModelBlog>>() {
            @Override
            public void onResponse(@NonNull Call<ModelResponseGET<ModelBlog>> call, @NonNull Response<ModelResponseGET<ModelBlog>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        blog = response.body().getItems().get(0);
                        setDetails();
                        if (tipsId != null) {
                            try {
                                // This overwrites the single "fitness_blog" entry. An IOException
                                // is only logged, because the tip is already on screen.
                                Reservoir.put("fitness_blog", blog);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Unlike a missing body, a non-1 code does not fall back to the cache.
                        Utils.showErrorToast(getApplicationContext());
                    }
                } else {
                    // A response without a body (an HTTP error status) is treated like a network
                    // failure and falls back to the cache.
                    if (getApplicationContext() != null) {
                        setDetailsFromCache();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelBlog>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                if (getApplicationContext() != null) {
                    setDetailsFromCache();
                }
            }
        });
    }

    /**
     * Shows the blog or tip as HTML in the WebView and hides the TextView, then fills in the date,
     * the title and the image. The WebView settings are applied again on every call.
     */
    private void setDetails() {
        blogDetailsBinding.layout.setVisibility(View.VISIBLE);
        blogDetailsBinding.tvDetails.setVisibility(View.GONE);

        // getDimension returns pixels, and the value is cut to an int for the default font size.
        blogDetailsBinding.tvDetailsWebView.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen.txtSize));
        blogDetailsBinding.tvDetailsWebView.getSettings().setDefaultTextEncodingName("utf-8");
        blogDetailsBinding.tvDetailsWebView.getSettings().setUseWideViewPort(true);
        blogDetailsBinding.tvDetailsWebView.getSettings().setBuiltInZoomControls(true);
        blogDetailsBinding.tvDetailsWebView.getSettings().setDisplayZoomControls(false);
        blogDetailsBinding.tvDetailsWebView.getSettings().setLoadWithOverviewMode(true);
        // Sets a minimum font size of 50 for the WebView.
        blogDetailsBinding.tvDetailsWebView.getSettings().setMinimumFontSize(50);
        blogDetailsBinding.tvDetailsWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Each "<img" gets a full-width style so images scale to the view width. The change is
        // written back into blog, so a second call adds a second style attribute.
        blog.setDetails(blog.getDetails().replace("<img","<img style=\"width: 100%\""));
        blogDetailsBinding.tvDetailsWebView.loadDataWithBaseURL("file:///android_asset/", blog.getDetails(), "text/html", "utf-8", null);

        // Tip images and blog images come from different upload folders, chosen here by whether
        // tipsId is null.
        String imageBaseUrl = "https://clinic-app.example/app_uploads/fitness_tips/";
        if (tipsId == null) {
            imageBaseUrl = "https://clinic-app.example/app_uploads/blog_images/";
        }

        try {
            // Only a leading yyyy-MM-dd is parsed, and any text after it is ignored. The date is
            // shown again as dd-MM-yyyy; if parsing fails or postDate is null, the error is
            // swallowed and tvDate stays as it was.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Date dt1 = format1.parse(blog.getPostDate());
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
            String date = format2.format(dt1);
            blogDetailsBinding.tvDate.setText("Posted On: "+date);
        } catch (Exception e) {
        }

        try {
            blogDetailsBinding.title.setText(blog.getTitle());
        } catch (Exception e) {
        }

        // fit() scales the image to the measured size of the view, and the placeholder shows while
        // the image loads.
        Picasso.with(this).load(imageBaseUrl + blog.getPicture())
                .placeholder(R.drawable.image_loading)
                .fit()
                .into(blogDetailsBinding.image);


    }


    /**
     * Parses "yyyy-MM-dd hh:mm:ss" and returns the date part as dd-MM-yyyy. It returns an empty
     * string when parsing fails.
     */
    private String getFormattedDate(String itemsDate) {
        SimpleDateFormat outputformat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());

        try {
            Date date = inputformat.parse(itemsDate);
            return outputformat.format(date);
        } catch (ParseException e) {
            Log.d(TAG, "Exception: " + e.toString());
            return "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu in guideline or family-care mode. Tips get the default menu and blogs get the
        // menu that also has share.
        if (!isGuideline) {
            if (tipsId != null) {
                getMenuInflater().inflate(R.menu.menu_default, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_default_share, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            // When opened from a notification, MainActivity is started before finishing, so the
            // user lands in the app instead of leaving it.
            if (getIntent().getBooleanExtra("fromNoti", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.action_share && blog != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TITLE, blog.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://clinic-app.example/app_blog/" + blogId + "/" + blog.getTitle().replace(" ", "-"));
            startActivity(Intent.createChooser(sendIntent, "Share link using: "));

        } else if (id == R.id.action_settings) {
            Intent preferedIntent = new Intent(this, PreferenceActivity.class);
            startActivity(preferedIntent);
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. Then, for a notification launch, MainActivity is
        // started so back stays inside the app.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("fromNoti", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
