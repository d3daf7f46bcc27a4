/*
 * Converts rows of string-to-string maps into mutable BriBridge records, one per row, in the order
 * given. analizarBriBridge reads each hyphenated key into its matching field and trims any value
 * that is present. A missing text field becomes " " and a missing flag becomes false. The traffic
 * field is filled with a fixed placeholder instead of row data. getAll joins name, MAC address,
 * protocol mode and comment into one space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BriBridge {
	private String id;
	private String comentario;
	private String name;
	private String mtu;
	/**
	 * Never read from a row: analizarBriBridge always stores "0/0" here, and only setTrafico
	 * changes it afterwards.
	 */
	private String trafico;
	private String l2mtu;
	private String priority;
	private String admin_mac;
	private String max_message_age;
	private String forward_delay;
	private String transmit_hold_count;
	private String ageing_time;
	private String macaddress;
	private String interfacetype;
	private String protocolMode;
	private String arp;
	private boolean disabled;
	private boolean running;
	private String actual_mtu;

	/**
	 * Arguments bind by position, and seventeen of the nineteen are Strings. A swapped pair still
	 * compiles but silently fills the wrong fields. actual_mtu comes last, after the two booleans.
	 */
	public BriBridge(String id, String comentario, String name, String mtu, String trafico, String l2mtu,
			String priority, String admin_mac, String max_message_age, String forward_delay,
			String transmit_hold_count, String ageing_time, String macaddress, String interfacetype,
			String protocolMode, String arp, boolean disabled, boolean running, String actual_mtu) {
		super();
		this.id = id;
		this.comentario = comentario;
		this.name = name;
		this.mtu = mtu;
		this.trafico = trafico;
		this.l2mtu = l2mtu;
		this.priority = priority;
		this.admin_mac = admin_mac;
		this.max_message_age = max_message_age;
		this.forward_delay = forward_delay;
		this.transmit_hold_count = transmit_hold_count;
		this.ageing_time = ageing_time;
		this.macaddress = macaddress;
		this.interfacetype = interfacetype;
		this.protocolMode = protocolMode;
		this.arp = arp;
		this.disabled = disabled;
		this.running = running;
		this.actual_mtu = actual_mtu;
	}

	/**
	 * Returns an empty list for an empty input. A null input, or a row without ".id", throws
	 * NullPointerException before any list is returned.
	 */
	public static ArrayList<BriBridge> analizarBriBridge(List<Map<String, String>> rows) {

		ArrayList<BriBridge> datos = new ArrayList<BriBridge>();
		for (Map<String, String> row : rows) {
			// ".id" is required and is not null-checked, unlike every other key read below.
			String tID = row.get(".id").toString().trim();
			String tCom;
			String tname;
			String tmtu;
			String tactual_mtu;
			String ttrafico;
			String tl2mtu;
			String tpriority;
			String tmacaddress;
			String tadmin_mac;
			String tmax_message_age;
			String tforward_delay;
			String ttransmit_hold_count;
			String tageing_time;
			String tinterfacetype;
			String tprotocolMode;
			String tarp;

			boolean tdisabled, trunning;

			// Each optional text key follows the same rule: absent gives a single space, present
			// gives the trimmed value. No other check is made, so a number such as mtu is kept as
			// text.
			if (row.get("comment") == null) {
				tCom = " ";
			} else {
				tCom = row.get("comment").toString().trim();
			}
			if (row.get("name") == null) {
				tname = " ";
			} else {
				tname = row.get("name").toString().trim();
			}
			if (row.get("mtu") == null) {
				tmtu = " ";
			} else {
				tmtu = row.get("mtu").toString().trim();
			}
			// The row key uses hyphens ("actual-mtu") and the field uses underscores. The same
			// applies to mac-address, admin-mac, max-message-age, forward-delay,
			// transmit-hold-count, ageing-time, interface-type and protocol-mode.
			if (row.get("actual-mtu") == null) {
				tactual_mtu = " ";
			} else {
				tactual_mtu = row.get("actual-mtu").toString().trim();
			}
			// Fixed value written for every row, whatever the row holds.
			ttrafico = "0/0";
			if (row.get("l2mtu") == null) {
				tl2mtu = " ";
			} else {
				tl2mtu = row.get("l2mtu").toString().trim();
			}
			if (row.get("priority") == null) {
				tpriority = " ";
			} else {
				tpriority = row.get("priority").toString().trim();
			}
			if (row.get("mac-address") == null) {
				tmacaddress = " ";
			} else {
				tmacaddress = row.get("mac-address").toString().trim();
			}
			if (row.get("admin-mac") == null) {
				tadmin_mac = " ";
			} else {
				tadmin_mac = row.get("admin-mac").toString().trim();
			}
			if (row.get("max-message-age") == null) {
				tmax_message_age = " ";
			} else {
				tmax_message_age = row.get("max-message-age").toString().trim();
			}
			if (row.get("forward-delay") == null) {
				tforward_delay = " ";
			} else {
				tforward_delay = row.get("forward-delay").toString().trim();
			}
			if (row.get("transmit-hold-count") == null) {
				ttransmit_hold_count = " ";
			} else {
				ttransmit_hold_count = row.get("transmit-hold-count").toString().trim();
			}
			if (row.get("ageing-time") == null) {
				tageing_time = " ";
			} else {
				tageing_time = row.get("ageing-time").toString().trim();
			}
			if (row.get("interface-type") == null) {
				tinterfacetype = " ";
			} else {
				tinterfacetype = row.get("interface-type").toString().trim();
			}
			if (row.get("protocol-mode") == null) {
				tprotocolMode = " ";
			} else {
				tprotocolMode = row.get("protocol-mode").toString().trim();
			}
			if (row.get("arp") == null) {
				tarp = " ";
			} else {
				tarp = row.get("arp").toString().trim();
			}
			// Boolean.valueOf gives true only for the text "true", in any letter case. A value
			// that is present but padded or spelled differently, such as "yes", gives false.
			if (row.get("disabled") == null) {
				tdisabled = false;
			} else {
				tdisabled = Boolean.valueOf(row.get("disabled"));
			}
			if (row.get("running") == null) {
				trunning = false;
			} else {
				trunning = Boolean.valueOf(row.get("running"));
			}
			// This argument order must follow the constructor exactly: tadmin_mac is eighth,
			// tmacaddress thirteenth and tactual_mtu last.
			datos.add(new BriBridge(tID, tCom, tname, tmtu, ttrafico, tl2mtu, tpriority, tadmin_mac, tmax_message_age,
					tforward_delay, ttransmit_hold_count, tageing_time, tmacaddress, tinterfacetype, tprotocolMode,
					tarp, tdisabled, trunning, tactual_mtu));
		}
		return datos;
	}

	public String getActual_mtu() {
		return actual_mtu;
	}

	public void setActual_mtu(String actual_mtu) {
		this.actual_mtu = actual_mtu;
	}

	public String getTrafico() {
		return trafico;
	}

	public void setTrafico(String trafico) {
		this.trafico = trafico;
	}

	public String getL2mtu() {
		return l2mtu;
	}

	public void setL2mtu(String l2mtu) {
		this.l2mtu = l2mtu;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getAdmin_mac() {
		return admin_mac;
	}

	public void setAdmin_mac(String admin_mac) {
		this.admin_mac = admin_mac;
	}

	public String getMax_message_age() {
		return max_message_age;
	}

	public void setMax_message_age(String max_message_age) {
		this.max_message_age = max_message_age;
	}

	public String getForward_delay() {
		return forward_delay;
	}

	public void setForward_delay(String forward_delay) {
		this.forward_delay = forward_delay;
	}

	public String getTransmit_hold_count() {
		return transmit_hold_count;
	}

	public void setTransmit_hold_count(String transmit_hold_count) {
		this.transmit_hold_count = transmit_hold_count;
	}

	public String getAgeing_time() {
		return ageing_time;
	}

	public void setAgeing_time(String ageing_time) {
		this.ageing_time = ageing_time;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMtu() {
		return mtu;
	}

	public void setMtu(String mtu) {
		this.mtu = mtu;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public String getInterfacetype() {
		return interfacetype;
	}

	public void setInterfacetype(String interfacetype) {
		this.interfacetype = interfacetype;
	}

	public String getProtocolMode() {
		return protocolMode;
	}

	public void setProtocolMode(String protocolMode) {
		this.protocolMode = protocolMode;
	}

	public String getArp() {
		return arp;
	}

	public void setArp(String arp) {
		this.arp = arp;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * Example: name "bridge1", MAC address "AA:BB:CC:00:11:22", protocol mode "rstp" and no
	 * comment give "bridge1 AA:BB:CC:00:11:22 rstp  ". The missing comment adds a trailing pair of
	 * spaces.
	 */
	public String getAll() {
		return name + " " + macaddress + " " + protocolMode + " " + comentario;
	}

}
