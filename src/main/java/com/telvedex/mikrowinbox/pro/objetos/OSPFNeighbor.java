/*
 * Converts rows of key/value strings describing OSPF neighbors into OSPFNeighbor objects, one per
 * row. analizarOSPFNeighbor reads fourteen keys from each row, trims the values that are present
 * and puts a single space where a key is missing. It then passes the results positionally to the
 * constructor. All fourteen fields are strings, numeric ones included, exposed through unchecked
 * getters and setters, and getAll builds a summary line from five of them.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFNeighbor {

    private String id;
    private String instance;
    private String routerid;
    private String address;
    private String interfaces;
    /**
     * Priority and the counters below are kept as the trimmed text of the row and are not parsed,
     * so "1 " becomes "1" and no number format error can arise here. Callers that compare them
     * numerically must parse them first.
     */
    private String priority;
    private String draddress;
    private String backupdraddress;
    private String state;
    private String statechanges;
    private String lsretransmits;
    private String lsrequests;
    private String dbsummaries;
    private String adjacency;
    /**
     * All fourteen arguments are positional Strings, so swapping two in a call still compiles. The
     * order here must match the call in analizarOSPFNeighbor.
     */
    public OSPFNeighbor(String id, String instance, String routerid, String address, String interfaces, String priority, String draddress, String backupdraddress, String state, String statechanges, String lsretransmits, String lsrequests, String dbsummaries, String adjacency) {
        this.id = id;
        this.instance = instance;
        this.routerid = routerid;
        this.address = address;
        this.interfaces = interfaces;
        this.priority = priority;
        this.draddress = draddress;
        this.backupdraddress = backupdraddress;
        this.state = state;
        this.statechanges = statechanges;
        this.lsretransmits = lsretransmits;
        this.lsrequests = lsrequests;
        this.dbsummaries = dbsummaries;
        this.adjacency = adjacency;
    }
    /**
     * Produces a fresh list in the same order as registros, and an empty input gives an empty
     * result. A row without ".id" makes toString run on null, which throws NullPointerException
     * and abandons the whole list.
     */
    public static ArrayList<OSPFNeighbor> analizarOSPFNeighbor(List<Map<String, String>> registros){
        ArrayList<OSPFNeighbor> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tinstance;
            // The same pattern holds for every key below: an absent key gives " " and a present
            // one gives its trimmed value. As a result, no field is null right after parsing.
            if (fila.get("instance") == null){
                tinstance = " ";
            }else{
                tinstance = fila.get("instance").toString().trim();
            }

            String trouterid;
            if (fila.get("router-id") == null){
                trouterid = " ";
            }else{
                trouterid = fila.get("router-id").toString().trim();
            }

            String taddress;
            if (fila.get("address") == null){
                taddress = " ";
            }else{
                taddress = fila.get("address").toString().trim();
            }
            String tinterface;
            // The row key is "interface" while the field is named interfaces; renaming either side
            // must keep this mapping.
            if (fila.get("interface") == null){
                tinterface = " ";
            }else{
                tinterface = fila.get("interface").toString().trim();
            }
            String tpriority;
            if (fila.get("priority") == null){
                tpriority = " ";
            }else{
                tpriority = fila.get("priority").toString().trim();
            }
            String tdraddress;
            if (fila.get("dr-address") == null){
                tdraddress = " ";
            }else{
                tdraddress = fila.get("dr-address").toString().trim();
            }
            String tbackupdraddress;
            if (fila.get("backup-dr-address") == null){
                tbackupdraddress = " ";
            }else{
                tbackupdraddress = fila.get("backup-dr-address").toString().trim();
            }
            String tstate;
            if (fila.get("state") == null){
                tstate = " ";
            }else{
                tstate = fila.get("state").toString().trim();
            }
            String tstatechanges;
            if (fila.get("state-changes") == null){
                tstatechanges = " ";
            }else{
                tstatechanges = fila.get("state-changes").toString().trim();
            }
            String tlsretransmits;
            if (fila.get("ls-retransmits") == null){
                tlsretransmits = " ";
            }else{
                tlsretransmits = fila.get("ls-retransmits").toString().trim();
            }
            String tlsrequests;
            if (fila.get("ls-requests") == null){
                tlsrequests = " ";
            }else{
                tlsrequests = fila.get("ls-requests").toString().trim();
            }
            String tdbsummaries;
            if (fila.get("db-summaries") == null){
                tdbsummaries = " ";
            }else{
                tdbsummaries = fila.get("db-summaries").toString().trim();
            }
            String tadjacency;
            if (fila.get("adjacency") == null){
                tadjacency = " ";
            }else{
                tadjacency = fila.get("adjacency").toString().trim();
            }
            // The id and the thirteen optional values go in constructor order, which puts the
            // interface value in the fifth position.
            datos.add(new OSPFNeighbor(tID,tinstance,trouterid,taddress,tinterface,tpriority,tdraddress,tbackupdraddress,tstate,tstatechanges,tlsretransmits,tlsrequests,tdbsummaries,tadjacency));

        }
        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getRouterid() {
        return routerid;
    }

    public void setRouterid(String routerid) {
        this.routerid = routerid;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDraddress() {
        return draddress;
    }

    public void setDraddress(String draddress) {
        this.draddress = draddress;
    }

    public String getBackupdraddress() {
        return backupdraddress;
    }

    public void setBackupdraddress(String backupdraddress) {
        this.backupdraddress = backupdraddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatechanges() {
        return statechanges;
    }

    public void setStatechanges(String statechanges) {
        this.statechanges = statechanges;
    }

    public String getLsretransmits() {
        return lsretransmits;
    }

    public void setLsretransmits(String lsretransmits) {
        this.lsretransmits = lsretransmits;
    }

    public String getLsrequests() {
        return lsrequests;
    }

    public void setLsrequests(String lsrequests) {
        this.lsrequests = lsrequests;
    }

    public String getDbsummaries() {
        return dbsummaries;
    }

    public void setDbsummaries(String dbsummaries) {
        this.dbsummaries = dbsummaries;
    }

    public String getAdjacency() {
        return adjacency;
    }

    public void setAdjacency(String adjacency) {
        this.adjacency = adjacency;
    }

    /**
     * Only instance, routerid, address, interfaces and state appear here; priority, the DR
     * addresses, the counters, adjacency and id are left out. For example, take instance
     * "default", router-id "r1", no address, interface "eth0" and state "Full". The result is
     * "default r1   eth0 Full", with three spaces where the address would be.
     */
    public String getAll(){
        return instance + " " +routerid+ " "+address + " " + interfaces + " " + state;
    }


}
