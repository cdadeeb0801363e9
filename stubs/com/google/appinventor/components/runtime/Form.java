// Stand-in for App Inventor's component runtime, which no registry serves here.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

/** An app's screen: its own container and context, and the receiver of its components' events. */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Context $context() {
        return this;
    }

    /** An app's screen overrides this to handle its components' events; true when one was handled. */
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        return false;
    }
}
