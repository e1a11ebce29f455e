package com.lorvoro.net.wifi;

/**
 * Receives each Wi-Fi status that NookWifiListener reads from the enable-response broadcast.
 */
public interface NookWifiListenerImpl {
    void status(NookWifiListener.Status status);
}
