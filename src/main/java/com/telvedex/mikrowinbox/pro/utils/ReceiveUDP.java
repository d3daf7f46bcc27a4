package com.telvedex.mikrowinbox.pro.utils;

/**
 * Runs the receive loop of the discovery, which adds each new reply to the list.
 */
public class ReceiveUDP implements Runnable {

    private DiscoverImple d;

    public ReceiveUDP(DiscoverImple d) {
        this.d = d;
    }

    @Override
    public void run() {
        d.receiveLoop();
    }
}
