/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Marks a model class and names its table. */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /** Table name. */
    String name();

    /** Name of the INTEGER PRIMARY KEY column that holds the model's id. */
    String id() default "Id";
}
