/*
 * Builds one QUSimple per row from a list of string-keyed maps, then exposes every value through
 * plain getters and setters. analizarQUSimple does all the work. It reads each key with a null
 * check and puts a blank or empty default in any gap. It splits slash-joined pairs into separate
 * TU and TD strings and passes everything to the constructor in one positional call. The objects
 * share no state and can be edited field by field afterwards. getAll then joins a few of the
 * fields into a single line of text.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUSimple {
    
    private String id;
    private String name;
    private String targetAddress;
    /**
     * Holds the max-limit text as read, pair and all, while maxLimitTU and maxLimitTD hold its two
     * halves. Nothing keeps the three in step once the object exists.
     */
    private String maxLimit;
    private String maxLimitTU;
    private String maxLimitTD;
    
    private String comentario;
    private String dst;
    private String packetMarks;
    private String limitAtTU;
    private String limitAtTD;
    private String priorityTU;
    private String priorityTD;
    private String queueTU;
    private String queueTD;
    private String parent;
    private boolean dynamic;
    private boolean invalid;
    private boolean disabled;    
    
    /**
     * Copies each argument into its field unchanged. The order of these nineteen parameters must
     * match the call in analizarQUSimple. Many neighbouring parameters are Strings, so swapping
     * two of them would still compile and would silently put values in the wrong fields.
     */
    public QUSimple(String id,String name,String targetAddress,String maxLimit,String maxLimitTU, String maxLimitTD, String comentario,
            String dst,String packetMarks,String limitAtTU, String limitAtTD,String priorityTU, String priorityTD,String queueTU, String queueTD,
            String parent,boolean dynamic,boolean invalid,boolean disabled){
        this.id = id;
        this.name=name;
        this.targetAddress=targetAddress;
        this.maxLimit=maxLimit;
        this.maxLimitTU=maxLimitTU;
        this.maxLimitTD=maxLimitTD;
        this.comentario=comentario;
        this.dst=dst;
        this.packetMarks=packetMarks;
        this.limitAtTU=limitAtTU;
        this.limitAtTD=limitAtTD;
        this.priorityTU=priorityTU;
        this.priorityTD=priorityTD;
        this.queueTU=queueTU;
        this.queueTD=queueTD;
        this.parent=parent;
        this.dynamic=dynamic;
        this.invalid=invalid;
        this.disabled=disabled;
                            
    }
    
    /**
     * Returns a new list with one object per row, in input order; an empty input list gives an
     * empty result. Missing keys never reach the constructor as null: text falls back to " " or
     * "", and flags fall back to false.
     */
    public static ArrayList<QUSimple> analizarQUSimple(List<Map<String, String>> filas){
    ArrayList<QUSimple> datos = new ArrayList<>();
       
        for (Map<String, String> r : filas) {
            // The .id entry is read and trimmed without a null check, so every row is expected to
            // carry it.
            String tID = r.get(".id").toString().trim();
            String tName;
            // A missing name becomes a single space, not an empty string. The split-related keys
            // below (max-limit, limit-at, priority, queue) and dst and parent use "" instead.
            if (r.get("name")==null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
             }
            String tTarget;
            // target-addresses takes precedence. target is read only when target-addresses is
            // absent, and a row with neither gets " ".
            if (r.get("target-addresses") == null) {
                if(r.get("target") == null){
                    tTarget = " ";
                } else {
                    tTarget = r.get("target").trim();                    
                }                
            } else {
                tTarget = r.get("target-addresses").toString().trim();                
            }
            String tMax;
            // The empty string is what the split below tests for, so a missing max-limit leaves
            // both halves empty.
            if (r.get("max-limit") == null) {
                tMax = "";
            } else {
                tMax = r.get("max-limit").toString().trim();
            }
            // Values come as "upload/download"
            String tMaxU = "";
            String tMaxD = "";
            // Splits at the first slash, so "10M/20M" puts "10M" in TU and "20M" in TD, while
            // maxLimit keeps the whole "10M/20M". A non-empty value is expected to contain a
            // slash.
            if(!tMax.equals("")){
             tMaxU = tMax.substring(0, tMax.indexOf("/"));
             tMaxD = tMax.substring(tMax.indexOf("/")+1);             
            }
            String tCom;
            if (r.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = r.get("comment").toString().trim();
            }
            String tdst;
            // dst wins over dst-address. A row with neither key gets "", not the " " used for name
            // and target.
            if (r.get("dst") == null) {
                if (r.get("dst-address") == null) {
                    tdst = "";
                } else {
                    tdst = r.get("dst-address").toString().trim();
                }                    
            } else {
               tdst = r.get("dst").toString().trim();
            }
            String tpacketMarks;
            if (r.get("packet-marks") == null) {
                // A missing packet-marks value becomes a single space.
                tpacketMarks = " ";
            } else {
                tpacketMarks = r.get("packet-marks").toString().trim();
            }            
            String limitAt;
            if (r.get("limit-at") == null) {
                limitAt = "";
            } else {
                limitAt = r.get("limit-at").toString().trim();
            }
            String tlimitAtTU = "";
            String tlimitAtTD = "";
            // Uses the same split as max-limit, so "1M/2M" gives "1M" and "2M". Only the two
            // halves are stored; no field keeps the combined limit-at text.
            if(!limitAt.equals("")){
             tlimitAtTU = limitAt.substring(0, limitAt.indexOf("/"));
             tlimitAtTD = limitAt.substring(limitAt.indexOf("/")+1);
            }
            String tparent;
            if (r.get("parent") == null) {
                tparent = "";
            } else {
               tparent = r.get("parent").toString().trim();
            }
            String tpriority;
            if (r.get("priority") == null) {
                tpriority = "";
            } else {
               tpriority = r.get("priority").toString().trim();
            }
            String tpriorityTU = "";
            String tpriorityTD = "";
            // Unlike the other pairs, priority may be a single value. "8" sets both TU and TD to
            // "8", while "1/8" gives "1" and "8". A missing priority leaves both halves "".
            if(!tpriority.equals("")){
                if(tpriority.contains("/")){
                    tpriorityTU = tpriority.substring(0, tpriority.indexOf("/"));
                    tpriorityTD = tpriority.substring(tpriority.indexOf("/")+1);                      
                } else {
                    tpriorityTU = tpriority;
                    tpriorityTD = tpriority;
                }                   
            }
            String tqueue;
            if (r.get("queue") == null) {
                tqueue = "";
            } else {
               tqueue = r.get("queue").toString().trim();
            }
            String tqueueTU = "";
            String tqueueTD = "";
            // Splits at the first slash with no contains check, so a non-empty queue value is
            // expected to be a pair.
            if(!tqueue.equals("")){                
                tqueueTU = tqueue.substring(0, tqueue.indexOf("/"));
                tqueueTD = tqueue.substring(tqueue.indexOf("/")+1);
            }
            boolean tdynamic;
            if (r.get("dynamic")== null) {
                tdynamic= false;
            } else {
                // Boolean.valueOf gives true only for "true" in any letter case. Any other text,
                // such as "yes" or "1", yields false.
                tdynamic= Boolean.valueOf(r.get("dynamic"));
            }
            boolean tinvalid;
            if (r.get("invalid")== null) {
                tinvalid= false;
            } else {
                tinvalid= Boolean.valueOf(r.get("invalid"));
            }
            // Follows the same rule as dynamic and invalid, written as a conditional: absent or
            // anything other than "true" gives false.
            boolean tdisabled= (r.get("disabled")== null) ? false : Boolean.valueOf(r.get("disabled"));

            
            // Passes arguments by position in constructor order. tMax goes in whole as maxLimit,
            // next to its two halves.
            datos.add(new QUSimple(tID, tName, tTarget, tMax,tMaxU,tMaxD,tCom,tdst,tpacketMarks,tlimitAtTU,tlimitAtTD,tpriorityTU,tpriorityTD,tqueueTU,tqueueTD,tparent,tdynamic,tinvalid,tdisabled));
        }
        return datos;
    }
    
    public String getMaxLimitTU() {
        return maxLimitTU;
    }

    /**
     * Changes only this half. maxLimit, and therefore getAll, still show the old combined text.
     */
    public void setMaxLimitTU(String maxLimitTU) {
        this.maxLimitTU = maxLimitTU;
    }

    public String getMaxLimitTD() {
        return maxLimitTD;
    }

    /**
     * Changes only this half, like setMaxLimitTU; maxLimit is not rebuilt.
     */
    public void setMaxLimitTD(String maxLimitTD) {
        this.maxLimitTD = maxLimitTD;
    }

        
    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getPacketMarks() {
        return packetMarks;
    }

    public void setPacketMarks(String packetMarks) {
        this.packetMarks = packetMarks;
    }

    public String getLimitAtTU() {
        return limitAtTU;
    }

    public void setLimitAtTU(String limitAtTU) {
        this.limitAtTU = limitAtTU;
    }
        
    public String getLimitAtTD() {
        return limitAtTD;
    }

    public void setLimitAtTD(String limitAtTD) {
        this.limitAtTD = limitAtTD;
    }

    public String getPriorityTU() {
        return priorityTU;
    }

    public void setPriorityTU(String priorityTU) {
        this.priorityTU = priorityTU;
    }
    
    public String getPriorityTD() {
        return priorityTD;
    }

    public void setPriorityTD(String priorityTD) {
        this.priorityTD = priorityTD;
    }

    public String getQueueTU() {
        return queueTU;
    }

    public void setQueueTU(String queueTU) {
        this.queueTU = queueTU;
    }
    
    public String getQueueTD() {
        return queueTD;
    }

    public void setQueueTD(String queueTD) {
        this.queueTD = queueTD;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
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

    public String getTargetAddress() {
        return targetAddress;
    }

    public void setTargetAddress(String targetAddress) {
        this.targetAddress = targetAddress;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
    
    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
    

    public String getAll(){
    String all;
        all = name + " " + targetAddress +" " + maxLimit +" " +comentario;
        
        return all;
    }
    
}
