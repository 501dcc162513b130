/*
 * Hub screen for family care content. It first loads the list cached offline under
 * "FAMILY_CARE_LIST", then asks the server for a fresh list through Retrofit and replaces both the
 * in-memory list and the cache on success. The four nutrition buttons filter that list by type
 * code "1" to "4" and pass the matching items to FamilyCareSubItemActivity. The other buttons
 * check the network before opening the health kit or question screens, and the health kit screen
 * can also open offline when its cached file exists.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalsarix.health.meditor.Activity.List.FamilyDietAndMedicalQuestionActivity;
import com.jalsarix.health.meditor.Helper.InternetCheck;
import com.jalsarix.health.meditor.Helper.ProgressDialogHelper;
import com.jalsarix.health.meditor.Helper.SnackbarHelper;
import com.jalsarix.health.meditor.Model.FamilyCareModel;
import com.jalsarix.health.meditor.Model.ModelResponseGET;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyCareActivity extends AppCompatActivity {

    CardView doc;
    Context context;
    ImageView img;
    /**
     * The current family care items: cached data first, replaced by the server result when the
     * request succeeds; the button handlers read it directly.
     */
    ArrayList<FamilyCareModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_care);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Family Care");
        }

        context = this;

        img = findViewById(R.id.imageChild);
        doc = findViewById(R.id.layoutDoctor);

        try {
            list = Utils.getOfflineList(context,"FAMILY_CARE_LIST");
            // A missing cache becomes an empty list, so the size check in getFamilyCareList and
            // the filter loops have a list to work on.
            if (list ==  null){
                list = new ArrayList<>();
            }
        }catch (Exception e){

        }

        getFamilyCareList();




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home){
            finish();
        }

        else if (id == R.id.action_settings) {
            startActivity(new Intent(this, PreferenceActivity.class));
        }

        else if (id == R.id.action_guide) {
            Utils.openUserGuide(this);
        }

        else if (id == R.id.action_policy) {
            Utils.openPrivacyPolicy(this);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_default, menu);
        return true;
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getFamilyCareList(){
        // The blocking progress dialog appears only when nothing was cached; with cached data the
        // buttons already work while the refresh runs, and both callbacks hide the progress.
        if (list.size() == 0) {
            ProgressDialogHelper.showLoadingProgress(context);
        }
        Call<ModelResponseGET<FamilyCareModel>> call = ApiClient.getAPIInterface().getFamilyCareList();

        call.enqueue(new Callback<ModelResponseGET<FamilyCareModel>>() {
            @Override
            public void onResponse(Call<ModelResponseGET<FamilyCareModel>> call, Response<ModelResponseGET<FamilyCareModel>> response) {
                ProgressDialogHelper.hideProgress();
                if (response.body() != null) {
                    // Success code 1 replaces the list and rewrites the cache.
                    if (response.body().getSuccess() == 1){
                        list = response.body().getItems();
                        Utils.saveOffline(context,"FAMILY_CARE_LIST",list);


                    }else if (response.body().getSuccess() == 2){
                        // Code 2 removes the app's private file of this name through
                        // Context.deleteFile, while the in-memory list keeps whatever was loaded
                        // earlier.
                        deleteFile("FAMILY_CARE_LIST");

                    } else {
                        Utils.showErrorToast(context);
                    }
                }else {
                    // A missing body, which Retrofit gives for responses that are not successful,
                    // leads to a dialog that cannot be cancelled and closes this screen when
                    // dismissed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    builder.setTitle("Opps!!");
                    builder.setMessage("There is an internal problem with our server. Please try after sometime");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                   AlertDialog alert = builder.create();
                    // The dialog is shown only while the activity's views are on screen, so a
                    // response arriving after the screen is hidden shows nothing.
                    if (getWindow().getDecorView().getRootView().isShown()){
                        alert.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseGET<FamilyCareModel>> call, Throwable t) {
                // On a network failure only the progress is hidden, and any cached list stays in
                // use.
                ProgressDialogHelper.hideProgress();

            }
        });



    }

    public void healthDevices(View view){
        if (InternetCheck.isConnected(context)){
            startActivity(new Intent(context,HealthKitActivity.class));

        }else {
            // Offline, the health kit screen still opens when a "healthKits" file is present.
            if (Utils.isContainFile(context,"healthKits")){
                startActivity(new Intent(context,HealthKitActivity.class));

            }else {
                SnackbarHelper.showNoInternet(view, context);
            }
        }
    }

    public void askADoctor(View view){
        if (InternetCheck.isConnected(context)){
            // Both question buttons open the same activity and differ only in the title extra and
            // the boolean flag that picks the question type; both need a connection.
            Intent intent = new Intent(context,FamilyDietAndMedicalQuestionActivity.class);
            intent.putExtra("activity", "Medical Question");
            intent.putExtra("MedicalQuestion", true);
            startActivity(intent);
        }else {
            SnackbarHelper.showNoInternet(view, context);
        }
    }

    public void askADietitian(View view){
        if (InternetCheck.isConnected(context)){
            Intent intent = new Intent(context,FamilyDietAndMedicalQuestionActivity.class);
            intent.putExtra("activity", "Diet Question");
            intent.putExtra("DietQuestion", true);
            startActivity(intent);
        }else {
            SnackbarHelper.showNoInternet(view, context);
        }
    }

    public void btnChildNutrition(View view){
        // Items with type "1" are shown as child nutrition; an empty subset shows a toast instead
        // of opening an empty screen.
        ArrayList<FamilyCareModel> childList = new ArrayList<>();
        for (FamilyCareModel model : list){
            if (model.getType().equals("1")){
                childList.add(model);
            }
        }

        if (childList.isEmpty()){
            Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(context,FamilyCareSubItemActivity.class);
            intent.putExtra("name","Child Nutrition");
            // The ArrayList goes into the intent as a Serializable extra, which
            // FamilyCareSubItemActivity reads back from "obj".
            intent.putExtra("obj",childList);
            startActivity(intent);
        }

    }

    public void btnTeenageNutrition(View view){
        ArrayList<FamilyCareModel> childList = new ArrayList<>();
        for (FamilyCareModel model : list){
            // Same flow as child nutrition, using type "2".
            if (model.getType().equals("2")){
                childList.add(model);
            }
        }

        if (childList.isEmpty()){
            Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(context,FamilyCareSubItemActivity.class);
            intent.putExtra("name","Teenage Nutrition");
            intent.putExtra("obj",childList);
            startActivity(intent);
        }
    }

    public void btnMaternalNutrition(View view){
        ArrayList<FamilyCareModel> childList = new ArrayList<>();
        for (FamilyCareModel model : list){
            // Same flow, using type "3".
            if (model.getType().equals("3")){
                childList.add(model);
            }
        }

        if (childList.isEmpty()){
            Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(context,FamilyCareSubItemActivity.class);
            intent.putExtra("name","Maternal Nutrition");
            intent.putExtra("obj",childList);
            startActivity(intent);
        }
    }

    public void btnHealthyRecipes(View view){
        ArrayList<FamilyCareModel> childList = new ArrayList<>();
        for (FamilyCareModel model : list){
            // Same flow, using type "4".
            if (model.getType().equals("4")){
                childList.add(model);
            }
        }

        if (childList.isEmpty()){
            Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(context,FamilyCareSubItemActivity.class);
            intent.putExtra("name","Healthy Recipes");
            intent.putExtra("obj",childList);
            startActivity(intent);
        }
    }
}
