package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

@TargetApi(17)
public class Detalles extends Activity {

	EjecutarComand ejecutaCmd;
	String comando = "";
	String msj = "";
	List<Map<String, String>> rs = null;
	private ProgressDialog dialog;
	private ListView miLista;
	int i = 0;
	Bundle bundle;

	// Shows the last error message stored in the msj field; the argument is ignored
	public void msj(String m) {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.ic_error_red_36dp)
				.setTitle(getResources().getString(R.string.error))
				.setMessage(msj)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	private class EjecutarComand extends AsyncTask<String, Void, Integer> {
		@Override
		protected void onPreExecute() {
			dialog.show();
		}

		@Override
		protected Integer doInBackground(String... arg) {
			try {
				// Runs on a worker thread; the result and any error text are handed back only
				// through the rs and msj fields, read later in onPostExecute on the UI thread.
				rs = conn.execute(comando);
			} catch (MikrotikApiException e) {
				msj = e.getMessage().toString();
				// 1 marks a failed command and 0 success; onPostExecute shows the error dialog on
				// 1 and reloads the details on 0.
				return 1;
			}
			return 0;
		}

		protected void onProgressUpdate(String... arg) {
		}

		@Override
		protected void onPostExecute(final Integer errorConexConsulta) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// The details are requeried only after the command succeeds, so the list reflects the
			// router state the command produced.
			if (errorConexConsulta == 0) {
				consultaDeta();
			} else {
				msj("");
			}
		}
	}

	ConsultaDetalles consulta;
	ApiConnection conn;

	public void ejecutarComando(String cmd) {
		comando = cmd;
		ejecutaCmd = new EjecutarComand();
		ejecutaCmd.execute(new String[] { "" });
	}

	public void consultaDeta() {
		consulta = new ConsultaDetalles(this, bundle.getString("tab"), this);
		consulta.execute(new String[] { "" });
	}

	@Override
	public void onResume() {
		if (dialog.isShowing()) {
			dialog.dismiss();
			if (ejecutaCmd != null) {
				ejecutaCmd.cancel(true);
			}
			if (consulta != null) {
				consulta.cancel(true);
			}
		}
		// Every resume starts a fresh details query, even when nothing was running before the
		// pause.
		consulta = new ConsultaDetalles(this, bundle.getString("tab"), this);
		consulta.execute(new String[] { "" });
		// Before startActivity, FLAG_ACTIVITY_CLEAR_TOP returns to an existing menu instance and
		// finishes activities above it rather than stacking a new one.
		super.onResume();
	}

	@Override
	public void onPause() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (ejecutaCmd != null) {
			ejecutaCmd.cancel(true);
		}
		// consulta is created in onResume, which always runs before onPause, so it is set here.
		consulta.cancel(true);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dialog != null) {
				if (dialog.isShowing()) {
					// Back while a command runs: cancel it and reload the details
					dialog.dismiss();
					// The reload happens only when a command task exists; with no command started,
					// Back just closes the dialog.
					if (ejecutaCmd != null) {
						ejecutaCmd.cancel(true);
						consulta = new ConsultaDetalles(this,
								bundle.getString("tab"), this);
						consulta.execute(new String[] { "" });
					}
				} else {
					Intent i = new Intent(this, MenuOpcionesNuevo.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			} else {
				Intent i = new Intent(this, MenuOpcionesNuevo.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	public void actualizatabla() {
		// Adapter changes must be notified on the UI thread, so callers from background tasks go
		// through runOnUiThread.
		runOnUiThread(new Runnable() {
			public void run() {
				((Adaptador) miLista.getAdapter()).notifyDataSetChanged();
			}
		});
	}

}
