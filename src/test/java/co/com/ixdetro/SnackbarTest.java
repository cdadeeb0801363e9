/*
 * Starts Screen1 under Robolectric and drives Snackbar through the screen's buttons and setters,
 * then inspects the views it produced. A plain bar is read back as the latest Toast. A bar with a
 * button is read from the overlay laid last over the content frame. Hiding is checked only after
 * idling the main looper, since the bar disappears after an animation.
 */
package co.com.ixdetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnackbarTest {
    private Screen1 screen;

    @Before
    public void startScreen() {
        // setup() carries the activity through create, start and resume, so onCreate has built the
        // column before each test.
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    private LinearLayout barOverContent() {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The last child of the content frame is the overlay added most recently, so after two
        // SnackbarButton calls this yields the newer bar.
        RelativeLayout overlay = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        // Masking keeps only the vertical bits, so a gravity such as BOTTOM | CENTER_HORIZONTAL
        // still passes.
        assertEquals(Gravity.BOTTOM, overlay.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        return (LinearLayout) overlay.getChildAt(0);
    }

    private void idlePastAnimation() {
        // Advances the paused main-looper clock by 500 ms and runs tasks due in that time; the
        // tests expect a hide animation to finish within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void snackbarShowsToastWithTheProperties() {
        screen.snackbar.ColorBackgraund("#102030");
        screen.snackbar.ColorFont("#A0B0C0");
        screen.snackbar.FontSize(20);
        screen.snackbar.MarginBottom(40);
        screen.show.performClick();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, toast.getGravity());
        // MarginBottom is expected as the toast's raw y offset: 40 in gives 40 out.
        assertEquals(40, toast.getYOffset());
        LinearLayout bar = (LinearLayout) toast.getView();
        assertEquals(Color.parseColor("#102030"), ((ColorDrawable) bar.getBackground()).getColor());
        TextView text = (TextView) bar.getChildAt(0);
        assertEquals("Saved", text.getText().toString());
        assertEquals(Color.parseColor("#A0B0C0"), text.getCurrentTextColor());
        // The font size is expected in sp, so 20 is converted with the display density before
        // comparing, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                screen.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }

    @Test
    public void snackbarButtonLaysBarOverContent() {
        screen.snackbar.ColorFontButton("#FF8800");
        screen.showWithButton.performClick();

        LinearLayout bar = barOverContent();
        assertEquals("Deleted", ((TextView) bar.getChildAt(0)).getText().toString());
        TextView button = (TextView) bar.getChildAt(1);
        assertEquals("UNDO", button.getText().toString());
        assertEquals(Color.parseColor("#FF8800"), button.getCurrentTextColor());
        // Only the BOLD bit is compared, so a bold-italic typeface also passes.
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle() & Typeface.BOLD);
    }

    @Test
    public void clickOnBarButtonFiresEventAndHidesThatBar() {
        screen.showWithButton.performClick();
        LinearLayout bar = barOverContent();
        // A second bar is opened first, so the test can check that only the clicked bar hides.
        screen.showWithButton.performClick();
        LinearLayout newer = barOverContent();
        bar.getChildAt(1).performClick();

        // The event name is checked before idling, because the click is expected to dispatch it at
        // once.
        assertEquals("ClickButtonSnackbar", screen.label.getText().toString());
        idlePastAnimation();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, newer.getVisibility());
    }

    @Test
    public void noVisibleSnackbarButtonHidesLatestButtonBar() {
        // Hiding when no bar exists must not fail.
        screen.hide.performClick();
        screen.showWithButton.performClick();
        LinearLayout bar = barOverContent();
        // A plain snackbar in between must not change which bar the hide targets.
        screen.show.performClick();
        screen.hide.performClick();

        idlePastAnimation();
        assertEquals(View.GONE, bar.getVisibility());
        // Hiding through the method is expected to fire no event, so the label stays empty.
        assertEquals("", screen.label.getText().toString());
    }

    @Test
    public void unreadableColourIsKeptAndFailsWhenABarIsShown() {
        screen.snackbar.ColorBackgraund("not a colour");
        screen.snackbar.ColorFont("#12");

        // The setters keep the text as given and reject nothing; the failure is expected only when
        // a bar is built from it.
        assertEquals("not a colour", screen.snackbar.ColorBackgraund());
        assertEquals("#12", screen.snackbar.ColorFont());
        assertThrows(IllegalArgumentException.class, () -> screen.show.performClick());
        assertThrows(IllegalArgumentException.class, () -> screen.showWithButton.performClick());
    }
}
