/*
 * One activity serves as the hub and as the host for three request screens, chosen in onCreate by
 * the "request" extra. The hub's request buttons restart this same class with that extra, so each
 * request screen is a separate instance on the back stack. Checkup point and health agent both
 * open CheckupPointActivity, differing only in the "home" extra, once the location permission is
 * granted; while the permission is asked for, pointsAtHome carries the choice to
 * onRequestPermissionsResult. The package screen is two steps in one container: a package picker
 * inflated into it, then HomeCheckupRequestFragment replacing it with the chosen name filled in.
 */
package com.jalsarix.health.meditor.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.CheckupRequest.CorporateCheckupRequest;
import com.jalsarix.health.meditor.Activity.CheckupRequest.HomeCheckupRequest;
import com.jalsarix.health.meditor.Activity.Froms.CheckUpActivity;
import com.jalsarix.health.meditor.Activity.List.CheckupPointActivity;
import com.jalsarix.health.meditor.Adapter.Tabs.TabsPagerAdapter;
import com.jalsarix.health.meditor.Fragment.AdvanceCheckupFragment;
import com.jalsarix.health.meditor.Fragment.HomeCheckupRequestFragment;
import com.jalsarix.health.meditor.Fragment.HomeDiagonasticRequest;
import com.jalsarix.health.meditor.Fragment.HomeFullDiagonasticRequest;
import com.jalsarix.health.meditor.Helper.PermissionHelper;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.databinding.ActivityDiagonosticTabsBinding;
import com.jalsarix.health.meditor.databinding.ActivityPackegeCheckupRequestBinding;
import com.jalsarix.health.meditor.databinding.FragmentSelectPackageForHomeCheckupBinding;

/**
 * The check-up hub that the home screen opens: record a check-up, find a checkup point or a health
 * agent near me, and the check-up requests. Started again with the "request" extra it is the host
 * of one request screen: "package" (choose a package, then the home check-up form), "diagnostic"
 * (home and full diagnostic request tabs) or "advance" (the advance check-up information). The
 * request forms go back to MainActivity and finish this host once the request is sent.
 */
public class HealthCheckUpActivity extends BaseActivity {

    /**
     * Request code for the location permission; onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_LOCATION = 7;

    Context context;
    /** The "home" extra for CheckupPointActivity while the location permission is asked for. */
    private boolean pointsAtHome;
    /**
     * Set only by showPackageRequest and used by selectPackage and the submit listener; in the
     * other modes it stays null.
     */
    private FragmentSelectPackageForHomeCheckupBinding selectPackageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Any other value, including a missing extra, shows the hub.
        String request = getIntent().getStringExtra("request");
        if ("package".equals(request)) {
            showPackageRequest();
        } else if ("diagnostic".equals(request)) {
            showDiagnosticTabs();
        } else if ("advance".equals(request)) {
            // Advance mode needs only the container and its fragment, so showInContainer does all
            // of it.
            showInContainer("Advance Checkup", new AdvanceCheckupFragment());
        } else {
            showHub();
        }
    }

    private void showHub() {
        setContentView(R.layout.activity_health_check_up);
        setToolbar("Health Checkup");
        findViewById(R.id.tvRecordCheckUp).setOnClickListener(v -> startActivity(new Intent(context, CheckUpActivity.class)));
        findViewById(R.id.tvCheckupPoint).setOnClickListener(v -> openCheckupPoints(false));
        findViewById(R.id.tvHealthAgent).setOnClickListener(v -> openCheckupPoints(true));
        findViewById(R.id.tvPackageCheckup).setOnClickListener(v -> openRequest("package"));
        findViewById(R.id.tvHomeDiagnostic).setOnClickListener(v -> openRequest("diagnostic"));
        findViewById(R.id.tvAdvanceCheckup).setOnClickListener(v -> openRequest("advance"));
        findViewById(R.id.tvCorporate).setOnClickListener(v -> startActivity(new Intent(context, CorporateCheckupRequest.class)));
        findViewById(R.id.tvHomeWellness).setOnClickListener(v -> startActivity(new Intent(context, HomeCheckupRequest.class)));
    }

    private void openRequest(String request) {
        // For example, tvPackageCheckup starts a new HealthCheckUpActivity with request "package",
        // whose onCreate then takes the showPackageRequest branch.
        startActivity(new Intent(context, HealthCheckUpActivity.class).putExtra("request", request));
    }

    /**
     * CheckupPointActivity lists nothing without a location permission, so it is asked for first.
     */
    private void openCheckupPoints(boolean home) {
        // Stored before the check, so the permission callback, which gets no extra of its own,
        // opens the same variant.
        pointsAtHome = home;
        // The list starts now only when checkPermission returns true; a grant that arrives later
        // is handled in onRequestPermissionsResult.
        if (PermissionHelper.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.chk_location_rationale), REQUEST_LOCATION)) {
            startActivity(new Intent(context, CheckupPointActivity.class).putExtra("home", home));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array, opens nothing; the user can tap again to retry.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(context, CheckupPointActivity.class).putExtra("home", pointsAtHome));
        }
    }

    /**
     * Sets the shared container layout and the toolbar title, and commits a given fragment with
     * commitNow so its views exist as soon as this returns. The binding is returned so callers can
     * reach the container.
     */
    private ActivityPackegeCheckupRequestBinding showInContainer(String title, Fragment fragment) {
        ActivityPackegeCheckupRequestBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_packege_checkup_request);
        setToolbar(title);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
        return binding;
    }

    /**
     * Two packages to choose from; the chosen package's name goes into the home check-up form's
     * package field.
     */
    private void showPackageRequest() {
        ActivityPackegeCheckupRequestBinding binding = showInContainer("Home Checkup Request", null);
        // The picker is inflated straight into the container, not as a fragment, with attach set
        // so it is added at once.
        selectPackageBinding = FragmentSelectPackageForHomeCheckupBinding.inflate(getLayoutInflater(), binding.container, true);
        selectPackageBinding.package1Name.setText(R.string.chk_package1_name);
        selectPackageBinding.package1Details.setText(R.string.chk_package1_details);
        selectPackageBinding.package2Name.setText(R.string.chk_package2_name);
        selectPackageBinding.package2Details.setText(R.string.chk_package2_details);
        // The row and its radio button both call selectPackage, which checks one button and clears
        // the other, so at most one package is ever selected.
        selectPackageBinding.package1Layout.setOnClickListener(v -> selectPackage(true));
        selectPackageBinding.package1RadioButton.setOnClickListener(v -> selectPackage(true));
        selectPackageBinding.package2Layout.setOnClickListener(v -> selectPackage(false));
        selectPackageBinding.package2RadioButton.setOnClickListener(v -> selectPackage(false));
        selectPackageBinding.submit.setOnClickListener(v -> {
            String packageName;
            if (selectPackageBinding.package1RadioButton.isChecked()) {
                packageName = selectPackageBinding.package1Name.getText().toString();
            } else if (selectPackageBinding.package2RadioButton.isChecked()) {
                packageName = selectPackageBinding.package2Name.getText().toString();
            } else {
                Toast.makeText(context, "Select a package", Toast.LENGTH_SHORT).show();
                return;
            }
            // The picker views are removed by hand because they are not a fragment, and replace
            // would leave them in the container.
            binding.container.removeAllViews();
            // commitNow makes the form's views exist at once, so the lookup of testNames right
            // after it, in the same listener, finds the field.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeCheckupRequestFragment()).commitNow();
            ((EditText) findViewById(R.id.testNames)).setText(packageName);
        });
    }

    private void selectPackage(boolean first) {
        // For example, first = true checks package 1 and clears package 2; false does the reverse.
        selectPackageBinding.package1RadioButton.setChecked(first);
        selectPackageBinding.package2RadioButton.setChecked(!first);
    }

    private void showDiagnosticTabs() {
        ActivityDiagonosticTabsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_diagonostic_tabs);
        setToolbar("Home Diagnostic");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Home Diagnostic"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Full Diagnostic"));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The pager gets the tab count, two here, and the two request fragments in tab order.
        binding.pagerHome.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount(),
                new HomeDiagonasticRequest(), new HomeFullDiagonasticRequest()));
        // The two listeners keep tabs and pager in step: a swipe selects the tab, and a tab tap
        // moves the pager.
        binding.pagerHome.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pagerHome));
    }
}
