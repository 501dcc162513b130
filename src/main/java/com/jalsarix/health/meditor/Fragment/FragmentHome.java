/*
 * Builds the home screen: a blog image slider plus shortcut buttons that open the check-up,
 * reports, monitoring, doctor and diet plan screens. Slides are shown first from the "health_blog"
 * cache and are then replaced by a network fetch when online, while the patient record is fetched
 * and stored under "USER_FILE". The medicine-corner button opens the diet plan screen only after
 * the cached record has height, weight and work level. If any of these is blank, a dialog
 * validates the input and posts it to the server, and the screen is started only once the update
 * succeeds. The userId and workLevel fields carry state from the cache read and the dialog into
 * that update call.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.reflect.TypeToken;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.ContactUsActivity;
import com.jalsarix.health.meditor.Activity.HealthCheckUpActivity;
import com.jalsarix.health.meditor.Activity.ReportsActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.DietPlanActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.HealthMonitoringActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.MeditorDoctorActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.ModelBlog;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.Model.ModelResponsePOST;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHome extends Fragment implements BaseSliderView.OnSliderClickListener {

    /**
     * Blog list behind the current slides; onSliderClick indexes into it with each slide's stored
     * position, so it must stay the list the slides were built from.
     */
    ArrayList<ModelBlog> items;
    SliderLayout blogSlider;
    boolean showingSlider = false;
    private static final String TAG = "hf";
    /**
     * Captured once in onCreateView and used by the callbacks and dialogs below, including the
     * async network callbacks.
     */
    private Context context;
    /**
     * userId is filled from the cached record or from getUserInfo and sent as "patient_id".
     * workLevel stays null until a row is picked in the work-level list, and the dialog refuses to
     * submit while it is null.
     */
    private String userId, workLevel;
    FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding gives typed access to the layout's slider and buttons through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container,false);
        context = getContext();

        // slider
        blogSlider = binding.slider;
        // Cached slides are drawn before any network call, so the slider has content offline and
        // the fetch below replaces it when it returns.
        setSliderFromCache();
        //btn
        setAllBtnClick();
        // Both requests run only when a connection is reported; offline, the screen relies on what
        // the cache already holds.
        if (InternetCheck.isConnected(getContext())){
            fetchSliderData();
            getUserInfo();
        }

        return binding.getRoot();
    }

    private void setAllBtnClick() {

        // Check-up and reports open directly; the other three buttons go through the methods
        // below, which add checks before navigating.
        binding.bthHealthCare.setOnClickListener(view ->  startActivity(new Intent(getContext(), HealthCheckUpActivity.class)));

        binding.btnReport.setOnClickListener(view ->    startActivity(new Intent(getContext(), ReportsActivity.class)));

        binding.btnDietPlan.setOnClickListener(view ->  btnDietPlan());

        binding.btnAskDoctor.setOnClickListener(view -> btnAskDoctor());

        binding.btnMedicineCorner.setOnClickListener(view -> btnMedicineCorner());

    }

    public void btnHealthCare() {

    }

    public void btnReport() {

    }

    public void btnDietPlan() {
        startActivity(new Intent(context, HealthMonitoringActivity.class));
    }

    /**
     * Uses add, not replace, so the new fragment is stacked over whatever already sits in
     * layout_main.
     */
    public void changeFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.layout_main, fragment)
                .commit();
    }

    /**
     * Starts the given intent only if the cached patient record has non-empty weight, height and
     * work level. With any of them blank, or with no cached record while online, it shows the edit
     * dialog instead, which starts the intent after a successful update. With no record and no
     * connection it only shows a no-internet snackbar.
     */
    private void checkDietInfoInCache(Intent intent) {

        ModelPatientDetails info = Utils.getOfflineSingle(context, "USER_FILE");
        if (info != null) {
            // Sets userId here so the dialog's update request has a patient id even if getUserInfo
            // has not returned yet.
            userId = info.getPatientId();
            if (info.getWeight().equals("") || info.getHeight().equals("") || info.getWorkLevel().equals(""))
                showHealthInfoEditDialog(intent);
            else
                startActivity(intent);

        } else if (InternetCheck.isConnected(context))
            showHealthInfoEditDialog(intent);
        else
            SnackbarHelper.showNoInternet(blogSlider.getRootView(), context);
    }

    public void btnAskDoctor() {

        // Opens the doctor screen when online, or offline when "Question_File" holds cached
        // questions; otherwise it shows the snackbar.
        if (InternetCheck.isConnected(context) || !Utils.getOfflineList(context, "Question_File").isEmpty())
            startActivity(new Intent(getContext(), MeditorDoctorActivity.class));
        else
            SnackbarHelper.showNoInternet(getView(), context);
    }

    public void btnMedicineCorner() {

        checkDietInfoInCache(new Intent(getContext(), DietPlanActivity.class));
    }

    /**
     * Fetches the patient record for the stored patient id and caches the first item under
     * "USER_FILE" when success is 1. Other responses and failures leave the cache unchanged.
     */
    private void getUserInfo() {
        ApiClient.getAPIInterface().getPatientDetails(Utils.getPatientId(getContext())).enqueue(new Callback<ModelResponseGET<ModelPatientDetails>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelPatientDetails>> call, Response<ModelResponseGET<ModelPatientDetails>> response) {
                if (response.body() != null && response.body().getSuccess() == 1) {

                    // Goal values are kept only on the device, so they are copied from the cached
                    // record into the fresh one before it overwrites the cache. When there is no
                    // cached record, the call on it throws and the catch skips the copy.
                    ModelPatientDetails cachedData = Utils.getOfflineSingle(context, "USER_FILE");
                    ModelPatientDetails resData = response.body().getItems().get(0);
                    // keep the locally set goals when the cached user is the same patient
                    try {
                        if (resData.getPatientId().equals(cachedData.getPatientId())) {
                            resData.setGoalCalorie(cachedData.getGoalCalorie());
                            resData.setGoalCarbs(cachedData.getGoalCarbs());
                            resData.setGoalProtein(cachedData.getGoalProtein());
                            resData.setGoalFat(cachedData.getGoalFat());
                        }
                    } catch (Exception e) {

                    }
                    userId = resData.getPatientId();
                    // Stores the first item of the response, the same object whose goals were
                    // copied above.
                    Utils.saveOffline(context, "USER_FILE", response.body().getItems().get(0));
                }

            }

            @Override
            public void onFailure(Call<ModelResponseGET<ModelPatientDetails>> call, Throwable t) {
            }
        });
    }

    /**
     * Shows a dialog prefilled from the cached record, where the user enters feet, inches and
     * weight and picks a work level. On valid input it builds the update map and calls
     * updateUserInfo with the intent to open afterwards.
     */
    public void showHealthInfoEditDialog(Intent intent) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        ModelPatientDetails info = Utils.getOfflineSingle(context, "USER_FILE");

        View alertBoxView = getLayoutInflater().inflate(R.layout.dialog_health_info, null);
        dialogBuilder.setView(alertBoxView);
        AlertDialog alertDialog = dialogBuilder.create();

        EditText etFt, etInch, etWeight;
        etFt = alertBoxView.findViewById(R.id.etFt);
        etInch = alertBoxView.findViewById(R.id.etInch);
        etWeight = alertBoxView.findViewById(R.id.etWeight);

        RelativeLayout selectGoalLayout = alertBoxView.findViewById(R.id.selectGoalLayout);
        Button btnCancel = alertBoxView.findViewById(R.id.btnCancel);
        Button btnAdd = alertBoxView.findViewById(R.id.btnAdd);
        TextView tvGoal = alertBoxView.findViewById(R.id.tvGoal);

        // The stored height has the form feet'inches, so "5'7" fills 5 and 7. If the record is
        // null or the height has no apostrophe, the catch leaves any field not yet filled empty.
        try {
            etFt.setText(info.getHeight().split("'")[0]);
            etInch.setText(info.getHeight().split("'")[1]);
            etWeight.setText(info.getWeight());
        } catch (Exception e) {

        }

        selectGoalLayout.setOnClickListener(view -> {
            // The picked work level is written into the workLevel field and its label into tvGoal.
            showSpinnerDialog(Utils.getWorkList(), tvGoal);
        });

        btnAdd.setOnClickListener(view -> {
            String ftS, inchS, weightS;
            ftS = etFt.getText().toString();
            inchS = etInch.getText().toString();
            weightS = etWeight.getText().toString();

            // Feet and weight are required and inches are optional. Feet must be 4 to 8 and inches
            // at most 11, checked in that order, and each failure shows one toast.
            if (ftS.isEmpty() || weightS.isEmpty() || workLevel == null)
                Toast.makeText(context, "Insert all fields!", Toast.LENGTH_SHORT).show();
            else if (!ftS.isEmpty() && (Integer.parseInt(ftS) < 4 || Integer.parseInt(ftS) > 8))
                Toast.makeText(context, "Height feet should be higher then 3 and less then 8", Toast.LENGTH_SHORT).show();
            else if (!inchS.isEmpty() && (Integer.parseInt(inchS) > 11))
                Toast.makeText(context, "Inch should be less then 12", Toast.LENGTH_SHORT).show();
            else {
                // A blank inch field becomes 0, so 5 feet with no inches is sent as "5'0".
                if (inchS.isEmpty()) inchS = "0";
                // Weight must lie between 20 and 160 inclusive. For example, 65.5 passes, while 15
                // shows the toast and marks the field with an error.
                if (!weightS.isEmpty() && (Float.parseFloat(weightS) < 20 || Float.parseFloat(weightS) > 160)) {
                    Toast.makeText(context, "Weight should be higher then 20kg and less then 160kg", Toast.LENGTH_SHORT).show();
                    etWeight.setError("Weight should be higher then 20kg and less then 160kg");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("patient_id", userId);
                    map.put("height", ftS + "'" + inchS);
                    map.put("weight", weightS);
                    map.put("work_level", workLevel);

                    updateUserInfo(map, intent);
                    // The dialog closes right away; the target screen opens only from
                    // updateUserInfo's success path.
                    alertDialog.dismiss();
                }
            }

        });
        btnCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }


    /**
     * Posts the map to the server behind a progress dialog. On success 1 it shows a toast,
     * refreshes the user info through Utils and starts the intent. Other bodies show an error
     * toast. On network failure it offers a dialog whose Retry resends the same map and intent.
     */
    private void updateUserInfo(Map<String, String> map, Intent intent) {

        ProgressDialogHelper.showLoadingProgress(context);
        ApiClient.getAPIInterface().updatePatientDetails(map).enqueue(new Callback<ModelResponsePOST>() {
            @Override
            public void onResponse(Call<ModelResponsePOST> call, Response<ModelResponsePOST> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(context, "Updated.", Toast.LENGTH_SHORT).show();
                        Utils.getUserInfo(context);
                        startActivity(intent);
                    } else {
                        Utils.showErrorToast(context);
                    }

                } else {
                    Utils.showErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePOST> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                // Skips the dialog when no context was captured, since the builder needs one.
                if (context != null) {
                    ProgressDialogHelper.hideProgress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Network Error!!");
                    builder.setMessage("Check your internet connection or try again!");
                    builder.setPositiveButton("Retry", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        updateUserInfo(map, intent);
                    });
                    builder.setNegativeButton("Close", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
    }


    /**
     * Shows items as a tappable list titled "Work Level". A tap stores the value at the same
     * position in Utils.getWorkValue() as workLevel and the label in tvGoal, so the two lists must
     * line up index by index.
     */
    private void showSpinnerDialog(ArrayList<String> items, TextView tvGoal) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_spinner_list, null);
        builder.setView(dialogView);
        ListView listView = dialogView.findViewById(R.id.listview);
        TextView tvDialogBoxTitle = dialogView.findViewById(R.id.tvDialogBoxTitle);
        tvDialogBoxTitle.setText("Work Level");

        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        dialog = builder.show();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> listValue = Utils.getWorkValue();
            workLevel = listValue.get(position);
            tvGoal.setText(items.get(position));
            dialog.dismiss();
        });
    }

    //slider
    private void setSliderFromCache() {
        new TextSliderView(getActivity())
                .description("Meditor Health")
                .image(R.drawable.loading)
                .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
        new TypeToken<ArrayList<ModelBlog>>() {
        }.getType();
        // Reads the slides saved by fetchSliderData; an empty or missing cache leaves the slider
        // untouched.
        items = Utils.getOfflineList(context, "health_blog");

        if (items != null && items.size() > 0)
            setSlider(items);
    }

    /**
     * Loads slides from the server. A success of 1 replaces items, caches them and redraws. A null
     * body or a failure falls back to the cache, and any other success code keeps the current
     * slides.
     */
    private void fetchSliderData() {
        ApiClient.getAPIInterface().getSliderList().enqueue(new Callback<ModelResponseGET<ModelBlog>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<ModelBlog>> call, Response<ModelResponseGET<ModelBlog>> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        if (items != null) {
                            items.clear();
                            items = response.body().getItems();
                            Utils.saveOffline(context, "health_blog", items);
                            setSlider(items);
                        } else {
                            items = response.body().getItems();
                            setSlider(items);
                            Utils.saveOffline(context, "health_blog", items);
                        }

                    }
                } else {
                    setSliderFromCache();
                }
            }


            @Override
            public void onFailure(Call<ModelResponseGET<ModelBlog>> call, Throwable t) {
                ProgressDialogHelper.hideProgress();
                Log.d(TAG, "onFailure: " + t.toString());
                setSliderFromCache();
            }
        });

    }

    private void setSlider(ArrayList<ModelBlog> items) {
        // Clears the existing slides first so a redraw after the cached pass does not duplicate
        // them.
        blogSlider.removeAllSliders();
        showingSlider = true;

        for (int i = 0; i < items.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .description(items.get(i).getTitle())
                    .image("https://uploads.example/app_uploads/blog_images/" + items.get(i).getPicture())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            // the slide's position, read back on click
            textSliderView.bundle(new Bundle());
            // The index is read back in onSliderClick to find the matching blog in items.
            textSliderView.getBundle().putInt("index", i);

            blogSlider.addSlider(textSliderView);
            blogSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        }
    }

    /**
     * A slide whose description is "Meditor Health" opens the contact screen. Any other slide
     * sends its blog id to the details screen, looking it up by the index stored in its bundle.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        Intent intent;
        if (slider.getDescription().equals("Meditor Health"))
            startActivity(new Intent(context, ContactUsActivity.class));
        else {
            int position = slider.getBundle().getInt("index");
            intent = new Intent(getContext(), BlogDetailsActivity.class);
            intent.putExtra("blogId", items.get(position).getId());
            startActivity(intent);
        }


    }


}
