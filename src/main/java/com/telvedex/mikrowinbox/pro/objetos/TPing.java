package com.telvedex.mikrowinbox.pro.objetos;

/**
 * One reply of a running /ping, as shown by Ping (seq is the row id, size the reply size).
 */
public class TPing {

    private String id;
    private String host;
    private String time;
    private String rsize;
    private String ttl;
    private String status;

    public TPing(String id, String host, String time, String rsize, String ttl, String status) {
        this.id = id;
        this.host = host;
        this.time = time;
        this.rsize = rsize;
        this.ttl = ttl;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public String getTime() {
        return time;
    }

    public String getRsize() {
        return rsize;
    }

    public String getTtl() {
        return ttl;
    }

    public String getStatus() {
        return status;
    }
}
