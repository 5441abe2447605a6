package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 价格记录 (purchase_information_records): the row that PurchaseInformationRecordsDTO carries
 * between modules; its fields are the DTO's, so copies between the two keep every value.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_information_records")
public class PurchaseInformationRecords extends BaseEntity {

    /**
     * Equality and hash use only the fields declared here, not those of BaseEntity, so two stored
     * rows with the same values compare equal.
     */
    private static final long serialVersionUID = 1L;
    @Schema(description = "模板编号")
    private String templateNumber;
    @Schema(description = "模板名称")
    private String templateName;
    @Schema(description = "模板版本")
    private Integer templateVersion;
    @Schema(description = "模板账号")
    private String templateAccount;
    @Schema(description = "业务账号")
    private String busAccount;
    @Schema(description = "价格记录号")
    private String infoRecordNumber;
    @Schema(description = "价格记录类型")
    private String recordType;
    @Schema(description = "供应商物料编号")
    private String saleMaterialNumber;
    @Schema(description = "状态;1：新建；2：正常；3：冻结；4：作废")
    private String recordStatus;
    /**
     * Supplier account, which is one of the lookup keys for effective prices.
     */
    @Schema(description = "供应商ELS号")
    private String toElsAccount;
    @Schema(description = "供应商编码")
    private String supplierCode;
    @Schema(description = "供应商名称")
    private String supplierName;
    @Schema(description = "公司代码")
    private String company;
    @Schema(description = "采购组织")
    private String purchaseOrg;
    @Schema(description = "采购组")
    private String purchaseGroup;
    @Schema(description = "工厂")
    private String factory;
    @Schema(description = "物料组")
    private String materialGroup;
    /**
     * materialNumber, materialGroup, factory, purchaseOrg and toElsAccount are the keys that
     * getEffectiveRecord looks up by.
     */
    @Schema(description = "物料编码")
    private String materialNumber;
    @Schema(description = "物料描述")
    private String materialDesc;
    @Schema(description = "物料名称")
    private String materialName;
    @Schema(description = "临时定价(1：是:0：否)")
    private String temporaryPrice;
    @Schema(description = "不含税价")
    private BigDecimal netPrice;
    @Schema(description = "含税价")
    private BigDecimal price;
    @Schema(description = "价格单位")
    private String priceUnit;
    @Schema(description = "价格基数")
    private String priceBase;
    @Schema(description = "价格类型：1:物料, 2:物料组")
    private String priceType;
    @Schema(description = "币别")
    private String currencyCode;
    @Schema(description = "税码")
    private String taxCode;
    /**
     * Stored as text; parse it before any arithmetic.
     */
    @Schema(description = "税率")
    private String taxRate;
    @Schema(description = "订单价格单位(采购)")
    private String orderPriceUnit;
    /**
     * Together with expiryDate this bounds when the record applies; cutOffPriceDate shortens older
     * records whose window overlaps a new one.
     */
    @Schema(description = "价格记录有效起始日期")
    private Date effectiveDate;
    @Schema(description = "价格记录有效截止日期")
    private Date expiryDate;
    /**
     * Lower end of a condition tier's quantity range; endNumber is the upper end.
     */
    @Schema(description = "条件等级开始数量")
    private BigDecimal startNumber;
    @Schema(description = "条件等级结束数量")
    private BigDecimal endNumber;
    @Schema(description = "计划交货天数")
    private Integer deliveryDays;
    @Schema(description = "通用数据删除")
    private String generalDataDel;
    @Schema(description = "组织数据删除")
    private String organizationDataDel;
    @Schema(description = "采购单位")
    private String purchaseUnit;
    /**
     * Order limits; the maximum is kept in bstma.
     */
    @Schema(description = "最小订单数量")
    private BigDecimal minQuantity;
    @Schema(description = "最小包装量")
    private BigDecimal minPackQuantity;
    @Schema(description = "订单单位的分母")
    private Integer denominator;
    @Schema(description = "订单单位的分子")
    private Integer molecule;
    @Schema(description = "资源组")
    private String resourceGroup;
    @Schema(description = "制造商编号")
    private String manufacturersCode;
    @Schema(description = "制造商零件号")
    private String manufacturersParts;
    @Schema(description = "制造商名称")
    private String manufacturersName;
    @Schema(description = "供应商物料号")
    private String supplierMaterialCode;
    @Schema(description = "基本单位")
    private String basicUnit;
    @Schema(description = "报价日期")
    private Date quoteDate;
    @Schema(description = "报价单号")
    private String quoteNo;
    @Schema(description = "订单变更提前期")
    private String orderChangeTime;
    @Schema(description = "订单取消提前期")
    private String orderCancelTime;
    @Schema(description = "国贸条件")
    private String tradeCondition;
    @Schema(description = "国贸条件2")
    private String tradeCondition2;
    @Schema(description = "erp更新状态")
    private String erpUpdateState;
    /**
     * A string, not a Date, unlike the date fields above.
     */
    @Schema(description = "erp更新时间")
    private String erpUpdateTime;
    @Schema(description = "到货地址")
    private String address;
    /**
     * With sourceNumber and sourceItemNumber, these are the keys that cancelBySourceNumber takes
     * to find the records a source made.
     */
    @Schema(description = "来源类型")
    private String sourceType;
    @Schema(description = "来源单号")
    private String sourceNumber;
    @Schema(description = "来源单行号")
    private String sourceItemNumber;
    @Schema(description = "付款条件")
    private String payTermsCode;
    @Schema(description = "上报意见")
    private String auditOpinion;
    @Schema(description = "供应商子范围")
    private String supplierSubScope;
    /**
     * Both tolerances are kept as text, not numbers.
     */
    @Schema(description = "过量交货容差")
    private String overDeliveryTolerance;
    @Schema(description = "不足交货容差")
    private String underDeliveryTolerance;
    @Schema(description = "运费")
    private BigDecimal freight;
    @Schema(description = "折扣")
    private BigDecimal discount;
    /**
     * Example: price 100 plus freight 5 less discount 3 gives 102.
     */
    @Schema(description = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;
    @Schema(description = "备注")
    private String remark;
    /**
     * All tiers as one JSON text; this class does not parse it.
     */
    @Schema(description = "阶梯价格JSON形式")
    private String ladderPriceJson;
    /**
     * Extra values as one text; this class does not parse it.
     */
    @Schema(description = "扩展字段")
    private String extendFields;
    @Schema(description = "策略编码")
    private String stretegyCode;
    @Schema(description = "流程编号")
    private String flowId;
    /**
     * Queried together with recordStatus by selectList.
     */
    @Schema(description = "审批状态")
    private String auditStatus;
    /**
     * fbk1 to fbk30 are spare text columns with no meaning set in this class.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    private String materialId;

    private String sourceId;
    /**
     * Stored as a code; the Dict annotation names the dictionary that gives its label.
     */
    @Dict("srmSourceSystemType")
    private String sourceSystem;
    @Dict("returnState")
    private String returnState;
    private String interfaceMsg;

    /**
     * Ids of the source document and line, beside their numbers above.
     */
    private String sourceItemId;
    @Dict("yn")
    private String allowDuplicatePrice;
    private BigDecimal supplierBidNumber;
    @Schema(description = "供应商公司")
    private String toCompany;

    /**
     * 计数：按状态分组统计时的条数
     */
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * 生成本价格记录的价格申请行 id
     */
    @TableField(exist = false)
    private String requestPriceId;

    /**
     * 由价格申请生成本价格记录时的错误信息
     */
    @TableField(exist = false)
    private String requestPriceErrorMsg;

    /**
     * 生成价格记录时：true 为按已有记录更新，false 为新增
     */
    @TableField(exist = false)
    private boolean insertData;

    /**
     * 累计采购数量（订单行引用本价格记录时累加）
     */
    @TableField("accumulated_procurement_quantity")
    @Schema(description = "累计采购数量")
    private BigDecimal accumulatedProcurementQuantity;

    /**
     * 累计采购含税金额（订单行引用本价格记录时累加）
     */
    @TableField("accumulated_purchase_amount")
    @Schema(description = "累计采购金额")
    private BigDecimal accumulatedPurchaseAmount;

    /**
     * 生效日期（yyyy-MM-dd，显示用）
     */
    @TableField(exist = false)
    private String effectiveDateStr;

    /**
     * 失效日期（yyyy-MM-dd，显示用）
     */
    @TableField(exist = false)
    private String expiryDateStr;

    /** 最大订单数量 (SAP BSTMA) */
    @TableField("bstma")
    private java.math.BigDecimal bstma;

    /** 价格申请类型 */
    @TableField("request_type")
    private String requestType;

    /** SAP信息记录号 */
    @TableField("sap_record_no")
    private String sapRecordNo;

    /** 本年协议最终底价-协议单价（返利协议合同） */
    @TableField("agreement_unit_price")
    private BigDecimal agreementUnitPrice;

    /** 采购方式 */
    @TableField("procurement_method")
    private String procurementMethod;

    /** 业务类型 */
    @TableField("purchase_business_type")
    private String purchaseBusinessType;
}
