/*
 * Keeps one IP string per MAC address in a small SQLite table. A singleton shares a static
 * SQLiteOpenHelper, which the first getInstance call creates from the Context it is given.
 * saveConfig reads the current value through getIp, then either inserts a row (MAC, IP, config id)
 * or updates the IP of the rows with that MAC. It skips the write when the IP is unchanged.
 * Deletes go by MAC, by config id, or by the config id found on the last row for a MAC.
 * getInstance must run before any other method, because every query goes through the helper it
 * creates.
 */
package com.lorvoro.net.wifi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

public class NookIpConfig {
    private static final String TAG = NookIpConfig.class.getSimpleName();
    private static final boolean DBG = true;
    private static DatabaseHelper mDbh = null;
    
    /**
     * INSTANCE is built when this nested class is first touched, which is the first getInstance
     * call, and JVM class initialisation ensures it is constructed once.
     */
    private static class NookIpConfigHolder {
        public static final NookIpConfig INSTANCE = new NookIpConfig();
    }
    
    private NookIpConfig() {};
    
    public static NookIpConfig getInstance(Context context) {
        // init runs on every call but creates the helper only once, so the Context passed on later
        // calls is ignored.
        NookIpConfigHolder.INSTANCE.init(context);
        return NookIpConfigHolder.INSTANCE;
    }
    
    private void init(Context context) {
        // Locks on the singleton so two first callers cannot both create a helper; since mDbh is
        // static, this lock is its only guard.
        synchronized(this) {
            if (mDbh == null) {
                mDbh = new DatabaseHelper(context);
            }
        }
    }
    
    /**
     * Returns the IP of the last row the query yields for this MAC, or an empty string when there
     * is none; saveConfig treats empty as nothing stored.
     */
    public String getIp(String mac) {
        String ip = new String();
        
        Cursor cursor = null;
        cursor = query(mac);
        
        // With no row, an empty string is returned rather than null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return ip;
        }
        
        // If several rows match the MAC, the last one returned is used.
        if (cursor.moveToLast()) {
            ip = cursor.getString(0);
        }
        
        cursor.close();
        return ip;
    }
    
    public boolean saveConfig(String mac, int ip) {
        return saveConfig(mac, Formatter.formatIpAddress(ip));
    }
    
    public boolean saveConfig(String mac, String ip) {
        // An empty config id is stored when none is given.
        return saveConfig(mac, ip, "");        
    }
    
    public boolean saveConfig(String mac, String ip, String SSID) {
        // A null or empty MAC or IP is rejected with false and nothing is written.
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(ip)) {
            return false;
        }
        
        String old = getIp(mac);
        // Also returns false when the stored IP already equals the new one, so false means either
        // bad input or no change.
        if (ip.equals(old) == true) {
            return false;
        }
        
        //insert or update
        String query;
        Object[] args;
        
        // An empty old value means no row exists for this MAC, so a row is inserted; otherwise the
        // existing rows are updated.
        if (TextUtils.isEmpty(old)) {
            //insert
            query = new String("INSERT INTO "+DatabaseHelper.TABLE_NAME+"('"+DatabaseHelper.AP+"', '"+DatabaseHelper.LOCAL_IP+"','"+DatabaseHelper.CONFIG_ID+"')" 
                                + " values (?, ?, ?)");
            // String.valueOf turns a null SSID into the text "null" rather than SQL NULL.
            args = new Object[] { mac, ip, String.valueOf(SSID) };
        } else {
            //update
            query = new String("UPDATE "+DatabaseHelper.TABLE_NAME+" SET "+DatabaseHelper.LOCAL_IP+" = ? "
                                + " WHERE "+DatabaseHelper.AP+" = ?");
            // Only the IP column changes, on every row with this MAC; the config id of those rows
            // keeps its value.
            args = new Object[] { ip, mac };
        }
        
        if (DBG) {
            Log.d(TAG, query);
        }
        
        // Values are bound through the execSQL arguments, not concatenated into the SQL text.
        SQLiteDatabase db = mDbh.getWritableDatabase();
        db.execSQL(query, args);
        return true;
    }
    
    public boolean deleteConfig(String mac) {
        // Deletes every row for the MAC without looking up its config id.
        return deleteConfig(mac, false);
    }
    
    public boolean deleteConfigById(String id) {
        SQLiteDatabase db = mDbh.getWritableDatabase();
        
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        
        // Removes every row whose config id equals id, whatever its MAC.
        String query = new String("DELETE from "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.CONFIG_ID+" =  ?");
        
        if (DBG) {
            Log.d(TAG, query);
        }
        
        db.execSQL(query, new Object[] { id });
        
        return true;
    }
    
    /**
     * With id false, deletes all rows for the MAC. With id true, reads the config id of the MAC's
     * last row and deletes every row sharing it, falling back to a delete by MAC when no row
     * exists or the id is empty.
     */
    public boolean deleteConfig(String mac, boolean id) {
        SQLiteDatabase db = mDbh.getWritableDatabase();
        String query;
        // arg is the bound value; it switches from the MAC to the config id only in the config-id
        // branch.
        String arg = mac;
                
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        
        if (id == true) {
            Cursor cursor;
            
            //find the config id stored for this MAC and delete every entry with it,
            //otherwise just delete the entry by MAC address
            
            query = new String("SELECT "+DatabaseHelper.CONFIG_ID+" from "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.AP+" = ?");
            cursor = db.rawQuery(query, new String[] { mac });
            
            if (cursor.getCount() == 0) {
                query = new String("DELETE from "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.AP+" = ?");
            } else {
                // use the last row
                if (cursor.moveToLast()) {
                    String SSID = cursor.getString(0);
                    if (!TextUtils.isEmpty(SSID)) {
                        query = new String("DELETE from "+DatabaseHelper.TABLE_NAME+" WHERE "+ DatabaseHelper.CONFIG_ID+" =  ?");
                        arg = SSID;
                    } else {
                        query = new String("DELETE from "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.AP+" = ?");
                    }
                }
            }
            // The lookup cursor is closed before the delete runs.
            cursor.close();
        } else {
            query = new String("DELETE from "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.AP+" = ?");
        }
        
        if (DBG) {
            Log.d(TAG, query);
        }
        
        db.execSQL(query, new Object[] { arg });
        
        return true;
    }
    
    private Cursor query(String mac)    
    {
        SQLiteDatabase db = mDbh.getReadableDatabase();
        // String.valueOf makes a null mac the text "null", so the bound value is never null.
        Cursor cursor = db.rawQuery("SELECT "+DatabaseHelper.LOCAL_IP+" FROM "+DatabaseHelper.TABLE_NAME+" WHERE "+DatabaseHelper.AP+" = ?", new String[] { String.valueOf(mac) });
        return cursor;
    }
    
    /**
     * Table schema: an autoincrement _id key, plus text columns for MAC, IP and config id.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        public static final String ID = BaseColumns._ID;
        public static final String AP = "mac";
        public static final String LOCAL_IP = "ip";
        public static final String CONFIG_ID = "configid";
        
        private static final String DATABASE_NAME = "ipconfig.db";
        /**
         * Raising this version triggers onUpgrade, which drops the table and loses every stored
         * entry.
         */
        private static final int DATABASE_VERSION = 2;
        
        static final String TABLE_NAME = "ip";
        
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        
        @Override
        public void onCreate(SQLiteDatabase db) {
            // A failure to create the table is only logged, and onCreate returns normally.
            try {
                String query = "CREATE TABLE "+TABLE_NAME+"("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + AP + " TEXT, "
                    + LOCAL_IP + " TEXT, "
                    + CONFIG_ID + " TEXT);";
                db.execSQL(query);
                if (DBG) {
                    Log.d(TAG, query);
                }
            } catch (Exception e) {
                Log.d(TAG, "Couldn't create a database! " + e.toString());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade discards all data and rebuilds the table empty.
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME+";");
            onCreate(db);
        }        
    }
}
