/*
 * Collects a corporate wellness checkup request from a form, validates it and emails it in the
 * background. onCreate binds the layout, then clickHandler wires the call button to the dialer and
 * the submit button to checkAndSubmit. checkAndSubmit runs its checks in a fixed order: every
 * field filled, then phone format, then email pattern. The first check that fails shows a toast
 * and stops there. When all checks pass it shows a progress dialog and sends a plain-text mail.
 * Success closes the screen, and failure keeps the form open for another try.
 */
package com.jalsarix.health.meditor.Activity.CheckupRequest;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.BaseActivity;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.ActivityCorporateCheckupRequestBinding;

public class CorporateCheckupRequest extends BaseActivity {

    ActivityCorporateCheckupRequestBinding corporateCheckupBinding;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before clickHandler runs, because both listeners read views from
        // it.
        corporateCheckupBinding = DataBindingUtil.setContentView(this, R.layout.activity_corporate_checkup_request);
        // Kept as the activity itself for toasts and the mail builder, which run later from click
        // and mail callbacks.
        context = this;
        setToolbar("Corporate Wellness Program");
        clickHandler();
    }

    private void clickHandler() {
        corporateCheckupBinding.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "01700000000", null));
                startActivity(intent);
            }
        });

        corporateCheckupBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
    }

    private void checkAndSubmit() {
        // isEmpty does not trim, so a field holding only spaces counts as filled and passes this
        // check.
        if (corporateCheckupBinding.etPersonName.getText().toString().isEmpty() ||
                corporateCheckupBinding.etPhone.getText().toString().isEmpty() ||
                corporateCheckupBinding.etEmail.getText().toString().isEmpty() ||
                corporateCheckupBinding.etOrganizationName.getText().toString().isEmpty() ||
                corporateCheckupBinding.tvAddress.getText().toString().isEmpty() ||
                corporateCheckupBinding.tvNumberOfEmployee.getText().toString().isEmpty()
        ) {

            Toast.makeText(context, "Insert all field value", Toast.LENGTH_SHORT).show();

        } else if (!(corporateCheckupBinding.etPhone.getText().toString().length() == 11 && corporateCheckupBinding.etPhone.getText().toString().startsWith("01"))) {

            // Reached when the phone is not exactly 11 characters starting with "01". For example
            // "01712345678" passes, while a 10-character "1712345678" fails; characters after the
            // prefix are not checked to be digits.
            Toast.makeText(context, "Enter a valid phone number", Toast.LENGTH_SHORT).show();

        } else if (!Patterns.EMAIL_ADDRESS.matcher(corporateCheckupBinding.etEmail.getText().toString()).matches()) {
            // The whole email text must match Patterns.EMAIL_ADDRESS, not just part of it.
            Toast.makeText(context, "Enter a valid Email address", Toast.LENGTH_SHORT).show();
        } else {
            // Shown before sending; both mail callbacks dismiss it.
            Utils.showProgress(context, "Please wait...");
            // One labelled field per line, in form order, under a fixed request type line.
            String body =   "Type: Corporate Checkup" +
                    "\nName: " + corporateCheckupBinding.etPersonName.getText().toString() +
                    "\nNumber: " + corporateCheckupBinding.etPhone.getText().toString() +
                    "\nEmail: " + corporateCheckupBinding.etEmail.getText().toString() +
                    "\nOrganization: " + corporateCheckupBinding.etOrganizationName.getText().toString() +
                    "\nAddress: " + corporateCheckupBinding.tvAddress.getText().toString() +
                    "\nEmployee: " + corporateCheckupBinding.tvNumberOfEmployee.getText().toString() ;

            // The sender credentials come from system properties, with defaults when they are
            // unset. send returns at once, and the result arrives in one of the two callbacks
            // below.
            BackgroundMail.newBuilder(context)
                    .withUsername(System.getProperty("meditor.mail.username", "noreply@clinic-app.example"))
                    .withPassword(System.getProperty("meditor.mail.password", ""))
                    .withMailTo("requests@clinic-app.example")
                    .withType("text/plain")
                    .withSubject("New Checkup Request")
                    .withBody(body)
                    .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                        @Override
                        public void onSuccess() {
                            Utils.dismissProgress();
                            Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                            // The screen closes only after a successful send.
                            finish();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure the form keeps its values, so the user can press submit
                            // again.
                            Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                            Utils.dismissProgress();
                        }
                    })
                    .send();
        }
    }

}
