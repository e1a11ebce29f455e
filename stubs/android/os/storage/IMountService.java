package android.os.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the reader device's mount service interface, which stock Android lacks, in the
 * shape an .aidl file gives it. The service itself is device.MountService.
 */
public interface IMountService extends IInterface {

    String getVolumeState(String mountPoint) throws RemoteException;

    abstract class Stub extends Binder implements IMountService {
        private static final String DESCRIPTOR = "android.os.storage.IMountService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMountService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IMountService) ? (IMountService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
