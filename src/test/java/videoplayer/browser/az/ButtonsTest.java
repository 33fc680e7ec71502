/*
 * Drives the buttons every screen in SCREENS shares and checks the intent each click starts, read
 * one at a time from Robolectric's queue of started activities. The first test covers copy, share,
 * the store link, the two address handlers and refresh. The second checks that mute, mute2, flip,
 * next, prev and newtab open the expected screen with the expected row id, choosing the ad-free
 * target for screens whose name ends in "no" and for NoteEditvideonolimit.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

public class ButtonsTest extends ScreenTestSupport {

    @Test
    public void copyShareDownloadAndRefresh() throws Exception {
        addNotes(3);
        // The clipboard is read after each copy, and each screen types its own text, so a match
        // proves this screen's copy worked rather than an earlier one.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        for (Class<?> screen : SCREENS) {
            String name = screen.getSimpleName();
            Activity a = open(screen);
            type(a, R.id.body, "copied from " + name);
            click(a, R.id.copy);
            assertEquals("copied from " + name, clipboard.getText().toString());

            click(a, R.id.share);
            // started removes the oldest queued intent, so each check has to follow its own click
            // before the next click queues another.
            Intent chooser = started(a);
            assertEquals(name, Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(name, Intent.ACTION_SEND, share.getAction());
            assertTrue(name, share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Android app Video Player with Notepad"));

            click(a, R.id.download);
            Intent store = started(a);
            assertEquals(name, Intent.ACTION_VIEW, store.getAction());
            assertEquals(name, "play.google.com", store.getData().getHost());

            // No web page is open, so the address buttons' handlers take nothing.
            a.getClass().getMethod("newurl", android.view.View.class).invoke(a, (Object) null);
            // Both handlers are looked up by name with getMethod, so each screen class has to
            // declare them public with one View parameter.
            a.getClass().getMethod("newurlink", android.view.View.class).invoke(a, (Object) null);
            // A null here shows neither handler queued an activity.
            assertEquals(name, null, started(a));

            click(a, R.id.refresh);
            // Refresh starts the same screen class again and finishes the current instance.
            assertEquals(name, screen.getName(), started(a).getComponent().getClassName());
            assertTrue(name, a.isFinishing());
        }
    }

    @Test
    public void muteFlipNextPrevAndNewtabOpenTheirScreens() {
        addNotes(5);
        for (Class<?> screen : SCREENS) {
            boolean noAds = screen.getSimpleName().endsWith("no") || screen == NoteEditvideonolimit.class;
            // Storing 4 under "tank" makes the screen open on row 4; the test expects mute, mute2
            // and flip to pass 4 on, next to pass 5 and prev to pass 3.
            store(screen, 4);
            Activity a = open(screen);
            assertOpens(a, R.id.mute, noAds ? NoteEditvideo1no.class : NoteEditvideo1.class, 4);
            assertOpens(a, R.id.mute2, noAds ? NoteEditvideo12no.class : NoteEditvideo12.class, 4);
            // NoteEditvideoflip's flip leads back to NoteEditvideo; NoteEditvideo1 and
            // NoteEditvideo12 are not checked for flip.
            if (screen == NoteEditvideoflip.class) {
                assertOpens(a, R.id.flip, NoteEditvideo.class, 4);
            } else if (screen != NoteEditvideo1.class && screen != NoteEditvideo12.class) {
                assertOpens(a, R.id.flip, noAds ? NoteEditvideoflipno.class : NoteEditvideoflip.class, 4);
            }
            assertOpens(a, R.id.next, noAds ? NoteEditnextnoad.class : NoteEditnext.class, 5);
            assertOpens(a, R.id.prev, noAds ? NoteEditnextnoad.class : NoteEditnext.class, 3);
            click(a, R.id.newtab);
            assertEquals(NoteList2.class.getName(), started(a).getComponent().getClassName());
        }
    }

    /**
     * Clicks the button and checks that the next queued intent names target and carries id as
     * "_id"; a missing extra reads as 0, which fails here since every id passed is positive.
     */
    private static void assertOpens(Activity a, int button, Class<?> target, int id) {
        click(a, button);
        Intent intent = started(a);
        String name = a.getClass().getSimpleName();
        assertEquals(name, target.getName(), intent.getComponent().getClassName());
        assertEquals(name, id, intent.getIntExtra("_id", 0));
    }
}
