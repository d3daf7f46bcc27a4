/*
 * Shows the neighbor discovery screen in the language chosen in Parametros, with an up arrow back
 * to MikroWinboxProMD. The search itself is delegated to DiscoverImple, which is started on every
 * resume and stopped on every pause.
 */
package com.telvedex.mikrowinbox.pro;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;

import com.telvedex.mikrowinbox.pro.utils.DiscoverImple;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.Locale;

public class Discover extends AppCompatActivity {

	public DiscoverImple d;

	private Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res=this.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf =res.getConfiguration(); 
		// The locale is applied to the resources before setContentView so the layout inflates with
		// strings in that language.
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		// setLayoutDirection exists only from API 17.
		if (Build.VERSION.SDK_INT > 16) {
				conf.setLayoutDirection(conf.locale);
		}
		res.updateConfiguration(conf,dm);
		setContentView(R.layout.activity_discover);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);


		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_neighbors));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

 				Intent i  = new Intent(Discover.this, MikroWinboxProMD.class);
				// If MikroWinboxProMD is already in the task, the activities above it are finished
				// rather than stacked on.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);


			}
		});
		d = new DiscoverImple(this);
	}
	
	@Override
	public void onPause() {
		d.detenerDiscover();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		d.inicializarBusqueda();
		
	}

}
