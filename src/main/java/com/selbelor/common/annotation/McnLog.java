package com.selbelor.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a route of the talent touch app (authorisation codes, private messages, private-domain
 * customers) with the name its calls are logged under.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface McnLog {

    /** Name of the app interface, such as "私信触达-绑定". */
    String apiName() default "";
}
