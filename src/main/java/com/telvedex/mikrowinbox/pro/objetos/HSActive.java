/*
 * Converts string-keyed records into HSActive objects, one per record in input order. While
 * parsing it normalizes values: missing text becomes a space, a missing server becomes "all", and
 * three true/false keys become one-letter markers. After analizarHSActive each object is a mutable
 * holder. getAll joins the main text fields into one space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSActive {
	private String id;
	private String macAddress;
	private String server;
	private String user;
	private String bypassed;
	private String address;
	/**
	 * Holds "H" or the empty string after parsing, not a boolean.
	 */
	private String DHCP;
	private String authorized;
	private String loginBy;
	/**
	 * Neither the constructor nor analizarHSActive sets this field, so it stays null until
	 * setUptime is called.
	 */
	private String uptime;
	private boolean radius;
	private boolean blocked;

	public HSActive(String id, String macAddress, String server, String user, String bypassed, String address, 
			String dHCP, String authorized, String loginBy, boolean radius, boolean blocked) {
		super();
		this.id = id;
		this.macAddress = macAddress;
		this.server = server;
		this.user = user;
		this.bypassed = bypassed;
		this.address = address;
		DHCP = dHCP;
		this.authorized = authorized;
		this.loginBy = loginBy;
		this.radius = radius;
		this.blocked = blocked;
	}

	/**
	 * Every record must contain .id, or a NullPointerException stops the whole parse and no
	 * partial list is returned. Empty input yields an empty list.
	 */
	public static ArrayList<HSActive> analizarHSActive(List<Map<String, String>> registros) {
		ArrayList<HSActive> datos = new ArrayList<>();

		for (Map<String, String> r : registros) {
			String tID = r.get(".id").toString().trim();
			String tMac = r.get("mac-address") == null ? " " : r.get("mac-address").toString().trim();
			// A record without a server key is stored as "all" instead of the space placeholder
			// used for other text fields.
			String tSer = r.get("server") == null ? "all" : r.get("server").toString().trim();
			String tuser = r.get("user") == null ? " " : r.get("user").toString().trim();
			// Each flag becomes a letter only for exactly "true" after trimming, compared
			// case-sensitively. "True", "false" and a missing key all give the empty string, so
			// bypassed is "P" or "".
			String tbypassed =  r.get("bypassed") == null ? "" : r.get("bypassed").toString().trim().equals("true") ? "P" :"";
			// The key is looked up as "DHCP" in upper case, and a true value becomes "H".
			String tDHCP = r.get("DHCP") == null ? "" : r.get("DHCP").toString().trim().equals("true") ? "H" : "";
			// A true authorized value becomes "A", otherwise the empty string.
			String tauthorized = r.get("authorized") == null ? "" : r.get("authorized").toString().trim().equals("true") ? "A" : "";
			String taddress = r.get("address") == null ? " " : r.get("address").toString().trim();
			String tloginBy = r.get("login-by") == null ? " " : r.get("login-by").toString().trim();
			// These two flags use Boolean.valueOf, which ignores case, so "TRUE" counts here but
			// would not count for the letter flags above.
			boolean tradius = r.get("radius") == null ? false : Boolean.valueOf(r.get("radius"));
			boolean tblocked = r.get("blocked") == null ? false : Boolean.valueOf(r.get("blocked"));
			
			datos.add(new HSActive(tID, tMac, tSer, tuser, tbypassed, taddress, tDHCP, tauthorized,  tloginBy, tradius,tblocked));
		}
		return datos;
	}

	/**
	 * @return the bypassed
	 */
	public String getBypassed() {
		return bypassed;
	}

	/**
	 * @param bypassed the bypassed to set
	 */
	public void setBypassed(String bypassed) {
		this.bypassed = bypassed;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @return the macAddress to get
	 * 
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress
	 *            the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}

	/**
	 * @param server
	 *            the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}
	
	
	
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the dHCP
	 */
	public String getDHCP() {
		return DHCP;
	}

	/**
	 * @param dHCP the dHCP to set
	 */
	public void setDHCP(String dHCP) {
		DHCP = dHCP;
	}
	
	/**
	 * @return the authorized
	 */
	public String getAuthorized() {
		return authorized;
	}

	/**
	 * @param authorized the authorized to set
	 */
	public void setAuthorized(String authorized) {
		this.authorized = authorized;
	}
	
	public String getLoginBy() {
		return loginBy;
	}

	/**
	 * @param loginBy
	 *            the loginBy to set
	 */
	public void setLoginBy(String loginBy) {
		this.loginBy = loginBy;
	}

	/**
	 * @return the uptime
	 */
	public String getUptime() {
		return uptime;
	}

	/**
	 * @param uptime the uptime to set
	 */
	public void setUptime(String uptime) {
		this.uptime = uptime;
	}
	
	/**
	 * @return the radius
	 */
	public boolean isRadius() {
		return radius;
	}

	/**
	 * @param radius the radius to set
	 */
	public void setRadius(boolean radius) {
		this.radius = radius;
	}

	/**
	 * @return the blocked
	 */
	public boolean isBlocked() {
		return blocked;
	}

	/**
	 * @param blocked the blocked to set
	 */
	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public String getAll() {
		return server + " " + user + " " + address + " " + macAddress + " " + loginBy;
	}

}
