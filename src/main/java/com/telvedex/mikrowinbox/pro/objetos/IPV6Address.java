/*
 * Carries one IPv6 address record and parses a list of string-keyed maps into such records.
 * analizarIPV6Address reads each map in input order, trims the text values of seven keys, converts
 * five flag keys with Boolean.valueOf and builds one object per map. Absent text keys become a
 * single space and absent flags become false, so no parsed field is null. Some fields are named
 * differently from their map keys: interfaces comes from "interface" and comentario from
 * "comment". getAll joins address, pool, interface and comment into one space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPV6Address {

    private String id;
    private String address;
    private String  from_pool;
    /**
     * Filled from the singular map key "interface".
     */
    private String interfaces;
    private String actual_interface;
    /**
     * Kept as the raw trimmed text of "eui-64", not converted to a boolean like the flags below.
     */
    private String  eui_64;
    private String  advertise;
    /**
     * Filled from the map key "comment".
     */
    private String  comentario;
    private boolean disabled;
    private boolean invalid;
    private boolean dynamic;
    private boolean global;
    private boolean link_local;

    /**
     * Stores each argument as given, in field order. The parser passes values that are already
     * trimmed and have fallbacks, but a direct caller can still pass null.
     */
    public IPV6Address(String id, String address, String from_pool, String interfaces, String actual_interface, String eui_64, String advertise, String comentario, boolean disabled, boolean invalid, boolean dynamic, boolean global, boolean link_local) {
        this.id = id;
        this.address = address;
        this.from_pool = from_pool;
        this.interfaces = interfaces;
        this.actual_interface = actual_interface;
        this.eui_64 = eui_64;
        this.advertise = advertise;
        this.comentario = comentario;
        this.disabled = disabled;
        this.invalid = invalid;
        this.dynamic = dynamic;
        this.global = global;
        this.link_local = link_local;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrom_pool() {
        return from_pool;
    }

    public void setFrom_pool(String from_pool) {
        this.from_pool = from_pool;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getActual_interface() {
        return actual_interface;
    }

    public void setActual_interface(String actual_interface) {
        this.actual_interface = actual_interface;
    }

    public String getEui_64() {
        return eui_64;
    }

    public void setEui_64(String eui_64) {
        this.eui_64 = eui_64;
    }

    public String getAdvertise() {
        return advertise;
    }

    public void setAdvertise(String advertise) {
        this.advertise = advertise;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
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

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public boolean isLink_local() {
        return link_local;
    }

    public void setLink_local(boolean link_local) {
        this.link_local = link_local;
    }

    /**
     * Returns a new list of the same length and order as maps; an empty list in gives an empty
     * list out.
     */
    public static ArrayList<IPV6Address> analizarIPV6Address(List<Map<String, String>> maps){
        ArrayList<IPV6Address> datos = new ArrayList<IPV6Address>();
        for(Map<String,String> item : maps){
            // The .id value is required: it is dereferenced without a null check, so a map lacking
            // it ends the whole parse with a NullPointerException.
            String tID = item.get(".id").toString().trim();
            String taddress;
            if( item.get("address") == null ){
                // A missing value is stored as one space; every text key below uses the same
                // fallback.
                taddress = " ";
            }
            else{
                taddress = item.get("address").toString().trim();
            }
            String tfrom_pool;
            if( item.get("from-pool") == null ){
                tfrom_pool = " ";
            }
            else{
                tfrom_pool = item.get("from-pool").toString().trim();
            }
            String tinterfaces;
            if( item.get("interface") == null ){
                tinterfaces = " ";
            }
            else{
                tinterfaces = item.get("interface").toString().trim();
            }
            String tactual_interface;
            if( item.get("actual-interface") == null ){
                tactual_interface = " ";
            }
            else{
                tactual_interface = item.get("actual-interface").toString().trim();
            }
            String teui_64;
            if( item.get("eui-64") == null ){
                teui_64 = " ";
            }
            else{
                teui_64 = item.get("eui-64").toString().trim();
            }
            String tadvertise;
            // "advertise" is kept as text and does not go through Boolean.valueOf, so an absent
            // value is " " rather than false.
            if( item.get("advertise") == null ){
                tadvertise = " ";
            }
            else{
                tadvertise = item.get("advertise").toString().trim();
            }
            String tcomment;
            if( item.get("comment") == null ){
                tcomment = " ";
            }
            else{
                tcomment = item.get("comment").toString().trim();
            }
            boolean tdisabled;
            if( item.get("disabled") == null ){
                tdisabled = false;
            }
            else{
                // Boolean.valueOf returns true only for "true" in any case, so "yes" or "1" would
                // read as false.
                tdisabled = Boolean.valueOf(item.get("disabled"));
            }
            boolean tinvalid ;
            if( item.get("invalid") == null ){
                tinvalid = false;
            }
            else{
                tinvalid = Boolean.valueOf(item.get("invalid"));
            }
            boolean tdynamic ;
            if( item.get("dynamic") == null ){
                tdynamic = false;
            }
            else{
                tdynamic = Boolean.valueOf(item.get("dynamic"));
            }
            boolean tglobal ;
            if( item.get("global") == null ){
                tglobal = false;
            }
            else{
                tglobal = Boolean.valueOf(item.get("global"));
            }
            boolean tlinkLocal ;
            // The map key uses a hyphen, "link-local", while the field uses an underscore.
            if( item.get("link-local") == null ){
                tlinkLocal = false;
            }
            else{
                tlinkLocal = Boolean.valueOf(item.get("link-local"));
            }

            // Thirteen arguments in constructor order: eight Strings, then disabled, invalid,
            // dynamic, global and link-local. Swapping two of the same type would compile but
            // misplace values.
            datos.add(new IPV6Address(tID,taddress,tfrom_pool,tinterfaces,tactual_interface,teui_64,tadvertise,tcomment,tdisabled,tinvalid,tdynamic,tglobal,tlinkLocal));
        }
        return datos;
    }

    /**
     * Parts are separated by one space, and fallback spaces add to the gaps. For example, address
     * "fe80::1/64", no pool, interface "ether1" and no comment give "fe80::1/64   ether1  ", with
     * three spaces in the middle and two at the end.
     */
    public String getAll() {
        String st = address+" "+from_pool+" "+interfaces+" "+comentario;
        return st;
    }
}
