/*
 * Stand-in for React Native's com.facebook.react.bridge.Arguments (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM; the real createMap makes
 * a native map). createMap gives a plain map that holds its values; toString shows them.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaMap();
    }

    private static class JavaMap implements WritableMap {
        private final HashMap<String, Object> mValues = new HashMap<>();

        @Override
        public void putString(String key, String value) {
            mValues.put(key, value);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            mValues.put(key, value);
        }

        @Override
        public HashMap<String, Object> toHashMap() {
            return new HashMap<>(mValues);
        }

        @Override
        public String toString() {
            return mValues.toString();
        }
    }
}
