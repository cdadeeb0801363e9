/*
 * Shows snackbar-style messages from an App Inventor extension in two ways. Snackbar builds a
 * colored bar with one TextView and shows it through a short Toast at the bottom, lifted by the
 * MarginBottom offset. SnackbarButton builds a bar with a message and a bold tappable label, wraps
 * it in a transparent full-screen RelativeLayout and adds that overlay to the Activity's content.
 * The ll2 and Acty fields, set by SnackbarButton, let NoVisibleSnackbarButton later slide away and
 * remove the latest bar, while tapping a label raises ClickButtonSnackbar and removes that label's
 * own bar. Color and size properties are read only when a bar is built, so changing them affects
 * later bars only.
 */
package co.com.ixdetro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Registered as a non-visible extension, so it has no designer layout of its own and draws only at
 * runtime through the functions below.
 */
@DesignerComponent(version = Snackbar.VERSION,
    description = "a\u00f1adir Snackbar a la Aplicacion",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://assets.example/snackbar-icon.png")
@SimpleObject(external = true)
public class Snackbar extends AndroidNonvisibleComponent implements Component{
    private static final String LOG_TAG = "Snackbar";
    public static final int VERSION = 1;
    private ComponentContainer container;
    /**
     * Used for every view, the Toast and the display-density lookups; SnackbarButton also casts it
     * to Activity.
     */
    private Context context;
    private TextView tv;
    private TextView buttonToast;
    /**
     * Color strings are handed to Color.parseColor only when a bar is built, so a value it cannot
     * parse throws an IllegalArgumentException there, not in the setter.
     */
    private String colorBG = "#4862A3";
    private String colorFont = "#FFFFFF";
    private int sizeText = 14;
    /**
     * Vertical pixel offset passed to the Toast's gravity; ejex stays 0 because no property sets
     * it.
     */
    private int ejey = 0;
    private int ejex = 0;
    private String colorFontButton = "#FFFFFF";
    /**
     * ll2 holds the bar from the latest SnackbarButton call and stays null until the first one.
     */
    private LinearLayout ll, ll2, layout;
    private EditText et;
    private LinearLayout.LayoutParams layoutParam;
    private View view;
    private RelativeLayout  relative;

    /**
     * Set only by SnackbarButton, in the same call that sets ll2, so it is non-null whenever ll2
     * is non-null.
     */
    private Activity Acty;
    public Snackbar(ComponentContainer container){
        super(container.$form());
        this.container = container;
        context = container.$context();
        Log.d(LOG_TAG, "Snackbar built");
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Snackbar Color Backgraund")
    public String ColorBackgraund() {

        return colorBG;
    }

    @DesignerProperty(defaultValue = "#4862A3", editorType = "string")
    @SimpleProperty()
    public void ColorBackgraund(String colorBack) {

        // Stored as given with no check; a bad color string fails only at the next Snackbar or
        // SnackbarButton call.
        colorBG=colorBack;
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR,
            description = "Snackbar Color Font")
    public String ColorFont() {

        return colorFont;
    }

    @DesignerProperty(defaultValue = "#FFFFFF", editorType = "string")
    @SimpleProperty()
    public void ColorFont(String colorFo) {

        colorFont=colorFo;
    }

    @DesignerProperty(defaultValue =  "14.0", editorType = "non_negative_float")
    @SimpleProperty()
    public void FontSize(int sizeTex) {
        sizeText=sizeTex;
    }

    @DesignerProperty(defaultValue =  "#FFFFFF", editorType = "string")
    @SimpleProperty()
    public void ColorFontButton(String colorButton) {
        colorFontButton=colorButton;
    }

    @DesignerProperty(defaultValue =  "0", editorType = "non_negative_float")
    @SimpleProperty()
    public void MarginBottom(int marginy) {
        // Larger values lift the Toast further from the bottom edge; only Snackbar reads it, not
        // the overlay bar.
        ejey = marginy;
    }

    @SimpleFunction(description = "")
    public void Snackbar(String texto) {


                    // Local, so that ll2 keeps the latest button bar for NoVisibleSnackbarButton
                    LinearLayout ll2 = new LinearLayout(context);
                    ll2.setOrientation(LinearLayout.HORIZONTAL);
                    ll2.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ll2.setGravity(Gravity.LEFT);
                    ll2.setBackgroundColor(Color.parseColor(colorBG));
                    // Padding in pixels from 14 dp: at density 2.0 this is 28, giving 56 left and
                    // right and 28 top and bottom.
                    int marginSide = (int) (14 * context.getResources().getDisplayMetrics().density);
                    ll2.setPadding(marginSide * 2, marginSide, marginSide * 2, marginSide);

                    tv = new TextView(context);
                    tv.setText(texto);
                    tv.setTextSize(sizeText);
                    tv.setTextColor(Color.parseColor(colorFont));
                    tv.setGravity(Gravity.CENTER);
                    ll2.addView(tv);

                    // The toast shows the custom layout instead of its default view
                    Toast toast = Toast.makeText(context, texto, Toast.LENGTH_SHORT);

                    // FILL_HORIZONTAL stretches the toast across the screen width, and the two
                    // offsets are in pixels.
                    toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, ejex, ejey);

                    toast.setView(ll2);
                    toast.show();

    }


    @SimpleFunction(description = "")
    public void SnackbarButton(String texto, String buttonTex) {


        // Height 82 is raw pixels, not dp, so the bar's physical height differs between screen
        // densities.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 82);

        // Precondition: the context must be an Activity, because addContentView and findViewById
        // below need one.
        Acty = (Activity) context;

                    // Assigns the field, replacing the reference to any earlier bar; earlier
                    // overlays stay on screen until their own button hides them.
                    ll2 = new LinearLayout(context);
                    ll2.setOrientation(LinearLayout.HORIZONTAL);
                    ll2.setLayoutParams(barParams);
                    ll2.setGravity(Gravity.CENTER);
                    ll2.setBackgroundColor(Color.parseColor(colorBG));
                    ll2.setElevation(20);
                    // 12 dp at density 2.0 gives 24 px, so the message and the button each get 48
                    // px of padding on both sides.
                    int marginSide = (int) (12 * context.getResources().getDisplayMetrics().density);


                    tv = new TextView(context);
                    tv.setText(texto);
                    tv.setTextSize(sizeText);
                    tv.setTextColor(Color.parseColor(colorFont));
                    tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tv.setPadding(marginSide * 2, 0, marginSide * 2, 0);
                    // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the weight of
                    // 1 applies inside the horizontal ll2 and the message and button share its
                    // leftover width.
                    tv.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f));

                    ll2.addView(tv);


                    buttonToast = new TextView(context);
                    buttonToast.setText(buttonTex);
                    buttonToast.setTextSize(sizeText);
                    buttonToast.setTextColor(Color.parseColor(colorFontButton));
                    buttonToast.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                    buttonToast.setPadding(marginSide * 2, 0, marginSide * 2, 0);
                    buttonToast.setLayoutParams(new TableLayout.LayoutParams(146,
                            82, 1f));
                    buttonToast.setTypeface(null, Typeface.BOLD);
                    // Captures this call's bar so its click listener acts on this bar even after
                    // later calls replace ll2.
                    final LinearLayout bar = ll2;
                    buttonToast.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // The block event is dispatched before the slide-out animation starts.
                            ClickButtonSnackbar();

                            // Slide this bar down and hide it once the animation ends
                            bar.animate().translationY(bar.getHeight()).alpha(0.9f)
                                    .setDuration(300)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            // GONE also frees the bar's layout space; the
                                            // transparent overlay leaves the content view.
                                            bar.setVisibility(View.GONE);
                                            ((ViewGroup) Acty.findViewById(android.R.id.content))
                                                    .removeView((View) bar.getParent());
                                        }
                                    });
                        }
                    });

                    ll2.addView(buttonToast);

                    // Full-screen transparent container whose bottom gravity pins ll2 to the
                    // bottom edge; removing it from the content view takes the bar with it.
                    relative = new RelativeLayout(Acty);
                    relative.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    relative.setGravity(Gravity.BOTTOM);
                    relative.setBackgroundColor(Color.TRANSPARENT);
                    relative.addView(ll2);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                            .MATCH_PARENT);

                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                    // Overlay the bar on top of the activity's existing content
                    Acty.addContentView(relative, params);


    }


    @SimpleFunction(description = "")
    public void NoVisibleSnackbarButton() {


        // Only the most recently built button bar is hidden, since each SnackbarButton call
        // replaces ll2; before the first one there is nothing to hide.
        if (ll2 == null) {
            return;
        }
        // The final copy keeps the end-of-animation cleanup bound to this bar even if ll2 is
        // replaced while the animation runs.
        final LinearLayout bar = ll2;
        // Translating by its own height moves the bar down out of its resting place over 300 ms,
        // while alpha 0.9 only dims it slightly.
        ll2.animate().translationY(ll2.getHeight()).alpha(0.9f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Same cleanup as the click path: the bar's RelativeLayout parent is
                        // detached from android.R.id.content.
                        bar.setVisibility(View.GONE);
                        ((ViewGroup) Acty.findViewById(android.R.id.content))
                                .removeView((View) bar.getParent());
                    }
                });


    }

    @SimpleEvent
    public void ClickButtonSnackbar(){
        // Raises the ClickButtonSnackbar block event; the button's click listener calls this
        // before it hides its bar.
        EventDispatcher.dispatchEvent(this, "ClickButtonSnackbar");
    }
}
