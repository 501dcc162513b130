/*
 * Stand-in for the app's REST backend, written for this project (see issue 3): not the real
 * server. The replacement's memory: the tables of what the app posts (patients, prescriptions,
 * diagnostic reports, vitals, check-ups, questions, comments, diet-plan inputs, custom diet
 * requests), the uploaded files, and the read-only reference content loaded from data.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are maps of strings (never null values). Every public method is synchronized on the store,
 * and so is every request the server answers, so a test may read or change the store between
 * requests. The read methods return copies.
 */
public final class Store {

    public static final String PATIENTS = "patients";
    public static final String PRESCRIPTIONS = "prescriptions";
    public static final String REPORTS = "diagnostic_reports";
    public static final String VITALS = "health_monitoring";
    public static final String CHECKUPS = "health_checkups";
    public static final String MEDICAL_QUESTIONS = "medical_questions";
    public static final String DIET_QUESTIONS = "diet_questions";
    public static final String MEDICAL_COMMENTS = "medical_comments";
    public static final String DIET_COMMENTS = "diet_comments";
    public static final String DIET_PLANS = "diet_plans";
    public static final String CUSTOM_DIETS = "custom_diets";

    /** Table name to the key that holds its row id. */
    static final Map<String, String> ID_KEYS = new LinkedHashMap<>();

    static {
        ID_KEYS.put(PATIENTS, "patient_id");
        ID_KEYS.put(PRESCRIPTIONS, "record_id");
        ID_KEYS.put(REPORTS, "report_id");
        ID_KEYS.put(VITALS, "id");
        ID_KEYS.put(CHECKUPS, "id");
        ID_KEYS.put(MEDICAL_QUESTIONS, "question_id");
        ID_KEYS.put(DIET_QUESTIONS, "question_id");
        ID_KEYS.put(MEDICAL_COMMENTS, "comment_id");
        ID_KEYS.put(DIET_COMMENTS, "comment_id");
        ID_KEYS.put(DIET_PLANS, "input_id");
        ID_KEYS.put(CUSTOM_DIETS, "id");
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> reference = new LinkedHashMap<>();
    private final Path dataFile;
    private String apiBase = "";
    private String docBase = "";

    /** Loads the reference content from the data file (see {@link #locateDataFile()}). */
    public Store() {
        this(locateDataFile());
    }

    public Store(Path dataFile) {
        this.dataFile = dataFile;
        for (String t : ID_KEYS.keySet()) {
            tables.put(t, new ArrayList<>());
            counters.put(t, 0);
        }
        loadReference(dataFile);
    }

    // ------------------------------------------------------------------ public access for tests

    /** A copy of a table's rows in insertion order (table names: the constants above). */
    public synchronized List<Map<String, String>> table(String name) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows(name)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** A copy of the first row of a table whose key has the value, or null. */
    public synchronized Map<String, String> find(String table, String key, String value) {
        Map<String, String> r = findRow(table, key, value);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /** A patient row (with the stored password) by patient_id, or null. */
    public synchronized Map<String, String> patient(String patientId) {
        return find(PATIENTS, "patient_id", patientId);
    }

    /** A patient row by phone (compared by digits), or null. */
    public synchronized Map<String, String> patientByPhone(String phone) {
        Map<String, String> r = patientRowByPhone(phone);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /**
     * Adds a row, giving it the next id when its id key is missing and the defaults of the
     * table (a patient row gets the patient defaults). Returns a copy of the stored row.
     */
    public synchronized Map<String, String> insert(String table, Map<String, String> row) {
        Map<String, String> r = new LinkedHashMap<>();
        if (PATIENTS.equals(table)) r.putAll(patientDefaults());
        for (Map.Entry<String, String> e : row.entrySet()) if (e.getValue() != null) r.put(e.getKey(), e.getValue());
        String idKey = ID_KEYS.get(table);
        if (idKey == null) throw new IllegalArgumentException("no table " + table);
        if (r.getOrDefault(idKey, "").isEmpty()) r.put(idKey, nextId(table));
        else bumpCounter(table, r.get(idKey));
        r.putIfAbsent("created_at", now());
        rows(table).add(r);
        return new LinkedHashMap<>(r);
    }

    /** Changes the first row whose key has the value; false when there is none. Null values are ignored. */
    public synchronized boolean update(String table, String key, String value, Map<String, String> changes) {
        Map<String, String> r = findRow(table, key, value);
        if (r == null) return false;
        for (Map.Entry<String, String> e : changes.entrySet()) if (e.getValue() != null) r.put(e.getKey(), e.getValue());
        return true;
    }

    /** Removes every row whose key has the value; returns how many were removed. */
    public synchronized int remove(String table, String key, String value) {
        List<Map<String, String>> rs = rows(table);
        int before = rs.size();
        rs.removeIf(r -> value.equals(r.get(key)));
        return before - rs.size();
    }

    /** Registers a patient as POST patient does (phone must be new); returns the row, or null for a known phone. */
    public synchronized Map<String, String> registerPatient(Map<String, String> fields) {
        if (patientRowByPhone(fields.getOrDefault("patient_phone", "")) != null) return null;
        Map<String, String> row = new LinkedHashMap<>(fields);
        if (row.containsKey("password")) row.put("password", row.get("password").trim());
        return insert(PATIENTS, row);
    }

    /**
     * Staff answer to a question (what the doctor or dietitian does on the real server). kind is
     * "medical" or "diet"; staffId is a doctor_id or dietitian_id of the data file (or "").
     */
    public synchronized boolean answerQuestion(String kind, String questionId, String answerBody, String staffId) {
        Map<String, String> q = findRow(questionTable(kind), "question_id", questionId);
        if (q == null) return false;
        q.put("answer_body", answerBody == null ? "" : answerBody);
        q.put(isDiet(kind) ? "dietitian_id" : "doctor_id", staffId == null ? "" : staffId);
        return true;
    }

    /** A staff comment (comment_given "0") on a question; returns the comment row, or null without the question. */
    public synchronized Map<String, String> addStaffComment(String kind, String questionId, String body) {
        if (findRow(questionTable(kind), "question_id", questionId) == null) return null;
        Map<String, String> c = new LinkedHashMap<>();
        c.put("question_id", questionId);
        c.put("comment_body", body == null ? "" : body);
        c.put("comment_given", "0");
        c.put("comment_time", now());
        return insert(commentTable(kind), c);
    }

    /** The bytes of an uploaded file (folder e.g. "patient", "prescription", "report", "medical_question"), or null. */
    public synchronized byte[] file(String folder, String name) {
        byte[] b = files.get(folder + "/" + name);
        return b == null ? null : b.clone();
    }

    /** Names of the files uploaded into a folder. */
    public synchronized List<String> fileNames(String folder) {
        List<String> out = new ArrayList<>();
        for (String k : files.keySet()) if (k.startsWith(folder + "/")) out.add(k.substring(folder.length() + 1));
        return out;
    }

    /** Stores a file under folder and returns the bare name used (the given name, made unique). */
    public synchronized String putFile(String folder, String fileName, byte[] bytes) {
        String base = fileName == null ? "" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty() || base.startsWith(".")) base = "file" + base;
        String name = base;
        for (int i = 1; files.containsKey(folder + "/" + name); i++) name = i + "_" + base;
        files.put(folder + "/" + name, bytes.clone());
        return name;
    }

    /** A copy of a reference list of the data file (blogs are in "posts"), with {{BASE}} and {{DOC_BASE}} filled in. */
    public synchronized List<Map<String, String>> reference(String name) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : reference.getOrDefault(name, List.of())) {
            Map<String, String> c = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : r.entrySet()) c.put(e.getKey(), fill(e.getValue()));
            out.add(c);
        }
        return out;
    }

    public Path dataFile() {
        return dataFile;
    }

    /** Where the data file is: system property stubserver.data, else stubs/server/data.json under the working directory, else near the classes. */
    public static Path locateDataFile() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path cwd = Paths.get("stubs", "server", "data.json");
        if (Files.isRegularFile(cwd)) return cwd;
        try {
            Path p = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = p; d != null; d = d.getParent()) {
                for (Path c : new Path[]{d.resolve("data.json"), d.resolve("stubs/server/data.json"), d.resolve("stubserver/data.json")})
                    if (Files.isRegularFile(c)) return c;
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source location: fall through
        }
        return cwd.toAbsolutePath();
    }

    // ------------------------------------------------------------------ package use (server side)

    synchronized void setBases(String apiBase, String docBase) {
        this.apiBase = apiBase;
        this.docBase = docBase;
    }

    String fill(String v) {
        return v == null ? "" : v.replace("{{BASE}}", apiBase).replace("{{DOC_BASE}}", docBase);
    }

    List<Map<String, String>> rows(String table) {
        List<Map<String, String>> r = tables.get(table);
        if (r == null) throw new IllegalArgumentException("no table " + table);
        return r;
    }

    Map<String, String> findRow(String table, String key, String value) {
        if (value == null) return null;
        for (Map<String, String> r : rows(table)) if (value.equals(r.get(key))) return r;
        return null;
    }

    Map<String, String> patientRowByPhone(String phone) {
        String d = digits(phone);
        if (d.isEmpty()) return null;
        for (Map<String, String> r : rows(PATIENTS)) if (d.equals(digits(r.get("patient_phone")))) return r;
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    String nextId(String table) {
        int n = counters.get(table) + 1;
        counters.put(table, n);
        return String.valueOf(n);
    }

    private void bumpCounter(String table, String id) {
        try {
            int n = Integer.parseInt(id);
            if (n > counters.get(table)) counters.put(table, n);
        } catch (NumberFormatException ignored) {
            // non-numeric ids do not move the counter
        }
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static boolean isDiet(String kind) {
        return kind != null && kind.startsWith("diet");
    }

    static String questionTable(String kind) {
        return isDiet(kind) ? DIET_QUESTIONS : MEDICAL_QUESTIONS;
    }

    static String commentTable(String kind) {
        return isDiet(kind) ? DIET_COMMENTS : MEDICAL_COMMENTS;
    }

    static Map<String, String> patientDefaults() {
        Map<String, String> d = new LinkedHashMap<>();
        for (String k : new String[]{"patient_id", "patient_name", "patient_phone", "email", "sex", "birth_date", "address",
                "profession", "blood_group", "picture", "fcm_id", "height", "weight", "work_level", "body_type"})
            d.put(k, "");
        d.put("waist", "0.00");
        d.put("body_fat", "0.00");
        return d;
    }

    List<Map<String, String>> ref(String name) {
        return reference.getOrDefault(name, List.of());
    }

    Map<String, String> refRow(String name, String key, String value) {
        for (Map<String, String> r : ref(name)) if (r.getOrDefault(key, "").equals(value)) return r;
        return null;
    }

    void saveFile(String folderAndName, byte[] bytes) {
        files.put(folderAndName, bytes);
    }

    byte[] rawFile(String folderAndName) {
        return files.get(folderAndName);
    }

    private void loadReference(Path file) {
        String text;
        try {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file not readable: " + file.toAbsolutePath()
                    + " (set -Dstubserver.data=<path to stubs/server/data.json>)", e);
        }
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getKey().startsWith("_")) continue; // comments
            List<Map<String, String>> list = new ArrayList<>();
            JsonElement v = e.getValue();
            if (v.isJsonArray()) {
                for (JsonElement el : v.getAsJsonArray()) if (el.isJsonObject()) list.add(flat(el.getAsJsonObject()));
            } else if (v.isJsonObject()) {
                list.add(flat(v.getAsJsonObject()));
            }
            reference.put(e.getKey(), list);
        }
    }

    /** Object values as strings: primitives as their text, arrays and objects as JSON, nulls as "". */
    private static Map<String, String> flat(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }
}
