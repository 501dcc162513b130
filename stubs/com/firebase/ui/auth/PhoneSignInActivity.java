// Phone sign-in screen of the FirebaseUI stand-in (com.firebase.ui.auth.AuthUI), written for this
// project: FirebaseUI's own phone verification can't be had here. Its views are built in code: an
// EditText for the phone number (id PHONE_NUMBER_ID) and a Confirm button (id CONFIRM_ID). A number
// without a leading "+" is taken as a Bangladeshi number (+880, a leading 0 dropped), as the app's
// login screen does. Confirming makes the number FirebaseAuth's current user and finishes with
// RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

public class PhoneSignInActivity extends Activity {

    public static final int PHONE_NUMBER_ID = 1;
    public static final int CONFIRM_ID = 2;

    private static final String DEFAULT_COUNTRY_CODE = "880";

    private EditText etPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Verify your phone number");

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        etPhoneNumber = new EditText(this);
        etPhoneNumber.setId(PHONE_NUMBER_ID);
        etPhoneNumber.setHint("Phone number");
        etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(etPhoneNumber, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnConfirm = new Button(this);
        btnConfirm.setId(CONFIRM_ID);
        btnConfirm.setText("Confirm");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        layout.addView(btnConfirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    private void confirm() {
        String number = etPhoneNumber.getText().toString().replace(" ", "").replace("-", "");
        if (number.isEmpty()) {
            etPhoneNumber.setError("Enter your phone number");
            return;
        }
        if (!number.startsWith("+")) {
            if (number.startsWith("0")) {
                number = number.substring(1);
            }
            number = "+" + DEFAULT_COUNTRY_CODE + number;
        }
        FirebaseAuth.getInstance().signInWithPhoneNumber(number);
        setResult(RESULT_OK);
        finish();
    }
}
