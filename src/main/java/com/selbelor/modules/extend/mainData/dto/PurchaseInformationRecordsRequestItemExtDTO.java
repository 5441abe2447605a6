/*
 * Carries one line of a price information request, holding proposed values in the request-prefixed
 * fields next to the current info record's values, along with sync status, source and quota data.
 * Lombok @Data generates getters, setters, toString, equals and hashCode from the fields declared
 * here. No @EqualsAndHashCode(callSuper = true) is given, so equality ignores fields inherited
 * from BaseEntity. @Accessors(chain = true) makes each setter return this, so setters can be
 * chained in one expression. Date fields with the three format annotations read and write
 * yyyy-MM-dd, with Jackson output fixed to GMT+8. The @Dict fields name either a dictionary code
 * or a query fragment over purchase_organization_info whose ${...} placeholder names a field, and
 * whose concat(org_code,'_',org_name) text would render org code 1000 named Plant as 1000_Plant.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc 通用信息请求单行拓展实体
 */
@Data
@Accessors(chain = true)
public class PurchaseInformationRecordsRequestItemExtDTO extends BaseEntity {
    /**
     * Fixed stream version identifier that Java serialization compares on read. Changing it makes
     * instances serialized before the change fail to deserialize. Adding fields while keeping it
     * the same leaves old data readable, with the new fields left at their default of null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain string with no dictionary or format annotation, so serializers and Spring binding pass
     * it through unchanged. Lombok adds getRelationId and a chained setRelationId, and the field
     * takes part in equals and hashCode like every field declared here.
     */
    private String relationId;

    /** 行次 */
    private String itemNumber;

    /** 对应头ID */
    private String headId;

    /** 操作类型 */
    @Dict(dicCode = "priceRequestOptType")
    private String requestOptType;

    /** 信息记录编号 */
    private String requestInfoRecordNumber;

    /** 采购组织  */
    private String requestPurchaseOrg;

    /** 工厂 */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String requestPurchaseFactory;

    /** 定价有效期从 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date requestEffectiveDate;

    /** 定价有效期至 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date requestExpiryDate;

    /** 定价单价 */
    private BigDecimal requestPrice;

    /** 定价含税价 */
    private BigDecimal requestNetPrice;

    /** 定价阶梯价格*/
    private String requestLadderPriceJson;

    /** 对应信息记录ID*/
    private String infoRecordId;
    /** 信息记录编号 */
    private String infoRecordNumber;
    /** 记录类型 */
    @Dict(dicCode = "recordType")
    private String recordType;
    /** 供应商子SCM账号 */
    private String toElsAccount;
    /** 供应商编码 */
    private String supplierCode;
    /** 供应商描述  */
    private String supplierName;
    /** 公司代码  */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;
    /**采购组织 code*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /** 工厂 */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;
    /** 物料组  */
    private String materialGroup;
    /** 物料编号 */
    private String materialNumber;
    /** 描述 */
    private String materialDesc;
    /** 物料名称 */
    private String materialName;
    /** 物料分类编码 */
    private String cateCode;
    /** 物料分类名称 */
    private String cateName;
    /** 价格 */
    private BigDecimal price;
    /** 含税价 */
    private BigDecimal netPrice;
    /** 价格单位 */
    private String priceUnit;
    /** 价格类型 */
    @Dict(dicCode = "srmPriceType")
    private String priceType;
    /** 币种 */
    @Dict(dicCode = "srmCurrency")
    private String currencyCode;
    /** 税码 */
    private String taxCode;
    /** 税率 */
    private String taxRate;
    /** 订单价格单位 */
    private String orderPriceUnit;
    /** 有效日期（从） */
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date effectiveDate;
    /** 有效日期（至） */
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date expiryDate;
    /**  采购单位 */
    private String purchaseUnit;
    /** 最小起订量  */
    private BigDecimal minQuantity;
    /** 最小包装量  */
    private BigDecimal minPackQuantity;
    /** 资源组 */
    private String resourceGroup;
    /** 制造商编码  */
    private String manufacturersCode;
    /** 制造商物料号 */
    private String manufacturersParts;
    /** 制造商名称  */
    private String manufacturersName;

    /** 供应商物料编号 */
    private String supplierMaterialCode;

    /** 销售分组 */
    private String saleMaterialNumber;
    /** 国贸条款1 */
    private String tradeCondition;
    /** 国贸条款2 */
    private String tradeCondition2;
    /** 地址 */
    private String address;
    /** 付款条件 */
    private String payTermsCode;
    /** 供应商子范围 */
    private String supplierSubScope;
    /** 超交溢交量（公差） */
    private String overDeliveryTolerance;
    /** 未交溢交量（公差） */
    private String underDeliveryTolerance;
    /** 运费 */
    private BigDecimal freight;
    /** 折扣  */
    private BigDecimal discount;
    /** 税后价 */
    private BigDecimal theNetPrice;
    /** 备注 */
    private String remark;
    /** 阶梯价格 */
    private String ladderPriceJson;
    /** 是否转价格*/
    @Dict(dicCode = "yn")
    private String changeToPrice;
    /** 创建信息记录错误信息*/
    private String priceCreateErrorMsg;

    /** 扩展字段 */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    /**
     * Each slot gets its own Lombok accessor pair, such as getFbk7 and setFbk7, so code that picks
     * a slot by index must map the number to the method name itself, with fbk7 being the seventh.
     */
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    /**
     * Neither Jackson nor fastjson has a name annotation on these slots, so renaming one changes
     * its JSON property name for both, and clients still sending fbk10 would stop filling it.
     */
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


    /** 物料id */
    private String materialId;
    /** 公司 */
    private String toCompany;
    /** MPN */
    private String mpn;
    /** 定额 */
    private BigDecimal quota;
    /** 一次性价格 */
    private BigDecimal disposablePrice;
    /** 可取消窗口  */
    private Integer cancelWindows;
    /** 订单单位 */
    private String orderUnit;
    /** 定价单位 */
    private String pricingUnit;
    /** 最小配额量 */
    private BigDecimal minAllocationQuantity;
    /** 基本单位 */
    @Dict(dicCode = "unitCode")
    private String basicUnit;
    /** 加工费 */
    private BigDecimal processingFee;
    /** 辅料费 */
    private BigDecimal auxiliaryMaterialCosts;
    /** 定额采购类型 */
    private String quoteProcurementType;
    /** 定额特殊采购类型 */
    private String quoteSpecialProcurementType;
    /** 交货时间 */
    private Integer ltDeliveryDate;


    /** 采购类别 */
    @Dict(dicCode = "srmPurchaseCategory")
    private String purchaseType;


    /** 定额 */
    private BigDecimal requestQuota;

    /** 交货时间 */
    private Integer requestLtDeliveryDate;

    /** 最小包装量  */
    private BigDecimal requestMinPackQuantity;
    /** 最小起订量  */
    private BigDecimal requestMinQuantity;
    /** 可取消窗口  */
    private Integer requestCancelWindows;

    /** SAP-1000*/
    private String sapSyncStatus1000;
    /** SAP-6000*/
    private String sapSyncStatus6000;
    /** PLM*/
    private String plmSyncStatus1000;

    /** SAP信息记录号 */
    private String sapPriceRecordNumber;
    /** SAP定额返回的单号 */
    private String sapQuotaRecordNumber;
    /** 来源单号 */
    private String sourceNumber;
    /** 来源单号行号  */
    private String sourceItemNumber;
    /** 源头ID */
    private String sourceId;

    /** 源头第几条明细的ID */
    private String sourceItemId;
    /** 原厂型号 */
    private String oldMaterialNumber;
    /** 来源单类型  */
    private String sourceType;
    /** 规格型号 */
    private String materialSpec;
    /** 是否临时价格 */
    @Dict(dicCode = "yn")
    private String temporaryPrice;
    /** 厂家简称*/
    private String manufacturersAlias;

    /** 定额生效日期 */
    private Date quotaEffectiveDate;
    /** 定额失效日期 */
    private Date quotaExpiryDate;
    /** 限购量 */
    private BigDecimal limitPurchaseQuantity;

}
