package com.lorvoro.hardware;

import android.content.Context;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that controls the LCD.  For now, this is only to set/get the LCD refresh rate.
 */
public class LcdController {

    private static final String TAG = "LcdController";

    /**
     * The refresh rates supported by the LCD
     */
    public static enum Rate {

        /**
         * Rates are Hz times one million, rounded to an integer. For example, 24000/1001 Hz =
         * 23.976024 Hz gives 23976024, and 60 Hz gives 60000000. Lookups compare exactly, so the
         * service must report the same rounded numbers.
         */
        R23_976( 23976024),
        R24    ( 24000000),
        R25    ( 25000000),
        R29_97 ( 29970030),
        R30    ( 30000000),
        R48    ( 48000000),
        R50    ( 50000000),
        R59_94 ( 59940060),
        R60    ( 60000000);

        /**
         * Cached because values() returns a new array on every call.
         */
        private static Rate [] VALUES = values();

        /** integer frames per million seconds */
        public final int framesPerMillionSecs;

        private Rate(int theFramesPerMillionSecs) {
            framesPerMillionSecs = theFramesPerMillionSecs;
        }

        /**
         * Exact match only. Any other number, such as 23976023, gives null.
         */
        static Rate getRate(int theFramesPerMillionSecs) {
            for (Rate rate : VALUES) {
                if (rate.framesPerMillionSecs == theFramesPerMillionSecs)
                    return rate;
            }

            return null;
        }
    }


    private final ILcdService lcdService;

    /**
     * Construct this class to manage the LCD.
     *
     * @param theContext not used
     */
    public LcdController(Context theContext) {
        // The service is looked up once here. The context is not used.
        lcdService = ILcdService.Stub.asInterface(
            ServiceManager.getService("lcd"));
    }


    /**
     * Get an enumerated list of refresh rates that the display
     * is currently capable of supporting
     *
     * @return  a list containing many kinds of refresh rates; null if an error occured
     */
    public List<Rate> getSupportedRefreshRates() {

        List<Rate> result = null;

        try {
            String supportedRatesString = lcdService.getSupportedRefreshRates();

            if (supportedRatesString == null)
                Log.e(TAG, "getSupportedRefreshRates() returned null");
            else {
                // Expects space-separated integers, such as "60000000 50000000". A doubled space
                // or an empty string yields empty tokens, which fail to parse and are skipped.
                String [] supportedRatesStringArray = supportedRatesString.split(" ");
                result = new ArrayList<Rate>(supportedRatesStringArray.length);
                for (String rateString : supportedRatesStringArray) {

                    int rateInt;
                    try {
                        rateInt = Integer.parseInt(rateString);
                    } catch (NumberFormatException nfe) {
                        Log.e(TAG, "can't parse rate \"" + rateString + "\"");
                        // A bad token is logged and skipped. It does not fail the whole list.
                        continue;
                    }
                    Rate rate = Rate.getRate(rateInt);
                    if (rate == null)
                        Log.e(TAG, "getSupportedRefreshRates() returned invalid value " + rateInt);
                    else
                        result.add(rate);
                }
                // An empty list becomes null, so callers check for failure one way only.
                if (result.isEmpty()) {
                    Log.e(TAG, "getSupportedRefreshRates() returned no good values");
                    result = null;
                }
            }
        } catch (RemoteException re) {
            Log.e(TAG, "getDisplayRefreshRate() failed!", re);
        }

        return result;
    }


    /**
     * Get the display refresh rate.
     *
     * @return  the current refresh rate of the display; null if an error occured
     */
    public Rate getDisplayRefreshRate() {

        Rate result = null;

        try {
            int rateInt = lcdService.getDisplayRefreshRate();
            // The service's zero is treated as an error, not as a rate.
            if (rateInt == 0)
                Log.e(TAG, "getDisplayRefreshRate() returned zero");
            else {
                result = Rate.getRate(rateInt);
                if (result == null)
                    Log.e(TAG, "getDisplayRefreshRate() returned invalid value " + rateInt);
            }
        } catch (RemoteException re) {
            Log.e(TAG, "getDisplayRefreshRate() failed!", re);
        }

        return result;
    }


    /**
     * Set the LCD refresh rate to a specific value.
     *
     * @param theRate the rate to set
     *
     * @throws IllegalArgumentException if theRate is illegal
     */
    public void setDisplayRefreshRate(Rate theRate) throws IllegalArgumentException {
        try {
            // A false reply from the service becomes IllegalArgumentException. A RemoteException
            // is only logged, so the method then returns normally without having set the rate. A
            // null theRate throws NullPointerException.
            if (!lcdService.setDisplayRefreshRate(theRate.framesPerMillionSecs))
                throw new IllegalArgumentException("Bad LCD refresh rate: "
                                                   + theRate.framesPerMillionSecs);
        } catch (RemoteException re) {
            Log.e(TAG, "setDisplayRefreshRate() failed!", re);
        }
    }

}
