/*
 * Holds one purchase performance report as a plain data object whose status, template, supplier
 * and score fields are set and read through Lombok-generated accessors.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Generated equals and hashCode compare only the fields declared here, not inherited ones, and the
 * chained setters return this.
 */
@Data
@Accessors(chain = true)
public class PurchasePerformanceReportDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String reportNumber;

    private String reportName;

    private String reportStatus;

    private String sendStatus;

    private String orgType;

    private String orgCode;

    private String orgName;

    private String performanceTemplateId;

    private String performanceTemplateNumber;

    private String performanceTemplateName;

    private String supplierCode;

    private String toElsAccount;

    private String supplierName;

    private String accountGroup;

    private String assessmentCycle;

    private String assessmentTimeRange;

    /**
     * BigDecimal keeps the score's decimal digits exact, unlike the free-text rate below it.
     */
    private BigDecimal performanceScore;

    private String performanceRate;

    private String creationMethod;

    private String requiredAudit;

    private String requiredSend;

    private String auditStatus;

    private String flowId;

    private String approvalStrategy;

    private String remark;

    /**
     * Untyped, so nothing here checks what it contains.
     */
    private Object extendFields;
}
