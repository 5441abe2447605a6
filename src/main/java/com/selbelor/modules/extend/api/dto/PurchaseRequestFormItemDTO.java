/*
 * Holds one item line of a purchase request form as a flat set of mutable fields: audit and flow
 * markers, twenty spare string slots, product, price and quantity figures, organisation data, and
 * links to a head record, a template and related items. Each field has a hand-written getter and a
 * setter that stores the argument unchanged and returns this, so a row can be built in one chain
 * such as new PurchaseRequestFormItemDTO().setProductCode(c).setQuantity(q). Because every field
 * already has explicit accessors, Lombok's @Data generates none of its own here but still supplies
 * equals, hashCode and toString over this class's fields, and callSuper = false keeps any BaseDTO
 * state out of equality. No method checks, converts or derives one value from another, and no
 * order of calls is required.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.excel.Excel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * 请购单行表
 **/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseRequestFormItemDTO extends BaseDTO {

    /**
     * Being static, this constant is left out of the Lombok-generated equals, hashCode and
     * toString; keeping it fixed means adding fields does not change the declared serial version
     * if the type is written with Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 创建人ID */
    public String getCreateById() {
        // Reads the field declared in this class, the same one written by the overriding
        // setCreateById below, so a value set through this type is returned here even though the
        // setter also exists on BaseDTO.
        return createById;
    }

    /** 更新人ID */
    public String getUpdateById() {
        return updateById;
    }

    /** 审批状态 */
    public String getAuditStatus() {
        // Returns the stored string as is; no set of allowed statuses is enforced anywhere in this
        // class, so any value, including null, can come back.
        return auditStatus;
    }

    /** 是否需要审批 */
    public String getAudit() {
        // The approval flag is a String rather than a boolean, so callers compare text values;
        // null means it was never set.
        return audit;
    }

    /** 流程id */
    public String getFlowId() {
        return flowId;
    }

    /** 备用字段1 */
    public String getFbk1() {
        // The twenty spare slots all follow this pattern: a plain read of a String that stays null
        // until its overriding setter is called.
        return fbk1;
    }

    /** 备用字段2 */
    public String getFbk2() {
        return fbk2;
    }

    /** 备用字段3 */
    public String getFbk3() {
        return fbk3;
    }

    /** 备用字段4 */
    public String getFbk4() {
        return fbk4;
    }

    /** 备用字段5 */
    public String getFbk5() {
        return fbk5;
    }

    /** 备用字段6 */
    public String getFbk6() {
        return fbk6;
    }

    /** 备用字段7 */
    public String getFbk7() {
        return fbk7;
    }

    /** 备用字段8 */
    public String getFbk8() {
        return fbk8;
    }

    /** 备用字段9 */
    public String getFbk9() {
        return fbk9;
    }

    /** 备用字段10 */
    public String getFbk10() {
        return fbk10;
    }

    /** 备用字段11 */
    public String getFbk11() {
        return fbk11;
    }

    /** 备用字段12 */
    public String getFbk12() {
        return fbk12;
    }

    /** 备用字段13 */
    public String getFbk13() {
        return fbk13;
    }

    /** 备用字段14 */
    public String getFbk14() {
        return fbk14;
    }

    /** 备用字段15 */
    public String getFbk15() {
        return fbk15;
    }

    /** 备用字段16 */
    public String getFbk16() {
        return fbk16;
    }

    /** 备用字段17 */
    public String getFbk17() {
        return fbk17;
    }

    /** 备用字段18 */
    public String getFbk18() {
        return fbk18;
    }

    /** 备用字段19 */
    public String getFbk19() {
        return fbk19;
    }

    /** 备用字段20 */
    public String getFbk20() {
        return fbk20;
    }

    /** 商品编码 */
    public String getProductCode() {
        // Product code, name, attribute and category are independent strings; nothing here keeps
        // them consistent with one another.
        return productCode;
    }

    /** 商品名称 */
    public String getProductName() {
        return productName;
    }

    /** 商品属性 */
    public String getProductCate() {
        return productCate;
    }

    /** 商品分类 */
    public String getCateCode() {
        return cateCode;
    }

    /** 备注 */
    public String getRemark() {
        return remark;
    }

    /** 单价 */
    public BigDecimal getPrice() {
        // Returns the stored BigDecimal reference with its scale untouched; no rounding or
        // currency handling is applied in this class.
        return price;
    }

    /** 单位 */
    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    /** 总价 */
    public BigDecimal getTaxAmount() {
        // Nothing in this class computes this total from price and quantity, so it holds only what
        // a caller last set and can disagree with those fields.
        return taxAmount;
    }

    /** 占用数量 */
    public BigDecimal getOccupationQuantity() {
        // Occupied, shipped and returned quantities and the shipping and return totals are stored
        // independently; no method here checks that shipped or returned amounts stay within
        // quantity.
        return occupationQuantity;
    }

    /** 发货数量 */
    public BigDecimal getShippingQuantity() {
        return shippingQuantity;
    }

    /** 总发货金额 */
    public BigDecimal getTotalShippingAmount() {
        return totalShippingAmount;
    }

    /** 退回数量 */
    public BigDecimal getReturnQuantity() {
        return returnQuantity;
    }

    /** 总退货金额 */
    public BigDecimal getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public String getHeadId() {
        return headId;
    }

    /** 行号 */
    public String getItemNumber() {
        return itemNumber;
    }

    /** 采购组织 */
    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    /** 采购组 */
    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    /** 来源id */
    public String getSourceItemId() {
        return sourceItemId;
    }

    /** 数量 */
    public BigDecimal getQuantity() {
        // Quantity is a BigDecimal, so fractional amounts are kept exactly as given; null until
        // set.
        return quantity;
    }

    /** 预算金额 */
    public BigDecimal getBudgetAmuont() {
        // The getter keeps the field's spelling, so the bean property name is budgetAmuont;
        // renaming either side changes the property name seen by anything that reaches it through
        // getter and setter naming.
        return budgetAmuont;
    }

    /** 预算单价 */
    public BigDecimal getBudgetPrice() {
        return budgetPrice;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    /**
     * The three relation ids are separate plain strings; this class does not check that they point
     * at existing records.
     */
    public String getRelationId() {
        return relationId;
    }

    public String getRelationRequirementItemId() {
        return relationRequirementItemId;
    }

    public String getRelationSummaryItemId() {
        return relationSummaryItemId;
    }

    /**
     * Line status is free text with no default, so a new instance reports null until a caller sets
     * it.
     */
    public String getItemStatus() {
        return itemStatus;
    }

    public String getProductDesc() {
        return productDesc;
    }

    /**
     * Form number is held on each line as well as the head id; nothing here keeps the two in step.
     */
    public String getFormNumber() {
        return formNumber;
    }

    /**
     * Overrides a BaseDTO setter and narrows its return type to this class, so a chain started
     * here keeps access to the subclass setters; the value goes into this class's own createById
     * field.
     */
    @Override
    public PurchaseRequestFormItemDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same covariant override as setCreateById, writing this class's updateById field and
     * returning this for chaining.
     */
    @Override
    public PurchaseRequestFormItemDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public PurchaseRequestFormItemDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseRequestFormItemDTO setAudit(String audit) {
        this.audit = audit;
        return this;
    }

    public PurchaseRequestFormItemDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Each of the twenty spare-field setters overrides a BaseDTO method with a narrowed return
     * type and writes the field of the same name in this class.
     */
    @Override
    public PurchaseRequestFormItemDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseRequestFormItemDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the argument unchanged, null included, and returns this; the product setters that
     * follow behave the same way.
     */
    public PurchaseRequestFormItemDTO setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public PurchaseRequestFormItemDTO setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PurchaseRequestFormItemDTO setProductCate(String productCate) {
        this.productCate = productCate;
        return this;
    }

    public PurchaseRequestFormItemDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseRequestFormItemDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference is harmless; note that the
     * generated equals compares fields with equals, and BigDecimal.equals checks scale, so rows
     * priced 1.0 and 1.00 compare unequal although compareTo gives 0.
     */
    public PurchaseRequestFormItemDTO setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseRequestFormItemDTO setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    /**
     * Stores whatever total is given; setting price or quantity later does not refresh it, so
     * callers must keep the three in step themselves.
     */
    public PurchaseRequestFormItemDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseRequestFormItemDTO setOccupationQuantity(BigDecimal occupationQuantity) {
        this.occupationQuantity = occupationQuantity;
        return this;
    }

    /**
     * Shipping and return setters only store their arguments; no running sum is kept, so a caller
     * adding a shipment must compute the new total before calling.
     */
    public PurchaseRequestFormItemDTO setShippingQuantity(BigDecimal shippingQuantity) {
        this.shippingQuantity = shippingQuantity;
        return this;
    }

    public PurchaseRequestFormItemDTO setTotalShippingAmount(BigDecimal totalShippingAmount) {
        this.totalShippingAmount = totalShippingAmount;
        return this;
    }

    public PurchaseRequestFormItemDTO setReturnQuantity(BigDecimal returnQuantity) {
        this.returnQuantity = returnQuantity;
        return this;
    }

    public PurchaseRequestFormItemDTO setTotalReturnAmount(BigDecimal totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
        return this;
    }

    /**
     * Links the line to its head record; nothing prevents changing it after the line is built.
     */
    public PurchaseRequestFormItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseRequestFormItemDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRequestFormItemDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestFormItemDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestFormItemDTO setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    /**
     * Stores the quantity exactly, including negative or zero values, since no range check is made
     * here.
     */
    public PurchaseRequestFormItemDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * Setter keeps the same spelling as the field and getter so the property name stays consistent
     * on both sides.
     */
    public PurchaseRequestFormItemDTO setBudgetAmuont(BigDecimal budgetAmuont) {
        this.budgetAmuont = budgetAmuont;
        return this;
    }

    /**
     * Budget unit price and budget amount are independent; setting one does not update the other.
     */
    public PurchaseRequestFormItemDTO setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    /**
     * The template setters write plain strings and return this, like every other setter in this
     * class.
     */
    public PurchaseRequestFormItemDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseRequestFormItemDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseRequestFormItemDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseRequestFormItemDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Relation setters only record ids; they do not load or validate the related records.
     */
    public PurchaseRequestFormItemDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseRequestFormItemDTO setRelationRequirementItemId(String relationRequirementItemId) {
        this.relationRequirementItemId = relationRequirementItemId;
        return this;
    }

    public PurchaseRequestFormItemDTO setRelationSummaryItemId(String relationSummaryItemId) {
        this.relationSummaryItemId = relationSummaryItemId;
        return this;
    }

    public PurchaseRequestFormItemDTO setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaseRequestFormItemDTO setProductDesc(String productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    /**
     * The request form number is set per line, so lines of one form only share it if each is given
     * the same value.
     */
    public PurchaseRequestFormItemDTO setFormNumber(String formNumber) {
        this.formNumber = formNumber;
        return this;
    }

    /** 创建人ID */
    @Excel(name = "创建人Id", width = 15)
    private String createById;
    /** 更新人ID */
    @Excel(name = "更新人ID", width = 15)
    private String updateById;
    /** 审批状态 */
    @Excel(name = "审批状态", width = 15)
    private String auditStatus;
    /** 是否需要审批 */
    @Excel(name = "是否需要审批", width = 15)
    private String audit;
    /** 流程id */
    @Excel(name = "流程id", width = 15)
    private String flowId;
    /** 备用字段1 */
    @Excel(name = "备用字段1", width = 15)
    private String fbk1;
    /** 备用字段2 */
    @Excel(name = "备用字段2", width = 15)
    private String fbk2;
    /** 备用字段3 */
    @Excel(name = "备用字段3", width = 15)
    private String fbk3;
    /** 备用字段4 */
    @Excel(name = "备用字段4", width = 15)
    private String fbk4;
    /** 备用字段5 */
    @Excel(name = "备用字段5", width = 15)
    private String fbk5;
    /** 备用字段6 */
    @Excel(name = "备用字段6", width = 15)
    private String fbk6;
    /** 备用字段7 */
    @Excel(name = "备用字段7", width = 15)
    private String fbk7;
    /** 备用字段8 */
    @Excel(name = "备用字段8", width = 15)
    private String fbk8;
    /** 备用字段9 */
    @Excel(name = "备用字段9", width = 15)
    private String fbk9;
    /** 备用字段10 */
    @Excel(name = "备用字段10", width = 15)
    private String fbk10;
    /** 备用字段11 */
    @Excel(name = "备用字段11", width = 15)
    private String fbk11;
    /** 备用字段12 */
    @Excel(name = "备用字段12", width = 15)
    private String fbk12;
    /** 备用字段13 */
    @Excel(name = "备用字段13", width = 15)
    private String fbk13;
    /** 备用字段14 */
    @Excel(name = "备用字段14", width = 15)
    private String fbk14;
    /** 备用字段15 */
    @Excel(name = "备用字段15", width = 15)
    private String fbk15;
    /** 备用字段16 */
    @Excel(name = "备用字段16", width = 15)
    private String fbk16;
    /** 备用字段17 */
    @Excel(name = "备用字段17", width = 15)
    private String fbk17;
    /** 备用字段18 */
    @Excel(name = "备用字段18", width = 15)
    private String fbk18;
    /** 备用字段19 */
    @Excel(name = "备用字段19", width = 15)
    private String fbk19;
    /** 备用字段20 */
    @Excel(name = "备用字段20", width = 15)
    private String fbk20;
    /** 商品编码 */
    @Excel(name = "商品编码", width = 15)
    private String productCode;
    /** 商品名称 */
    @Excel(name = "商品名称", width = 15)
    private String productName;
    /** 商品属性 */
    @Excel(name = "商品属性", width = 15)
    private String productCate;
    /** 商品分类 */
    @Excel(name = "商品分类", width = 15)
    private String cateCode;
    /** 备注 */
    @Excel(name = "备注", width = 15)
    private String remark;
    /** 单价 */
    @Excel(name = "单价", width = 15)
    private BigDecimal price;
    /** 单位 */
    @Excel(name = "单位", width = 15)
    private String purchaseUnit;
    /** 总价 */
    @Excel(name = "总价", width = 15)
    private BigDecimal taxAmount;
    /** 占用数量 */
    @Excel(name = "占用数量", width = 15)
    private BigDecimal occupationQuantity;
    /** 发货数量 */
    @Excel(name = "发货数量", width = 15)
    private BigDecimal shippingQuantity;
    /** 总发货金额 */
    @Excel(name = "总发货金额", width = 15)
    private BigDecimal totalShippingAmount;
    /** 退回数量 */
    @Excel(name = "退回数量", width = 15)
    private BigDecimal returnQuantity;
    /** 总退货金额 */
    @Excel(name = "总退货金额", width = 15)
    private BigDecimal totalReturnAmount;
    private String headId;
    /** 行号 */
    @Excel(name = "行号", width = 15)
    private String itemNumber;
    /** 采购组织 */
    @Excel(name = "采购组织", width = 15)
    private String purchaseOrg;
    /** 采购组 */
    @Excel(name = "采购组", width = 15)
    private String purchaseGroup;
    /** 来源id */
    @Excel(name = "来源id", width = 15)
    private String sourceItemId;
    /** 数量 */
    @Excel(name = "数量", width = 15)
    private BigDecimal quantity;
    /** 预算金额 */
    @Excel(name = "预算金额", width = 15)
    private BigDecimal budgetAmuont;
    /** 预算单价 */
    @Excel(name = "预算单价", width = 15)
    private BigDecimal budgetPrice;
    private String templateNumber;
    private String templateName;
    private String templateVersion;
    private String templateAccount;
    private String relationId;
    private String relationRequirementItemId;
    private String relationSummaryItemId;
    /**
     * Status is free text; the class defines no constants or defaults for it.
     */
    private String itemStatus;
    private String productDesc;
    /** 请购单号 */
    private String formNumber;
}
