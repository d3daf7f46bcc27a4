/*
 * Turns rows of string key/value pairs describing wireless registrations into a list of plain
 * value objects, one per row. analizarWRegistration walks the rows in iteration order, reads
 * fifteen fixed keys from each, trims every value present and substitutes a default for each
 * absent one, then passes the results to the constructor in a fixed argument order. Objects share
 * no state after creation; getters and setters read or replace one field each, and getAll joins
 * six fields into one display line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field is a String, including rates, distance and signal levels, so any arithmetic or
 * comparison on them needs parsing by the caller.
 */
public class WRegistration {

    private  String id;
    private  String radioName;
    private  String routerosVersion;
    private  String ap;
    private  String wds;
    private  String rxRate;
    private  String txRate;
    private  String uptime;
    private  String interfaces;
    private  String distance;
    private  String macAddress;
    private  String lastIp;
    private  String signalStrength;
    private  String txSignalStrength;
    private  String lastActivity;


    /**
     * Stores each argument unchanged; all fifteen parameters are Strings, so the order used at the
     * call in analizarWRegistration must match this one exactly, since a swap would still compile.
     */
    public WRegistration(String id, String radioName, String routerosVersion, String ap, String wds, String rxRate, String txRate, String uptime, String interfaces, String distance, String macAddress, String lastIp, String signalStrength, String txSignalStrength, String lastActivity) {
        this.id = id;
        this.radioName = radioName;
        this.routerosVersion = routerosVersion;
        this.ap = ap;
        this.wds = wds;
        this.rxRate = rxRate;
        this.txRate = txRate;
        this.uptime = uptime;
        this.interfaces = interfaces;
        this.distance = distance;
        this.macAddress = macAddress;
        this.lastIp = lastIp;
        this.signalStrength = signalStrength;
        this.txSignalStrength = txSignalStrength;
        this.lastActivity = lastActivity;
    }
    /**
     * Returns a new list holding one entry per input map, in the list's iteration order, with no
     * merging of rows that share an .id. An empty list gives an empty result; a null list throws
     * NullPointerException when the iterator is requested.
     */
    public static  ArrayList<WRegistration> analizarWRegistration(List<Map<String,String>> maps) {
        ArrayList<WRegistration> datos = new ArrayList<>();

        List<Map<String,String>> l = maps;
        Iterator<Map<String,String>> r= l.iterator();
        // These starting values are never what a row ends up with, because every branch below
        // reassigns its variable on each pass; nothing from one row leaks into the next.
        String tid = " ";
        String tradioName = " ";
        String trouterosVersion = " ";
        String tap = " ";
        String twds = " ";
        String trxRate = " ";
        String ttxRate = " ";
        String tuptime = " ";
        String tinterfaces = " ";
        String tdistance = " ";
        String tmacAddress = " ";
        String tlastIp = " ";
        String tsignalStrength = " ";
        String ttxSignalStrength = " ";
        String tlastActivity = " ";

        while(r.hasNext()){

            Map<String,String> fila = r.next();

            // The .id key has no default: if a row lacks it, get returns null and toString throws
            // NullPointerException, which ends the whole parse and discards the rows already
            // built.
            tid = fila.get(".id").toString().trim();

            // An absent text key becomes a single space, not null, so getAll never prints "null"
            // for parsed objects. A key present with only blanks behaves differently: "   " trims
            // to the empty string "".
            if(fila.get("radio-name") == null){
                tradioName = " ";
            }else{
                tradioName = fila.get("radio-name").toString().trim();
            }
            if(fila.get("routeros-version") == null){
                trouterosVersion = " ";
            }else{
                trouterosVersion = fila.get("routeros-version").toString().trim();
            }
            if(fila.get("ap") == null){
                tap = " ";
            }else{
                tap = fila.get("ap").toString().trim();
            }
            if(fila.get("wds") == null){
                twds = " ";
            }else{
                twds = fila.get("wds").toString().trim();
            }
            // The rate, distance and signal-strength keys default to "0" instead of a space, so a
            // caller that parses them as numbers still gets a number when the key is missing; a
            // row without rx-rate stores "0".
            if(fila.get("rx-rate") == null){
                trxRate = "0";
            }else{
                trxRate = fila.get("rx-rate").toString().trim();
            }
            if(fila.get("tx-rate") == null){
                ttxRate = "0";
            }else{
                ttxRate = fila.get("tx-rate").toString().trim();
            }
            if(fila.get("uptime") == null){
                tuptime = " ";
            }else{
                tuptime = fila.get("uptime").toString().trim();
            }
            // The map key is the singular "interface" even though the field is named interfaces.
            if(fila.get("interface") == null){
                tinterfaces = " ";
            }else{
                tinterfaces = fila.get("interface").toString().trim();
            }

            if(fila.get("distance") == null){
                tdistance = "0";
            }else{
                tdistance = fila.get("distance").toString().trim();
            }
            if(fila.get("mac-address") == null){
                tmacAddress = " ";
            }else{
                tmacAddress = fila.get("mac-address").toString().trim();
            }
            if(fila.get("last-ip") == null){
                tlastIp = " ";
            }else{
                tlastIp = fila.get("last-ip").toString().trim();
            }
            if(fila.get("signal-strength") == null){
                tsignalStrength = "0";
            }else{
                tsignalStrength = fila.get("signal-strength").toString().trim();
            }
            if(fila.get("tx-signal-strength") == null){
                ttxSignalStrength =  "0";
            }else{
                ttxSignalStrength =  fila.get("tx-signal-strength").toString().trim();
            }

            if(fila.get("last-activity") == null){
                tlastActivity = " ";
            }else{
                tlastActivity = fila.get("last-activity").toString().trim();
            }
            // Arguments appear in the same order as the constructor parameters; keep the two lists
            // aligned if a field is added.
            datos.add(new WRegistration(tid,tradioName,trouterosVersion,tap,twds,trxRate,ttxRate,tuptime,tinterfaces,tdistance,tmacAddress,tlastIp,tsignalStrength,ttxSignalStrength,tlastActivity));

        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRouterosVersion() {
        return routerosVersion;
    }

    public void setRouterosVersion(String routerosVersion) {
        this.routerosVersion = routerosVersion;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getWds() {
        return wds;
    }

    public void setWds(String wds) {
        this.wds = wds;
    }

    public String getRxRate() {
        return rxRate;
    }

    public void setRxRate(String rxRate) {
        this.rxRate = rxRate;
    }

    public String getTxRate() {
        return txRate;
    }

    public void setTxRate(String txRate) {
        this.txRate = txRate;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getLastIp() {
        return lastIp;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getTxSignalStrength() {
        return txSignalStrength;
    }

    public void setTxSignalStrength(String txSignalStrength) {
        this.txSignalStrength = txSignalStrength;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    /**
     * Joins radio name, MAC address, interface, tx signal strength, tx rate and uptime with single
     * spaces. For a parsed row holding only radio-name "r1" the result is "r1", five spaces, "0 0"
     * and two spaces, so splitting on spaces does not recover the columns.
     */
    public String getAll(){
        return this.radioName+" "+this.macAddress+ " "+this.interfaces+" "+this.txSignalStrength+" "+this.txRate+" "+this.uptime;
    }
}
