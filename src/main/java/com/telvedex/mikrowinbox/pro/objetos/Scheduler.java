/*
 * Converts rows of string-keyed values into Scheduler objects holding an id, nine text fields and
 * a disabled flag. analizarScheduler trims every value and substitutes a single space for each
 * missing text key and false for a missing flag. It then calls the constructor positionally, with
 * the comment last. The getters and setters expose the fields unchanged, and getAll joins nine of
 * them into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Scheduler {
    
    private String id;
    private String name;
    /**
     * startDate and startTime are held as separate raw strings; nothing in the class combines or
     * parses them.
     */
    private String startDate;
    private String startTime;
    private String interval;
    private String onEvent;
    private String owner;
    private String runCount;
    private String nextRun;
    private boolean disabled;
    /**
     * The comment is the last constructor argument, placed after the boolean disabled.
     */
    private String comentario;
    
    
    /**
     * Eleven parameters in the order id, name, startDate, startTime, interval, onEvent, owner,
     * runCount, nextRun, disabled, comentario. analizarScheduler must pass them in exactly this
     * order.
     */
    public Scheduler(String id,String name,String startDate,String startTime, String interval,String onEvent, String owner, String runCount, String nextRun, boolean disabled, String comentario) {
        this.id = id;
        this.name = name;
        this.startDate= startDate;
        this.startTime =startTime;
        this.interval=interval;
        this.onEvent= onEvent;
        this.owner = owner;
        this.runCount = runCount;
        this.nextRun = nextRun;
        this.disabled = disabled;
        this.comentario = comentario;
    }
    
    /**
     * Returns one object per row in input order; an empty input gives an empty list.
     */
    public static ArrayList<Scheduler> analizarScheduler(List<Map<String, String>> filas){
    ArrayList<Scheduler> datos = new ArrayList<>();
        
        for (Map<String, String> r : filas) {
            // .id is read and trimmed without a null check, so each row is expected to include it.
            String tid = r.get(".id").toString().trim();
            String tname;
            if (r.get("name")==null) {
                tname = " ";
            } else {
                tname = r.get("name").toString().trim();
            }
            String tstartDate;
            if (r.get("start-date")==null) {
                tstartDate = " ";
            } else {
                tstartDate = r.get("start-date").toString().trim();
            }
            String tstartTime;
            if (r.get("start-time")==null) {
                tstartTime = " ";
            } else {
                tstartTime = r.get("start-time").toString().trim();
            }
            String tinterval;
            if (r.get("interval")==null) {
                tinterval = " ";
            } else {
                // interval is stored as raw trimmed text, not converted to a duration.
                tinterval = r.get("interval").toString().trim();
            }
            String tonEvent;
            if (r.get("on-event")==null) {
                tonEvent = " ";
            } else {
                // on-event is taken whole as trimmed text, and a missing value becomes " ".
                tonEvent = r.get("on-event").toString().trim();
            }
            String towner;
            if (r.get("owner")==null) {
                towner = " ";
            } else {
               towner = r.get("owner").toString().trim();
            }
            String trunCount;
            if (r.get("run-count")==null) {
                trunCount = " ";
            } else {
                // run-count and next-run stay as text, so a missing count is " " rather than zero.
                trunCount = r.get("run-count").toString().trim();
            }
            String tnextRun;
            if (r.get("next-run")==null) {
                tnextRun = " ";
            } else {
                tnextRun = r.get("next-run").toString().trim();
            }
            String tCom;
            if (r.get("comment")== null) {
                tCom= " ";
            } else {
                tCom= r.get("comment").toString().trim();
            }
            // True only for "true" in any letter case; an absent or different value gives false.
            boolean tdisabled= (r.get("disabled")== null) ? false : Boolean.valueOf(r.get("disabled"));
            
            // tdisabled comes before tCom here to match the constructor's parameter order.
            datos.add(new Scheduler(tid, tname,tstartDate,tstartTime,tinterval,tonEvent,towner,trunCount,tnextRun,tdisabled,tCom));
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getInterval() {
        return interval;
    }   
    
    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getOnEvent() {
        return onEvent;
    }

    public void setOnEvent(String onEvent) {
        this.onEvent = onEvent;
    }
    
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRunCount() {
        return runCount;
    }

    public void setRunCount(String runCount) {
        this.runCount = runCount;
    }

    public String getNextRun() {
        return nextRun;
    }

    public void setNextRun(String nextRun) {
        this.nextRun = nextRun;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
    
    /**
     * Joins name, interval, nextRun, onEvent, owner, runCount, startDate, startTime and
     * comentario; id and disabled are left out. Each missing field adds a lone space, so a row
     * with only name "job" gives "job" followed by seventeen spaces.
     */
    public String getAll(){
    String all;
        all = name + " " + interval +" " + nextRun +" " + onEvent +" " + owner +" " + runCount +" " + startDate + " " +startTime +" " + comentario;
    return all;
    }
    
}
