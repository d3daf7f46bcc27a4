package com.telvedex.mikrowinbox.pro.utils;

/**
 * Callback that hands a string of output to its implementer.
 */
public interface IDataReceiver {

    void outputHere(String data);
}
