/*
 * Stand-in for the app's REST backend, written for this project (see issue 3): not the real
 * server. The diet and check-up arithmetic the replacement answers with: BMI and its status,
 * ideal weight (Devine), BMR (Mifflin-St Jeor), TDEE (BMR x work level factor), goal calories
 * and macros per goal, body-fat status, lean weight and waist-to-height ratio.
 */
package stubserver;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Pure functions; public so that tests can compute the figures they expect. */
public final class Diet {

    /** Goal labels, index = goal_type - 1 (the app's Utils.getGoalsForRecomended()). */
    public static final List<String> GOALS = List.of("Weight Lose", "Weight Gain", "Healthy Plan");
    /** Diet type shown for each goal_type. */
    public static final List<String> DIET_TYPES = List.of("Low Carb, High Protein", "High Calorie, High Protein", "Balanced");
    /** Share of calories from carbs, protein and fat for each goal_type. */
    private static final double[][] MACROS = {{0.40, 0.30, 0.30}, {0.50, 0.25, 0.25}, {0.50, 0.20, 0.30}};

    private Diet() {
    }

    /** Height in cm from the app's feet'inches form ("5'7"); also accepts plain cm or feet. NaN when unreadable. */
    public static double heightCm(String height) {
        if (height == null) return Double.NaN;
        String h = height.trim().replace("\"", "");
        if (h.isEmpty()) return Double.NaN;
        try {
            if (h.contains("'")) {
                String[] p = h.split("'", -1);
                double ft = Double.parseDouble(p[0].trim());
                double in = p.length > 1 && !p[1].trim().isEmpty() ? Double.parseDouble(p[1].trim()) : 0;
                return (ft * 12 + in) * 2.54;
            }
            double v = Double.parseDouble(h);
            if (v > 0 && v < 9) return v * 12 * 2.54;   // feet
            return v > 0 ? v : Double.NaN;              // cm
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public static double number(String s) {
        if (s == null) return Double.NaN;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public static boolean isMale(String sex) {
        return sex == null || !sex.trim().toLowerCase(Locale.ROOT).startsWith("f");
    }

    /** Age in whole years from birth_date (d.M.yyyy as the app sends it; d-M-yyyy, d/M/yyyy, yyyy-MM-dd too); -1 when unreadable. */
    public static int age(String birthDate, LocalDate today) {
        if (birthDate == null || birthDate.trim().isEmpty()) return -1;
        String b = birthDate.trim();
        for (String f : new String[]{"d.M.yyyy", "d-M-yyyy", "d/M/yyyy", "yyyy-M-d", "yyyy/M/d"}) {
            try {
                LocalDate d = LocalDate.parse(b, DateTimeFormatter.ofPattern(f));
                return Period.between(d, today).getYears();
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return -1;
    }

    public static double bmi(double kg, double cm) {
        double m = cm / 100.0;
        return kg / (m * m);
    }

    /** The app's bands (FragmentRecommendedDiet.getWeightStatus, Utils.setBMIStatus). */
    public static String bmiStatus(double bmi) {
        if (bmi < 18.5) return "Underweight";
        if (bmi < 25.0) return "Healthy";
        return "Overweight";
    }

    /** goal_type from the BMI status: Underweight -> "2" (gain), Healthy -> "3", Overweight -> "1" (lose). */
    public static String goalTypeFor(double bmi) {
        if (bmi < 18.5) return "2";
        if (bmi < 25.0) return "3";
        return "1";
    }

    /** Mifflin-St Jeor: 10 kg + 6.25 cm - 5 age + 5 (men) or - 161 (women). */
    public static double bmr(double kg, double cm, int age, boolean male) {
        return 10 * kg + 6.25 * cm - 5 * age + (male ? 5 : -161);
    }

    /** Devine: 50 kg (men) or 45.5 kg (women) + 2.3 kg per inch over 5 ft. */
    public static double idealWeight(double cm, boolean male) {
        double inches = cm / 2.54;
        return (male ? 50.0 : 45.5) + 2.3 * (inches - 60);
    }

    /** TDEE - 500 to lose (not below 1500/1200 kcal, nor above TDEE), TDEE + 500 to gain, TDEE to keep. */
    public static long goalCalorie(double tdee, String goalType, boolean male) {
        switch (goalType) {
            case "1":
                double floor = Math.min(male ? 1500 : 1200, tdee);
                return Math.round(Math.max(tdee - 500, floor));
            case "2":
                return Math.round(tdee + 500);
            default:
                return Math.round(tdee);
        }
    }

    /** Grams of carbs, protein and fat for a calorie goal (4, 4 and 9 kcal per gram). */
    public static long[] macros(long calories, String goalType) {
        double[] s = MACROS[goalIndex(goalType)];
        return new long[]{Math.round(calories * s[0] / 4), Math.round(calories * s[1] / 4), Math.round(calories * s[2] / 9)};
    }

    static int goalIndex(String goalType) {
        try {
            int i = Integer.parseInt(goalType.trim()) - 1;
            return i >= 0 && i < GOALS.size() ? i : 2;
        } catch (RuntimeException e) {
            return 2;
        }
    }

    /** goal_type "1".."3" from a posted diet_goal (a number or one of the GOALS labels), or null. */
    public static String goalTypeOf(String dietGoal) {
        if (dietGoal == null) return null;
        String g = dietGoal.trim();
        if (g.matches("[123]")) return g;
        for (int i = 0; i < GOALS.size(); i++) if (GOALS.get(i).equalsIgnoreCase(g)) return String.valueOf(i + 1);
        return null;
    }

    public static String f2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    public static String f1(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    /**
     * The diet figures for a patient row (height, weight, work_level, sex, birth_date), or null
     * when height, weight or work level are missing. goalOverride ("1".."3") replaces the goal
     * that the BMI gives. Unknown age counts as 30.
     */
    public static Map<String, String> plan(Map<String, String> patient, String goalOverride, LocalDate today) {
        double cm = heightCm(patient.get("height"));
        double kg = number(patient.get("weight"));
        double level = number(patient.get("work_level"));
        if (!(cm > 0) || !(kg > 0) || !(level > 0)) return null;
        boolean male = isMale(patient.get("sex"));
        int age = age(patient.get("birth_date"), today);
        if (age < 0) age = 30;
        double bmi = bmi(kg, cm);
        String goal = goalOverride != null ? goalOverride : goalTypeFor(bmi);
        double bmr = bmr(kg, cm, age, male);
        double tdee = bmr * level;
        long cal = goalCalorie(tdee, goal, male);
        long[] m = macros(cal, goal);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("goal_type", goal);
        out.put("diet_goal", GOALS.get(goalIndex(goal)));
        out.put("diet_type", DIET_TYPES.get(goalIndex(goal)));
        out.put("bmi", f2(bmi));
        out.put("bmi_status", bmiStatus(bmi));
        out.put("ideal_weight", f1(idealWeight(cm, male)));
        out.put("bmr", String.valueOf(Math.round(bmr)));
        out.put("tdee", String.valueOf(Math.round(tdee)));
        out.put("goal_calorie", String.valueOf(cal));
        out.put("goal_carbs", String.valueOf(m[0]));
        out.put("goal_protein", String.valueOf(m[1]));
        out.put("goal_fat", String.valueOf(m[2]));
        return out;
    }

    /** The app's body-fat bands (Utils.getBodyFat). */
    public static String fatStatus(boolean male, double bf) {
        if (!(bf >= 0)) return "N/A";
        double[] cut = male ? new double[]{5, 13, 17, 25} : new double[]{13, 20, 24, 31};
        if (bf <= cut[0]) return "Essential Body Fat";
        if (bf <= cut[1]) return "Athlete";
        if (bf <= cut[2]) return "Fit";
        if (bf <= cut[3]) return "Normal";
        return "Overweight/Obese";
    }

    public static String waistToHeightStatus(double ratio) {
        if (ratio < 0.40) return "Slim";
        if (ratio < 0.50) return "Healthy";
        if (ratio < 0.60) return "Overweight";
        return "Obese";
    }
}
