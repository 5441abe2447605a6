/*
 * Holds one product line of a project-management record as a mutable bean. The project number,
 * line number and parent head ID identify the row, while the description, quantity, budget price,
 * budget amount, remark and an extension string carry its content. Callers fill it through the
 * setters and read it back through the getters, and no field is validated, converted or derived,
 * so nulls and any strings pass through unchanged.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * With callSuper false, equals and hashCode compare only the nine fields declared here, so two
 * instances that differ only in inherited BaseDTO state count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class ElsProjectManagementProductDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 项目编号
     */
    private String projectNumber;

    /**
     * 行号
     */
    private String itemNumber;

    /**
     * 项目管理头ID
     */
    private String headId;

    /**
     * 产品描述
     */
    private String productDesc;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 备注
     */
    private String remark;

    /**
     * 预算单价
     */
    private BigDecimal budgetPrice;

    /**
     * 预算金额
     */
    private BigDecimal budgetAmount;

    /**
     * 扩展字段
     */
    private String extendField;
    /**
     * Lombok skips generating any accessor that is already declared, so these hand-written getters
     * and setters are the ones in effect.
     */
    public String getProjectNumber() {
        return projectNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getHeadId() {
        return headId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getBudgetPrice() {
        return budgetPrice;
    }

    public BigDecimal getBudgetAmount() {
        return budgetAmount;
    }

    public String getExtendField() {
        return extendField;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    /**
     * budgetAmount is stored as given, and nothing in this class multiplies quantity by
     * budgetPrice to produce it.
     */
    public void setBudgetAmount(BigDecimal budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

}
