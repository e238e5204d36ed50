package com.calvotra.mainapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler;
import com.sp.shuftipro_sdk.utilities.NfcConnectionHandler;
import com.sp.shuftipro_sdk.utilities.NsServiceSocketConnectionHandler;
import com.sp.shuftipro_sdk.utilities.SocketIOManager;
import com.sp.shuftipro_sdk.utilities.WebHookAlertManager;
import com.sp.standin.VerificationServer;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

/**
 * The start command's host: starts MainActivity under Robolectric (the Android host) and plays the Dart
 * side from a script of lines, printing every reply and every event. The tests drive it the same way.
 */
public final class DartSide {
    private final Activity activity;
    private final DartExecutor.Messenger messenger;
    private final Consumer<String> out;
    /** The activities shown, the one on top last, as the system keeps them. */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private final VerificationServer server;
    /** The last verification code that the stand-in server logged as sent (paste lines). */
    private String lastCode = "";
    /** Toasts printed so far. */
    private int toasts;
    /** The device's web engine for the app's WebViews (web lines). */
    private final WebDevice web;
    /** The shown activities that were started for a result, with the intent that started them. */
    private final Map<Activity, Intent> startedForResult = new java.util.HashMap<>();

    DartSide(ActivityController<MainActivity> launcher, Consumer<String> out) {
        this.activity = launcher.get();
        this.messenger = launcher.get().getFlutterEngine().getDartExecutor().getBinaryMessenger();
        this.out = out;
        this.web = new WebDevice(out);
        shown.add(launcher);
        server = standIn();
        server.takeLog();
    }

    private static VerificationServer standIn() {
        try {
            return VerificationServer.shared();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Points the SDK's hosts at the stand-in servers on this machine, starts the app's launcher activity
     * and returns the Dart side attached to its engine.
     */
    public static DartSide start(Consumer<String> out) {
        VerificationServer server = standIn();
        DataClass.INSTANCE.setBase_url(server.url());
        DataClass.INSTANCE.setApp_url(server.url());
        DataClass.INSTANCE.setUs_app_url(server.url());
        DataClass.INSTANCE.setUae_app_url(server.url());
        DataClass.INSTANCE.setRa_url(server.url());
        DataClass.INSTANCE.setApp_sdk_url(server.url());
        DataClass.INSTANCE.setPub_url(server.url());
        DataClass.INSTANCE.setJitpack_url(server.url());
        DataClass.INSTANCE.setNpm_url(server.url());
        SocketIOManager.Companion.setSocketUrl(server.sockets().url());
        NsServiceSocketConnectionHandler.INSTANCE.setUrl(server.sockets().url());
        AutoCaptureSocketConnectionHandler.INSTANCE.setUrl(server.sockets().websocketUrl("autocapture"));
        NfcConnectionHandler.INSTANCE.setUrl(server.sockets().websocketUrl("documenttwo"));
        WebHookAlertManager.INSTANCE.setUrl(server.url() + "api/webhooks/alerts");
        // The device is online: its active network reaches the internet (the stand-ins on this machine).
        internet(true);
        // The device has a gallery app that picks files (the "result" line plays it).
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_PICK), gallery);
        return new DartSide(Robolectric.buildActivity(MainActivity.class).setup(), out);
    }

    /** Starts the app, plays the lines as the start command does and returns what was printed. */
    public static String play(String... lines) throws Exception {
        List<String> out = new ArrayList<>();
        DartSide dart = start(out::add);
        for (String line : lines) {
            dart.run(line);
        }
        return String.join("\n", out);
    }

    private Activity top() {
        return shown.get(shown.size() - 1).get();
    }

    /**
     * Plays the system after each line: starts the app's own activities that the one on top started,
     * closes finished ones, and prints what the stand-in server received.
     */
    private void host() {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = shadowOf(top()).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                shadowOf(top()).getNextStartedActivity();
                ShadowActivity.IntentForResult forResult = shadowOf(top()).peekNextStartedActivityForResult();
                boolean forAResult = forResult != null && forResult.intent.filterEquals(next);
                if (forAResult) {
                    shadowOf(top()).getNextStartedActivityForResult();
                }
                shown.get(shown.size() - 1).pause().stop();
                shown.add(Robolectric.buildActivity(activityClass(next), next).setup());
                if (forAResult) {
                    startedForResult.put(top(), next);
                }
                changed = true;
            } else if (shown.size() > 1 && top().isFinishing()) {
                Activity finished = top();
                shown.remove(shown.size() - 1).pause().stop().destroy();
                shown.get(shown.size() - 1).restart();
                if (startedForResult.containsKey(finished)) {
                    // the finished activity's result goes back to the one that started it for a result
                    shadowOf(top()).receiveResult(startedForResult.remove(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                shown.get(shown.size() - 1).resume();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String line : server.takeLog()) {
            if (line.matches("OTP \\d+ sent .*")) {
                lastCode = line.split(" ")[1];
            }
            out.accept("server: " + line);
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            out.accept("toast \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 4);
        switch (words[0]) {
            case "":
            case "#":
                return;
            case "listen":
                messenger.setDartHandler(words[1], (event, reply) -> out.accept("event " + words[1] + ": " + event));
                send(words[1], "listen", null);
                break;
            case "call":
                send(words[1], words[2], words.length > 3 ? plain(new JSONTokener(words[3]).nextValue()) : null);
                break;
            case "send":
                String[] message = line.trim().split("\\s+", 3);
                messenger.sendFromDart(message[1], message.length > 2 ? plain(new JSONTokener(message[2]).nextValue()) : null,
                        reply -> print(message[1], "", reply));
                break;
            case "biometric":
                if ("ok".equals(words[1])) {
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                } else {
                    ShadowBiometricPrompt.authenticateCurrentSessionWithError(Integer.parseInt(words[1]), "error " + words[1]);
                }
                break;
            case "result":
                result(line.trim().split("\\s+"));
                break;
            case "permission":
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                int[] answers = new int[asked.requestedPermissions.length];
                if ("grant".equals(words[1])) {
                    shadowOf(top().getApplication()).grantPermissions(asked.requestedPermissions);
                } else {
                    java.util.Arrays.fill(answers, android.content.pm.PackageManager.PERMISSION_DENIED);
                }
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                break;
            case "views":
                for (View root : windows()) {
                    views(root, 0);
                }
                break;
            case "tap":
                // A tap on a text reaches the clickable view that holds it (a list row)
                View tapped = find(line.trim().split("\\s+", 2)[1]);
                while (!tapped.isClickable() && tapped.getParent() instanceof View) {
                    tapped = (View) tapped.getParent();
                }
                tapped.performClick();
                break;
            case "type":
                View typed = find(words[1]);
                if (typed instanceof com.google.android.material.slider.Slider) {
                    // A slider takes the value as a user's accessibility service sets it
                    android.os.Bundle value = new android.os.Bundle();
                    value.putFloat(android.view.accessibility.AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, Float.parseFloat(words[2]));
                    typed.getAccessibilityNodeProvider().performAction(0, android.R.id.accessibilityActionSetProgress, value);
                } else {
                    ((TextView) typed).setText(line.trim().split("\\s+", 3)[2]);
                }
                break;
            case "back":
                View top = windows().get(windows().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // wait <ms> [<view>]: stops early once that view shows (answers of the servers come in their own time)
                String until = line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : null;
                for (long waited = 0; waited < Long.parseLong(words[1]) && (until == null || !shows(until)); waited += 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                }
                break;
            case "web":
                web.run(line, windows());
                break;
            case "shot":
                shot(words[1]);
                break;
            case "swipe":
                // A quick horizontal swipe across a shown view: swipe <id-name> left|right
                View swiped = find(words[1]);
                float from = swiped.getWidth() * ("left".equals(words[2]) ? 0.8f : 0.2f), to = swiped.getWidth() - from;
                long start = android.os.SystemClock.uptimeMillis();
                swiped.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, from, swiped.getHeight() / 2f, 0));
                swiped.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 20, android.view.MotionEvent.ACTION_MOVE, (from + to) / 2, swiped.getHeight() / 2f, 0));
                swiped.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 40, android.view.MotionEvent.ACTION_UP, to, swiped.getHeight() / 2f, 0));
                break;
            case "paste":
                // The user pastes into a field what the message brought: paste <id-name> <text>; "code" is the last
                // code the stand-in server logged as sent
                String pasted = line.trim().split("\\s+", 3)[2];
                top().getSystemService(android.content.ClipboardManager.class)
                        .setPrimaryClip(ClipData.newPlainText("message", "code".equals(pasted) ? lastCode : pasted));
                ((TextView) find(words[1])).onTextContextMenuItem(android.R.id.paste);
                break;
            case "clock":
                // Device time passes at once, with no real waiting: timers fire
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(words[1])));
                break;
            case "server":
                // A setting of the stand-in server (its operator's side): server <name> <value>
                server.set(words[1], words[2]);
                break;
            case "network":
                network("on".equals(words[1]));
                break;
            case "camera":
                // The camera sees the picture in a file: one frame to the screen's image analysis
                CameraDevice.frame(top(), words[1]);
                break;
            case "record":
                // The camera records the clip in a file for the recording the screen started
                CameraDevice.record(top(), words[1]);
                break;
            case "nfc":
                // The device's NFC reader touches the chip played from a file: the activity on top gets the tag
                ((ActivityController<Activity>) shown.get(shown.size() - 1))
                        .newIntent(new Intent(android.nfc.NfcAdapter.ACTION_TECH_DISCOVERED, Uri.fromFile(new File(words[1]))));
                break;
            case "home":
                // The user leaves the app for the home screen and comes back to it: home [<ms> away]
                ActivityController<?> away = shown.get(shown.size() - 1).pause().stop();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(words.length > 1 ? Long.parseLong(words[1]) : 0));
                away.restart().resume();
                break;
            case "rotate":
                // The device turned: the activity on top handles the change (its manifest entry says so)
                org.robolectric.RuntimeEnvironment.setQualifiers("+" + ("landscape".equals(words[1]) ? "land" : "port"));
                ((ActivityController<Activity>) shown.get(shown.size() - 1))
                        .configurationChange(top().getApplication().getResources().getConfiguration());
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + line);
        }
        host();
    }

    /**
     * The device loses or regains its internet: the stand-in servers stop or start answering, the active
     * network's capabilities change and the registered network callbacks hear of it.
     */
    private void network(boolean on) throws java.io.IOException {
        server.setReachable(on);
        android.net.ConnectivityManager connectivity = internet(on);
        android.net.Network network = connectivity.getActiveNetwork();
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (on) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    /** Gives the device's active network the internet capability, or takes it away. */
    private static android.net.ConnectivityManager internet(boolean on) {
        android.net.ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return connectivity;
    }

    private void send(String channel, String method, Object arguments) {
        messenger.sendFromDart(channel, new MethodCall(method, arguments), reply -> print(channel, " " + method, reply));
    }

    private void print(String channel, String method, Object reply) {
        if (reply == null) {
            out.accept("not implemented " + channel + method);
        } else if (((List<?>) reply).size() == 1) {
            out.accept("reply " + channel + method + ": " + ((List<?>) reply).get(0));
        } else {
            out.accept("error " + channel + method + ": " + reply);
        }
    }

    /**
     * Plays the app that the program started for a result (a picker, a camera): the given files are what
     * it picked, or what the camera recorded into the file that it was asked to write; no file cancels.
     */
    private void result(String[] words) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
        while (started.intent.getComponent() != null && started.intent.getComponent().getPackageName().equals(activity.getPackageName())
                || started.intent.getAction() != null && started.intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            // the app's own activities (the host starts them) and the system's permission prompt (the permission line)
            started = shadowOf(top()).getNextStartedActivityForResult();
        }
        Intent data = new Intent();
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        if (output != null && words.length > 1) {
            Files.copy(Paths.get(words[1]), Paths.get(output.getPath()), StandardCopyOption.REPLACE_EXISTING);
        } else if (words.length == 2 && Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())
                && (started.intent.hasExtra("requestCode") || started.intent.hasCategory(Intent.CATEGORY_OPENABLE))) {
            // The SDK's own pickers get the file as a gallery hands it: a content URI with its type
            Robolectric.setupContentProvider(PickedFiles.class, "picked");
            data.setData(Uri.parse("content://picked" + new File(words[1]).getAbsolutePath()));
        } else if (words.length == 2) {
            data.setData(Uri.fromFile(new File(words[1])));
        } else if (words.length > 2) {
            ClipData clip = ClipData.newRawUri(null, Uri.fromFile(new File(words[1])));
            for (int i = 2; i < words.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(new File(words[i]))));
            }
            data.setClipData(clip);
        }
        shadowOf(top()).receiveResult(started.intent, words.length > 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        out.accept("result " + (words.length > 1 ? "ok" : "cancelled"));
    }

    /** The picked files as a gallery's provider serves them: their type, name, size and content. */
    public static class PickedFiles extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return java.net.URLConnection.guessContentTypeFromName(uri.getPath()); }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(uri.getPath()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_display_name", "_size"});
            cursor.addRow(new Object[] {new File(uri.getPath()).getName(), new File(uri.getPath()).length()});
            return cursor;
        }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** JSON values as the engine hands them over: maps, lists, strings, numbers, booleans and null. */
    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    /** The root views of the shown windows, the topmost last. */
    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private void views(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = idName(view);
        if (id != null || !text.isEmpty()) {
            out.accept("  ".repeat(depth) + (id == null ? "-" : id) + " " + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    private String idName(View view) {
        try {
            // ids that View.generateViewId hands out have no name
            return view.getId() == View.NO_ID || view.getId() < 0x01000000 ? null : activity.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    /** The shown view with this id name or this text, searched from the topmost window down. */
    private boolean shows(String idName) {
        try {
            return find(idName) != null;
        } catch (IllegalArgumentException absent) {
            return false;
        }
    }

    private View find(String idName) {
        if (idName.contains("/")) {
            // parent/child: the view named child inside the view named parent
            View found = find(find(idName.substring(0, idName.indexOf('/'))), idName.substring(idName.indexOf('/') + 1));
            if (found != null) {
                return found;
            }
            throw new IllegalArgumentException("no shown view " + idName);
        }
        List<View> roots = windows();
        if (idName.matches(".+#\\d+")) {
            // name#n: the n-th shown view of that id name, text or class, in the windows' and layouts' order
            List<View> all = new ArrayList<>();
            roots.forEach(root -> findAll(root, idName.substring(0, idName.lastIndexOf('#')), all));
            int n = Integer.parseInt(idName.substring(idName.lastIndexOf('#') + 1));
            if (n <= all.size()) {
                return all.get(n - 1);
            }
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idName);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no shown view " + idName);
    }

    private void findAll(View view, String name, List<View> all) {
        if (view.isShown() && (name.equals(view.getClass().getSimpleName()) || find(view, name) == view)) {
            all.add(view);
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), name, all);
            }
        }
    }

    private View find(View view, String idName) {
        if (!view.isShown()) {
            return null;
        }
        if (idName.equals(idName(view)) || view instanceof TextView && idName.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the shown windows, each at its place on the screen, into a PNG. */
    private void shot(String file) throws Exception {
        List<View> roots = windows();
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.accept("shot " + file);
    }

    /** Runs the script named by the system property "script" ("-" or none: standard input). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Script {
        @Test
        public void run() throws Exception {
            String script = System.getProperty("script", "-");
            List<String> lines = "-".equals(script) || script.isEmpty()
                    ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().toList()
                    : Files.readAllLines(Paths.get(script));
            DartSide dart = start(System.out::println);
            for (String line : lines) {
                dart.run(line);
            }
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("script", args[0]);
        }
        org.junit.runner.Result result = JUnitCore.runClasses(Script.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
