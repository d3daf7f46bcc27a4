/*
 * Turns a list of DrawerMenuItem objects into drawer rows. Each row is a single TextView built in
 * code, with the item's icon drawn at its left and its text beside it.
 */
package com.telvedex.mikrowinbox.pro;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the MenuOpcionesMD drawer list: the option icon followed by its text, built in code.
 */
public class DrawerMenuAdapter extends BaseAdapter {

    private Context contexto;
    private List<DrawerMenuItem> items;

    public DrawerMenuAdapter(Context contexto, List<DrawerMenuItem> items) {
        this.contexto = contexto;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only the new view gets padding and gravity; the cast
        // assumes every convertView is a TextView made here.
        TextView fila = (TextView) convertView;
        if (fila == null) {
            fila = new TextView(contexto);
            // 12dp converted to pixels, e.g. 24 px at density 2.0; the cast drops any fraction.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    contexto.getResources().getDisplayMetrics());
            fila.setPadding(pad, pad, pad, pad);
            fila.setCompoundDrawablePadding(pad);
            fila.setGravity(Gravity.CENTER_VERTICAL);
        }
        DrawerMenuItem item = items.get(position);
        fila.setText(item.getText());
        // The icon is set on every bind so a recycled row does not keep the previous icon; 0
        // leaves the other three sides without a drawable.
        fila.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        return fila;
    }
}
