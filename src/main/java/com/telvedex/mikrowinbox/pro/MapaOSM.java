/*
 * Shows an osmdroid map in one of two modes, chosen from the launching intent's extras: a single
 * point built from "lat" and "lon", or, when a "data" extra exists, one marker per user whose
 * comment holds a parsable coordinate. In selection mode the single marker can be dragged, and the
 * "lat,lon" text in txtCoordenadas is the shared state. The initial point, drag ends and GPS fixes
 * all write that text, and retornarPunto parses it back into the activity result. A toolbar item
 * toggles GPS tracking through determinarCoordenadas, iniciarGps and detenerGps, and the
 * detenerGPS flag keeps onPause from stopping tracking while a permission request is pending.
 */
package com.telvedex.mikrowinbox.pro;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvedex.mikrowinbox.pro.objetos.HSUsers;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * The API 17 target matches the layout-direction call in onCreate, which is itself guarded by an
 * SDK check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MapaOSM extends AppCompatActivity {
    TextView txtCoordenadas = null;
    /**
     * Set only when the intent carries "seleccion". It switches GPS fixes onto the draggable
     * marker and makes Back return RESULT_CANCELED.
     */
    boolean seleccion = false;
    public MapView map = null;
    public Marker miPosicion;
    public Marker posicionSeleccion;
    Bundle bundle;
    private Toolbar mToolbar;
    /**
     * A non-null manager means tracking is on. determinarCoordenadas uses this as its toggle test,
     * and detenerGps nulls it to turn tracking off.
     */
    private LocationManager mlocManager = null;
    private LocationListener mlocListener;
    /**
     * Cleared only while a location permission request is pending, so the pause caused by the
     * permission dialog does not tear down the manager before the result arrives.
     */
    boolean detenerGPS = true;
    public Adaptador data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.res.Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The locale is replaced before setContentView so the inflated layout and the strings read
        // below resolve in the configured language.
        conf.locale = new Locale(Parametros.getLanguageCode().toLowerCase());

        // setLayoutDirection exists from API 17, hence the check for versions above 16.
        if (android.os.Build.VERSION.SDK_INT > 16) {
            conf.setLayoutDirection(conf.locale);
        }
        res.updateConfiguration(conf, dm);

        setContentView(R.layout.maps_users);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_map_black_24dp);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_text_hotspot));
        getSupportActionBar().setSubtitle(getResources().getString(R.string.user_location));

        // permitAll lets disk and network work run on the main thread without StrictMode reporting
        // it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.txtCoordenadas = (TextView) findViewById(R.id.txtCoordenadas);
        this.map = (MapView) findViewById(R.id.map);
        this.map.setTileSource(TileSourceFactory.MAPNIK);
        this.map.setBuiltInZoomControls(true);
        this.map.setMultiTouchControls(true);

        GeoPoint gPt;

        miPosicion = new Marker(map);
        posicionSeleccion=new Marker(map);

        // Icono de mi ubicación
        miPosicion.setIcon(this.getResources().getDrawable(R.drawable.ic_place_azul_36dp));

        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without "data", the "lat" and "lon" extras must both be present, because their
            // toString is called directly.
            if (bundle.get("data") == null) {
                //Verifica si coordenadas están vacías
                String latitud = bundle.get("lat").toString().trim();
                String longitud = bundle.get("lon").toString().trim();
                int zoom = 17;

                // Only latitude is tested. An empty latitude forces both values to "0" and zoom 3,
                // so the whole earth is shown centered on 0,0.
                if (latitud.equals("")) {
                    //Mostrar toda la tierra si no tiene definido coordenadas
                    latitud = "0";
                    longitud = "0";
                    zoom = 3;
                }
                txtCoordenadas.setText(latitud + "," + longitud);

                // The values are parsed as float, so only about seven significant digits of each
                // coordinate reach the map.
                gPt = new GeoPoint(Float.valueOf(latitud), Float.valueOf(longitud));

                IMapController mapController = map.getController();
                mapController.setZoom(zoom);
                mapController.setCenter(gPt);

                posicionSeleccion.setPosition(gPt);

                // Presence of the extra is enough; its value is never read.
                if (bundle.get("seleccion") != null) {
                    this.seleccion = true;
                    ((LinearLayout) this.findViewById(R.id.lBtnSelectPoint)).setVisibility(View.VISIBLE);
                    posicionSeleccion.setDraggable(true);
                    posicionSeleccion.setIcon(this.getResources().getDrawable(R.drawable.ic_place_black_36dp));
                } else {
                    ((LinearLayout) this.findViewById(R.id.lBtnSelectPoint)).setVisibility(View.GONE);
                    posicionSeleccion.setIcon(this.getResources().getDrawable(R.drawable.ic_person_pin_circle_black_36dp));
                }
                posicionSeleccion.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDrag(Marker marker) {
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        GeoPoint geopoint = marker.getPosition();
                        String latitude = String.valueOf(geopoint.getLatitude());
                        String longitude = String.valueOf(geopoint.getLongitude());
                        // The text is cut to 10 characters for latitude and 11 for longitude, e.g.
                        // -12.0463731234 becomes -12.046373. The same limits are used in
                        // mostrarPosicion.
                        if (latitude.length() > 10) {
                            latitude = latitude.substring(0, 10);
                        }
                        if (longitude.length() > 11) {
                            longitude = longitude.substring(0, 11);
                        }
                        txtCoordenadas.setText(latitude + "," + longitude);
                    }

                    @Override
                    public void onMarkerDragStart(Marker marker) {
                    }
                });

                // The marker title is set only when the name is present and not blank after
                // trimming.
                if (bundle.get("name") != null) {
                    if (!bundle.get("name").toString().trim().equals("")) {
                        posicionSeleccion.setTitle(bundle.get("name").toString().trim());
                    }
                }

                posicionSeleccion.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                map.getOverlays().add(posicionSeleccion);
                map.invalidate();
            } else {
                //Si identifica que existe data carga varios puntos
                cargarMultiplesPuntos();
            }
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Only users whose comment contains "MW[lat,lon]" get a marker; the text from "MW[" up to the
     * first "]" is treated as the coordinate.
     */
    public void cargarMultiplesPuntos() {
        //Elimina la posición cambiable o centrada
        LinearLayout lCoordenadas = (LinearLayout) this.findViewById(R.id.lCoordenadas);
        // The single-point coordinate panel has no meaning when many users are plotted.
        lCoordenadas.setVisibility(View.GONE);
        data = Parametros.getData();
        // Users are read from the shared adapter in Parametros by index, and each item is cast to
        // HSUsers.
        int registros = data.getCount();
        List<String> coordenadas = new ArrayList<String>();
        List<String> nombres = new ArrayList<String>();

        //Identificar que usuarios tienen coordenadas para agregarlos al mapa
        for (int i = 0; i < registros; i++) {
            HSUsers hs = (HSUsers) data.getItem(i);
            if (hs.getComentario().trim().contains("MW[")) {
                String com1 = hs.getComentario().trim();
                // The text is cut from the first "MW[" and then through the first "]", so "Home
                // MW[-12.05,-77.04] floor 2" yields "MW[-12.05,-77.04]". Without a "]", the rest
                // of the comment is kept and left for esCoordenadaValida to judge.
                com1 = com1.substring(com1.indexOf("MW[")).trim();
                if (com1.contains("]")) {
                    com1 = com1.substring(0, com1.indexOf("]") + 1);
                }
                if (!esCoordenadaValida(com1)) {
                    continue;
                }
                // Both lists grow together, so index j in the second loop pairs each coordinate
                // with its user's name.
                coordenadas.add(com1);
                nombres.add(hs.getName().trim());
            }
        }

        //Agregar cada marcador al mapa
        for (int j = 0; j < coordenadas.size(); j++) {
            // Entries were checked above to hold "lat,lon]" after "MW[".
            String lat_lon = coordenadas.get(j).trim().replace("MW[", "").replace("]", "");
            String lat = lat_lon.substring(0, lat_lon.indexOf(","));
            String lon = lat_lon.substring(lat_lon.indexOf(",") + 1, lat_lon.length());
            GeoPoint gPt;
            int zoom = 14;
            gPt = new GeoPoint(Float.valueOf(lat), Float.valueOf(lon));

            // Only the first valid user centers the map, at zoom 14; if no user qualifies, the map
            // is not moved.
            if (j == 0) {
                //Centrar el punto al primer registro
                IMapController mapController2 = map.getController();
                mapController2.setZoom(zoom);
                mapController2.setCenter(gPt);
            }
            //Agregar cada punto
            Marker startMarker = new Marker(map);
            startMarker.setPosition(gPt);
            startMarker.setIcon(this.getResources().getDrawable(R.drawable.ic_person_pin_circle_black_36dp));
            startMarker.setTitle(nombres.get(j));
            startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            map.getOverlays().add(startMarker);
        }
        map.invalidate();
    }

    /**
     * Every "MW[" and "]" is removed, then the text is split at the first comma and both halves
     * must parse as floats. For example, "MW[1,2,3]" fails because "2,3" does not parse. A false
     * result makes cargarMultiplesPuntos skip that user.
     */
    private boolean esCoordenadaValida(String com) {
        String lat_lon = com.replace("MW[", "").replace("]", "");
        int coma = lat_lon.indexOf(",");
        if (coma < 0) {
            return false;
        }
        try {
            Float.valueOf(lat_lon.substring(0, coma));
            Float.valueOf(lat_lon.substring(coma + 1));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void retornarPunto(View v) {
        // The split is at the first comma of whatever the text view holds, as written by onCreate,
        // the drag listener or mostrarPosicion.
        String coordenadasNuevas = txtCoordenadas.getText().toString();
        Double LATITUDE = Double.valueOf(coordenadasNuevas.substring(0, coordenadasNuevas.indexOf(",")));
        Double LONGITUDE = Double.valueOf(coordenadasNuevas.substring(coordenadasNuevas.indexOf(",") + 1, coordenadasNuevas.length()));

        Intent returnIntent = new Intent();
        returnIntent.putExtra("LATITUDE", LATITUDE);
        returnIntent.putExtra("LONGITUDE", LONGITUDE);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_mapa, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_mi_posicion) {

            // The icon is picked from the tracking state before determinarCoordenadas toggles it.
            if (mlocManager != null) {
                //GPS Activo
                item.setIcon(R.drawable.ic_my_location_black_24dp);
            } else {
                //GPS Inactivo
                item.setIcon(R.drawable.ic_gps_off_black_24dp);
            }
            determinarCoordenadas();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 2 matches the request made in determinarCoordenadas.
            case 2: {
                // The flag is restored so later pauses stop tracking again.
                detenerGPS = true;
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    iniciarGps();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.permission_gps_denied), Toast.LENGTH_LONG).show();
                    // Clearing the manager lets the next menu tap retry from the start, including
                    // asking for permission again.
                    detenerGps();
                }
                break;
            }
        }
    }

    public void determinarCoordenadas() {
        // Each call flips tracking: a live manager is stopped, otherwise a new manager and
        // listener are built and started.
        if (mlocManager != null) {
            //Cuando apagar GPS
            detenerGps();
        } else {
            //Crear manejador del GPS
            mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            mlocListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mostrarPosicion(location);
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };
            // Below API 23, location permission is granted at install, so updates start without a
            // runtime check.
            if (Build.VERSION.SDK_INT < 23) {
                iniciarGps();
            } else {
                int permissionGPS = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

                if (permissionGPS != PackageManager.PERMISSION_GRANTED) {
                    // The permission dialog pauses the activity. Without this, onPause would null
                    // mlocManager and iniciarGps would then run on a null manager when permission
                    // is granted.
                    detenerGPS = false;
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            2);
                } else {
                    iniciarGps();
                }
            }
        }
    }

    public void iniciarGps() {
        // If the GPS provider is off, mlocManager is cleared, so the next toggle starts tracking
        // again.
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, getResources().getString(R.string.gps_deactivated), Toast.LENGTH_LONG).show();
            detenerGps();
        } else {
            // Updates are requested at most every 1000 ms, with a minimum distance of 0 m, so any
            // movement is reported.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1000,
                    0, mlocListener);
        }
    }

    public void detenerGps() {
        // The null check makes repeated calls harmless, as when the menu has already stopped
        // tracking before onPause runs.
        if (mlocManager != null) {
            mlocManager.removeUpdates(mlocListener);
            mlocListener = null;
            mlocManager = null;
        }
    }


    public void mostrarPosicion(Location location) {
        if (location != null) {
            GeoPoint miPunto = new GeoPoint(location.getLatitude(), location.getLongitude());
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            if (latitude.length() > 10) {
                latitude = latitude.substring(0, 10);
            }
            if (longitude.length() > 11) {
                longitude = longitude.substring(0, 11);
            }
            // In selection mode a fix moves the selectable marker, rewrites the text and recenters
            // the map. Otherwise only the blue marker moves and the view stays put.
            if (this.seleccion) {
                //Solo cuando está a selecionar una coordeada
                txtCoordenadas.setText(latitude + "," + longitude);
                posicionSeleccion.setPosition(miPunto);
                // Removing before adding keeps a single copy of the marker in the overlay list
                // across repeated fixes.
                map.getOverlays().remove(posicionSeleccion);
                map.getOverlays().add(posicionSeleccion);
                map.getController().setCenter(miPunto);
            } else {
                //Solo posición actual del usuario
                miPosicion.setPosition(miPunto);
                map.getOverlays().remove(miPosicion);
                map.getOverlays().add(miPosicion);
            }

            map.invalidate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean resultado = false;
        // Back in selection mode finishes with RESULT_CANCELED, so the caller receives no
        // coordinates; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.seleccion) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
            resultado = true;
        } else {
            resultado = super.onKeyDown(keyCode, event);
        }
        return resultado;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while a permission request is pending, because the dialog itself triggers this
        // pause.
        if (detenerGPS) {
            detenerGps();
        }

    }
}
