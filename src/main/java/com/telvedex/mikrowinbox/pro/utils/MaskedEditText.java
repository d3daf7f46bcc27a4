package com.telvedex.mikrowinbox.pro.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for a MAC address with the mask ##:##:##:##:##:##: only hex digits are kept (at most
 * 12) and a ':' is put between each pair, so getText() gives the MAC with its separators.
 */
public class MaskedEditText extends EditText {

    private boolean formateando = false;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formateando) {
                    return;
                }
                String hex = s.toString().replaceAll("[^0-9A-Fa-f]", "");
                if (hex.length() > 12) {
                    hex = hex.substring(0, 12);
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < hex.length(); i++) {
                    // The ':' goes before the next pair, never at the end, so Backspace is not
                    // blocked by a separator that comes back.
                    if (i > 0 && i % 2 == 0) {
                        sb.append(':');
                    }
                    sb.append(hex.charAt(i));
                }
                if (!sb.toString().equals(s.toString())) {
                    formateando = true;
                    s.replace(0, s.length(), sb);
                    formateando = false;
                }
            }
        });
    }
}
