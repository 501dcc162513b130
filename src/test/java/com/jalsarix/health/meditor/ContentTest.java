/*
 * Robolectric tests of the content screens, run against the in-process test server: blog and
 * guideline articles, family-care items, doctor and hospital search by district and near a
 * location, and the buy-medicine request. setUp readies the server and then Fresco, with SoLoader
 * in test mode first, because the screens' image views need Fresco. Fragments are shown inside a
 * bare AppCompatActivity by host. Each screen a click starts is built by open from the started
 * intent, so a test walks from screen to screen as a user would. Expected values come from the
 * server's reference data, or are compared with what the screens show after their fetches finish.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.FamilyCareSubItemActivity;
import com.jalsarix.health.meditor.Activity.NearByDoctor;
import com.jalsarix.health.meditor.Activity.SearchListDetailsActivity;
import com.jalsarix.health.meditor.Fragment.BuyMedicineFragment;
import com.jalsarix.health.meditor.Fragment.FindDoctorFragment;
import com.jalsarix.health.meditor.Fragment.FragmentGuideline;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.Retrofit.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The Robolectric application. setUp assigns it again for every test.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // SoLoader finds no native library folder under Robolectric; its test mode skips the search.
        SoLoader.setInTestMode();
        // Must run after SoLoader.setInTestMode(), since initialisation would otherwise search for
        // the native libraries.
        Fresco.initialize(app);
    }

    @Test
    public void j34BlogOpensWithTitleAndTextAndSharesThem() {
        // The first post in the server's reference data. The checks below compare against its
        // fields rather than fixed text.
        Map<String, String> post = TestServer.get().store().reference("posts").get(0);
        Activity blog = Robolectric.buildActivity(BlogDetailsActivity.class,
                new Intent(app, BlogDetailsActivity.class).putExtra("blogId", post.get("id"))).setup().get();
        TextView title = blog.findViewById(R.id.title);
        // The title is set only after the post is fetched.
        TestServer.await(() -> post.get("title").equals(title.getText().toString()));
        // The post body goes into the web view through loadDataWithBaseURL, so the shadow holds it
        // as data, not as a URL.
        String html = shadowOf((WebView) blog.findViewById(R.id.tvDetailsWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Keep a bottle at hand."));

        shadowOf(blog).clickMenuItem(R.id.action_share);
        // Share starts a chooser. Its EXTRA_INTENT carries the actual send intent with the title
        // and text.
        Intent share = shadowOf(blog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(post.get("title"), share.getStringExtra(Intent.EXTRA_TITLE));
        // The shared link ends with the post id followed by a slug made from the title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/" + post.get("id") + "/Drink-Enough-Water-Every-Day"));
    }

    @Test
    public void j34BlogNotLoadedSaysSoAndSharesNothing() {
        String id = TestServer.get().store().reference("posts").get(0).get("id");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the screen treat the device as offline, so building it shows
        // a dialog at once.
        shadowOf(cm).setActiveNetworkInfo(null); // offline, and the blog is not cached
        Robolectric.buildActivity(BlogDetailsActivity.class, new Intent(app, BlogDetailsActivity.class).putExtra("blogId", id)).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Resetting forgets that dialog, so the wait below only sees dialogs shown later.
        ShadowDialog.reset();

        // The network is back, but the server does not serve, so this time the fetch itself fails.
        shadowOf(cm).setActiveNetworkInfo(online);
        TestServer.unserved();
        Activity blog = Robolectric.buildActivity(BlogDetailsActivity.class,
                new Intent(app, BlogDetailsActivity.class).putExtra("blogId", id)).setup().get();
        // The failed fetch ends in an AlertDialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(blog).clickMenuItem(R.id.action_share);
        // Share starts nothing while no post is loaded.
        assertNull(shadowOf(blog).getNextStartedActivity());
    }

    @Test
    public void j35GuidelineListOpensAnArticle() {
        AppCompatActivity host = host(new FragmentGuideline());
        RecyclerView list = host.findViewById(R.id.rvGuideline);
        // The list is usable once the adapter holds the server's three guidelines and at least one
        // row is laid out.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals("Living Well with Diabetes", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("Topic: Diabetes", text(list.getChildAt(0), R.id.tvTopic));

        list.getChildAt(0).performClick();
        // The article opens from the intent the row click started.
        Activity article = open(host);
        assertEquals("Living Well with Diabetes", text(article.getWindow().getDecorView(), R.id.title));
        assertTrue(text(article.getWindow().getDecorView(), R.id.tvDetails).startsWith("Check your blood sugar"));
    }

    @Test
    public void j35GuidelinesThatFailToLoadStopLoadingAndSaySo() {
        TestServer.unserved();
        AppCompatActivity host = host(new FragmentGuideline());
        // A failed guideline fetch shows exactly one toast and hides the loading view.
        TestServer.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(View.GONE, host.findViewById(R.id.loading).getVisibility());
        // The "guideline" and "id" extras make the details screen load a guideline instead of a
        // blog, and its failure adds a second toast.
        Robolectric.buildActivity(BlogDetailsActivity.class,
                new Intent(app, BlogDetailsActivity.class).putExtra("guideline", true).putExtra("id", "1")).setup();
        TestServer.await(() -> ShadowToast.shownToastCount() == 2);

        // With the server unreachable rather than unserved, the guideline screen shows an
        // AlertDialog instead of a toast.
        TestServer.unreachable();
        AppCompatActivity offline = host(new FragmentGuideline());
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // After the dialog is confirmed, loading is hidden and the empty-list layout shows.
        clickPositive(offline);
        assertEquals(View.GONE, offline.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.layoutNoQuestion).getVisibility());
    }

    @Test
    public void j36FamilyCareCategoryListsItsItemsAndOneOpens() throws Exception {
        // What FamilyCareActivity hands on for "Child Nutrition": the server's items of type "1".
        ArrayList<FamilyCareModel> child = new ArrayList<>();
        // The items are fetched synchronously with execute() and filtered to type "1" before being
        // handed to the screen.
        for (FamilyCareModel item : ApiClient.getAPIInterface().getFamilyCareList().execute().body().getItems()) {
            if (item.getType().equals("1")) child.add(item);
        }
        // The screen gets its items through the "obj" extra, not through its own fetch.
        Activity category = Robolectric.buildActivity(FamilyCareSubItemActivity.class,
                new Intent(app, FamilyCareSubItemActivity.class).putExtra("name", "Child Nutrition").putExtra("obj", child))
                .setup().get();
        RecyclerView list = category.findViewById(R.id.rvFamilyCareSubItem);
        // Both items of type "1" are listed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("Vaccines in the First Year", text(list.getChildAt(0), R.id.title));

        list.getChildAt(0).performClick();
        Activity article = open(category);
        assertEquals("Vaccines in the First Year", text(article.getWindow().getDecorView(), R.id.title));
        assertTrue(text(article.getWindow().getDecorView(), R.id.tvDetails).startsWith("Keep the vaccination card"));
    }

    @Test
    public void j37SearchByDistrictAndTypeListsEntriesWhoseDetailsOfferCallMailAndMap() {
        AppCompatActivity host = host(new FindDoctorFragment());
        host.findViewById(R.id.pregnantWoman).performClick();
        Activity search = open(host);
        ((Spinner) search.findViewById(R.id.spDistrict)).setSelection(1); // Chattogram
        // Idling lets the district selection's callbacks run before the type is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) search.findViewById(R.id.spType)).setSelection(0); // Hospital
        search.findViewById(R.id.btnSearch).performClick();
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        TestServer.await(() -> list.getChildCount() > 0);
        // Chattogram with Hospital matches a single entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bayview Hospital", text(list.getChildAt(0), R.id.tvName));
        assertEquals("Agrabad, Chattogram", text(list.getChildAt(0), R.id.tvArea));

        list.getChildAt(0).performClick();
        Activity details = open(search);
        // The details screen fetches the entry by the id in the intent, so the test waits for its
        // name.
        TestServer.await(() -> "Bayview Hospital".equals(text(details.getWindow().getDecorView(), R.id.tvContentName)));

        details.findViewById(R.id.btnPhone1).performClick();
        // The phone button asks first in a dialog. Its positive button starts the dial intent.
        assertEquals("tel:+8801700000305", clickPositive(details).getData().toString());
        details.findViewById(R.id.btnMail).performClick();
        // Mail is started through a chooser, so the mailto intent is its EXTRA_INTENT.
        Intent mail = clickPositive(details).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@bayview.example.org", mail.getData().toString());
        details.findViewById(R.id.btnMap).performClick();
        // The map screen hands on a geo intent and finishes at once.
        Activity map = open(details);
        assertTrue(map.isFinishing());
        // The geo URI gives the entry's coordinates twice, then a label in parentheses.
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith("geo:22.3260,91.8100?q=22.3260,91.8100("));
    }

    @Test
    public void j37DetailsThatFailToLoadSayWhatIsMissing() {
        // The system property changes the base URL of the doc-search API to another path on the
        // test server, and the details fetch then fails with the toast awaited next.
        System.setProperty("meditor.api.docsearch", TestServer.get().baseUrl() + "healths/mobile_api/none/");
        Activity details = Robolectric.buildActivity(SearchListDetailsActivity.class,
                new Intent(app, SearchListDetailsActivity.class).putExtra("content_id", "105")).setup().get();
        TestServer.await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        details.findViewById(R.id.btnPhone1).performClick();
        // With no details loaded, the phone button shows a toast instead of a dialog.
        assertEquals("No number found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearMeSearchListsNearestFirstAndDetailsHandTheRouteToMaps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.328);
        here.setLongitude(91.812);
        // The screen uses the provider's last known location here, not a simulated update.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity search = Robolectric.buildActivity(NearByDoctor.class).setup().get();
        search.findViewById(R.id.btnNearMe).performClick();
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        TestServer.await(() -> list.getChildCount() > 0);
        // Two entries are near the set location, listed nearest first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bayview Hospital", text(list.getChildAt(0), R.id.tvName));
        assertEquals("Harbour Diagnostics", text(list.getChildAt(1), R.id.tvName));

        list.getChildAt(0).performClick();
        Activity details = open(search);
        TestServer.await(() -> "Bayview Hospital".equals(text(details.getWindow().getDecorView(), R.id.tvContentName)));
        details.findViewById(R.id.btnNavigation).performClick();
        Activity route = open(details);
        // saddr is the location set above, and daddr holds the entry's coordinates. Here they are
        // printed without trailing zeros, unlike the geo URI.
        assertEquals("http://maps.google.com/maps?saddr=22.328,91.812&daddr=22.326,91.81",
                shadowOf(route).getNextStartedActivity().getData().toString());

        // Entry 107 loads with its name but has no location.
        Activity noPlace = Robolectric.buildActivity(SearchListDetailsActivity.class,
                new Intent(app, SearchListDetailsActivity.class).putExtra("content_id", "107")).setup().get();
        TestServer.await(() -> "Dr. Kamal Hossain (Medicine)".equals(text(noPlace.getWindow().getDecorView(), R.id.tvContentName)));
        noPlace.findViewById(R.id.btnNavigation).performClick();
        assertEquals("No location found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j38BuyMedicineRequestWithPhotoNoteAndAddressLandsInOutbox() throws Exception {
        AppCompatActivity host = host(new BuyMedicineFragment());
        host.findViewById(R.id.buyMedicine).performClick();
        Activity buy = open(host);
        buy.findViewById(R.id.uploadImage).performClick();
        // The upload button starts the capture screen for a result. The test then plays that
        // screen's part.
        Intent capture = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals("com.jalsarix.health.meditor.Activity.ImageCaptureActivity", capture.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "prescription.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4×4 PNG written to the cache stands for the photographed prescription.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result arrives with request code 955, and the photo's path in the "imgComp" extra,
        // as the buy screen expects.
        shadowOf(buy).receiveResult(capture, 955, new Intent().putExtra("imgComp", photo.getAbsolutePath()));
        ((EditText) buy.findViewById(R.id.etNote)).setText("Two strips of each");
        ((EditText) buy.findViewById(R.id.etAddress)).setText("House 5, Road 2, Dhanmondi");

        buy.findViewById(R.id.btnSend).performClick();
        // The folder is named here as a literal, not through BackgroundMail.OUTBOX.
        File outbox = new File(app.getFilesDir(), "outbox");
        // The AlertDialog shown after sending means the mail has been written, so the outbox can
        // be read.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The mail is read as lines, so each check below must match a whole line.
        List<String> mail = Files.readAllLines(outbox.listFiles()[0].toPath());
        assertTrue(mail.contains("Attachments: " + photo.getAbsolutePath()));
        assertTrue(mail.contains("Note: Two strips of each"));
        assertTrue(mail.contains("Address: House 5, Road 2, Dhanmondi"));
    }

    /** A plain activity showing the fragment, as the home screen hosts it. */
    private static AppCompatActivity host(Fragment fragment) {
        // A plain AppCompatActivity is enough, because the fragment is placed in
        // android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment right away, and idling then runs the fetches it starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Starts the activity that the given one asked for, as Android would. */
    private static Activity open(Activity from) {
        // The intent must name a component. Its class is loaded by name and must be an Activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Clicks the positive button of the dialog on screen; returns what it started. */
    private static Intent clickPositive(Activity activity) {
        // Works only when the latest dialog is a support AlertDialog. Idling runs the button's
        // handler before the started intent is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
