package com.selbelor.modules.tender.common.aspect;

import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tender route with the roles of the tender project that may call it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TenderPermissions {

    /**
     * Roles allowed to call the route; RUNTIME retention lets an aspect read them by reflection at
     * call time.
     */
    TenderRoleEnum[] value();
}
