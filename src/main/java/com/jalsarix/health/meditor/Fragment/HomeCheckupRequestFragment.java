/*
 * Collects a home-checkup booking and emails it in the background. It prefills contact fields from
 * the stored patient record and lets the user pick a date and time through two chained dialogs
 * that share one Calendar. onCreateView inflates the binding, wires the listeners and then
 * prefills. checkAndSubmit validates the form and builds a plain-text body. A successful send
 * shows a confirmation that returns to MainActivity; a failed send shows a short toast.
 */
package com.jalsarix.health.meditor.Fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import com.jalsarix.health.meditor.databinding.FragmentHomeCheckupRequestBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HomeCheckupRequestFragment extends Fragment {

    /**
     * Set in onCreateView and used by every other method to reach the views, so none of them may
     * run before onCreateView.
     */
    FragmentHomeCheckupRequestBinding binding;
    Context context;
    String packageType;
    /**
     * Shared by pickDate and pickTime: the date dialog writes year, month and day, and the time
     * dialog writes hour and minute into the same instance. Because it is kept, reopening the
     * picker starts from the last chosen value instead of today.
     */
    private Calendar calendar;
    private String dateOfBirth;
    ModelPatientDetails patientDetails;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_checkup_request, container, false);
        context = getContext();
        calendar = Calendar.getInstance();

        clickHandler();

        // Reads the patient saved under "USER_FILE". When nothing is stored it returns null,
        // updateView is skipped and every field stays empty for manual entry.
        patientDetails = Utils.getOfflineSingle(context, "USER_FILE");
        if (patientDetails != null) {
            updateView();
        }

        return binding.getRoot();
    }

    /**
     * Copies only name, phone, email and address; date/time and package are not prefilled and must
     * still be entered before submit passes validation.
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
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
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

        // Tapping the date/time text starts the two-step pick: date first, then pickTime from
        // inside the date callback.
        binding.tvDateTime.setOnClickListener((view) -> pickDate());
    }

    /**
     * The local Calendar c is the current moment and is used only as the lower bound. The dialog's
     * initial selection comes from the shared calendar field.
     */
    private void pickDate() {
        Calendar c = Calendar.getInstance();
        // Writes the chosen day into the shared calendar and then opens the time dialog at once.
        // The field gets its final formatted text only in pickTime's callback, so cancelling the
        // time dialog leaves the formatted value unset.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DATE, dayOfMonth);

            binding.tvDateTime.setText(dateOfBirth);

            pickTime();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The minimum is the current instant, so the earliest selectable day is today. The time
        // dialog has no such bound.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    private void pickTime() {
        // Completes the shared calendar with hour and minute, keeping the day chosen in pickDate.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);

            // The pattern gives a 12-hour time and then the day, for example hour 14 and minute 5
            // become "02:05 PM" followed by day-month-year. The one-argument constructor uses the
            // device's default locale for the month name and AM/PM marker.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a dd-MMM-yyyy");
            binding.tvDateTime.setText(simpleDateFormat.format(calendar.getTimeInMillis()));

        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        // The last argument false selects a 12-hour clock in the dialog, matching the "hh ... a"
        // display format.
        timePickerDialog.show();
    }

    /**
     * Checks run in order, and the first failing check shows a toast and returns before any
     * progress indicator or mail is started.
     */
    private void checkAndSubmit() {

        // Name, phone, date/time, package and address are required; email is left out here and
        // handled separately below.
        if (binding.etPersonName.getText().toString().isEmpty() ||
                binding.etPhone.getText().toString().isEmpty() ||
                binding.tvDateTime.getText().toString().isEmpty() ||
                binding.testNames.getText().toString().isEmpty() ||
                binding.tvAddress.getText().toString().isEmpty()) {

            Toast.makeText(context, "Insert all field value", Toast.LENGTH_SHORT).show();
            return;
        }

        // Email is optional: the check fails only when the text is non-empty and does not match.
        // An empty email gives matches false and isEmpty true, so it passes, while "abc" is
        // non-empty and non-matching, so it is rejected.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString()).matches() && !binding.etEmail.getText().toString().isEmpty()) {
            Toast.makeText(context, "Enter a valid Email address", Toast.LENGTH_SHORT).show();
            return;
        }

        // send the request by mail

        Utils.showProgress(context, "Please wait...");

        // One "Label: value" pair per line joined by newlines, with no newline after the address.
        // The email line is sent even when it is blank.
        String content = "" +
                "Package: " + binding.testNames.getText().toString() + "\n" +
                "Name: " + binding.etPersonName.getText().toString() + "\n" +
                "Number: " + binding.etPhone.getText().toString() + "\n" +
                "Email: " + binding.etEmail.getText().toString() + "\n" +
                "Date and Time: " + binding.tvDateTime.getText().toString() + "\n" +
                "Address: " + binding.tvAddress.getText().toString();

        // Sending is asynchronous. The progress indicator started just above must be dismissed in
        // both callbacks, because neither this method nor send does it.
        BackgroundMail.newBuilder(context)
                .withUsername(System.getProperty("meditor.mail.username", "noreply@mailer.example"))
                .withPassword(System.getProperty("meditor.mail.password", ""))
                .withMailTo("bookings@clinic.example")
                .withType("text/plain")
                .withSubject("Home Diagnostic booking Request")
                .withBody(content)
                .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                    @Override
                    public void onSuccess() {

                        // Closes the progress indicator before the confirmation dialog so the two
                        // do not overlap.
                        Utils.dismissProgress();

                        new AlertDialog.Builder(context)
                                .setTitle("Booking Successful")
                                .setMessage("Your request for Home Diagnostic service has been submitted successfully. One of our representatives will contact with you shortly.")
                                .setCancelable(true)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int i) {

                                        di.dismiss();
                                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity
                                        // instance come to the front, with the activities above it
                                        // cleared. The host activity is then finished so Back does
                                        // not return to the submitted form.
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
                        // The exception is not shown to the user. The form keeps its values, so
                        // tapping submit again resends the same request.
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                        Utils.dismissProgress();
                    }
                })
                .send();

    }

}
