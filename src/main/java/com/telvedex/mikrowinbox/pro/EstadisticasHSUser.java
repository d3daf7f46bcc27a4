/*
 * Draws four charts from the hotspot user list that Parametros holds: users per profile as a bar
 * chart and a percentage pie, and per-user upload and download as grouped bars plus a pie of each
 * user's share of all downloads. onCreate first applies the configured language, then the toolbar,
 * then chart styling, and only then calls addData, which reads the data field and fills all four
 * charts before the legends are styled. The back key and the toolbar's navigation icon both return
 * to Modulo with the active tab number.
 */
package com.telvedex.mikrowinbox.pro;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.telvedex.mikrowinbox.pro.objetos.HSUsers;
import com.telvedex.mikrowinbox.pro.utils.Parametros;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Pantalla estadisticas de hotspot Usuarios {Gr&aacute;ficos Barras}.
 */
@TargetApi(17)
public class EstadisticasHSUser extends AppCompatActivity {
    private BarChart chartBarChart, chartBarChartConsumo;
    private PieChart chart, chartPieConsumo;
    
    Bundle bundle;

    /**
     * Adaptador taken from Parametros in onCreate; addData reads it and casts each item to
     * HSUsers, so it must be assigned before addData runs.
     */
    public Adaptador data;
    private Toolbar mToolbar;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Para idioma en pantalla
		android.content.res.Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
      android.content.res.Configuration conf = res.getConfiguration();
      // The locale is replaced and pushed with updateConfiguration before setContentView, so the
      // layout inflated below resolves its strings in the chosen language.
      conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());//Cargo el idioma configurado
      // setLayoutDirection exists only from API 17, hence the check for a level above JELLY_BEAN
      // (16).
      if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN){
          conf.setLayoutDirection(conf.locale);
      }
      res.updateConfiguration(conf, dm);
      setContentView(R.layout.estadistica_users);
      //Fin de idioma en pantalla
      
      mToolbar = (Toolbar) findViewById(R.id.toolbar);
	  if (mToolbar != null) {
	        setSupportActionBar(mToolbar);
	  }
	  // These action bar calls and the listener below rely on the toolbar installed just above as
	  // the support action bar.
	  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  getSupportActionBar().setIcon(R.drawable.ic_router_black_24dp);
	  getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_hotspot));
	  getSupportActionBar().setSubtitle("Statistics Users");
	  mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {
		      Intent i = new Intent(EstadisticasHSUser.this, Modulo.class);
		      // CLEAR_TOP brings an existing Modulo forward and removes the activities stacked
		      // above it; numTab tells it which tab to reopen.
		      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      i.putExtra("numTab", com.telvedex.mikrowinbox.pro.utils.Parametros.getNumTabActivo());
		      startActivity(i);
		  }
		});
      
		bundle = getIntent().getExtras();
		
        
        //Obtengo la data correspondiente
        data = com.telvedex.mikrowinbox.pro.utils.Parametros.getData();
				
		// create a new chart object
        chartBarChart = (BarChart) findViewById(R.id.chartBarChart);
        chartBarChart.setDescription("Number of users per profile");
        
        // Both pie charts get the same settings: a transparent hole of radius 40 and touch
        // rotation starting at angle 0.
        chart = (PieChart) findViewById(R.id.chart);
        chart.setHoleColorTransparent(true);
        chart.setHoleRadius(40f);
        chart.setDrawCenterText(true);
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setTransparentCircleRadius(10f);
        chart.setDescription("% of users per profile");
        
        chartBarChartConsumo = (BarChart) findViewById(R.id.chartBarChartConsumo);
        chartBarChartConsumo.setDescription("");
        
        chartPieConsumo = (PieChart) findViewById(R.id.chartPieConsumo);
        chartPieConsumo.setHoleColorTransparent(true);
        chartPieConsumo.setHoleRadius(40f);
        chartPieConsumo.setDrawCenterText(true);
        chartPieConsumo.setDrawHoleEnabled(true);
        chartPieConsumo.setRotationAngle(0);
        // enable rotation of the chart by touch
        chartPieConsumo.setRotationEnabled(true);
        chartPieConsumo.setTransparentCircleRadius(10f);
        chartPieConsumo.setDescription("% of down per users");
        
        // Must run after all four chart references are assigned, since addData calls setData and
        // invalidate on each of them.
        addData();
        
        Legend l = chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        
        // The per-profile bar legend is configured but then turned off by setEnabled(false); the
        // other three legends stay visible.
        Legend l2 = chartBarChart.getLegend();
        l2.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l2.setTextSize(15f);
        l2.setFormSize(15f);
        l2.setEnabled(false);
        
        Legend l3 = chartPieConsumo.getLegend();
        l3.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l3.setXEntrySpace(7f);
        l3.setYEntrySpace(5f);
        
        Legend l4 = chartBarChartConsumo.getLegend();
        l4.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l4.setTextSize(15f);
        l4.setFormSize(15f);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so this activity adds no menu items of its own.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

			 // Handle action bar item clicks here. The action bar will
			 // automatically handle clicks on the Home/Up button, so long
			 // as you specify a parent activity in AndroidManifest.xml.
			 int id = item.getItemId();
			 if (id == R.id.action_settings) {
				 return true;
			 }
			 return super.onOptionsItemSelected(item);
		
	}
	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Returning true consumes the back key, so the default handling does not run and
            // navigation goes only through the Modulo intent.
            if ( keyCode == KeyEvent.KEYCODE_BACK ) {//Boton atras
            	Intent i = new Intent(this, Modulo.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("numTab", com.telvedex.mikrowinbox.pro.utils.Parametros.getNumTabActivo());
                startActivity(i);
                return true;
            }
            else
                return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Fills the charts in two passes: first it counts users per distinct profile for the bar and
     * pie charts, then it ranks users by download for the consumption charts. If data is null, the
     * per-profile charts receive empty data sets and the two consumption charts receive none.
     */
    private void addData() {
    	ArrayList<Entry> yVals1 = new ArrayList<Entry>();
    	List<BarEntry> yVals2 = new ArrayList<BarEntry>();
    	ArrayList<String> xVals = new ArrayList<String>();
		
		if (data!=null){
			int registros=data.getCount();//Cantidad de usuarios
			Set<String> p = new HashSet<String>();
			
			//Para obtener los perfiles distintos que tengo
			for (int i=0; i<registros; i++){
				HSUsers hs=(HSUsers)data.getItem(i);
				// Profiles are trimmed before going into the HashSet, so "default" and "default "
				// count as one profile.
				p.add(hs.getProfile().trim());
			}
			
			List<String> perfiles = new ArrayList<String>();
			perfiles.addAll(p);
			
			// Plain case-sensitive String order, so "Zeta" sorts before "alpha"; the index i of
			// each profile then fixes its x position in both charts.
			Collections.sort(perfiles, new Comparator<String>() {
				@Override
				public int compare(String perfil1, String perfil2) {
		          return perfil1.compareTo(perfil2);
		        }
		      });
	    	
	        for (int i=0; i<perfiles.size(); i++) {
	        	int cantidad=0;
	        	// Counts one profile by rescanning every user, so the cost grows with profiles
	        	// times users.
	        	for (int x=0; x<registros; x++){
	        		HSUsers hs=(HSUsers)data.getItem(x);
	        		// Compares the trimmed profile, matching how the keys were stored in the set.
	        		if (hs.getProfile().trim().equals(perfiles.get(i))){
	        			cantidad++;
	        		}
	        	}
	        	xVals.add(perfiles.get(i));	        	
	            // Share of users in this profile; for example, 3 of 8 users gives 37.5. registros
	            // is at least 1 here because an empty list yields no profiles and the loop does
	            // not run.
	            double porcen=Double.parseDouble(String.valueOf(cantidad))*100/Double.parseDouble(String.valueOf(registros));
	            yVals1.add(new Entry(Float.parseFloat(String.valueOf(porcen)), i));//Creo el porcentaje
	            
	            // The bar uses the raw count, while the pie entry above uses the percentage; both
	            // share the same x index and label.
	            yVals2.add(new BarEntry(cantidad, i));
	        }
		}
    	
        
        PieDataSet dataSet = new PieDataSet(yVals1, getApplicationContext().getResources().getString(R.string.tab_hotspot_user_profiles));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
    	        
        BarDataSet dataSet2 = new BarDataSet(yVals2, getApplicationContext().getResources().getString(R.string.tab_hotspot_user_profiles));
                
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        
        dataSet.setColors(colors);
        dataSet2.setColors(colors);

        // xVals serves as the labels for both the pie and the bar data, in sorted profile order.
        PieData dataPie = new PieData(xVals, dataSet);
        dataPie.setValueFormatter(new PercentFormatter());
        dataPie.setValueTextSize(11f);
        dataPie.setValueTextColor(Color.GRAY);
        
        BarData data2 = new BarData(xVals, dataSet2);
        data2.setValueTextSize(11f);
        data2.setValueTextColor(Color.GRAY);

        chart.setData(dataPie);
        chartBarChart.setData(data2);
        

        // undo all highlights
        chart.highlightValues(null);
        chartBarChart.highlightValues(null);
        
        chart.invalidate();
        chartBarChart.invalidate();
        
        //AQUI SE LLENARAN LOS DATOS DE PIECONSUMO Y BARCHARTCONSUMO
        List<BarEntry> yValsBarConsumoUp = new ArrayList<BarEntry>();
        List<BarEntry> yValsBarConsumoDown = new ArrayList<BarEntry>();
        List<Entry> yValsBarConsumoDownPorce = new ArrayList<Entry>();
        ArrayList<String> xValsConsumo = new ArrayList<String>();
		
		if (data!=null){
			int registros=data.getCount();//Cantidad de usuarios
			// Items are read straight from the list returned by getEntradas, which is sorted in
			// place below.
			List<HSUsers> dataHSUser=(List<HSUsers>)data.getEntradas();
			Double total_bo=0.0;//Acumula aqui todos los KB Down
			Double otros_bi=0.0, otros_bo=0.0;
			
			//Para ordenar el Array de HSUsers por BytesOutDouble
			Collections.sort(dataHSUser, new Comparator<HSUsers>() {
				@Override
				public int compare(HSUsers usuario1, HSUsers usuario2) {
		          // usuario2 is compared against usuario1, so the order is descending: the biggest
		          // downloader comes first.
		          return usuario2.getBytesOutDouble().compareTo(usuario1.getBytesOutDouble());
		        }
		      });
			
		    //Calculo los mayores 9 usuarios de descarga bytes
			//1kbyte = 1024bytes
			for (int i=0; i<registros; i++) {
				HSUsers hs=dataHSUser.get(i);
				// After the sort, indices 0 to 8 are the nine largest downloaders; each gets its
				// own bar and label.
				if (i<9) {
					//ACTUALIZO DATOS PARA LAS GRAFICAS
					Double bi=(hs.getBytesInDouble()>0)?hs.getBytesInDouble()/1024.0:hs.getBytesInDouble();//Kbytes
			        Double bo=hs.getBytesOutDouble()>0?hs.getBytesOutDouble()/1024.0:hs.getBytesOutDouble();
			        // Double is converted to float through its string form, because the chart
			        // entries take float values.
			        yValsBarConsumoDown.add(new BarEntry(Float.valueOf(bo.toString()), i));
			        yValsBarConsumoUp.add(new BarEntry(Float.valueOf(bi.toString()), i));
			        xValsConsumo.add(hs.getName().toString().trim());
				} else {
					// Users from the tenth onward are summed into a single others bucket for
					// upload and for download.
					otros_bi+=(hs.getBytesInDouble()>0)?hs.getBytesInDouble()/1024.0:hs.getBytesInDouble();
		        	otros_bo+=hs.getBytesOutDouble()>0?hs.getBytesOutDouble()/1024.0:hs.getBytesOutDouble();                        
		        }
			    
			    // The download total covers every user, ranked or not, so the pie shares below add
			    // up to 100 when all values are non-negative.
			    total_bo=total_bo+(hs.getBytesOutDouble()>0?hs.getBytesOutDouble()/1024.0:hs.getBytesOutDouble());
			}//Fin i.
			
			// The others bar sits at x index 9, right after the last individual index 8, and
			// exists only when there are more than 9 users.
			if (registros>9) {
				yValsBarConsumoDown.add(new BarEntry(Float.valueOf(otros_bo.toString()), 9));
				yValsBarConsumoUp.add(new BarEntry(Float.valueOf(otros_bi.toString()), 9));
				xValsConsumo.add("others");
			}
			
            // Up is added before Down, and both use xValsConsumo, so each user shows two bars side
            // by side.
            BarDataSet barDataSet1 = new BarDataSet(yValsBarConsumoUp, "Up"); // Up
            barDataSet1.setColor(Color.rgb(255, 51, 0));
            
            BarDataSet barDataSet2 = new BarDataSet(yValsBarConsumoDown, "Down"); // Down
            barDataSet2.setColor(Color.rgb(0, 102, 255));
            
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(barDataSet1); // add the datasets
            dataSets.add(barDataSet2);

            // create a data object with the datasets
            BarData dataComsumo = new BarData(xValsConsumo, dataSets);

            chartBarChartConsumo.setData(dataComsumo);

            // undo all highlights
            chartBarChartConsumo.highlightValues(null);
            chartBarChartConsumo.invalidate();
			
			//Calculo el % de cada usuario para el pieConsumo de down
			for (int j=0; j<registros; j++) {
				HSUsers hs=dataHSUser.get(j);
				if (j<9) {
					// Each ranked user's percentage of all downloaded KB; for example, 512 KB out
					// of 2048 KB gives 25.
					Double porcen=Double.parseDouble(String.valueOf((hs.getBytesOutDouble()>0?hs.getBytesOutDouble()/1024.0:hs.getBytesOutDouble()))) *  
							100 / Double.parseDouble(String.valueOf(total_bo));
					// With a zero total, the division above yields NaN or infinity, so the value
					// is forced to 0.
					if (total_bo<=0) porcen=0.0;
					yValsBarConsumoDownPorce.add(new Entry(Float.valueOf(porcen.toString()), j));
				}
			}
			
			if (registros>9) {
				//Calculo solo el % correspondiente a others, por los KB acumulados en otros_bo
				Double otros_bo_porce=otros_bo*100/Double.parseDouble(String.valueOf(total_bo));
				if (total_bo<=0) otros_bo_porce=0.0;
				yValsBarConsumoDownPorce.add(new Entry(Float.valueOf(otros_bo_porce.toString()), 9));
			}
			
			
			PieDataSet dataSetBoPorce = new PieDataSet(yValsBarConsumoDownPorce, getApplicationContext().getResources().getString(R.string.tab_hotspot_users));
			dataSetBoPorce.setSliceSpace(3f);
			dataSetBoPorce.setSelectionShift(5f);
			// Uses the same color list as the per-profile charts, so slice colors follow entry
			// position.
			dataSetBoPorce.setColors(colors);
			
			// With nine or fewer users, there is no others label, and the slice count equals the
			// user count.
			PieData dataPieBoPorce = new PieData(xValsConsumo, dataSetBoPorce);
	        dataPieBoPorce.setValueFormatter(new PercentFormatter());
	        dataPieBoPorce.setValueTextSize(11f);
	        dataPieBoPorce.setValueTextColor(Color.GRAY);
			
	        chartPieConsumo.setData(dataPieBoPorce);
	        chartPieConsumo.highlightValues(null);
	        
	        chartPieConsumo.invalidate();
			
		}
		
    }

}
