/*
 * Drives the diet plan, diet question, nutritionist tab, custom diet and fitness plan screens
 * under Robolectric against a stub server obtained from TestServer. setUp logs in a fresh patient
 * and waits until the profile is kept under Utils.USER_FILE, because the diet screens read it.
 * Tests build activities, follow each started intent with next(), and compare the shown text with
 * figures that Diet.plan computes from the server's Store. Failure cases switch the server to
 * unserved, unreachable or silent modes and call TestServer.get() again before expecting normal
 * answers.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.jalsarix.health.meditor.Activity.AskDietQuestionActivity;
import com.jalsarix.health.meditor.Activity.ConversationWithDietitian;
import com.jalsarix.health.meditor.Activity.CustomDietAnswer;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.BlogDetailsActivity;
import com.jalsarix.health.meditor.Activity.DetailsActivitys.QuesDetailsActivity;
import com.jalsarix.health.meditor.Activity.FitnessPlan;
import com.jalsarix.health.meditor.Activity.FitnessTipsActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.Froms.AskQuestionActivity;
import com.jalsarix.health.meditor.Activity.Froms.MakeCustomDiet;
import com.jalsarix.health.meditor.Activity.TabActivitys.DietPlanActivity;
import com.jalsarix.health.meditor.Fragment.FragmentCustomDiet;
import com.jalsarix.health.meditor.Model.ModelDietFoodsAndPlan;
import com.jalsarix.health.meditor.Model.ModelPatientDetails;
import com.jalsarix.health.meditor.Retrofit.ApiClient;
import com.jalsarix.health.meditor.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Diet;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DietTest {
    private Context context;
    /**
     * Map returned by loginNewPatient, whose patient_id keys every store lookup. j33 replaces it
     * with a second patient partway through.
     */
    private Map<String, String> patient;
    /**
     * The server's data, read to work out the expected figures and updated to play server-side
     * changes such as a dietitian's answer.
     */
    private Store store;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        store = server.store();
        context = RuntimeEnvironment.getApplication();
        // Reservoir must be initialised before its cache is used; the size given is 2048 * 1024 =
        // 2,097,152 bytes.
        Reservoir.init(context, 2048 * 1024);
        patient = TestServer.loginNewPatient(context);
        // The home screen keeps the profile the diet screens read ("USER_FILE").
        Utils.getUserInfo(context);
        // getUserInfo returns before the profile is stored, so the test polls until the kept copy
        // can be read.
        TestServer.await(() -> Utils.getOfflineSingle(context, Utils.USER_FILE) != null);
    }

    @After
    public void tearDown() {
        TestServer.stopSliders();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // Robolectric does not lay out views by itself, and findViewHolderForAdapterPosition finds
        // nothing until the list has laid out its children. A tall 4000-pixel layout lets the
        // first rows bind; a row that was not bound would throw a NullPointerException on
        // itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Takes the next intent the activity started and checks its target class by name. It is
        // returned so callers can read its extras or start that activity with it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Expected text for the answers 0,0,1,1,1,1,2 used in j33. Two of seven answers pick index 0
     * (2/7 = 28.57%), four pick index 1 (4/7 = 57.14%) and one picks index 2 (1/7 = 14.29%).
     */
    static final String BODY_TYPE_2_4_1 = "28.57% ENDOMORPH\n57.14% MESOMORPH\n14.29% ECTOMORPH";

    /** Picks, for each of the seven body-type questions, the answer at that index, then Add. */
    static void answerBodyType(Dialog dialog, int... answers) {
        // answers needs at least seven entries, or the loop throws ArrayIndexOutOfBoundsException.
        // Each value indexes a child of its RadioGroup in layout order.
        int[] questions = {R.id.question1, R.id.question2, R.id.question3, R.id.question4, R.id.question5,
                R.id.question6, R.id.question7};
        for (int i = 0; i < questions.length; i++) {
            ((RadioGroup) dialog.findViewById(questions[i])).getChildAt(answers[i]).performClick();
        }
        dialog.findViewById(R.id.btnAdd).performClick();
    }

    private FitnessPlan fitnessFromMenu() {
        // The screen is opened from the navigation menu, and FitnessPlan is then built with the
        // very intent MainActivity started, so whatever extras it put there come along.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_fitness);
        return Robolectric.buildActivity(FitnessPlan.class, next(main, FitnessPlan.class)).setup().get();
    }

    private Map<String, String> plan() {
        // Expected figures come from the stored patient record as it is at the moment of the call,
        // for today's date, so calling this after an edit gives the edited plan.
        return Diet.plan(store.patient(patient.get("patient_id")), null, LocalDate.now());
    }

    private String advice() {
        // Returns the advice of the first diet_foods reference row whose goal_type matches the
        // patient's plan, or null when none matches; plan() is recomputed for every row.
        for (Map<String, String> r : store.reference("diet_foods")) if (plan().get("goal_type").equals(r.get("goal_type"))) return r.get("advice");
        return null;
    }

    private static AppCompatActivity customDiet() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views can be found as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentCustomDiet()).commitNow();
        return host;
    }

    /** Fills the body-fat dialog with these inches and weight, then Add. */
    private static void saveBodyFat(FitnessPlan f, String... values) {
        // values are taken in field order: waist, wrist, hip, forearm, weight; there must be at
        // least five.
        f.findViewById(R.id.btnEditBodyFat).performClick();
        Dialog fat = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.etWaistInch, R.id.etWristInch, R.id.etHipInch, R.id.etForearmInch, R.id.etWeight};
        for (int i = 0; i < fields.length; i++) ((EditText) fat.findViewById(fields[i])).setText(values[i]);
        fat.findViewById(R.id.btnAdd).performClick();
    }

    /** Waits until the server got a request whose line contains part, then lets its answer reach the app. */
    private void awaitRequest(String part) {
        TestServer.await(() -> server.requests().stream().anyMatch(r -> r.contains(part)));
        // Seeing the request is not enough, because its answer still has to reach the app, so the
        // test waits a further 300 ms.
        long end = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    /** After the screen was left, its pending request fails: the loading dialog goes and no other comes. */
    private static void failAfterLeaving(Activity a, Dialog loading, ServerSocket silent) throws Exception {
        // The activity is finished before the socket closes, so the failure of its pending request
        // arrives only after the screen was left.
        a.finish();
        silent.close();
        TestServer.await(() -> !loading.isShowing());
        // Still being the latest dialog shows that no error or retry dialog was opened after
        // leaving.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j29RecommendedPlanShowsTheFiguresAndFollowsAnEdit() {
        DietPlanActivity a = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
        Map<String, String> p = plan();
        // The plan loads asynchronously, so the test first waits for the goal calories and only
        // then reads the other fields at once.
        TestServer.await(() -> text(a, R.id.tvGoalCal).contains(p.get("goal_calorie")));
        assertEquals("TDEE: " + p.get("tdee") + " kcal/day", text(a, R.id.tvTDEE));
        assertEquals("BMI: " + p.get("bmi") + ", " + p.get("bmi_status"), text(a, R.id.tvBMI));
        assertEquals(p.get("goal_carbs") + " g", text(a, R.id.tvCarbs));
        assertEquals("Goal: " + p.get("diet_goal"), text(a, R.id.tvGoalPlan));

        shadowOf(a).clickMenuItem(R.id.action_edit);
        Dialog d = ShadowDialog.getLatestDialog();
        // The edit dialog is prefilled from the current profile, whose height feet are 5 here.
        assertEquals("5", ((EditText) d.findViewById(R.id.etFt)).getText().toString());
        ((EditText) d.findViewById(R.id.etFt)).setText("6");
        ((EditText) d.findViewById(R.id.etInch)).setText("0");
        ((EditText) d.findViewById(R.id.etWeight)).setText("95");
        d.findViewById(R.id.btnAdd).performClick();
        // The server stores the height as feet'inches, so 6 ft and 0 in become "6'0"; the plan is
        // recomputed only after that lands.
        TestServer.await(() -> "6'0".equals(store.patient(patient.get("patient_id")).get("height")));
        Map<String, String> edited = plan();
        TestServer.await(() -> text(a, R.id.tvGoalCal).contains(edited.get("goal_calorie")));
        assertEquals("BMI: " + edited.get("bmi") + ", " + edited.get("bmi_status"), text(a, R.id.tvBMI));
    }

    @Test
    public void j29HttpErrorsShowTheErrorToastAndThePlanNeedsNoKeptProfile() {
        // In this mode the diet-plan request is awaited by a path containing "none/diet_plan/",
        // and the save below must end in the generic error toast.
        TestServer.unserved();
        DietPlanActivity a = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
        awaitRequest("none/diet_plan/");
        shadowOf(a).clickMenuItem(R.id.action_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAdd).performClick();
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));
        // Normal service is restored before the second half expects real answers.
        TestServer.get();

        // The home screen has not kept the profile yet.
        Utils.deleteAllCacheFile(context);
        DietPlanActivity b = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
        TestServer.await(() -> text(b, R.id.tvGoalCal).contains(plan().get("goal_calorie")));
    }

    @Test
    public void j30DietQuestionIsAskedListedAndOpened() throws Exception {
        DietPlanActivity plan = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
        plan.findViewById(R.id.btnAskDietitian).performClick();
        next(plan, AskDietQuestionActivity.class);

        // The controller is kept so that pause and resume can later make the list reload after the
        // question was sent.
        ActivityController<AskDietQuestionActivity> c = Robolectric.buildActivity(AskDietQuestionActivity.class).setup();
        AskDietQuestionActivity a = c.get();
        TestServer.await(() -> a.findViewById(R.id.layoutNoQuestion).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btnAskDoctor).performClick();
        assertTrue(next(a, AskQuestionActivity.class).getBooleanExtra("diet", false));

        // What the question form sends for a diet question.
        Map<String, String> q = new HashMap<>();
        q.put("diet_type_id", "1");
        q.put("question_body", "Is rice at night fine?");
        q.put("patient_id", patient.get("patient_id"));
        // The question goes straight through the API with the fields the form would send; success
        // is expected to be 1.
        assertEquals(1, (int) ApiClient.getAPIInterface().submitDietQuestion(null, q).execute().body().getSuccess());

        c.pause().resume();
        // After resume the test waits until the adapter exists and holds exactly the one new
        // question.
        TestServer.await(() -> ((RecyclerView) a.findViewById(R.id.rvQuestionList)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.rvQuestionList)).getAdapter().getItemCount() == 1);
        View item = row(a, R.id.rvQuestionList, 0);
        assertEquals("Is rice at night fine?", ((TextView) item.findViewById(R.id.tvQues)).getText().toString());
        item.performClick();
        Intent open = next(a, QuesDetailsActivity.class);
        // The newest DIET_QUESTIONS row is the one just sent, and its question_id must be what the
        // detail screen is opened with.
        assertEquals(store.table(Store.DIET_QUESTIONS).get(store.table(Store.DIET_QUESTIONS).size() - 1).get("question_id"),
                open.getStringExtra("quesId"));
        assertTrue(open.getBooleanExtra("diet", false));
    }

    @Test
    public void j30NoDialogWhenTheListFailsAfterLeaving() throws Exception {
        // With the socket from TestServer.silent the list request gets no answer, so its loading
        // dialog is still showing when failAfterLeaving takes it as the latest dialog.
        ServerSocket silent = TestServer.silent();
        AskDietQuestionActivity a = Robolectric.buildActivity(AskDietQuestionActivity.class).setup().get();
        failAfterLeaving(a, ShadowDialog.getLatestDialog(), silent);
        TestServer.get();
    }

    @Test
    public void j31NutritionistTabDialsTheBookingLine() {
        DietPlanActivity a = Robolectric.buildActivity(DietPlanActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.pagerHome)).setCurrentItem(1);
        // Idling the main looper lets the pager create the second page's views before callBtn is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.callBtn).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry this exact number.
        assertEquals("tel:01500000000", dial.getDataString());
    }

    @Test
    public void j32CustomDietWithImageIsSentListedAndAnswered() throws Exception {
        AppCompatActivity host = customDiet();
        String advice = advice();
        // The fragment shows the advice of the reference row for the patient's goal type, as
        // computed by advice().
        TestServer.await(() -> text(host, R.id.tvAdvice).equals(advice));
        host.findViewById(R.id.conversationWithDietitian).performClick();
        next(host, ConversationWithDietitian.class);

        ActivityController<ConversationWithDietitian> c = Robolectric.buildActivity(ConversationWithDietitian.class).setup();
        ConversationWithDietitian list = c.get();
        TestServer.await(() -> list.findViewById(R.id.layoutNoQuestion).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.btnAskDietitian).performClick();
        next(list, MakeCustomDiet.class);

        MakeCustomDiet m = Robolectric.buildActivity(MakeCustomDiet.class).setup().get();
        ((EditText) m.findViewById(R.id.etProfession)).setText("Teacher");
        ((EditText) m.findViewById(R.id.etQuestion)).setText("No beef, low salt");
        m.findViewById(R.id.tvCustomPlan).performClick();
        // The plan-type choices load asynchronously into a dialog, so the test waits until that
        // dialog's list holds its four entries.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getCount() == 4);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 2 is the third entry, shown as "Diabetic Diet" and recorded on the server as
        // custom_plan_type "3".
        shadowOf(types).performItemClick(2);
        assertEquals("Diabetic Diet", text(m, R.id.tvCustomPlan));

        // A 4x4 PNG is written so that its byte length can later be compared with the file the
        // server stored.
        File png = new File(context.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        m.findViewById(R.id.btnUploadImage).performClick();
        Intent capture = shadowOf(m).getNextStartedActivity();
        // The capture result is delivered to the form with request code 955 and the image path
        // under "imgComp".
        shadowOf(m).receiveResult(capture, 955, new Intent().putExtra("imgComp", png.getPath()));
        m.findViewById(R.id.btnSubmitCustomDiet).performClick();
        // The form finishes itself once the upload is accepted; the toast is checked after that.
        TestServer.await(m::isFinishing);
        assertEquals("Request Submitted, Wait for reply", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> rows = store.table(Store.CUSTOM_DIETS);
        Map<String, String> sent = rows.get(rows.size() - 1);
        assertEquals(patient.get("patient_id"), sent.get("patient_id"));
        assertEquals("No beef, low salt", sent.get("custom_note"));
        assertEquals("3", sent.get("custom_plan_type"));
        assertFalse(sent.get("picture").isEmpty());
        // The stored picture must have the same byte length as the PNG sent.
        assertEquals(png.length(), store.file("custom_diet", sent.get("picture")).length);
        // The profession is saved to the patient record separately, so it is awaited rather than
        // asserted at once.
        TestServer.await(() -> "Teacher".equals(store.patient(patient.get("patient_id")).get("profession")));

        // The dietitian answers on the server.
        Map<String, String> answer = new HashMap<>();
        answer.put("answer_body", "Oats, lentils and fish; no sweets.");
        // Writing answer_body on the row plays the dietitian's reply.
        store.update(Store.CUSTOM_DIETS, "id", sent.get("id"), answer);

        // The paused-and-resumed list is expected to reload and now show the answered request.
        c.pause().resume();
        TestServer.await(() -> ((RecyclerView) list.findViewById(R.id.rvQuestionList)).getAdapter() != null);
        View item = row(list, R.id.rvQuestionList, 0);
        assertEquals("No beef, low salt", ((TextView) item.findViewById(R.id.tvQues)).getText().toString());
        assertEquals("Type: Diabetic Diet", ((TextView) item.findViewById(R.id.tvDiseaseType)).getText().toString());
        item.performClick();
        Intent open = next(list, CustomDietAnswer.class);
        assertEquals(sent.get("id"), open.getStringExtra("quesId"));

        CustomDietAnswer a = Robolectric.buildActivity(CustomDietAnswer.class, open).setup().get();
        TestServer.await(() -> ((RecyclerView) a.findViewById(R.id.rvConversation)).getAdapter() != null);
        // The conversation is expected to show the answer in its second row.
        assertEquals("Oats, lentils and fish; no sweets.",
                ((TextView) row(a, R.id.rvConversation, 1).findViewById(R.id.messageAi)).getText().toString());
    }

    @Test
    public void j32FailuresAreToldOrShowTheKeptPlanAndNoneAfterLeaving() throws Exception {
        // With the server unreachable the custom diet loading dialog must appear; normal service
        // is restored once it shows.
        TestServer.unreachable();
        customDiet();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestServer.get();
        String advice = advice();
        // The home screen has not kept the profile yet.
        Utils.deleteAllCacheFile(context);
        // With no kept profile, an online load must still show the goal's advice.
        AppCompatActivity online = customDiet();
        TestServer.await(() -> text(online, R.id.tvAdvice).equals(advice));
        TestServer.unreachable();
        AppCompatActivity offline = customDiet();
        // The same advice must then show while the server is unreachable.
        TestServer.await(() -> text(offline, R.id.tvAdvice).equals(advice));

        ServerSocket silent = TestServer.silent();
        MakeCustomDiet m = Robolectric.buildActivity(MakeCustomDiet.class).setup().get();
        m.findViewById(R.id.tvCustomPlan).performClick();
        // The plan-type request hangs on the silent socket and fails only after the form was
        // finished.
        failAfterLeaving(m, ShadowDialog.getLatestDialog(), silent);

        TestServer.get();
        Map<String, String> female = new HashMap<>();
        female.put("sex", "Female");
        female.put("body_fat", "28.5");
        // A female patient with body_fat 28.5 is stored on the server, and the profile is fetched
        // again and kept so the form can read it.
        store.update(Store.PATIENTS, "patient_id", patient.get("patient_id"), female);
        Utils.getUserInfo(context);
        TestServer.await(() -> Utils.getOfflineSingle(context, Utils.USER_FILE) != null);
        MakeCustomDiet form = Robolectric.buildActivity(MakeCustomDiet.class).setup().get();
        // The kept body fat 28.5 is shown with two decimals as 28.50%.
        assertEquals("Normal (28.50% Fat )", text(form, R.id.tvBodyFat));
        ((EditText) form.findViewById(R.id.etQuestion)).setText("Low salt");
        form.findViewById(R.id.tvCustomPlan).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getCount() == 4);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(0);
        silent = TestServer.silent();
        form.findViewById(R.id.btnSubmitCustomDiet).performClick();
        // Dialogs shown so far are counted before the form is left.
        int shown = ShadowDialog.getShownDialogs().size();
        // Utils.status is reset to 0, and the test then waits for it to become 2 after the socket
        // closes.
        Utils.status = 0;
        form.finish();
        silent.close();
        TestServer.await(() -> Utils.status == 2);
        long end = System.currentTimeMillis() + 300;
        // A further 300 ms gives a late failure dialog time to appear before counting.
        TestServer.await(() -> System.currentTimeMillis() > end);
        // At most the profile update's own notice: the upload's retry dialog is not shown.
        assertTrue(ShadowDialog.getShownDialogs().size() <= shown + 1);
        TestServer.get();
    }

    @Test
    public void j33FitnessPlanForTheGoalAndATipOpensItsArticle() throws Exception {
        // A first, heavier patient opens it from the menu before the diet plan was ever opened.
        Map<String, String> heavier = new HashMap<>();
        heavier.put("patient_id", patient.get("patient_id"));
        heavier.put("weight", "95");
        // The heavier weight of 95 is saved through the API before the fitness plan is opened, and
        // its goal must be the first entry of Diet.GOALS.
        ApiClient.getAPIInterface().updatePatientDetails(heavier).execute();
        FitnessPlan first = fitnessFromMenu();
        TestServer.await(() -> text(first, R.id.tvGoalPlan).equals("Goal: " + Diet.GOALS.get(0)));
        saveBodyFat(first, "32", "7.5", "38", "11", "150");
        // The inputs 32, 7.5, 38, 11 and 150 give 25.69%; j33BodyFatBeforeTheDetailsAndHttpErrors
        // changes only the wrist to 7 and gets 25.80%.
        assertTrue(text(first, R.id.tvBodyFat).endsWith("(25.69% Fat )"));
        first.findViewById(R.id.btnEditBodyType).performClick();
        answerBodyType(ShadowDialog.getLatestDialog(), 0, 0, 1, 1, 1, 1, 2);
        assertEquals(BODY_TYPE_2_4_1, text(first, R.id.tvBodyType));

        // A second patient logs in, opens the diet plan, then the fitness plan from the menu.
        Utils.deleteAllCacheFile(context);
        patient = TestServer.loginNewPatient(context);
        Utils.getUserInfo(context);
        TestServer.await(() -> Utils.getOfflineSingle(context, Utils.USER_FILE) != null);
        Robolectric.buildActivity(DietPlanActivity.class).setup();
        // The diet plan screen must keep diet_user_info before the fitness plan opens, since this
        // path checks that the fitness plan works after the diet plan was opened.
        TestServer.await(() -> Utils.getOfflineSingle(context, "diet_user_info") != null);
        FitnessPlan f = fitnessFromMenu();
        String goal = plan().get("goal_type");
        Map<String, String> fitness = null;
        // The last reference row with a matching goal_type wins; with no match, fitness stays null
        // and the next line throws.
        for (Map<String, String> r : store.reference("fitness_plans")) if (goal.equals(r.get("goal_type"))) fitness = r;
        String exercises = fitness.get("exercise_list");
        WebView web = f.findViewById(R.id.tvExercise);
        TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The WebView must receive the exercise list exactly as stored, through
        // loadDataWithBaseURL.
        assertEquals(exercises, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // goal_type counts from 1, so goal "2" maps to Diet.GOALS.get(1).
        assertEquals("Goal: " + Diet.GOALS.get(Integer.parseInt(goal) - 1), text(f, R.id.tvGoalPlan));
        assertEquals(plan().get("goal_protein") + " g", text(f, R.id.tvProtein));

        f.findViewById(R.id.btnFitnessTips).performClick();
        next(f, FitnessTipsActivity.class);
        FitnessTipsActivity tips = Robolectric.buildActivity(FitnessTipsActivity.class).setup().get();
        TestServer.await(() -> ((RecyclerView) tips.findViewById(R.id.rvFitnessTips)).getAdapter() != null);
        View tip = row(tips, R.id.rvFitnessTips, 0);
        assertEquals("Warm Up Before You Train", ((TextView) tip.findViewById(R.id.tvTitle)).getText().toString());
        tip.performClick();
        Intent article = next(tips, BlogDetailsActivity.class);
        // BlogDetailsActivity fetches the article by "blogId"; "tipsId" puts it in tip mode.
        assertEquals("4", article.getStringExtra("blogId"));
        // Both extras carry the same id.
        assertEquals("4", article.getStringExtra("tipsId"));
        BlogDetailsActivity b = Robolectric.buildActivity(BlogDetailsActivity.class, article).setup().get();
        TestServer.await(() -> text(b, R.id.title).equals("Warm Up Before You Train"));
    }

    @Test
    public void j33BodyFatBeforeTheDetailsAndHttpErrors() throws Exception {
        // The server can't be reached, so no details came: a body fat is still worked out.
        ServerSocket silent = TestServer.silent();
        // The fitness plan is opened while its request gets no answer; closing the socket fails
        // that request, and the loading dialog must go.
        FitnessPlan f = Robolectric.buildActivity(FitnessPlan.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        silent.close();
        TestServer.await(() -> !loading.isShowing());
        saveBodyFat(f, "32", "7", "38", "11", "150");
        // Even without the patient's details the dialog inputs alone give a body fat and a
        // category.
        assertEquals("Overweight/Obese (25.80% Fat )", text(f, R.id.tvBodyFat));

        TestServer.get();
        Robolectric.buildActivity(DietPlanActivity.class).setup();
        TestServer.await(() -> Utils.getOfflineSingle(context, "diet_user_info") != null);
        ModelPatientDetails details = Utils.getOfflineSingle(context, "diet_user_info");
        // The profile and diet data kept by the diet plan screen are read back to be passed to
        // FitnessPlan as extras.
        ModelDietFoodsAndPlan diet = Utils.getOfflineSingle(context, Utils.DIET_FILE);
        TestServer.unserved();
        Robolectric.buildActivity(FitnessPlan.class).setup();
        // Without extras, FitnessPlan asks for the diet plan itself.
        awaitRequest("none/diet_plan/");
        FitnessPlan withPlan = Robolectric.buildActivity(FitnessPlan.class, new Intent(context, FitnessPlan.class)
                .putExtra("patient", details).putExtra("dietData", diet)).setup().get();
        // With the profile and diet passed in, the screen is awaited on its fitness_plan request,
        // and its goal must match the stored plan while the server answers nothing usable.
        awaitRequest("none/fitness_plan/");
        assertEquals("Goal: " + Diet.GOALS.get(Integer.parseInt(plan().get("goal_type")) - 1), text(withPlan, R.id.tvGoalPlan));
        TestServer.get();

        // A patient without a weight has no plan: the loading dialog goes and the error toast comes.
        Map<String, String> noWeight = new HashMap<>();
        // An empty weight is stored, after which the plan request must end in the error toast.
        noWeight.put("weight", "");
        store.update(Store.PATIENTS, "patient_id", patient.get("patient_id"), noWeight);
        Robolectric.buildActivity(FitnessPlan.class).setup();
        Dialog waiting = ShadowDialog.getLatestDialog();
        TestServer.await(() -> "Something went wrong, try again!".equals(ShadowToast.getTextOfLatestToast()));
        // Once the toast shows, the loading dialog must be gone.
        assertFalse(waiting.isShowing());
    }
}
