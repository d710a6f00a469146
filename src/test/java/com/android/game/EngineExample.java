package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.game.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not a test: the example that plays the JS engine. It boots the Application and the Activity, then
 * reads calls from the file named by -Dcalls (one per line: {@code Class.method arg arg}), invokes each
 * public method by reflection as the engine does (an instance method on the class's singleton), lets
 * the main looper run and prints the return value. Each argument is converted to the parameter's type,
 * the first overload that takes them all wins; an interface parameter gets a callback that prints its
 * calls under the argument's text, a String[] a comma-split list, a Map a flat JSON object, and
 * {@code null} passes null. {@code "a b"} quotes an argument with spaces, {@code $_} stands for the last return
 * value, {@code $server} and {@code $ws} the stand-in server's base URLs, and {@code sleep MS} lets MS milliseconds pass on the main looper and in real time.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    private static final String[] PACKAGES = {"", "AlveRix."};

    private Activity activity;
    private Object last;
    private StandInServer server;

    @Test
    public void run() throws Exception {
        server = StandInServer.full();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String file = System.getProperty("calls", "example/calls.txt");
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            List<String> words = split(line);
            try {
                if (words.get(0).equals("sleep")) {
                    pass(Long.parseLong(words.get(1)));
                    continue;
                }
                last = call(words.get(0), words.subList(1, words.size()));
                pass(0);
                System.out.println("= " + show(last));
            } catch (java.lang.reflect.InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
        server.shutdown();
    }

    private Object call(String target, List<String> args) throws Exception {
        int dot = target.lastIndexOf('.');
        Class<?> type = find(target.substring(0, dot));
        List<Method> candidates = new ArrayList<>();
        for (Method method : type.getMethods()) {
            if (method.getName().equals(target.substring(dot + 1)) && method.getParameterCount() == args.size()) {
                candidates.add(method);
            }
        }
        // typed overloads first, as a String parameter takes any text; the engine passes no Map or callback
        candidates.sort(Comparator.comparingInt(m -> Arrays.stream(m.getParameterTypes())
                .mapToInt(t -> t.isPrimitive() ? 0 : t == String.class || t == Object.class ? 1 : 2).sum()));
        for (Method method : candidates) {
            Class<?>[] params = method.getParameterTypes();
            Object[] values = new Object[params.length];
            try {
                for (int i = 0; i < params.length; i++) {
                    values[i] = convert(params[i], args.get(i));
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instance(type), values);
        }
        throw new NoSuchMethodException(target + " with " + args.size() + " arguments " + args);
    }

    /** The singleton that a public static no-argument method of the class hands out. */
    private static Object instance(Class<?> type) throws Exception {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 0
                    && method.getReturnType() == type) {
                return method.invoke(null);
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no instance to call");
    }

    private static Class<?> find(String name) throws ClassNotFoundException {
        for (String prefix : PACKAGES) {
            try {
                return Class.forName(prefix + name);
            } catch (ClassNotFoundException ignored) {
                // next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private Object convert(Class<?> type, String text) {
        if (text.equals("$_")) {
            if (type.isInstance(last)) {
                return last;
            }
            text = String.valueOf(last);
        }
        text = text.replace("$server", server.url("/")).replace("$ws", server.wsUrl("/"));
        if (type == String.class || type == Object.class || type == CharSequence.class) {
            return text;
        }
        if (text.equals("null") && !type.isPrimitive()) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        }
        if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        }
        if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        }
        if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException(text + " is no boolean");
            }
            return Boolean.parseBoolean(text);
        }
        if (type == byte[].class) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        if (type == String[].class) {
            return text.split(",");
        }
        if (type == Map.class) {
            try {
                JSONObject json = new JSONObject(text);
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.get(key));
                }
                return map;
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (type.isAssignableFrom(activity.getClass())) {
            return activity;
        }
        if (type == Application.class || type == Context.class) {
            return RuntimeEnvironment.getApplication();
        }
        if (type.isInterface()) {
            return printer(type, text);
        }
        throw new IllegalArgumentException("cannot pass " + text + " as " + type.getName());
    }

    /** A callback that prints each call it gets and answers false, 0 or null. */
    private static Object printer(Class<?> type, String name) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : name;
            }
            System.out.println("[" + name + "] " + method.getName() + (args == null ? "()" : Arrays.deepToString(args)));
            Class<?> result = method.getReturnType();
            return result == boolean.class ? Boolean.FALSE : result.isPrimitive() && result != void.class
                    ? Array.get(Array.newInstance(result, 1), 0) : null;
        });
    }

    private static void pass(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (long done = 0; done < millis; done += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String show(Object value) {
        if (value == null || !value.getClass().isArray()) {
            return String.valueOf(value);
        }
        if (value instanceof byte[]) {
            return new String((byte[]) value, StandardCharsets.UTF_8);
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < Array.getLength(value); i++) {
            items.add(Array.get(value, i));
        }
        return Arrays.deepToString(items.toArray());
    }

    private static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"' && (quoted || word == null)) {
                quoted = !quoted;
                if (word == null) {
                    word = new StringBuilder();
                }
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else {
                if (word == null) {
                    word = new StringBuilder();
                }
                word.append(c);
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }
}
