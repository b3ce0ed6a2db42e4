// Stand-in for the realtime database client's snapshot of a node: its JSON value.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node's value: a Number, String, Boolean, JSONObject or JSONArray; null when it is empty. */
    public Object getValue() {
        return value;
    }
}
