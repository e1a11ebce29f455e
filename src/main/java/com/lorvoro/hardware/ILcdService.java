package com.lorvoro.hardware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface of the "lcd" system service, in the shape an .aidl file gives it. Rates are frames per
 * million seconds; getSupportedRefreshRates separates them with spaces.
 */
public interface ILcdService extends IInterface {

    String getSupportedRefreshRates() throws RemoteException;

    int getDisplayRefreshRate() throws RemoteException;

    boolean setDisplayRefreshRate(int framesPerMillionSecs) throws RemoteException;

    abstract class Stub extends Binder implements ILcdService {
        private static final String DESCRIPTOR = "com.lorvoro.hardware.ILcdService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILcdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof ILcdService) ? (ILcdService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
