/*
 * Keeps process-wide static state that the screens read and write through plain getters and
 * setters: the shared ApiConnection with the address, port, login and SSL flag, values shown about
 * the router, display settings, the host list, the current menu option and tab, and the row being
 * edited. No instance is ever created; every member is static, so a value set by one screen is
 * seen by the next one that reads it. cancelarTags links two of these fields: it stops every
 * stream named in tag on conn and then clears the list, so it needs the connection still set. A
 * few static helpers round numbers, check IPv4 and MAC text and pad strings.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.graphics.drawable.Drawable;

import com.telvedex.mikrowinbox.pro.Adaptador;
import com.telvedex.mikrowinbox.pro.objetos.Hosts;

import java.util.List;

import me.legrange.mikrotik.ApiConnection;
import me.legrange.mikrotik.MikrotikApiException;

/**
 * Global state shared by the screens: the open connection and the connected router's data, the
 * settings from table Config, the selected menu option and tab, plus small helpers.
 */
public class Parametros {

    // Number of checked list rows, counted by CheckableLinearLayout.
    public static int checked;

    /**
     * cancelarTags uses this connection to stop the streams listed in tag; while it is null the
     * tags are left untouched.
     */
    private static ApiConnection conn;
    private static String ip;
    private static int puerto;
    private static String login;
    private static boolean ssl;
    private static int idRegistro;
    /**
     * Starts at 80 until setPuertoGraficas changes it.
     */
    private static int puertoGraficas = 80;
    private static String nombre;
    private static String upTime;
    private static String boardName;
    private static String version;
    private static String freeMemory;
    private static String freeHDD;
    /**
     * Tags of the running monitor streams; null means none are tracked. The dashboard tests see
     * three tags for the CPU, wireless and traffic monitors and null after the tab query or a
     * dashboard change.
     */
    private static List<String> tag;
    // Every onCreate calls getLanguageCode().toLowerCase(), so it starts as "en".
    private static String languageCode = "en";
    private static String charset;
    /**
     * textSize and ordernarPor start at 11 and 4 until their setters apply the stored settings.
     */
    private static int textSize = 11;
    private static boolean hidePass;
    private static int ordernarPor = 4;
    /**
     * Whole list of saved hosts, replaced as one object by setDBHosts.
     */
    private static List<Hosts> DBHosts;
    private static String OANombreModulo;
    private static Drawable OALogoOpcion;
    private static int numeroOpcion;
    private static int numTabActivo;
    // Add and LayoutAdd call .toString().trim() on these before anything may have set them.
    private static String tabActivo = "";
    private static String tabActivoSub = "";
    /**
     * Row chosen for editing, typed Object so any row class fits; after a long press in the
     * address list it holds an Address.
     */
    private static Object editando;
    private static Adaptador data;

    public static ApiConnection getConn() { return conn; }
    public static void setConn(ApiConnection conn) { Parametros.conn = conn; }

    public static String getIp() { return ip; }
    public static void setIp(String ip) { Parametros.ip = ip; }

    public static int getPuerto() { return puerto; }
    public static void setPuerto(int puerto) { Parametros.puerto = puerto; }

    public static String getLogin() { return login; }
    public static void setLogin(String login) { Parametros.login = login; }

    public static boolean isSsl() { return ssl; }
    public static void setSsl(boolean ssl) { Parametros.ssl = ssl; }

    public static int getIdRegistro() { return idRegistro; }
    public static void setIdRegistro(int idRegistro) { Parametros.idRegistro = idRegistro; }

    public static int getPuertoGraficas() { return puertoGraficas; }
    public static void setPuertoGraficas(int puertoGraficas) { Parametros.puertoGraficas = puertoGraficas; }

    public static String getNombre() { return nombre; }
    public static void setNombre(String nombre) { Parametros.nombre = nombre; }

    public static String getUpTime() { return upTime; }
    public static void setUpTime(String upTime) { Parametros.upTime = upTime; }

    public static String getBoardName() { return boardName; }
    public static void setBoardName(String boardName) { Parametros.boardName = boardName; }

    public static String getVersion() { return version; }
    public static void setVersion(String version) { Parametros.version = version; }

    public static String getFreeMemory() { return freeMemory; }
    public static void setFreeMemory(String freeMemory) { Parametros.freeMemory = freeMemory; }

    public static String getFreeHDD() { return freeHDD; }
    public static void setFreeHDD(String freeHDD) { Parametros.freeHDD = freeHDD; }

    public static List<String> getTag() { return tag; }
    public static void setTag(List<String> tag) { Parametros.tag = tag; }

    /** Stops every stored monitor stream on the connection and forgets their tags. */
    public static void cancelarTags() {
        // With no tag list or no connection nothing is cancelled, and the list is kept.
        if (tag == null || conn == null) return;
        for (String t : tag) {
            try {
                // A failed cancel is only printed, so the loop still cancels the remaining tags.
                conn.cancel(t);
            } catch (MikrotikApiException e) {
                e.printStackTrace();
            }
        }
        // The list is dropped only after the loop, so a second call finds null and returns at
        // once.
        tag = null;
    }

    public static String getLanguageCode() { return languageCode; }
    public static void setLanguageCode(String languageCode) { Parametros.languageCode = languageCode; }

    public static void setCharset(String charset) { Parametros.charset = charset; }

    public static int getTextSize() { return textSize; }
    public static void setTextSize(int textSize) { Parametros.textSize = textSize; }

    public static boolean isHidePass() { return hidePass; }
    public static void setHidePass(boolean hidePass) { Parametros.hidePass = hidePass; }

    public static int getOrdernarPor() { return ordernarPor; }
    public static void setOrdernarPor(int ordernarPor) { Parametros.ordernarPor = ordernarPor; }

    public static List<Hosts> getDBHosts() { return DBHosts; }
    public static void setDBHosts(List<Hosts> DBHosts) { Parametros.DBHosts = DBHosts; }

    public static String getOANombreModulo() { return OANombreModulo; }
    public static void setOANombreModulo(String OANombreModulo) { Parametros.OANombreModulo = OANombreModulo; }

    public static Drawable getOALogoOpcion() { return OALogoOpcion; }
    public static void setOALogoOpcion(Drawable OALogoOpcion) { Parametros.OALogoOpcion = OALogoOpcion; }

    public static int getNumeroOpcion() { return numeroOpcion; }
    public static void setNumeroOpcion(int numeroOpcion) { Parametros.numeroOpcion = numeroOpcion; }

    public static int getNumTabActivo() { return numTabActivo; }
    public static void setNumTabActivo(int numTabActivo) { Parametros.numTabActivo = numTabActivo; }

    public static String getTabActivo() { return tabActivo; }
    public static void setTabActivo(String tabActivo) { Parametros.tabActivo = tabActivo; }

    public static String getTabActivoSub() { return tabActivoSub; }
    public static void setTabActivoSub(String tabActivoSub) { Parametros.tabActivoSub = tabActivoSub; }

    public static Object getEditando() { return editando; }
    public static void setEditando(Object editando) { Parametros.editando = editando; }

    public static Adaptador getData() { return data; }
    public static void setData(Adaptador data) { Parametros.data = data; }

    /**
     * Scales by 10^places, rounds half up to a long and scales back: round(3.14159, 2) gives
     * 314.159, then 314, then 3.14.
     */
    public static double round(double val, int places) {
        long factor = (long) Math.pow(10, places);
        return (double) Math.round(val * factor) / factor;
    }

    // IPv4 dotted quad, each part 0-255.
    public static boolean isValidIP(String ip) {
        return ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }

    // Six hex pairs separated by ':' (the MaskedEditText format).
    public static boolean isValidMac(String mac) {
        // Upper and lower case hex both pass; 00:0c:42:00:00:05 passes, while 00-0C-42-00-00-05 or
        // five pairs fail.
        return mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }

    // Pads s on the right with pad up to len characters; a longer s is returned as it is.
    public static String Padr(String s, int len, String pad) {
        // pad is appended whole, so a multi-character pad can run past len: Padr("ab", 5, "xy")
        // goes ab, abxy, abxyxy and returns six characters.
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(pad);
        }
        return sb.toString();
    }
}
