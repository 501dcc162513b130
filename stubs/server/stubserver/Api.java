/*
 * Stand-in for the app's REST backend, written for this project (see issue 3): not the real
 * server. One method per call of the app's APIInterface, answering in the envelopes the app's
 * models read (success codes and keys as in shared/notes/server_contract.md), from the store and
 * the reference data. Values are strings; nothing the app reads is ever a JSON null.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Called by {@link StubServer} with the store's lock held. */
final class Api {

    private final Store s;

    Api(Store store) {
        this.s = store;
    }

    // ------------------------------------------------------------------ envelopes

    static Map<String, Object> status(int success) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        return m;
    }

    /** ModelResponseGET / ModelResponsePOSTWithData: 1 with a non-empty list, 2 with []. */
    static Map<String, Object> list(List<? extends Map<String, ?>> items) {
        Map<String, Object> m = status(items.isEmpty() ? 2 : 1);
        m.put("items", items);
        return m;
    }

    /** ModelResponseSingleGET: 1 with an object, or 2 without items when there is none. */
    static Map<String, Object> single(Map<String, ?> item) {
        Map<String, Object> m = status(item == null ? 2 : 1);
        if (item != null) m.put("items", item);
        return m;
    }

    static Map<String, Object> listOf(int success) {
        Map<String, Object> m = status(success);
        m.put("items", new ArrayList<>());
        return m;
    }

    // ------------------------------------------------------------------ patients

    /** POST login/secured_login: 1 + the patient; 2 for an unknown phone or a wrong password. */
    Map<String, Object> login(Request r) {
        String pw = r.field("password").trim();
        Map<String, String> p = s.patientRowByPhone(r.field("patient_phone").trim());
        if (p == null || pw.isEmpty() || !p.getOrDefault("password", "").equals(pw)) return listOf(2);
        return list(List.of(patientView(p)));
    }

    /** POST login/update: 1 = password set; 2 = unknown phone; 0 = no password. */
    Map<String, Object> changePassword(Request r) {
        String pw = r.field("password").trim();
        Map<String, String> p = s.patientRowByPhone(r.field("patient_phone").trim());
        if (p == null) return status(2);
        if (pw.isEmpty()) return status(0);
        p.put("password", pw);
        return status(1);
    }

    /** POST phone_number_verification/secured: 1 = registered, 2 = new number, 0 = no number. */
    Map<String, Object> verifyNumber(Request r) {
        String phone = r.field("patient_phone").trim();
        if (Store.digits(phone).isEmpty()) return status(0);
        return status(s.patientRowByPhone(phone) != null ? 1 : 2);
    }

    /** POST patient (multipart): 1 = registered; 2 = phone already registered; 0 = no phone or password. */
    Map<String, Object> addPatient(Request r) {
        String phone = r.field("patient_phone").trim();
        String pw = r.field("password").trim();
        if (Store.digits(phone).isEmpty() || pw.isEmpty()) return status(0);
        if (s.patientRowByPhone(phone) != null) return status(2);
        Map<String, String> row = new LinkedHashMap<>(r.fields);
        row.remove("picture");
        row.remove("patient_id");
        row.put("patient_phone", phone);
        row.put("password", pw);
        Request.Upload pic = r.file("picture");
        if (pic != null) row.put("picture", s.putFile("patient", pic.fileName, pic.bytes));
        s.insert(Store.PATIENTS, row);
        return status(1);
    }

    /** POST patient/update (form or multipart): partial update; 2 = unknown patient_id. */
    Map<String, Object> updatePatient(Request r) {
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", r.field("patient_id"));
        if (p == null) return status(r.field("patient_id").isEmpty() ? 0 : 2);
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String k = e.getKey();
            if (k.equals("patient_id") || k.equals("password") || k.equals("picture")) continue;
            if (k.equals("patient_phone")) {
                Map<String, String> other = s.patientRowByPhone(e.getValue());
                if (Store.digits(e.getValue()).isEmpty() || (other != null && other != p)) continue;
            }
            p.put(k, e.getValue());
        }
        Request.Upload pic = r.file("picture");
        if (pic != null) p.put("picture", s.putFile("patient", pic.fileName, pic.bytes));
        return status(1);
    }

    /** GET patient/{id}. */
    Map<String, Object> patient(String id) {
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", id);
        return p == null ? listOf(2) : list(List.of(patientView(p)));
    }

    /** GET patient_summary/{id}: counts per feature (strings). */
    Map<String, Object> patientSummary(String id) {
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", id);
        if (p == null) return listOf(2);
        Map<String, String> plan = Diet.plan(p, goalOverride(id), LocalDate.now());
        Map<String, String> m = new LinkedHashMap<>();
        m.put("diet_goal", plan == null ? "" : plan.get("diet_goal"));
        m.put("prescription", String.valueOf(count(Store.PRESCRIPTIONS, id)));
        m.put("question", String.valueOf(count(Store.MEDICAL_QUESTIONS, id) + count(Store.DIET_QUESTIONS, id)));
        m.put("live_chat", "0");
        m.put("custom_diet", String.valueOf(count(Store.CUSTOM_DIETS, id)));
        m.put("custom_monitoring", String.valueOf(count(Store.VITALS, id)));
        return list(List.of(m));
    }

    private int count(String table, String patientId) {
        int n = 0;
        for (Map<String, String> r : s.rows(table)) if (patientId.equals(r.get("patient_id"))) n++;
        return n;
    }

    /** The patient as ModelPatientDetails: every key present, no password, diet figures when computable. */
    Map<String, String> patientView(Map<String, String> p) {
        Map<String, String> v = Store.patientDefaults();
        v.putAll(p);
        v.remove("password");
        for (String k : new String[]{"diet_goal", "diet_type", "bmi", "bmi_status", "bmr", "tdee", "ideal_weight",
                "goal_calorie", "goal_carbs", "goal_protein", "goal_fat"})
            v.put(k, "");
        Map<String, String> plan = Diet.plan(p, goalOverride(p.get("patient_id")), LocalDate.now());
        if (plan != null) {
            plan.remove("goal_type");
            v.putAll(plan);
        }
        return v;
    }

    // ------------------------------------------------------------------ prescriptions and reports

    private static final Set<String> PRESCRIPTION_TEXT = Set.of("patient_id", "doctor_id", "doctor_name", "disease_name",
            "visiting_date", "next_appointment", "prescription_type", "status", "checkup_reminder");
    private static final Set<String> REPORT_TEXT = Set.of("patient_id", "diagnostic_name", "disease_name", "visiting_date",
            "next_appointment", "prescription_type", "report_type", "checkup_id", "status");

    /** POST prescription_record / prescription_record/update (multipart with prescription_file and report_file[i]). */
    Map<String, Object> savePrescription(Request r, boolean update) {
        Map<String, String> row;
        if (update) {
            row = s.findRow(Store.PRESCRIPTIONS, "record_id", r.field("record_id"));
            if (row == null) return status(2);
        } else {
            if (r.field("patient_id").isEmpty()) return status(0);
            row = new LinkedHashMap<>();
            for (String k : new String[]{"record_id", "patient_id", "doctor_id", "doctor_name", "disease_name", "visiting_date",
                    "next_appointment", "prescription_file", "report_file", "checkup_reminder"})
                row.put(k, "");
            row.put("prescription_type", "0");
            row.put("status", "0");
        }
        for (String k : PRESCRIPTION_TEXT) if (r.fields.containsKey(k) && !(update && k.equals("patient_id"))) row.put(k, r.fields.get(k));
        Request.Upload pres = r.file("prescription_file");
        if (pres != null) row.put("prescription_file", s.putFile("prescription", pres.fileName, pres.bytes));
        List<Request.Upload> reports = r.filesNamed("report_file");
        if (!reports.isEmpty()) row.put("report_file", saveAll("report", reports));
        if (!update) s.insert(Store.PRESCRIPTIONS, row);
        return status(1);
    }

    /** POST diagnostic_report / diagnostic_report/update (multipart with report_file[i]). */
    Map<String, Object> saveReport(Request r, boolean update) {
        Map<String, String> row;
        if (update) {
            row = s.findRow(Store.REPORTS, "report_id", r.field("report_id"));
            if (row == null) return status(2);
        } else {
            if (r.field("patient_id").isEmpty()) return status(0);
            row = new LinkedHashMap<>();
            for (String k : new String[]{"report_id", "patient_id", "diagnostic_name", "disease_name", "visiting_date",
                    "next_appointment", "prescription_file", "report_file", "report_type", "checkup_id"})
                row.put(k, "");
            row.put("prescription_type", "0");
            row.put("status", "0");
        }
        for (String k : REPORT_TEXT) if (r.fields.containsKey(k) && !(update && k.equals("patient_id"))) row.put(k, r.fields.get(k));
        List<Request.Upload> reports = r.filesNamed("report_file");
        if (!reports.isEmpty()) row.put("report_file", saveAll("report", reports));
        Request.Upload pres = r.file("prescription_file");
        if (pres != null) row.put("prescription_file", s.putFile("prescription", pres.fileName, pres.bytes));
        if (!update) s.insert(Store.REPORTS, row);
        return status(1);
    }

    private String saveAll(String folder, List<Request.Upload> ups) {
        List<String> names = new ArrayList<>();
        for (Request.Upload u : ups) names.add(s.putFile(folder, u.fileName, u.bytes));
        return String.join(",", names);
    }

    /** DELETE prescription_record (form body record_id). */
    Map<String, Object> deletePrescription(Request r) {
        return status(s.remove(Store.PRESCRIPTIONS, "record_id", r.field("record_id")) > 0 ? 1 : 2);
    }

    /** DELETE diagnostic_report (form body report_id, or record_id). */
    Map<String, Object> deleteReport(Request r) {
        String id = r.has("report_id") ? r.field("report_id") : r.field("record_id");
        return status(s.remove(Store.REPORTS, "report_id", id) > 0 ? 1 : 2);
    }

    /** GET prescription_record/{pid}, newest first. */
    Map<String, Object> prescriptions(String pid) {
        return list(newestFirst(ofPatient(Store.PRESCRIPTIONS, pid)));
    }

    /** GET prescription_record/{pid}/{record_id}. */
    Map<String, Object> prescription(String pid, String id) {
        Map<String, String> r = s.findRow(Store.PRESCRIPTIONS, "record_id", id);
        return r == null || !pid.equals(r.get("patient_id")) ? listOf(2) : list(List.of(new LinkedHashMap<>(r)));
    }

    /** GET prescription_record/next_checkup/{pid}: records with a d.M.yyyy next_appointment, soonest first. */
    Map<String, Object> nextCheckups(String pid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : ofPatient(Store.PRESCRIPTIONS, pid))
            if (dmy(r.getOrDefault("next_appointment", "")) != null) out.add(r);
        out.sort(Comparator.comparing(r -> dmy(r.get("next_appointment"))));
        return list(out);
    }

    private static LocalDate dmy(String v) {
        try {
            return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern("d.M.yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GET diagnostic_report/{pid}, newest first, with patient_name. */
    Map<String, Object> reports(String pid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : newestFirst(ofPatient(Store.REPORTS, pid))) out.add(reportView(r));
        return list(out);
    }

    /** GET diagnostic_report/{pid}/{report_id}. */
    Map<String, Object> report(String pid, String id) {
        Map<String, String> r = s.findRow(Store.REPORTS, "report_id", id);
        return r == null || !pid.equals(r.get("patient_id")) ? listOf(2) : list(List.of(reportView(r)));
    }

    private Map<String, String> reportView(Map<String, String> r) {
        Map<String, String> v = new LinkedHashMap<>(r);
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", r.get("patient_id"));
        v.put("patient_name", p == null ? "" : p.getOrDefault("patient_name", ""));
        return v;
    }

    private List<Map<String, String>> ofPatient(String table, String pid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : s.rows(table)) if (pid.equals(r.get("patient_id"))) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** Reverse insertion order (ids grow with time). */
    private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    // ------------------------------------------------------------------ vitals and check-ups

    private static final String[] INT_VITALS = {"bp_systolic", "bp_diastolic", "pulse_rate", "respiratory_rate"};
    private static final String[] DEC_VITALS = {"sugar_random", "sugar_beforemeal", "sugar_aftermeal", "body_temp", "oxygen_level"};

    /** POST health_monitoring: upsert of the (patient_id, day) row; height+weight also update the patient. */
    Map<String, Object> saveVitals(Request r) {
        String pid = r.field("patient_id");
        Map<String, String> patient = s.findRow(Store.PATIENTS, "patient_id", pid);
        if (pid.isEmpty()) return status(0);
        String day = r.field("created_at").trim();
        if (day.contains(" ")) day = day.substring(0, day.indexOf(' '));
        if (day.isEmpty()) day = LocalDate.now().toString();
        Map<String, String> row = null;
        for (Map<String, String> v : s.rows(Store.VITALS))
            if (pid.equals(v.get("patient_id")) && day.equals(v.get("created_at"))) row = v;
        boolean fresh = row == null;
        if (fresh) {
            row = new LinkedHashMap<>();
            row.put("id", "");
            row.put("patient_id", pid);
            row.put("created_at", day);
            for (String k : INT_VITALS) row.put(k, "0");
            for (String k : DEC_VITALS) row.put(k, "0.00");
            row.put("height", "");
            row.put("weight", "");
        }
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String k = e.getKey(), v = e.getValue() == null ? "" : e.getValue().trim();
            if (k.equals("patient_id") || k.equals("created_at") || k.equals("id")) continue;
            boolean unset = v.isEmpty() || Diet.number(v) == 0;
            if (unset && (isIn(k, INT_VITALS) || isIn(k, DEC_VITALS))) continue; // "not measured" never overwrites
            if (unset && (k.equals("height") || k.equals("weight"))) continue;
            row.put(k, v);
        }
        double cm = Diet.heightCm(row.get("height")), kg = Diet.number(row.get("weight"));
        row.put("bmi", cm > 0 && kg > 0 ? Diet.f2(Diet.bmi(kg, cm)) : "0");
        if (fresh) s.insert(Store.VITALS, row);
        if (patient != null && !r.field("height").trim().isEmpty() && !r.field("weight").trim().isEmpty()) {
            patient.put("height", r.field("height").trim());
            patient.put("weight", r.field("weight").trim());
        }
        return status(1);
    }

    private static boolean isIn(String k, String[] keys) {
        for (String x : keys) if (x.equals(k)) return true;
        return false;
    }

    /** GET health_monitoring/{pid}: oldest first (the app takes the last as current). */
    Map<String, Object> vitals(String pid) {
        List<Map<String, String>> out = ofPatient(Store.VITALS, pid);
        out.sort(Comparator.comparing((Map<String, String> r) -> r.get("created_at"))
                .thenComparing(r -> Integer.parseInt(r.get("id"))));
        return list(out);
    }

    /** POST health_checkup: stores the check-up with the derived figures. */
    Map<String, Object> saveCheckup(Request r) {
        String pid = r.field("patient_id");
        if (pid.isEmpty()) return status(0);
        Map<String, String> row = new LinkedHashMap<>();
        for (String k : new String[]{"full_name", "age", "sex", "height", "weight", "waist", "work_level", "body_fat",
                "chronic_disease", "any_injury", "water_intake", "sleep_hour"})
            row.put(k, "");
        row.putAll(r.fields);
        row.put("patient_id", pid);
        for (String k : INT_VITALS) row.put(k, intOr0(row.get(k)));
        for (String k : DEC_VITALS) row.put(k, decOr0(row.get(k)));
        row.put("oxygen_level", intOr0(row.get("oxygen_level"))); // the check-up takes it whole; unset is "0"
        if (row.getOrDefault("created_at", "").isEmpty()) row.put("created_at", Store.now());
        boolean male = Diet.isMale(row.get("sex"));
        double cm = Diet.heightCm(row.get("height"));
        double kg = Diet.number(row.get("weight"));
        double age = Diet.number(row.get("age"));
        double level = Diet.number(row.get("work_level"));
        double bf = Diet.number(row.get("body_fat"));
        double waist = Diet.number(row.get("waist"));
        if (!(level > 0)) level = 1.2;
        if (!(age > 0)) age = 30;
        if (cm > 0 && kg > 0) {
            double bmi = Diet.bmi(kg, cm);
            double bmr = Diet.bmr(kg, cm, (int) age, male);
            double tdee = bmr * level;
            row.put("bmi", Diet.f2(bmi));
            row.put("bmi_status", Diet.bmiStatus(bmi));
            row.put("bmr", String.valueOf(Math.round(bmr)));
            row.put("tdee", String.valueOf(Math.round(tdee)));
            row.put("goal_calorie", String.valueOf(Diet.goalCalorie(tdee, Diet.goalTypeFor(bmi), male)));
            row.put("ideal_weight", Diet.f2(Diet.idealWeight(cm, male)));
        } else {
            for (String k : new String[]{"bmi", "bmr", "tdee", "goal_calorie", "ideal_weight"}) row.put(k, "0");
            row.put("bmi_status", "");
        }
        if (bf > 0) {
            row.put("body_fat", Diet.f2(bf));
            row.put("fat_status", Diet.fatStatus(male, bf));
            row.put("lean_weight", kg > 0 ? Diet.f2(kg * (1 - bf / 100)) : "0");
        } else {
            row.put("body_fat", "0");
            row.put("fat_status", "");
            row.put("lean_weight", "0");
        }
        if (waist > 0 && cm > 0) {
            double ratio = waist / (cm / 2.54); // waist in inches, as the app asks for it
            row.put("waist_to_height_ratio", Diet.f2(ratio));
            row.put("waist_to_height_status", Diet.waistToHeightStatus(ratio));
        } else {
            row.put("waist_to_height_ratio", "0");
            row.put("waist_to_height_status", "");
        }
        String id = s.nextId(Store.CHECKUPS);
        row.put("id", id);
        row.put("checkup_id", String.valueOf(100000 + Integer.parseInt(id)));
        row.put("encrypt_id", UUID.randomUUID().toString().replace("-", ""));
        s.insert(Store.CHECKUPS, row);
        return status(1);
    }

    private static String intOr0(String v) {
        double d = Diet.number(v);
        return d > 0 ? String.valueOf(Math.round(d)) : "0";
    }

    private static String decOr0(String v) {
        double d = Diet.number(v);
        return d > 0 ? v.trim() : "0.00";
    }

    /** GET health_checkup/{pid}: newest first. */
    Map<String, Object> checkups(String pid) {
        return list(newestFirst(ofPatient(Store.CHECKUPS, pid)));
    }

    /** GET health_checkup/{pid}/{checkup_id} (single object). */
    Map<String, Object> checkup(String pid, String cid) {
        for (Map<String, String> r : s.rows(Store.CHECKUPS))
            if (pid.equals(r.get("patient_id")) && (cid.equals(r.get("checkup_id")) || cid.equals(r.get("id"))))
                return single(new LinkedHashMap<>(r));
        return single(null);
    }

    // ------------------------------------------------------------------ questions and comments

    /** GET medical_question/type or diet_question/type. */
    Map<String, Object> questionTypes(String kind) {
        return list(s.reference(Store.isDiet(kind) ? "diet_types" : "medical_types"));
    }

    private String typeKey(String kind) {
        return Store.isDiet(kind) ? "diet_type_id" : "type_id";
    }

    private String foreignTypeKey(String kind) {
        return Store.isDiet(kind) ? "type_id" : "diet_type_id";
    }

    /** Upload folder of question images: uploads/medical_question/ or uploads/diet_question/. */
    static String imageFolder(String kind) {
        return Store.isDiet(kind) ? "diet_question" : "medical_question";
    }

    private String typeName(String kind, String id) {
        Map<String, String> t = Store.isDiet(kind) ? s.refRow("diet_types", "custom_diet_id", id) : s.refRow("medical_types", "type_id", id);
        return t == null ? "" : t.getOrDefault("type_name", "");
    }

    /** POST medical_question / diet_question (multipart, optional question_image). */
    Map<String, Object> submitQuestion(String kind, Request r) {
        if (r.field("patient_id").isEmpty()) return status(0);
        Map<String, String> q = new LinkedHashMap<>();
        q.put("question_id", "");
        q.put(typeKey(kind), "");
        q.put("question_body", "");
        q.put("question_image", "");
        q.put("family", "0");
        q.putAll(r.fields);
        q.remove(foreignTypeKey(kind));
        q.remove("question_id");
        q.put("question_id", "");
        q.put("created_at", Store.now());
        q.put("answer_body", "");
        q.put("answer_liked", "0");
        q.put(Store.isDiet(kind) ? "dietitian_id" : "doctor_id", "");
        Request.Upload img = r.file("question_image");
        if (img != null) q.put("question_image", s.putFile(imageFolder(kind), img.fileName, img.bytes));
        s.insert(Store.questionTable(kind), q);
        return status(1);
    }

    /** POST medical_question/update / diet_question/update: partial (edit, or answer_liked). 2 = unknown question. */
    Map<String, Object> updateQuestion(String kind, Request r) {
        Map<String, String> q = s.findRow(Store.questionTable(kind), "question_id", r.field("question_id"));
        if (q == null) return status(2);
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String k = e.getKey();
            if (k.equals("question_id") || k.equals("patient_id") || k.equals(foreignTypeKey(kind))) continue;
            q.put(k, e.getValue());
        }
        Request.Upload img = r.file("question_image");
        if (img != null) q.put("question_image", s.putFile(imageFolder(kind), img.fileName, img.bytes));
        return status(1);
    }

    /** GET medical_question/{pid} / diet_question/{pid}: all of the patient's questions of that kind, newest first. */
    Map<String, Object> questions(String kind, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> q : newestFirst(ofPatient(Store.questionTable(kind), pid))) out.add(questionView(kind, q));
        return list(out);
    }

    /** GET .../{pid}/{qid}: items[0] = the question, items[1] = {"comment": [...]}. */
    Map<String, Object> question(String kind, String pid, String qid) {
        Map<String, String> q = s.findRow(Store.questionTable(kind), "question_id", qid);
        if (q == null || !pid.equals(q.get("patient_id"))) return listOf(2);
        Map<String, Object> comments = new LinkedHashMap<>();
        comments.put("comment", comments(kind, qid));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(questionView(kind, q));
        items.add(comments);
        Map<String, Object> m = status(1);
        m.put("items", items);
        return m;
    }

    private List<Map<String, String>> comments(String kind, String qid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : s.rows(Store.commentTable(kind)))
            if (qid.equals(c.get("question_id"))) {
                Map<String, String> v = new LinkedHashMap<>(c);
                v.remove("created_at");
                out.add(v);
            }
        return out;
    }

    private Map<String, Object> questionView(String kind, Map<String, String> q) {
        Map<String, Object> v = new LinkedHashMap<>(q);
        v.remove(foreignTypeKey(kind));
        v.put("type_name", typeName(kind, q.getOrDefault(typeKey(kind), "")));
        if (Store.isDiet(kind)) {
            Map<String, String> d = s.refRow("dietitians", "dietitian_id", q.getOrDefault("dietitian_id", ""));
            v.put("dietitian_id", q.getOrDefault("dietitian_id", ""));
            v.put("dietitian_name", d == null ? "" : d.getOrDefault("dietitian_name", ""));
            v.put("speciality_name", d == null ? "" : d.getOrDefault("speciality_name", ""));
        } else {
            Map<String, String> d = s.refRow("doctors", "doctor_id", q.getOrDefault("doctor_id", ""));
            v.put("doctor_id", q.getOrDefault("doctor_id", ""));
            v.put("doctor_name", d == null ? "" : d.getOrDefault("doctor_name", ""));
            v.put("speciality_name", d == null ? "" : d.getOrDefault("speciality_name", ""));
        }
        v.put("comment", comments(kind, q.get("question_id")));
        return v;
    }

    /** POST medical_question_comment / diet_question_comment. 2 = unknown question. */
    Map<String, Object> submitComment(String kind, Request r) {
        String qid = r.field("question_id");
        if (s.findRow(Store.questionTable(kind), "question_id", qid) == null) return status(2);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("comment_id", "");
        c.put("question_id", qid);
        c.put("comment_body", r.field("comment_body"));
        c.put("comment_given", r.has("comment_given") ? r.field("comment_given") : "1");
        c.put("comment_time", Store.now());
        s.insert(Store.commentTable(kind), c);
        return status(1);
    }

    /** POST ..._comment/update by comment_id. 2 = unknown comment. */
    Map<String, Object> updateComment(String kind, Request r) {
        Map<String, String> c = s.findRow(Store.commentTable(kind), "comment_id", r.field("comment_id"));
        if (c == null) return status(2);
        if (r.has("comment_body")) c.put("comment_body", r.field("comment_body"));
        if (r.has("comment_given")) c.put("comment_given", r.field("comment_given"));
        return status(1);
    }

    /** GET doctor_profile/{id} / dietitian_profile/{id}. */
    Map<String, Object> profile(boolean dietitian, String id) {
        Map<String, String> d = dietitian ? s.refRow("dietitians", "dietitian_id", id) : s.refRow("doctors", "doctor_id", id);
        if (d == null) return listOf(2);
        Map<String, String> v = new LinkedHashMap<>();
        for (String k : new String[]{"doctor_name", "dietitian_name", "title", "speciality_name", "qualification", "gender", "bmdc_no", "image"})
            v.put(k, "");
        for (Map.Entry<String, String> e : d.entrySet()) v.put(e.getKey(), s.fill(e.getValue()));
        return list(List.of(v));
    }

    // ------------------------------------------------------------------ diet, fitness, custom diet

    /** goal_type from the patient's latest diet_plan input with a diet_goal, or null. */
    String goalOverride(String pid) {
        String g = null;
        for (Map<String, String> d : s.rows(Store.DIET_PLANS))
            if (pid != null && pid.equals(d.get("patient_id"))) {
                String t = Diet.goalTypeOf(d.get("diet_goal"));
                if (t != null) g = t;
            }
        return g;
    }

    /** GET diet_plan/{pid}: items = the patient with the figures, diet_food = the foods for its goal. */
    Map<String, Object> dietPlan(String pid) {
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", pid);
        if (p == null) return status(2);
        Map<String, String> plan = Diet.plan(p, goalOverride(pid), LocalDate.now());
        if (plan == null) return status(2);
        Map<String, String> food = dietFood(plan.get("goal_type"));
        Map<String, Object> m = status(1);
        m.put("items", patientView(p));
        m.put("diet_food", food);
        return m;
    }

    private Map<String, String> dietFood(String goal) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("goal_type", goal);
        for (String k : new String[]{"advice", "food_chart", "exercise_list", "diet_guideline", "indication"}) f.put(k, "");
        for (Map<String, String> r : s.reference("diet_foods"))
            if (goal.equals(r.get("goal_type"))) {
                f.putAll(r);
                break;
            }
        return f;
    }

    /** POST diet_plan / diet_plan/update (ModelDietInfo keys); height, weight and work_level also update the patient. */
    Map<String, Object> saveDietInfo(Request r, boolean update) {
        String pid = r.field("patient_id");
        Map<String, String> row = null;
        if (update) {
            row = s.findRow(Store.DIET_PLANS, "input_id", r.field("input_id"));
            if (row == null && !pid.isEmpty())
                for (Map<String, String> d : s.rows(Store.DIET_PLANS)) if (pid.equals(d.get("patient_id"))) row = d;
            if (row == null) return status(2);
            pid = row.get("patient_id");
            for (Map.Entry<String, String> e : r.fields.entrySet())
                if (!e.getKey().equals("input_id") && !e.getKey().equals("patient_id")) row.put(e.getKey(), e.getValue());
        } else {
            if (pid.isEmpty()) return status(0);
            row = new LinkedHashMap<>(r.fields);
            row.put("input_id", "");
            s.insert(Store.DIET_PLANS, row);
        }
        Map<String, String> p = s.findRow(Store.PATIENTS, "patient_id", pid);
        if (p != null)
            for (String k : new String[]{"height", "weight", "work_level"})
                if (!r.field(k).trim().isEmpty()) p.put(k, r.field(k).trim());
        return status(1);
    }

    /** GET diet_food/{goal}. */
    Map<String, Object> dietFoods(String goal) {
        return list(filter(s.reference("diet_foods"), "goal_type", goal));
    }

    /** GET fitness_plan/{goal_type}. */
    Map<String, Object> fitnessPlan(String goal) {
        return list(filter(s.reference("fitness_plans"), "goal_type", goal));
    }

    /** POST custom_diet_fitness (multipart, optional picture). */
    Map<String, Object> submitCustomDiet(Request r) {
        if (r.field("patient_id").isEmpty()) return status(0);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", "");
        row.put("custom_note", "");
        row.put("custom_plan_type", "");
        row.put("picture", "");
        row.putAll(r.fields);
        row.remove("id");
        row.put("id", "");
        row.put("type_name", typeName("diet", row.get("custom_plan_type")));
        row.put("created_at", Store.now());
        row.put("answer_body", "");
        row.put("dietitian_id", "");
        Request.Upload pic = r.file("picture");
        if (pic != null) row.put("picture", s.putFile("custom_diet", pic.fileName, pic.bytes));
        s.insert(Store.CUSTOM_DIETS, row);
        return status(1);
    }

    /** GET custom_diet_fitness/{pid}, newest first. */
    Map<String, Object> customDiets(String pid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : newestFirst(ofPatient(Store.CUSTOM_DIETS, pid))) out.add(customDietView(r));
        return list(out);
    }

    /** GET custom_diet_fitness/{pid}/{id} (list wrapper with one item). */
    Map<String, Object> customDiet(String pid, String id) {
        Map<String, String> r = s.findRow(Store.CUSTOM_DIETS, "id", id);
        return r == null || !pid.equals(r.get("patient_id")) ? listOf(2) : list(List.of(customDietView(r)));
    }

    private Map<String, String> customDietView(Map<String, String> r) {
        Map<String, String> v = new LinkedHashMap<>(r);
        Map<String, String> d = s.refRow("dietitians", "dietitian_id", r.getOrDefault("dietitian_id", ""));
        v.put("dietitian_name", d == null ? "" : d.getOrDefault("dietitian_name", ""));
        v.put("custom_plan_type", r.getOrDefault("type_name", "")); // the list shows it under "Type:"
        return v;
    }

    // ------------------------------------------------------------------ reference content

    /** GET health_blog (blogs), fitness_tips (tips); one id space in "posts". */
    Map<String, Object> posts(String kind) {
        return list(filter(s.reference("posts"), "kind", kind));
    }

    /** GET health_blog/{id}: a blog or a fitness tip. */
    Map<String, Object> post(String id) {
        return list(filter(s.reference("posts"), "id", id));
    }

    /** GET health_guideline/ (all) or health_guideline/{id}. */
    Map<String, Object> guidelines(String id) {
        List<Map<String, String>> all = s.reference("guidelines");
        return list(id.isEmpty() ? all : filter(all, "id", id));
    }

    /** GET family_care/. */
    Map<String, Object> familyCare() {
        return list(s.reference("family_care"));
    }

    /** GET health_kits/. */
    Map<String, Object> healthKits() {
        return list(s.reference("health_kits"));
    }

    /** GET health_kits/{id} (single object). */
    Map<String, Object> healthKit(String id) {
        List<Map<String, String>> k = filter(s.reference("health_kits"), "kit_id", id);
        return single(k.isEmpty() ? null : k.get(0));
    }

    /** GET checkup_point/{lat}/{lon}: points within 25 km, nearest first, with distance_km. */
    Map<String, Object> checkupPoints(String lat, String lon) {
        double la = Diet.number(lat), lo = Diet.number(lon);
        if (Double.isNaN(la) || Double.isNaN(lo)) return listOf(0);
        return list(near(s.reference("checkup_points"), "latitude", "longitude", la, lo, 25));
    }

    /** GET policy. */
    Map<String, Object> policy() {
        return list(s.reference("policy"));
    }

    /** GET app_update (single object; update_type and app_version are numbers). */
    Map<String, Object> appUpdate() {
        List<Map<String, String>> u = s.reference("app_update");
        if (u.isEmpty()) return single(null);
        Map<String, Object> v = new LinkedHashMap<>(u.get(0));
        for (String k : new String[]{"update_type", "app_version"}) {
            double d = Diet.number(String.valueOf(v.get(k)));
            v.put(k, Double.isNaN(d) ? 0 : (int) d);
        }
        v.putIfAbsent("new_features", "");
        return single(v);
    }

    private static final String[] DIR_FILTERS = {"menu_id", "type_id", "district_id", "area_id", "type_name", "district_name", "area_name"};

    /** GET mobile_api/search_list_json.php?action=searchContentMobile&...: filters menu/type/district/area ids or names, and keyword. */
    Map<String, Object> search(Request r) {
        List<Map<String, String>> out = new ArrayList<>();
        String kw = firstOf(r, "keyword", "search", "q", "content_name").toLowerCase(Locale.ROOT);
        for (Map<String, String> e : s.reference("directory")) {
            if (!matches(e, r)) continue;
            if (!kw.isEmpty()) {
                String hay = (e.getOrDefault("content_name", "") + " " + e.getOrDefault("type_name", "") + " "
                        + e.getOrDefault("area_name", "") + " " + e.getOrDefault("district_name", "")).toLowerCase(Locale.ROOT);
                if (!hay.contains(kw)) continue;
            }
            out.add(e);
        }
        return list(out);
    }

    /** GET mobile_api/search_list_gps_json.php?lat=&lng=[&distance=km][&type_id=...]: nearest first. */
    Map<String, Object> searchGps(Request r) {
        double la = Diet.number(firstOf(r, "lat", "latitude"));
        double lo = Diet.number(firstOf(r, "lng", "lon", "long", "longitude"));
        if (Double.isNaN(la) || Double.isNaN(lo)) return listOf(0);
        double km = Diet.number(firstOf(r, "distance", "radius"));
        if (!(km > 0)) km = 5;
        List<Map<String, String>> candidates = new ArrayList<>();
        for (Map<String, String> e : s.reference("directory")) if (matches(e, r)) candidates.add(e);
        return list(near(candidates, "content_lat", "content_lng", la, lo, km));
    }

    /** GET mobile_api/details_json.php?content_id=: 1 = found, 0 = none. */
    Map<String, Object> details(Request r) {
        List<Map<String, String>> d = filter(s.reference("directory"), "content_id", r.field("content_id"));
        return d.isEmpty() || r.field("content_id").isEmpty() ? listOf(0) : list(d);
    }

    private static boolean matches(Map<String, String> e, Request r) {
        for (String k : DIR_FILTERS) {
            String want = r.field(k).trim();
            if (!want.isEmpty() && !want.equalsIgnoreCase(e.getOrDefault(k, ""))) return false;
        }
        return true;
    }

    private static String firstOf(Request r, String... keys) {
        for (String k : keys) if (!r.field(k).trim().isEmpty()) return r.field(k).trim();
        return "";
    }

    private static List<Map<String, String>> filter(List<Map<String, String>> rows, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) if (r.getOrDefault(key, "").equals(value)) out.add(r);
        return out;
    }

    /** Rows within km of (lat, lon), nearest first, each with distance_km. */
    private static List<Map<String, String>> near(List<Map<String, String>> rows, String latKey, String lonKey,
                                                  double lat, double lon, double km) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            double d = km(lat, lon, Diet.number(r.get(latKey)), Diet.number(r.get(lonKey)));
            if (d <= km) {
                Map<String, String> c = new LinkedHashMap<>(r);
                c.put("distance_km", Diet.f2(d));
                out.add(c);
            }
        }
        out.sort(Comparator.comparingDouble(r -> Double.parseDouble(r.get("distance_km"))));
        return out;
    }

    /** Great-circle distance (haversine), km. NaN coordinates give infinity. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        if (Double.isNaN(lat2) || Double.isNaN(lon2)) return Double.POSITIVE_INFINITY;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ staff (not called by the app)

    /** POST staff/answer: kind (medical|diet), question_id, answer_body, staff_id. */
    Map<String, Object> staffAnswer(Request r) {
        return status(s.answerQuestion(r.field("kind"), r.field("question_id"), r.field("answer_body"), r.field("staff_id")) ? 1 : 2);
    }

    /** POST staff/comment: kind, question_id, comment_body. */
    Map<String, Object> staffComment(Request r) {
        return status(s.addStaffComment(r.field("kind"), r.field("question_id"), r.field("comment_body")) != null ? 1 : 2);
    }
}
