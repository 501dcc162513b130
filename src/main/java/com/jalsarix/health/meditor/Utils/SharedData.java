/*
 * Holds string constants whose values equal their own field names, used as shared keys across the
 * app. The fields are static and not final, so any class that can see one can reassign it for the
 * whole process.
 */
package com.jalsarix.health.meditor.Utils;

public class SharedData {
    public static String userFile = "userFile";
    public static String userPass = "userPass";
    public static String userPhone = "userPhone";
    public static String updateLater = "updateLater";
    public static String loginStatus = "loginStatus";

    public static String patientId = "patientId";
    public static String patientName = "patientName";
    public static String patientDOB = "patientDOB";
    public static String patientGender = "patientGender";
    public static String fromAddPatient = "fromAddPatient";

    public static String height = "height";
    /**
     * From here down the keys have package-private access, so only classes in this Utils package
     * can read them.
     */
    static String weight = "weight";
    static String temp = "temp";
    static String bMeal = "bMeal";
    static String aMeal = "aMeal";
    static String pulse = "pulse";
    static String oxygen = "oxygen";
    static String random = "random";
    static String systolic = "systolic";
    static String diastolic = "diastolic";

    static String deviceId = "deviceId";
}
