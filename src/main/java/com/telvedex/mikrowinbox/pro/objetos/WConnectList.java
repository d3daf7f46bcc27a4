/*
 * Maps raw property records onto connect-list entries. Each entry pairs matching values
 * (interface, MAC address, SSID, signal range, area prefix, security profile, wireless protocol)
 * and a connect value with a block of interworking settings, most keyed with an iw- prefix.
 * analizarWConnectList is the only code here that reads the maps. It trims each present value,
 * puts a single space in place of each absent one, and passes 27 strings plus a boolean to the
 * constructor in field declaration order. Instances are mutable holders with unchecked setters,
 * and getAll builds a summary string from a subset of their fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WConnectList {

    /**
     * Filled from the .id key, which the parser reads without a null check, so every record must
     * carry it.
     */
    private String id;
    private String comentario;
    private String interfaces;
    /**
     * Held as raw text; an absent connect key yields a single space here, not a yes or no value.
     */
    private String connect;
    private String macaddress;
    private String ssid;
    private String signalrange;
    private String areaprefix;
    private String securityprofile;
    private String wirelessprotocol;
    /**
     * The interworking value and the iw- fields after it are stored as text exactly as trimmed.
     * None is parsed into booleans, numbers or lists, so multi-valued settings such as roaming OIs
     * or realms stay as the one string the record held.
     */
    private String interworking;
    private String iwnetworktype;
    private String iwvenue;
    private String iwhessid;
    private String iwinternet;
    private String iwasra;
    private String iwesr;
    private String iwuesa;
    private String iwhotspot20;
    private String iwhotspot20dgaf;
    private String iwroamingois;
    private String iwauthenticationtypes;
    private String iwipv4availability;
    private String iwipv6availability;
    private String iwrealms;
    /**
     * Filled from the 3gpp key; the field is named gpp because a Java identifier cannot begin with
     * a digit.
     */
    private String gpp;
    private String iwconnectioncapabilities;
    /**
     * True only when the record's disabled value reads true in any letter case; false when absent
     * or anything else.
     */
    private boolean disabled;

    /**
     * Takes 27 positional String arguments before the flag, so swapping any two still compiles.
     * The call in analizarWConnectList passes them in field declaration order, and adding a
     * property means changing the fields, this signature and that call together.
     */
    public WConnectList(String id, String comentario, String interfaces, String connect, String macaddress, String ssid, String signalrange, String areaprefix, String securityprofile, String wirelessprotocol, String interworking, String iwnetworktype, String iwvenue, String iwhessid, String iwinternet, String iwasra, String iwesr, String iwuesa, String iwhotspot20, String iwhotspot20dgaf, String iwroamingois, String iwauthenticationtypes, String iwipv4availability, String iwipv6availability, String iwrealms, String gpp, String iwconnectioncapabilities, boolean disabled) {
        this.id = id;
        this.comentario = comentario;
        this.interfaces = interfaces;
        this.connect = connect;
        this.macaddress = macaddress;
        this.ssid = ssid;
        this.signalrange = signalrange;
        this.areaprefix = areaprefix;
        this.securityprofile = securityprofile;
        this.wirelessprotocol = wirelessprotocol;
        this.interworking = interworking;
        this.iwnetworktype = iwnetworktype;
        this.iwvenue = iwvenue;
        this.iwhessid = iwhessid;
        this.iwinternet = iwinternet;
        this.iwasra = iwasra;
        this.iwesr = iwesr;
        this.iwuesa = iwuesa;
        this.iwhotspot20 = iwhotspot20;
        this.iwhotspot20dgaf = iwhotspot20dgaf;
        this.iwroamingois = iwroamingois;
        this.iwauthenticationtypes = iwauthenticationtypes;
        this.iwipv4availability = iwipv4availability;
        this.iwipv6availability = iwipv6availability;
        this.iwrealms = iwrealms;
        this.gpp = gpp;
        this.iwconnectioncapabilities = iwconnectioncapabilities;
        this.disabled = disabled;
    }

    /**
     * Returns a new ArrayList with one entry per map, in input order; an empty list yields an
     * empty result and a null list throws NullPointerException at the loop. A map lacking .id
     * makes get return null and the following toString throw NullPointerException, aborting the
     * parse for all records.
     */
    public static ArrayList<WConnectList> analizarWConnectList(List<Map<String, String>> registros){
        ArrayList<WConnectList> datos = new ArrayList<>();

        for (Map<String, String> registro : registros) {
                // Every text field here uses the single-space placeholder, including those with no
                // obvious neutral value. Present values are trimmed, so an ssid of "  home "
                // becomes home and one of only spaces becomes an empty string, while an absent
                // ssid stays a single space.
                String  tID = registro.get(".id").toString().trim(),
                        tCom = registro.get("comment") == null ? " " : registro.get("comment").toString().trim(),
                        tinterfaces = registro.get("interface") == null ? " " : registro.get("interface").toString().trim(),
                        tconnect = registro.get("connect") == null ? " " : registro.get("connect").toString().trim(),
                        tmacaddress = registro.get("mac-address") == null ? " " : registro.get("mac-address").toString().trim(),
                        tssid = registro.get("ssid") == null ? " " : registro.get("ssid").toString().trim(),
                        tsignalrange = registro.get("signal-range") == null ? " " : registro.get("signal-range").toString().trim(),
                        tareaprefix = registro.get("area-prefix") == null ? " " : registro.get("area-prefix").toString().trim(),
                        tsecurityprofile = registro.get("security-profile") == null ? " " : registro.get("security-profile").toString().trim(),
                        twirelessprotocol = registro.get("wireless-protocol") == null ? " " : registro.get("wireless-protocol").toString().trim(),
                        tinterworking = registro.get("interworking") == null ? " " : registro.get("interworking").toString().trim(),
                        tiwnetworktype = registro.get("iw-network-type") == null ? " " : registro.get("iw-network-type").toString().trim(),
                        tiwvenue = registro.get("iw-venue") == null ? " " : registro.get("iw-venue").toString().trim(),
                        tiwhessid = registro.get("iw-hessid") == null ? " " : registro.get("iw-hessid").toString().trim(),
                        tiwinternet = registro.get("iw-internet") == null ? " " : registro.get("iw-internet").toString().trim(),
                        tiwasra = registro.get("iw-asra") == null ? " " : registro.get("iw-asra").toString().trim(),
                        tiwesr = registro.get("iw-esr") == null ? " " : registro.get("iw-esr").toString().trim(),
                        tiwuesa = registro.get("iw-uesa") == null ? " " : registro.get("iw-uesa").toString().trim(),
                        tiwhotspot20 = registro.get("iw-hotspot20") == null ? " " : registro.get("iw-hotspot20").toString().trim(),
                        tiwhotspot20dgaf = registro.get("iw-hotspot20-dgaf") == null ? " " : registro.get("iw-hotspot20-dgaf").toString().trim(),
                        tiwroamingois = registro.get("iw-roaming-ois") == null ? " " : registro.get("iw-roaming-ois").toString().trim(),
                        tiwauthenticationtypes = registro.get("iw-authentication-types") == null ? " " : registro.get("iw-authentication-types").toString().trim(),
                        tiwipv4availability = registro.get("iw-ipv4-availability") == null ? " " : registro.get("iw-ipv4-availability").toString().trim(),
                        tiwipv6availability = registro.get("iw-ipv6-availability") == null ? " " : registro.get("iw-ipv6-availability").toString().trim(),
                        tiwrealms = registro.get("iw-realms") == null ? " " : registro.get("iw-realms").toString().trim(),
                        tgpp = registro.get("3gpp") == null ? " " : registro.get("3gpp").toString().trim(),
                        tiwconnectioncapabilities = registro.get("iw-connection-capabilities") == null ? " " : registro.get("iw-connection-capabilities").toString().trim();
                // Boolean.valueOf receives the raw, untrimmed string, so only true in any case
                // counts; yes, 1 or a padded true all give false. The variable holds the disabled
                // state, so true means disabled.
                boolean habilitado = registro.get("disabled") == null ? false : Boolean.valueOf(registro.get("disabled")).booleanValue();

                // Values must follow the constructor's parameter order; the interworking group
                // sits between wireless-protocol and the flag.
                datos.add(new WConnectList(tID, tCom, tinterfaces, tconnect, tmacaddress, tssid, tsignalrange, tareaprefix, tsecurityprofile, twirelessprotocol, tinterworking, tiwnetworktype, tiwvenue, tiwhessid, tiwinternet, tiwasra, tiwesr, tiwuesa, tiwhotspot20, tiwhotspot20dgaf, tiwroamingois, tiwauthenticationtypes, tiwipv4availability, tiwipv6availability, tiwrealms, tgpp, tiwconnectioncapabilities, habilitado));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, without the trimming or placeholder defaults applied by
     * analizarWConnectList.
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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSignalrange() {
        return signalrange;
    }

    public void setSignalrange(String signalrange) {
        this.signalrange = signalrange;
    }

    public String getAreaprefix() {
        return areaprefix;
    }

    public void setAreaprefix(String areaprefix) {
        this.areaprefix = areaprefix;
    }

    public String getSecurityprofile() {
        return securityprofile;
    }

    public void setSecurityprofile(String securityprofile) {
        this.securityprofile = securityprofile;
    }

    public String getWirelessprotocol() {
        return wirelessprotocol;
    }

    public void setWirelessprotocol(String wirelessprotocol) {
        this.wirelessprotocol = wirelessprotocol;
    }

    public String getInterworking() {
        return interworking;
    }

    public void setInterworking(String interworking) {
        this.interworking = interworking;
    }

    public String getIwnetworktype() {
        return iwnetworktype;
    }

    public void setIwnetworktype(String iwnetworktype) {
        this.iwnetworktype = iwnetworktype;
    }

    public String getIwvenue() {
        return iwvenue;
    }

    public void setIwvenue(String iwvenue) {
        this.iwvenue = iwvenue;
    }

    public String getIwhessid() {
        return iwhessid;
    }

    public void setIwhessid(String iwhessid) {
        this.iwhessid = iwhessid;
    }

    public String getIwinternet() {
        return iwinternet;
    }

    public void setIwinternet(String iwinternet) {
        this.iwinternet = iwinternet;
    }

    public String getIwasra() {
        return iwasra;
    }

    public void setIwasra(String iwasra) {
        this.iwasra = iwasra;
    }

    public String getIwesr() {
        return iwesr;
    }

    public void setIwesr(String iwesr) {
        this.iwesr = iwesr;
    }

    public String getIwuesa() {
        return iwuesa;
    }

    public void setIwuesa(String iwuesa) {
        this.iwuesa = iwuesa;
    }

    public String getIwhotspot20() {
        return iwhotspot20;
    }

    public void setIwhotspot20(String iwhotspot20) {
        this.iwhotspot20 = iwhotspot20;
    }

    public String getIwhotspot20dgaf() {
        return iwhotspot20dgaf;
    }

    public void setIwhotspot20dgaf(String iwhotspot20dgaf) {
        this.iwhotspot20dgaf = iwhotspot20dgaf;
    }

    public String getIwroamingois() {
        return iwroamingois;
    }

    public void setIwroamingois(String iwroamingois) {
        this.iwroamingois = iwroamingois;
    }

    public String getIwauthenticationtypes() {
        return iwauthenticationtypes;
    }

    public void setIwauthenticationtypes(String iwauthenticationtypes) {
        this.iwauthenticationtypes = iwauthenticationtypes;
    }

    public String getIwipv4availability() {
        return iwipv4availability;
    }

    public void setIwipv4availability(String iwipv4availability) {
        this.iwipv4availability = iwipv4availability;
    }

    public String getIwipv6availability() {
        return iwipv6availability;
    }

    public void setIwipv6availability(String iwipv6availability) {
        this.iwipv6availability = iwipv6availability;
    }

    public String getIwrealms() {
        return iwrealms;
    }

    public void setIwrealms(String iwrealms) {
        this.iwrealms = iwrealms;
    }

    /**
     * Returns the value read from the 3gpp key, or a single space if that key was absent.
     */
    public String getGpp() {
        return gpp;
    }

    public void setGpp(String gpp) {
        this.gpp = gpp;
    }

    public String getIwconnectioncapabilities() {
        return iwconnectioncapabilities;
    }

    public void setIwconnectioncapabilities(String iwconnectioncapabilities) {
        this.iwconnectioncapabilities = iwconnectioncapabilities;
    }

    /**
     * Reports the parsed flag, or whatever setDisabled last stored.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Builds its string in an order unlike the field order: interface, MAC address, connect, SSID,
     * area prefix, signal range, wireless protocol, security profile, comment. It omits the id,
     * the flag and all interworking fields. Placeholders add blanks: interface wlan1, SSID home,
     * comment c and nothing else give wlan1, five spaces, home, nine spaces, c. A field set to
     * null through a setter shows as the text null.
     */
    public String getAll(){
        String all = interfaces
                + " " + macaddress
                + " " + connect
                + " " + ssid
                + " " + areaprefix
                + " " + signalrange
                + " " + wirelessprotocol
                + " " + securityprofile
                + " " + comentario;
        return all;
    }
}
