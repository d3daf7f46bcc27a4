/*
 * Shows a router's system resource figures and a live CPU load bar over the shared API connection.
 * onCreate applies the saved language, binds the views and shows a blocking progress dialog. A
 * worker thread then runs a one-shot print command and posts the text updates and the dialog
 * dismissal to the UI thread. On the same thread it starts a streaming monitor command, whose
 * listener posts each cpu-used value to the progress bar, and it adds the stream's tag to the tag
 * list kept in Parametros. The back key, the OK button and home() all return to MenuOpcionesNuevo.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

@TargetApi(17)
public class Resources extends Activity implements View.OnClickListener {

	TextView nombreModulo = null, logoOpcion = null;
	Activity contexto;
	/**
	 * Shared connection taken from Parametros in onCreate; the worker thread uses it for both
	 * commands.
	 */
	ApiConnection conn;
	Bundle bundle;
	Button btnOk;

	TextView txtUptime = null;
	TextView txtFreeMemory = null;
	TextView txtTotalMemory = null;
	TextView txtCPU = null;
	TextView txtCPUCount = null;
	TextView txtCPUFrequency = null;
	TextView txtCPULoad = null;
	TextView txtFreeHDDSpace = null;
	TextView txtTotalHDDSize = null;
	TextView txtArchitecture = null;
	TextView txtBoardName = null;
	TextView txtVersion = null;
	TextView txtBuildTime = null;
	private ProgressDialog dialog;
	private ProgressBar mProgress;

	String comando = "";
	List<Map<String, String>> rs = null;
	String tag = "";
	/**
	 * Latest cpu-used value, written by the monitor listener and read by the runnable it posts to
	 * the UI thread.
	 */
	String cpuResul = "";




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.content.res.Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// The locale is changed before setContentView, so the layout inflates with strings for the
		// stored language code.
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		// setLayoutDirection exists from API 17 on, hence the guard; right-to-left locales then
		// mirror the layout.
		if(Build.VERSION.SDK_INT > 16) 
			conf.setLayoutDirection(conf.locale);
		res.updateConfiguration(conf, dm);
		
		setContentView(R.layout.resource);
		// Title reads login@ip:port (name), built from the connection fields in Parametros.
		setTitle(Parametros.getLogin()+"@"+Parametros.getIp()+":"+Parametros.getPuerto()+" ("+Parametros.getNombre()+")");
		bundle = this.getIntent().getExtras();
		nombreModulo = (TextView) findViewById(R.id.nombreModulo);
		nombreModulo.setText(Parametros.getOANombreModulo());
		logoOpcion = (TextView) findViewById(R.id.logoOpcion);
		logoOpcion.setBackground(Parametros.getOALogoOpcion());
		dialog = new ProgressDialog(Resources.this);
		dialog.setMessage("Consult...");
		// Back cannot dismiss the dialog; only the success and error runnables below close it.
		dialog.setCancelable(false);
		dialog.show();
		conn = Parametros.getConn();

		txtUptime = (TextView)findViewById(R.id.txtUptime);
		txtFreeMemory = (TextView)findViewById(R.id.txtFreeMemory);  
		txtTotalMemory = (TextView)findViewById(R.id.txtTotalMemory);
		txtCPU = (TextView)findViewById(R.id.txtCPU);  
		txtCPUCount = (TextView)findViewById(R.id.txtCPUCount);  
		txtCPUFrequency = (TextView)findViewById(R.id.txtCPUFrequency);  
		
		txtFreeHDDSpace = (TextView)findViewById(R.id.txtFreeHDDSpace);  
		txtTotalHDDSize = (TextView)findViewById(R.id.txtTotalHDDSize);  
		
		txtArchitecture = (TextView)findViewById(R.id.txtArchitecture);  
		txtBoardName = (TextView)findViewById(R.id.txtBoardName);  

		txtVersion = (TextView)findViewById(R.id.txtVersion);  
		txtBuildTime = (TextView)findViewById(R.id.txtBuildTime);  
		mProgress = (ProgressBar) findViewById(R.id.progressBar1); 
		btnOk = (Button) findViewById(R.id.btnOkResouce);
		btnOk.setOnClickListener(this);
		contexto = this;
		// The query runs on a worker thread; the views are filled back on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run(){
				try {
					// Blocking call that returns one map per reply row, keyed by property name.
					final List<Map<String, String>> rs = conn.execute("/system/resource/print");
					runOnUiThread(new Runnable() {
					@Override
					public void run(){
					// If there are several rows, each one overwrites the views, so the last row
					// wins; if there are none, the views keep their layout text.
					for (Map<String, String> r : rs) {
						// A missing key shows as empty text. Example: "1w2d03:04:05" becomes "1w2d
						// 03:04:05" after the first replace and "1w 2d 03:04:05" after the second.
						txtUptime.setText(r.get("uptime") == null ? "" : r.get("uptime").toString().trim().replace("d", "d ").replace("w", "w "));
						txtFreeMemory.setText(r.get("free-memory") == null ? "" : r.get("free-memory").toString().trim());
						txtTotalMemory.setText(r.get("total-memory") == null ? "" : r.get("total-memory").toString().trim());					
						txtCPU.setText(r.get("cpu") == null ? "" : r.get("cpu").toString().trim());						
						txtCPUCount.setText(r.get("cpu-count") == null ? "" : r.get("cpu-count").toString().trim());
						// The MHz suffix is added only when the value is present.
						txtCPUFrequency.setText(r.get("cpu-frequency") == null ? "" : r.get("cpu-frequency").toString().trim()+" MHz");

						txtFreeHDDSpace.setText(r.get("free-hdd-space") == null ? "" : r.get("free-hdd-space").toString().trim());
						txtTotalHDDSize.setText(r.get("total-hdd-space") == null ? "" : r.get("total-hdd-space").toString().trim());

						txtArchitecture.setText(r.get("architecture-name") == null ? "" : r.get("architecture-name").toString().trim());
						txtBoardName.setText(r.get("board-name") == null ? "" : r.get("board-name").toString().trim());

						txtVersion.setText(r.get("version") == null ? "" : r.get("version").toString().trim());
						txtBuildTime.setText(r.get("build-time") == null ? "" : r.get("build-time").toString().trim());
					}
					dialog.dismiss();
					}
					});
				} catch (final MikrotikApiException e) {
					// The dialog is closed and the API message is shown; the thread then still
					// goes on to start the monitor command.
					runOnUiThread(new Runnable() {
					@Override
					public void run(){
					dialog.dismiss();
					msj(e.getMessage().toString());
					}
					});
				}
		// The monitor starts on the same thread after the print, as the connection takes one
		// writer at a time.
		try {
			// With a listener, execute returns at once with a tag that identifies the running
			// command; replies then reach receive one at a time.
			tag = conn.execute("/system/resource/monitor", new ResultListener() {   
				@Override
				public void receive(Map<String, String> result) {
					// A reply without cpu-used counts as "0", which clears the bar.
					cpuResul = result.get("cpu-used") == null ? "0" : result.get("cpu-used").toString().trim();
					contexto.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The percentage string is parsed, so "37" sets the bar to 37.
							mProgress.setProgress(Integer.valueOf(cpuResul));
						}
					});

				}
				@Override
				public void error(MikrotikApiException e) {
					// Stream errors and completion are only printed; the bar keeps its last value.
					System.out.println("An error occurred: " + e.getMessage());
				}
				@Override
				public void completed() {
					System.out.println("Asynchronous command has finished");
				}
			});
			// Stored with the dashboard's tags, so the next tab query cancels this stream too.
			List tagLista = Parametros.getTag() == null ? new ArrayList<String>() : Parametros.getTag();
			tagLista.add(tag);
			Parametros.setTag(tagLista);
		} catch (MikrotikApiException e) {
			System.err.println("***");
			e.printStackTrace();
		}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		// FLAG_ACTIVITY_CLEAR_TOP reuses the menu activity already in the task and finishes the
		// activities above it, including this one.
		Intent i = new Intent(this,MenuOpcionesNuevo.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so the default finish does not run; other keys go to
		// the superclass.
		boolean res = false ;
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(this,MenuOpcionesNuevo.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			res = true;
		}else
		{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	//********** Mensaje de error ***********
	public void msj(String m)
	{
		// Must run on the UI thread, as it does from the error runnable; the OK button only closes
		// the dialog.
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.ic_error_red_36dp)
		.setTitle("Error")
		.setMessage(m)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {       
			}
		})
		.show();
	}

	/**
	 * The View parameter lets a layout onClick attribute call this method.
	 */
	public void home(View btn){
		Intent i = new Intent(this,MenuOpcionesNuevo.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}	
}
