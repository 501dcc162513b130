/*
 * Stand-in for the app's REST backend, written for this project (see issue 3): not the real
 * server. A small working replacement on the JDK's HTTP server: every path of the app's
 * Retrofit APIInterface (routed by the path after "mobile_api/", so both the API base
 * .../meditor_app/mobile_api/ and the directory base .../healths/health-directory/ work from one
 * host), and the uploaded files under .../uploads/<folder>/<name>. Tests start it in-process with StubServer.start(0); alone it runs with
 *   java -cp <classes>:<gson jar> stubserver.StubServer [port]   (default port 8080)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final boolean verbose = Boolean.getBoolean("stubserver.log");

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        store.setBases(apiBase(), docSearchBase());
    }

    /** Starts a server on 127.0.0.1 with a fresh store (data file as {@link Store#locateDataFile()}); port 0 = a free port. */
    public static StubServer start(int port) {
        return start(port, new Store());
    }

    /** Starts a server on 127.0.0.1 with the given store; port 0 = a free port. */
    public static StubServer start(int port, Store store) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer s = new StubServer(http, store);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not bind port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The app's RootURL on this server: "http://127.0.0.1:PORT/meditor_app/mobile_api/". */
    public String apiBase() {
        return baseUrl() + "meditor_app/mobile_api/";
    }

    /** The app's RootURLDocSearch on this server: "http://127.0.0.1:PORT/healths/health-directory/". */
    public String docSearchBase() {
        return baseUrl() + "healths/health-directory/";
    }

    public Store store() {
        return store;
    }

    /** "METHOD /path?query" of every request so far, in order. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("stub server (stand-in for the app's backend) on " + s.baseUrl());
        System.out.println("  API base:        " + s.apiBase());
        System.out.println("  directory base:  " + s.docSearchBase());
        System.out.println("  data file:       " + s.store.dataFile().toAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------ HTTP

    /** One answer: status, content type and bytes. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        requestLog.add(line);
        try {
            byte[] body = Request.readAll(ex.getRequestBody());
            Request r = new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            synchronized (store) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, Api.status(0));
        }
        if (verbose) System.out.println(line + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    private Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(Object o) {
        return json(200, o);
    }

    private Reply notFound() {
        Map<String, Object> m = Api.status(0);
        m.put("message", "no such route in the stub server");
        return json(404, m);
    }

    // ------------------------------------------------------------------ routing

    private Reply route(Request r) {
        String raw = r.rawPath;
        int u = raw.indexOf("uploads/");
        if (u >= 0) return file(raw.substring(u + "uploads/".length()));
        int a = raw.indexOf("admin_panel/image_upload/");
        if (a >= 0) return file("directory/" + raw.substring(a + "admin_panel/image_upload/".length()));
        Map<String, Object> m = apiCall(r);
        return m == null ? notFound() : ok(m);
    }

    private Map<String, Object> apiCall(Request r) {
        String a = r.seg(0), b = r.seg(1), c = r.seg(2);
        int n = r.segments.size();
        String m = r.method;
        boolean get = m.equals("GET") || m.equals("HEAD");
        boolean post = m.equals("POST") || m.equals("PUT");
        boolean delete = m.equals("DELETE");
        switch (a) {
            case "login":
                if (post && b.equals("secured_login")) return api.login(r);
                if (post && b.equals("update")) return api.changePassword(r);
                break;
            case "phone_number_verification":
                if (post) return api.verifyNumber(r);
                break;
            case "patient":
                if (post && n == 1) return api.addPatient(r);
                if (post && b.equals("update")) return api.updatePatient(r);
                if (get && n == 2) return api.patient(b);
                break;
            case "patient_summary":
                if (get && n == 2) return api.patientSummary(b);
                break;
            case "doctor_profile":
            case "dietitian_profile":
                if (get && n == 2) return api.profile(a.startsWith("dietitian"), b);
                break;
            case "prescription_record":
                if (delete) return api.deletePrescription(r);
                if (post && n == 1) return api.savePrescription(r, false);
                if (post && b.equals("update")) return api.savePrescription(r, true);
                if (get && b.equals("next_checkup") && n == 3) return api.nextCheckups(c);
                if (get && n == 2) return api.prescriptions(b);
                if (get && n == 3) return api.prescription(b, c);
                break;
            case "diagnostic_report":
                if (delete) return api.deleteReport(r);
                if (post && n == 1) return api.saveReport(r, false);
                if (post && b.equals("update")) return api.saveReport(r, true);
                if (get && n == 2) return api.reports(b);
                if (get && n == 3) return api.report(b, c);
                break;
            case "health_blog":
                if (get && n == 1) return api.posts("blog");
                if (get && n == 2) return api.post(b);
                break;
            case "fitness_tips":
                if (get && n == 1) return api.posts("fitness_tip");
                if (get && n == 2) return api.post(b);
                break;
            case "fitness_plan":
                if (get && n == 2) return api.fitnessPlan(b);
                break;
            case "health_monitoring":
                if (post && n == 1) return api.saveVitals(r);
                if (get && n == 2) return api.vitals(b);
                break;
            case "health_checkup":
                if (post && n == 1) return api.saveCheckup(r);
                if (get && n == 2) return api.checkups(b);
                if (get && n == 3) return api.checkup(b, c);
                break;
            case "health_guideline":
                if (get && n <= 2) return api.guidelines(b);
                break;
            case "medical_question":
            case "diet_question":
                if (get && b.equals("type") && n == 2) return api.questionTypes(a);
                if (post && n == 1) return api.submitQuestion(a, r);
                if (post && b.equals("update")) return api.updateQuestion(a, r);
                if (get && n == 2) return api.questions(a, b);
                if (get && n == 3) return api.question(a, b, c);
                break;
            case "medical_question_comment":
            case "diet_question_comment":
                if (post && n == 1) return api.submitComment(a, r);
                if (post && b.equals("update")) return api.updateComment(a, r);
                break;
            case "diet_plan":
                if (post && n == 1) return api.saveDietInfo(r, false);
                if (post && b.equals("update")) return api.saveDietInfo(r, true);
                if (get && n == 2) return api.dietPlan(b);
                break;
            case "diet_food":
                if (get && n == 2) return api.dietFoods(b);
                break;
            case "policy":
                if (get) return api.policy();
                break;
            case "checkup_point":
                if (get && n == 3) return api.checkupPoints(b, c);
                break;
            case "health_kits":
                if (get && n == 1) return api.healthKits();
                if (get && n == 2) return api.healthKit(b);
                break;
            case "family_care":
                if (get && n == 1) return api.familyCare();
                break;
            case "custom_diet_fitness":
                if (post && n == 1) return api.submitCustomDiet(r);
                if (get && n == 2) return api.customDiets(b);
                if (get && n == 3) return api.customDiet(b, c);
                break;
            case "app_update":
                if (get) return api.appUpdate();
                break;
            case "search_list_json.php":
                if (get) return api.search(r);
                break;
            case "search_list_gps_json.php":
                if (get) return api.searchGps(r);
                break;
            case "details_json.php":
                if (get) return api.details(r);
                break;
            case "staff":
                if (post && b.equals("answer")) return api.staffAnswer(r);
                if (post && b.equals("comment")) return api.staffComment(r);
                break;
            default:
                break;
        }
        return null;
    }

    /** An uploaded file by "folder/name"; reference images that were never uploaded get a generated PNG. */
    private Reply file(String folderAndName) {
        int q = folderAndName.indexOf('?');
        if (q >= 0) folderAndName = folderAndName.substring(0, q);
        int slash = folderAndName.indexOf('/');
        if (slash <= 0) return notFound();
        String folder = Request.decode(folderAndName.substring(0, slash));
        String name = Request.decode(folderAndName.substring(slash + 1));
        byte[] b = store.rawFile(folder + "/" + name);
        return b == null ? notFound() : new Reply(200, contentType(name), b);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}
