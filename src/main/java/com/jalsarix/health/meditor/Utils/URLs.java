/*
 * Collects the server base addresses and the directory and endpoint paths built from them as
 * static strings. Most are absolute and end in a slash, so a file name or id can be appended
 * directly. A few are relative paths with no scheme or host and must be joined to a base first.
 * Constants built with + from final bases are fixed at compile time.
 */
package com.jalsarix.health.meditor.Utils;

public class URLs {
    public static final String RootURL = "https://health-portal.example/meditor_app/mobile_api/";
    public static final String RootURLEMR = "https://health-portal.example/meditor_app/emr_data/";
    public static final String RootURLAdminPanel = "https://health-portal.example/meditor_app";

    /**
     * Unlike the other bases this one is not final, so it can be reassigned at run time.
     * urlImageDirectory below is computed once when the class initializes and keeps the old value
     * after such a change.
     */
    public static String RootURLDocSearch = "https://health-portal.example/healths/health-directory/";

    //Blog
    public static final String urlImageDirectorySlider = "https://health-portal.example/meditor_appuploads/blog_images/";

    //urlViewReport
    public static final String urlImageDirectoryHealthGuideline = "https://health-portal.example/meditor_appuploads/health_guideline_images/";
    public static final String urlViewReport = "https://health-portal.example/meditor_apphealth-report/";
    public static final String urlProductShare = "https://health-portal.example/meditor_appproduct/";
    public static final String urlBlogShare = "https://health-portal.example/meditor_appblog/";

    //fitness tips
    public static final String urlImageDirectoryFitnessTips = "https://health-portal.example/meditor_appuploads/fitness_tips/";

    //Product Store
    public static final String urlImageDirectoryProducts = "https://health-portal.example/meditor_appuploads/product_images/";

    //Family Care
    public static final String urlImageDirectoryFamilyCare = "https://health-portal.example/meditor_appuploads/family_care_images/";

    //Home Monitoring
    public static final String urlHomeMonitoringShare = "https://health-portal.example/meditor_apphealthMonitoring/";

    //Health Kits
    public static final String urlHealthKits = "health_kits/";

    //Care Centre
    public static final String urlCareCentreImage = "https://health-portal.example/meditor_appuploads/care_center/";

    //My Health
    public static final String urlImageDirectoryPrescriptionReport = RootURL + "uploads/report/";
    /**
     * RootURL ends in a slash, so paths added to it begin without one; for example, the patient
     * directory is RootURL followed by uploads/patient/.
     */
    public static final String urlImageDirectoryPrescription = RootURL + "uploads/prescription/";
    public static final String urlImageDirectoryPatient = RootURL + "uploads/patient/";
    /**
     * RootURLAdminPanel has no trailing slash, so each path joined to it here begins with one.
     */
    public static final String urlReportPdf = RootURLAdminPanel + "/health-report-pdf/";
    public static final String urlPrescriptionPdf = RootURLAdminPanel + "/emr/prescription/prescription_pdf/";
    public static final String urlImageDirectoryDigitalPrescription = RootURLAdminPanel + "/emr/uploads/prescription_pdf/";

    //Diet Question
    public static final String urlImageDirectoryDietQuestion = RootURL + "uploads/diet_question/";

    //Mental Question
    public static final String urlImageDirectoryMedicalQuestion = RootURL + "uploads/medical_question/";

    //Custom Diet Fitness
    public static final String urlCustomDietQuestions = "custom_diet_fitness/";

    //Health Agents
    public static final String urlHealthAgentImage = "https://health-portal.example/meditor_appuploads/checkup_point/";


    //GPS Search
    public static final String urlGPSSearchList = "mobile_api/search_list_gps_json.php";

    //Normal Search
    public static final String urlNormalSearchList = "mobile_api/search_list_json.php?action=searchContentMobile";
    /**
     * urlNormalSearchList above already carries a query string with its action parameter, so
     * further parameters on it need an ampersand. This details path has no query yet.
     */
    public static final String urlSearchListDetails = "mobile_api/details_json.php";

    //All Directory Images from this path //--- for Normal Search
    public static final String urlImageDirectory = RootURLDocSearch + "admin_panel/image_upload/";

    //Submit mental comment
    public static final String urlSubmitComment = "mobile_api/question_comment/";
}
