/*
 * Shows the same two-video screen from layout note_editfbvideomute1, and sets the first player's
 * volume to zero each time it is prepared. loadSaved reads "tank" from this activity's own
 * preferences (default 2), uses that row and the next, and populateFields turns the two note
 * titles into file URIs. The increase handler stops the row number at 6 and the decrease handler
 * keeps it at 2 or above; each writes the value back and relaunches. The body2 note is written to
 * preferences on load, on the save handler and on back.
 */
package videoplayer.browser.az;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoteEditvideo1 extends Activity {

    String videoname2;
    private EditText mTitleText;
    private EditText mTitleText2;

    private EditText mBodyText;
    private EditText mBodyText2;

    private EditText findBox;
    private Button closeButton;
    private Button nextButton;
    private TextView mDateText;
    /**
     * Row ids of the two videos; loadSaved sets mRowId2 to one above mRowId.
     */
    private int mRowId;
    private int mRowId2;
    /**
     * Row number read from "tank", changed by the increase and decrease handlers before it is
     * stored again.
     */
    int mvalue;
    int value;

    private NotesDbAdapter mDbHelper;
    private NotesDbAdapter mDbHelper2;

    private Cursor note;
    private Cursor notee;

    public static int numTitle = 1;
    public static String curDate="";
    public static String curText="";
    String notebody;

    LinearLayout view;

    WebView web;

    private LinearLayout container;

    private AdView adView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private VideoView myVideoView;
    private VideoView myVideoVieww;

	/**
	 * 0 makes a prepared video start playing; any other value makes it seek there and pause.
	 */
	private int position = 0;
	private ProgressDialog progressDialog;
	private MediaController mediaControls;
    private MediaController mediaControls2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // One adapter per video row, both closed in onDestroy.
        mDbHelper = new NotesDbAdapter(this);
        mDbHelper.open();

        mDbHelper2 = new NotesDbAdapter(this);
        mDbHelper2.open();


        setContentView(R.layout.note_editfbvideomute1);

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // The ad request goes to the banner declared in the layout.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mTitleText2 = findViewById(R.id.titlee);
        mBodyText2 = findViewById(R.id.body2);

        mTitleText = findViewById(R.id.title);
        mBodyText = findViewById(R.id.body);
        mDateText = findViewById(R.id.notelist_date);


        long msTime = System.currentTimeMillis();
        Date curDateTime= new Date(msTime);

        // Day and month only, e.g. 12 October shows as "12/10".
        SimpleDateFormat    formatter    =    new SimpleDateFormat("d'/'M");
        curDate    =    formatter.format(curDateTime);
        mDateText.setText("" + curDate);


        // Runs after the views are found, since it writes into the title fields, body2 and the row
        // label.
        loadSaved();


    }
    
    
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        saveState();
    	outState.putSerializable("_id", mRowId);
    }

    @Override
    protected void onPause() {
        super.onPause();

        saveState();
    }
    
    @Override
    protected void onResume() {

        super.onResume();
        // This also runs right after onCreate, so the fetch and URI setup happen twice on first
        // launch.
        populateFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
        mDbHelper2.close();
    }

    
    private void saveState() {
        String title2 = mTitleText2.getText().toString();
        String body2 = mBodyText2.getText().toString();

        String title = mTitleText.getText().toString();
        String body = mBodyText.getText().toString();

		}
    
    
    private void populateFields() {
        
        note = mDbHelper.fetchNote(mRowId);
        startManagingCursor(note);

        mTitleText.setText(note.getCount() == 0 ? "" : note.getString(note.getColumnIndexOrThrow("title")));
        String videoname = mTitleText.getText().toString();

        notee = mDbHelper2.fetchNote(mRowId2);
        startManagingCursor(notee);

        mTitleText2.setText(notee.getCount() == 0 ? "" : notee.getString(notee.getColumnIndexOrThrow("title")));
        // The local shadows the field; the second video reads this local.
        String videoname2 = mTitleText2.getText().toString();


/**************** for video*****************/

        if (mediaControls == null) {
            mediaControls = new MediaController(this);
        }

        myVideoView = findViewById(R.id.video_view);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("wait  ");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);

        // URI errors are only logged, so setup of the second video goes on.
        try {

            myVideoView.setMediaController(mediaControls);
            myVideoView.setVideoURI(Uri.parse("file://" + videoname));

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        myVideoView.requestFocus();
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Volume is zeroed after start on every prepare, so each reload of the first video is
            // silent; the second listener sets no volume and plays with sound.
            public void onPrepared(final MediaPlayer mp) {
                progressDialog.dismiss();
                myVideoView.seekTo(position);
                if (position == 0) {
                    myVideoView.start();

                } else {
                    myVideoView.pause();
                }

                // the first video plays muted
                mp.setVolume(0f, 0f);
            }


        });

        if (mediaControls2 == null) {
            mediaControls2 = new MediaController(this);
        }

        myVideoVieww = findViewById(R.id.video_view2);
        // Replaces the dialog field, so both listeners dismiss this second dialog when they fire.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("wait  ");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);

        try {

            myVideoVieww.setMediaController(mediaControls2);
            myVideoVieww.setVideoURI(Uri.parse("file://" + videoname2));

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        myVideoVieww.requestFocus();
        myVideoVieww.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
                myVideoVieww.seekTo(position);
                if (position == 0) {
                    myVideoVieww.start();

                } else {
                    myVideoVieww.pause();

                }
            }
        });
    }

    public void newtab(View v) {
        Intent intent = new Intent(getApplicationContext(), NoteList2.class);
        startActivity(intent);
    }

    public void newurl(View v) {
        // Does nothing unless a WebView has been assigned to web.
        if (web == null) return;
        String newurltitle = web.getUrl();
        String newbody = web.getTitle();
        mTitleText.setText(newurltitle);
        mBodyText.setText(newbody);

    }

    public void newurlink(View v) {
        if (web == null) return;



            // Opens NoteEdit with the page URL under "Lamanweb".
            Intent intent = new Intent(getApplicationContext(), NoteEdit.class);
            String lamanweb = web.getUrl();
            Bundle b = new Bundle();
            b.putString("Lamanweb", lamanweb);

            intent.putExtras(b);
            startActivity(intent);



    }

    public void refresh(View v) {
        // Relaunch rereads "tank" and the note, so the row pair and text reload.
        finish();
        startActivity(getIntent());
    }

    public void download(View v) {

        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.browserapp")));
    }

    public void share(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Android app Video Player with Notepad  https://play.google.com/store/apps/details?id=videoplayer.browser.az ";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Android app Video Player with Notepad   https://play.google.com/store/apps/details?id=videoplayer.browser.az ");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }



public void next(View v) {

    Intent i = new Intent(this, NoteEditnext.class);
    // E.g. mRowId 3 opens NoteEditnext with _id 4; prev sends 2.
    i.putExtra("_id", mRowId+1);
    startActivityForResult(i, ACTIVITY_SETTINGS);}

    //*************PREV***************

    public void prev(View v) {



        Intent i = new Intent(this, NoteEditnext.class);
        i.putExtra("_id", mRowId - 1);
        startActivityForResult(i, ACTIVITY_SETTINGS);


    }

    public void copy(View v) {

        // Copies the first body field, not the note kept in body2.
        EditText resultcopy = findViewById(R.id.body);
        String resultvalue = resultcopy.getText().toString();

        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Set the clipboard's text.
        clip.setText(resultvalue);
    }

    public void savenote(View v) {
        // Here only the note text is saved; unlike NoteEditvideo, "tank" is left unchanged.
        saveData();
    }


public void saveid(View v) {

    // This does not finish first, because saveidvideo does the relaunch
    // itself.
    saveidvideo();
}

    void saveidvideo() {

        SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();

        mvalue++;

        // Upper bound of 6: a step to 7 is undone and the label shows the message; nothing is
        // stored and no relaunch happens.
        if (mvalue==7){mvalue--;
            TextView rowid = findViewById(R.id.mrowid);
            rowid.setText(mRowId+" limited to 6 double screen");
            return;



        }

        spe.putInt("tank",mvalue);

        spe.commit();

        finish();
        startActivity(getIntent());
    }
    //Decrease
    public void saveidd(View v) {
        saveidvideoo();
    }
    void saveidvideoo() {

        SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();

        // Lower bound of 2: a step to 1 is undone, so from 2 the stored value stays 2, and the
        // activity still relaunches.
        mvalue--;

        if (mvalue==1){mvalue++;
        }
        spe.putInt("tank",mvalue);

        spe.commit();

        finish();
        startActivity(getIntent());
    }

    void saveData() {
        // This activity's private preferences, separate from those of NoteEditvideo.
        SharedPreferences.Editor spe = getPreferences(MODE_PRIVATE).edit();
        EditText resultcopy = findViewById(R.id.body2);
        String notebody = resultcopy.getText().toString();
        spe.putString("notetext", notebody);
        spe.commit();
    }



    void loadSaved() {
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // Default 2 means rows 2 and 3 when nothing is stored; "tank" 5 gives rows 5 and 6.
        mvalue = sp.getInt("tank", 2);
        mRowId = mvalue;
        mRowId2 = mvalue + 1;

        // Needs mRowId and mRowId2 set first, since it fetches by them.
        populateFields();
        String savednote = sp.getString("notetext", "");
        EditText resultcopy2 = findViewById(R.id.body2);
        resultcopy2.setText(savednote);

        TextView rowid = findViewById(R.id.mrowid);
        rowid.setText("" + mRowId);

        // Writes the just-restored text back under "notetext", so the stored value matches the
        // field.
        saveData();

	}

    public void mute(View v) {

        // Relaunches this same class, passing the current row as "_id".
        Intent i = new Intent(this, NoteEditvideo1.class);
        i.putExtra("_id", mRowId);
        startActivityForResult(i, ACTIVITY_SETTINGS);

    }


    /**
     * Request code for each startActivityForResult call here.
     */
    private static final int ACTIVITY_SETTINGS = 0;

    public void mute2(View v) {



        Intent i = new Intent(this, NoteEditvideo12.class);
        i.putExtra("_id", mRowId);
        startActivityForResult(i, ACTIVITY_SETTINGS);




    }

    @Override
    public void onBackPressed() {
        // The note is stored before the default back handling closes the activity.
        saveData();
        super.onBackPressed();
    }




	/**
	 * EditText ruled with blue lines, one per line height, down the whole view.
	 */
	public static class LineEditText extends EditText {
	    // we need this constructor for LayoutInflater
        public LineEditText(Context context, AttributeSet attrs) {
            super(context, attrs);

            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setColor(Color.BLUE);
        }

        private Rect mRect = new Rect();
        private Paint mPaint = new Paint();



        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            int line_height = getLineHeight();

            // Rule count is the larger of the lines that fit and the lines of text; e.g. 300 px at
            // 30 px per line gives 10 unless the text has more.
            int count = height / line_height;
            if (getLineCount() > count)
                count = getLineCount();//for long text with scrolling

            Rect r = mRect;
            Paint paint = mPaint;
            // r gets the first line's bounds; its left and right bound every rule, and the
            // returned value is the first baseline.
            int baseline = getLineBounds(0, r);//first line

            for (int i = 0; i < count; i++) {
                // Rules sit 1 pixel under each baseline, spaced by the line height.
                canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
                baseline += getLineHeight();//next line

                super.onDraw(canvas);
            }
        }
	}

}
