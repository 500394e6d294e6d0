// A stand-in for Firebase Realtime Database's DataSnapshot, not the real library.
package com.google.firebase.database;

import com.google.gson.Gson;

/**
 * The value of one node at one moment: null, a String, Long, Double, Boolean, or a Map/List of
 * those, as FirebaseDatabase stores it.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** Converts the stored value into the class, by the field names its @SerializedName give. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
