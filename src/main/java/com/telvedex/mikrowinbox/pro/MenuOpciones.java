/*
 * Main menu for an already connected router, shown as a grid whose position selects a screen or a
 * router command. The connection comes from Parametros. onCreate starts an asynchronous
 * "/system/resource/monitor" command whose listener pushes cpu-used to the UI thread, and records
 * the command tag in Parametros' shared tag list. onDestroy cancels that tag and removes it from
 * the list. Reboot and shutdown are confirmed in a dialog and then run by Conectar, which on
 * success closes the connection and returns to MikroWinboxProMD; Back likewise offers to close the
 * connection.
 */
package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;
import me.legrange.mikrotik.ResultListener;

public class MenuOpciones extends Activity implements AdapterView.OnItemClickListener {
	
	GridView menu;
	ApiConnection con;
	Activity contexto;
	boolean v = true;
	private ProgressDialog dialog;
	/**
	 * The labels and menu_icon are parallel 25-entry arrays indexed by grid position. That
	 * position is also the number passed to setNumeroOpcion, so reordering one array means
	 * reordering the other and the checks in onItemClick.
	 */
	private String[] menu_text = {
			"Interfaces", "Wireless", "Bridge", "PPP", "ARP", "Addresses", "DHCP Client", "DHCP Server", "DNS", 
			"Pool", "Firewall ", "Hotspot", "Neighbors", "Queues", "Routes", "Services ", "Web Proxy ", 
			"Scheduler ", "Script", "Healdth", "Resources", "Graphing", "Log", "Reboot", "Shutdown"
    };
	private Integer[] menu_icon = {
				R.drawable.inter2, R.drawable.wifi, R.drawable.bridge, R.drawable.ppp,
                R.drawable.link, R.drawable.address2, R.drawable.dhcpclient, R.drawable.dhcpserver,
                R.drawable.dns, R.drawable.pool, R.drawable.firewall, R.drawable.hotspot, R.drawable.neighbor,
                R.drawable.speed, R.drawable.routes, R.drawable.service, R.drawable.manager,
                R.drawable.scheduler, R.drawable.script, R.drawable.health, R.drawable.resource,
                R.drawable.graphing, R.drawable.log, R.drawable.restart, R.drawable.shutdown
        	
    };
	public Conectar ini = null;
	/**
	 * Written by the confirm dialogs just before a Conectar is created, then read by that task in
	 * onPreExecute and doInBackground.
	 */
	private String comandoEjecuta = "";
	private String msjEjecuta = "";
	String tag ="";
	String tag2 ="";
	/**
	 * Written by the monitor listener and read inside the Runnable it posts to the UI thread.
	 */
	String cpuResul ="";
	
	
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuopciones);
        con = Parametros.getConn();
        menu=(GridView)findViewById(R.id.gridMenu);
        menu.setOnItemClickListener(this);
        menu.setAdapter(new MenuItem(this, R.layout.menu_item, menu_text));
        setTitle(Parametros.getLogin()+"@"+Parametros.getIp()+":"+Parametros.getPuerto()+" ("+Parametros.getNombre()+")");
        dialog = new ProgressDialog(this); //---can also use progress bar
        dialog.setCancelable(true);
        contexto = this;
        TextView uptime =(TextView) contexto.findViewById(R.id.uptime);
		 
		// The last three characters are dropped when the value has at least three; a 10-character
		// uptime shows its first 7.
		if(Parametros.getUpTime()!=null){
			 uptime.setText("Uptime: " +
					 Parametros.getUpTime().substring(0, 
							 Parametros.getUpTime().length()>=3?Parametros.getUpTime().length()-3:Parametros.getUpTime().length()));
		}
		
		try{
			
			
			// The listener returns immediately with a tag naming the running command. receive is
			// called once per monitor update, away from the UI thread, hence runOnUiThread before
			// touching views.
			tag=con.execute("/system/resource/monitor", new ResultListener() {
				  public void receive(Map<String, String> result) {
				    cpuResul=result.get("cpu-used").toString();
				    
				    contexto.runOnUiThread(new Runnable() {
				        public void run() {
				          
				            actuCPU(cpuResul);
				        }
				    });
				  }
				  public void error(MikrotikApiException e) {
				    System.out.println("An error occurred: " + e.getMessage());
				  }
				  public void completed() {
				    System.out.println("Asynchronous command has finished");
				  }
				});
			// The shared list is created on first use and collects monitor tags across screens.
			List<String> tagLista = Parametros.getTag();
			if(tagLista ==null)		{
				tagLista = new ArrayList<String>();
				tagLista.add(tag);
			}else{
				tagLista.add(tag);
			}
			Parametros.setTag(tagLista);
			
		}
			catch (MikrotikApiException e) {
			System.err.println("***");
			e.printStackTrace();
		}
    }
    
    public void actuCPU(String porce){
    	 TextView cpu =(TextView) contexto.findViewById(R.id.cpu);
    	 cpu.setText(porce+" %");
    }
    
    public void verifica(){
        try {
                
                String s = "/system/identity/print";
                // Each returned row overwrites the stored name, so the last row wins.
                List<Map<String,String>> rs = con.execute(s);
                for(Map<String,String> map : rs)
                	Parametros.setNombre(map.get("name").toString());
               
             
        } catch (MikrotikApiException e) {
        	e.printStackTrace();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	
    	// Positions 0–15, 17, 18 and 22 open the generic Modulo screen with the label as module
    	// name, trailing spaces included. Position 16 is absent, so "Web Proxy " falls through to
    	// "Coming soon". For example, tapping Log (22) stores "Log" and 22.
    	if(position==0 || position==1 || position==2 || position==3 ||position==4 ||
         position==5 || position==6 || position==7 || position==8	||position==9 ||
         position==10 || position==11 || position==12 || position==13 || position==14 ||
         position==15 || position==17 ||position==18 ||position==22){
    		
    		Intent i = new Intent(this, Modulo.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Parametros.setOANombreModulo(menu_text[position]);   
			Parametros.setNumeroOpcion(position);
			startActivity(i);
			
    	}else if(position == 19){    		
			Intent i = new Intent(this, Health.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Parametros.setOANombreModulo(menu_text[position]);   
			Parametros.setNumeroOpcion(position);
			startActivity(i);	
			
		}else if(position == 20){	
			Intent i = new Intent(this, Resources.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Parametros.setOANombreModulo(menu_text[position]);   
			Parametros.setNumeroOpcion(position);
			startActivity(i);	
		
		}else if(position == 21){			
			Intent i = new Intent(this, Graphing.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Parametros.setOANombreModulo(menu_text[position]);   
			Parametros.setNumeroOpcion(position);
			startActivity(i);	
		}else if(position == 23){
			// The Reboot and Shutdown branches differ only in the message and command that
			// Conectar will use.
			new AlertDialog.Builder(this)
        	.setIcon(R.drawable.ic_warning_amber_36dp)
        	.setTitle("Reboot")
        	.setMessage("Do you want to reboot the router?")
        	.setNegativeButton(android.R.string.cancel, null)
        	.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					msjEjecuta="Restarting...";
					comandoEjecuta="/system/reboot";
					ini = new Conectar();
					ini.execute(new String[]{""});				
				}
		 	}).show();
		}else if(position == 24){
			new AlertDialog.Builder(this)
        	.setIcon(R.drawable.ic_warning_amber_36dp)
        	.setTitle("Shutdown")
        	.setMessage("Do you want to shut down the router?")
        	.setNegativeButton(android.R.string.cancel, null)
        	.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					msjEjecuta="Shutdown...";
					comandoEjecuta="/system/shutdown";
					ini = new Conectar();
					ini.execute(new String[]{""});				
				}
		 	}).show();
		}else{
    		Toast.makeText(this, "Coming soon",Toast.LENGTH_SHORT).show();
    	}
    	
    }

  	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean resultado= false;
    	
    	// Back is consumed at once while the dialog is shown asynchronously. Cancel leaves the
    	// session open. OK still navigates to the login screen even if close throws.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		new AlertDialog.Builder(this)
	    	.setIcon(android.R.drawable.ic_dialog_alert)
	    	.setTitle("Exit")
	    	.setMessage("Close Connection?")
	    	.setNegativeButton(android.R.string.cancel, null)
	    	.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						con.close();
					} catch (MikrotikApiException e1) {
						Toast.makeText(MenuOpciones.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
						e1.printStackTrace();
					}
					Intent i = new Intent(MenuOpciones.this, MikroWinboxProMD.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			}).show();
    		resultado=true;
        }else{
        	resultado = super.onKeyDown(keyCode, event);
        }
    	return resultado;
    }
    
    
    public class MenuItem extends ArrayAdapter {
    	 
        public MenuItem(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// A new row is inflated on every call, with convertView ignored, and the label and
        	// icon come from the outer arrays by position.
        	View row=getLayoutInflater().inflate(R.layout.menu_item, parent, false);
        	 
            TextView tv=(TextView)row.findViewById(R.id.text);
       	 
            tv.setText(menu_text[position]);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, menu_icon[position], 0, 0);
       	 
            return(row);
        }
    }
    
       @Override
    public void onStart(){
    	super.onStart();
    	
    };
    @Override
    public void onStop(){
    	
    	super.onStop();
    	
    };
    @Override
    public void onDestroy(){
    	// Stops this screen's monitor so its listener no longer updates a destroyed activity.
    	if(tag.length()>0 && con.isConnected()){
    		try {
    			con.cancel(tag);
    		} catch (MikrotikApiException e) {
    			e.printStackTrace();
    		}
    	}
    	List<String> tagLista = Parametros.getTag();
    	if(tagLista!=null){
    		tagLista.remove(tag);
    	}
    	super.onDestroy();
    }
    
    /**
     * The String parameters are ignored. The task returns 1 when the command runs without a
     * MikrotikApiException and 0 otherwise, keeping the error text in msjError.
     */
    private class Conectar extends AsyncTask<String, Void, Integer>{
		String msjError="";
		
		@Override
        protected void onPreExecute()
        {
			//---show a progress dialog---
			dialog.setMessage(msjEjecuta);
			dialog.show();
            
        }
		
		@Override
		protected Integer doInBackground(String... params) {
			Integer result=0;
			try {
				con.execute(comandoEjecuta);
				result=1;
			} catch (MikrotikApiException e) {
				msjError=e.getMessage();
				e.printStackTrace();
			}
			
			return result;
		}
		
        protected void onProgressUpdate(String... values)
        {
        }

		@Override
		protected void onPostExecute(Integer bytes) {
			//---dismiss the dialog---
			dialog.dismiss();
			// A result of 0 only shows the error and leaves the menu open. Success closes the
			// connection if still open and restarts the login activity with CLEAR_TOP.
			if(bytes==0){
				//tostada error
				
				Toast.makeText(MenuOpciones.this, msjError ,Toast.LENGTH_LONG).show();
				
			}else{
				if(con.isConnected()){
					try {
						con.close();
					} catch (MikrotikApiException e1) {
						Toast.makeText(MenuOpciones.this,  e1.getMessage(), Toast.LENGTH_SHORT).show();
						e1.printStackTrace();
					}
				}
				Intent i = new Intent(MenuOpciones.this, MikroWinboxProMD.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		}
		
	}
 	
}
