package com.calvotra.mainapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sp.standin.VerificationServer;

/**
 * Stand-in for the device's web engine, which Robolectric's WebView doesn't have (it loads no page and
 * runs no script). For the shown WebView that the code told to load a page, it plays the engine: the
 * device's network reaches every web host at the stand-in server, so the page comes from there; it
 * calls the code's WebViewClient and WebChromeClient where a WebView does, and runs the statements of
 * the page's script that the stand-in pages hold: a call of a JavaScript interface that the code added
 * ({@code Name.method('text')}), a navigation ({@code window.location.href = '...'}) and a camera request
 * ({@code navigator.mediaDevices.getUserMedia}). Script lines (after {@code web}):
 * {@code load} loads the page the web view was told to load; {@code hold <ms>} starts loading it and
 * lets that much time pass with no answer; {@code type <name> <text>} fills a field of the page's form;
 * {@code tap <text>} follows a link, opens the file chooser of a file field (by its name) or submits
 * the form (its button's text).
 */
final class WebDevice {
    private static final Pattern SCRIPT = Pattern.compile(
            "(\\w+)\\.(\\w+)\\('((?:[^'\\\\]|\\\\.)*)'\\)|window\\.location\\.href = '([^']*)'|navigator\\.mediaDevices\\.getUserMedia");

    private final Consumer<String> out;
    private WebView view;
    private String url = "", page = "";
    /** The form's fields: text, or the URI of a chosen file. */
    private final Map<String, Object> form = new LinkedHashMap<>();

    WebDevice(Consumer<String> out) {
        this.out = out;
    }

    void run(String line, List<View> windows) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        for (View root : windows) {
            WebView found = find(root);
            if (found != null) view = found;
        }
        switch (words[1]) {
            case "load": open(shadowOf(view).getLastLoadedUrl(), null); break;
            case "hold":
                url = shadowOf(view).getLastLoadedUrl();
                view.getWebViewClient().onPageStarted(view, url, null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[2])));
                out.accept("web: " + url + " gets no answer for " + words[2] + " ms");
                break;
            case "type": form.put(words[2].split(" ", 2)[0], words[2].split(" ", 2)[1]); break;
            case "tap": tap(words[2]); break;
            default: throw new IllegalArgumentException("unknown web line: " + line);
        }
    }

    /** The shown WebView that was told to load a web page. */
    private static WebView find(View view) {
        if (view instanceof WebView && view.isShown() && String.valueOf(shadowOf((WebView) view).getLastLoadedUrl()).startsWith("http")) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void tap(String text) throws Exception {
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        Matcher file = Pattern.compile("<input type=\"file\" name=\"" + Pattern.quote(text) + "\" accept=\"([^\"]*)\"").matcher(page);
        if (link.find()) {
            navigate(link.group(1));
        } else if (file.find()) {
            String[] accept = file.group(1).split(",");
            view.getWebChromeClient().onShowFileChooser(view, uris -> {
                if (uris != null) form.put(text, uris[0]);
                out.accept("web: file chooser for " + text + " -> " + (uris == null ? "none" : uris[0]));
            }, new WebChromeClient.FileChooserParams() {
                @Override public int getMode() { return MODE_OPEN; }
                @Override public String[] getAcceptTypes() { return accept; }
                @Override public boolean isCaptureEnabled() { return false; }
                @Override public CharSequence getTitle() { return null; }
                @Override public String getFilenameHint() { return null; }
                @Override public Intent createIntent() {
                    return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(accept[0]);
                }
            });
        } else if (page.contains(">" + text + "</button>")) {
            submit();
        } else {
            throw new IllegalArgumentException("no link, file field or button " + text + " on " + url);
        }
    }

    /** A navigation that the page starts: the code may take it over; else the page loads. */
    private void navigate(String target) throws Exception {
        String next = new URL(new URL(url), target).toString();
        out.accept("web: navigates to " + next);
        if (!view.getWebViewClient().shouldOverrideUrlLoading(view, request(next, "GET"))) {
            open(next, null);
        } else {
            out.accept("web: the app stopped the navigation");
        }
    }

    /** Sends the form as a browser does (multipart/form-data) to its action. */
    private void submit() throws Exception {
        Matcher action = Pattern.compile("<form method=\"post\" enctype=\"multipart/form-data\" action=\"([^\"]*)\"").matcher(page);
        action.find();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Matcher input = Pattern.compile("<input (?:type=\"(\\w+)\" )?name=\"([^\"]*)\"").matcher(page);
        while (input.find()) {
            Object value = form.get(input.group(2));
            body.write(("--web-form\r\nContent-Disposition: form-data; name=\"" + input.group(2) + "\"").getBytes(StandardCharsets.UTF_8));
            if (value instanceof Uri) {
                Uri file = (Uri) value;
                String type = view.getContext().getContentResolver().getType(file);
                body.write(("; filename=\"" + file.getLastPathSegment() + "\"\r\nContent-Type: "
                        + (type != null ? type : java.net.URLConnection.guessContentTypeFromName(file.getPath())) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = view.getContext().getContentResolver().openInputStream(file)) {
                    in.transferTo(body);
                }
            } else {
                body.write(("\r\n\r\n" + (value == null ? "" : value)).getBytes(StandardCharsets.UTF_8));
            }
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write("--web-form--\r\n".getBytes(StandardCharsets.UTF_8));
        form.clear();
        open(new URL(new URL(url), action.group(1)).toString(), body.toByteArray());
    }

    /** Loads a page (a POST when there is a body): the client hears its start, its end or its failure. */
    private void open(String address, byte[] body) throws Exception {
        url = address;
        view.getWebViewClient().onPageStarted(view, address, null);
        shadowOf(Looper.getMainLooper()).idle();
        HttpURLConnection http = (HttpURLConnection) new URL(VerificationServer.shared().url()
                + address.replaceFirst("^https?://[^/]+/", "")).openConnection();
        try {
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "multipart/form-data; boundary=web-form");
                try (OutputStream post = http.getOutputStream()) {
                    post.write(body);
                }
            }
            int code = http.getResponseCode();
            try (InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream()) {
                page = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            out.accept("web: " + (body == null ? "GET " : "POST ") + address + " -> " + code + " "
                    + page.replaceAll("(?s)<head>.*?</head>|<script>.*?</script>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        } catch (IOException e) {
            out.accept("web: " + address + " can't be reached: " + e);
            view.getWebViewClient().onReceivedError(view, request(address, "GET"), new WebResourceError() {
                @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
                @Override public CharSequence getDescription() { return e.toString(); }
            });
            return;
        }
        if (view.getWebChromeClient() != null) view.getWebChromeClient().onProgressChanged(view, 100);
        view.getWebViewClient().onPageFinished(view, address);
        shadowOf(Looper.getMainLooper()).idle();
        runScript();
    }

    private void runScript() throws Exception {
        Matcher script = Pattern.compile("(?s)<script>(.*?)</script>").matcher(page);
        Matcher statement = SCRIPT.matcher(script.find() ? script.group(1) : "");
        while (statement.find()) {
            if (statement.group(4) != null) {
                navigate(statement.group(4));
                return;
            } else if (statement.group(1) == null) {
                view.getWebChromeClient().onPermissionRequest(camera());
            } else {
                Object bridge = shadowOf(view).getJavascriptInterface(statement.group(1));
                for (Method method : bridge == null ? new Method[0] : bridge.getClass().getMethods()) {
                    if (method.getName().equals(statement.group(2)) && method.isAnnotationPresent(JavascriptInterface.class)) {
                        out.accept("web: the page calls " + statement.group(1) + "." + method.getName() + "(" + statement.group(3) + ")");
                        method.invoke(bridge, statement.group(3).replaceAll("\\\\(.)", "$1"));
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page's request for the camera; the answer prints. */
    private PermissionRequest camera() {
        String origin = url;
        return new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(origin); }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { out.accept("web: camera granted to the page: " + String.join(", ", resources)); }
            @Override public void deny() { out.accept("web: camera denied to the page"); }
        };
    }

    private static WebResourceRequest request(String address, String method) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(address); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
