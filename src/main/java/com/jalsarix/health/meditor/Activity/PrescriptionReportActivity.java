package com.jalsarix.health.meditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;

import java.util.ArrayList;

/**
 * Collects report images one by one through ImageCaptureActivity and returns them: result 855 with
 * the file paths in the string list "listImages".
 */
public class PrescriptionReportActivity extends BaseActivity {

    private static final int RESULT_LOAD_IMAGE = 1;

    ArrayList<String> listImages = new ArrayList<>();
    TextView tvImageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_report);
        setToolbar("Add Reports");
        tvImageCount = findViewById(R.id.tvImageCount);
    }

    public void btnAddImage(View view) {
        startActivityForResult(new Intent(this, ImageCaptureActivity.class), RESULT_LOAD_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == 955 && data != null) {
            listImages.add(data.getStringExtra("imgComp"));
            tvImageCount.setText(listImages.size() + " image(s) added");
        }
    }

    public void btnDone(View view) {
        if (listImages.isEmpty()) {
            Toast.makeText(this, "Add at least one image.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("listImages", listImages);
        setResult(855, data);
        finish();
    }
}
