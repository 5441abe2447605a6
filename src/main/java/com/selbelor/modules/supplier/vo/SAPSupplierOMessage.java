/*
 * Carries one record of four strings: supplier key, message text, LIFNR code and error flag. It
 * offers a no-argument constructor and an all-arguments one. It defines no equals or hashCode, so
 * two instances are equal only when they are the same object.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

public class SAPSupplierOMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 供应商标识码 */
    private String SUPPLIER_KEY;
    /** 消息 */
    private String MESSAGE;
    /** 供应商 SAP 编码 */
    private String LIFNR;
    /** 错误标识 */
    private String ERROR_FLAG;

    public void setSUPPLIER_KEY(final String SUPPLIER_KEY) {
        this.SUPPLIER_KEY = SUPPLIER_KEY;
    }

    public void setMESSAGE(final String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setLIFNR(final String LIFNR) {
        this.LIFNR = LIFNR;
    }

    public void setERROR_FLAG(final String ERROR_FLAG) {
        this.ERROR_FLAG = ERROR_FLAG;
    }

    public String getSUPPLIER_KEY() {
        return this.SUPPLIER_KEY;
    }

    public String getMESSAGE() {
        return this.MESSAGE;
    }

    public String getLIFNR() {
        return this.LIFNR;
    }

    public String getERROR_FLAG() {
        return this.ERROR_FLAG;
    }

    public SAPSupplierOMessage() {
    }

    /**
     * The arguments are positional and all String, so callers must keep the order SUPPLIER_KEY,
     * MESSAGE, LIFNR, ERROR_FLAG.
     */
    public SAPSupplierOMessage(final String SUPPLIER_KEY, final String MESSAGE, final String LIFNR, final String ERROR_FLAG) {
        this.SUPPLIER_KEY = SUPPLIER_KEY;
        this.MESSAGE = MESSAGE;
        this.LIFNR = LIFNR;
        this.ERROR_FLAG = ERROR_FLAG;
    }

    @Override
    public String toString() {
        // super.toString() is Object's form, the class name plus a hex identity hash, so two
        // records with identical fields still print differently.
        return "SAPSupplierOMessage(super=" + super.toString() + ", SUPPLIER_KEY=" + this.getSUPPLIER_KEY() + ", MESSAGE=" + this.getMESSAGE() + ", LIFNR=" + this.getLIFNR() + ", ERROR_FLAG=" + this.getERROR_FLAG() + ")";
    }
}
