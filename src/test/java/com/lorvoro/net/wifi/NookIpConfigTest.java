/*
 * Checks NookIpConfig's store of one IP address per access point. It covers saving from an int or
 * a string, reading back, refusing a repeated address or an empty key, and deleting by key, by key
 * together with every entry of the same id, or by id.
 */
package com.lorvoro.net.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NookIpConfigTest {

    @Test
    public void ipIsKeptPerAccessPoint() {
        NookIpConfig config = NookIpConfig.getInstance(RuntimeEnvironment.getApplication());

        // The int is read low byte first: c0, a8, 01 and 0a give 192.168.1.10.
        assertTrue(config.saveConfig("aa:01", 0x0a01a8c0));
        assertEquals("192.168.1.10", config.getIp("aa:01"));
        // Saving the address already stored returns false, and so does an empty key; a changed
        // address returns true.
        assertFalse(config.saveConfig("aa:01", "192.168.1.10"));
        assertFalse(config.saveConfig("", "192.168.1.10"));
        assertTrue(config.saveConfig("aa:01", "192.168.1.11"));
        assertEquals("192.168.1.11", config.getIp("aa:01"));

        assertTrue(config.deleteConfig("aa:01"));
        // A missing entry reads as an empty string, not null.
        assertEquals("", config.getIp("aa:01"));

        config.saveConfig("bb:01", "10.0.0.1", "home");
        config.saveConfig("bb:02", "10.0.0.2", "home");
        config.saveConfig("cc:01", "10.0.0.3", "office");
        // With true, deleting bb:01 also removes bb:02, which shares the id "home", but not cc:01
        // under "office".
        assertTrue(config.deleteConfig("bb:01", true));
        assertEquals("", config.getIp("bb:02"));
        assertEquals("10.0.0.3", config.getIp("cc:01"));

        // An empty id is refused.
        assertFalse(config.deleteConfigById(""));
        assertTrue(config.deleteConfigById("office"));
        assertEquals("", config.getIp("cc:01"));
    }
}
