/*
 * Turns a list of attribute maps into HSUsers objects carrying a user's credentials, server,
 * profile, addresses, traffic counters, limits and flags. analizarHSUsers reads each map once,
 * fills defaults for missing keys and scales the byte counters into readable text with a KiB or
 * MiB label through Parametros.round. It also keeps the unscaled byte counts as Double values. The
 * objects are plain holders whose getters and setters expose each field, and getAll joins the main
 * text fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSUsers {
    private String id, name, pass, server, comentario, profile, address, macAddress, router, email;
    /**
     * bytesIn and bytesOut hold the scaled text built by analizarHSUsers, not the raw count;
     * uptime and the packet counters stay raw text.
     */
    private String uptime, bytesIn, bytesOut, packetsIn, packetsOut;
    private boolean disabled, dynamic;
    /**
     * The limit fields are the map's trimmed values, or empty strings when absent.
     */
    private String limitUptime, limitBytesIn, limitBytesOut, limitBytesTotal;
    /**
     * Raw byte counts as numbers, alongside the formatted bytesIn and bytesOut; 0.0 when the map
     * had no value.
     */
    private Double bytesInDouble, bytesOutDouble;

    public HSUsers(String id, String name, String pass, String server, String comentario, String profile, String address,
                   String macAddress, String router, String email, String uptime, String bytesIn, String bytesOut, String packetsIn, String packetsOut,
                   boolean disabled, boolean dynamic, String limitUptime, String limitBytesIn, String limitBytesOut, String limitBytesTotal,
                   Double bytesInDouble, Double bytesOutDouble) {
        this.id = id;
        this.name = name;
        this.pass = pass;
        this.server = server;
        this.comentario = comentario;
        this.profile = profile;
        this.address = address;
        this.macAddress = macAddress;
        this.router = router;
        this.email = email;
        this.uptime = uptime;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.packetsIn = packetsIn;
        this.packetsOut = packetsOut;
        this.disabled = disabled;
        this.dynamic = dynamic;

        this.limitUptime = limitUptime;
        this.limitBytesIn = limitBytesIn;
        this.limitBytesOut = limitBytesOut;
        this.limitBytesTotal = limitBytesTotal;

        this.bytesInDouble = bytesInDouble;
        this.bytesOutDouble = bytesOutDouble;
    }

    /**
     * One object per input map, in input order; if parsing fails on any map, an exception ends the
     * call and no list is returned.
     */
    public static ArrayList<HSUsers> analizarHSUsers(List<Map<String, String>> list) {
        ArrayList<HSUsers> datos = new ArrayList<>();
        //Se valida cada parametro, se extrae su valor y se crea el objeto para guardarlo en la lista
        for (Map<String, String> retVal : list) {
            // The .id value is read with no default, so each map must carry one.
            String tID = retVal.get(".id").toString(),
                    tName, tPass, tSer, tCom, tProf, taddress, tmacAddress, trouter, temail, tuptime, tbytesIn, tbytesInD,
                    tbytesOut, tbytesOutD, tpacketIn, tpacketOut, tlimitUptime, tlimitBytesIn, tlimitBytesOut, tlimitBytesTotal;
            String tbytesIn1, tbytesOut1, bid, bod;
            boolean tdisabled, tdynamic;

            // Each text value is trimmed; most default to an empty string, but server defaults to
            // all and comment to a single space.
            tName = retVal.get("name") == null ? "" : retVal.get("name").toString().trim();
            tPass = retVal.get("password") == null ? "" : retVal.get("password").toString().trim();
            tSer = retVal.get("server") == null ? "all" : retVal.get("server").toString().trim();
            tCom = retVal.get("comment") == null ? " " : retVal.get("comment").toString().trim();
            tProf = retVal.get("profile") == null ? "" : retVal.get("profile").toString().trim();
            taddress = retVal.get("address") == null ? "" : retVal.get("address").toString().trim();
            tmacAddress = retVal.get("mac-address") == null ? "" : retVal.get("mac-address").toString().trim();
            // The routes key feeds the router field.
            trouter = retVal.get("routes") == null ? "" : retVal.get("routes").toString().trim();
            temail = retVal.get("email") == null ? "" : retVal.get("email").toString().trim();
            tuptime = retVal.get("uptime") == null ? "" : retVal.get("uptime").toString().trim();
            // bytes-in and bytes-out are each read twice: the first copy is turned into a scaled
            // label, and the second is kept for the raw Double, so the scaling below cannot alter
            // the stored count.
            tbytesIn = retVal.get("bytes-in") == null ? "" : retVal.get("bytes-in").toString().trim();
            tbytesInD = retVal.get("bytes-in") == null ? "" : retVal.get("bytes-in").toString().trim();
            tbytesOut = retVal.get("bytes-out") == null ? "" : retVal.get("bytes-out").toString().trim();
            tbytesOutD = retVal.get("bytes-out") == null ? "" : retVal.get("bytes-out").toString().trim();
            tpacketIn = retVal.get("packets-in") == null ? "" : retVal.get("packets-in").toString().trim();
            tpacketOut = retVal.get("packets-out") == null ? "" : retVal.get("packets-out").toString().trim();

            // An absent counter becomes "0" before parsing; a non-numeric value makes
            // Double.valueOf throw NumberFormatException, which ends the whole call.
            tbytesIn = tbytesIn.equals("") ? "0" : tbytesIn;
            Double bi = Double.valueOf(tbytesIn);
            tbytesOut = tbytesOut.equals("") ? "0" : tbytesOut;
            Double bo = Double.valueOf(tbytesOut);

            bid = "";
            // Scaling uses strict greater-than, so exactly 1024 bytes stays 1024 with no label;
            // 1572864 divides to 1536, is still above 1024, divides again to 1.5 and gets MiB.
            // There is no step beyond MiB, so 2147483648 bytes ends as 2048 MiB.
            if (bi > 1024) {
                bi = bi / 1024;
                bid = "KiB ";
                if (bi > 1024) {
                    bi = bi / 1024;
                    bid = "MiB ";
                }
            }
            // The label already ends in a space and another space is added before it, so a scaled
            // value reads as the number, a space, the label and a trailing space, and an unscaled
            // one as the number followed by two spaces.
            tbytesIn1 = Parametros.round(bi, 2) + " " + bid;

            // The outgoing counter goes through the same two-step scaling, with its own label
            // variable.
            bod = "";
            if (bo > 1024) {
                bo = bo / 1024;
                bod = "KiB ";
                if (bo > 1024) {
                    bo = bo / 1024;
                    bod = "MiB ";
                }
            }
            tbytesOut1 = Parametros.round(bo, 2) + " " + bod;

            // Unlike the flags in the other classes, disabled and dynamic default to true when
            // absent; a present value is true only for "true" in any letter case.
            tdisabled = retVal.get("disabled") == null ? true : Boolean.valueOf(retVal.get("disabled"));
            tdynamic = retVal.get("dynamic") == null ? true : Boolean.valueOf(retVal.get("dynamic"));

            tlimitUptime = retVal.get("limit-uptime") == null ? "" : retVal.get("limit-uptime").toString().trim();
            tlimitBytesIn = retVal.get("limit-bytes-in") == null ? "" : retVal.get("limit-bytes-in").toString().trim();
            tlimitBytesOut = retVal.get("limit-bytes-out") == null ? "" : retVal.get("limit-bytes-out").toString().trim();
            tlimitBytesTotal = retVal.get("limit-bytes-total") == null ? "" : retVal.get("limit-bytes-total").toString().trim();

            // The raw counts reuse the second copies; an empty value becomes "0", so the Double
            // fields hold 0.0 rather than null.
            tbytesInD = tbytesInD.equals("") ? "0" : tbytesInD;
            Double bytesInDouble = Double.valueOf(tbytesInD);

            tbytesOutD = tbytesOutD.equals("") ? "0" : tbytesOutD;

            // The argument order must match the constructor: the formatted strings go to bytesIn
            // and bytesOut, and the two raw Doubles come last.
            HSUsers dato = new HSUsers(tID, tName, tPass, tSer, tCom, tProf, taddress, tmacAddress, trouter,
                    temail, tuptime, tbytesIn1, tbytesOut1, tpacketIn, tpacketOut, tdisabled, tdynamic, tlimitUptime,
                    tlimitBytesIn, tlimitBytesOut, tlimitBytesTotal, bytesInDouble, Double.valueOf(tbytesOutD));
            datos.add(dato);
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getBytesIn() {
        return bytesIn;
    }

    public void setBytesIn(String bytesIn) {
        this.bytesIn = bytesIn;
    }

    public String getBytesOut() {
        return bytesOut;
    }

    public void setBytesOut(String bytesOut) {
        this.bytesOut = bytesOut;
    }

    public String getPacketsIn() {
        return packetsIn;
    }

    public void setPacketsIn(String packetsIn) {
        this.packetsIn = packetsIn;
    }

    public String getPacketsOut() {
        return packetsOut;
    }

    public void setPacketsOut(String packetsOut) {
        this.packetsOut = packetsOut;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public String getLimitUptime() {
        return limitUptime;
    }

    public void setLimitUptime(String limitUptime) {
        this.limitUptime = limitUptime;
    }

    public String getLimitBytesIn() {
        return limitBytesIn;
    }

    public void setLimitBytesIn(String limitBytesIn) {
        this.limitBytesIn = limitBytesIn;
    }

    public String getLimitBytesOut() {
        return limitBytesOut;
    }

    public void setLimitBytesOut(String limitBytesOut) {
        this.limitBytesOut = limitBytesOut;
    }

    public String getLimitBytesTotal() {
        return limitBytesTotal;
    }

    public void setLimitBytesTotal(String limitBytesTotal) {
        this.limitBytesTotal = limitBytesTotal;
    }

    public Double getBytesInDouble() {
        return bytesInDouble;
    }

    public void setBytesInDouble(Double bytesInDouble) {
        this.bytesInDouble = bytesInDouble;
    }

    public Double getBytesOutDouble() {
        return bytesOutDouble;
    }

    public void setBytesOutDouble(Double bytesOutDouble) {
        this.bytesOutDouble = bytesOutDouble;
    }

    /**
     * Joins server, name, password, address, MAC address, profile, uptime and comment with single
     * spaces; traffic counters, limits and flags are left out.
     */
    public String getAll() {
        return this.server + " " + this.name + " " + this.pass + " " + this.address + " " + this.macAddress + " " + this.profile + " " +
                this.uptime + " " + this.comentario;
    }

}
