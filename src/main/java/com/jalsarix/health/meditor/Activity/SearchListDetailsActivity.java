/*
 * Displays one search result fetched from the server by its id (name, address and type) and lets
 * the user act on that record through buttons wired from the layout: dialing, emailing, opening a
 * website, sharing, showing the place on a map, navigating from the current position, or reading
 * the long description. onCreate reads the intent extras and starts the asynchronous request. The
 * callback fills the three text views and stores the record that the handlers read later. The
 * phone, mail and website handlers all go through showInfoDialog, which chooses its action from
 * the positive button's label. Navigation first checks that a location provider is on, and
 * otherwise offers the system location settings.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.TrackGPS;
import com.jalsarix.health.meditor.Model.ModelItemDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the details of one search result, fetched by the "content_id" extra. Every button handler
 * reads items, which is assigned only after a response whose success flag is 1; until then they
 * show their "not found" message.
 */
public class SearchListDetailsActivity extends AppCompatActivity {
    TextView tvContentName, tvContentAddress, tvType;
    ImageView ivContentImage;
    /**
     * contentId is sent as the request key exactly as received. If the "content_id" extra is
     * missing, getStringExtra leaves it null.
     */
    String contentId, contentAddress;
    ModelItemDetails items;
    Toolbar toolBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_details_activity);

        toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // Works only because setSupportActionBar just above made the toolbar the action bar; the
        // title and up arrow are set on that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Details");

        ivContentImage = findViewById(R.id.ivContentImage);
        tvContentName = findViewById(R.id.tvContentName);
        tvContentAddress = findViewById(R.id.tvContentAddress);
        tvType = findViewById(R.id.tvType);

        contentId = getIntent().getStringExtra("content_id");
        contentAddress = getIntent().getStringExtra("content_address");



        Log.d("id007", "Id details: " + contentId);

        // Called after the views are found, because the response callback writes straight into
        // them.
        getDetails();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen and returns to whatever launched it,
        // rather than going to a declared parent.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        } else if (id == R.id.action_guide) {
            Utils.openUserGuide(SearchListDetailsActivity.this);
        } else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(SearchListDetailsActivity.this);
        }
        // Every id ends here with true, including ids not matched above, so the call is never
        // passed on to super.
        return true;
    }


    /**
     * Shows the progress dialog, then enqueues the call. Retrofit runs it off the main thread and
     * on Android delivers both callbacks on the main thread, so they can touch views and dialogs
     * directly. Both callbacks hide the progress dialog before doing anything else.
     */
    private void getDetails() {
        ProgressDialogHelper.showLoadingProgress(SearchListDetailsActivity.this);
        final Call<ModelResponseGET<ModelItemDetails>> apiCall = ApiClient.getAPIInterfaceDocSearch().getSearchListDetails(contentId);
        apiCall.enqueue(new Callback<ModelResponseGET<ModelItemDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelItemDetails>> call, Response<ModelResponseGET<ModelItemDetails>> response) {
                ProgressDialogHelper.hideProgress();
                // A success flag of 1 uses only the first element of the items list. A flag of 0
                // means the server found nothing. Any other value, or no body (an HTTP error
                // status), is reported as a generic error.
                if (response.body() != null && response.body().getSuccess() == 1) {
                    items = response.body().getItems().get(0);
                    tvContentName.setText(items.getContentName());
                    tvContentAddress.setText(items.getContentAddress());
                    tvType.setText(items.getTypeName());
                } else if (response.body() != null && response.body().getSuccess() == 0) {
                    Toast.makeText(getApplicationContext(), "No details.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelItemDetails>> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example on a network error or
                // a body that fails to convert. Error status codes arrive in onResponse instead.
                ProgressDialogHelper.hideProgress();
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchListDetailsActivity.this);
                // Not cancelable, so Back cannot dismiss it and the user must pick Retry or
                // Cancel.
                builder.setCancelable(false);
                builder.setTitle("Network Error");
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setMessage("Sorry there was an error getting data from Server !");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry builds and enqueues a fresh call, which shows the progress dialog
                        // again.
                        getDetails();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Builds a three-button dialog around bodyText. The positive button acts on the text, "Close"
     * only dismisses, and "Share" sends the text as plain text through a chooser. btnText must
     * equal "Call" or "Send Email" exactly to get those actions; any other label, such as "Visit"
     * from btnWebsite, falls through to the browser branch.
     */
    private void showInfoDialog(String title, final String bodyText, final String btnText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(bodyText);
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (btnText.contentEquals("Call")) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. For example, bodyText "12345" becomes the URI
                        // "tel:12345".
                        callIntent.setData(Uri.parse("tel:" + bodyText));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (SecurityException e) {
                        Log.d("exception", "Exception: " + e.toString());
                    }
                } else if (btnText.contentEquals("Send Email")) {
                    // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email
                    // addresses.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + bodyText));
                    intent.putExtra(Intent.EXTRA_SUBJECT, " ");
                    intent.putExtra(Intent.EXTRA_TEXT, " ");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //FLAG_ACTIVITY_NEW_TASK
                    startActivity(Intent.createChooser(intent, "Send email using: "));
                } else  {
                    String url = "";
                    if(!bodyText.startsWith("http://") && !bodyText.startsWith("https://")) {
                        url = "http://" + bodyText;
                    } else {
                        url = bodyText;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException noBrowserEx) {
                        Toast.makeText(SearchListDetailsActivity.this, "No browser available!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        // The empty listener is enough, because AlertDialog dismisses itself after any of its
        // buttons is clicked.
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });

        builder.setNegativeButton("Share", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, bodyText);
                share.setType("text/plain");

                startActivity(Intent.createChooser(share, "Share with :"));
            }

        });

        builder.show();

    }



    /**
     * Like the other btn handlers, it takes a View so the layout can bind it through
     * android:onClick. It shows the booking numbers in a dialog instead of dialing directly.
     */
    public void btnBooking(View v) {
        if (items == null) {
            Toast.makeText(this, "No number found.", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Booking");

        TextView message = new TextView(this);
        // The mask must be in place before setText below, because links are detected when the text
        // is set. Tapping a detected number then opens a dialer.
        message.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        message.setTextSize(18);
        message.setTextColor(Color.parseColor("#404040"));
        builder.setView(message);

        // The second phone decides the wording. For example, phone1 "111" and phone2 "222" give
        // "Call 111, 222 for booking.", while an empty phone2 gives "Call 111 for booking.".
        if (!items.getContentPhone2().isEmpty()) {
            message.setText("     Call " + items.getContentPhone1() + ", " + items.getContentPhone2() + " for booking.");
        } else {
            message.setText("     Call " + items.getContentPhone1() + " for booking.");
        }

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });

        builder.show();
    }

    /**
     * Uses the first phone under the title "Phone"; btnPhone2 shows the second number under
     * "Mobile". Both use the same "Call" action.
     */
    public void btnPhone1(View v) {
        if (items != null && !items.getContentPhone1().isEmpty()) {
            showInfoDialog("Phone", items.getContentPhone1(), "Call");
        } else {
            Toast.makeText(this, "No number found.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnPhone2(View v) {
        if (items != null && !items.getContentPhone2().isEmpty()) {
            showInfoDialog("Mobile", items.getContentPhone2(), "Call");
        } else {
            Toast.makeText(this, "No number found.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnMail(View v) {
        if (items != null && !items.getContentEmail().isEmpty()) {
            showInfoDialog("Email", items.getContentEmail(), "Send Email");
        } else {
            Toast.makeText(this, "No email found.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnWebsite(View v) {
        if (items != null && !items.getContentWebsite().isEmpty()) {
            showInfoDialog("Website", items.getContentWebsite(), "Visit");
        } else {
            Toast.makeText(this, "No website found.", Toast.LENGTH_SHORT).show();
        }
    }

    public void btnMap(View v) {
        // Both coordinates must be present. They are passed to MapsActivity as the server's
        // strings, whereas btnNavigation parses them to doubles.
        if (items != null && !items.getContentLat().isEmpty() && !items.getContentLng().isEmpty()) {
            Intent map_intent = new Intent(this, MapsActivity.class);
            map_intent.putExtra("lati", items.getContentLat());
            map_intent.putExtra("longi", items.getContentLng());
            map_intent.putExtra("address", items.getContentAddress());
            startActivity(map_intent);
        } else {
            Toast.makeText(this, "No location found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Either provider is enough, so navigation goes ahead even when only network positioning is
     * on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the system location settings on request. Nothing checks again on return, so the user
     * has to tap navigation again afterwards.
     */
    private void showAlert(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Enable Location")
                .setMessage("Please turn on GPS.")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    }
                });
        dialog.show();
    }


    public void btnNavigation(View v) {
        // As btnMap: a record without both coordinates has no target to parse below.
        if (items == null || items.getContentLat().isEmpty() || items.getContentLng().isEmpty()) {
            Toast.makeText(this, "No location found.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isLocationEnabled()) {

            // A new tracker is created on every tap, and its coordinates are read right away
            // below.
            TrackGPS trackGPS = new TrackGPS(this);

            if (trackGPS.canGetLocation()) {


                Toast.makeText(this, "Your Current Location: " + trackGPS.getLatitude() + " , " + trackGPS.getLongitude(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), TakeMeMapActivity.class);
                intent.putExtra("myLati", trackGPS.getLatitude());
                intent.putExtra("mytLongi", trackGPS.getLongitude());
                // The target coordinates are parsed from the record's strings into doubles before
                // being handed to the navigation screen.
                intent.putExtra("targetLati",  Double.parseDouble(items.getContentLat()));
                intent.putExtra("targetLongi",  Double.parseDouble(items.getContentLng()));
                intent.putExtra("address", items.getContentAddress());
                // A fix of exactly (0.0, 0.0) is treated as no fix. The intent built above is then
                // dropped and the user is asked to try again.
                if(trackGPS.getLatitude() == 0.0 && trackGPS.getLongitude() == 0.0){
                    Toast.makeText(this, "Cannot track your location, try again!", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }

            } else {
                Toast.makeText(this, "Cannot track your location, try again!", Toast.LENGTH_SHORT).show();
            }

        } else {
            showAlert();
        }
    }

    public void btnDetails(View v) {
        // Checks only for null, not for an empty string, so an empty description still opens the
        // dialog.
        if (items != null && items.getContentDetails() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Details");
            // Parsing as HTML and then calling toString keeps only the plain text, so markup,
            // styling and links in the server's description are dropped.
            builder.setMessage(Html.fromHtml(items.getContentDetails()).toString());
            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            builder.show();
        } else {
            Toast.makeText(this, "No details found.", Toast.LENGTH_SHORT).show();
        }
    }
}
