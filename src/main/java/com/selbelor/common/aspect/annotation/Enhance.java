package com.selbelor.common.aspect.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose run the tenant may extend: the enhance configuration kept under this
 * point (EnhanceConfig.enhancePoint) names the code run before and after it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Enhance {

    /**
     * Key under which the enhance configuration is kept; it is required, with no default.
     */
    String enhancePoint();
}
