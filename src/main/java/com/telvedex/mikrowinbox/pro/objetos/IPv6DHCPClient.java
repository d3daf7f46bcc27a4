/*
 * Describes one IPv6 DHCP client entry and converts a list of string-keyed maps into such entries.
 * analizarIPv6DHCPClient handles one map per loop pass in input order. It trims six text keys,
 * with a single-space fallback when a key is absent, and reads three flag keys through
 * Boolean.valueOf, with false when absent. Each map yields exactly one object, and the interface
 * key feeds the field named interfaces. getAll later joins interface, pool name and status into
 * one string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPv6DHCPClient {

    private String id;
    private String interfaces;
    /**
     * Filled from the map key "pool-name".
     */
    private String poolname;
    /**
     * Stored as the trimmed text of "pool-prefix-length"; nothing here parses it as a number, so
     * invalid text passes through unchanged.
     */
    private String poolprefixlength;
    private String  status;
    private String  duid;
    /**
     * Although "add-default-route" reads like a flag, it stays a string: it skips Boolean.valueOf,
     * and an absent key gives " " rather than false.
     */
    private String adddefaultroute;
    private boolean dynamic;
    private boolean disabled;
    private boolean invalid;

    /**
     * Stores every argument as given; only the parser guarantees trimmed, non-null values.
     */
    public IPv6DHCPClient(String id, String interfaces, String poolname, String poolprefixlength, String status, String duid, String adddefaultroute, boolean dynamic, boolean disabled, boolean invalid) {
        this.id = id;
        this.interfaces = interfaces;
        this.poolname = poolname;
        this.poolprefixlength = poolprefixlength;
        this.status = status;
        this.duid = duid;
        this.adddefaultroute = adddefaultroute;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.invalid = invalid;
    }

    /**
     * Returns a new list with one object per input map, in the same order; an empty input gives an
     * empty list.
     */
    public static ArrayList<IPv6DHCPClient> analizarIPv6DHCPClient(List<Map<String, String>> maps){
        ArrayList<IPv6DHCPClient> datos = new ArrayList<IPv6DHCPClient>();
        for(Map<String,String> item : maps){
            // Each map must carry .id, because it is dereferenced without a null check and an
            // absent key throws a NullPointerException.
            String tID = item.get(".id").toString().trim();
            String tinterface;
            if( item.get("interface") == null ){
                // A missing interface becomes one space; the five text keys below use the same
                // single-space fallback.
                tinterface = " ";
            }
            else{
                tinterface = item.get("interface").toString().trim();
            }
            String tpoolname;
            if( item.get("pool-name") == null ){
                tpoolname = " ";
            }
            else{
                tpoolname = item.get("pool-name").toString().trim();
            }
            String tpoolprefixlength;
            if( item.get("pool-prefix-length") == null ){
                tpoolprefixlength = " ";
            }
            else{
                tpoolprefixlength = item.get("pool-prefix-length").toString().trim();
            }
            String tstatus;
            if( item.get("status") == null ){
                tstatus = " ";
            }
            else{
                tstatus = item.get("status").toString().trim();
            }
            String tduid;
            if( item.get("duid") == null ){
                tduid = " ";
            }
            else{
                tduid = item.get("duid").toString().trim();
            }
            String tadddefaultroute;
            if( item.get("add-default-route") == null ){
                tadddefaultroute = " ";
            }
            else{
                tadddefaultroute = item.get("add-default-route").toString().trim();
            }
            boolean tdynamic;
            if( item.get("dynamic") == null ){
                tdynamic = false;
            }
            else{
                // Boolean.valueOf returns true only for "true" regardless of case; any other text,
                // such as "yes", gives false.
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

            // Arguments follow the constructor's order: six Strings, then dynamic, disabled and
            // invalid. Swapping two of the same type would compile and misplace values.
            datos.add(new IPv6DHCPClient(tID,tinterface,tpoolname,tpoolprefixlength,tstatus,tduid,tadddefaultroute,tdynamic,tdisabled,tinvalid));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getPoolname() {
        return poolname;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    public String getPoolprefixlength() {
        return poolprefixlength;
    }

    public void setPoolprefixlength(String poolprefixlength) {
        this.poolprefixlength = poolprefixlength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getAdddefaultroute() {
        return adddefaultroute;
    }

    public void setAdddefaultroute(String adddefaultroute) {
        this.adddefaultroute = adddefaultroute;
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

    /**
     * Joins the three fields with single spaces, and fallbacks keep their separators. For example,
     * interface "ether1", pool "pd" and no status give "ether1 pd  " with two trailing spaces.
     */
    public String getAll(){
        String t = interfaces+" "+poolname+" "+status;
        return t;
    }
}
