/*
 * Plain holder for a supplier's company-level SAP data (company, ledger subject, credit and
 * delivery clauses) plus twenty spare text slots, fbk1 to fbk20, with Lombok accessors and
 * constructors.
 */
package com.selbelor.modules.supplier.vo.sapvo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SapSupplierCodeInfoVO{
    /**
     * The all-arguments constructor takes its parameters in field order, so reordering these
     * fields changes the meaning of every positional call.
     */
    private String company;
    private String ledgerSubject;
    private String creditClause;
    private String deliveryClause;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;

}
