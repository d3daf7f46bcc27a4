/*
 * A form container whose content is picked when it is built from XML: the two-argument constructor
 * reads the active tab name from Parametros and inflates the matching add form into itself.
 * Matching is by exact, case-sensitive equality after trimming, so names that differ by one letter
 * or a suffix select different forms. The InterfacePPP tab picks its form from the sub-tab name
 * instead, and any other unknown tab shows the cargando layout. The tab is read once here, so
 * later tab changes do not swap the form.
 */
package com.telvedex.mikrowinbox.pro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvedex.mikrowinbox.pro.R;

public class LayoutAdd extends LinearLayout {

    public LayoutAdd(Context context) {
        // Instances created from code inflate nothing and stay empty.
        super(context);
    }

    public LayoutAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, used by XML inflation, sets the orientation and fills the layout.
        setOrientation(LinearLayout.HORIZONTAL);


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each branch calls getTabActivo again and trims it, so spaces around the stored name are
        // ignored but case is not: "secrets" falls through to cargando.
        if (Parametros.getTabActivo().toString().trim().equals("Secrets")) {
            // Passing this with attachToRoot true adds the inflated form as a child of this
            // layout, so the caller gets a filled view with no extra step.
            inflater.inflate(R.layout.addpppsecrets, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Address List")) {
            inflater.inflate(R.layout.addipaddress, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("ARP List")) {
            inflater.inflate(R.layout.addiparp, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DHCP Client")) {
            inflater.inflate(R.layout.addipdhcpclient, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Users")) {
            inflater.inflate(R.layout.addhsuser, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("IP Bindings")) {
            inflater.inflate(R.layout.addhsipbindings, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Address Lists")) {
            inflater.inflate(R.layout.addfwaddresslist, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DNS Static")) {
            inflater.inflate(R.layout.adddnsstatic, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Access List")) {
            inflater.inflate(R.layout.addwaccesslist, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("VLAN")) {
            inflater.inflate(R.layout.addinterfacevlan, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Bridge")) {
            inflater.inflate(R.layout.addbridge, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Ports")) {
            inflater.inflate(R.layout.addbrigdeports, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("InterfacePPP")) {

            // Inside InterfacePPP only the sub-tab decides, with the same trim and exact match.
            if (Parametros.getTabActivoSub().toString().trim().equals("pptp_server")) {
                inflater.inflate(R.layout.add_interfacepptpserverbinding, this, true);
            } else if (Parametros.getTabActivoSub().toString().trim().equals("sstp_server")) {
                inflater.inflate(R.layout.add_interfacesstpserverbinding, this, true);
            } else if (Parametros.getTabActivoSub().toString().trim().equals("l2tp_server")) {
                inflater.inflate(R.layout.add_interfacel2tpserverbinding, this, true);
            } else if (Parametros.getTabActivoSub().toString().trim().equals("ovpn_server")) {
                inflater.inflate(R.layout.add_interfaceovpnserverbinding, this, true);
            } else if (Parametros.getTabActivoSub().toString().trim().equals("pppoe_server")) {
                // There is no fallback here: an unknown sub-tab leaves the layout empty, unlike
                // the cargando default for unknown tabs.
                inflater.inflate(R.layout.add_interfacepppoeserverbinding, this, true);
            }

        } else if (Parametros.getTabActivo().toString().trim().equals("Simple Queues")) {
            inflater.inflate(R.layout.addqusimple, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("InterfacesCAP")) {
            inflater.inflate(R.layout.add_capsman_interface, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Provisioning")) {
            inflater.inflate(R.layout.add_capsman_provisioning, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Configurations")) {
            inflater.inflate(R.layout.add_capsman_configurations, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("ChannelsCAP")) {
            inflater.inflate(R.layout.add_capsman_channels, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Datapaths")) {
            inflater.inflate(R.layout.add_capsman_datapaths, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Security Cfg.")) {
            inflater.inflate(R.layout.add_capsman_security_cfg, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Access ListCAP")) {
            inflater.inflate(R.layout.add_capsman_access_list, this, true);
        }

        // Walled Garden
        else if (Parametros.getTabActivo().toString().trim().equals("Walled Garden")) {
            inflater.inflate(R.layout.add_hotspot_walled_garden, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Walled Garden IP List")) {
            inflater.inflate(R.layout.add_hotspot_walled_garden_ip_list, this, true);
        }

        // Firewall
        else if (Parametros.getTabActivo().toString().trim().equals("Filter Rules")) {
            inflater.inflate(R.layout.add_firewall_filter_rules, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("NAT")) {
            inflater.inflate(R.layout.add_firewall_nat, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Mangle")) {
            inflater.inflate(R.layout.add_firewall_mangle, this, true);
        }

        // DHCP
        else if (Parametros.getTabActivo().toString().trim().equals("DCHP Client Optiones")) {
            inflater.inflate(R.layout.add_dhcp_client_options, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Networks")) {
            inflater.inflate(R.layout.add_dhcp_server_networks, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Leases")) {
            inflater.inflate(R.layout.add_dhcp_server_leases, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DHCP")) {
            inflater.inflate(R.layout.add_dhcp_server_dhcp, this, true);
        }

        // OSPF
        else if (Parametros.getTabActivo().toString().trim().equals("InterfaceOSPF")) {
            inflater.inflate(R.layout.add_ospfinterface, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Instance")) {
            inflater.inflate(R.layout.add_ospfinstance, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Network")) {
            inflater.inflate(R.layout.add_ospfnetwors, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Area")) {
            inflater.inflate(R.layout.add_ospfareas, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Area Range")) {
            inflater.inflate(R.layout.add_ospfarearanges, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Virtual Link")) {
            inflater.inflate(R.layout.add_ospfvirtuallinks, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("NBMA Neighbor")) {
            inflater.inflate(R.layout.add_ospfnbmaneighbors, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Sham Link")) {
            inflater.inflate(R.layout.add_ospfshamlinks, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Pools")) {
            inflater.inflate(R.layout.add_ip_pool, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Queue Tree")) {
            inflater.inflate(R.layout.add_queue_queue_tree, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Queue Type")) {
            inflater.inflate(R.layout.add_queue_queue_types, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Routes")) {
            inflater.inflate(R.layout.add_ip_routes, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Rules")) {
            inflater.inflate(R.layout.add_ip_routes_rules, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("VRF")) {
            inflater.inflate(R.layout.add_ip_routes_vrf, this, true);
        }

        //ipv6
        else if (Parametros.getTabActivo().toString().trim().equals("AddressIPV6")) {
            inflater.inflate(R.layout.add_ipv6_address, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DHCPv6_Client")) {
            inflater.inflate(R.layout.add_ipv6_dhcp_client, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DHCPv6_DHCP")) {
            inflater.inflate(R.layout.add_ipv6_dhcp_server_dhcp, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("DHCPv6_bindings")) {
            inflater.inflate(R.layout.add_ipv6_dhcp_server_bindings, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Filter_Rules_IPv6")) {
            inflater.inflate(R.layout.add_ipv6_firewall_filter_rules, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Mangle_IPv6")) {
            inflater.inflate(R.layout.add_ipv6_firewall_mangle, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Address_Lists_IPv6")) {
            inflater.inflate(R.layout.add_ipv6_firewall_addresslists, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Policies")) {
            inflater.inflate(R.layout.add_ipsec_policies, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Groups")) {
            inflater.inflate(R.layout.add_ipsec_groups, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Peers")) {
            inflater.inflate(R.layout.add_ipsec_peers, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Remote Peers")) {
            inflater.inflate(R.layout.add_ipsec_mode_config, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("Proposals")) {
            inflater.inflate(R.layout.add_ipsec_proposals, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("IPSecUsers")) {
            inflater.inflate(R.layout.add_ipsec_user, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("ND_Ipv6_Interfaces")) {
            inflater.inflate(R.layout.add_ipv6_nd_interfaces, this, true);
        } else if (Parametros.getTabActivo().toString().trim().equals("ND_Ipv6_Prefixes")) {
            inflater.inflate(R.layout.add_ipv6_dhcp_nd_prefixes, this, true);
        } else {
            inflater.inflate(R.layout.cargando, this, true);
        }
    }
}
