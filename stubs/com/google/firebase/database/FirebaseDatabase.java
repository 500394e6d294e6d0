// A stand-in for Firebase Realtime Database (FirebaseDatabase), not the real library: an
// in-process tree with no server. What another device or the backend would write is written into
// it by test or start code through the same references.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Values are kept as Firebase keeps them: objects become maps (keys as their @SerializedName
 * give), integers Long, other numbers Double; an empty map or null removes the node. Value
 * listeners get the current value at once and again whenever their node's value changes;
 * single-value listeners get it once. Listeners are called on the main thread.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Object owner;

    private Object root;
    private final List<Listener> listeners = new ArrayList<>();

    /** One tree per running Application, as Firebase keeps one per app process. */
    public static synchronized FirebaseDatabase getInstance() {
        Object application = currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseDatabase();
            owner = application;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(part);
            }
        }
        return out.toString();
    }

    synchronized Task<Void> write(String path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Listener l : listeners) {
            before.add(read(l.path));
        }
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, plain(new Gson().toJsonTree(value)));
        for (int i = 0; i < listeners.size(); i++) {
            Listener l = listeners.get(i);
            Object now = read(l.path);
            if (!Objects.equals(before.get(i), now)) {
                deliver(l, now);
            }
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    synchronized void listen(String path, ValueEventListener listener, boolean once) {
        Listener l = new Listener(path, listener);
        if (!once) {
            listeners.add(l);
        }
        deliver(l, read(path));
    }

    /** A removed listener hears nothing more, not even a change already on its way. */
    synchronized void unlisten(String path, ValueEventListener listener) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.path.equals(path) && l.listener == listener) {
                listeners.remove(l);
                l.removed = true;
            }
        }
    }

    private void deliver(Listener l, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!l.removed) {
                l.listener.onDataChange(snapshot);
            }
        });
    }

    /** A copy of the value at the path, so later writes do not change what a snapshot holds. */
    private Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(part);
            }
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] parts, int index, Object value) {
        if (index == parts.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(parts[index]), parts, index + 1, value);
        if (child == null) {
            map.remove(parts[index]);
        } else {
            map.put(parts[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                map.put((String) e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) node) {
                list.add(copy(o));
            }
            return list;
        }
        return node;
    }

    /** Turns Gson's tree into the plain values Firebase stores. */
    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                Object v = plain(e.getValue());
                if (v != null) {
                    map.put(e.getKey(), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(plain(e));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive p = element.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal number = p.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        return p.getAsString();
    }

    private static class Listener {
        final String path;
        final ValueEventListener listener;
        volatile boolean removed;

        Listener(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
