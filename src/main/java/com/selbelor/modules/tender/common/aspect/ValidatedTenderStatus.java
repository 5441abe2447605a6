package com.selbelor.modules.tender.common.aspect;

import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tender route with the subpackage statuses in which it may not run.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ValidatedTenderStatus {

    /**
     * Lists the statuses that block the route, not those that allow it; RUNTIME retention keeps
     * them readable by reflection.
     */
    TenderProjectSubpackageStatusEnum[] value();
}
