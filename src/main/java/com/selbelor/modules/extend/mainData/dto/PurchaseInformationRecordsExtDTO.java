/*
 * Carries one purchase price record as a flat bean: template and record identity, supplier and
 * organisation keys, material data, prices and tax, validity dates, quantity scales, ordering
 * rules, source and approval links, thirty spare text slots, and the state of its transfer to SAP.
 * Lombok generates every accessor, and the @FieldDescribe labels and @Dict dictionary codes are
 * metadata that the class itself never reads. Nothing here validates, converts or derives a value,
 * so codes, ranges and computed amounts are only as consistent as the code that fills them.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseInformationRecordsExtDTO extends BaseDTO {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    @FieldDescribe(name = "业务账号")
    private String busAccount;

    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;

    @FieldDescribe(name = "价格记录类型")
    private String recordType;

    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;

    /**
     * The status codes 1 to 4 are kept as text, so callers compare against "1" to "4" rather than
     * integers, and any other value is accepted unchecked.
     */
    @FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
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
     * Holds "1" or "0" as a string flag per its label; no conversion to boolean happens here.
     */
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;


    /**
     * The tax-excluded and tax-included prices are independent fields; neither is computed from
     * the other or from taxRate, so both must be set together to stay consistent.
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;

    @FieldDescribe(name = "含税价")
    private BigDecimal price;

    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    @FieldDescribe(name = "价格基数")
    private String priceBase;

    /**
     * Type "1" ties the price to a single material and "2" to a material group, which decides
     * whether materialNumber or materialGroup is the key that matters.
     */
    @FieldDescribe(name = "价格类型：1:物料, 2:物料组")
    private String priceType;

    @FieldDescribe(name = "币别")
    private String currencyCode;

    @FieldDescribe(name = "税码")
    private String taxCode;

    /**
     * The tax rate is a String, so any arithmetic with the prices must parse it first.
     */
    @FieldDescribe(name = "税率")
    private String taxRate;

    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;

    /**
     * Lombok getters return the stored Date itself, so mutating a returned date also changes this
     * record's validity window; no check keeps it before expiryDate.
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;
    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;

    /**
     * The condition scale bounds are not checked against each other, so a start above the end is
     * stored as given.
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
     * Both parts of the order unit ratio are nullable Integers with no guard against zero, so any
     * division by denominator must handle null and 0 first.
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

    @FieldDescribe(name = "基本单位")
    private String basicUnit;

    /** 报价日期*/
    @FieldDescribe(name = "报价日期")
    private Date quoteDate;

    /** 报价单号*/
    @FieldDescribe(name = "报价单号")
    private String quoteNo;

    /**订单变更提前期*/
    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;

    /**订单取消提前期*/
    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;

    /**国贸条件*/
    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;

    /**国贸条件2*/
    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;

    /**erp更新状态*/
    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;
    /**erp更新时间*/
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;

    @FieldDescribe(name = "到货地址")
    private String address;
    /**来源类型*/
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    /**来源单号*/
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    /**来源单行号*/
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    @FieldDescribe(name = "付款条件")
    private String payTermsCode;
    /**上报意见 */
    @FieldDescribe(name = "上报意见")
    private String auditOpinion;

    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;

    @FieldDescribe(name = "过量交货容差")
    private String overDeliveryTolerance;

    @FieldDescribe(name = "不足交货容差")
    private String underDeliveryTolerance;

    @FieldDescribe(name = "运费")
    private BigDecimal freight;

    @FieldDescribe(name = "折扣")
    private BigDecimal discount;

    /**
     * Per its label this equals tax-included price plus freight minus discount, for example 100 +
     * 5 − 3 = 102, but the class stores whatever is set and never recomputes it.
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;

    @FieldDescribe(name = "备注")
    private String remark;

    /**阶梯价格JSON形式*/
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;

    /**扩展字段*/
    @FieldDescribe(name = "扩展字段")
    private String extendFields;

    /**
     * Strategy code, kept under its field name as spelled.
     */
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;

    /**流程编号*/
    @FieldDescribe(name = "流程编号")
    private String flowId;
    /**审批状态*/
    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    /**
     * 备用字段1
     */
    private String fbk1;

    /**
     * 备用字段2
     */
    private String fbk2;

    /**
     * 备用字段3
     */
    private String fbk3;

    /**
     * 备用字段4
     */
    private String fbk4;

    /**
     * 备用字段5
     */
    private String fbk5;

    /**
     * 备用字段6
     */
    private String fbk6;

    /**
     * 备用字段7
     */
    private String fbk7;

    /**
     * 备用字段8
     */
    private String fbk8;

    /**
     * 备用字段9
     */
    private String fbk9;

    /**
     * 备用字段10
     */
    private String fbk10;

    /**
     * 备用字段11
     */
    private String fbk11;

    /**
     * 备用字段12
     */
    private String fbk12;

    /**
     * 备用字段13
     */
    private String fbk13;

    /**
     * 备用字段14
     */
    private String fbk14;

    /**
     * 备用字段15
     */
    private String fbk15;

    /**
     * 备用字段16
     */
    private String fbk16;

    /**
     * 备用字段17
     */
    private String fbk17;

    /**
     * 备用字段18
     */
    private String fbk18;

    /**
     * 备用字段19
     */
    private String fbk19;

    /**
     * 备用字段20
     */
    private String fbk20;

    /**
     * 备用字段21
     */
    private String fbk21;

    /**
     * 备用字段22
     */
    private String fbk22;

    /**
     * 备用字段23
     */
    private String fbk23;

    /**
     * 备用字段24
     */
    private String fbk24;

    /**
     * 备用字段25
     */
    private String fbk25;

    /**
     * 备用字段26
     */
    private String fbk26;

    /**
     * 备用字段27
     */
    private String fbk27;

    /**
     * 备用字段28
     */
    private String fbk28;

    /**
     * 备用字段29
     */
    private String fbk29;

    /**
     * 备用字段30
     */
    private String fbk30;

    /**
     * 物料表ID
     */
    private String materialId;

    /**
     * 来源ID
     */
    private String sourceId;

    /**
     * 来源系统
     */
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * 返回状态
     */
    @Dict(dicCode = "returnState")
    private String returnState;

    /**
     * 返回信息
     */
    private String interfaceMsg;

    /**
     * 来源行号ID
     */
    private String sourceItemId;

    /**
     * Tagged with the "yn" dictionary, so it holds a yes/no code rather than a boolean.
     */
    @Dict(dicCode = "yn")
    private String allowDuplicatePrice;

    private BigDecimal supplierBidNumber;

    private String mpn;

    /**
     * Quota is a BigDecimal, so comparisons need compareTo rather than equals, because equals also
     * compares scale.
     */
    private BigDecimal quota;

    private BigDecimal disposablePrice;

    /**
     * Stored as a count in an Integer, nullable when no cancel window is set.
     */
    private Integer cancelWindows;

    private String orderUnit;

    private String pricingUnit;

    private BigDecimal minAllocationQuantity;

    private BigDecimal processingFee;

    private BigDecimal auxiliaryMaterialCosts;

    private String quoteProcurementType;

    private String quoteSpecialProcurementType;

    /**
     * Despite its name this holds an Integer, not a Date.
     */
    private Integer ltDeliveryDate;

    /**
     * Purchase type as a free string; the SAP transfer fields that follow hold separate state and
     * message pairs per organisation code and for price and quota.
     */
    private String purchaseType;

    /**
     * 价格记录传SAP状态
     */
    private String priceToSapState6000;

    /**
     * 价格记录传送失败原因
     */
    private String priceToSapMsg6000;

    /**
     * 价格记录传SAP状态
     */
    private String priceToSapState1000;

    /**
     * 价格记录传送失败原因
     */
    private String priceToSapMsg1000;

    /**
     * 配额传SAP状态
     */
    private String quotaToSapState6000;

    /**
     * 配额传送失败原因
     */
    private String quotaToSapMsg6000;

    /**
     * 配额传SAP状态
     */
    private String quotaToSapState1000;

    /**
     * 配额传送失败原因
     */
    private String quotaToSapMsg1000;

    /**
     * SAP针对传SAP价格记录的回写值
     */
    private String sapPriceRecordNumber;

    /**
     * SAP针对传SAP配额的回写值
     */
    private String sapQuotaRecordNumber;

    /**
     * 物料原编号
     */
    private String oldMaterialNumber;

    /**
     * 配额生效日期
     */
    private Date quotaEffectiveDate;

    /**
     * 配额截止日期
     */
    private Date quotaExpiryDate;

}
