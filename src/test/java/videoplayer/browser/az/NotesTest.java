/*
 * Follows notes from entry to display: adding them through the list, the list refilling on resume,
 * NoteEdit storing a row from its "Lamanweb" extra, and the two single-note screens showing and
 * playing a row. The database lasts across activities within one test, so row ids follow the order
 * in which notes are added, the first being 1.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

public class NotesTest extends ScreenTestSupport {

    @Test
    public void notesAddedThroughTheListFeedTheTwoVideoScreens() {
        ActivityController<NoteList2> list = addNotesThroughList(path(1), path(2), path(3));
        ListView rows = list.get().getListView();
        assertEquals(3, rows.getAdapter().getCount());
        // Position 2 is the third row, and listed joins its _id and title with a space, so row 3
        // reads "3 " followed by its path.
        assertEquals("3 " + path(3), listed(rows, 2));
        // A fresh NoteEditvideo with no stored row opens on rows 2 and 3.
        assertRows(open(NoteEditvideo.class), 2, 3);
    }

    @Test
    public void listComesBackWithNotesAddedMeanwhile() {
        addNotes(1);
        ActivityController<NoteList2> list = org.robolectric.Robolectric.buildActivity(NoteList2.class).setup();
        assertEquals(1, list.get().getListView().getAdapter().getCount());
        // Pausing and resuming stands for leaving and coming back; onResume queries again, so the
        // note added while paused is counted.
        list.pause();
        addNotes(1);
        list.resume();
        assertEquals(2, list.get().getListView().getAdapter().getCount());
    }

    @Test
    public void noteEditStartsFromTheGivenAddressAndStoresARow() {
        Intent intent = new Intent(app(), NoteEdit.class).putExtra("Lamanweb", "/sdcard/Movies/web.mp4");
        NoteEdit edit = open(NoteEdit.class, intent);
        assertEquals("/sdcard/Movies/web.mp4", text(edit, R.id.title));
        type(edit, R.id.body, "from the web");
        click(edit, R.id.confirm);
        assertTrue(edit.isFinishing());
        // The table starts empty in each test, so the confirmed note is row 1.
        Cursor note = new NotesDbAdapter(app()).open().fetchNote(1);
        assertEquals("/sdcard/Movies/web.mp4", note.getString(note.getColumnIndexOrThrow("title")));
        assertEquals("from the web", note.getString(note.getColumnIndexOrThrow("body")));
    }

    @Test
    public void nextScreensShowAndPlayTheRowOfTheirId() {
        addNotes(3);
        Activity next = open(NoteEditnext.class, new Intent(app(), NoteEditnext.class).putExtra("_id", 2));
        assertPlays(next, 2);
        // Only NoteEditnext's layout holds the banner view; the noad layout has none.
        assertNotNull(next.findViewById(R.id.adView));
        Activity noad = open(NoteEditnextnoad.class, new Intent(app(), NoteEditnextnoad.class).putExtra("_id", 3));
        assertPlays(noad, 3);
        assertNull(noad.findViewById(R.id.adView));
    }

    /**
     * Checks both fields, the file URI handed to the video view, and that playback was started.
     */
    private static void assertPlays(Activity a, int row) {
        assertEquals(path(row), text(a, R.id.title));
        assertEquals("body " + row, text(a, R.id.body));
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.video_view));
        assertEquals("file://" + path(row), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
