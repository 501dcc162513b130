/*
 * Collects a home-diagnostic request with a list of test names and emails it in the background.
 * onCreateView inflates the layout, wires the call and submit buttons, and then prefills contact
 * fields from the stored patient record. checkAndSubmit validates the fields, shows a progress
 * indicator and builds a plain-text body. Success shows a confirmation dialog that returns to
 * MainActivity; failure shows a toast. No date picker is attached, so the date/time field is
 * filled through the layout itself.
 */
package com.jalsarix.health.meditor.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentHomeDiagonasticRequestBinding;

public class HomeDiagonasticRequest extends Fragment {

    /**
     * Assigned in onCreateView; the helper methods and callbacks all read views through it.
     */
    FragmentHomeDiagonasticRequestBinding binding;
    Context context;
    ModelPatientDetails patientDetails;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_diagonastic_request, container, false);
        context = getContext();

        clickHandler();

        // Loads the patient saved under "USER_FILE"; a null result skips prefilling and leaves the
        // fields blank.
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        if (patientDetails != null) {
            updateView();
        }

        return binding.getRoot();
    }

    /**
     * Fills only the four contact fields; date/time and test names stay empty and are still
     * required by checkAndSubmit.
     */
    private void updateView() {
        binding.etPersonName.setText(patientDetails.getPatientName());
        binding.etPhone.setText(patientDetails.getPatientPhone());
        binding.etEmail.setText(patientDetails.getEmail());
        binding.tvAddress.setText(patientDetails.getAddress());
    }


    private void clickHandler() {
        binding.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialer with the number already entered; the user still has to start
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "01500000000", null));
                startActivity(intent);
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndSubmit();
            }
        });
    }

    /**
     * Each failed check toasts and returns before the progress indicator and mail start.
     */
    private void checkAndSubmit() {

        // etOrganizationName is required here, and its text is sent under the "Test Names" label
        // in the body.
        if (binding.etPersonName.getText().toString().isEmpty() ||
                binding.etPhone.getText().toString().isEmpty() ||
                binding.tvDateTime.getText().toString().isEmpty() ||
                binding.etOrganizationName.getText().toString().isEmpty() ||
                binding.tvAddress.getText().toString().isEmpty()) {

            Toast.makeText(context, "Insert all field value", Toast.LENGTH_SHORT).show();
            return;
        }

        // Unlike HomeCheckupRequestFragment, this has no empty-text exemption. An empty email does
        // not match the pattern, so email is effectively required even though it is not in the
        // list above.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString()).matches()) {
            Toast.makeText(context, "Enter a valid Email address", Toast.LENGTH_SHORT).show();
            return;
        }

        // send the request by mail

        Utils.showProgress(context, "Please wait...");

        // The first line is fixed text that marks the request type; the remaining lines are
        // "Label: value" pairs separated by newlines.
        String content = "" +
                "Type: Home Diagnostic Request\n"+
                "Name: " + binding.etPersonName.getText().toString() + "\n" +
                "Number: " + binding.etPhone.getText().toString() + "\n" +
                "Email: " + binding.etEmail.getText().toString() + "\n" +
                "Date and Time: " + binding.tvDateTime.getText().toString() + "\n" +
                "Test Names: " + binding.etOrganizationName.getText().toString() + "\n" +
                "Address: " + binding.tvAddress.getText().toString();

        // The send runs in the background, and the progress indicator shown before it is closed
        // only by the callbacks below.
        BackgroundMail.newBuilder(context)
                .withUsername(System.getProperty("meditor.mail.username", "noreply@mailer.example"))
                .withPassword(System.getProperty("meditor.mail.password", ""))
                .withMailTo("bookings@clinic.example")
                .withType("text/plain")
                .withSubject("New Home Diagnostic Request")
                .withBody(content)
                .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                    @Override
                    public void onSuccess() {

                        // Dismissed first so the confirmation dialog is not stacked under the
                        // progress indicator.
                        Utils.dismissProgress();

                        new AlertDialog.Builder(context)
                                .setTitle("Booking Successful")
                                .setMessage("Your request for home diagnostic service has been submitted successfully. One of our representative will contact with you shortly.")
                                .setCancelable(true)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int i) {

                                        di.dismiss();
                                        // Brings MainActivity forward, clearing the activities
                                        // above it, and finishes the host activity so the form
                                        // cannot be reached with Back.
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                })
                                .create()
                                .show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure keeps the entered values so the user can resubmit without
                        // retyping.
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                        Utils.dismissProgress();
                    }
                })
                .send();

    }

}
