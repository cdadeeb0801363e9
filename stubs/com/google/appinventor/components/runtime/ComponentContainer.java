// Stand-in for App Inventor's component runtime, which no registry serves here.
package com.google.appinventor.components.runtime;

import android.content.Context;

public interface ComponentContainer {
    Form $form();

    Context $context();
}
