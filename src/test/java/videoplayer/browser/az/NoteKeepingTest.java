/*
 * Checks that text typed into each screen's body2 field is still there when the screen is opened
 * again: after savenote on every screen, and after the back key on the listed screens. The last
 * test checks that on screens stepping in memory savenote also keeps the pair of rows reached.
 * Each reopen builds a fresh activity, so whatever it shows must have been stored outside the
 * first instance.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class NoteKeepingTest extends ScreenTestSupport {

    @Test
    public void savenoteKeepsTheNoteForTheReopenedScreen() {
        addNotes(3);
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen);
            type(a, R.id.body2, "note of " + screen.getSimpleName());
            click(a, R.id.savenote);
            assertEquals("note of " + screen.getSimpleName(), text(open(screen), R.id.body2));
        }
    }

    @Test
    public void backKeepsTheNoteOnScreensThatSaveOnBack() {
        addNotes(3);
        // Only these screens are expected to store the note on back; the others are not checked
        // for it.
        Class<?>[] savingOnBack = {NoteEditvideo333.class, NoteEditvideoflip.class,
            NoteEditvideoallformat.class, NoteEditvideohoriz.class, NoteEditvideohoriznolimit.class,
            NoteEditvideo1.class, NoteEditvideo12.class};
        for (Class<?> screen : savingOnBack) {
            Activity a = open(screen);
            type(a, R.id.body2, "kept on back");
            a.onBackPressed();
            assertEquals(screen.getSimpleName(), "kept on back", text(open(screen), R.id.body2));
        }
    }

    @Test
    public void savenotePinsTheRowSteppedToInMemory() {
        addNotes(4);
        Class<?>[] pinning = {NoteEditvideo333.class, NoteEditvideoallformat.class,
            NoteEditvideohoriz.class, NoteEditvideohoriznolimit.class, NoteEditvideonolimit.class};
        for (Class<?> screen : pinning) {
            Activity a = open(screen);
            // saveid moves the pair from rows 2 and 3 to 3 and 4 without storing it; savenote is
            // what makes the new instance open on 3 and 4.
            click(a, R.id.saveid);
            click(a, R.id.savenote);
            assertRows(open(screen), 3, 4);
        }
    }
}
