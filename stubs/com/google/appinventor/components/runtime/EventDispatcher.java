// Stand-in for App Inventor's component runtime, which no registry serves here.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the screen that the component was built on. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
