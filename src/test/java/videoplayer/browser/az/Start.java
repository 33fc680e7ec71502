/*
 * Runs as a single test so the build can launch it with system properties. It fails when the named
 * screen is not among the launcher activities resolved from the app's manifest, and the message
 * lists the ones found. It prints one line per note for the list, and for a video screen its row
 * label, both titles and both player URIs.
 */
package videoplayer.browser.az;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Starts the app under Robolectric (see README): adds the notes named in -Dnotes (video paths,
 * comma separated) through NoteList2 and NoteEdit, opens the launcher screen named in -Dscreen
 * (NoteList2 unless named) and reports what it shows.
 */
public class Start extends ScreenTestSupport {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "NoteList2");
        String notes = System.getProperty("notes", "");
        // Splitting an empty string on commas would yield one empty title, so an empty property is
        // turned into no notes.
        addNotesThroughList(notes.isEmpty() ? new String[0] : notes.split(","));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<String> screens = new ArrayList<>();
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(launcher, 0)) {
            // Only the simple name after the last dot is kept, the form in which -Dscreen is
            // compared.
            screens.add(info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1));
        }
        assertTrue(screen + " is not a launcher screen; these are: " + screens, screens.contains(screen));

        // The name is resolved within this package; asSubclass throws when the class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName("videoplayer.browser.az." + screen).asSubclass(Activity.class);
        // The launcher intent itself is pointed at the class, so the screen starts as it would
        // from the launcher.
        Activity a = open(cls, launcher.setClassName(app(), cls.getName()));
        System.out.println("opened: " + screen + " \"" + a.getTitle() + "\"");
        if (a instanceof NoteList2) {
            ListView rows = ((NoteList2) a).getListView();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                System.out.println("  note " + listed(rows, i));
            }
        } else {
            System.out.println("  rows " + text(a, R.id.mrowid) + ": " + text(a, R.id.title) + " | " + text(a, R.id.titlee));
            System.out.println("  video_view plays " + uri(a, R.id.video_view));
            System.out.println("  video_view2 plays " + uri(a, R.id.video_view2));
        }
    }
}
