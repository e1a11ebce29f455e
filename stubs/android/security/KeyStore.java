package android.security;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the reader device's old keystore, which stock Android lacks. Entries are kept in
 * memory behind a password: a locked store answers nothing until unlock is given that password.
 */
public class KeyStore {

    public enum State { UNLOCKED, LOCKED, UNINITIALIZED }

    private static final KeyStore sInstance = new KeyStore();

    private final Map<String, byte[]> mEntries = new TreeMap<String, byte[]>();
    private String mPassword;
    private State mState = State.UNINITIALIZED;

    public static KeyStore getInstance() {
        return sInstance;
    }

    public State state() {
        return mState;
    }

    /** Sets a new password and unlocks the store with it. */
    public boolean password(String password) {
        mPassword = password;
        mState = State.UNLOCKED;
        return true;
    }

    public void lock() {
        if (mPassword != null) {
            mState = State.LOCKED;
        }
    }

    public boolean unlock(String password) {
        if (mPassword != null && mPassword.equals(password)) {
            mState = State.UNLOCKED;
        }
        return mState == State.UNLOCKED;
    }

    public boolean put(String key, byte[] value) {
        if (mState != State.UNLOCKED) {
            return false;
        }
        mEntries.put(key, value);
        return true;
    }

    public byte[] get(String key) {
        return (mState == State.UNLOCKED) ? mEntries.get(key) : null;
    }

    public boolean delete(String key) {
        return mState == State.UNLOCKED && mEntries.remove(key) != null;
    }

    /** The suffixes of the keys that start with prefix. */
    public String[] saw(String prefix) {
        if (mState != State.UNLOCKED) {
            return null;
        }
        ArrayList<String> suffixes = new ArrayList<String>();
        for (String key : mEntries.keySet()) {
            if (key.startsWith(prefix)) {
                suffixes.add(key.substring(prefix.length()));
            }
        }
        return suffixes.toArray(new String[suffixes.size()]);
    }
}
