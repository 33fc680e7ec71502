/*
 * Checks the step buttons: saveid moves the shown pair of rows forward by one and saveidd moves it
 * back, within each screen's limit. STORED screens write the new row to "tank" and relaunch
 * themselves, so each check reopens the screen; IN_MEMORY screens reload their players in place
 * and write nothing. NoteEditfav gets separate tests, since it shows the two rows whose ids are
 * typed into its fav fields.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

public class StepTest extends ScreenTestSupport {

    /** The screens that store each step and relaunch, with their limit (0: none). */
    private static final Object[][] STORED = {
        {NoteEditvideo.class, 10}, {NoteEditvideoX.class, 10}, {NoteEditvideoflip.class, 6},
        {NoteEditvideo1.class, 6}, {NoteEditvideo12.class, 6}, {NoteEditvideo1no.class, 0},
        {NoteEditvideo12no.class, 0}, {NoteEditvideoflipno.class, 0}, {NoteEditfav.class, 10},
    };

    /** The screens that step in memory, with their limit (0: none). */
    private static final Object[][] IN_MEMORY = {
        {NoteEditvideo333.class, 10}, {NoteEditvideoallformat.class, 10},
        {NoteEditvideohoriz.class, 10}, {NoteEditvideohoriznolimit.class, 0},
        {NoteEditvideonolimit.class, 0},
    };

    @Test
    public void storedStepsMoveThePairAndRelaunch() {
        addNotes(4);
        for (Object[] row : STORED) {
            Class<?> screen = (Class<?>) row[0];
            Activity a = open(screen);
            click(a, R.id.saveid);
            // From the default row 2, one forward step stores 3.
            assertEquals(screen.getSimpleName(), 3, prefs(screen).getInt("tank", 0));
            assertEquals(screen.getName(), started(a).getComponent().getClassName());
            assertTrue(a.isFinishing());
            // A second queued intent would mean the screen started itself twice for one click.
            assertNull(screen.getSimpleName() + " relaunched twice", started(a));
            assertEquals(path(3), text(open(screen), R.id.title));
        }
    }

    @Test
    public void storedStepsStopAtTheLimitAndAtRowTwo() {
        addNotes(12);
        for (Object[] row : STORED) {
            Class<?> screen = (Class<?>) row[0];
            int limit = (Integer) row[1];
            // Starting at the limit, or at 10 when there is none, puts the forward step at the
            // edge: limited screens keep their row and show the limit text, unlimited ones move to
            // 11.
            store(screen, limit == 0 ? 10 : limit);
            Activity a = open(screen);
            click(a, R.id.saveid);
            assertEquals(screen.getSimpleName(), limit == 0 ? 11 : limit, prefs(screen).getInt("tank", 0));
            if (limit != 0) {
                assertEquals(limitText(limit), text(a, R.id.mrowid));
            }
            // NoteEditfav's backward step is covered by its own test below.
            if (screen != NoteEditfav.class) {
                // From 3 one back step gives 2, and a second step from 2 must not go lower.
                store(screen, 3);
                click(open(screen), R.id.saveidd);
                assertEquals(screen.getSimpleName(), 2, prefs(screen).getInt("tank", 0));
                click(open(screen), R.id.saveidd);
                assertEquals(screen.getSimpleName(), 2, prefs(screen).getInt("tank", 0));
            }
        }
    }

    /**
     * A limit of 10 gives "10 limited to first 10 videos"; the other limit used, 6, gives "6
     * limited to 6 double screen".
     */
    private static String limitText(int limit) {
        return limit + (limit == 10 ? " limited to first 10 videos" : " limited to 6 double screen");
    }

    @Test
    public void inMemoryStepsReloadThePlayersWithoutStoringTheRow() {
        addNotes(4);
        for (Object[] row : IN_MEMORY) {
            Class<?> screen = (Class<?>) row[0];
            Activity a = open(screen);
            click(a, R.id.saveid);
            assertRows(a, 3, 4);
            // A default of -1 coming back proves no "tank" value was written.
            assertEquals(-1, prefs(screen).getInt("tank", -1));
            // Two back steps from rows 3 and 4 end on rows 2 and 3.
            click(a, R.id.saveidd);
            click(a, R.id.saveidd);
            assertRows(a, 2, 3);
        }
    }

    @Test
    public void inMemoryStepsStopAtTheLimit() {
        addNotes(12);
        for (Object[] row : IN_MEMORY) {
            Class<?> screen = (Class<?>) row[0];
            int limit = (Integer) row[1];
            // From 10, limited screens stay on rows 10 and 11; unlimited ones move to 11 and 12,
            // which exist because 12 notes were added.
            store(screen, 10);
            Activity a = open(screen);
            click(a, R.id.saveid);
            assertRows(a, limit == 0 ? 11 : 10, limit == 0 ? 12 : 11);
            if (limit != 0) {
                assertEquals(limitText(limit), text(a, R.id.mrowid));
            }
        }
    }

    @Test
    public void favShowsTypedRowsAndItsBackStepMovesTheFirst() {
        addNotes(5);
        NoteEditfav a = open(NoteEditfav.class);
        // The fav fields name the two rows directly, and savenote loads them.
        type(a, R.id.fav, "4");
        type(a, R.id.fav2, "5");
        click(a, R.id.savenote);
        assertRows(a, 4, 5);
        assertEquals("4", text(a, R.id.mrowid));
        assertEquals("5", text(a, R.id.mrowid2));

        // Back moves only the first row, from 4 to 3, and stores it: a fresh instance shows rows 3
        // and 5.
        click(a, R.id.saveidd);
        assertRows(open(NoteEditfav.class), 3, 5);

        // With "tank" at 2, back keeps row 2, so 2 is the floor here as well.
        store(NoteEditfav.class, 2);
        click(open(NoteEditfav.class), R.id.saveidd);
        assertRows(open(NoteEditfav.class), 2, 5);
    }

    @Test
    public void favKeepsItsRowsForIdsThatAreNotNumbers() {
        addNotes(3);
        NoteEditfav a = open(NoteEditfav.class);
        // A word and an empty string are not numbers; the screen is expected to fall back to row 2
        // for both fields and still store the note text under "notetext".
        type(a, R.id.fav, "three");
        type(a, R.id.fav2, "");
        type(a, R.id.body2, "kept");
        click(a, R.id.savenote);
        assertEquals("2", text(a, R.id.fav));
        assertEquals("2", text(a, R.id.fav2));
        assertEquals(2, prefs(NoteEditfav.class).getInt("tank", -1));
        assertEquals("kept", prefs(NoteEditfav.class).getString("notetext", null));
    }
}
