/*
 * Collects a prescription photo, a note and a delivery address, then mails them as one request.
 * The upload button starts ImageCaptureActivity for a result, and onActivityResult keeps the
 * returned file in imageFile and previews it. The send button runs checkAndSend, which checks the
 * photo and the address, shows a progress dialog and sends through BackgroundMail. Both mail
 * callbacks dismiss that dialog, and on success the screen closes once the user confirms.
 */
package com.jalsarix.health.meditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityBuyMedicineBinding;

import java.io.File;

/**
 * A medicine order: the prescription photo taken with ImageCaptureActivity, a note and the
 * delivery address, sent by mail with the photo attached.
 */
public class BuyMedicineActivity extends BaseActivity {

    /**
     * Request code for the capture screen; onActivityResult only accepts results that carry this
     * code.
     */
    private static final int RESULT_LOAD_IMAGE = 1;

    ActivityBuyMedicineBinding binding;
    Context context;
    /**
     * Stays null until a capture result arrives; checkAndSend refuses to send while it is null,
     * and its absolute path is the mail's only attachment.
     */
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_medicine);
        setToolbar("Buy Medicine");
        // The anonymous listeners and mail callbacks use this activity, through context, for their
        // toasts and dialogs.
        context = this;

        binding.uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageCaptureActivity.class);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }
        });

        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSend();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture screen returns 955 with the compressed image's path in "imgComp".
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == 955 && data != null) {
            imageFile = new File(data.getStringExtra("imgComp"));
            binding.prescriptionImage.setImageURI(Uri.fromFile(imageFile));
        }
    }

    private void checkAndSend() {
        // The checks run in order, photo then address, so with both missing only the photo toast
        // appears; the note may be left empty.
        if (imageFile == null) {
            Toast.makeText(context, "Add a photo of the prescription", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.etAddress.getText().toString().isEmpty()) {
            Toast.makeText(context, "Insert the delivery address", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the mail is built; both callbacks dismiss it, so every path after this
        // point ends the progress.
        Utils.showProgress(context, "Please wait...");

        // Plain-text body with one "Label: value" line per field; name and phone come from Utils,
        // note and address from the form as typed.
        String content = "" +
                "Type: Buy Medicine Request\n" +
                "Name: " + Utils.getPatientName(context) + "\n" +
                "Number: " + Utils.getUserPhone(context) + "\n" +
                "Note: " + binding.etNote.getText().toString() + "\n" +
                "Address: " + binding.etAddress.getText().toString();

        // The sender's credentials are read from the meditor.mail.username and
        // meditor.mail.password system properties, each falling back to the default given here
        // when the property is unset.
        BackgroundMail.newBuilder(context)
                .withUsername(System.getProperty("meditor.mail.username", "noreply@mailer.example"))
                .withPassword(System.getProperty("meditor.mail.password", ""))
                .withMailTo("bookings@clinic.example")
                .withType("text/plain")
                .withSubject("New Buy Medicine Request")
                .withBody(content)
                .withAttachments(imageFile.getAbsolutePath())
                .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                    @Override
                    public void onSuccess() {
                        Utils.dismissProgress();
                        // The dialog cannot be cancelled, so leaving it takes the Ok button, which
                        // also finishes the activity and returns to the caller.
                        new AlertDialog.Builder(context)
                                .setTitle("Request Sent")
                                .setMessage("Your medicine request has been sent. One of our representative will contact with you shortly.")
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int i) {
                                        di.dismiss();
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the form keeps its contents, so the user can tap send again.
                        Utils.dismissProgress();
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                    }
                })
                .send();
    }
}
