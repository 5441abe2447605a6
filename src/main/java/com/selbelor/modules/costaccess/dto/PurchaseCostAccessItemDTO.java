/*
 * Carries one line of a purchase cost access document: supplier, factory and storage location,
 * material, quantities, tax-inclusive and net prices and amounts, tax, currency, quoting mode,
 * status codes, source document references and remarks. Status and flag fields hold numeric codes
 * as strings, so checks must compare against values such as "0" or "4", not integers. Lombok
 * generates the accessors, and every setter returns the DTO itself so calls can be chained. Thirty
 * spare text slots, fbk1 to fbk30, close the class. The setters for the first twenty are written
 * by hand to override supertype setters.
 */
package com.selbelor.modules.costaccess.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared here.
 * Where the class already declares a method with the same name, as with setFbk1 to setFbk20,
 * Lombok does not generate one.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseCostAccessItemDTO extends BaseDTO {

    /**
     * Kept constant, so that if instances are serialized through the supertype, adding or removing
     * fields does not change the stream's class version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 头表id
     */
    @FieldDescribe(name = "头表id")
    private String headId;


    /**
     * The cost access document number. It sits beside headId, which links the line to its header
     * record; this field carries the human-readable number.
     */
    @FieldDescribe(name = "成本准入单号")
    private String costNumber;

    /**
     * 成本准入单行号
     */
    @FieldDescribe(name = "成本准入单行号")
    private String itemNumber;

    /**
     * 采购商名称
     */
    @FieldDescribe(name = "采购商名称")
    private String purchaseName;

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
     * 是否在线协同
     */
    @FieldDescribe(name = "是否在线协同")
    private String needCoordination;

    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝、6：不能报价
     */
    @FieldDescribe(name = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝、6：不能报价")
    private String itemStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    /**
     * 流程id
     */
    @FieldDescribe(name = "流程id")
    private String flowId;

    /**
     * 工厂代码
     */
    @FieldDescribe(name = "工厂代码")
    private String factory;

    /**
     * 工厂名称
     */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**
     * 库存地点代码
     */
    @FieldDescribe(name = "库存地点代码")
    private String storageLocation;

    /**
     * 库存地点名称
     */
    @FieldDescribe(name = "库存地点名称")
    private String storageLocationName;

    /**
     * 供应商物料编码
     */
    @FieldDescribe(name = "供应商物料编码")
    private String saleMaterialNumber;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 物料规格
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;

    /**
     * 物料组
     */
    @FieldDescribe(name = "物料组")
    private String materialGroup;

    /**
     * 物料组名称
     */
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @FieldDescribe(name = "物料分类编码")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @FieldDescribe(name = "物料分类名称")
    private String cateName;

    /**
     * 采购周期
     */
    @FieldDescribe(name = "采购周期")
    private String purchaseCycle;

    /**
     * 采购类型
     */
    @FieldDescribe(name = "采购类型")
    private String purchaseType;

    /**
     * 需求日期
     */
    @FieldDescribe(name = "需求日期")
    private Date requireDate;

    /**
     * 交货日期
     */
    @FieldDescribe(name = "交货日期")
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @FieldDescribe(name = "需求数量")
    private BigDecimal requireQuantity;

    /**
     * 数量单位
     */
    @FieldDescribe(name = "数量单位")
    private String quantityUnit;

    /**
     * 最小包装量
     */
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @FieldDescribe(name = "最小订单量")
    private BigDecimal minOrderQuantity;

    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    /**
     * 净价
     */
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @FieldDescribe(name = "含税金额")
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @FieldDescribe(name = "未税金额")
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 不能报价：0：否、1：是
     */
    @FieldDescribe(name = "不能报价：0：否、1：是")
    private String quotePrice;

    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @FieldDescribe(name = "报价方式：0：常规报价、1：阶梯报价")
    private String quotePriceWay;

    /**
     * 阶梯报价json
     */
    @FieldDescribe(name = "阶梯报价JSON")
    private String ladderPriceJson;

    /**
     * 成本组成json
     */
    @FieldDescribe(name = "成本组成JSON")
    private Object costFormJson;

    /**
     * 价格生效日期
     */
    @FieldDescribe(name = "价格生效日期")
    private Date effectiveDate;

    /**
     * 价格失效日期
     */
    @FieldDescribe(name = "价格失效日期")
    private Date expiryDate;

    /**
     * 供应商id
     */
    @FieldDescribe(name = "供应商id")
    private String supplierId;

    /**
     * 拆分数量%
     */
    @FieldDescribe(name = "拆分数量%")
    private BigDecimal quota;

    /**
     * 报价时间
     */
    @FieldDescribe(name = "报价时间")
    private Date quoteTime;

    /**
     * 报价次数
     */
    @FieldDescribe(name = "报价次数")
    private Integer quoteCount;

    /**
     * 发送状态：0：未发送、1：已发送
     */
    @FieldDescribe(name = "发送状态：0：未发送、1：已发送")
    private String sendStatus;

    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * 来源单号
     */
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    /**
     * 来源单行id
     */
    @FieldDescribe(name = "来源单行id")
    private String sourceItemId;

    /**
     * 需方备注
     */
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;

    /**
     * 议价备注
     */
    @FieldDescribe(name = "议价备注")
    private String bargainRemark;

    /**
     * From here on the fields are generic text slots with no business label. Each FieldDescribe
     * name just repeats the field name, so what a slot means is decided by whoever fills it, not
     * by this class.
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

    @FieldDescribe(name = "fbk11")
    private String fbk11;

    @FieldDescribe(name = "fbk12")
    private String fbk12;

    @FieldDescribe(name = "fbk13")
    private String fbk13;

    @FieldDescribe(name = "fbk14")
    private String fbk14;

    @FieldDescribe(name = "fbk15")
    private String fbk15;

    @FieldDescribe(name = "fbk16")
    private String fbk16;

    @FieldDescribe(name = "fbk17")
    private String fbk17;

    @FieldDescribe(name = "fbk18")
    private String fbk18;

    @FieldDescribe(name = "fbk19")
    private String fbk19;

    @FieldDescribe(name = "fbk20")
    private String fbk20;

    // fbk1..fbk20 setters override the base class ones so chaining returns this type
    @Override
    public PurchaseCostAccessItemDTO setFbk1(String fbk1) {
        // Writes this class's own fbk1 field. The getFbk1 that Lombok generates here reads the
        // same field, so a value set through this method is returned by the getter even when the
        // object is held as its supertype.
        this.fbk1 = fbk1;
        // Returning this keeps a chain typed as the DTO. For example, new
        // PurchaseCostAccessItemDTO().setFbk1("a").setItemNumber("10") compiles only because this
        // returns the subclass type and not the supertype.
        return this;
    }

    /**
     * The same shape repeats for each slot up to fbk20. Each setter assigns its matching field and
     * returns this; a setter that assigned the wrong field would go unnoticed by the compiler.
     */
    @Override
    public PurchaseCostAccessItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    /**
     * Like the others, setFbk9 does no validation or trimming, so null and empty strings are
     * stored exactly as given.
     */
    @Override
    public PurchaseCostAccessItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseCostAccessItemDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * The last hand-written setter. Slots after fbk20 get their setters from Lombok instead.
     */
    @Override
    public PurchaseCostAccessItemDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendField;

    @FieldDescribe(name = "fbk21")
    private String fbk21;

    @FieldDescribe(name = "fbk22")
    private String fbk22;

    @FieldDescribe(name = "fbk23")
    private String fbk23;

    @FieldDescribe(name = "fbk24")
    private String fbk24;

    @FieldDescribe(name = "fbk25")
    private String fbk25;

    @FieldDescribe(name = "fbk26")
    private String fbk26;

    @FieldDescribe(name = "fbk27")
    private String fbk27;

    @FieldDescribe(name = "fbk28")
    private String fbk28;

    @FieldDescribe(name = "fbk29")
    private String fbk29;

    /**
     * The final spare slot; its getter and setter are generated along with the rest, and it is
     * included in equals, hashCode and toString like every other declared field.
     */
    @FieldDescribe(name = "fbk30")
    private String fbk30;

}
