/*
 * Collects a short home-diagnostic request with name, phone, email and address and emails it in
 * the background. There is no prefill and no date. onCreateView wires the call and submit buttons.
 * checkAndSubmit enforces required fields, a phone shape and an email pattern, then sends. Success
 * finishes the host activity after a toast, and failure only shows a toast.
 */
package com.jalsarix.health.meditor.Fragment;

import android.content.Context;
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
import com.jalsarix.health.meditor.R;
import com.jalsarix.health.meditor.Utils.Utils;
import com.jalsarix.health.meditor.databinding.FragmentFullHomeDiagonasticRequestBinding;

public class HomeFullDiagonasticRequest extends Fragment {

    FragmentFullHomeDiagonasticRequestBinding binding;
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_home_diagonastic_request, container, false);
        context = getContext();

        clickHandler();

        return binding.getRoot();
    }


    private void clickHandler() {
        binding.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses ACTION_DIAL, which only prefills the dialer, so no call permission is
                // involved.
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
     * The checks are ordered from required fields to phone to email, and the first one that fails
     * toasts and stops the submit.
     */
    private void checkAndSubmit() {

        // All four fields are required here, email included.
        if (binding.etPersonName.getText().toString().isEmpty() ||
                binding.etPhone.getText().toString().isEmpty() ||
                binding.etEmail.getText().toString().isEmpty() ||
                binding.tvAddress.getText().toString().isEmpty()) {

            Toast.makeText(context, "Insert all field value", Toast.LENGTH_SHORT).show();
            return;
        }



        // The phone must be exactly 11 characters and begin with "01". "01" plus nine more
        // characters passes; a 10-character value fails on length. Only length and prefix are
        // checked, not that every character is a digit.
        if (binding.etPhone.getText().toString().length()!=11 || !binding.etPhone.getText().toString().startsWith("01")) {
            Toast.makeText(context, "Enter a valid phone number", Toast.LENGTH_SHORT).show();
            return;
        }


        // Runs only after the required-field check, so the email reaching it is non-empty and must
        // match the pattern.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString()).matches()) {
            Toast.makeText(context, "Enter a valid Email address", Toast.LENGTH_SHORT).show();
            return;
        }

        // send the request by mail

        Utils.showProgress(context, "Please wait...");

        // Carries just four labelled lines after the type line, because this form has no date or
        // test fields.
        String content = "" +
                "Type: Home Diagnostic Request\n"+
                "Name: " + binding.etPersonName.getText().toString() + "\n" +
                "Number: " + binding.etPhone.getText().toString() + "\n" +
                "Email: " + binding.etEmail.getText().toString() + "\n" +
                "Address: " + binding.tvAddress.getText().toString();

        // This form uses a different recipient and subject from the other two request forms.
        BackgroundMail.newBuilder(context)
                .withUsername(System.getProperty("meditor.mail.username", "noreply@mailer.example"))
                .withPassword(System.getProperty("meditor.mail.password", ""))
                .withMailTo("requests@office.example")
                .withType("text/plain")
                .withSubject("New Checkup Request")
                .withBody(content)
                .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                    @Override
                    public void onSuccess() {

                        // No confirmation dialog here. The progress indicator closes, a toast is
                        // shown and the host activity finishes straight away.
                        Utils.dismissProgress();
                        Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Leaves the form filled so the user can retry.
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                        Utils.dismissProgress();
                    }
                })
                .send();

    }

}
