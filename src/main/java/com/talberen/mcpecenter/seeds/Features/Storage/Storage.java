package com.talberen.mcpecenter.seeds.Features.Storage;

import java.util.HashMap;

/**
 * One in-memory key/value store shared by the whole app for as long as the process runs.
 */
public class Storage {
    private static Storage instance;
    private final HashMap<String, Object> values = new HashMap<>();

    public static Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    /** Replaces any value already stored under key. */
    public static void addValue(String key, Object value) {
        getInstance().values.put(key, value);
    }

    /** null when nothing is stored under key. */
    public static Object getValue(String key) {
        return getInstance().values.get(key);
    }
}
