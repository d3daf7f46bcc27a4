/*
 * Turns rows of string key/value pairs describing wireless security profiles into a list of plain
 * value objects, one per row. analizarWRegistration's twin here, analizarWSecurityProfiles, walks
 * the rows in order, reads thirty-five fixed hyphenated keys, trims each value present and stores
 * a single space for each absent one, then calls the constructor with the values in a fixed
 * argument order. The objects share no state; getters and setters touch one field each, and getAll
 * joins seven fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each field name is its map key with the hyphens removed, for example "wpa2-pre-shared-key"
 * becomes wpa2presharedkey; the accessors follow the same pattern with a capitalised first letter.
 */
public class WSecurityProfiles {

    /**
     * Taken from the row's .id key, the only value the parser reads without a null check.
     */
    private  String id;
    private  String name;
    private  String mode;
    /**
     * Holds whatever text the authentication-types key carried, as one string; nothing is split,
     * checked against known values, or normalised apart from trimming.
     */
    private  String authenticationtypes;
    private  String unicastciphers;
    private  String groupciphers;
    /**
     * The two pre-shared key fields are copied from their keys like every other field, trimmed and
     * defaulting to a single space when absent.
     */
    private  String wpapresharedkey;
    private  String wpa2presharedkey;
    private  String supplicantidentity;
    private  String eapmethods;
    private  String tlsmode;
    private  String tlscertificate;
    private  String mschapv2username;
    private  String mschapv2password;
    /**
     * Four numbered algo/key pairs, 0 to 3, each read from its own key (static-algo-N and
     * static-key-N); the parser treats every member of a pair independently, so one can be present
     * while its partner is the default space.
     */
    private  String staticalgo0;
    private  String statickey0;
    private  String staticalgo1;
    private  String statickey1;
    private  String staticalgo2;
    private  String statickey2;
    private  String staticalgo3;
    private  String statickey3;
    /**
     * Read from static-transmit-key; stored as text, with no check that it refers to one of the
     * four numbered keys.
     */
    private  String statictransmitkey;
    private  String staticstaprivatealgo;
    private  String staticstaprivatekey;
    /**
     * Group of RADIUS-related settings read from keys beginning radius-, plus interim-update; like
     * all fields they stay as text, so flag-like values are not converted to booleans.
     */
    private  String radiusmacauthentication;
    private  String radiusmacaccounting;
    private  String radiuseapaccounting;
    private  String interimupdate;
    private  String radiusmacformat;
    private  String radiusmacmode;
    private  String radiusmaccaching;
    /**
     * Remaining settings for group key update and management protection, read from the three keys
     * of the same hyphenated names.
     */
    private  String groupkeyupdate;
    private  String managementprotection;
    private  String managementprotectionkey;

    /**
     * Stores all thirty-five arguments unchanged. Because every parameter is a String, the
     * compiler cannot catch a reordering, so the call in analizarWSecurityProfiles has to list the
     * values in exactly this order.
     */
    public WSecurityProfiles(String id, String name, String mode, String authenticationtypes, String unicastciphers, String groupciphers, String wpapresharedkey, String wpa2presharedkey, String supplicantidentity, String eapmethods, String tlsmode, String tlscertificate, String mschapv2username, String mschapv2password, String staticalgo0, String statickey0, String staticalgo1, String statickey1, String staticalgo2, String statickey2, String staticalgo3, String statickey3, String statictransmitkey, String staticstaprivatealgo, String staticstaprivatekey, String radiusmacauthentication, String radiusmacaccounting, String radiuseapaccounting, String interimupdate, String radiusmacformat, String radiusmacmode, String radiusmaccaching, String groupkeyupdate, String managementprotection, String managementprotectionkey) {
        this.id = id;
        this.name = name;
        this.mode = mode;
        this.authenticationtypes = authenticationtypes;
        this.unicastciphers = unicastciphers;
        this.groupciphers = groupciphers;
        this.wpapresharedkey = wpapresharedkey;
        this.wpa2presharedkey = wpa2presharedkey;
        this.supplicantidentity = supplicantidentity;
        this.eapmethods = eapmethods;
        this.tlsmode = tlsmode;
        this.tlscertificate = tlscertificate;
        this.mschapv2username = mschapv2username;
        this.mschapv2password = mschapv2password;
        this.staticalgo0 = staticalgo0;
        this.statickey0 = statickey0;
        this.staticalgo1 = staticalgo1;
        this.statickey1 = statickey1;
        this.staticalgo2 = staticalgo2;
        this.statickey2 = statickey2;
        this.staticalgo3 = staticalgo3;
        this.statickey3 = statickey3;
        this.statictransmitkey = statictransmitkey;
        this.staticstaprivatealgo = staticstaprivatealgo;
        this.staticstaprivatekey = staticstaprivatekey;
        this.radiusmacauthentication = radiusmacauthentication;
        this.radiusmacaccounting = radiusmacaccounting;
        this.radiuseapaccounting = radiuseapaccounting;
        this.interimupdate = interimupdate;
        this.radiusmacformat = radiusmacformat;
        this.radiusmacmode = radiusmacmode;
        this.radiusmaccaching = radiusmaccaching;
        this.groupkeyupdate = groupkeyupdate;
        this.managementprotection = managementprotection;
        this.managementprotectionkey = managementprotectionkey;
    }

    /**
     * Returns a new list with one object per input map, preserving iteration order and keeping
     * duplicate .id values as separate entries. An empty list gives an empty result, and a null
     * list throws NullPointerException when the iterator is requested.
     */
    public static  ArrayList<WSecurityProfiles> analizarWSecurityProfiles(List<Map<String,String>> maps) {
        ArrayList<WSecurityProfiles> datos = new ArrayList<>();

        // Only iterates the list; neither the list nor its maps are modified.
        List<Map<String,String>> l = maps;
        Iterator<Map<String, String>> r= l.iterator();

        // These initial spaces are placeholders only: each variable is assigned in one branch or
        // the other of its if on every pass, so a row never inherits a value from the row before
        // it.
        String tid = " ";
        String tname = " ";
        String tmode = " ";
        String tauthenticationtypes = " ";
        String tunicastciphers = " ";
        String tgroupciphers = " ";
        String twpapresharedkey = " ";
        String twpa2presharedkey = " ";
        String tsupplicantidentity = " ";
        String teapmethods = " ";
        String ttlsmode = " ";
        String ttlscertificate = " ";
        String tmschapv2username = " ";
        String tmschapv2password = " ";
        String tstaticalgo0 = " ";
        String tstatickey0 = " ";
        String tstaticalgo1 = " ";
        String tstatickey1 = " ";
        String tstaticalgo2 = " ";
        String tstatickey2 = " ";
        String tstaticalgo3 = " ";
        String tstatickey3 = " ";
        String tstatictransmitkey = " ";
        String tstaticstaprivatealgo = " ";
        String tstaticstaprivatekey = " ";
        String tradiusmacauthentication = " ";
        String tradiusmacaccounting = " ";
        String tradiuseapaccounting = " ";
        String tinterimupdate = " ";
        String tradiusmacformat = " ";
        String tradiusmacmode = " ";
        String tradiusmaccaching = " ";
        String tgroupkeyupdate = " ";
        String tmanagementprotection = " ";
        String tmanagementprotectionkey = " ";

        // Each pass handles one map completely, reading its keys and adding exactly one object
        // before moving to the next.
        while(r.hasNext()){

            Map<String, String> fila = r.next();

            // A row without .id makes get return null, and the toString call then throws
            // NullPointerException, which stops the loop and loses every object built so far.
            tid = fila.get(".id").toString().trim();

            // Each key is looked up twice, once for the null test and once to fetch; toString on a
            // String returns the same string, so the stored value is just the trimmed text.
            if(fila.get("name") == null){
                tname = " ";
            }else{
                tname = fila.get("name").toString().trim();
            }
            if(fila.get("mode") == null){
                tmode = " ";
            }else{
                tmode = fila.get("mode").toString().trim();
            }
            // Absent and blank differ: a missing key yields " ", while a present key holding only
            // spaces trims to "". A caller testing for "no value" has to handle both.
            if(fila.get("authentication-types") == null){
                tauthenticationtypes = " ";
            }else{
                tauthenticationtypes = fila.get("authentication-types").toString().trim();
            }
            if(fila.get("unicast-ciphers") == null){
                tunicastciphers = " ";
            }else{
                tunicastciphers = fila.get("unicast-ciphers").toString().trim();
            }
            if(fila.get("group-ciphers") == null){
                tgroupciphers = " ";
            }else{
                tgroupciphers = fila.get("group-ciphers").toString().trim();
            }
            // trim also strips leading and trailing whitespace that belongs to the value itself,
            // so "  abc " is stored as "abc".
            if(fila.get("wpa-pre-shared-key") == null){
                twpapresharedkey = " ";
            }else{
                twpapresharedkey = fila.get("wpa-pre-shared-key").toString().trim();
            }
            if(fila.get("wpa2-pre-shared-key") == null){
                twpa2presharedkey = " ";
            }else{
                twpa2presharedkey = fila.get("wpa2-pre-shared-key").toString().trim();
            }
            if(fila.get("supplicant-identity") == null){
                tsupplicantidentity = " ";
            }else{
                tsupplicantidentity = fila.get("supplicant-identity").toString().trim();
            }
            if(fila.get("eap-methods") == null){
                teapmethods = " ";
            }else{
                teapmethods = fila.get("eap-methods").toString().trim();
            }
            if(fila.get("tls-mode") == null){
                ttlsmode = " ";
            }else{
                ttlsmode = fila.get("tls-mode").toString().trim();
            }
            if(fila.get("tls-certificate") == null){
                ttlscertificate = " ";
            }else{
                ttlscertificate = fila.get("tls-certificate").toString().trim();
            }
            // Username and password keys follow the same rule as the rest: trimmed when present, a
            // single space when absent.
            if(fila.get("mschapv2-username") == null){
                tmschapv2username = " ";
            }else{
                tmschapv2username = fila.get("mschapv2-username").toString().trim();
            }
            if(fila.get("mschapv2-password") == null){
                tmschapv2password = " ";
            }else{
                tmschapv2password = fila.get("mschapv2-password").toString().trim();
            }
            // The static-algo and static-key reads for indexes 0 to 3 repeat one pattern; adding a
            // fifth pair would need a new field, constructor parameter, local variable and block
            // like these.
            if(fila.get("static-algo-0") == null){
                tstaticalgo0 = " ";
            }else{
                tstaticalgo0 = fila.get("static-algo-0").toString().trim();
            }
            if(fila.get("static-key-0") == null){
                tstatickey0 = " ";
            }else{
                tstatickey0 = fila.get("static-key-0").toString().trim();
            }
            if(fila.get("static-algo-1") == null){
                tstaticalgo1 = " ";
            }else{
                tstaticalgo1 = fila.get("static-algo-1").toString().trim();
            }
            if(fila.get("static-key-1") == null){
                tstatickey1 = " ";
            }else{
                tstatickey1 = fila.get("static-key-1").toString().trim();
            }
            if(fila.get("static-algo-2") == null){
                tstaticalgo2 = " ";
            }else{
                tstaticalgo2 = fila.get("static-algo-2").toString().trim();
            }
            if(fila.get("static-key-2") == null){
                tstatickey2 = " ";
            }else{
                tstatickey2 = fila.get("static-key-2").toString().trim();
            }
            if(fila.get("static-algo-3") == null){
                tstaticalgo3 = " ";
            }else{
                tstaticalgo3 = fila.get("static-algo-3").toString().trim();
            }
            if(fila.get("static-key-3") == null){
                tstatickey3 = " ";
            }else{
                tstatickey3 = fila.get("static-key-3").toString().trim();
            }
            // static-transmit-key and the two static-sta-private keys are read here, before the
            // RADIUS keys, matching their position in the constructor.
            if(fila.get("static-transmit-key") == null){
                tstatictransmitkey = " ";
            }else{
                tstatictransmitkey = fila.get("static-transmit-key").toString().trim();
            }
            if(fila.get("static-sta-private-algo") == null){
                tstaticstaprivatealgo = " ";
            }else{
                tstaticstaprivatealgo = fila.get("static-sta-private-algo").toString().trim();
            }
            if(fila.get("static-sta-private-key") == null){
                tstaticstaprivatekey = " ";
            }else{
                tstaticstaprivatekey = fila.get("static-sta-private-key").toString().trim();
            }
            // The RADIUS keys are processed in the same order as the constructor's radius
            // parameters, with interim-update placed between radius-eap-accounting and
            // radius-mac-format.
            if(fila.get("radius-mac-authentication") == null){
                tradiusmacauthentication = " ";
            }else{
                tradiusmacauthentication = fila.get("radius-mac-authentication").toString().trim();
            }
            if(fila.get("radius-mac-accounting") == null){
                tradiusmacaccounting = " ";
            }else{
                tradiusmacaccounting = fila.get("radius-mac-accounting").toString().trim();
            }
            if(fila.get("radius-eap-accounting") == null){
                tradiuseapaccounting = " ";
            }else{
                tradiuseapaccounting = fila.get("radius-eap-accounting").toString().trim();
            }
            // interim-update is kept as raw text; no attempt is made to read it as a time or
            // number.
            if(fila.get("interim-update") == null){
                tinterimupdate = " ";
            }else{
                tinterimupdate = fila.get("interim-update").toString().trim();
            }
            if(fila.get("radius-mac-format") == null){
                tradiusmacformat = " ";
            }else{
                tradiusmacformat = fila.get("radius-mac-format").toString().trim();
            }
            if(fila.get("radius-mac-mode") == null){
                tradiusmacmode = " ";
            }else{
                tradiusmacmode = fila.get("radius-mac-mode").toString().trim();
            }
            if(fila.get("radius-mac-caching") == null){
                tradiusmaccaching = " ";
            }else{
                tradiusmaccaching = fila.get("radius-mac-caching").toString().trim();
            }
            if(fila.get("group-key-update") == null){
                tgroupkeyupdate = " ";
            }else{
                tgroupkeyupdate = fila.get("group-key-update").toString().trim();
            }
            // management-protection and management-protection-key are the last two values read and
            // the last two constructor arguments.
            if(fila.get("management-protection") == null){
                tmanagementprotection = " ";
            }else{
                tmanagementprotection = fila.get("management-protection").toString().trim();
            }
            if(fila.get("management-protection-key") == null){
                tmanagementprotectionkey = " ";
            }else{
                tmanagementprotectionkey = fila.get("management-protection-key").toString().trim();
            }

            // Thirty-five arguments in the constructor's order; a new field means updating this
            // call, the constructor, and the local declarations above together.
            datos.add(new WSecurityProfiles(tid,tname,tmode,tauthenticationtypes,tunicastciphers,tgroupciphers,twpapresharedkey,twpa2presharedkey,tsupplicantidentity,teapmethods,ttlsmode,ttlscertificate,tmschapv2username,tmschapv2password,tstaticalgo0,tstatickey0,tstaticalgo1,tstatickey1,tstaticalgo2,tstatickey2,tstaticalgo3,tstatickey3,tstatictransmitkey,tstaticstaprivatealgo,tstaticstaprivatekey,tradiusmacauthentication,tradiusmacaccounting,tradiuseapaccounting,tinterimupdate,tradiusmacformat,tradiusmacmode,tradiusmaccaching,tgroupkeyupdate,tmanagementprotection,tmanagementprotectionkey));

        }
        // The list is built fresh on each call, so the caller may change it without affecting
        // later calls.
        return datos;
    }

    /**
     * On a parsed object this is the trimmed .id text; it is never a default space, since a
     * missing .id stops parsing first.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts any value, including null; a null name then shows as the text "null" at the start of
     * getAll's result.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAuthenticationtypes() {
        return authenticationtypes;
    }

    public void setAuthenticationtypes(String authenticationtypes) {
        this.authenticationtypes = authenticationtypes;
    }

    public String getUnicastciphers() {
        return unicastciphers;
    }

    public void setUnicastciphers(String unicastciphers) {
        this.unicastciphers = unicastciphers;
    }

    public String getGroupciphers() {
        return groupciphers;
    }

    public void setGroupciphers(String groupciphers) {
        this.groupciphers = groupciphers;
    }

    /**
     * Returns the stored text exactly as parsed or last set; no masking or formatting is applied.
     */
    public String getWpapresharedkey() {
        return wpapresharedkey;
    }

    public void setWpapresharedkey(String wpapresharedkey) {
        this.wpapresharedkey = wpapresharedkey;
    }

    public String getWpa2presharedkey() {
        return wpa2presharedkey;
    }

    public void setWpa2presharedkey(String wpa2presharedkey) {
        this.wpa2presharedkey = wpa2presharedkey;
    }

    public String getSupplicantidentity() {
        return supplicantidentity;
    }

    public void setSupplicantidentity(String supplicantidentity) {
        this.supplicantidentity = supplicantidentity;
    }

    public String getEapmethods() {
        return eapmethods;
    }

    public void setEapmethods(String eapmethods) {
        this.eapmethods = eapmethods;
    }

    public String getTlsmode() {
        return tlsmode;
    }

    public void setTlsmode(String tlsmode) {
        this.tlsmode = tlsmode;
    }

    public String getTlscertificate() {
        return tlscertificate;
    }

    public void setTlscertificate(String tlscertificate) {
        this.tlscertificate = tlscertificate;
    }

    public String getMschapv2username() {
        return mschapv2username;
    }

    public void setMschapv2username(String mschapv2username) {
        this.mschapv2username = mschapv2username;
    }

    /**
     * Returns the stored text as parsed or last set, which is a single space when the row had no
     * mschapv2-password key.
     */
    public String getMschapv2password() {
        return mschapv2password;
    }

    public void setMschapv2password(String mschapv2password) {
        this.mschapv2password = mschapv2password;
    }

    public String getStaticalgo0() {
        return staticalgo0;
    }

    public void setStaticalgo0(String staticalgo0) {
        this.staticalgo0 = staticalgo0;
    }

    public String getStatickey0() {
        return statickey0;
    }

    public void setStatickey0(String statickey0) {
        this.statickey0 = statickey0;
    }

    public String getStaticalgo1() {
        return staticalgo1;
    }

    public void setStaticalgo1(String staticalgo1) {
        this.staticalgo1 = staticalgo1;
    }

    public String getStatickey1() {
        return statickey1;
    }

    public void setStatickey1(String statickey1) {
        this.statickey1 = statickey1;
    }

    public String getStaticalgo2() {
        return staticalgo2;
    }

    public void setStaticalgo2(String staticalgo2) {
        this.staticalgo2 = staticalgo2;
    }

    public String getStatickey2() {
        return statickey2;
    }

    public void setStatickey2(String statickey2) {
        this.statickey2 = statickey2;
    }

    public String getStaticalgo3() {
        return staticalgo3;
    }

    public void setStaticalgo3(String staticalgo3) {
        this.staticalgo3 = staticalgo3;
    }

    public String getStatickey3() {
        return statickey3;
    }

    public void setStatickey3(String statickey3) {
        this.statickey3 = statickey3;
    }

    public String getStatictransmitkey() {
        return statictransmitkey;
    }

    public void setStatictransmitkey(String statictransmitkey) {
        this.statictransmitkey = statictransmitkey;
    }

    public String getStaticstaprivatealgo() {
        return staticstaprivatealgo;
    }

    public void setStaticstaprivatealgo(String staticstaprivatealgo) {
        this.staticstaprivatealgo = staticstaprivatealgo;
    }

    public String getStaticstaprivatekey() {
        return staticstaprivatekey;
    }

    public void setStaticstaprivatekey(String staticstaprivatekey) {
        this.staticstaprivatekey = staticstaprivatekey;
    }

    public String getRadiusmacauthentication() {
        return radiusmacauthentication;
    }

    public void setRadiusmacauthentication(String radiusmacauthentication) {
        this.radiusmacauthentication = radiusmacauthentication;
    }

    public String getRadiusmacaccounting() {
        return radiusmacaccounting;
    }

    public void setRadiusmacaccounting(String radiusmacaccounting) {
        this.radiusmacaccounting = radiusmacaccounting;
    }

    public String getRadiuseapaccounting() {
        return radiuseapaccounting;
    }

    public void setRadiuseapaccounting(String radiuseapaccounting) {
        this.radiuseapaccounting = radiuseapaccounting;
    }

    public String getInterimupdate() {
        return interimupdate;
    }

    public void setInterimupdate(String interimupdate) {
        this.interimupdate = interimupdate;
    }

    public String getRadiusmacformat() {
        return radiusmacformat;
    }

    public void setRadiusmacformat(String radiusmacformat) {
        this.radiusmacformat = radiusmacformat;
    }

    public String getRadiusmacmode() {
        return radiusmacmode;
    }

    public void setRadiusmacmode(String radiusmacmode) {
        this.radiusmacmode = radiusmacmode;
    }

    public String getRadiusmaccaching() {
        return radiusmaccaching;
    }

    public void setRadiusmaccaching(String radiusmaccaching) {
        this.radiusmaccaching = radiusmaccaching;
    }

    public String getGroupkeyupdate() {
        return groupkeyupdate;
    }

    public void setGroupkeyupdate(String groupkeyupdate) {
        this.groupkeyupdate = groupkeyupdate;
    }

    public String getManagementprotection() {
        return managementprotection;
    }

    public void setManagementprotection(String managementprotection) {
        this.managementprotection = managementprotection;
    }

    /**
     * Returns a single space for a parsed row lacking management-protection-key.
     */
    public String getManagementprotectionkey() {
        return managementprotectionkey;
    }

    public void setManagementprotectionkey(String managementprotectionkey) {
        this.managementprotectionkey = managementprotectionkey;
    }

    /**
     * Joins name, mode, authentication types, unicast ciphers, group ciphers and both pre-shared
     * keys with single spaces. For a parsed row holding only name "p1" and mode "m" the result is
     * "p1 m" followed by ten spaces, since each of the five absent values adds a separator plus
     * its own space.
     */
    public String getAll(){
        return this.name+" "+this.mode+ " "+this.authenticationtypes+ " "+this.unicastciphers+" "+this.groupciphers+" "+this.wpapresharedkey+ " "+this.wpa2presharedkey;
    }
}
