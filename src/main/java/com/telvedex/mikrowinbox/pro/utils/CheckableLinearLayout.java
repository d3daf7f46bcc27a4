/*
 * A list-row container that mirrors the checked state of a CheckedTextView among its direct
 * children and repaints the row when that state is set. onFinishInflate picks the CheckedTextView
 * once the XML children exist, and isChecked, toggle and the drawable state all read through it.
 * setChecked also recolors every TextView nested one level inside direct LinearLayout children and
 * keeps the shared counter Parametros.checked in step with the rows that become checked or
 * unchecked. Colors and the counter change only through setChecked, not through toggle.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state while checked, so background selectors with state_checked
     * react to this row.
     */
    private final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * Null until inflation finds a CheckedTextView, and stays null if none is a direct child;
     * every method here guards against that.
     */
    private CheckedTextView _checkbox;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only direct children are scanned and the loop does not stop at a match, so with two
        // CheckedTextViews the last one wins.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (v instanceof CheckedTextView) {
                _checkbox = (CheckedTextView) v;
            }

        }
    }


    @Override
    public boolean isChecked() {
        // A row with no CheckedTextView always reports unchecked.
        return _checkbox != null ? _checkbox.isChecked() : false;
    }

    @Override
    public void setChecked(boolean checked) {

        // Read before the CheckedTextView is updated below, so antes holds the previous state that
        // the counter logic compares against.
        boolean antes = isChecked();
        if (_checkbox != null) {
            _checkbox.setChecked(checked);
        }


		        /*
		         * Esto lo afecta toda la lista LinearLayout.
		         */
        int colorTexto = 0;
        // Parametros.checked moves by one only when the state changes, as the list calls this
        // again with each row's unchanged state when it lays out or rebinds rows.
        if (checked == true) {
            // Checked rows get the lista_selected background on each direct LinearLayout child and
            // on each TextView inside it, with red text; views nested deeper are not reached.
            int childCount = getChildCount();
            if (!antes) Parametros.checked++;
            for (int i = 0; i < childCount; ++i) {
                View v = getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;
                    l.setBackgroundColor(getResources().getColor(R.color.lista_selected));

                    int hijosText = l.getChildCount();

                    for (int j = 0; j < hijosText; j++) {
                        View vT = l.getChildAt(j);
                        if (vT instanceof TextView) {

                            TextView nameTV = (TextView) vT;

                            nameTV.setTextColor(getResources().getColor(R.color.rojo));
                            nameTV.setBackgroundColor(getResources().getColor(R.color.lista_selected));
                        }
                    }
                }
            }

        } else {
            if (antes) Parametros.checked--;
            int childCount = getChildCount();
            // Default text color for an unchecked row, kept unless a status TextView below
            // overrides it.
            colorTexto = getResources().getColor(R.color.text_tab_selected);
            for (int i = 0; i < childCount; ++i) {
                View v = getChildAt(i);

                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;
                    int hijosText = l.getChildCount();

                    for (int j = 0; j < hijosText; j++) {
                        View vT = l.getChildAt(j);
                        if (vT instanceof TextView) {

                            TextView nameTV = (TextView) vT;
                            // Only these status views choose the color, and the last matching one
                            // scanned wins. Its text is tested for X before I, so a status "IX"
                            // gives gris and "I" alone gives rojo; text with neither keeps
                            // text_tab_selected.
                            if (nameTV.getId() == R.id.estatus || nameTV.getId() == R.id.estatusL2 || nameTV.getId() == R.id.estatusL3 || nameTV.getId() == R.id.estatusL31 || nameTV.getId() == R.id.estatusL5 || nameTV.getId() == R.id.estatusL51 || nameTV.getId() == R.id.estatusL9 || nameTV.getId() == R.id.estatusL6 || nameTV.getId() == R.id.estatusL61 || nameTV.getId() == R.id.estatusL71 || nameTV.getId() == R.id.estatusL41 || nameTV.getId() == R.id.estatusL7 || nameTV.getId() == R.id.estatusL8 || nameTV.getId() == R.id.estatusL10 || nameTV.getId() == R.id.estatusL101 || nameTV.getId() == R.id.estatusL11 || nameTV.getId() == R.id.estatusL12 || nameTV.getId() == R.id.estatusL121) {
                                String texto = String.valueOf(nameTV.getText().toString());
                                if (texto != null)
                                    if (texto.toString().contains("X")) {
                                        colorTexto = getResources().getColor(R.color.gris);

                                    } else if (texto.toString().contains("I")) {
                                        colorTexto = getResources().getColor(R.color.rojo);
                                    }
                            }
                        }

                    }
                }

            }
            // A second pass is needed because the color is known only after every status view was
            // scanned; every TextView in the row, status or not, then gets that one color on the
            // fondo background.
            for (int i = 0; i < childCount; ++i) {
                View v = getChildAt(i);

                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;
                    l.setBackgroundColor(getResources().getColor(R.color.fondo));
                    int hijosText = l.getChildCount();

                    for (int j = 0; j < hijosText; j++) {
                        View vT = l.getChildAt(j);
                        if (vT instanceof TextView) {

                            TextView nameTV = (TextView) vT;

                            nameTV.setTextColor(colorTexto);
                            nameTV.setBackgroundColor(getResources().getColor(R.color.fondo));
                        }
                    }
                }
            }
        }
        // Rebuilds the drawable state through onCreateDrawableState so the checked flag reaches
        // selectors, then redraws.
        refreshDrawableState();
        invalidate();
    }

    @Override
    public void toggle() {
        // Flips only the inner CheckedTextView; row colors, the drawable state and
        // Parametros.checked stay as they were until setChecked runs.
        if (_checkbox != null) {
            _checkbox.toggle();
        }

    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
