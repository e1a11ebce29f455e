package com.lorvoro.os;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.TimeUtils;

import com.android.internal.util.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Time utilities specific to NOOK
 */
public class NookTimeUtils extends TimeUtils {
    public static final String TAG = "NookTimeZone";
    public static final boolean DBG = false;

    /**
     * Class that models an entry, in the XML file
     * that defines which timezones are appropriate
     * for a given locale. 
     */
    public static class NookTimeEntry {
        /**
         * Timezone ID
         */
        private String mId;
        public String getId() { return mId; }

        /**
         * Timezone Display Name
         */
        private String mDisplayName;
        public String getDisplayName() { return mDisplayName; }
        
        /**
         * Constructor
         * @param id the id, or key to the timezone.
         * @param displayName the display name of the timezone.
         */
        public NookTimeEntry (String id, String displayName) { 
            mId = id; 
            mDisplayName = displayName;
        }
    } /* End class: NookTimeEntry */
    
    /**
     * Return non-null array of timezone IDs for a given country.
     * All available IDs are returned when the country is null or has no
     * configured zones.
     * @param country the country for which to retrieve the timezone. Must be the
     *      two-letter ISO country code
     */
    public static String[] getAvailableIDs (String country) {
        // A null country gives the full system list rather than an empty array, which keeps the
        // non-null promise.
        if (country == null) {
            Log.e(TAG, "getAvailableIDs: country is null, returning ALL");
            return TimeZone.getAvailableIDs();
        }

        String ids[] = null;
        
        Resources res = Resources.getSystem();
        // XML list of timezones per country code
        XmlResourceParser xrp = res.getXml(17760271);
        List<String> al = new ArrayList<String>();

        try {
            // Throws if the root element is not "timezones". The exception is caught below, and
            // the method then falls back to all IDs.
            XmlUtils.beginDocument(xrp, "timezones");

            // Scanning stops at the end of the document or at the first element not named
            // "timezone". Entries must therefore form one unbroken run, and anything after a
            // different element is never read.
            while (true) {
                XmlUtils.nextElement(xrp);
                String element = xrp.getName();
                if (element == null || !element.equals("timezone")) {
                    break;
                }
                String code = xrp.getAttributeValue(null, "code");
                // Matching ignores case, so "us" matches code="US". An entry without a code
                // attribute never matches.
                if (country.equalsIgnoreCase(code)){
                    // Only text that directly follows the start tag counts. An empty element
                    // yields END_TAG and is skipped. Duplicate zones are kept in file order.
                    int event = xrp.next();
                    if (event == XmlPullParser.TEXT) {
                        String timezone = xrp.getText();
                        al.add(timezone);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            Log.e(TAG,"Got exception while getting time zones.", e);
        } catch (IOException e) {
            Log.e(TAG,"Got exception while getting time zones.", e);
        } finally {
            xrp.close();
        }
        
        // Also reached after a parse error that collected nothing. Zones found before an error are
        // still returned.
        if (al.size() < 1) {
            Log.w(TAG, "No zones configured for " + country + ", returning ALL");
            return TimeZone.getAvailableIDs();
        } else {
            ids = al.toArray(new String[al.size()]);            
            return ids;
        }
    }

    /**
     * Return an array of {@link NookTimeEntry}s pairing the raw ID of each
     * timezone with its configured display name.  The filtered list will be
     * a subset of the 'allZones' list.  Returns null when no zones are
     * configured and more than one zone was supplied.
     */
    public static NookTimeEntry[] filterIDs(String[] allZones) {
        
        NookTimeEntry tzs[] = null;
        // A null allZones throws here. contains is a linear scan for each XML entry.
        List<String> futureTimeZones = Arrays.asList(allZones);
        
        Resources res = Resources.getSystem();
        // XML list of timezone ids with their display names
        XmlResourceParser xrp = res.getXml(android.R.transition.explode);
        List<NookTimeEntry> al = new ArrayList<NookTimeEntry>();

        try {
            XmlUtils.beginDocument(xrp, "timezones");

            while (true) {
                XmlUtils.nextElement(xrp);
                String element = xrp.getName();
                if (element == null || !element.equals("timezone")) {
                    break;
                }
                String id = xrp.getAttributeValue(null, "id");
                // Result order follows the XML file, not allZones. IDs absent from the file are
                // dropped.
                if (futureTimeZones.contains(id)) {
                    int event = xrp.next();
                    if (event == XmlPullParser.TEXT) {
                        NookTimeEntry nte = new NookTimeEntry(id, xrp.getText());
                        al.add(nte);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            Log.e(TAG,"Got exception while getting time zones.", e);
        } catch (IOException e) {
            Log.e(TAG,"Got exception while getting time zones.", e);
        } finally {
            xrp.close();
        }

        if (al.size() < 1) {
            if (allZones.length == 1) {
                // Single zone for locale with no configured mapping.
                // Use system default to populate display name.
                Log.d(TAG,"No zones configured. Returning system default for " + allZones[0]);

                // An ID that TimeZone does not recognise yields GMT's display name.
                TimeZone systemTz = TimeZone.getTimeZone(allZones[0]);
                Calendar calendar = Calendar.getInstance();
                // The name is chosen for the current moment: the daylight name if daylight time is
                // in effect now, otherwise the standard name.
                NookTimeEntry nte = new NookTimeEntry(allZones[0],
                                            systemTz.getDisplayName(
                                                    systemTz.inDaylightTime(calendar.getTime()),
                                                    TimeZone.LONG));
                al.add(nte);
            } else {
                Log.w(TAG, "No zones configured. Returning no zones.");
                // Returns null, not an empty array, when nothing matched and allZones has zero
                // entries or more than one.
                return tzs;
            }
        }

        tzs = al.toArray(new NookTimeEntry[al.size()]);
        return tzs;
    }
}
