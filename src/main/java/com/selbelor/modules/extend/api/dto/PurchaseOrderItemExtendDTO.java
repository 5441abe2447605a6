/*
 * Adds cost-assignment and manufacturer fields to a purchase-order line, on top of
 * PurchaseOrderItemDTO, with Lombok @Data generating the getters. The eight fields declared before
 * the methods have hand-written setters that return this for chaining. The three source-document
 * fields declared at the end have none, so Lombok gives them ordinary void setters, and a chain
 * must end before they are set.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import lombok.Data;

/**
 * 采购明细订单接口请求实体（拓展参数）
 */
@Data
public class PurchaseOrderItemExtendDTO extends PurchaseOrderItemDTO {
    private String subjectAssignmentCategory;
    private String costCenter;
    private String project;
    private String freeMark;
    private String inventoryType;
    private String manufacturerElsAccount;
    private String manufacturerName;
    private String manufacturerCode;

    /**
     * The value is stored as given, null included, with no check; the same holds for each setter
     * below.
     */
    public PurchaseOrderItemExtendDTO setSubjectAssignmentCategory(String subjectAssignmentCategory) {
        this.subjectAssignmentCategory = subjectAssignmentCategory;
        return this;
    }

    public PurchaseOrderItemExtendDTO setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public PurchaseOrderItemExtendDTO setProject(String project) {
        this.project = project;
        return this;
    }

    public PurchaseOrderItemExtendDTO setFreeMark(String freeMark) {
        this.freeMark = freeMark;
        return this;
    }

    public PurchaseOrderItemExtendDTO setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
        return this;
    }

    /**
     * The manufacturer account, name and code are set independently, and nothing keeps them
     * consistent with each other.
     */
    public PurchaseOrderItemExtendDTO setManufacturerElsAccount(String manufacturerElsAccount) {
        this.manufacturerElsAccount = manufacturerElsAccount;
        return this;
    }

    public PurchaseOrderItemExtendDTO setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
        return this;
    }

    public PurchaseOrderItemExtendDTO setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
        return this;
    }

    /** 来源单据行ID（申请行） */
    private String documentParentId;

    /** 申请来源类型 */
    private String requestSourceType;

    /** ERP申请单号 */
    private String erpApplicationNumber;
}
