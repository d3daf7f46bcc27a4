/*
 * Runs RouterOS /tool/ping-speed against a host through the shared API connection and shows the
 * current and average speed in Mbps. onCreate applies the stored language and wires the views;
 * Start validates the host, locks the host field and calls hacerPingSpeed, which starts the
 * command and keeps its tag for pararPingSpeed. Each reply goes through actuSpeed, which converts
 * both values and writes them on the UI thread. The Stop button's enabled state marks a running
 * test, and onClick, onStart, onStop and onKeyDown all check it before cancelling.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PingSpeed extends Activity implements View.OnClickListener{

	TextView nombreModulo=null;
	TextView logoOpcion=null;
	
	Button btnStart;
	Button btnStop;
	EditText txtHost;
	EditText txtInterval;
	
	TextView txtCurrent;
	TextView txtAverage;
	
	
	ApiConnection con;
	/**
	 * Tag of the running ping-speed command, used by pararPingSpeed to cancel it.
	 */
	String tag="";
	/**
	 * Latest current and average values from the router, held in fields so the UI Runnable posted
	 * by actuSpeed can read them.
	 */
	String cu="";
	String av="";

	
	List<Map<String, String>> rs = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		Resources res = getResources();
	    DisplayMetrics dm = res.getDisplayMetrics();
	    Configuration conf = res.getConfiguration();
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
	    conf.setLayoutDirection(conf.locale);}
	    res.updateConfiguration(conf, dm);
		
		setContentView(R.layout.pingspeed);
		
		nombreModulo = (TextView)findViewById(R.id.nombreModulo); 
		nombreModulo.setText(Parametros.getOANombreModulo());
		
		logoOpcion = (TextView)findViewById(R.id.logoOpcion); 
		logoOpcion.setBackground(Parametros.getOALogoOpcion());
		
		con = Parametros.getConn();

		txtHost = (EditText)findViewById(R.id.txtHost);
		txtInterval = (EditText)findViewById(R.id.txtInterval);
		txtCurrent = (TextView)findViewById(R.id.txtCurrent);
		txtAverage = (TextView)findViewById(R.id.txtAverage);
		btnStart = (Button)findViewById(R.id.btnStartPing);
		btnStop = (Button)findViewById(R.id.btnStopPing);
		btnStop.setEnabled(false);
		
		btnStart.setOnClickListener(this);
		btnStop.setOnClickListener(this);
		
	}

	/**
	 * Called from the listener thread; if a newer reply overwrites cu and av before the posted
	 * Runnable runs, the newer values are the ones shown.
	 */
	public void actuSpeed(String current, String average){
		cu = current;
		av = average;
		runOnUiThread(new Runnable() {
            public void run() {
         
	    // Divides by 1048576 and rounds to two places, e.g. current "5242880" gives 5.0 and the
	    // text "5.0 Mbps".
	    txtCurrent.setText(round((Double.valueOf(cu)/Double.valueOf(1048576)),2)+" "+"Mbps");
	    txtAverage.setText(round((Double.valueOf(av)/Double.valueOf(1048576)),2)+" "+"Mbps");
	    
            }
		});
	}
		
		public void hacerPingSpeed() {
			try {
				String comando = "/tool/ping-speed address=\""+txtHost.getText()+"\" "+
						             (txtInterval.getText().toString().trim().equals("")?"":("interval="+txtInterval.getText().toString().trim()));
				           tag = con.execute(comando, new ResultListener() {
					 @Override
				      public void receive(Map<String,String> result) {
						        // Both values are read as strings under the keys current and
						        // average and handed to actuSpeed for conversion.
						        actuSpeed(result.get("current").toString(), result.get("average").toString());
						      }
				      @Override
					public void error(MikrotikApiException ex) {
						    System.out.println("An error occurred: " + ex.getMessage());
						      }
				      @Override
					public void completed() {
						    System.out.println("Asynchronous command has finished");
						    }
					});
			}  catch (MikrotikApiException e) {
			    System.err.println("***");
			    e.printStackTrace();
			    btnStop.setEnabled(false);
			    btnStart.setEnabled(true);
			    txtHost.setEnabled(true);
			   }
			}

		    public void pararPingSpeed() {
			   try {
				   con.cancel(tag);
			   } catch (MikrotikApiException e) {
				   e.printStackTrace();
			   }
			}

		 /**
		  * The host field is locked while a test runs and unlocked on stop, so the shown host
		  * matches the running command.
		  */
		 @Override
		 public void onClick(View v) {
			 if (v.getId()==R.id.btnStartPing){
				 if (btnStart.isEnabled()){
					 if(validarCampos()){
						 btnStop.setEnabled(true);
						 btnStart.setEnabled(false);
						 txtHost.setEnabled(false);
						 hacerPingSpeed();
					 }
				 }	
			 } else if (v.getId()==R.id.btnStopPing){
					 if (btnStop.isEnabled()) {
						 btnStop.setEnabled(false);
						 btnStart.setEnabled(true);
						 txtHost.setEnabled(true);
						 pararPingSpeed();
					 }
			 }
		}
		
		/**
		 * Stop is disabled right after onCreate, so this only cancels a test still running from an
		 * earlier visit to the screen.
		 */
		@Override
	    public void onStart() {
	    if (btnStop.isEnabled()){
			btnStop.setEnabled(false);
			btnStart.setEnabled(true);
		    txtHost.setEnabled(true);
			pararPingSpeed();
		}
	    super.onStart();
	    }

	    /**
	     * Cancels a running test when the screen is no longer visible, so replies stop updating
	     * hidden views.
	     */
	    @Override
	    public void onStop() {
	    if (btnStop.isEnabled()){
			btnStop.setEnabled(false);
			btnStart.setEnabled(true);
		    txtHost.setEnabled(true);
			pararPingSpeed();
		}
	    super.onStop();
	    }
	    
	    /**
	     * Only the host is checked here; a blank host shows a short toast and blocks the start.
	     */
	    public boolean validarCampos(){
	    	boolean valido=true;
	    	String msj="";
	    		
	    	if (txtHost.getText().toString().trim().equals("")){
	    		valido=false;
	    		msj= "invalid host/ip";}
	       	
	    	if (!valido){
	    		Toast.makeText(PingSpeed.this, msj, Toast.LENGTH_SHORT).show();
	    	}
	    	return valido;
	    }
	    
	    /**
	     * Scales by 10^places, rounds to the nearest whole number with Math.round and scales back,
	     * e.g. 3.14159 with 2 places gives 314.159, then 314, then 3.14.
	     */
	    public static double round(double val, int places) {
		   long factor = (long) Math.pow(10, places);
		     val = val * factor;
		     long tmp = Math.round(val);
		     return (double) tmp / factor;
		   }

		/**
		 * Any key, including back, first stops a running test and restores the idle state before
		 * the default handling runs.
		 */
		@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    	if (btnStop.isEnabled()){
				btnStop.setEnabled(false);
				btnStart.setEnabled(true);
			    txtHost.setEnabled(true);
				pararPingSpeed();
			}
	        return super.onKeyDown(keyCode, event);  
	    } 
	    
	    public void home (View btn){
	    	Intent i = new Intent(this, MenuOpcionesNuevo.class);
	    	// CLEAR_TOP removes the activities above an existing menu instance instead of stacking
	    	// a new menu on top of this screen.
	    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivity(i);
	    }
		
}
