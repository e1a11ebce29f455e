package device;

import android.os.Environment;
import android.os.storage.IMountService;

import java.io.File;

/**
 * Stand-in for the reader device's "mount" system service: it answers the host's own storage
 * state for the path it is asked about. The device starts it at boot; a test or the example
 * registers it.
 */
public class MountService extends IMountService.Stub {

    @Override
    public String getVolumeState(String mountPoint) {
        return Environment.getExternalStorageState(new File(mountPoint));
    }
}
