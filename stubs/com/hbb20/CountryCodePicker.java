// Stand-in for the CountryCodePicker library's com.hbb20.CountryCodePicker, written for this
// project: the library can't be had here. A Spinner over a short list of countries, Bangladesh
// (880) first and selected by default; each item shows "+code", or "NAME +code" while the name
// code is shown.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    private static final String[] NAME_CODES = {"BD", "IN", "PK", "NP", "LK", "MY", "SG", "AE", "SA", "GB", "US"};
    private static final String[] PHONE_CODES = {"880", "91", "92", "977", "94", "60", "65", "971", "966", "44", "1"};

    private boolean showNameCode = true;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItems();
    }

    public void showNameCode(boolean showNameCode) {
        this.showNameCode = showNameCode;
        int position = getSelectedItemPosition();
        setItems();
        setSelection(position);
    }

    /** The selected country's calling code without "+", e.g. "880". */
    public String getSelectedCountryCode() {
        return PHONE_CODES[getSelectedItemPosition()];
    }

    private void setItems() {
        String[] items = new String[PHONE_CODES.length];
        for (int i = 0; i < PHONE_CODES.length; i++) {
            items[i] = (showNameCode ? NAME_CODES[i] + " " : "") + "+" + PHONE_CODES[i];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
