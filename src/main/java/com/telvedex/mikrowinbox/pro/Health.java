/*
 * Shows a router's health readings (active fan, voltage, board and CPU temperature, fan speed) and
 * lets the user change its use-fan and fan-mode settings. onCreate applies the saved language,
 * builds the views and spinners, and shows a non-cancelable progress dialog. It then runs
 * "/system/health/print" on a worker thread over the shared connection from Parametros and fills
 * the text views back on the UI thread. The Apply button builds a set command that
 * ejecutarComandoAdd runs the same way, reusing the same dialog and reporting errors through msj.
 * Cancel, the back key and home all return to MenuOpcionesNuevo.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * The annotation covers the API 17 layout-direction call, which is also guarded at runtime by the
 * SDK check in onCreate.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Health extends Activity implements OnClickListener{

	Bundle bundle;
	Button btnApply, btnCancel;
	TextView nombreModulo=null;
	TextView logoOpcion=null;
	/**
	 * One dialog is shared by the initial query and by apply, and every worker path dismisses it
	 * on both success and failure.
	 */
	private ProgressDialog dialog; 
	/**
	 * Taken from Parametros in onCreate, so it must be open before this activity starts any
	 * command.
	 */
	ApiConnection conn;
	TextView txtActiveFan=null, txtVoltage=null, txtTemperature=null,
			txtCPUTemperature=null, txtFanSpeed=null;
	Spinner cmbUseFan=null, cmbFanMode=null;
	/**
	 * Written on the main thread and read by the worker thread that ejecutarComandoAdd starts.
	 */
	String comando="";
	Activity contexto;
	/**
	 * Receives the result of the apply command; the query in onCreate uses a local variable of the
	 * same name.
	 */
	List<Map<String, String>> rs = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
	     DisplayMetrics dm = res.getDisplayMetrics();
	     Configuration conf = res.getConfiguration();
	     // The code lowercases the saved language code (for example "ES" becomes "es") and sets it
	     // before setContentView, so the layout inflates with that language's resources.
	     conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
	     // setLayoutDirection exists only from API 17, hence the check for greater than 16.
	     if (android.os.Build.VERSION.SDK_INT > 16) {
	         conf.setLayoutDirection(conf.locale);
	     }
	     res.updateConfiguration(conf, dm);
		setContentView(R.layout.health);
		
		bundle=this.getIntent().getExtras();
		
		nombreModulo=(TextView)findViewById(R.id.nombreModulo);//se inicia componente para visualizar le nombre del modulo
	    nombreModulo.setText(Parametros.getOANombreModulo());
	    
	    logoOpcion=(TextView)findViewById(R.id.logoOpcion);//se inicia componente para visualizar el logo de la opcion
	    logoOpcion.setBackground(Parametros.getOALogoOpcion());
	    
	    dialog = new ProgressDialog(this);
		dialog.setMessage("Consult...");
		dialog.setCancelable(false);
		// The dialog is shown before the worker starts, so the screen is blocked until the query
		// either fills the views or fails.
		dialog.show();

		conn = Parametros.getConn();
		
		txtActiveFan = (TextView)findViewById(R.id.txtActiveFan);
		txtVoltage = (TextView)findViewById(R.id.txtVoltage);
		txtTemperature = (TextView)findViewById(R.id.txtTemperature);
		txtCPUTemperature = (TextView)findViewById(R.id.txtCPUTemperature);
		txtFanSpeed = (TextView)findViewById(R.id.txtFanSpeed);
		
		//-------------------------------------------------------------------
		// Obtengo el fan-mode
		//-------------------------------------------------------------------
		List<String> list = new ArrayList<String>();
	    list.add("auto");
	    list.add("manual");
	    
	    cmbFanMode=(Spinner)findViewById(R.id.cmbFanMode); //se inicia el componente para visualizar el modo del ventilador
	    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
	    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    cmbFanMode.setAdapter(dataAdapter);
	    // Index 0 is "auto"; neither spinner is set from the router's values in this code.
	    cmbFanMode.setSelection(0);
		
		//-------------------------------------------------------------------
		// Obtengo el use-fan
		//-------------------------------------------------------------------
		List<String> list2 = new ArrayList<String>();
	    list2.add("auxiliary");
	    list2.add("main");
	    
	    cmbUseFan=(Spinner)findViewById(R.id.cmbUseFan); //se inicia el componente para visualizar el ventilador usado
	    ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list2);
	    dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    cmbUseFan.setAdapter(dataAdapter2);
	    // Index 1 is "main".
	    cmbUseFan.setSelection(1);
		
		btnApply = (Button)findViewById(R.id.btnApplyHealth);//se inicia el boton de aplicar
		btnCancel= (Button)findViewById(R.id.btnCancelHealth);
		
		btnApply.setOnClickListener(this);//activamos el evento para cuando sea escuche el evento clic
		btnCancel.setOnClickListener(this);
		
		// The query runs on a background thread while the non-cancelable dialog is showing, and
		// the views are updated back on the main thread.
		new Thread (new Runnable() {
		    public void run() {
		    	try {
		    		// execute blocks on the network, so it runs here and not on the main thread.
		    		final List<Map<String, String>> rs = conn.execute("/system/health/print");
		    		runOnUiThread (new Runnable() {
		    		    public void run() {
		    		
		    		// Each row overwrites the same views, so the last row wins and an empty result
		    		// leaves them unchanged. A missing key gives an empty field, while voltage
		    		// "24.1" shows as "24.1 V".
		    		for(Map<String, String> r : rs){
		    			txtActiveFan.setText(r.get("active-fan")==null?"" : r.get("active-fan").toString().trim());
		    			txtVoltage.setText(r.get("voltage")==null?"" : r.get("voltage").toString().trim()+" V");
		    			txtTemperature.setText(r.get("temperature")==null?"" : r.get("temperature").toString().trim()+" ºC");
		    			txtCPUTemperature.setText(r.get("cpu-temperature")==null?"" : r.get("cpu-temperature").toString().trim()+" ºC");
		    			txtFanSpeed.setText(r.get("fan1-speed")==null?"" : r.get("fan1-speed").toString().trim()+" RPM");
		    		}
		    		dialog.dismiss();
		    		    }
		    		});
				} catch (final MikrotikApiException e) {
					runOnUiThread (new Runnable() {
					    public void run() {
					dialog.dismiss();
					msj(e.getMessage().toString());
					    }
					});
				}
		    }
		    }).start();
		
		contexto=this;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.btnApplyHealth) {
			// Choosing "main" and "auto" builds "/system/health/set use-fan=main fan-mode=auto".
			comando="/system/health/set use-fan="+cmbUseFan.getSelectedItem().toString().trim()+" fan-mode="+
			cmbFanMode.getSelectedItem().toString().trim();
			ejecutarComandoAdd(comando);
        }else{
			Intent i= new Intent(this, MenuOpcionesNuevo.class);  
			// CLEAR_TOP brings back an existing menu instance and finishes the activities above
			// it, including this one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			startActivity(i);
        }
		
	}
	
	public void ejecutarComandoAdd(String cmd){
		// Stores the command in the field that the worker reads after start().
		comando=cmd;
		dialog.setMessage("Applying...");
		dialog.show();
		new Thread (new Runnable() {
		    public void run() {
		    	try {
		    			rs = conn.execute(comando);
		    			runOnUiThread (new Runnable() {
		    			    public void run() {
		        		dialog.dismiss();
				// The toast appears only after execute returns without an exception.
				Toast.makeText(Health.this, "Successful", Toast.LENGTH_LONG).show();
		    			    }
		    			});
				} catch (final MikrotikApiException e) {
					runOnUiThread (new Runnable() {
					    public void run() {
					dialog.dismiss();
					msj(e.getMessage().toString());
					    }
					});
				}
		    }
		    }).start();
	}
	
	/**
	 * Back opens the menu instead of the default finish, and returning true consumes the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	Intent i= new Intent(this, MenuOpcionesNuevo.class);  
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
			startActivity(i);
	        return true;
	    }
	    else
	    {
	        return super.onKeyDown(keyCode, event);
	    }
	}
	
	/**
	 * Builds the error alert shown by both workers on the UI thread; the empty OK listener just
	 * lets the dialog close.
	 */
	public void msj(String mensaje){
		// Show Alert 
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_error_red_36dp).setTitle("Error").setMessage(mensaje)
                .setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
	}
	
	/**
	 * The View parameter lets this be bound as a click handler; it goes to the menu the same way
	 * as Cancel.
	 */
	public void home(View btn){
		Intent i= new Intent(this, MenuOpcionesNuevo.class);  
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		startActivity(i);
	}
}
