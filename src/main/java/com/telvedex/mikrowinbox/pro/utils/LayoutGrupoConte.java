/*
 * A titled group header: it inflates grupoconte into itself and shows the text from its
 * LayoutGrupo XML attribute in txtNameGrupo.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.R;

public class LayoutGrupoConte extends LinearLayout {
	String texto = "";
	public LayoutGrupoConte(Context context) {
		// Built from code, it inflates nothing and has no label.
		super(context);
	}

	public LayoutGrupoConte(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);


		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout vistaCompuesta = (LinearLayout) inflater.inflate(
				R.layout.grupoconte, this, true);

		// Esto tokeniza el Atributo para obtener mis etiquetas.
		TypedArray attributes = context.obtainStyledAttributes(attrs,R.styleable.LayoutGrupo);
		// Index 0 is the first attribute of the LayoutGrupo styleable; the array is recycled right
		// after reading.
		texto=attributes.getString(0);
		attributes.recycle();
		TextView  txtNameGrupo = (TextView) vistaCompuesta.findViewById(R.id.txtNameGrupo);
        txtNameGrupo.setText(texto);

	}
}
