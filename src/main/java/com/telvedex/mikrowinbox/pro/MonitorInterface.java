/*
 * Runs a streaming RouterOS monitor-traffic command for one interface over the shared API
 * connection and shows its receive rate in the first row of a list. onPreExecute fetches the
 * connection from Parametros and the list's adapter, and requests cancellation when there is no
 * connection or it is not connected. doInBackground waits a second, takes adapter item 0, starts
 * the command with a listener and adds the returned tag to the shared tag list in Parametros. Each
 * reply rewrites that item's name as "rx:" plus the rate and refreshes the list on the activity's
 * UI thread.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telvedex.mikrowinbox.pro.objetos.ILInterface;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

public class MonitorInterface extends AsyncTask<String, Void, Integer> {
	
	ApiConnection conn;
	String tab = "";
	Detalles det = null;
	Adaptador data = null;
	List<Map<String, String>> rs = null;
	ILInterface ipB = null;
	Activity contexto;
	ListView miLista;
	
	
		public MonitorInterface(Activity contexto, String tab, Detalles d, ListView miLista){
			this.contexto = contexto;
			this.tab = tab;
			this.det=d;
			this.miLista = miLista;
		}
		@Override
		protected void onPreExecute() {
			conn = Parametros.getConn(); 
			if (conn!=null){
				if (conn.isConnected()){
						// doInBackground later reads item 0 from this adapter, so the list must
						// already hold at least one row when the task runs.
						data = (Adaptador) miLista.getAdapter();
					    }else {cancel(true);}
				   }
			else {cancel(true);}
		}

		@Override
		protected Integer doInBackground(String... arg) {
			 try {
					Thread.sleep(1000);
		     } 
			 catch (InterruptedException e1) {
					e1.printStackTrace();
		    }
			
			ipB = (ILInterface)data.getItem(0);
		    try {
			
  	 		// The interface name is the tab value passed to the constructor.
  	 		String tag = conn.execute("/interface/monitor-traffic interface="+tab, new ResultListener() {
				@Override
				    public void receive(Map<String,String> result) {
						
						// receive is called off the UI thread, so the item is changed here but the
						// list refresh is posted to the UI thread through det.
						ipB.setName("rx:"+result.get("rx-bits-per-second").toString());
						det.runOnUiThread(new Runnable() {
	                        @Override
	                        public void run() {
	                            ((Adaptador)miLista.getAdapter()).notifyDataSetChanged();
	                        }
	                      });
						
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
			// Stored with the other streams' tags, so the next tab query or menu cancels this one.
			List tagLista = Parametros.getTag() == null ? new ArrayList<String>() : Parametros.getTag();
			tagLista.add(tag);
			Parametros.setTag(tagLista);
	  	 		
		 	 } catch (MikrotikApiException e) {
		 	 e.printStackTrace();
		 }
		 

			// The return value is fixed at 0 once the command is started; replies keep arriving
			// through the listener after this method has returned.
			return 0;
		}

		@Override
		protected void onPostExecute(Integer bytes) {	
		}

		protected void onProgressUpdate(String... s) {
	         det.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            // Stuff that updates the UI
		        	((Adaptador)miLista.getAdapter()).notifyDataSetChanged();
		        }
             });
		}
		
		protected void onCancelled(int result){
		}
	       

}
