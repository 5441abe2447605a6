/*
 * Carries the contract number, supplier code and account, mass-production date and source document
 * and line identifiers for an inspection book as plain strings, with Lombok generating the
 * accessors and the setters written out by hand so calls can be chained.
 */
package com.selbelor.modules.contract.dto;

import lombok.Data;

/**
 * Lombok skips generating any setter whose name is already declared here, so the chainable setters
 * below replace the void ones it would otherwise add.
 */
@Data
public class InspectionBookDTO {

	private static final long serialVersionUID = 1L;

    /**
     * 合同编号
     **/
    private String contractNumber;

    /**
     * 供应商编码
     **/
    private String supplierCode;

    /**
     * 供应商账户
     **/
    private String supplierElsAccount;

    /**
     * 量产时间
     **/
    private String massDate;
    
    /**
     * 来源单据
     **/
    private String sourceNumber;

    /**
     * 来源单据内码-单据行号
     **/
    private String sourceItemNumber;
    
    
    /**
     * Each setter returns this, so a DTO can be filled in one expression, e.g. new
     * InspectionBookDTO().setContractNumber(n).setSupplierCode(c).
     */
    public InspectionBookDTO setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public InspectionBookDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public InspectionBookDTO setSupplierElsAccount(String supplierElsAccount) {
        this.supplierElsAccount = supplierElsAccount;
        return this;
    }

    public InspectionBookDTO setMassDate(String massDate) {
        this.massDate = massDate;
        return this;
    }
    
    public InspectionBookDTO setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public InspectionBookDTO setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

}
