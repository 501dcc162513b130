/*
 * Drives the question screens end to end against the test server. Each test logs in a fresh
 * patient, seeds or reads rows in the server's Store, builds activities with Robolectric and
 * clicks through them, then checks both what the screens show and what the Store holds. Screens
 * answer clicks asynchronously, so every check after a click waits, either through
 * TestServer.await or through the await and awaitDialog helpers. The helpers locate views by their
 * visible text, so the assertions depend on the exact labels. Error cases call
 * TestServer.unserved() or hold TestServer.silent() before building a screen, then call
 * TestServer.get() before a step that is expected to reach the server again.
 */
package com.jalsarix.health.meditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsarix.health.meditor.Activity.DetailsActivitys.QuesDetailsActivity;
import com.jalsarix.health.meditor.Activity.DoctorProfileActivity;
import com.jalsarix.health.meditor.Activity.Froms.AskMentalQuestion;
import com.jalsarix.health.meditor.Activity.Froms.AskQuestionActivity;
import com.jalsarix.health.meditor.Activity.List.FamilyDietAndMedicalQuestionActivity;
import com.jalsarix.health.meditor.Activity.MainActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.MentalHealthActivity;
import com.jalsarix.health.meditor.Activity.TabActivitys.MeditorDoctorActivity;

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
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Base64 text of a PNG image, which the first test writes into the cache to stand for the
     * captured photo.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    /**
     * Id of the patient logged in for the current test; question() stores rows under it and Store
     * lookups filter by it.
     */
    private String pid;

    @Before
    public void setUp() {
        TestServer.get();
        // Logging in a new patient for every test keeps questions seeded by earlier tests out of
        // the lists checked here.
        pid = TestServer.loginNewPatient(RuntimeEnvironment.getApplication()).get("patient_id");
    }

    @After
    public void tearDown() {
        TestServer.stopSliders();
    }

    @Test
    public void j24_askedQuestionWithTypeAndImageIsListed() throws Exception {
        ActivityController<MeditorDoctorActivity> home = Robolectric.buildActivity(MeditorDoctorActivity.class).setup();
        await(home.get(), "Ask a doctor").performClick();
        Intent ask = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());

        AskQuestionActivity form = Robolectric.buildActivity(AskQuestionActivity.class, ask).setup().get();
        pickType(form, "Heart");
        // A type is already picked but the body is still empty, so Ask must stop at the toast
        // without submitting anything.
        click(form, "Ask");
        assertEquals("Write something to ask!", ShadowToast.getTextOfLatestToast());

        click(form, "Add photo");
        // Add photo starts an activity for result; the test answers that request directly with
        // code 955 and an "imgComp" path, the same reply RecordsTest's pickPicture gets from the
        // capture screen.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        File png = new File(form.getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        shadowOf(form).receiveResult(capture, 955, new Intent().putExtra("imgComp", png.getPath()));
        ((EditText) form.findViewById(R.id.etQues)).setText("Chest pain after running");
        click(form, "Ask");
        // The form finishes only once the submission is done, so waiting for isFinishing keeps the
        // toast and Store checks from running before the upload.
        TestServer.await(form::isFinishing);
        assertEquals("Question submitted!", ShadowToast.getTextOfLatestToast());

        Map<String, String> row = TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "patient_id", pid);
        // The form sends the picked type as its id, "2" for Heart here, rather than as its label.
        assertEquals("2", row.get("type_id"));
        assertEquals("Chest pain after running", row.get("question_body"));
        assertNotNull(TestServer.get().store().file("medical_question", row.get("question_image")));

        // Pausing and resuming the home screen is expected to load its list again, which now holds
        // the new question.
        home.pause().resume();
        await(home.get(), "Chest pain after running");
        assertNotNull(find(home.get().getWindow().getDecorView(), "Type: Heart"));
    }

    @Test
    public void j24_questionIsEditedFromItsDetails() {
        String qid = question("1", "Headache every morning", "0");
        QuesDetailsActivity details = details(qid, false);
        await(details, "Headache every morning");
        shadowOf(details).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(details).getNextStartedActivity();

        AskQuestionActivity form = Robolectric.buildActivity(AskQuestionActivity.class, edit).setup().get();
        // The edit form shows the type label only after the stored question has loaded, so waiting
        // for it also means the body field is filled.
        await(form, "General Medicine");
        EditText body = form.findViewById(R.id.etQues);
        assertEquals("Headache every morning", body.getText().toString());
        body.setText("Headache every evening");
        click(form, "Ask");
        TestServer.await(form::isFinishing);
        assertEquals("Question updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Headache every evening",
                TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "question_id", qid).get("question_body"));
    }

    @Test
    public void j24_formsShowServerErrorsAndEditBeforeTheQuestionLoads() throws IOException {
        String qid = question("1", "Knee pain", "0");
        Intent edit = new Intent().putExtra("editMode", true).putExtra("quesId", qid);
        TestServer.unserved();
        Robolectric.buildActivity(AskQuestionActivity.class, edit).setup();
        awaitDialog("Something went wrong");
        Robolectric.buildActivity(AskQuestionActivity.class).setup().get().findViewById(R.id.questionTypeLayout).performClick();
        awaitDialog("Network Error!!");
        Robolectric.buildActivity(AskQuestionActivity.class, new Intent().putExtra("diet", true)).setup().get()
                .findViewById(R.id.questionTypeLayout).performClick();
        // The diet extra makes the form fetch the diet type list, which the check below expects to
        // begin with "Weight Loss".
        AlertDialog error = (AlertDialog) awaitDialog("Network Error!!");
        // The server is brought back before the Retry button is pressed, so that the retried fetch
        // fills the list.
        TestServer.get();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        assertEquals("Weight Loss", ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter().getItem(0));

        // While the silent socket is open, the edit form is built before its stored question can
        // arrive; the assertion after the block expects the typed body, not the seeded "Knee
        // pain", to be saved.
        try (ServerSocket silent = TestServer.silent()) {
            AskQuestionActivity form = Robolectric.buildActivity(AskQuestionActivity.class, edit).setup().get();
            TestServer.get();
            pickType(form, "Skin");
            ((EditText) form.findViewById(R.id.etQues)).setText("Knee pain after a fall");
            click(form, "Ask");
            TestServer.await(form::isFinishing);
        }
        assertEquals("Knee pain after a fall",
                TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "question_id", qid).get("question_body"));
    }

    @Test
    public void j25_answerCommentsThankYouAndDoctorProfile() {
        String qid = question("2", "Is my pulse too fast?", "0");
        Store store = TestServer.get().store();
        // The answer is stored with HTML tags, and the screen is expected to show only its text,
        // "Rest and recheck".
        store.answerQuestion("medical", qid, "<b>Rest</b> and recheck", "2");
        store.addStaffComment("medical", qid, "Any dizziness?");
        QuesDetailsActivity details = details(qid, false);
        await(details, "Rest and recheck");
        assertEquals("Dr. Kamal Hossain (Cardiology)", text(details, R.id.tvDocName));
        assertNotNull(find(details.getWindow().getDecorView(), "Any dizziness?"));

        details.findViewById(R.id.btnShowComment).performClick();
        ((EditText) details.findViewById(R.id.commentET)).setText("  No dizziness  ");
        details.findViewById(R.id.btnComment).performClick();
        // The toast is awaited before the view because the comment appears in the list only after
        // the server has confirmed it.
        TestServer.await(() -> "Comment Successful".equals(ShadowToast.getTextOfLatestToast()));
        View mine = await(details, "No dizziness");
        assertEquals("Comment Successful", ShadowToast.getTextOfLatestToast());
        View row = (View) mine.getParent();
        // The patient's own comment is labelled "Me"; its row also carries the edit button used
        // next.
        assertEquals("Me", ((TextView) row.findViewById(R.id.commentBy)).getText().toString());
        row.findViewById(R.id.commentEditBtn).performClick();
        ((EditText) row.findViewById(R.id.EditCommentBody)).setText("A little dizziness");
        row.findViewById(R.id.updateCommentBtn).performClick();
        TestServer.await(() -> "Comment Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("A little dizziness", ((TextView) row.findViewById(R.id.commentBody)).getText().toString());
        assertNotNull(store.find(Store.MEDICAL_COMMENTS, "comment_body", "A little dizziness"));
        // the row, left in edit mode, is bound to the other comment and back
        RecyclerView comments = details.findViewById(R.id.commentListRV);
        RecyclerView.ViewHolder holder = comments.getChildViewHolder(row);
        // There are exactly two comments, the staff one and the patient's own, at positions 0 and
        // 1, so 1 - own is the other comment's position.
        int own = holder.getAdapterPosition();
        row.findViewById(R.id.commentEditBtn).performClick();
        comments.getAdapter().bindViewHolder(holder, 1 - own);
        // Binding another comment into the row must hide the edit field and the update button that
        // the previous binding left visible.
        assertEquals(View.GONE, row.findViewById(R.id.EditCommentBody).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.updateCommentBtn).getVisibility());
        comments.getAdapter().bindViewHolder(holder, own);
        assertEquals(View.VISIBLE, row.findViewById(R.id.commentEditBtn).getVisibility());

        details.findViewById(R.id.btnThankYou).performClick();
        // The thank-you is confirmed through the stored answer_liked flag turning "1"; the screen
        // then shows "Thanked".
        TestServer.await(() -> "1".equals(store.find(Store.MEDICAL_QUESTIONS, "question_id", qid).get("answer_liked")));
        await(details, "Thanked");

        details.findViewById(R.id.tvDocName).performClick();
        Intent profile = shadowOf(details).getNextStartedActivity();
        // Tapping the doctor's name opens the profile with the answering doctor's id, "2", as set
        // by answerQuestion above.
        assertEquals("2", profile.getStringExtra("doc_id"));
        DoctorProfileActivity doctor = Robolectric.buildActivity(DoctorProfileActivity.class, profile).setup().get();
        await(doctor, "Dr. Kamal Hossain");
        assertEquals("A-10002", text(doctor, R.id.tvBMDC));
    }

    @Test
    public void j25_thankYouForADietQuestionMarksThatQuestion() {
        Store store = TestServer.get().store();
        Map<String, String> q = new LinkedHashMap<>();
        q.put("patient_id", pid);
        q.put("question_body", "Which breakfast?");
        q.put("family", "0");
        q.put("answer_liked", "0");
        String qid = store.insert(Store.DIET_QUESTIONS, q).get("question_id");
        // The diet type id is picked to differ from the question id ("1" gives type "2", any other
        // id gives type "1"), so the test can tell whether the thank-you was sent with the
        // question's id or with its type's id.
        store.update(Store.DIET_QUESTIONS, "question_id", qid, Map.of("diet_type_id", "1".equals(qid) ? "2" : "1"));
        store.answerQuestion("diet", qid, "Oats", "1");

        QuesDetailsActivity details = details(qid, true);
        await(details, "Oats");
        details.findViewById(R.id.btnThankYou).performClick();
        TestServer.await(() -> "1".equals(store.find(Store.DIET_QUESTIONS, "question_id", qid).get("answer_liked")));
    }

    @Test
    public void j25_detailsAndProfileShowServerErrorsAndProfileLeftEarlyShowsNone() throws IOException {
        String qid = question("2", "Short of breath", "0");
        TestServer.unserved();
        details(qid, false);
        awaitDialog("Opps!!");
        Robolectric.buildActivity(DoctorProfileActivity.class, new Intent().putExtra("doc_id", "2")).setup();
        awaitDialog("Opps!!");

        ActivityController<DoctorProfileActivity> left;
        try (ServerSocket silent = TestServer.silent()) {
            left = Robolectric.buildActivity(DoctorProfileActivity.class, new Intent().putExtra("doc_id", "2")).setup();
            // The profile screen is paused, stopped and destroyed while the request still hangs on
            // the silent socket; the socket closes when the try block ends.
            left.pause().stop().destroy();
        }
        Dialog loading = ShadowDialog.getLatestDialog();
        // The check waits 500 ms of wall time by polling until the deadline has passed, giving a
        // late reply the chance to open a dialog.
        long end = System.currentTimeMillis() + 500;
        TestServer.await(() -> System.currentTimeMillis() > end);
        // The same dialog instance must still be the latest one, meaning nothing was shown after
        // the screen was left.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j26_callADoctorDialsTheAppointmentNumber() {
        MeditorDoctorActivity home = Robolectric.buildActivity(MeditorDoctorActivity.class,
                new Intent().putExtra("tab", 1)).setup().get();
        await(home, "Call for a doctor appointment").performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01500000000", dial.getData().toString());
    }

    @Test
    public void j26_doctorPagesShowAgainAfterGoingBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.nav_doctor);
        TestServer.await(() -> find(main.findViewById(R.id.pagerHome), "Ask a doctor") != null);
        shadowOf(main).clickMenuItem(R.id.nav_profile);
        // Idling the main looper lets the profile switch finish before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        TestServer.await(() -> find(main.findViewById(R.id.pagerHome), "Ask a doctor") != null);
    }

    @Test
    public void j27_mentalHealthQuestionIsListedUnderItsTab() {
        question("2", "Heart question", "0");
        ActivityController<MentalHealthActivity> mental = Robolectric.buildActivity(MentalHealthActivity.class).setup();
        await(mental.get(), "Ask a question").performClick();
        Intent ask = shadowOf(mental.get()).getNextStartedActivity();
        assertEquals(AskMentalQuestion.class.getName(), ask.getComponent().getClassName());

        AskMentalQuestion form = Robolectric.buildActivity(AskMentalQuestion.class, ask).setup().get();
        ((EditText) form.findViewById(R.id.etQues)).setText("I cannot sleep");
        click(form, "Ask");
        TestServer.await(form::isFinishing);
        assertEquals("6", TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "question_body", "I cannot sleep").get("type_id"));

        mental.pause().resume();
        await(mental.get(), "I cannot sleep");
        assertNull(find(mental.get().getWindow().getDecorView(), "Heart question"));
    }

    @Test
    public void j27_listShowsServerErrorAndEditBeforeTheQuestionLoads() throws IOException {
        TestServer.unserved();
        Robolectric.buildActivity(MentalHealthActivity.class).setup();
        awaitDialog("Something went wrong");

        String qid = question("6", "Bad dreams", "0");
        try (ServerSocket silent = TestServer.silent()) {
            AskMentalQuestion form = Robolectric.buildActivity(AskMentalQuestion.class,
                    new Intent().putExtra("editMode", true).putExtra("quesId", qid)).setup().get();
            TestServer.get();
            ((EditText) form.findViewById(R.id.etQues)).setText("Bad dreams every night");
            click(form, "Ask");
            TestServer.await(form::isFinishing);
        }
        assertEquals("Bad dreams every night",
                TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "question_id", qid).get("question_body"));
    }

    @Test
    public void j28_familyQuestionShowsInTheFamilyList() {
        question("1", "My own question", "0");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FamilyDietAndMedicalQuestionActivity.class)
                .putExtra("activity", "Medical Question").putExtra("MedicalQuestion", true);
        ActivityController<FamilyDietAndMedicalQuestionActivity> shown = Robolectric.buildActivity(FamilyDietAndMedicalQuestionActivity.class, start).setup();
        FamilyDietAndMedicalQuestionActivity list = shown.get();
        // With no family questions stored, the list shows its empty layout, whose button opens the
        // form in family mode.
        TestServer.await(() -> list.findViewById(R.id.layoutNoQuestion).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.btnAskQues).performClick();
        Intent ask = shadowOf(list).getNextStartedActivity();

        AskQuestionActivity form = Robolectric.buildActivity(AskQuestionActivity.class, ask).setup().get();
        ((EditText) form.findViewById(R.id.etName)).setText("Karim");
        ((EditText) form.findViewById(R.id.etAge)).setText("62");
        // The radio button is clicked rather than checked so that the form's click handling
        // records the choice, which is stored as "Female".
        form.findViewById(R.id.rbFemale).performClick();
        pickType(form, "Diabetes");
        ((EditText) form.findViewById(R.id.etQues)).setText("Sugar is high for my mother");
        click(form, "Ask");
        TestServer.await(form::isFinishing);
        Map<String, String> row = TestServer.get().store().find(Store.MEDICAL_QUESTIONS, "question_body", "Sugar is high for my mother");
        // The form opened from this list stores the question with family "1", which is what puts
        // it in the family list.
        assertEquals("1", row.get("family"));
        assertEquals("Karim", row.get("name"));
        assertEquals("62", row.get("age"));
        assertEquals("Female", row.get("sex"));

        // back on the list the form was opened from
        shown.pause().stop().restart().start().resume();
        await(list, "Sugar is high for my mother");
        assertNull(find(list.getWindow().getDecorView(), "My own question"));
    }

    @Test
    public void j28_listShowsServerErrorButNoneOnceLeft() throws IOException {
        Intent start = new Intent().putExtra("activity", "Medical Question").putExtra("MedicalQuestion", true);
        TestServer.unserved();
        Robolectric.buildActivity(FamilyDietAndMedicalQuestionActivity.class, start).setup();
        awaitDialog("Something went wrong");

        try (ServerSocket silent = TestServer.silent()) {
            Robolectric.buildActivity(FamilyDietAndMedicalQuestionActivity.class, start).setup().get().finish();
        }
        Dialog loading = ShadowDialog.getLatestDialog();
        // The wait ends once the loading dialog is dismissed; assertSame then checks that no other
        // dialog replaced it.
        TestServer.await(() -> !loading.isShowing());
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    /** Waits until the latest dialog is shown with the text, and returns it. */
    private static Dialog awaitDialog(String text) {
        // Polls until the newest dialog is showing and holds the text. find skips views that are
        // not shown, so the text of a dismissed dialog does not count.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** A medical question of this patient stored on the server; returns its id. */
    private String question(String typeId, String body, String family) {
        // Every question column gets a value; the answer and doctor start empty and answer_liked
        // "0", so a seeded question has no answer until a test adds one.
        Map<String, String> q = new LinkedHashMap<>();
        q.put("patient_id", pid);
        q.put("type_id", typeId);
        q.put("question_body", body);
        q.put("question_image", "");
        q.put("family", family);
        q.put("answer_body", "");
        q.put("answer_liked", "0");
        q.put("doctor_id", "");
        // Store.insert returns the stored row, and the question_id it carries is what the screens
        // receive as "quesId".
        return TestServer.get().store().insert(Store.MEDICAL_QUESTIONS, q).get("question_id");
    }

    private QuesDetailsActivity details(String qid, boolean diet) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuesDetailsActivity.class)
                .putExtra("quesId", qid);
        // The extra is added only for diet questions, so a medical question opens without it.
        if (diet) intent.putExtra("diet", true);
        return Robolectric.buildActivity(QuesDetailsActivity.class, intent).setup().get();
    }

    /** Opens the type dialog and picks the named type. */
    private void pickType(AskQuestionActivity form, String type) {
        // The type list is fetched from the server, so the list view is awaited inside the newest
        // dialog.
        form.findViewById(R.id.questionTypeLayout).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(R.id.listview);
        // Every item is compared with the label and the matching position is clicked. If no item
        // matches, nothing is clicked and the two assertions below fail because the dialog is
        // still showing.
        for (int i = 0; i < types.getAdapter().getCount(); i++)
            if (type.equals(types.getAdapter().getItem(i)))
                types.performItemClick(null, i, i);
        // Picking a type must close the dialog and copy the label into tvType.
        assertFalse(dialog.isShowing());
        assertEquals(type, text(form, R.id.tvType));
    }

    private static void click(Activity activity, String label) {
        View v = find(activity.getWindow().getDecorView(), label);
        // The label is the failure message, so a missing view names the text that was looked for.
        assertNotNull(label, v);
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(v.performClick());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until a shown view of the activity carries the text, and returns it. */
    private static View await(Activity activity, String text) {
        // The one-slot array lets the polling lambda hand the found view back to the caller.
        View[] found = new View[1];
        TestServer.await(() -> {
            // Each poll advances the main looper by 20 ms, so posted UI work and delayed callbacks
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            found[0] = find(activity.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Walks the tree depth-first and returns the first view, in child order, whose whole text
     * equals the given text.
     */
    private static View find(View v, String text) {
        // A hidden view hides its whole subtree, so text in gone layouts or closed windows is
        // never matched.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
