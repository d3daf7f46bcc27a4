/*
 * Turns rows of key/value text, each a map keyed by names such as ".id", "interface" and
 * "tx-signal", into CAPRegistration objects through the static analizarCAPRegistration, one object
 * per row in row order. The parser fills only the id, interface, SSID, MAC address, signal and
 * uptime fields. Bytes, rates and packets are passed as null and stay null until a setter changes
 * them. getAll joins four of the parsed fields with spaces.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPRegistration {
    private String id;
    private String bytes;
    private String txsignal;
    private String rxsignal;
    private String txrate;
    private String rxrate;
    private String uptime;
    private String packets;
    private String interfa;
    private String ssid;
    private String macaddress;

    public CAPRegistration(String id, String bytes, String txsignal, String rxsignal, String txrate, String rxrate, String uptime, String packets, String interfa, String ssid,
                           String macaddress) {
        this.id = id;
        this.bytes = bytes;
        this.txsignal = txsignal;
        this.rxsignal = rxsignal;
        this.txrate = txrate;
        this.rxrate = rxrate;
        this.uptime = uptime;
        this.packets = packets;
        this.interfa = interfa;
        this.ssid = ssid;
        this.macaddress = macaddress;
    }

    //Función para analizar y obtener la tabla de registro CAPsMAN de MikroTik
    public static ArrayList<CAPRegistration> analizarCAPRegistration(List<Map<String, String>> registros) {
        ArrayList<CAPRegistration> datos = new ArrayList<>();

        for (Map<String, String> fila : registros) {
            // ".id" is read with no null check, so a row without it throws NullPointerException
            // here and the call returns no list at all.
            String tID = fila.get(".id").toString().trim();
            // An absent key becomes a single space, which is not trimmed, while a present value is
            // trimmed. So a missing interface gives " ", "  wlan1 " gives "wlan1", and "   " gives
            // "".
            String tinterfa = fila.get("interface") == null ? " " : fila.get("interface").toString().trim();
            String tssid = fila.get("ssid") == null ? " " : fila.get("ssid").toString().trim();
            String tmacaddress = fila.get("mac-address") == null ? " " : fila.get("mac-address").toString().trim();
            // Missing signal values default to "0" rather than a space, so both signal fields
            // always hold text.
            String ttxsignal = fila.get("tx-signal") == null ? "0" : fila.get("tx-signal").toString().trim();
            String trxsignal = fila.get("rx-signal") == null ? "0" : fila.get("rx-signal").toString().trim();
            String tuptime = fila.get("uptime") == null ? " " : fila.get("uptime").toString().trim();

            // Every constructor parameter is a String, so the four nulls must stay in the bytes,
            // txrate, rxrate and packets slots; a shifted argument would still compile and fill
            // the wrong field.
            datos.add(new CAPRegistration(tID, null, ttxsignal, trxsignal, null, null, tuptime, null, tinterfa, tssid, tmacaddress));
        }

        return datos;
    }

    public String getTxsignal() {
        return txsignal;
    }

    public void setTxsignal(String txsignal) {
        this.txsignal = txsignal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }

    public String getRxsignal() {
        return rxsignal;
    }

    public void setRxsignal(String rxsignal) {
        this.rxsignal = rxsignal;
    }

    public String getTxrate() {
        return txrate;
    }

    public void setTxrate(String txrate) {
        this.txrate = txrate;
    }

    public String getRxrate() {
        return rxrate;
    }

    public void setRxrate(String rxrate) {
        this.rxrate = rxrate;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getPackets() {
        return packets;
    }

    public void setPackets(String packets) {
        this.packets = packets;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    /**
     * With interface "wlan1", SSID "net", MAC "mac1" and uptime "1h", this gives "wlan1 net mac1
     * 1h". A field that a setter set to null prints as "null".
     */
    public String getAll() {
        return interfa + " " + ssid + " " + macaddress + " " + uptime;
    }
}
