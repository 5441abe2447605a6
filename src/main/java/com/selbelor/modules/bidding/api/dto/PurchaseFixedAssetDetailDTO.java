/*
 * Carries a flat set of string fields: business document and line references, supplier data,
 * currency, company, a fixed-asset number, order references, user ids, ten fbk slots and an
 * extension field. It computes nothing, and no method reads one field to derive another, so no
 * call order is required. Callers build it with the no-argument constructor, which leaves every
 * field null, then fill it through hand-written setters that each return the same instance so
 * calls can chain. Lombok supplies the getters, equals, hashCode and toString, and the setters
 * marked as overrides replace setters declared in BaseDTO.
 */
package com.selbelor.modules.bidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseFixedAssetDetailDTO extends BaseDTO {

    /**
     * Fixed id for Java serialization: adding or removing fields leaves it at 1, so serialization
     * will not by itself reject data written by a different shape of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    @FieldDescribe(name = "业务类型")
    private String businessType;

    /**
     * 头表id
     */
    @FieldDescribe(name = "头表id")
    private String headId;

    /**
     * 行表id
     */
    @FieldDescribe(name = "行表id")
    private String itemId;

    /**
     * 业务单据号
     */
    @FieldDescribe(name = "业务单据号")
    private String businessNumber;

    /**
     * 业务单据行号
     */
    @FieldDescribe(name = "业务单据行号")
    private String businessItemNumber;

    /**
     * 供应商账号
     */
    @FieldDescribe(name = "供应商账号")
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;

    /**
     * 固定资产编号
     */
    @FieldDescribe(name = "固定资产编号")
    private String fixedAssetNumber;

    /**
     * 订单号
     */
    @FieldDescribe(name = "订单号")
    private String orderNumber;

    /**
     * 订单行号
     */
    @FieldDescribe(name = "订单行号")
    private String orderItemNumber;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * 创建人ID
     */
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /**
     * 当前处理人ID
     */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;

    /**
     * 修改人ID
     */
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /**
     * The ten fbk fields use their own names as labels instead of the descriptive labels used
     * above, and their setters below override BaseDTO methods.
     */
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    @FieldDescribe(name = "fbk2")
    private String fbk2;

    @FieldDescribe(name = "fbk3")
    private String fbk3;

    @FieldDescribe(name = "fbk4")
    private String fbk4;

    @FieldDescribe(name = "fbk5")
    private String fbk5;

    @FieldDescribe(name = "fbk6")
    private String fbk6;

    @FieldDescribe(name = "fbk7")
    private String fbk7;

    @FieldDescribe(name = "fbk8")
    private String fbk8;

    @FieldDescribe(name = "fbk9")
    private String fbk9;

    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendField;

    /**
     * 订单id
     */
    @FieldDescribe(name = "订单id")
    private String orderId;

    /**
     * Each setter stores the argument unchanged, with no null or format check, and returns this.
     * For example, setHeadId("H1").setItemId("I1") fills both fields on one object.
     */
    public PurchaseFixedAssetDetailDTO setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setBusinessItemNumber(String businessItemNumber) {
        this.businessItemNumber = businessItemNumber;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setFixedAssetNumber(String fixedAssetNumber) {
        this.fixedAssetNumber = fixedAssetNumber;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setOrderItemNumber(String orderItemNumber) {
        this.orderItemNumber = orderItemNumber;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setCurrentById(String currentById) {
        this.currentById = currentById;
        return this;
    }

    /**
     * Works like setCreateById: it replaces BaseDTO's setter without calling it and keeps the
     * value in this class's updateById field.
     */
    @Override
    public PurchaseFixedAssetDetailDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    /**
     * setFbk1 through setFbk10 each override a BaseDTO setter in the same way. Each stores into
     * this class's field without calling super and returns this class's type, so a chain such as
     * setFbk1("a").setRemark("b") compiles.
     */
    @Override
    public PurchaseFixedAssetDetailDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseFixedAssetDetailDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseFixedAssetDetailDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Last setter of the chain set. Like the others, it stores null as given, so a later
     * getOrderId returns null rather than a default.
     */
    public PurchaseFixedAssetDetailDTO setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
