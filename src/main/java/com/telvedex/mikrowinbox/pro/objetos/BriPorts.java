/*
 * Converts rows of string-to-string maps into mutable BriPorts records, one per row, keeping the
 * input order. analizarBriPorts copies eleven text fields as trimmed strings, without checking
 * their values. A missing text key becomes a single space. Three flags are parsed with
 * Boolean.valueOf and default to false when absent. getAll joins comment, interface, bridge and
 * path cost for display or matching.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriPorts {
	private String id;
	private String comentario;
	private String interfaces;
	private String bridge;
	private String priority;
	private String pathCost;
	/**
	 * Kept as the raw text from the row, not parsed, so any value the row holds is stored here.
	 */
	private String edge;
	private String pointToPoint;
	private String externalFdb;
	private String horizon;
	private String autoIsolate;
	private boolean disabled;
	private boolean inactive;
	private boolean dynamic;

	/**
	 * Fourteen positional arguments, of which the first eleven are Strings. A swapped pair
	 * compiles and stores the values in the wrong fields.
	 */
	public BriPorts(String id, String comentario, String interfaces, String bridge, String priority, String pathCost,
			String edge, String pointToPoint, String externalFdb, String horizon, String autoIsolate, boolean disabled,
			boolean inactive, boolean dynamic) {
		super();
		this.id = id;
		this.comentario = comentario;
		this.interfaces = interfaces;
		this.bridge = bridge;
		this.priority = priority;
		this.pathCost = pathCost;
		this.edge = edge;
		this.pointToPoint = pointToPoint;
		this.externalFdb = externalFdb;
		this.horizon = horizon;
		this.autoIsolate = autoIsolate;
		this.disabled = disabled;
		this.inactive = inactive;
		this.dynamic = dynamic;
	}

	public static ArrayList<BriPorts> analizarBriPorts(List<Map<String, String>> rows) {

		ArrayList<BriPorts> datos = new ArrayList<BriPorts>();
		for (Map<String, String> row : rows) {
			// ".id" is the only key read without a null check, so a row missing it throws
			// NullPointerException.
			String tID = row.get(".id").toString().trim();
			String tCom, tinterfaces, tbridge, tpriority, tpathCost, tedge, tpointToPoint, texternalFdb, thorizon,
					tautoIsolate;
			boolean tdisabled, tinactive, tdynamic;

			// The same rule applies to every text key below: absent gives " ", present gives the
			// value trimmed.
			if (row.get("comment") == null) {
				tCom = " ";
			} else {
				tCom = row.get("comment").toString().trim();
			}
			if (row.get("interface") == null) {
				tinterfaces = " ";
			} else {
				tinterfaces = row.get("interface").toString().trim();
			}
			if (row.get("bridge") == null) {
				tbridge = " ";
			} else {
				tbridge = row.get("bridge").toString().trim();
			}
			if (row.get("priority") == null) {
				tpriority = " ";
			} else {
				tpriority = row.get("priority").toString().trim();
			}
			if (row.get("path-cost") == null) {
				tpathCost = " ";
			} else {
				tpathCost = row.get("path-cost").toString().trim();
			}
			// edge, point-to-point, external-fdb, horizon and auto-isolate stay as text, so a
			// caller must interpret them. For example, "yes" and "true" are both stored unchanged.
			if (row.get("edge") == null) {
				tedge = " ";
			} else {
				tedge = row.get("edge").toString().trim();
			}
			if (row.get("point-to-point") == null) {
				tpointToPoint = " ";
			} else {
				tpointToPoint = row.get("point-to-point").toString().trim();
			}
			if (row.get("external-fdb") == null) {
				texternalFdb = " ";
			} else {
				texternalFdb = row.get("external-fdb").toString().trim();
			}
			if (row.get("horizon") == null) {
				thorizon = " ";
			} else {
				thorizon = row.get("horizon").toString().trim();
			}
			if (row.get("auto-isolate") == null) {
				tautoIsolate = " ";
			} else {
				tautoIsolate = row.get("auto-isolate").toString().trim();
			}
			// Boolean.valueOf yields true only for "true", ignoring letter case, so "yes" or "1"
			// here become false.
			if (row.get("disabled") == null) {
				tdisabled = false;
			} else {
				tdisabled = Boolean.valueOf(row.get("disabled"));
			}
			if (row.get("inactive") == null) {
				tinactive = false;
			} else {
				tinactive = Boolean.valueOf(row.get("inactive"));
			}
			if (row.get("dynamic") == null) {
				tdynamic = false;
			} else {
				tdynamic = Boolean.valueOf(row.get("dynamic"));
			}
			// Argument order must match the constructor: the eleven Strings first, then disabled,
			// inactive and dynamic.
			datos.add(new BriPorts(tID, tCom, tinterfaces, tbridge, tpriority, tpathCost, tedge, tpointToPoint,
					texternalFdb, thorizon, tautoIsolate, tdisabled, tinactive, tdynamic));
		}
		return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public String getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(String interfaces) {
		this.interfaces = interfaces;
	}

	public String getBridge() {
		return bridge;
	}

	public void setBridge(String bridge) {
		this.bridge = bridge;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getPathCost() {
		return pathCost;
	}

	public void setPathCost(String pathCost) {
		this.pathCost = pathCost;
	}

	public String getEdge() {
		return edge;
	}

	public void setEdge(String edge) {
		this.edge = edge;
	}

	public String getPointToPoint() {
		return pointToPoint;
	}

	public void setPointToPoint(String pointToPoint) {
		this.pointToPoint = pointToPoint;
	}

	public String getExternalFdb() {
		return externalFdb;
	}

	public void setExternalFdb(String externalFdb) {
		this.externalFdb = externalFdb;
	}

	public String getHorizon() {
		return horizon;
	}

	public void setHorizon(String horizon) {
		this.horizon = horizon;
	}

	public String getAutoIsolate() {
		return autoIsolate;
	}

	public void setAutoIsolate(String autoIsolate) {
		this.autoIsolate = autoIsolate;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isInactive() {
		return inactive;
	}

	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}

	/**
	 * Example: comment " ", interface "ether3", bridge "bridge1" and path cost "10" give "  ether3
	 * bridge1 10". The blank comment adds two leading spaces.
	 */
	public String getAll() {
		return comentario + " " + interfaces + " " + bridge + " " + pathCost;
	}

}
