/*
 * Checks what every screen shows on first open, what it shows past the last note, which player
 * each muting screen silences, and the ruled lines drawn in the body2 note field. For the muting
 * check the test calls each video view's prepared listener itself with a fresh MediaPlayer and
 * reads back the volumes the screen set on it.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import org.junit.Test;

public class VideoScreensTest extends ScreenTestSupport {

    @Test
    public void eachScreenOpensOnRowsTwoAndThree() {
        addNotes(3);
        for (Class<?> screen : SCREENS) {
            Activity a = open(screen);
            // NoteEditfav keeps its second row apart, also 2 when nothing is saved.
            assertRows(a, 2, screen == NoteEditfav.class ? 2 : 3);
            // mrowid shows the first row's id, 2 when nothing is stored.
            assertEquals("2", text(a, R.id.mrowid));
        }
    }

    @Test
    public void screensAndNextOpenOnRowsPastTheLastNoteWithEmptyTitles() {
        addNotes(2);
        for (Class<?> screen : SCREENS) {
            // With 2 notes, a stored row of 2 makes the second row 3, which does not exist, so its
            // title is empty; NoteEditfav's second row is also 2 and shows a path.
            store(screen, 2);
            Activity a = open(screen);
            assertEquals(screen.getSimpleName(), path(2), text(a, R.id.title));
            assertEquals(screen.getSimpleName(), screen == NoteEditfav.class ? path(2) : "", text(a, R.id.titlee));
        }
        // NoteEditnext given a row that does not exist shows an empty title too.
        Activity next = open(NoteEditnext.class, new android.content.Intent(app(), NoteEditnext.class).putExtra("_id", 3));
        assertEquals("", text(next, R.id.title));
    }

    @Test
    public void mutedScreensSilenceTheirPlayerOnceItIsPrepared() {
        addNotes(3);
        // NoteEditvideo1 and NoteEditvideo1no are expected to mute the first player,
        // NoteEditvideo12 and NoteEditvideo12no the second; the other player stays at full volume.
        assertMuted(NoteEditvideo1.class, true);
        assertMuted(NoteEditvideo1no.class, true);
        assertMuted(NoteEditvideo12.class, false);
        assertMuted(NoteEditvideo12no.class, false);
    }

    private void assertMuted(Class<?> screen, boolean firstMuted) {
        Activity a = open(screen);
        MediaPlayer first = prepare(a, R.id.video_view);
        MediaPlayer second = prepare(a, R.id.video_view2);
        assertEquals(screen.getSimpleName(), firstMuted ? 0f : 1f, shadowOf(first).getLeftVolume(), 0);
        assertEquals(screen.getSimpleName(), firstMuted ? 0f : 1f, shadowOf(first).getRightVolume(), 0);
        assertEquals(screen.getSimpleName(), firstMuted ? 1f : 0f, shadowOf(second).getLeftVolume(), 0);
        assertEquals(screen.getSimpleName(), firstMuted ? 1f : 0f, shadowOf(second).getRightVolume(), 0);
    }

    private static MediaPlayer prepare(Activity a, int videoId) {
        MediaPlayer mp = new MediaPlayer();
        // Both channels start at 1, so a 1 afterwards means the listener left the volume alone and
        // a 0 means it muted.
        mp.setVolume(1f, 1f);
        shadowOf((VideoView) a.findViewById(videoId)).getOnPreparedListener().onPrepared(mp);
        return mp;
    }

    @Test
    public void ruledNoteDrawsARuleUnderEachLineAndFillsItsHeight() {
        addNotes(3);
        for (Class<?> screen : SCREENS) {
            EditText note = open(screen).findViewById(R.id.body2);
            int lines = rules(note, "");
            assertTrue(screen.getSimpleName(), lines > 1);
            // With no text the rules still fill the 300-pixel height, one per line height: a
            // 30-pixel line height, for instance, gives 10 rules.
            assertEquals(screen.getSimpleName(), 300 / note.getLineHeight(), lines);
            // Forty lines of text, taller than the field, are expected to draw exactly 40 rules,
            // one under each line.
            assertEquals(screen.getSimpleName(), 40, rules(note, "line\n".repeat(39) + "line"));
        }
    }

    /** Lays the field out 300 pixels high and counts the blue rules it draws. */
    private static int rules(EditText note, String text) {
        note.setText(text);
        // An exact 480 by 300 measure and layout give the field a fixed size, so the counts do not
        // depend on the device screen.
        note.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        note.layout(0, 0, 480, 300);
        int[] count = {0};
        // The canvas only counts drawLine calls whose paint is opaque blue, 0xFF0000FF in ARGB;
        // lines of any other color are ignored.
        note.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == 0xFF0000FF) {
                    count[0]++;
                }
            }
        });
        return count[0];
    }
}
