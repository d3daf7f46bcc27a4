package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.legrange.mikrotik.ApiConnection;

/**
 * Pantalla que muestra las gr&aacute;ficas del router en un WebView.
 */
@TargetApi(17)
public class Graphing extends Activity {
	/*** Declaro aquí todas las variables globales a usar dentro del programa. ***/
	TextView nombreModulo=null;
	TextView logoOpcion=null;
	
	private ProgressDialog dialog;
	Bundle bundle;
	
	ApiConnection conn;
	List<Map<String, String>> rs=null;//Query
	
	String comando = "";
	
	Button btnOk,btnCancel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		//Para idioma en pantalla
		android.content.res.Resources res = getResources();
	    // Change locale settings in the app.
	    DisplayMetrics dm = res.getDisplayMetrics();
		android.content.res.Configuration conf = res.getConfiguration();
		// The locale is applied before setContentView so the layout inflates in the configured
		// language.
		conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());//Cargo el idioma configurado
		// setLayoutDirection is available only from API 17 onward.
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN){
		    conf.setLayoutDirection(conf.locale);
		}
		res.updateConfiguration(conf, dm);
      //Fin idioma en pantalla
		
		setContentView(R.layout.graphing);
		//Cambiar el titulo de la actividad
  		setTitle(Parametros.getLogin()+"@"+Parametros.getIp()+":"+Parametros.getPuerto()+" (" + Parametros.getNombre()+ ")");
        bundle = getIntent().getExtras();
        /*** Obtengo y seteo el nombre del Modulo ***/
        nombreModulo = (TextView)findViewById(R.id.nombreModulo);         
        nombreModulo.setText(Parametros.getOANombreModulo());
		
        /*** Obtengo y seteo el Logo segun la opcion que se selecciono en el Menu ***/
	    logoOpcion = (TextView)findViewById(R.id.logoOpcion);
	    logoOpcion.setBackground(Parametros.getOALogoOpcion());
        
	    
	    //Dialogo de espera
	    dialog = new ProgressDialog(this);
	    dialog.setMessage("Consult...");
	    // The wait dialog cannot be dismissed by the user and closes only when the code dismisses
	    // it.
	    dialog.setCancelable(false);
	    
	    //conexion a mikrotik
	    conn = Parametros.getConn();//Obtengo la conexion
	    
	    WebView myWebView = (WebView) findViewById(R.id.webView1);
	    // Setting a WebViewClient keeps page navigation inside this WebView rather than handing
	    // links to an external browser.
	    myWebView.setWebViewClient(new WebViewClient());
	    // Javascript enabled on webview  
	    myWebView.getSettings().setJavaScriptEnabled(true);
	    myWebView.loadUrl("http://" + Parametros.getIp() + ((Parametros.getPuertoGraficas()==80)?"":":"+String.valueOf(Parametros.getPuertoGraficas()))+"/graphs/");
		
	}
	
	/*Para que cuando clik en el home, lo lleve a la pantalla con las opciones*/
	public void home(View btn) {//Metodo invocado desde un Button del layout
		Intent i = new Intent(this, MenuOpcionesNuevo.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
            // Back returns to MenuOpcionesNuevo with CLEAR_TOP, which reuses the menu already on
            // the stack instead of just finishing this screen.
            if ( keyCode == KeyEvent.KEYCODE_BACK ) {//Boton atras
            	Intent i = new Intent(this, MenuOpcionesNuevo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            }
            else
                return super.onKeyDown(keyCode, event);
    }
    

}
