/*
 * Describes one IPv6 DHCP server entry and turns a list of string-keyed maps into such entries.
 * analizarIPv6DHCPServer visits the maps in input order and trims six text keys, storing a single
 * space when a key is absent. It converts three flag keys with Boolean.valueOf, storing false when
 * a key is absent, then builds one object per map. The remaining methods are plain getters and
 * setters, so parsed values can be overwritten afterwards without any checks.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6DHCPServer {

    private String id;
    private String name;
    /**
     * Filled from the singular map key "interface".
     */
    private String interfaces;
    private String addresspool;
    /**
     * The trimmed text of "lease-time", kept as written and not converted to any time unit.
     */
    private String leasetime;
    /**
     * The text of "authoritative" is stored as a string, not as a boolean, so an absent key gives
     * " " rather than false.
     */
    private String  authoritative;
    private String  duid;
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    public IPv6DHCPServer(String id, String name, String interfaces, String addresspool, String leasetime, String authoritative, String duid, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.addresspool = addresspool;
        this.leasetime = leasetime;
        this.authoritative = authoritative;
        this.duid = duid;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a new list of the same length and order as maps; an empty input gives an empty list.
     */
    public static ArrayList<IPv6DHCPServer> analizarIPv6DHCPServer(List<Map<String, String>> maps){
        ArrayList<IPv6DHCPServer> datos = new ArrayList<IPv6DHCPServer>();
        for(Map<String,String> item : maps){
            // The .id value is the one key with no fallback: it is dereferenced directly, so a map
            // without it throws a NullPointerException and the whole parse fails.
            String tID = item.get(".id").toString().trim();
            String tname;
            if( item.get("name") == null ){
                // A missing name becomes one space; every text key below uses the same fallback.
                tname = " ";
            }
            else{
                tname = item.get("name").toString().trim();
            }
            String tinterface;
            if( item.get("interface") == null ){
                tinterface = " ";
            }
            else{
                tinterface = item.get("interface").toString().trim();
            }
            String taddresspool;
            if( item.get("address-pool") == null ){
                taddresspool = " ";
            }
            else{
                taddresspool = item.get("address-pool").toString().trim();
            }
            String tleasetime;
            if( item.get("lease-time") == null ){
                tleasetime = " ";
            }
            else{
                tleasetime = item.get("lease-time").toString().trim();
            }
            String tauthoritative;
            if( item.get("authoritative") == null ){
                tauthoritative = " ";
            }
            else{
                tauthoritative = item.get("authoritative").toString().trim();
            }
            String tduid;
            if( item.get("duid") == null ){
                tduid = " ";
            }
            else{
                tduid = item.get("duid").toString().trim();
            }
            boolean tdynamic;
            if( item.get("dynamic") == null ){
                tdynamic = false;
            }
            else{
                // Boolean.valueOf gives true only for "true" in any case; other text such as "1"
                // gives false.
                tdynamic = Boolean.valueOf(item.get("dynamic"));
            }
            boolean tdisabled;
            if( item.get("disabled") == null ){
                tdisabled = false;
            }
            else{
                tdisabled = Boolean.valueOf(item.get("disabled"));
            }
            boolean tinvalid;
            if( item.get("invalid") == null ){
                tinvalid = false;
            }
            else{
                tinvalid = Boolean.valueOf(item.get("invalid"));
            }

            // Arguments follow the constructor's order, with interface before address pool.
            // Swapping two of the String arguments would compile and silently put values in the
            // wrong fields.
            datos.add(new IPv6DHCPServer(tID,tname,tinterface,taddresspool,tleasetime,tauthoritative,tduid,tdynamic,tdisabled,tinvalid));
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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAddresspool() {
        return addresspool;
    }

    public void setAddresspool(String addresspool) {
        this.addresspool = addresspool;
    }

    public String getLeasetime() {
        return leasetime;
    }

    public void setLeasetime(String leasetime) {
        this.leasetime = leasetime;
    }

    public String getAuthoritative() {
        return authoritative;
    }

    public void setAuthoritative(String authoritative) {
        this.authoritative = authoritative;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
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
}
