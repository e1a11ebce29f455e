/*
 * Exposes native encrypt and decrypt on byte arrays from the nooklocker library, which is loaded
 * once when the class initialises.
 */
package com.lorvoro.net.wifi;

public class NookLockerNative 
{
    public static final int MIN_SIZE = 16;

    public static native byte[] encrypt( byte[] plainTextBuf);
    public static native byte[] decrypt( byte[]  cipherTextBuf);

    static 
    {
        System.loadLibrary( "nooklocker" );
    }    
}
