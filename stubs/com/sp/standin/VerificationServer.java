/*
 * Stand-in for the verification servers that the SDK (com.sp.shuftipro_sdk) calls, which can't be had
 * here: the API host (DataClass.base_url, also under risk-api/), the region's app host (app_url,
 * us_app_url, uae_app_url), the risk-assessment host (ra_url), the single-web-SDK host (app_sdk_url) and
 * the package registries asked for the latest SDK version (pub_url, jitpack_url, npm_url) and the alert
 * webhook of WebHookAlertManager. One HTTP server on this machine serves all their paths; SocketServer
 * stands in for the socket servers.
 * Ports: -Dstandin.port and -Dstandin.socketPort (0, the default, picks a free one).
 */
package com.sp.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class VerificationServer {
    /** Services in the client's order: key in the merchant request, the client's name, its step view. */
    private static final String[][] SERVICES = {
        {"face", "face", "face_view"}, {"document", "document", "document_view"}, {"email", "email_verify", "email_view"},
        {"phone", "phone", "phone_view"}, {"document_two", "document_two", "document_two_view"},
        {"address", "address", "address_view"}, {"consent", "consent", "consent_view"},
        {"background_checks", "background_checks", null}, {"aml_for_businesses", "aml_for_businesses", null}, {"kyb", "kyb", "kyb_view"},
        {"questionnaire", "questionnaire", "questionnaire_view"}, {"ekyc", "ekyc_view", "ekyc_view"}};
    /** Uploads a service may have before a decline is final. */
    static final int MAX_ATTEMPTS = 3;
    static final String[] LANGUAGES = {"en", "ar", "de", "es", "fr", "it", "pt", "ru", "tr", "zh"};

    private HttpServer http;
    private final int port;
    private final SocketServer sockets;
    private final Map<String, Verification> verifications = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /** The key pair whose public half the verification data hands out for payload encryption. */
    private final KeyPair keys;
    /** Help feedback and the NFC alerts that WebHookAlertManager posts. */
    private final JsonArray feedback = new JsonArray(), alerts = new JsonArray();
    private final Gson gson = new Gson();
    private String lastClientVersion = "";

    /** One merchant request and what the user has sent for it. */
    static final class Verification {
        String id, clientId, reference, language, consent = "";
        JsonObject request;
        final Map<String, Service> services = new LinkedHashMap<>();
        final JsonArray questionnaire = new JsonArray(), modelLogs = new JsonArray();
        String persistentProfile;
        /** waiting: the client asked for the status while it was pending, so it is pushed once decided. */
        boolean persistentWaitEnded, waiting;
    }

    /** One requested service: its state (pending, accepted, declined, skipped) and what came for it. */
    static final class Service {
        final String requestKey;
        String state = "pending", selectedType, otp, contact;
        JsonObject upload, fields;
        final List<JsonObject> reasons = new ArrayList<>();
        int attempts, otpTries;

        Service(String requestKey) {
            this.requestKey = requestKey;
        }
    }

    private VerificationServer(int port, int socketPort) throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http = listen(port);
        this.port = http.getAddress().getPort();
        sockets = new SocketServer(socketPort, this);
    }

    private HttpServer listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /**
     * Takes the HTTP server off the network (connections are refused, as with no internet) or puts it back on
     * the same port; what it has received is kept.
     */
    public synchronized void setReachable(boolean reachable) throws IOException {
        if (!reachable && http != null) {
            http.stop(0);
            http = null;
        } else if (reachable && http == null) {
            http = listen(port);
        }
        log.add("network " + (reachable ? "back" : "gone"));
    }

    /** Starts both servers on the ports of the settings standin.port and standin.socketPort. */
    public static VerificationServer start() throws IOException {
        return new VerificationServer(Integer.getInteger("standin.port", 0), Integer.getInteger("standin.socketPort", 0));
    }

    private static VerificationServer shared;

    /**
     * The one server of this process, started on first use: the SDK's ApiClient resolves its hosts once,
     * so every test and the start command point the SDK at this one.
     */
    public static synchronized VerificationServer shared() throws IOException {
        if (shared == null) shared = start();
        return shared;
    }

    /** Base URL of every HTTP host, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public SocketServer sockets() {
        return sockets;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        sockets.stop();
    }

    /** The calls received since the last call of this method, one line each. */
    public synchronized List<String> takeLog() {
        List<String> lines = new ArrayList<>(log);
        log.clear();
        return lines;
    }

    synchronized void log(String line) {
        log.add(line);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^risk-api/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] reply;
        synchronized (this) {
            int line = log.size();
            try {
                reply = route(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Authorization"), body);
            } catch (RuntimeException e) {
                reply = new Object[] {400, error("request.invalid", "", String.valueOf(e.getMessage()))};
            }
            log.add(line, exchange.getRequestMethod() + " /" + path + " -> " + reply[0] + " "
                    + (reply[1] instanceof byte[] ? ((byte[]) reply[1]).length + " bytes" : shorten(reply[1].toString())));
        }
        byte[] bytes = reply[1] instanceof byte[] ? (byte[]) reply[1] : reply[1].toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply[1] instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] route(String method, String path, String auth, String body) {
        String[] p = path.split("/");
        JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        if (method.equals("GET")) {
            if (path.startsWith("api/v2/verify/data/")) return verificationData(p[4], p.length > 5 ? p[5] : null);
            if (path.startsWith("api/v2/verification/status/")) return verificationStatus(find(p[4]));
            if (path.startsWith("proofs/")) return proofFile(find(p[1]), p[2], p[3]);
            if (path.startsWith("api/packages/") || path.endsWith("/latest")) return latestVersion(path);
            return new Object[] {404, error("request.invalid", "", "Unknown path")};
        }
        if (path.isEmpty() || path.equals("api/sdk/get/sdk/url")) {
            if (json.has("encrypted_key")) json = decrypt(json);
            if (!json.has("request_id")) return newVerification(auth, json);
            Verification v = find(idOf(json));
            return hasProof(v, json) ? upload(v, json) : ocrFields(v, json);
        }
        String id = p.length > 4 ? p[4] : null;
        switch (p[0] + "/" + (p.length > 1 ? p[1] : "")) {
            case "sdk/request": return finalResult(auth, json);
            case "questionnaire-api/get-data": return questionnaire(find(idOf(json)));
            case "questionnaire-api/v3": return saveQuestionnaire(find(idOf(json)), json);
            case "v3/sdk": return saveLogs(decrypt(json));
            case "api/webhooks": alerts.add(json); return new Object[] {200, ok(alerts.size() + " alerts received")};
            case "verify/service_retry": return retry(find(idOf(json)), json.get("service_name"));
            case "verify/save": return skipAddress(decrypt(json));
            case "verify/verify_code": return verifyOtp(find(idOf(json)), "phone", text(json, "verification_code"));
            case "verify/verify_email_code": return verifyOtp(find(idOf(json)), "email_verify", text(json, "verification_code"));
            default: break;
        }
        if (!p[0].equals("api") || p.length < 3) return new Object[] {404, error("request.invalid", "", "Unknown path")};
        switch (p[2]) {
            case "service": return p[3].equals("ocr") ? ocrStatus(find(p[5]), text(json, "current_retry_service"))
                    : serviceStatus(find(id), text(json, "current_retry_service"));
            case "persistent": return persistentStatus(find(p[5]));
            case "user_consent": return consent(find(idOf(json)), text(json, "consent_status"));
            case "mob": feedback.add(json); return new Object[] {200, ok("Feedback saved")};
            case "save": return saveEmail(find(idOf(json)), json);
            case "set_persistent_profile": return setPersistentProfile(find(idOf(json)), text(json, "profile_id"));
            case "set_end_persistent_wait_time": find(idOf(json)).persistentWaitEnded = true; return new Object[] {200, ok("Wait time ended")};
            case "sms": case "email": case "whatsapp": return sendOtp(find(idOf(json)), p[2], text(json, "supported_channel"));
            default: if (p[2].endsWith("_decline")) return declineByUser(find(idOf(json)), p[2].equals("email_decline") ? "email_verify" : p[2].replace("_decline", ""));
        }
        return new Object[] {404, error("request.invalid", "", "Unknown path")};
    }

    // ---- the merchant request ----

    private Object[] newVerification(String auth, JsonObject request) {
        String clientId = clientOf(auth);
        if (clientId == null) return new Object[] {401, error("request.unauthorized", "", "Authorization keys are missing/invalid.")};
        String reference = text(request, "reference");
        if (reference.isEmpty()) return new Object[] {400, error("request.invalid", "reference", "The reference field is required.")};
        for (Verification other : verifications.values()) {
            if (other.reference.equals(reference)) return new Object[] {400, error("request.invalid", "reference", "The reference has already been taken.")};
        }
        Verification v = new Verification();
        for (String[] service : SERVICES) {
            if (request.get(service[0]) instanceof JsonObject) v.services.put(service[1], new Service(service[0]));
        }
        if (v.services.isEmpty()) return new Object[] {400, error("request.invalid", "", "At least one service is required.")};
        byte[] idBytes = new byte[24];
        random.nextBytes(idBytes);
        v.id = Base64.getUrlEncoder().withoutPadding().encodeToString(idBytes);
        v.clientId = clientId;
        v.reference = reference;
        v.request = request;
        v.language = text(request, "language").isEmpty() ? "en" : text(request, "language").toLowerCase(Locale.ROOT);
        verifications.put(v.id, v);
        JsonObject reply = new JsonObject();
        reply.addProperty("reference", reference);
        reply.addProperty("event", "request.pending");
        reply.addProperty("verification_url", url() + "verification/process/" + v.id);
        return new Object[] {200, reply};
    }

    /** Basic base64(client id:secret) or Bearer token; the client id (or token) names the merchant. */
    private static String clientOf(String auth) {
        if (auth == null) return null;
        if (auth.startsWith("Bearer ") && auth.length() > 7) return auth.substring(7);
        if (!auth.startsWith("Basic ")) return null;
        try {
            String[] pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            return pair.length == 2 && !pair[0].isEmpty() && !pair[1].isEmpty() ? pair[0] : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The verification a call names: by request_id, encrypted_id or reference. */
    private static String idOf(JsonObject json) {
        for (String key : new String[] {"request_id", "encrypted_id", "reference"}) {
            if (!text(json, key).isEmpty()) return text(json, key);
        }
        return "";
    }

    private Verification find(String id) {
        for (Verification v : verifications.values()) {
            if (v.id.equals(id) || v.reference.equals(id)) return v;
        }
        throw new IllegalArgumentException("Invalid request ID provided");
    }

    // ---- verification data ----

    private Object[] verificationData(String id, String language) {
        Verification v = verifications.get(id);
        JsonObject data = new JsonObject();
        if (v == null) {
            data.addProperty("error", true);
            data.addProperty("message", "Invalid request ID provided");
            return new Object[] {200, wrap(data)};
        }
        if (language != null) v.language = language.toLowerCase(Locale.ROOT);
        JsonObject request = new JsonObject();
        for (String key : new String[] {"reference", "country", "redirect_url", "verification_mode", "show_results", "allow_retry",
                "allow_online", "allow_offline", "allow_persistentidv", "allow_na_ocr_inputs", "decline_reasons"}) {
            if (v.request.get(key) != null && v.request.get(key).isJsonPrimitive()) request.add(key, v.request.get(key));
        }
        request.addProperty("country", text(v.request, "country"));
        request.addProperty("language_code", v.language);
        request.addProperty("status", status(v));
        request.addProperty("is_trl", false);
        request.addProperty("enable_bbv", false);
        request.addProperty("rsa_public_key", "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(keys.getPublic().getEncoded()) + "\n-----END PUBLIC KEY-----");
        request.add("services_order", gson.toJsonTree(new ArrayList<>(v.services.keySet())));
        JsonObject pending = new JsonObject();
        JsonObject ocrSteps = new JsonObject(), amlSteps = new JsonObject();
        for (String[] service : SERVICES) {
            Service s = v.services.get(service[1]);
            if (s == null || !s.state.equals("pending")) continue;
            JsonObject step = v.request.getAsJsonObject(service[0]).deepCopy();
            if (service[0].equals("phone") || service[0].equals("email")) step.addProperty("length", 6);
            if (service[0].equals("phone") && !step.has("supported_channels")) step.add("supported_channels", gson.toJsonTree(List.of("sms")));
            step.add("ocr_inputs", ocrInputs(v, service[1]));
            // A proof service still pending needs its proof (and the back side when the merchant asks for it).
            if (List.of("face", "document", "document_two", "address", "consent").contains(service[1])) {
                step.add("required_proofs", gson.toJsonTree(text(step, "backside_proof_required").equals("1") ? List.of("proof", "additional_proof") : List.of("proof")));
            }
            if (service[2] != null) pending.add(service[2], step);
            else (service[1].equals("aml_for_businesses") ? amlSteps : ocrSteps).add(service[1], ocrInputs(v, service[1]));
        }
        data.addProperty("error", false);
        data.add("request", request);
        data.add("pending_steps", pending.size() == 0 ? new JsonArray() : pending);
        JsonArray settings = new JsonArray();
        if (text(v.request, "show_consent").equals("0")) settings.add("REMOVE_CONSENT_SCREEN_SDK");
        data.add("settings", settings);
        JsonObject ocr = new JsonObject();
        ocr.add("steps", ocrSteps);
        data.add("ocr_inputs", ocr);
        JsonObject aml = new JsonObject();
        aml.add("steps", amlSteps);
        data.add("aml_ocr_inputs", aml);
        JsonArray translations = new JsonArray();
        for (Map.Entry<String, String> phrase : Phrases.ENGLISH.entrySet()) translations.add(phrase(phrase.getKey(), phrase.getValue()));
        Locale shown = Locale.forLanguageTag(v.language);
        JsonArray languages = new JsonArray();
        for (int i = 0; i < LANGUAGES.length; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("language_code", LANGUAGES[i]);
            entry.addProperty("language_name", Locale.forLanguageTag(LANGUAGES[i]).getDisplayLanguage(Locale.ENGLISH));
            entry.addProperty("phrase_id", String.valueOf(95000 + i));
            languages.add(entry);
            translations.add(phrase(String.valueOf(95000 + i), Locale.forLanguageTag(LANGUAGES[i]).getDisplayLanguage(shown)));
        }
        data.add("supported_languages", languages);
        JsonArray countries = new JsonArray();
        String[] isos = Locale.getISOCountries();
        for (int i = 0; i < isos.length; i++) {
            Locale country = new Locale("", isos[i]);
            JsonObject c = new JsonObject();
            c.addProperty("iso", isos[i]);
            c.addProperty("nicename", country.getDisplayCountry(Locale.ENGLISH));
            c.addProperty("phrase_id", String.valueOf(90000 + i));
            c.addProperty("nationality_phrase_id", String.valueOf(90000 + i));
            countries.add(c);
            translations.add(phrase(String.valueOf(90000 + i), country.getDisplayCountry(shown)));
        }
        data.add("allowed_countries", countries);
        data.add("translations", translations);
        return new Object[] {200, wrap(data)};
    }

    private static JsonObject phrase(String id, String text) {
        JsonObject phrase = new JsonObject();
        phrase.addProperty("phrase_id", id);
        phrase.addProperty("text", text);
        return phrase;
    }

    /** The fields of a service for review: what the user confirmed, else what the merchant gave ("" = to fill in). */
    private static JsonObject ocrInputs(Verification v, String service) {
        Service s = v.services.get(service);
        return s.fields != null ? s.fields.deepCopy() : givenFields(v, s);
    }

    private static JsonObject givenFields(Verification v, Service s) {
        JsonObject fields = new JsonObject();
        JsonObject given = v.request.getAsJsonObject(s.requestKey);
        for (String key : new String[] {"name", "dob", "document_number", "issue_date", "expiry_date", "gender", "address", "nationality"}) {
            if (given != null && given.has(key) && !given.get(key).isJsonNull()) fields.add(key, given.get(key));
        }
        return fields;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", data.get("error").getAsBoolean());
        reply.add("data", data);
        return reply;
    }

    // ---- proofs and fields ----

    private static boolean hasProof(Verification v, JsonObject json) {
        for (String service : v.services.keySet()) {
            if (json.get(service) instanceof JsonObject && json.getAsJsonObject(service).has("proof")) return true;
        }
        return false;
    }

    private JsonObject decrypt(JsonObject json) {
        if (!json.has("encrypted_key")) return json;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate(),
                    new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(text(json, "encrypted_key")));
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Base64.getMimeDecoder().decode(text(json, "iv"))));
            byte[] plain = aes.doFinal(Base64.getMimeDecoder().decode(text(json, "data")));
            JsonObject payload = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("request_id") && !payload.has("request_id")) payload.add("request_id", json.get("request_id"));
            return payload;
        } catch (Exception e) {
            throw new IllegalArgumentException("Payload can't be decrypted: " + e.getMessage());
        }
    }

    private Object[] upload(Verification v, JsonObject json) {
        if (!text(json, "initiated_source_version").isEmpty()) lastClientVersion = text(json, "initiated_source_version");
        JsonObject results = new JsonObject();
        for (Map.Entry<String, Service> entry : v.services.entrySet()) {
            if (!(json.get(entry.getKey()) instanceof JsonObject)) continue;
            Service s = entry.getValue();
            if (!s.state.equals("pending")) return new Object[] {400, error("request.invalid", entry.getKey(), "The service has already been verified.")};
            JsonObject upload = json.getAsJsonObject(entry.getKey());
            s.upload = upload;
            s.attempts++;
            s.selectedType = text(upload, "selected_type");
            s.reasons.clear();
            judgeProof(s, "proof", text(upload, "proof"));
            if (upload.has("additional_proof")) judgeProof(s, "additional_proof", text(upload, "additional_proof"));
            JsonObject given = v.request.getAsJsonObject(s.requestKey);
            if (given.get("supported_types") instanceof JsonArray && !s.selectedType.isEmpty()
                    && !given.getAsJsonArray("supported_types").contains(gson.toJsonTree(s.selectedType))) {
                s.reasons.add(reason("type_not_supported", "Document type not supported", "The " + s.selectedType + " is not accepted for this service."));
            }
            String country = text(v.request, "country");
            if (!country.isEmpty() && upload.has("country") && !text(upload, "country").equalsIgnoreCase(country)) {
                s.reasons.add(reason("country_mismatch", "Country mismatch", "The document is not from " + country.toUpperCase(Locale.ROOT) + "."));
            }
            s.state = s.reasons.isEmpty() ? "accepted" : "declined";
            results.addProperty(entry.getKey(), s.state);
        }
        if (results.size() == 0) return new Object[] {400, error("request.invalid", "", "No requested service in the payload.")};
        pushWhenDone(v);
        JsonObject reply = ok("Proofs received");
        reply.add("services", results);
        return new Object[] {200, reply};
    }

    /** A proof is an image of at least 200 x 200 pixels that isn't blank, a PDF or an MP4 video. */
    private static void judgeProof(Service s, String name, String proof) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(proof.substring(proof.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length > 4 && new String(bytes, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) return;
        if (bytes.length > 8 && new String(bytes, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp")) return;
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException ignored) {
        }
        if (image == null) {
            s.reasons.add(reason(name + "_unreadable", "Unreadable proof", "The " + name.replace('_', ' ') + " is not an image, a PDF or a video."));
        } else if (image.getWidth() < 200 || image.getHeight() < 200) {
            s.reasons.add(reason(name + "_too_small", "Image too small", "The " + name.replace('_', ' ') + " is smaller than 200 x 200 pixels."));
        } else if (contrast(image) < 12) {
            s.reasons.add(reason(name + "_blank", "Blank image", "The " + name.replace('_', ' ') + " shows nothing readable."));
        }
    }

    /** Standard deviation of the luminance, sampled on a grid. */
    static double contrast(BufferedImage image) {
        double sum = 0, squares = 0;
        int n = 0;
        for (int y = 0; y < image.getHeight(); y += Math.max(1, image.getHeight() / 64)) {
            for (int x = 0; x < image.getWidth(); x += Math.max(1, image.getWidth() / 64)) {
                int rgb = image.getRGB(x, y);
                double l = 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                sum += l;
                squares += l * l;
                n++;
            }
        }
        double mean = sum / n;
        return Math.sqrt(Math.max(0, squares / n - mean * mean));
    }

    private Object[] proofFile(Verification v, String service, String name) {
        Service s = v.services.get(service);
        if (s == null || s.upload == null || !s.upload.has(name)) return new Object[] {404, error("request.invalid", service, "No such proof")};
        String proof = text(s.upload, name);
        return new Object[] {200, Base64.getMimeDecoder().decode(proof.substring(proof.indexOf(',') + 1))};
    }

    /** Fields the user confirmed (OCR review, phone number, business or background-check details). */
    private Object[] ocrFields(Verification v, JsonObject json) {
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, Service> entry : v.services.entrySet()) {
            if (!(json.get(entry.getKey()) instanceof JsonObject)) continue;
            Service s = entry.getValue();
            s.fields = json.getAsJsonObject(entry.getKey());
            String key = entry.getKey();
            if (key.equals("phone")) s.contact = text(s.fields, "phone_number");
            if (key.equals("email_verify")) s.contact = text(s.fields, "email");
            if (key.equals("background_checks") || key.equals("aml_for_businesses") || key.equals("kyb")) {
                boolean named = s.fields.has("name") || s.fields.has("company_name") || s.fields.has("business_name");
                s.state = named ? "accepted" : "declined";
                if (!named) s.reasons.add(reason("name_missing", "Name missing", "A name is needed for this check."));
            } else if (!s.state.equals("pending")) {
                matchGivenFields(v, s);
            }
            stored.addProperty(key, s.state);
        }
        pushWhenDone(v);
        JsonObject reply = ok("Fields saved");
        reply.add("services", stored);
        return new Object[] {200, reply};
    }

    /** A field the merchant gave a value for must match what the user confirmed (checked again on each submission). */
    private static void matchGivenFields(Verification v, Service s) {
        s.reasons.removeIf(reason -> text(reason, "key").endsWith("_mismatch"));
        Map<String, String> given = new LinkedHashMap<>(), got = new LinkedHashMap<>();
        flatten("", givenFields(v, s), given);
        flatten("", s.fields, got);
        Set<String> mismatched = new LinkedHashSet<>();
        given.forEach((key, value) -> {
            if (!value.isEmpty() && !value.equals(got.get(key))) mismatched.add(key.split("\\.")[1]);
        });
        for (String field : mismatched) {
            s.reasons.add(reason(field + "_mismatch", "Data mismatch", "The " + field.replace('_', ' ') + " does not match."));
        }
        s.state = s.reasons.isEmpty() ? "accepted" : "declined";
    }

    /** Field paths (".name.first_name") to their trimmed, lower-cased values. */
    private static void flatten(String path, JsonElement value, Map<String, String> out) {
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> field : ((JsonObject) value).entrySet()) flatten(path + "." + field.getKey(), field.getValue(), out);
        } else if (value != null && !value.isJsonNull()) {
            out.put(path, (value.isJsonPrimitive() ? value.getAsString() : value.toString()).trim().toLowerCase(Locale.ROOT));
        }
    }

    private Object[] ocrStatus(Verification v, String service) {
        Service s = v.services.get(service);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", s == null);
        // A proof service has fields to review once its proof is in; the others have them from the start.
        if (s != null && (s.upload != null || !List.of("face", "document", "document_two", "address", "consent").contains(service))) {
            JsonObject steps = new JsonObject();
            steps.add(service, ocrInputs(v, service));
            JsonObject inputs = new JsonObject();
            inputs.add("steps", steps);
            JsonObject data = new JsonObject();
            data.add("ocr_inputs", inputs);
            data.addProperty("ml_selected_type", s.selectedType);
            reply.add("data", data);
        }
        return new Object[] {200, reply};
    }

    private Object[] serviceStatus(Verification v, String service) {
        Service s = v.services.get(service);
        if (s == null) return new Object[] {400, error("request.invalid", service, "The service is not part of this request.")};
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("service", service);
        reply.addProperty("status", s.state);
        JsonArray proofs = new JsonArray();
        for (String name : new String[] {"proof", "additional_proof"}) {
            if (s.upload != null && s.upload.has(name)) {
                JsonObject proof = new JsonObject();
                proof.addProperty("name", name);
                proof.addProperty("url", url() + "proofs/" + v.id + "/" + service + "/" + name);
                proofs.add(proof);
            }
        }
        reply.add("proofs", proofs);
        reply.add("declined_reasons", gson.toJsonTree(s.reasons));
        return new Object[] {200, reply};
    }

    // ---- consent, skip, retry, questionnaire, logs ----

    private Object[] consent(Verification v, String status) {
        v.consent = status;
        return new Object[] {200, ok(status.equals("1") ? "Consent given" : "Consent declined")};
    }

    private Object[] skipAddress(JsonObject json) {
        Verification v = find(idOf(json));
        Service s = v.services.get("address");
        if (s == null || !s.state.equals("pending")) return new Object[] {400, error("request.invalid", "address", "No pending address service.")};
        s.state = "skipped";
        pushWhenDone(v);
        return new Object[] {200, ok("Address proof skipped")};
    }

    private Object[] retry(Verification v, JsonElement names) {
        List<String> services = new ArrayList<>();
        if (names.isJsonArray()) names.getAsJsonArray().forEach(n -> services.add(n.getAsString()));
        else services.add(names.getAsString());
        for (String name : services) {
            Service s = v.services.get(name);
            if (s == null || !retryable(v, s)) return new Object[] {400, error("request.invalid", name, "The service can't be retried.")};
        }
        for (String name : services) {
            Service s = v.services.get(name);
            s.state = "pending";
            s.upload = null;
            s.fields = null;
            s.reasons.clear();
        }
        return new Object[] {200, ok("Retry started for " + String.join(", ", services))};
    }

    private static boolean retryable(Verification v, Service s) {
        return s.state.equals("declined") && s.attempts < MAX_ATTEMPTS && !text(v.request, "allow_retry").equals("0");
    }

    private Object[] questionnaire(Verification v) {
        JsonObject given = v.request.getAsJsonObject("questionnaire");
        JsonArray list = new JsonArray();
        if (given != null && given.get("pages") instanceof JsonArray) {
            JsonObject one = new JsonObject();
            one.addProperty("questionnaire_hash", Integer.toHexString(given.toString().hashCode()));
            one.add("pages", given.get("pages"));
            list.add(one);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.add("data", inner);
        return new Object[] {200, reply};
    }

    private Object[] saveQuestionnaire(Verification v, JsonObject json) {
        JsonArray answers = json.has("questionnaire") ? json.getAsJsonArray("questionnaire") : new JsonArray();
        v.questionnaire.addAll(answers);
        Service s = v.services.get("questionnaire");
        if (s != null && answers.size() > 0) s.state = "accepted";
        pushWhenDone(v);
        return new Object[] {200, ok(answers.size() + " answers saved")};
    }

    private Object[] saveLogs(JsonObject json) {
        Verification v = find(text(json, "reference"));
        if (json.get("face_local_model_logs") instanceof JsonArray) v.modelLogs.addAll(json.getAsJsonArray("face_local_model_logs"));
        return new Object[] {200, ok(v.modelLogs.size() + " model logs stored")};
    }

    // ---- phone and email codes ----

    private Object[] saveEmail(Verification v, JsonObject json) {
        Service s = v.services.get("email_verify");
        if (s == null) return new Object[] {400, error("request.invalid", "email_verify", "The email service is not part of this request.")};
        s.contact = text(json, "email");
        return new Object[] {200, ok("Email saved")};
    }

    private Object[] sendOtp(Verification v, String channel, String preferred) {
        String service = channel.equals("email") ? "email_verify" : "phone";
        Service s = v.services.get(service);
        if (s == null || !s.state.equals("pending")) return new Object[] {400, error("request.invalid", service, "No pending " + service + " service.")};
        s.otp = String.format("%06d", random.nextInt(1_000_000));
        String contact = s.contact != null ? s.contact : text(v.request.getAsJsonObject(s.requestKey), channel.equals("email") ? "email" : "phone_number");
        log.add("OTP " + s.otp + " sent by " + (preferred.isEmpty() ? channel : preferred) + " to " + contact + " for " + v.reference);
        JsonObject reply = ok("Code sent");
        reply.addProperty("attempts", MAX_ATTEMPTS - s.otpTries);
        reply.addProperty("otp_length", s.otp.length());
        return new Object[] {200, reply};
    }

    private Object[] verifyOtp(Verification v, String service, String code) {
        Service s = v.services.get(service);
        JsonObject reply = new JsonObject();
        if (s == null || s.otp == null) return new Object[] {400, error("request.invalid", service, "No code was sent.")};
        if (s.otp.equals(code)) {
            s.state = "accepted";
            reply.addProperty("error", false);
        } else if (++s.otpTries >= MAX_ATTEMPTS) {
            s.state = "declined";
            s.reasons.add(reason("code_mismatch", "Wrong code", "The verification code was entered wrongly " + MAX_ATTEMPTS + " times."));
            reply.addProperty("error", true);
            reply.addProperty("event", "verification.declined");
        } else {
            reply.addProperty("error", true);
        }
        pushWhenDone(v);
        return new Object[] {200, reply};
    }

    private Object[] declineByUser(Verification v, String service) {
        Service s = v.services.get(service);
        if (s == null) return new Object[] {400, error("request.invalid", service, "The service is not part of this request.")};
        s.state = "declined";
        s.attempts = MAX_ATTEMPTS;
        s.reasons.add(reason("declined_by_user", "Declined by the user", "The user declined the " + s.requestKey + " verification."));
        pushWhenDone(v);
        return new Object[] {200, ok("Declined")};
    }

    // ---- persistent profiles ----

    /** Other accepted verifications of the same merchant with a confirmed name are the user's possible profiles. */
    private Object[] persistentStatus(Verification v) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("end_persistent_wait_time", v.persistentWaitEnded || v.persistentProfile != null);
        JsonArray profiles = new JsonArray();
        for (Verification other : verifications.values()) {
            Service document = other.services.get("document");
            if (other == v || !other.clientId.equals(v.clientId) || !status(other).equals("verification.accepted")
                    || document == null || document.fields == null) continue;
            JsonObject profile = new JsonObject();
            profile.addProperty("id", other.id);
            JsonElement name = document.fields.get("name");
            profile.addProperty("full_name", name instanceof JsonObject
                    ? (text((JsonObject) name, "first_name") + " " + text((JsonObject) name, "last_name")).trim() : text(document.fields, "name"));
            profile.addProperty("dob", text(document.fields, "dob"));
            profile.addProperty("document_number", text(document.fields, "document_number"));
            profiles.add(profile);
        }
        reply.addProperty("continue_polling", false);
        if (profiles.size() > 0) {
            JsonObject holder = new JsonObject();
            holder.add("persistent_profiles", profiles);
            reply.add("persistent_profiles", holder);
        }
        return new Object[] {200, reply};
    }

    /** The chosen profile's document stands for this verification's document. */
    private Object[] setPersistentProfile(Verification v, String profileId) {
        Verification profile = verifications.get(profileId);
        Service document = v.services.get("document");
        if (profile == null || !profile.clientId.equals(v.clientId) || document == null) {
            return new Object[] {400, error("request.invalid", "document", "Unknown profile.")};
        }
        Service from = profile.services.get("document");
        document.upload = from.upload;
        document.fields = from.fields;
        document.selectedType = from.selectedType;
        document.state = from.state;
        v.persistentProfile = profileId;
        pushWhenDone(v);
        return new Object[] {200, ok("Profile set")};
    }

    // ---- statuses ----

    /** request.pending until every service is decided; then accepted only when none is declined. */
    static String status(Verification v) {
        boolean declined = false;
        for (Service s : v.services.values()) {
            if (s.state.equals("pending")) return "request.pending";
            declined |= s.state.equals("declined");
        }
        return declined ? "verification.declined" : "verification.accepted";
    }

    private Object[] verificationStatus(Verification v) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        String status = status(v);
        if (status.equals("request.pending")) {
            v.waiting = true;
            reply.add("data", JsonNull.INSTANCE);
            return new Object[] {200, reply};
        }
        JsonObject data = new JsonObject();
        JsonArray retry = new JsonArray();
        JsonObject reasons = new JsonObject();
        for (Map.Entry<String, Service> entry : v.services.entrySet()) {
            if (retryable(v, entry.getValue())) retry.add(entry.getKey());
            if (!entry.getValue().reasons.isEmpty()) reasons.add(entry.getKey(), gson.toJsonTree(entry.getValue().reasons));
        }
        data.addProperty("status", retry.size() > 0 ? "" : status);
        data.add("reason", reasons);
        data.addProperty("has_retry", retry.size() > 0);
        data.add("retry_services", retry);
        reply.add("data", data);
        return new Object[] {200, reply};
    }

    /** The final result of a reference, as the merchant's back end would get it. */
    private Object[] finalResult(String auth, JsonObject json) {
        Verification v = find(text(json, "reference"));
        if (!v.clientId.equals(clientOf(auth))) return new Object[] {401, error("request.unauthorized", "", "Authorization keys are missing/invalid.")};
        JsonObject reply = new JsonObject();
        String status = status(v);
        reply.addProperty("reference", v.reference);
        reply.addProperty("event", status);
        reply.addProperty("verification_url", url() + "verification/process/" + v.id);
        JsonObject results = new JsonObject();
        JsonObject data = new JsonObject();
        List<String> declined = new ArrayList<>();
        for (Map.Entry<String, Service> entry : v.services.entrySet()) {
            Service s = entry.getValue();
            results.addProperty(entry.getKey(), s.state.equals("accepted") ? Integer.valueOf(1) : s.state.equals("declined") ? Integer.valueOf(0) : null);
            JsonObject serviceData = s.fields != null ? s.fields.deepCopy() : new JsonObject();
            if (s.selectedType != null && !s.selectedType.isEmpty()) serviceData.addProperty("selected_type", s.selectedType);
            if (s.upload != null && s.upload.has("country")) serviceData.add("country", s.upload.get("country"));
            data.add(entry.getKey(), serviceData);
            for (JsonObject reason : s.reasons) declined.add(text(reason, "description"));
        }
        reply.add("verification_result", results);
        reply.add("verification_data", data);
        if (status.equals("verification.declined")) reply.addProperty("declined_reason", String.join(" ", declined));
        return new Object[] {200, reply};
    }

    /** Once every service is decided, the log socket tells a waiting client to fetch the status. */
    private void pushWhenDone(Verification v) {
        if (v.waiting && !status(v).equals("request.pending")) {
            v.waiting = false;
            sockets.pushVerificationResponse(v.id);
        }
    }

    private Object[] latestVersion(String path) {
        JsonObject version = new JsonObject();
        version.addProperty("version", lastClientVersion);
        JsonObject reply = version.deepCopy();
        if (path.startsWith("api/packages/")) reply.add("latest", version);
        return new Object[] {200, reply};
    }

    // ---- JSON helpers ----

    static String text(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(String event, String key, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("service", key.isEmpty() ? "" : key);
        detail.addProperty("key", key);
        detail.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("event", event);
        reply.add("error", detail);
        return reply;
    }

    private static JsonObject reason(String key, String title, String description) {
        JsonObject reason = new JsonObject();
        reason.addProperty("key", key);
        reason.addProperty("title", title);
        reason.addProperty("description", description);
        return reason;
    }

    private static String shorten(String text) {
        String plain = text.replaceAll("[A-Za-z0-9+/=]{80,}", "<base64>");
        return plain.length() > 300 ? plain.substring(0, 300) + "..." : plain;
    }
}
