// Stand-in for App Inventor's component runtime, which no registry serves here.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
    String description() default "";
}
