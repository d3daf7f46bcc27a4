/*
 * Runs a RouterOS ping from the router through the shared API connection and lists each reply as a
 * row. onCreate applies the stored language, wires the views and fills the interface spinner from
 * /interface/print. Start validates the fields and calls hacerPing, which builds the command from
 * the filled-in fields and registers a listener that appends one TPing per reply; the returned tag
 * is kept so pararPing can cancel the stream. The Stop button's enabled state doubles as the "ping
 * running" flag, checked by onClick, onStart, onStop and onKeyDown before stopping.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.objetos.TPing;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Ping extends Activity implements View.OnClickListener{

	TextView nombreModulo=null;
	TextView logoOpcion=null;
	
	Button btnStart;
	Button btnStop;
	
	EditText txtHost;
	EditText txtPacketCount;
	EditText txtPacketSize;
	EditText txtTtl;
	EditText txtSrcAddress;
	EditText txtDscp;
	
	CheckBox chkArp;
	CheckBox chkNoFrag;
	
	/**
	 * Backing list shared with the adapter; rows are added only inside Runnables posted to the UI
	 * thread, and it is cleared at the start of each run.
	 */
	ArrayList<TPing> datos;
	
	private ListView miLista;
	ApiConnection con;
	Spinner cmbInterfacePing;
	
	private String  comandoEjecuta="";
	/**
	 * Tag returned by execute for the running ping; pararPing cancels the stream by this value.
	 */
	String tag="";
	List<Map<String, String>> rs = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		Resources res = getResources();
	    DisplayMetrics dm = res.getDisplayMetrics();
	    Configuration conf = res.getConfiguration();
		// setLayoutDirection exists only from API 17, which is why it is guarded by the SDK check
		// while the locale is set on every version.
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {
	    conf.setLayoutDirection(conf.locale);}
	    res.updateConfiguration(conf, dm);
		
		setContentView(R.layout.ping);
		
		nombreModulo = (TextView)findViewById(R.id.nombreModulo); 
		nombreModulo.setText(Parametros.getOANombreModulo());
		
		logoOpcion = (TextView)findViewById(R.id.logoOpcion); 
		logoOpcion.setBackground(Parametros.getOALogoOpcion());
		
		con = Parametros.getConn();
		datos = new ArrayList<TPing>();

		txtHost = (EditText)findViewById(R.id.txtHost);
		cmbInterfacePing= (Spinner)findViewById(R.id.cmbInterfacePing);
		chkArp = (CheckBox )findViewById(R.id.chkArp);
		txtPacketCount = (EditText)findViewById(R.id.txtPacketCount);
		txtSrcAddress = (EditText)findViewById(R.id.txtSrcAddress);
		txtPacketSize = (EditText)findViewById(R.id.txtPacketSize);
		txtTtl = (EditText)findViewById(R.id.txtTtl);
		txtDscp = (EditText)findViewById(R.id.txtDscp);
		chkNoFrag = (CheckBox)findViewById(R.id.chkNoFrag);
		
		btnStart = (Button)findViewById(R.id.btnStartPing);
		btnStop = (Button)findViewById(R.id.btnStopPing);
		btnStop.setEnabled(false);
		
		btnStart.setOnClickListener(this);
		btnStop.setOnClickListener(this);
		
		miLista = (ListView)findViewById(R.id.listaDetalles);
		miLista.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// The anonymous adapter overrides vAdaptador to fill the six text views of a row from one
		// TPing: id, host, time, size, ttl and status.
		miLista.setAdapter(new Adaptador(this, R.layout.linea51_ping, datos){
			@Override
			public void  vAdaptador(Object entry, View view){
		        
				TextView id=(TextView)view.findViewById(R.id.estatusL51);
				id.setText(((TPing)entry).getId());
				
				TextView name=(TextView)view.findViewById(R.id.t1L51);
				name.setText(((TPing)entry).getHost());

				TextView name2=(TextView)view.findViewById(R.id.t2L51);
				name2.setText(String.valueOf(((TPing)entry).getTime()));

				TextView name3=(TextView)view.findViewById(R.id.t3L51);
				name3.setText(String.valueOf(((TPing)entry).getRsize())); 
				
				TextView name4=(TextView)view.findViewById(R.id.t4L51);
				name4.setText(String.valueOf(((TPing)entry).getTtl())); 
				
				TextView name5=(TextView)view.findViewById(R.id.t5L51);
				name5.setText(String.valueOf(((TPing)entry).getStatus())); 
				
		}});
		
		try {
			// Synchronous execute without a listener returns every interface as a map; only the
			// name is kept for the spinner used by ARP ping. If this fails, a toast is shown and
			// the spinner stays empty, so validarCampos later rejects an ARP ping with "invalid
			// interface".
			rs = con.execute("/interface/print return name");
			if (rs != null){
		    		List<String> list = new ArrayList<String>();
			        for(Map<String, String> m : rs){
			        	list.add(m.get("name"));
			        	}
				        Spinner cmbInterfacePing = (Spinner) findViewById(R.id.cmbInterfacePing);
				
				        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				        android.R.layout.simple_spinner_item, list);
				        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				        cmbInterfacePing.setAdapter(dataAdapter);
			}
		}catch (MikrotikApiException e) {
			    e.printStackTrace();
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	    /**
	     * Posts the refresh to the UI thread and then selects the position equal to the row count,
	     * so the list follows the newest reply.
	     */
	    public void actualizatabla(){
			runOnUiThread(new Runnable() {
                public void run() {
			((Adaptador)miLista.getAdapter()).notifyDataSetChanged();
		    int cantidad =((Adaptador)miLista.getAdapter()).getCount();
		    miLista.setSelection(cantidad);}
			});
		}

		public void hacerPing() {
			try {
				
				// Old results are dropped before a new run starts, so the list only shows replies
				// from the current ping.
				datos.clear();
				actualizatabla();
				
				String comando = "/ping address=\""+txtHost.getText()+"\" "+
						             (Integer.valueOf(txtPacketCount.getText().toString().trim().equals("")?"0":txtPacketCount.getText().toString().trim())>0?("count="+txtPacketCount.getText().toString().trim()):"")+" "+
						             (Integer.valueOf(txtPacketSize.getText().toString().trim().equals("")?"0":txtPacketSize.getText().toString().trim())>0?("size="+txtPacketSize.getText().toString().trim()):"")+" "+
						             (Integer.valueOf(txtTtl.getText().toString().trim().equals("")?"0":txtTtl.getText().toString().trim())>0?("ttl="+txtTtl.getText().toString().trim()):"")+" "+
						             (Integer.valueOf(txtDscp.getText().toString().trim().equals("")?"0":txtDscp.getText().toString().trim())>0?("dscp="+txtDscp.getText().toString().trim()):"")+" "+
                                     (!txtSrcAddress.getText().toString().trim().equals("")?("src-address=\""+txtSrcAddress.getText().toString().trim()+"\""):"")+" "+
                                     (chkArp.isChecked() ? ("arp-ping=yes interface=\""+cmbInterfacePing.getSelectedItem().toString().trim()+"\""):"")+" "+
                                     (chkNoFrag.isChecked() ? "do-not-fragment":"")+" ";
				// execute returns the tag straight away; replies arrive later through receive on a
				// thread other than the UI thread.
				tag = con.execute(comando, new ResultListener() {
					@Override
				public void receive(Map<String,String> result) {
						    // Missing time, size, ttl or status values become empty strings, while
						    // seq and host are passed as received.
						    final TPing fila = new TPing(result.get("seq"), result.get("host"), result.get("time")==null?"":result.get("time"), result.get("size")==null?"":result.get("size"), result.get("ttl")==null?"":result.get("ttl"), result.get("status")==null?"":result.get("status"));
						    runOnUiThread(new Runnable() {
						        public void run() {
						            datos.add(fila);
						        }
						    });
						    // The add Runnable is posted before actualizatabla posts its refresh,
						    // so on the UI thread's queue the row is added before the list is
						    // redrawn.
						    actualizatabla();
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
			    Toast.makeText(Ping.this, e.getMessage(), Toast.LENGTH_LONG).show();
			   }
			}

		    public void pararPing() {
			   try {
				   con.cancel(tag);
			   } catch (MikrotikApiException e) {
				   e.printStackTrace();
			   }
			}

		/**
		 * Each button acts only while enabled, and the enabled states are swapped before the ping
		 * starts or stops, so a second tap on the same button is ignored.
		 */
		@Override
		public void onClick(View v) {
			if (v.getId()==R.id.btnStartPing){
				if (btnStart.isEnabled()){
					if(validarCampos()){
						btnStop.setEnabled(true);
						btnStart.setEnabled(false);
						hacerPing();
					} 
			    }	
			} else if (v.getId()==R.id.btnStopPing){
					if (btnStop.isEnabled()){
						btnStop.setEnabled(false);
						btnStart.setEnabled(true);
						pararPing();
						}
			}
		}
		
		/**
		 * On the first start after onCreate, Stop is still disabled, so this only stops a ping
		 * that was left running from an earlier visit.
		 */
		@Override
	    public void onStart() {
	    if (btnStop.isEnabled()){
			btnStop.setEnabled(false);
			btnStart.setEnabled(true);
		    txtHost.setEnabled(true);
			pararPing();
		}
	    super.onStart();
	    }

	    /**
	     * Stops a running ping when the activity leaves the screen, so the stream does not keep
	     * sending replies to a hidden list.
	     */
	    @Override
	    public void onStop() {
	    if (btnStop.isEnabled()){
			btnStop.setEnabled(false);
			btnStart.setEnabled(true);
		    txtHost.setEnabled(true);
			pararPing();
		}
	    super.onStop();
	    }
	    
	    /**
	     * A blank size counts as 50, which passes; text that is not a number becomes -1 and fails
	     * the 28..65535 range. Checks run in order host, size, interface, so only the first
	     * failure is shown, e.g. size "20" with a host filled in gives the size message.
	     */
	    public boolean validarCampos(){
	    	boolean valido=true;
	    	String msj="";
	    	int txtPaSi;
	    	try {
	    		txtPaSi = Integer.valueOf(txtPacketSize.getText().toString().trim().equals("")?"50":txtPacketSize.getText().toString().trim());
	    	} catch (NumberFormatException e) {
	    		txtPaSi = -1;
	    	}
	    	
	    	if (txtHost.getText().toString().trim().equals("")){
	    		valido=false;
	    		msj= "invalid host/ip";}
	    	else if(txtPaSi<28 || txtPaSi>65535){
	    			valido=false;  
	    	        msj= "value of size out of range (28..65535)";}
	    	else if(chkArp.isChecked() && cmbInterfacePing.getSelectedItem()==null){
	    			valido=false;
	    	        msj= "invalid interface";}
	       	
	    	if (!valido){
	    		Toast.makeText(Ping.this, msj, Toast.LENGTH_SHORT).show();
	    	}
	    	return valido;
	    }

		/**
		 * Any key press, including back, first stops a running ping and then falls through to the
		 * default key handling.
		 */
		@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    	if (btnStop.isEnabled()){
				btnStop.setEnabled(false);
				btnStart.setEnabled(true);
			    txtHost.setEnabled(true);
				pararPing();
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
