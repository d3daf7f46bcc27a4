/*
 * Edits the app's language, charset and text size, which are kept in the Config table of the
 * DBHosts database and mirrored in Parametros. onCreate applies the current locale, reads Config,
 * preselects both spinners and fills the charset and text-size fields. Each spinner's selection
 * listener is installed only on the user's first touch, so selections set during setup fire no
 * listener. Choosing a language also proposes a matching charset. Saving validates the charset,
 * writes all three settings to Parametros and Config, applies the new locale and recreates the
 * activity, which reads the values back.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@TargetApi(17)
public class Settings extends AppCompatActivity{
	Spinner cmbLanguage;
	Spinner cmbCharacter;
	EditText txtCharacter;
	EditText txtTextSize;
	Button btnSaveSettings;
	private Toolbar mToolbar;
	SQLiteDatabase db;
	DBHosts hosts;
	/**
	 * One-shot flags, cleared once the language or charset listener is installed. While permitir2
	 * is true, the language listener writes txtCharacter itself; after that, the charset listener
	 * does it.
	 */
	boolean permitir = true,permitir2 = true;

	/**
	 * Positions in these lists are used directly: posisionLenguaje indexes listLanguage, and the
	 * language listener picks charset indexes 1, 5 and 23.
	 */
	List<String> listLanguage,listcmbCharacter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.content.res.Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		if(Build.VERSION.SDK_INT > 16) 
			conf.setLayoutDirection(conf.locale);
		res.updateConfiguration(conf, dm);
		
		setContentView(R.layout.settings);
		//Inicializa toolbar
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getResources().getString(R.string.action_settings)+" "+getResources().getString(R.string.app_name));
		// The toolbar's up arrow goes to MikroWinboxProMD, the same as the back key.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(Settings.this, MikroWinboxProMD.class);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}

		});

		String language_code_db = "";
		String charset = "";
		int textSize = 11;
		hosts = new DBHosts(getApplicationContext(), "DBHosts", null, 11);
		db = hosts.getWritableDatabase();
		if (db != null) {         
			// Columns are read by index: 0 is the language code, 1 the charset and 3 the text
			// size. With several rows the last one wins; with none, the defaults "", "" and 11
			// stay.
			Cursor cursor = db.rawQuery(" SELECT * FROM Config" , null);
			if (cursor.moveToFirst()) {
				do {
					language_code_db = cursor.getString(0);
					charset = cursor.getString(1);
					textSize = cursor.getInt(3);
				} while(cursor.moveToNext());
			}
			cursor.close();
			db.close();
		}

		listLanguage = new ArrayList<String>();
		listLanguage.add("Bahasa Indonesia");
		listLanguage.add("English");
		listLanguage.add("Portugu\u00eas");
		listLanguage.add("P\u0443\u0441\u0441\u043a\u0438\u0439");
		listLanguage.add("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
		listLanguage.add("\u0939\u093f\u0928\u094d\u0926\u0940");
		listLanguage.add("Espa\u00f1ol");
		cmbLanguage = (Spinner)findViewById(R.id.cmbLanguage);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,listLanguage);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cmbLanguage.setAdapter(dataAdapter);
		// Returning false lets the spinner still handle the touch and open its dropdown; only
		// ACTION_UP installs the listener.
		cmbLanguage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction()) {
					agregarListenerLanguage();
				}
				return false;
			}
		});
		// The stored code maps to a list position, so "pt" gives 2; an empty or unknown code stays
		// at 1, English.
		int posisionLenguaje = 1;
		if(language_code_db.equals("in")) posisionLenguaje = 0;
		else if(language_code_db.equals("pt")) posisionLenguaje = 2;
		else if(language_code_db.equals("ru")) posisionLenguaje = 3;
		else if(language_code_db.equals("ar")) posisionLenguaje = 4;
		else if(language_code_db.equals("hi")) posisionLenguaje = 5;
		else if(language_code_db.equals("es")) posisionLenguaje = 6;
		cmbLanguage.setSelection(posisionLenguaje);

		listcmbCharacter = new ArrayList<String>();
		listcmbCharacter.add("UTF-8");
		listcmbCharacter.add("ISO-8859-1");
		listcmbCharacter.add("ISO-8859-2");
		listcmbCharacter.add("ISO-8859-3");
		listcmbCharacter.add("ISO-8859-4");
		listcmbCharacter.add("ISO-8859-5");
		listcmbCharacter.add("ISO-8859-6");
		listcmbCharacter.add("ISO-8859-7");
		listcmbCharacter.add("ISO-8859-8");
		listcmbCharacter.add("ISO-8859-9");
		listcmbCharacter.add("ISO-8859-10");
		listcmbCharacter.add("ISO-8859-11");
		listcmbCharacter.add("ISO-8859-12");
		listcmbCharacter.add("ISO-8859-13");
		listcmbCharacter.add("ISO-8859-14");
		listcmbCharacter.add("ISO-8859-15");
		listcmbCharacter.add("ISO-8859-16");
		listcmbCharacter.add("windows-1250");
		listcmbCharacter.add("windows-1251");
		listcmbCharacter.add("windows-1252");
		listcmbCharacter.add("windows-1253");
		listcmbCharacter.add("windows-1254");
		listcmbCharacter.add("windows-1255");
		listcmbCharacter.add("windows-1256");
		listcmbCharacter.add("windows-1257");
		listcmbCharacter.add("windows-1258");
		cmbCharacter = (Spinner)findViewById(R.id.cmbCharacter);
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,listcmbCharacter);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cmbCharacter.setAdapter(dataAdapter2);
		txtCharacter = (EditText)findViewById(R.id.txtCharacter);
		txtCharacter.setText(charset);
		cmbCharacter.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (MotionEvent.ACTION_UP == event.getAction()) {
					agregarListenerCharset();
				}
				return false;
			}
		});
		// If the stored charset is not in the list, no selection is made and the spinner stays at
		// index 0, but the text field still shows the stored name.
		for(int i = 0;i < listcmbCharacter.size();i++)
		{
			if(listcmbCharacter.get(i).toString().trim().equals(charset)) cmbCharacter.setSelection(i);
		}
		txtCharacter.setText(charset);
		txtTextSize = (EditText)findViewById(R.id.txtTextSize);
		txtTextSize.setText(String.valueOf(textSize));
		// Parametros gets the stored text size as soon as the screen opens, not only on save.
		Parametros.setTextSize(textSize);
		btnSaveSettings = (Button) findViewById(R.id.btnSaveSettings);
		btnSaveSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				guardarSetting();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, so the toolbar shows no option items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * The match is exact and case-sensitive against the trimmed entries, so "utf-8" returns false
	 * and "UTF-8" returns true.
	 */
	public boolean verificaCharset(String ch)
	{
		boolean valido = false;
		for(int i = 0;i < listcmbCharacter.size();i++)
		{
			if(listcmbCharacter.get(i).toString().trim().equals(ch)) valido = true;
		}
		return valido;
	}

	public void agregarListenerLanguage(){
		if(permitir)
		{
			cmbLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// The language at position 3 maps to index 5 (ISO-8859-5), the one at position
					// 4 to index 23 (windows-1256), Spanish and Portuguese to index 1
					// (ISO-8859-1), and every other language to index 0 (UTF-8).
					int char_nueva_pos = 0;
					String le = cmbLanguage.getSelectedItem().toString().trim();
					if(le.equals("P\u0443\u0441\u0441\u043a\u0438\u0439"))  {
						char_nueva_pos = 5;
						cmbCharacter.setSelection(char_nueva_pos);
					}else if(le.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629"))  {
						char_nueva_pos = 23;
						cmbCharacter.setSelection(char_nueva_pos);
					}else if(le.equals("Espa\u00f1ol") || le.equals("Portugu\u00eas"))  {
						char_nueva_pos = 1;
						cmbCharacter.setSelection(char_nueva_pos);
					}
					else cmbCharacter.setSelection(char_nueva_pos);

					if(permitir2) txtCharacter.setText(cmbCharacter.getSelectedItem().toString().trim());
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			permitir = false;
		}
	}
	public void agregarListenerCharset(){
		if(permitir2)
		{
			cmbCharacter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// This copies every later user pick into the free-text field, which is the
					// value that saving reads.
					txtCharacter.setText(cmbCharacter.getSelectedItem().toString().trim());
				}
				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			permitir2 = false;
		}
	}

	@SuppressLint("NewApi")
	public void guardarSetting(){
		// The database is reopened because onCreate closed it after reading.
		db = hosts.getWritableDatabase();
		String language_code = "en";
		String le = cmbLanguage.getSelectedItem().toString().trim();
		// Maps the displayed name back to the code that posisionLenguaje reads; an unmatched name
		// keeps "en".
		if(le.equals("Bahasa Indonesia")) language_code = "in";
		else if(le.equals("English")) language_code =  "en";
		else if(le.equals("Portugu\u00eas")) language_code = "pt";
		else if(le.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) language_code = "ru";
		else if(le.equals("\u0627\u0644\u0639\u0631\u0628\u064a\u0629")) language_code = "ar";
		else if(le.equals("\u0939\u093f\u0928\u094d\u0926\u0940")) language_code = "hi";
		else if(le.equals("Espa\u00f1ol")) language_code = "es";
		Parametros.setLanguageCode(language_code);
		try {
			// forName serves only as a check and its result is discarded. Its two exceptions both
			// extend IllegalArgumentException, so the catch covers them.
			Charset.forName(txtCharacter.getText().toString().trim());
			Parametros.setCharset(txtCharacter.getText().toString().trim());
		}catch(IllegalArgumentException e) {
			// unsupported or illegal (e.g. empty) charset names fall back to UTF-8
			Toast.makeText(this, getResources().getString(R.string.unsupported_charset), Toast.LENGTH_LONG).show();
			Parametros.setCharset("UTF-8");
			txtCharacter.setText("UTF-8");
		}

		if (db != null) {
			// An empty field or "0" becomes 11; "14" stays 14.
			int textSize = Integer.valueOf(txtTextSize.getText().toString().trim().equals("") ? "11" : txtTextSize.getText().toString().trim().equals("0") ? "11" : txtTextSize.getText().toString().trim());
			Parametros.setTextSize(textSize);
			// No WHERE clause, so every Config row is rewritten. The charset catch runs first, so
			// a rejected name is stored as UTF-8.
			db.execSQL("UPDATE Config SET textsize = "+textSize+", charset = '"+txtCharacter.getText().toString().trim()+"', lenguaje = '"+language_code+"'");
			db.close();
		}

		android.content.res.Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The locale is applied here as well, and recreate() then runs onCreate again, which
		// re-reads Parametros and Config.
		conf.locale = new Locale(language_code.toLowerCase());
		if(Build.VERSION.SDK_INT > 16) 
			conf.setLayoutDirection(conf.locale);
		res.updateConfiguration(conf, dm);
		recreate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false ;
		// Back is consumed and returns to MikroWinboxProMD, reusing it if it is already in the
		// task.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(this, MikroWinboxProMD.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			res = true;
		}else
		{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
}
