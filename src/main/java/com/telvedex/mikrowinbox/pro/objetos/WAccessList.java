/*
 * Turns raw property maps into typed access-list entries and renders a short text summary of each.
 * The static analizarWAccessList walks a list of records keyed by hyphenated names such as
 * mac-address and signal-range. It trims each present value, fills each absent key with a
 * placeholder, and passes the results in order to the constructor. The objects it returns are
 * mutable holders whose setters do no checking, and getAll reads four of their fields back as one
 * string. Instances share no state, and no call order is required.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WAccessList {

    /**
     * Filled from the .id key, which the parser reads without a null check, so every record must
     * carry it.
     */
    private String id;
    private String comentario;
    private String macaddress;
    private String interfaces;
    private String signalrange;
    /**
     * Unlike most text fields, authentication and forwarding become the text no, not a single
     * space, when their key is absent.
     */
    private String authentication;
    private String forwarding;
    private String aptxlimit;
    private String clienttxlimit;
    private String privatealgo;
    private String privatekey;
    private String privatepresharedkey;
    private String time;
    private String managementprotectionkey;
    /**
     * True only when the record's disabled value reads true in any letter case; false when the key
     * is absent or holds anything else.
     */
    private boolean disabled;
    /**
     * vlanMode and vlanID stay null when their keys are absent, unlike the other text fields, so
     * code reading them must handle null.
     */
    private String vlanMode;
    private String vlanID;

    /**
     * Arguments are positional and all but disabled are String, so swapping two of them in a call
     * still compiles; the call in analizarWAccessList passes them in field declaration order.
     */
    public WAccessList(String id, String comentario, String macaddress, String interfaces, String signalrange, String authentication, String forwarding, String aptxlimit, String clienttxlimit, String privatealgo, String privatekey, String privatepresharedkey, String time, String managementprotectionkey, boolean disabled, String vlanMode, String vlanID) {
        this.id = id;
        this.comentario = comentario;
        this.macaddress = macaddress;
        this.interfaces = interfaces;
        this.signalrange = signalrange;
        this.authentication = authentication;
        this.forwarding = forwarding;
        this.aptxlimit = aptxlimit;
        this.clienttxlimit = clienttxlimit;
        this.privatealgo = privatealgo;
        this.privatekey = privatekey;
        this.privatepresharedkey = privatepresharedkey;
        this.time = time;
        this.managementprotectionkey = managementprotectionkey;
        this.disabled = disabled;
        this.vlanMode = vlanMode;
        this.vlanID = vlanID;
    }

    /**
     * Builds one entry per map, keeping input order, in a new ArrayList on each call; an empty
     * list gives an empty result and a null list throws NullPointerException at the loop. A map
     * without .id makes get return null and the toString call throw NullPointerException, which
     * ends the whole parse.
     */
    public static ArrayList<WAccessList> analizarWAccessList(List<Map<String, String>> registros){
        ArrayList<WAccessList> datos = new ArrayList<>();

        for (Map<String, String> registro : registros) {

                // Absent and blank values come out different: no comment key gives a single space,
                // while a comment of only spaces trims to an empty string.
                String  tID = registro.get(".id").toString().trim(),
                        tCom = registro.get("comment") == null ? " " : registro.get("comment").toString().trim(),
                        tmacaddress = registro.get("mac-address") == null ? " " : registro.get("mac-address").toString().trim(),
                        tinterfaces = registro.get("interface") == null ? " " : registro.get("interface").toString().trim(),
                        tsignalrange = registro.get("signal-range") == null ? " " : registro.get("signal-range").toString().trim(),
                        tauthentication = registro.get("authentication") == null ? "no" : registro.get("authentication").toString().trim(),
                        tforwarding = registro.get("forwarding") == null ? "no" : registro.get("forwarding").toString().trim(),
                        taptxlimit = registro.get("ap-tx-limit") == null ? " " : registro.get("ap-tx-limit").toString().trim(),
                        tclienttxlimit = registro.get("client-tx-limit") == null ? " " : registro.get("client-tx-limit").toString().trim(),
                        tprivatealgo = registro.get("private-algo") == null ? " " : registro.get("private-algo").toString().trim(),
                        tprivatekey = registro.get("private-key") == null ? " " : registro.get("private-key").toString().trim(),
                        tprivatepresharedkey = registro.get("private-pre-shared-key") == null ? " " : registro.get("private-pre-shared-key").toString().trim(),
                        ttime = registro.get("time") == null ? " " : registro.get("time").toString().trim(),
                        tmanagementprotectionkey = registro.get("management-protection-key") == null ? " " : registro.get("management-protection-key").toString().trim();
                // Boolean.valueOf gets the raw, untrimmed string, so only true in any case gives
                // true; yes or a value with a leading space gives false.
                boolean tdisabled = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled"));
                String  tvlanMode = registro.get("vlan-mode") == null ? null : registro.get("vlan-mode").toString().trim(),
                        tvlanID = registro.get("vlan-id") == null ? null : registro.get("vlan-id").toString().trim();

                datos.add(new WAccessList(tID, tCom, tmacaddress, tinterfaces, tsignalrange, tauthentication, tforwarding, taptxlimit, tclienttxlimit, tprivatealgo, tprivatekey, tprivatepresharedkey, ttime, tmanagementprotectionkey, tdisabled, tvlanMode, tvlanID));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, without the trimming or placeholder defaults that
     * analizarWAccessList applies.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getSignalrange() {
        return signalrange;
    }

    public void setSignalrange(String signalrange) {
        this.signalrange = signalrange;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getForwarding() {
        return forwarding;
    }

    public void setForwarding(String forwarding) {
        this.forwarding = forwarding;
    }

    public String getAptxlimit() {
        return aptxlimit;
    }

    public void setAptxlimit(String aptxlimit) {
        this.aptxlimit = aptxlimit;
    }

    public String getClienttxlimit() {
        return clienttxlimit;
    }

    public void setClienttxlimit(String clienttxlimit) {
        this.clienttxlimit = clienttxlimit;
    }

    public String getPrivatealgo() {
        return privatealgo;
    }

    public void setPrivatealgo(String privatealgo) {
        this.privatealgo = privatealgo;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }

    public String getPrivatepresharedkey() {
        return privatepresharedkey;
    }

    public void setPrivatepresharedkey(String privatepresharedkey) {
        this.privatepresharedkey = privatepresharedkey;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getManagementprotectionkey() {
        return managementprotectionkey;
    }

    public void setManagementprotectionkey(String managementprotectionkey) {
        this.managementprotectionkey = managementprotectionkey;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getVlanMode() {
        return vlanMode;
    }

    public void setVlanMode(String vlanMode) {
        this.vlanMode = vlanMode;
    }

    public String getVlanID() {
        return vlanID;
    }

    public void setVlanID(String vlanID) {
        this.vlanID = vlanID;
    }

    /**
     * Joins MAC address, interface, signal range and comment with single spaces, leaving out the
     * id, keys, limits, flags and VLAN values. A placeholder adds an extra blank. For example, MAC
     * AA:BB, no interface key, range -79..120 and comment x give AA:BB, then three spaces, then
     * -79..120 x. A field set to null through a setter appears as the text null.
     */
    public String getAll(){
        String all = macaddress
                + " " + interfaces
                + " " + signalrange
                + " " + comentario;
        return all;
    }
}
