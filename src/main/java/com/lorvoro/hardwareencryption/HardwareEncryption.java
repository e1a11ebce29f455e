package com.lorvoro.hardwareencryption;

/**
 * A utility class for dealing with the hardware cipher.
 * @hide
 */
public class HardwareEncryption {

    static {
        // The library must load before any native method runs; if it is missing, class
        // initialisation fails and every call throws.
        System.loadLibrary("nookhardwareencryption");
    }

    /**
     * Get the encrypted block size.
     * @param dataLength The size of the data to be encrypted.
     * @hide
     */
    public static final native int get_encrypted_size(int dataLength);

    /**
     * Cipher (encrypt/decrypt) the source into the target.
     * @param source The source buffer.
     * @param target The target buffer.
     * @param nDataLen The size of the data to be encrypted.
     * @hide
     */
    public static final native int cipher(byte[] source, byte[] target, int nDataLen);

}
