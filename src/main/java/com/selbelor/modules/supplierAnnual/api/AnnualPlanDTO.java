/*
 * Carries an account, factory, processing category and subclass; Lombok generates getters,
 * chaining setters that return this, equals, hashCode and toString.
 */
package com.selbelor.modules.supplierAnnual.api;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class AnnualPlanDTO {
    private static final long serialVersionUID = 1L;

    private String elsAccount;
    private String factory;
    private String processingCategory;
    private String processingSubclass;

}
