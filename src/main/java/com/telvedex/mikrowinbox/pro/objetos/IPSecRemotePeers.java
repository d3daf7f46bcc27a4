/*
 * Represents a remote IPsec peer by its id and its local and remote addresses, and converts a list
 * of string-keyed maps into such objects. analizarIPSecRemotePeers reads each map in input order,
 * trims the values it finds and passes them to the constructor, giving one object per map.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecRemotePeers {

    private String id;
    private String localAddress;
    private String remoteAddress;

    public IPSecRemotePeers(String id, String localAddress, String remoteAddress) {
        this.id = id;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
    }

    public static ArrayList<IPSecRemotePeers> analizarIPSecRemotePeers(List<Map<String, String>> maps){
        ArrayList<IPSecRemotePeers> datos = new ArrayList<IPSecRemotePeers>();
        for(Map<String,String> item : maps){
            // Each map must contain .id: it is trimmed without a null check, so an absent key
            // throws a NullPointerException.
            String tID = item.get(".id").toString().trim();
            String tlocalAddress;
            if( item.get("local-address") == null ){
                // An absent address key is stored as one space, so a parsed object never holds
                // null for either address.
                tlocalAddress = " ";
            }
            else{
                tlocalAddress = item.get("local-address").toString().trim();
            }
            String tremoteAddress;
            if( item.get("remote-address") == null ){
                tremoteAddress = " ";
            }
            else{
                tremoteAddress = item.get("remote-address").toString().trim();
            }
            datos.add(new IPSecRemotePeers(tID,tlocalAddress,tremoteAddress));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }
}
