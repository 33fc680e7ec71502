/*
 * Helpers shared by the screen tests under Robolectric: notes are written straight into the
 * database or added through NoteList2 and NoteEdit, screens are built through their full start-up,
 * and views are read, typed into and clicked by id. Per-screen state sits in a SharedPreferences
 * file named by the screen's simple name, where the key "tank" holds the row the screen opens on.
 * assertRows ties these together by checking which two rows a screen shows and which files its
 * players get.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: notes with made-up video paths, opening a screen, reading and pressing
 * its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {

    /**
     * The fourteen video screens that the every-screen tests loop over; the order only decides
     * which screen fails first.
     */
    static final Class<?>[] SCREENS = {
        NoteEditvideo.class, NoteEditvideoX.class, NoteEditvideo333.class, NoteEditvideoflip.class,
        NoteEditvideoallformat.class, NoteEditvideohoriz.class, NoteEditvideohoriznolimit.class,
        NoteEditvideo1.class, NoteEditvideo12.class, NoteEditvideo1no.class, NoteEditvideo12no.class,
        NoteEditvideonolimit.class, NoteEditvideoflipno.class, NoteEditfav.class,
    };

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Row n of the notes table holds this title once notes are added in order. */
    static String path(long row) {
        // For example path(3) is "/sdcard/Movies/v3.mp4", and the tests expect it as the title of
        // row 3.
        return "/sdcard/Movies/v" + row + ".mp4";
    }

    /**
     * Titles always restart at path(1), so a second call adds the same titles again under new row
     * ids; tests calling it twice rely only on the count.
     */
    static void addNotes(int count) {
        NotesDbAdapter db = new NotesDbAdapter(app()).open();
        for (int i = 1; i <= count; i++) {
            db.createNote(path(i), "body " + i);
        }
    }

    /** Adds each note as a user does: the list's add button, then NoteEdit's confirm. */
    static ActivityController<NoteList2> addNotesThroughList(String... titles) {
        // setup runs create, start and resume, so the adapter is filled before the first click.
        ActivityController<NoteList2> list = Robolectric.buildActivity(NoteList2.class).setup();
        for (String title : titles) {
            click(list.get(), R.id.newnote);
            // Pausing before NoteEdit opens and resuming after confirm makes onResume query again,
            // as when the user returns.
            list.pause();
            // NoteEdit is built from the intent the list queued, so it gets any extras the button
            // put there.
            NoteEdit edit = open(NoteEdit.class, started(list.get()));
            type(edit, R.id.title, title);
            click(edit, R.id.confirm);
            list.resume();
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<?> cls) {
        // The unchecked cast lets callers assign the result to any Activity type; a mismatch shows
        // up as a ClassCastException at the caller.
        return (T) Robolectric.buildActivity((Class<T>) cls).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static SharedPreferences prefs(Class<?> screen) {
        return app().getSharedPreferences(screen.getSimpleName(), Context.MODE_PRIVATE);
    }

    static void store(Class<?> screen, int tank) {
        // commit writes synchronously, so the value is in place when the next screen is built.
        prefs(screen).edit().putInt("tank", tank).commit();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String uri(Activity a, int id) {
        return shadowOf((VideoView) a.findViewById(id)).getVideoURIString();
    }

    static Intent started(Activity a) {
        // Removes and returns the oldest started intent not yet read, or null when none is queued.
        return shadowOf(a).getNextStartedActivity();
    }

    static String listed(ListView list, int position) {
        // Builds the view for that position from the adapter; NoteList2 binds _id to text1 and the
        // title to text2.
        android.view.View row = list.getAdapter().getView(position, null, list);
        return text(row, android.R.id.text1) + " " + text(row, android.R.id.text2);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The titles of rows first and second, and their files handed to the players. */
    static void assertRows(Activity a, long first, long second) {
        String name = a.getClass().getSimpleName();
        // The prefix matches NoteEditvideoflip and NoteEditvideoflipno, which are expected to give
        // the first player the second row's file and the second player the first row's.
        boolean swapped = name.startsWith("NoteEditvideoflip");
        assertEquals(name, path(first), text(a, R.id.title));
        assertEquals(name, path(second), text(a, R.id.titlee));
        assertEquals(name, "file://" + path(swapped ? second : first), uri(a, R.id.video_view));
        assertEquals(name, "file://" + path(swapped ? first : second), uri(a, R.id.video_view2));
    }
}
