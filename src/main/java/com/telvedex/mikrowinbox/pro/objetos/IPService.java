/*
 * Models one IP service entry, with a name, port, bind address, certificate and two flags, built
 * from string-keyed maps. analizarIPService turns each map into one object in input order,
 * trimming the text values and reading the flags through Boolean.valueOf. Unlike the other parsers
 * in this package, it replaces absent text keys with an empty string, not a single space. getAll
 * joins name, port and certificate into one space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPService {

    private String id;
    private String name;
    /**
     * Kept as the trimmed text of the "port" key; nothing here converts it to a number.
     */
    private String port;
    private String address;
    private String certificate;
    private boolean disabled;
    private boolean invalid;

    public IPService(String id, String name, String port, String address, String certificate, boolean disabled, boolean invalid) {
        this.id = id;
        this.name = name;
        this.port = port;
        this.address = address;
        this.certificate = certificate;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a fresh list with one object per map, in the same order; an empty input gives an
     * empty list.
     */
    public static ArrayList<IPService> analizarIPService(List<Map<String, String>> maps){
        ArrayList<IPService> datos = new ArrayList<IPService>();
        for(Map<String,String> item : maps){
            // The .id value has no null fallback, so each map must supply it or parsing ends with
            // a NullPointerException.
            String tID = item.get(".id").toString().trim();
            String tName;
            if( item.get("name") == null ){
                // Empty string, not a space, is the fallback in this class for all four text keys.
                tName = "";
            }
            else{
                tName = item.get("name").toString().trim();
            }
            String tport;
            if( item.get("port") == null ){
                tport = "";
            }
            else{
                tport = item.get("port").toString().trim();
            }
            String taddress;
            if( item.get("address") == null ){
                taddress = "";
            }
            else{
                taddress = item.get("address").toString().trim();
            }
            String tcertificate;
            if( item.get("certificate") == null ){
                tcertificate = "";
            }
            else{
                tcertificate = item.get("certificate").toString().trim();
            }
            // invalid is read before disabled, but the constructor call below takes them in its
            // own order, disabled then invalid.
            boolean tinvalid;
            if( item.get("invalid") == null ){
                tinvalid = false;
            }
            else{
                // Only "true", ignoring case, gives true; any other text gives false.
                tinvalid = Boolean.valueOf(item.get("invalid"));
            }
            boolean tdisabled;
            if( item.get("disabled") == null ){
                tdisabled = false;
            }
            else{
                tdisabled = Boolean.valueOf(item.get("disabled"));
            }
            datos.add(new IPService(tID,tName,tport,taddress,tcertificate,tdisabled,tinvalid));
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

    public void setName(String name) {
        this.name = name;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Fields are joined with single spaces, and an empty fallback still keeps its separator. For
     * example, name "ssh", port "22" and no certificate give "ssh 22 " with a trailing space. The
     * address and flags are left out.
     */
    public String getAll(){
        return name+" "+port+" "+certificate;
    }
}
