package videoplayer.browser.az;

/**
 * NoteEditnext without the banner, for the screens without ads.
 */
public class NoteEditnextnoad extends NoteEditnext {

    @Override
    void showLayout() {
        setContentView(R.layout.note_editnextnoad);
    }
}
