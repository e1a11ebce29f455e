/*
 * Properties sit in a map; an unset name reads null.
 */
package com.facebook.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social SDK's graph object: named properties.
 */
public class GraphObject {

    private final Map<String, Object> mProperties = new HashMap<String, Object>();

    public Object getProperty(String name) {
        return mProperties.get(name);
    }

    public void setProperty(String name, Object value) {
        mProperties.put(name, value);
    }

    @Override
    public String toString() {
        return mProperties.toString();
    }
}
