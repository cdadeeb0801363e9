/*
 * Builds a vertical column of three buttons, each calling one Snackbar method with fixed texts,
 * plus a label that shows the name of the latest event handed to this screen. Tests click these
 * buttons and read the label to check the snackbar's behaviour.
 */
package co.com.ixdetro;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

/** The example: an app's screen as App Inventor builds it from the app's blocks. */
public class Screen1 extends Form {
    /**
     * Fields stay package-visible so the tests can reach the snackbar, buttons and label directly.
     */
    Snackbar snackbar;
    Button show, showWithButton, hide;
    TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        snackbar = new Snackbar(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        show = button(column, "Snackbar");
        show.setOnClickListener(v -> snackbar.Snackbar("Saved"));
        showWithButton = button(column, "SnackbarButton");
        showWithButton.setOnClickListener(v -> snackbar.SnackbarButton("Deleted", "UNDO"));
        hide = button(column, "NoVisibleSnackbarButton");
        hide.setOnClickListener(v -> snackbar.NoVisibleSnackbarButton());
        label = new TextView(this);
        column.addView(label);
        setContentView(column);
    }

    /**
     * Each new button is appended below the previous one, so the column keeps the order show,
     * showWithButton, hide.
     */
    private Button button(LinearLayout column, String text) {
        Button button = new Button(this);
        button.setText(text);
        column.addView(button);
        return button;
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        // Only the latest event name is kept and its arguments are ignored; returning true reports
        // the event as handled.
        label.setText(eventName);
        return true;
    }
}
