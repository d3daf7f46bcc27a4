package com.telvedex.mikrowinbox.pro.utils;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * Sends the discovery broadcast every few seconds while the search runs.
 */
public class SendUDP implements Runnable {

    private DiscoverImple d;

    public SendUDP(DiscoverImple d) {
        this.d = d;
    }

    @Override
    public void run() {
        while (d.continua) {
            // detenerDiscover sets the packet to null and closes the socket.
            DatagramPacket paquete = d.broadcastPacket;
            if (paquete != null) {
                try {
                    d.socket.send(paquete);
                } catch (IOException e) {
                    // socket cerrado
                }
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
