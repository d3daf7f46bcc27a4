package com.telvedex.mikrowinbox.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.telvedex.mikrowinbox.pro.utils.CheckableLinearLayout;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

public class ConsultaDetalles extends AsyncTask<String, Void, Integer> {

    Detalles det = null;
    ApiConnection conn;
    Activity contexto;
    private ProgressDialog dialog;

    protected void onProgressUpdate(String... s) {
    }

    protected void onCancelled(int result) {
        dialog.dismiss();
    }

    public float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Determina la posición correspondiente, en el eje X, del icono indicativo del nivel de
     * recepcion superior del dispositivo WiFi.
     *
     * @param señal_ El nivel de recepción la señal WiFi. Recibe en negativo por lo que
     *              la convierte a positivo para los cálculos.
     * @param tam    El tamaño del icono indicativo del nivel de recepción
     * @return El tamaño ppredeterminado que se debe aplicar al margin del icono.
     */
    public int determinarNivelSeñal_dp(int señal_, int tam) {
        int señal_Calculada_dp;
        int señal = señal_ * -1;
        if (señal == 0) {
            señal_Calculada_dp = 2;
        } else if (señal <= 40) {
            señal_Calculada_dp = tam + 90;
        } else if (señal > 40 && señal <= 45) {
            señal_Calculada_dp = tam + 88;
        } else if (señal > 45 && señal <= 50) {
            señal_Calculada_dp = tam + 85;
        } else if (señal > 50 && señal <= 55) {
            señal_Calculada_dp = tam + 83;
        } else if (señal > 55 && señal <= 60) {
            señal_Calculada_dp = tam + 80;
        } else if (señal > 60 && señal <= 65) {
            señal_Calculada_dp = tam + 75;
        } else if (señal > 65 && señal <= 69) {
            señal_Calculada_dp = tam + 60;
        } else if (señal > 69 && señal <= 73) {
            señal_Calculada_dp = tam + 53;
        } else if (señal > 73 && señal <= 80) {
            señal_Calculada_dp = tam + 45;
        } else if (señal > 80 && señal <= 82) {
            señal_Calculada_dp = tam + 35;
        } else if (señal > 82 && señal <= 84) {
            señal_Calculada_dp = tam + 30;
        } else if (señal > 84 && señal <= 89) {
            señal_Calculada_dp = tam + 25;
        } else if (señal > 89 && señal <= 94) {
            señal_Calculada_dp = tam + 15;
        } else if (señal > 94 && señal <= 100) {
            señal_Calculada_dp = tam + 10;
        } else {
            señal_Calculada_dp = 2;
        }
        return señal_Calculada_dp;
    }

    /**
     * Metodo usado para ajustar el tamaño de las fuentes de la lista desplegable de interfaces.
     *
     * @param vistaIn La vista que muestra la lista de interfaces
     */
    public void actualizarTextSize(View vistaIn) {
        if (vistaIn instanceof CheckableLinearLayout) {
            CheckableLinearLayout l = (CheckableLinearLayout) vistaIn;
            int hijosText = l.getChildCount();
            for (int j = 0; j < hijosText; ++j) {
                View vL = l.getChildAt(j);
                if (vL instanceof LinearLayout) {
                    LinearLayout vL2 = (LinearLayout) vL;
                    int hijosL = vL2.getChildCount();
                    for (int jL = 0; jL < hijosL; ++jL) {
                        View vT = vL2.getChildAt(jL);
                        if (vT instanceof TextView) {
                            TextView nameTV = (TextView) vT;
                            nameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Parametros.getTextSize());
                        }
                    }
                }
            }
        }
    }

    /**
     * Inicia el proceso para generar un backup en un dispositivo, se puede indicar el nombre del
     * archivo y tambien la contraseña que se quiere usar para codificarlo, tambien se provee la
     * opcion de no codificar el mismo. Luego de finalizado, el proceso invoca un método para
     * refrezcar el menu de archivos instalados en el dispositivo.
     *
     * @param nombreBackup El nombre que se le aplicará al backup
     * @param passwd       El password para codificar el backup
     * @param noEncrypt    True o false, codificar o no el backup en el dispositivo.
     */
    public void iniciarBackup(String nombreBackup, final String passwd, final boolean noEncrypt) {
        ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_generating_backup));
        dialog.setCancelable(false);
        String cmdBak = "/system/backup/save " + (nombreBackup.trim().equals("") ? "" : "name=\"" + nombreBackup + "\"") + " " + (noEncrypt ? "" : " password=\"" + passwd + "\"") + " dont-encrypt=" + (noEncrypt ? "yes" : "no");
        try {
            if (conn != null && conn.isConnected()) {
                dialog.show();
                conn.execute(cmdBak);  //enviar al MT el comando

                class reiniciarFilesTarea extends AsyncTask<String, Void, String> {
                    @Override
                    protected String doInBackground(String... params) {
                        String valorInterrupcion = "Interrupted";
                        try {
                            Thread.sleep(5000);
                            valorInterrupcion = "Executed";
                        } catch (InterruptedException ex) {
                        }
                        return valorInterrupcion;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        reiniciarFiles();
                    }
                }

                new reiniciarFilesTarea().execute("");    //iniciar tarea asincrona
            }
        } catch (MikrotikApiException e) {
            Toast.makeText(det, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Inicia el proceso de restauración de un backup, el mismo se puede especificar el
     * nombre del archivo a restaurar y tambien un password si el mismo fue generado con codificacion.
     * Luego de finalizado el proceso se reinicia la App.
     *
     * @param ArchivoABuscar Nombre del archivo a restaurar
     * @param passwd         El password para decodificar el mismo si fue codificado
     * @param no_pwd         True o false para indicar si el archivo fue codificado o no.
     */
    public void iniciarRestore(final String ArchivoABuscar, final String passwd, boolean no_pwd) {
        ProgressDialog dialog;
        dialog = new ProgressDialog(contexto);
        dialog.setMessage(contexto.getResources().getString(R.string.file_restore_restoring));
        dialog.setCancelable(false);
        //ejecutar en el MT el comando para restaurar
        String cmdBak = "/system/backup/load name=\"" + ArchivoABuscar + "\"" + (no_pwd ? "" : " password=\"" + passwd + "\"");
        try {
            if (conn != null && conn.isConnected()) {
                dialog.show();
                conn.execute(cmdBak);  //enviar al MT el comando

                class reiniciarRestoreTarea extends AsyncTask<String, Void, String> {
                    @Override
                    protected String doInBackground(String... params) {
                        String valorInterrupcion = "Interrupted";
                        try {
                            Thread.sleep(5000);
                            valorInterrupcion = "Executed";
                        } catch (InterruptedException ex) {
                        }
                        return valorInterrupcion;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        Intent mainMD = new Intent(contexto, MikroWinboxProMD.class);
                        mainMD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        contexto.startActivity(mainMD);
                    }
                }

                new reiniciarRestoreTarea().execute("");    //iniciar tarea asincrona
            }
        } catch (MikrotikApiException e) {
            Toast.makeText(det, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Metodo usado para reabrir el modulo de archivos y actualizar sus contenidos.
     */
    public void reiniciarFiles() {
        Intent mModulo = new Intent(contexto, Modulo.class);
        mModulo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contexto.startActivity(mModulo);
    }
}
