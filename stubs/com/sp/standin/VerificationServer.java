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
import com.google.gson.JsonPrimitive;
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
import java.nio.ByteBuffer;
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

/**
 * Serves, on one loopback HTTP server, the calls a verification client makes to its remote hosts.
 * A merchant request creates a Verification with one Service per requested key. Later calls change
 * those services' states while the server's lock is held: verification data, proof uploads,
 * confirmed fields, phone and email codes, questionnaire answers, retries and the hosted web
 * pages. The overall status stays pending until every service is decided. A client that asked for
 * the status while it was pending is then told through the SocketServer's push. Each handled call
 * adds a line to a log, which takeLog hands out and clears.
 */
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
    /**
     * Settings a test or the start command's script gives (`server <name> <value>`): trial_clients, the client ids
     * (comma-separated) whose accounts are trials; sdk_release, the newest SDK version the package registries hold;
     * persistent_wait_ms, how long the server looks for a user's saved profiles (3000 when not set).
     */
    private final Map<String, String> serverSettings = new LinkedHashMap<>();

    /** One merchant request and what the user has sent for it. */
    static final class Verification {
        String id, clientId, reference, language, consent = "";
        JsonObject request;
        final Map<String, Service> services = new LinkedHashMap<>();
        final JsonArray questionnaire = new JsonArray(), modelLogs = new JsonArray();
        String persistentProfile;
        /** waiting: the client asked for the status while it was pending, so it is pushed once decided. */
        boolean persistentWaitEnded, waiting;
        /** When the server stops looking for the user's saved profiles (0: not asked yet). */
        long persistentWaitUntil;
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

    /**
     * The public address of the hosted verification pages (-Dstandin.webUrl): the device's web view reaches
     * every web host at this server.
     */
    static String webUrl() {
        return System.getProperty("standin.webUrl", "https://verify.example/");
    }


    public synchronized void set(String name, String value) {
        serverSettings.put(name, value);
        log.add("setting " + name + " = " + value);
    }

    /** A trial account is told of newer SDK versions (SDK_SHOW_UPDATE_FEATURE). */
    private boolean trial(Verification v) {
        return List.of(serverSettings.getOrDefault("trial_clients", "").split(",")).contains(v.clientId);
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
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        // A web form's parts keep their bytes (one char a byte)
        String body = new String(exchange.getRequestBody().readAllBytes(), type.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        Object[] reply;
        synchronized (this) {
            int line = log.size();
            try {
                reply = path.startsWith("verification/process/") || path.startsWith("process/eidv/")
                        ? webPage(exchange.getRequestMethod(), path, type, body)
                        : route(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Authorization"), body);
            } catch (RuntimeException e) {
                reply = new Object[] {400, error("request.invalid", "", String.valueOf(e.getMessage()))};
            }
            log.add(line, exchange.getRequestMethod() + " /" + path + " -> " + reply[0] + " "
                    + (reply[1] instanceof byte[] ? ((byte[]) reply[1]).length + " bytes" : shorten(reply[1].toString())));
        }
        byte[] bytes = reply[1] instanceof byte[] ? (byte[]) reply[1] : reply[1].toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.length > 2 ? (String) reply[2] : reply[1] instanceof byte[] ? "application/octet-stream" : "application/json");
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
            case "api/webhooks": alerts.add(json); log("alert " + json); return new Object[] {200, ok(alerts.size() + " alerts received")};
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
            case "mob": return helpFeedback(find(idOf(json)), json);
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
        reply.addProperty("verification_url", webUrl() + "verification/process/" + v.id);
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
                "allow_online", "allow_offline", "allow_persistentidv", "allow_na_ocr_inputs", "decline_reasons", "enable_realistic_verification_data"}) {
            if (v.request.get(key) != null && v.request.get(key).isJsonPrimitive()) request.add(key, v.request.get(key));
        }
        request.addProperty("country", text(v.request, "country"));
        request.addProperty("language_code", v.language);
        request.addProperty("status", status(v));
        request.addProperty("is_trl", trial(v));
        request.addProperty("enable_bbv", false);
        request.add("phone_number", dialCodes());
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
            if (service[0].equals("kyb")) kybStep(step);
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
        if (trial(v)) settings.add("SDK_SHOW_UPDATE_FEATURE");
        // The document's address (the merchant asks for it on the document) stands for the address proof.
        if (v.services.containsKey("address") && v.request.get("document") instanceof JsonObject
                && v.request.getAsJsonObject("document").has("address")) settings.add("SKIP_ADDRESS_SERVICE_IF_ADDRESS_IS_IN_DOCUMENT_SERVICE");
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

    /**
     * The fields of the document still pending for a merchant reference (document, then document_two), as the
     * user confirmed them or the merchant gave them; null when there is no such document. The NFC/MRZ socket reads
     * the MRZ from these.
     */
    synchronized JsonObject pendingDocumentFields(String reference) {
        for (Verification v : verifications.values()) {
            for (String service : v.reference.equals(reference) ? new String[] {"document", "document_two"} : new String[0]) {
                if (v.services.containsKey(service) && v.services.get(service).state.equals("pending")) return ocrInputs(v, service);
            }
        }
        return null;
    }

    /**
     * Every field the review form knows: one the merchant names is asked for, with the merchant's value or null
     * (to fill in); one it doesn't name is "" (not asked). A name given as text stands for the full name.
     */
    private static JsonObject givenFields(Verification v, Service s) {
        JsonObject fields = new JsonObject();
        JsonObject given = v.request.getAsJsonObject(s.requestKey);
        JsonElement name = given == null ? null : given.get("name");
        JsonObject names = new JsonObject();
        for (String part : new String[] {"full_name", "first_name", "middle_name", "last_name"}) {
            names.add(part, asked(name instanceof JsonObject ? ((JsonObject) name).get(part) : part.equals("full_name") ? name : null));
        }
        fields.add("name", names);
        for (String key : new String[] {"dob", "document_number", "issue_date", "expiry_date", "gender", "address", "nationality",
                "business_name", "business_incorporation_date"}) {
            fields.add(key, asked(given == null ? null : given.get(key)));
        }
        return fields;
    }

    private static JsonElement asked(JsonElement value) {
        if (value == null) return new JsonPrimitive("");
        return value.isJsonPrimitive() && !value.getAsString().isEmpty() ? value : JsonNull.INSTANCE;
    }

    /**
     * The KYB step from the merchant's kyb object: its country (kyb_country when given), the countries to pick
     * from, and the inputs it names as required ("" = not asked).
     */
    private static void kybStep(JsonObject step) {
        JsonArray labels = new JsonArray();
        for (String iso : Locale.getISOCountries()) {
            JsonObject label = new JsonObject();
            label.addProperty("label", new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
            label.addProperty("iso_code", iso);
            labels.add(label);
        }
        step.add("kyb_country_lable_list", labels);
        if (!text(step, "country").isEmpty()) step.addProperty("kyb_country", text(step, "country"));
        JsonObject required = new JsonObject();
        for (String key : new String[] {"company_name", "company_registration_number"}) required.add(key, asked(step.get(key)));
        step.add("required_inputs", required);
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
            // A readable proof whose details the user is to review (show_ocr_form) waits for them
            s.state = !s.reasons.isEmpty() ? "declined" : text(given, "show_ocr_form").equals("1") ? "pending" : "accepted";
            results.addProperty(entry.getKey(), s.state);
        }
        if (results.size() == 0) return new Object[] {400, error("request.invalid", "", "No requested service in the payload.")};
        pushWhenDone(v);
        JsonObject reply = ok("Proofs received");
        reply.add("services", results);
        return new Object[] {200, reply};
    }

    /** A proof is an image of at least 200 x 200 pixels that isn't blank, a PDF or an MP4 video of a second or more. */
    private static void judgeProof(Service s, String name, String proof) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(proof.substring(proof.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        // The verdict comes only from the file's format, pixel size, luminance contrast or video
        // length. The picture's content is never examined, so no document text, face or liveness
        // is checked, as a real verification service does.
        if (bytes.length > 4 && new String(bytes, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) return;
        if (bytes.length > 8 && new String(bytes, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp")) {
            judgeVideo(s, name, ByteBuffer.wrap(bytes));
            return;
        }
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

    /** An MP4 video is read by its movie header (moov/mvhd): it must last a second at least. */
    private static void judgeVideo(Service s, String name, ByteBuffer mp4) {
        double seconds = -1;
        for (int at = 0, end = mp4.limit(); at + 8 <= end && seconds < 0; ) {
            long size = mp4.getInt(at) & 0xffffffffL;
            String type = new String(mp4.array(), at + 4, 4, StandardCharsets.ISO_8859_1);
            if (size < 8 || at + size > end) break;
            if (type.equals("moov")) {
                end = (int) (at + size);
                at += 8;
            } else if (type.equals("mvhd") && size >= 32) {
                boolean wide = mp4.get(at + 8) == 1;
                long timescale = mp4.getInt(at + (wide ? 28 : 20)) & 0xffffffffL;
                long duration = wide ? mp4.getLong(at + 32) : mp4.getInt(at + 24) & 0xffffffffL;
                seconds = timescale == 0 ? 0 : (double) duration / timescale;
            } else {
                at += size;
            }
        }
        if (seconds < 0) {
            s.reasons.add(reason(name + "_unreadable", "Unreadable video", "The " + name.replace('_', ' ') + " has no movie header."));
        } else if (seconds < 1) {
            s.reasons.add(reason(name + "_too_short", "Video too short", "The " + name.replace('_', ' ') + " lasts less than a second."));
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
            // The company's country: the one picked, else the merchant's
            if (key.equals("kyb") && !s.fields.has("country")) s.fields.addProperty("country", text(v.request.getAsJsonObject("kyb"), "country"));
            if (key.equals("background_checks") || key.equals("aml_for_businesses") || key.equals("kyb")) {
                boolean named = s.fields.has("name") || s.fields.has("company_name") || s.fields.has("business_name");
                s.state = named ? "accepted" : "declined";
                if (!named) s.reasons.add(reason("name_missing", "Name missing", "A name is needed for this check."));
            } else if (!s.state.equals("pending") || s.upload != null) {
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

    /**
     * The questionnaire of the request: its pages, each option given by name getting a hash id and each question
     * an empty answer; once the user has saved answers, the pages as saved (so the form resumes with them).
     */
    private Object[] questionnaire(Verification v) {
        JsonObject given = v.request.getAsJsonObject("questionnaire");
        JsonArray list = v.questionnaire.deepCopy();
        if (list.size() == 0 && given != null && given.get("pages") instanceof JsonArray) {
            JsonObject one = new JsonObject();
            one.addProperty("questionnaire_hash", Integer.toHexString(given.toString().hashCode()));
            JsonArray pages = given.getAsJsonArray("pages").deepCopy();
            for (JsonElement page : pages) {
                if (!(page.getAsJsonObject().get("questions") instanceof JsonArray)) continue;
                for (JsonElement question : page.getAsJsonObject().getAsJsonArray("questions")) {
                    JsonObject q = question.getAsJsonObject();
                    if (!q.has("answer")) q.addProperty("answer", "");
                    if (!(q.get("options") instanceof JsonArray)) continue;
                    JsonArray options = new JsonArray();
                    for (JsonElement option : q.getAsJsonArray("options")) {
                        JsonObject o = option.isJsonObject() ? option.getAsJsonObject() : new JsonObject();
                        if (!option.isJsonObject()) o.addProperty("name", option.getAsString());
                        if (!o.has("option_hash_id")) o.addProperty("option_hash_id", Integer.toHexString((text(q, "unique_key") + "/" + text(o, "name")).hashCode()));
                        options.add(o);
                    }
                    q.add("options", options);
                }
            }
            one.add("pages", pages);
            list.add(one);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.add("data", inner);
        return new Object[] {200, reply};
    }

    /**
     * Saving progress and submitting send the same thing, the pages with their answers: they are stored, and the
     * service is accepted once every required question on the user's way through the pages is answered, else
     * declined with those questions named (a retry fetches the saved pages and goes on from them).
     */
    private Object[] saveQuestionnaire(Verification v, JsonObject json) {
        JsonArray sent = json.get("questionnaire") instanceof JsonArray ? json.getAsJsonArray("questionnaire") : new JsonArray();
        JsonObject answered = new JsonObject();
        List<String> missing = new ArrayList<>();
        for (JsonElement one : sent) unanswered(one.getAsJsonObject().getAsJsonArray("pages"), answered, missing);
        Service s = v.services.get("questionnaire");
        if (s == null || !s.state.equals("pending")) return new Object[] {400, error("request.invalid", "questionnaire", "No pending questionnaire service.")};
        while (v.questionnaire.size() > 0) v.questionnaire.remove(0);
        v.questionnaire.addAll(sent);
        s.attempts++;
        s.state = missing.isEmpty() && sent.size() > 0 ? "accepted" : "declined";
        if (!missing.isEmpty()) s.reasons.add(reason("questionnaire_incomplete", "Questionnaire incomplete", "Unanswered: " + String.join(", ", missing) + "."));
        s.fields = answered;
        log.add("questionnaire answers of " + v.reference + ": " + answered);
        pushWhenDone(v);
        JsonObject reply = ok(answered.size() + " answers saved");
        reply.addProperty("status", s.state);
        reply.add("unanswered", gson.toJsonTree(missing));
        return new Object[] {200, reply};
    }

    /**
     * Walks the pages as the rules lead: a met jump goes on at its target page (or ends at the success page), a
     * met skip leaves out its pages, hide rules (and show rules not met) take their questions off the page.
     */
    private static void unanswered(JsonArray pages, JsonObject answered, List<String> missing) {
        Set<String> skipped = new LinkedHashSet<>();
        for (int i = 0; pages != null && i < pages.size(); i++) {
            JsonObject page = pages.get(i).getAsJsonObject();
            if (skipped.contains(text(page, "page_unique_key"))) continue;
            Map<String, JsonObject> questions = new LinkedHashMap<>();
            if (page.get("questions") instanceof JsonArray) page.getAsJsonArray("questions").forEach(q -> questions.put(text(q.getAsJsonObject(), "unique_key"), q.getAsJsonObject()));
            Set<String> hidden = new LinkedHashSet<>();
            String jump = null;
            for (JsonElement element : page.get("page_rules") instanceof JsonArray ? page.getAsJsonArray("page_rules") : new JsonArray()) {
                JsonObject rule = element.getAsJsonObject();
                boolean met = met(rule.getAsJsonArray("questions"), questions);
                String type = text(rule, "rule_type");
                if (type.equals("hide") && met || type.equals("show") && !met) {
                    rule.getAsJsonArray("show_hide_questions").forEach(q -> hidden.add(text(q.getAsJsonObject(), "unique_key")));
                }
                if (type.equals("skip") && met) rule.getAsJsonArray("skip_pages").forEach(p -> skipped.add(text(p.getAsJsonObject(), "page_unique_key")));
                if (type.equals("jump") && met && jump == null) jump = text(rule, "jump_to_unique_key");
            }
            questions.forEach((key, q) -> {
                if (hidden.contains(key) || text(q, "is_heading").equals("true")) return;
                if (answer(q).isEmpty()) {
                    if (text(q, "is_required").equals("true")) missing.add(key);
                } else {
                    answered.addProperty(key, String.join(", ", answer(q)).replaceAll("[A-Za-z0-9+/=\\s]{80,}", "<base64>"));
                }
            });
            if (jump != null && jump.contains("Success Page")) return;
            for (int j = i + 1; jump != null && j < pages.size(); j++) {
                if (text(pages.get(j).getAsJsonObject(), "page_unique_key").equals(jump)) i = j - 1;
            }
        }
    }

    /** Conditions joined by "&&" and "||" ("&&" binds first); each compares a question's answer by option name. */
    private static boolean met(JsonArray conditions, Map<String, JsonObject> questions) {
        boolean any = false, all = true;
        for (int i = 0; conditions != null && i < conditions.size(); i++) {
            JsonObject c = conditions.get(i).getAsJsonObject();
            Set<String> expected = new LinkedHashSet<>();
            JsonElement want = c.get("expected_answer");
            if (want instanceof JsonArray) want.getAsJsonArray().forEach(o -> expected.add(o.isJsonObject() ? text(o.getAsJsonObject(), "name") : o.getAsString()));
            else expected.add(text(c, "expected_answer"));
            JsonObject q = questions.get(text(c, "unique_key"));
            List<String> got = q == null ? List.of() : answer(q);
            boolean equal = text(q, "question_type").equals("multi_select") ? new LinkedHashSet<>(got).equals(expected)
                    : got.size() == 1 && expected.contains(got.get(0)) || got.isEmpty() && expected.contains("");
            all &= text(c, "operator").equals("!=") != equal;
            if (!text(c, "condition").equals("&&")) {
                any |= all;
                all = true;
            }
        }
        return any;
    }

    /** A question's answer as texts: option hash ids as their names, a slider's value as a whole number, a country as its name. */
    private static List<String> answer(JsonObject q) {
        List<String> values = new ArrayList<>();
        JsonElement answer = q.get("answer");
        if (answer instanceof JsonArray) answer.getAsJsonArray().forEach(a -> values.add(a.isJsonPrimitive() ? a.getAsString() : a.toString()));
        else if (answer != null && answer.isJsonPrimitive() && !answer.getAsString().isBlank()) values.add(answer.getAsString());
        if (q.get("options") instanceof JsonArray) {
            for (JsonElement o : q.getAsJsonArray("options")) {
                values.replaceAll(value -> value.equals(text(o.getAsJsonObject(), "option_hash_id")) ? text(o.getAsJsonObject(), "name") : value);
            }
        }
        if (text(q, "question_type").equals("range")) values.replaceAll(value -> String.valueOf((int) Double.parseDouble(value)));
        if (text(q, "question_type").equals("countries_list") && !text(q, "iso").isEmpty()) values.replaceAll(value -> new Locale("", text(q, "iso")).getDisplayCountry(Locale.ENGLISH));
        return values;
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
        if (!text(json, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new Object[] {400, error("request.invalid", "email", "The email format is invalid.")};
        }
        s.contact = text(json, "email");
        return new Object[] {200, ok("Email saved")};
    }

    /** The countries whose numbers the phone service takes: ISO code, dial code and an example number. */
    private static JsonArray dialCodes() {
        JsonArray list = new JsonArray();
        for (String entry : "ae 971 501234567,au 61 412345678,ca 1 5062345678,de 49 15123456789,es 34 612345678,fr 33 612345678,"
                .concat("gb 44 7400123456,in 91 8123456789,it 39 3123456789,nl 31 612345678,pk 92 3012345678,us 1 2015550123").split(",")) {
            String[] part = entry.split(" ");
            JsonObject country = new JsonObject();
            country.addProperty("iso", part[0]);
            country.addProperty("name", new Locale("", part[0]).getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ROOT));
            country.addProperty("nicename", new Locale("", part[0]).getDisplayCountry(Locale.ENGLISH));
            country.addProperty("phonecode", part[1]);
            country.addProperty("example_number", part[2]);
            list.add(country);
        }
        return list;
    }

    private Object[] sendOtp(Verification v, String channel, String preferred) {
        String service = channel.equals("email") ? "email_verify" : "phone";
        Service s = v.services.get(service);
        if (s == null || !s.state.equals("pending")) return new Object[] {400, error("request.invalid", service, "No pending " + service + " service.")};
        // The code is only written to this server's log, which a test reads through takeLog. No
        // SMS, WhatsApp message or email goes out, whereas the real service delivers the code to
        // the user's contact.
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

    /**
     * Other accepted verifications of the same merchant with a named document (the fields the user confirmed,
     * else those the merchant gave) are the user's possible profiles. The server looks for them for a while
     * (setting persistent_wait_ms, from the first status request): with none found the client keeps polling until
     * that wait ends; the wait also ends once the user picks a profile or ends it.
     */
    private Object[] persistentStatus(Verification v) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        JsonArray profiles = new JsonArray();
        for (Verification other : verifications.values()) {
            Service document = other.services.get("document");
            if (other == v || !other.clientId.equals(v.clientId) || !status(other).equals("verification.accepted") || document == null) continue;
            JsonObject fields = ocrInputs(other, "document");
            JsonElement name = fields.get("name");
            String fullName = !(name instanceof JsonObject) ? text(fields, "name") : !text((JsonObject) name, "full_name").isEmpty()
                    ? text((JsonObject) name, "full_name") : (text((JsonObject) name, "first_name") + " " + text((JsonObject) name, "last_name")).trim();
            if (fullName.isEmpty()) continue;
            JsonObject profile = new JsonObject();
            profile.addProperty("id", other.id);
            profile.addProperty("full_name", fullName);
            profile.addProperty("dob", text(fields, "dob"));
            profile.addProperty("document_number", text(fields, "document_number"));
            profiles.add(profile);
        }
        long now = System.currentTimeMillis();
        if (v.persistentWaitUntil == 0) v.persistentWaitUntil = now + Long.parseLong(serverSettings.getOrDefault("persistent_wait_ms", "3000"));
        boolean ended = v.persistentWaitEnded || v.persistentProfile != null || (profiles.size() == 0 && now >= v.persistentWaitUntil);
        reply.addProperty("end_persistent_wait_time", ended);
        reply.addProperty("continue_polling", !ended && profiles.size() == 0);
        if (profiles.size() > 0) {
            JsonObject holder = new JsonObject();
            holder.add("persistent_profiles", profiles);
            reply.add("persistent_profiles", holder);
        }
        return new Object[] {200, reply};
    }

    /** A help request: the reason the user picked or typed, kept with the verification it came from. */
    private Object[] helpFeedback(Verification v, JsonObject json) {
        if (text(json, "reason").isBlank()) return new Object[] {400, error("request.invalid", "reason", "The reason field is required.")};
        json.addProperty("reference", v.reference);
        feedback.add(json);
        return new Object[] {200, ok("Feedback saved for " + v.reference + " (" + text(json, "service") + "): " + text(json, "reason"))};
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
        reply.addProperty("verification_url", webUrl() + "verification/process/" + v.id);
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
        version.addProperty("version", serverSettings.getOrDefault("sdk_release", lastClientVersion));
        JsonObject reply = version.deepCopy();
        if (path.startsWith("api/packages/")) reply.add("latest", version);
        return new Object[] {200, reply};
    }

    // ---- web pages: the hosted verification page (the risk assessment's) and the eIDV page ----

    /**
     * GET shows the page built from the stored request; POST takes its form (multipart, as a browser sends
     * it), stores it as the services' proofs or the identity details, and answers with the page again,
     * whose script reports the status to the app's bridge (verification page) and goes on to the
     * merchant's redirect URL (the eIDV page: else to the verification page).
     */
    private Object[] webPage(String method, String path, String type, String body) {
        String[] p = path.split("/");
        Verification v = find(p[p.length - 1]);
        boolean eidv = path.startsWith("process/eidv/");
        StringBuilder script = new StringBuilder();
        if (method.equals("POST")) {
            Map<String, String> form = formParts(type, body);
            if (eidv) checkIdentity(v, form);
            else uploadFromForm(v, form);
            JsonObject message = new JsonObject();
            message.addProperty("verification_status", status(v));
            message.addProperty("reference", v.reference);
            if (!eidv) script.append("if (window.AndroidBridge) AndroidBridge.onPostMessage('")
                    .append(message.toString().replace("\\", "\\\\").replace("'", "\\'")).append("');\n");
            String redirect = text(v.request, "redirect_url");
            if (eidv && redirect.isEmpty()) redirect = webUrl() + "verification/process/" + v.id;
            if (!redirect.isEmpty()) script.append("window.location.href = '").append(redirect).append("';\n");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><title>")
                .append(eidv ? "Electronic identity check" : "Verification").append("</title></head><body>\n<h1>")
                .append(eidv ? "Electronic identity check" : "Verification").append("</h1>\n<p>Reference ")
                .append(escape(v.reference)).append("</p>\n");
        StringBuilder inputs = new StringBuilder();
        for (Map.Entry<String, Service> entry : v.services.entrySet()) {
            Service s = entry.getValue();
            if (eidv != entry.getKey().equals("ekyc_view")) continue;
            html.append("<p>").append(entry.getKey()).append(": ").append(s.state);
            for (JsonObject reason : s.reasons) html.append(" (").append(escape(text(reason, "description"))).append(")");
            html.append("</p>\n");
            if (!s.state.equals("pending")) continue;
            if (eidv) {
                html.append("<p><a href=\"https://verify.oneid.uk/authorize?request_id=").append(v.id).append("\">Continue with OneID</a></p>\n");
                inputs.append("<label>First name <input name=\"first_name\"></label>\n<label>Last name <input name=\"last_name\"></label>\n")
                        .append("<label>Date of birth <input name=\"dob\" type=\"date\"></label>\n");
            } else if (PROOF_SERVICES.contains(entry.getKey())) {
                inputs.append("<label>").append(entry.getKey()).append(" <input type=\"file\" name=\"").append(entry.getKey())
                        .append("\" accept=\"image/*,application/pdf\"></label>\n");
                if (entry.getKey().equals("face") && method.equals("GET")) script.append("navigator.mediaDevices.getUserMedia({video: true});\n");
            }
        }
        if (inputs.length() > 0) {
            html.append("<form method=\"post\" enctype=\"multipart/form-data\" action=\"/").append(path).append("\">\n")
                    .append(inputs).append("<button type=\"submit\">").append(eidv ? "Verify" : "Submit").append("</button>\n</form>\n");
        }
        html.append("<script>\n").append(script).append("</script>\n</body></html>\n");
        return new Object[] {200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"};
    }

    private static final List<String> PROOF_SERVICES = List.of("face", "document", "document_two", "address", "consent");

    /** A multipart form's fields; a file becomes a data URL. */
    private static Map<String, String> formParts(String type, String body) {
        Map<String, String> parts = new LinkedHashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String head = part.substring(0, split), content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (head.contains("filename=")) {
                if (content.isEmpty()) continue;
                content = "data:" + head.replaceFirst("(?s).*Content-Type: *([^\\r\\n]*).*", "$1") + ";base64,"
                        + Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1));
            }
            parts.put(name.group(1), content);
        }
        return parts;
    }

    /** The chosen files are the proofs of their services, judged as any upload. */
    private void uploadFromForm(Verification v, Map<String, String> form) {
        JsonObject upload = new JsonObject();
        form.forEach((service, proof) -> {
            if (proof.startsWith("data:") && v.services.containsKey(service) && v.services.get(service).state.equals("pending")) {
                JsonObject one = new JsonObject();
                one.addProperty("proof", proof);
                upload.add(service, one);
            }
        });
        if (upload.size() > 0) upload(v, upload);
    }

    /** The identity the user gives: complete, and matching what the merchant gave for it. */
    private void checkIdentity(Verification v, Map<String, String> form) {
        Service s = v.services.get("ekyc_view");
        if (s == null || !s.state.equals("pending")) return;
        JsonObject name = new JsonObject(), fields = new JsonObject();
        name.addProperty("first_name", form.getOrDefault("first_name", "").trim());
        name.addProperty("last_name", form.getOrDefault("last_name", "").trim());
        fields.add("name", name);
        fields.addProperty("dob", form.getOrDefault("dob", "").trim());
        s.fields = fields;
        s.attempts++;
        s.reasons.clear();
        if (text(name, "first_name").isEmpty() || text(name, "last_name").isEmpty() || text(fields, "dob").isEmpty()) {
            s.reasons.add(reason("identity_incomplete", "Identity incomplete", "The name and the date of birth are needed."));
        }
        matchGivenFields(v, s);
        // The client doesn't poll for an eIDV decision: the log socket tells it
        v.waiting = true;
        pushWhenDone(v);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
