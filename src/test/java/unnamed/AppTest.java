/*
 * Runs the app under Robolectric against a local SchoolServer on port 8765 and checks the roster,
 * the attendance service, the menu and settings, the card helper's geometry and the photo editor.
 * Each test gets a fresh server and a MainActivity started in field initializers, so the roster
 * request from onCreate is already under way when a test begins, and stopServer shuts the server
 * down afterwards. Tests that need roster rows go through row, which polls with await until rows
 * appear. Editor tests build their own activity through open and drive saving through save.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Dialog;
import android.content.*;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.preference.EditTextPreference;
import android.view.*;

import com.google.android.material.card.MaterialCardView;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.*;
import dahuk.teacherapp.school.service.AttendanceService;

import java.io.*;
import java.time.*;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Declared before activity, so it is already up when onCreate sends the roster request.
     */
    private final SchoolServer server = new SchoolServer(8765);
    /**
     * setup runs the lifecycle through resume, so the roster fetch has already started.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * throws Exception lets the field initializers throw checked exceptions.
     */
    public AppTest() throws Exception {
    }

    @After
    public void stopServer() {
        // Frees port 8765 for the next test's server.
        server.server.stop(0);
    }

    /**
     * Polls every 10ms for at most 500 rounds, about five seconds, idling the main looper each
     * time so runOnUiThread and posted work run; on timeout it returns quietly and the next
     * assertion fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleMainLooper();
        }
    }

    // Once the roster is shown.
    AttendanceItemHolder row(int position) throws InterruptedException {
        // Waits for the first child, then looks up the holder; the lookup returns null if that
        // position is not laid out.
        await(() -> activity.roster.getChildCount() > 0);
        return (AttendanceItemHolder) activity.roster.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void submitSendsTheRowsAttendanceThroughTheServiceAndShowsDone() throws Exception {
        // Spinner position 1 is the late status, as the expected data shows.
        row(1).status.setSelection(1);
        // Lets the spinner's selection callback write the status into the record before the click.
        idleMainLooper();
        row(1).submitButton.performClick();
        idleMainLooper();
        // Robolectric records the started service intent instead of running the service.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(AttendanceService.class.getName(), started.getComponent().getClassName());
        // Student 2 of class 7, section 2, dated today, with an HH:mm:ss local time, since no
        // fixed time is set for late.
        assertTrue(started.getStringExtra("attendance_data").matches("\\{\"attendance_list\":\\[\\{\"student_id\":2,\"class_id\":7,\"section_id\":2,\"date\":\""
                + LocalDate.now() + "\",\"status\":\"late\",\"time\":\"\\d\\d:\\d\\d:\\d\\d\"}]}"));
        // Looked up again, since a submitted row can be rebound under its new view type.
        assertFalse(row(1).submitButton.isEnabled());
        assertEquals("Done", row(1).submitButton.getText().toString());
        // The toast names the student; only its start is checked here.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rafi Hasan-"));
        // Runs the recorded intent through the real service, which posts it to the test server.
        Robolectric.buildService(AttendanceService.class, started).create().startCommand(0, 1);
        await(() -> !server.entries.isEmpty());
        // The server's first entry must be the last item of the sent list, so the closing bracket
        // follows it.
        assertTrue(started.getStringExtra("attendance_data").contains(server.entries.get(0) + "]"));
    }

    @Test
    public void failedStartShowsErrorAndRowStaysSubmittable() throws Exception {
        // Makes startForegroundService throw on the context the holder is built on.
        ContextWrapper failing = new ContextWrapper(activity) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new IllegalStateException("not allowed");
            }
        };
        AttendanceRecord record = new AttendanceRecord(1, 7, 2, "Anika Rahman", "present");
        // A holder on the failing context, driven with row 0's views; onClick is called directly
        // with no view.
        new AttendanceSubmitListener(new AttendanceViewHolder(failing, List.of(record)), record, row(0), 0).onClick(null);
        // The exception's message becomes the toast.
        assertEquals("not allowed", ShadowToast.getTextOfLatestToast());
        // After a failed start the record is not marked submitted and the button stays enabled.
        assertFalse(record.submitted || !row(0).submitButton.isEnabled());
    }

    // Once the roster has named the teacher.
    private Dialog openMenu() throws InterruptedException {
        // Waiting for the roster also means the user ID has been saved.
        row(0);
        activity.findViewById(R.id.menuBtn).performClick();
        // Robolectric keeps the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuShowsCancelableFullWidthDialogWithCardsTheHelperDraws() throws Exception {
        Dialog dialog = openMenu();
        assertTrue(dialog.isShowing() && shadowOf(dialog).isCancelable());
        // -1 is MATCH_PARENT, so the dialog window spans the full width.
        assertEquals(-1, dialog.getWindow().getAttributes().width);
        View settings = dialog.findViewById(R.id.settingsBtn);
        assertNotNull(dialog.findViewById(R.id.logoutBtn));
        // Each menu card's background is a CardInsetDrawable around a CardShapeDrawable.
        assertTrue(((CardInsetDrawable) settings.getBackground()).getDrawable() instanceof CardShapeDrawable);
        // The foreground is an inset layer stack with the ripple first and the checked-icon layer
        // at index 2.
        LayerDrawable stack = (LayerDrawable) ((CardInsetDrawable) settings.getForeground()).getDrawable();
        assertTrue(stack.getDrawable(0) instanceof RippleDrawable);
        assertEquals(R.id.mtrl_card_checked_layer_id, stack.getId(2));
    }

    @Test
    public void settingsCardOpensTheTeachersTimesAndLogoutCardSignsOut() throws Exception {
        Dialog dialog = openMenu();
        dialog.findViewById(R.id.settingsBtn).performClick();
        // Clicking a card dismisses the menu first.
        assertFalse(dialog.isShowing());
        // Starts the SettingsActivity intent the card launched.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditTextPreference) settings.findPreference("late")).setText("08:15");
        // The teacher's ID from the roster names the preferences file, so the time typed for late
        // is found there and wins over noon.
        assertEquals("08:15", AttendanceTimes.resolve(activity.getSharedPreferences("T-101", 0), "late", LocalTime.NOON));
        // Logout clears the ID and finishes the main screen.
        openMenu().findViewById(R.id.logoutBtn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(UserIds.current(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleExpandsCollapsedPanel() {
        // Collapsing without animation leaves the panel's top above zero at once.
        activity.panelController.setExpanded(false, false);
        idleMainLooper();
        assertTrue(activity.panelController.getTop() < 0);
        activity.findViewById(R.id.title).performClick();
        // Idles a second so the expand animation completes.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.panelController.getTop());
    }

    // A card of max elevation 4 with compat padding, corner overlap allowed.
    private final MaterialCardView card = new MaterialCardView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.cardMaxElevation, "4px")
            .addAttribute(R.attr.cardUseCompatPadding, "true").addAttribute(R.attr.cardPreventCornerOverlap, "false").build());
    private final MaterialCardHelper helper = new MaterialCardHelper(card, null);

    @Test
    public void cardInsetsAndPaddingFollowCornersAndCompatPadding() {
        // A round corner of 10 insets by about 2.93, a cut corner of 10 by 5, and a null corner by
        // nothing.
        assertEquals(2.93f, MaterialCardHelper.cornerInset(new RoundCorner(10), 10), 0.01f);
        assertEquals(5f, MaterialCardHelper.cornerInset(new CutCorner(10), 10), 0f);
        assertEquals(0f, MaterialCardHelper.cornerInset(null, 10), 0f);
        Rect inset = new Rect();
        // With overlap allowed, the foreground inset is the shadow padding: 4 across and 1.5 x 4 =
        // 6 down.
        helper.createForegroundInset(null).getPadding(inset);
        assertEquals(new Rect(4, 6, 4, 6), inset);
        helper.contentPaddingRect.set(1, 2, 3, 4);
        // Card padding is content padding plus shadow padding: (1,2,3,4) + (4,6,4,6) = (5,8,7,10).
        helper.updateContentPadding();
        assertEquals(new Rect(5, 8, 7, 10), new Rect(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void checkedIconPinnedToEndMirroredRightToLeftAndFadedForTheDistanceLeft() {
        // Without compat padding, the checked layer's insets come only from the gravity and the
        // two inset fields.
        card.setUseCompatPadding(false);
        helper.rippleColor = ColorStateList.valueOf(Color.GRAY);
        LayerDrawable layers = helper.getCheckedLayer();
        helper.gravity = Gravity.END;
        helper.insetBase = 16;
        helper.insetExtra = 24;
        // With END gravity on a 200-wide card the icon sits 16 from the right, and the left inset
        // takes the rest: 200 - 16 - 24 = 160.
        helper.updateLayerInsets(200, 100);
        assertEquals("160 16", layers.getLayerInsetLeft(2) + " " + layers.getLayerInsetRight(2));
        // Right to left, END means left, so the two insets swap.
        card.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        helper.updateLayerInsets(200, 100);
        assertEquals("16 160", layers.getLayerInsetLeft(2) + " " + layers.getLayerInsetRight(2));
        helper.checkedIcon = new ColorDrawable(Color.BLACK);
        helper.checkedProgress = 0.25f;
        // Starting from progress 0.25, the animation's 225 ms scales with the 0.75 still to go.
        helper.setCheckedWithAnimation(true, true);
        assertEquals(225, helper.checkAnimator.getDuration());
        helper.checkedIcon.setAlpha(0);
        // Without animation the icon jumps straight to full alpha, 255.
        helper.setCheckedWithAnimation(true, false);
        assertEquals(255, helper.checkedIcon.getAlpha());
    }

    /**
     * The editor saves its images into homework-edits under this cache dir.
     */
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();
    private final File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");

    // On a white 400x300 photo file.
    private HomeworkPhotoEditorActivity open() throws IOException {
        // Written as a PNG file and handed to the editor as a file Uri.
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        white.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        HomeworkPhotoEditorActivity activity = Robolectric.buildActivity(HomeworkPhotoEditorActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        // Lets the task posted by the initial pen check run.
        idleMainLooper();
        return activity;
    }

    private static void save(HomeworkPhotoEditorActivity activity) throws InterruptedException {
        activity.binding.saveBtn.performClick();
        // Waits until the editor finishes on success or shows a toast on failure.
        await(() -> activity.isFinishing() || ShadowToast.shownToastCount() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveReturnsProviderUriOfJpegWithTheStroke() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        View editor = activity.binding.photoEditor;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE}) {
            // ACTION_DOWN is 0 and ACTION_MOVE is 2, so the stroke runs from 40px left of centre
            // to 120px right of it, over the photo's centre pixel.
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, editor.getWidth() / 2f - 40 + 80 * action, editor.getHeight() / 2f, 0));
        }
        save(activity);
        // -1 is RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        // The Uri carries the app's provider authority, and its last segment names the file in
        // homework-edits.
        assertEquals("dahuk.teacherapp.goldenfutureacademy.provider", uri.getAuthority());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(cache, "homework-edits/" + uri.getLastPathSegment())));
        // Saved at the photo's own 400x300 size, not the view's.
        assertEquals("400x300", saved.getWidth() + "x" + saved.getHeight());
        int stroke = saved.getPixel(200, 150);
        // The stroke took the red pen checked at start.
        assertTrue(Color.red(stroke) > 150 && Color.green(stroke) < 100);
    }

    @Test
    public void failedSaveShowsMessageLeavesNoFileAndStaysOpen() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        // A plain file named homework-edits takes the directory's place, so the save fails.
        new File(cache, "homework-edits").createNewFile();
        save(activity);
        assertEquals("Cannot save edited photo.", ShadowToast.getTextOfLatestToast());
        // No image is left behind; only the blocking file remains.
        assertArrayEquals(new String[] {"homework-edits"}, cache.list());
        // The editor stays open after the error.
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void checkedToolScrollsIntoView() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        activity.binding.toolGroup.check(R.id.penBlue);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((View) activity.binding.toolGroup.getParent()).getScrollX() > 0);
    }

    @Test
    public void missingPhotoClosesEditorWithMessage() {
        // With no intent data the photo cannot be read.
        HomeworkPhotoEditorActivity activity = Robolectric.setupActivity(HomeworkPhotoEditorActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.hw_photo_unreadable), ShadowToast.getTextOfLatestToast());
    }
}
