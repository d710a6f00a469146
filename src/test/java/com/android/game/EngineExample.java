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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Not a test: the example that plays the JS engine. It boots the Application and the Activity, then
 * reads calls from the file named by -Dcalls (one per line: {@code Class.method arg arg}), invokes each
 * public static method by reflection as the engine does, lets the main looper run and prints the
 * return value. {@code "a b"} quotes an argument with spaces, {@code $_} stands for the last return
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
        for (Method method : type.getMethods()) {
            if (method.getName().equals(target.substring(dot + 1))
                    && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.size()) {
                Class<?>[] params = method.getParameterTypes();
                Object[] values = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    values[i] = convert(params[i], args.get(i));
                }
                return method.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(target + " with " + args.size() + " arguments");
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
            return Boolean.parseBoolean(text);
        }
        if (type == byte[].class) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        if (type.isAssignableFrom(activity.getClass())) {
            return activity;
        }
        if (type == Application.class || type == Context.class) {
            return RuntimeEnvironment.getApplication();
        }
        throw new IllegalArgumentException("cannot pass " + text + " as " + type.getName());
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
