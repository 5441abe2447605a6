/*
 * Holds the fixed organisation code strings: "001" for CRO and "002" for CDMO.
 */
package com.selbelor.modules.demand.enumerate;

public class SupplierInvitationConstant {

    /**
     * CRO orgCode
     */
    public static final String CRO_ORGCODE = "001";

    /**
     * CDMO orgCode
     */
    public static final String CDMO_ORGCODE = "002";
}
