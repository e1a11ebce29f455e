package android.net.wifi;

/**
 * Stand-in for the reader device's WifiNative, which stock Android lacks. A WEP key check can
 * start only once the supplicant connection is up; stopping ends a running check.
 */
public class WifiNative {

    private boolean mConnected;
    private boolean mVerifying;

    public boolean connectToSupplicant() {
        mConnected = true;
        return true;
    }

    public boolean startVerifyWepKey() {
        mVerifying = mConnected;
        return mVerifying;
    }

    public boolean stopVerifyWepKey() {
        mVerifying = false;
        return true;
    }

    public boolean isVerifyingWepKey() {
        return mVerifying;
    }
}
