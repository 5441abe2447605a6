/*
 * Holds one line item of a purchase price-record change as a plain data object: supplier,
 * material, organisation, price, validity and condition-tier values, each tagged with
 * @FieldDescribe and a display name. Lombok generates the accessors, equals, hashCode and toString
 * at compile time, so the class has no hand-written logic. Values are only stored, never checked
 * or derived, so rules such as the net-price formula or a valid date range are left to whoever
 * fills the object.
 */
package com.selbelor.modules.priceChange.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so an item can be built as new
 * PurchaseRecordsChangeItemDTO().setSupplierCode(a).setPrice(b); with callSuper = false, equals
 * and hashCode compare only the fields declared here, so two items that differ only in BaseDTO
 * fields count as equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseRecordsChangeItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "业务账号")
    private String busAccount;
    @FieldDescribe(name = "head_id")
    private String headId;

    @FieldDescribe(name = "变更单号")
    private String changeNumber;

    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;

    @FieldDescribe(name = "价格记录类型")
    private String recordType;

    /**
     * Kept as a String, so a status check must compare against the text "1" or "2", not an int;
     * nothing here restricts it to those two values.
     */
    @FieldDescribe(name = "状态;1:新建；2：作废")
    private String recordStatus;

    @FieldDescribe(name = "供应商ELS号")
    private String toElsAccount;

    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    @FieldDescribe(name = "公司代码")
    private String company;

    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    @FieldDescribe(name = "工厂")
    private String factory;

    @FieldDescribe(name = "物料组")
    private String materialGroup;

    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * Also a String flag ("1" or "0" per its annotation), so a null or any other text passes
     * through unchecked.
     */
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;

    /**
     * Prices use BigDecimal so decimal amounts stay exact; net and tax-inclusive prices are set
     * separately and nothing ties one to the other through taxRate.
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;

    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    @FieldDescribe(name = "价格基数")
    private String priceBase;

    @FieldDescribe(name = "价格类型：物料或物料组")
    private String priceType;

    @FieldDescribe(name = "币别")
    private String currencyCode;

    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * Stored as text, unlike the BigDecimal prices, so any calculation with it must parse it first
     * and handle null or non-numeric content.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;

    /**
     * java.util.Date is mutable and the generated getter returns the stored reference, so changing
     * a returned date changes this item; nothing checks that effectiveDate precedes expiryDate.
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;

    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;

    /**
     * Together with endNumber this bounds a condition-scale quantity range; both may be null and
     * neither is checked against the other.
     */
    @FieldDescribe(name = "条件等级开始数量")
    private BigDecimal startNumber;

    @FieldDescribe(name = "条件等级结束数量")
    private BigDecimal endNumber;

    @FieldDescribe(name = "计划交货天数")
    private Integer deliveryDays;

    @FieldDescribe(name = "通用数据删除")
    private String generalDataDel;

    @FieldDescribe(name = "组织数据删除")
    private String organizationDataDel;

    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;

    @FieldDescribe(name = "最小订单数量")
    private BigDecimal minQuantity;

    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;

    /**
     * Boxed Integer, so an unset ratio stays null; any code dividing by it must handle both null
     * and zero, which this class does not prevent.
     */
    @FieldDescribe(name = "订单单位的分母")
    private Integer denominator;

    @FieldDescribe(name = "订单单位的分子")
    private Integer molecule;

    @FieldDescribe(name = "资源组")
    private String resourceGroup;

    @FieldDescribe(name = "制造商编号")
    private String manufacturersCode;

    @FieldDescribe(name = "制造商零件号")
    private String manufacturersParts;

    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;

    @FieldDescribe(name = "供应商物料号")
    private String supplierMaterialCode;

    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;

    @FieldDescribe(name = "基本单位")
    private String basicUnit;

    @FieldDescribe(name = "报价日期")
    private Date quoteDate;

    @FieldDescribe(name = "报价单号")
    private String quoteNo;

    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;

    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;

    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;

    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;

    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;

    /**
     * Kept as a String rather than a Date, so its format is whatever the writer supplies.
     */
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;

    @FieldDescribe(name = "到货地址")
    private String address;

    @FieldDescribe(name = "来源类型")
    private String sourceType;

    @FieldDescribe(name = "来源单号")
    private String sourceNumber;

    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;

    @FieldDescribe(name = "付款条件")
    private String payTermsCode;

    @FieldDescribe(name = "上报意见")
    private String auditOpinion;

    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;

    @FieldDescribe(name = "过量交货容差(%)")
    private String overDeliveryTolerance;

    @FieldDescribe(name = "不足交货容差(%)")
    private String underDeliveryTolerance;

    @FieldDescribe(name = "运费")
    private BigDecimal freight;

    @FieldDescribe(name = "折扣")
    private BigDecimal discount;

    /**
     * Not computed here; the setter stores whatever is passed, so callers must keep it consistent
     * with the annotated formula, e.g. price 100 plus freight 5 minus discount 10 gives 95.
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;

    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * Tier prices travel as raw JSON text, so this class neither parses nor validates them against
     * the quantityLevel and conditionAmount slots below.
     */
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;

    /**
     * Declared as Object, so its equality and string form come from whatever runtime type is
     * stored, and callers must cast it themselves.
     */
    @FieldDescribe(name = "extendFields")
    private Object extendFields;

    /**
     * Lombok derives getStretegyCode and setStretegyCode from this spelling, so callers and any
     * name-based mapping must use it exactly.
     */
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;

    @FieldDescribe(name = "流程编号")
    private String flowId;

    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    /**
     * Thirty free String slots whose meaning this class does not fix; their annotation names just
     * repeat the field names.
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

    @FieldDescribe(name = "fbk30")
    private String fbk30;

    /**
     * Held as a String despite the quantity-like name, so it is not interchangeable with the
     * BigDecimal quantities.
     */
    @FieldDescribe(name = "participateQuantity")
    private String participateQuantity;

    @FieldDescribe(name = "SAP信息记录号")
    private String sapRecordNo;

    @FieldDescribe(name = "信息类别")
    private String requestType;

    @FieldDescribe(name = "条件组")
    private String conditionGroup;

    @FieldDescribe(name = "标准采购订单数量")
    private BigDecimal orderQuantity;

    @FieldDescribe(name = "条件金额或百分比")
    private String conditionAmount;

    /**
     * Starts six paired slots: each quantityLevelN goes with conditionAmountN, and the amount is
     * text because it may be either an amount or a percentage; an unused tier stays null.
     */
    @FieldDescribe(name = "条件等级数量")
    private BigDecimal quantityLevel;

    @FieldDescribe(name = "条件定价单位")
    private String pricingUnit;

    @FieldDescribe(name = "条件等级数量2")
    private BigDecimal quantityLevel2;

    @FieldDescribe(name = "条件金额或百分比2")
    private String conditionAmount2;

    @FieldDescribe(name = "条件等级数量3")
    private BigDecimal quantityLevel3;

    @FieldDescribe(name = "条件金额或百分比3")
    private String conditionAmount3;

    @FieldDescribe(name = "条件等级数量4")
    private BigDecimal quantityLevel4;

    @FieldDescribe(name = "条件金额或百分比4")
    private String conditionAmount4;

    @FieldDescribe(name = "条件等级数量5")
    private BigDecimal quantityLevel5;

    @FieldDescribe(name = "条件金额或百分比5")
    private String conditionAmount5;

    @FieldDescribe(name = "条件等级数量6")
    private BigDecimal quantityLevel6;

    @FieldDescribe(name = "条件金额或百分比6")
    private String conditionAmount6;

    /**
     * Keeps the validity window from before the change next to the new effectiveDate and
     * expiryDate, so both old and new ranges stay on one item.
     */
    @FieldDescribe(name = "原有效日期从")
    private Date originalEffectiveDate;

    @FieldDescribe(name = "原有效日期至")
    private Date originalExpiryDate;
}
