package device;

import com.lorvoro.hardware.ILcdService;

/**
 * Stand-in for the reader device's "lcd" system service. It holds the refresh rates the panel
 * supports and the current one, and refuses a rate it does not support. The device starts it at
 * boot; a test or the example registers it.
 */
public class LcdService extends ILcdService.Stub {

    private final String mSupportedRates;
    private int mCurrentRate;

    /**
     * @param supportedRates space-separated rates in frames per million seconds
     */
    public LcdService(String supportedRates, int currentRate) {
        mSupportedRates = supportedRates;
        mCurrentRate = currentRate;
    }

    @Override
    public String getSupportedRefreshRates() {
        return mSupportedRates;
    }

    @Override
    public int getDisplayRefreshRate() {
        return mCurrentRate;
    }

    @Override
    public boolean setDisplayRefreshRate(int framesPerMillionSecs) {
        for (String rate : mSupportedRates.split(" ")) {
            if (rate.equals(Integer.toString(framesPerMillionSecs))) {
                mCurrentRate = framesPerMillionSecs;
                return true;
            }
        }
        return false;
    }
}
