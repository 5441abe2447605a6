package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Data
@ToString
public class PurchaseEnquiryItemDTO extends BaseDTO {

    /**
     * Fixed version for Java serialization. Serialized instances read back under a different value
     * fail with InvalidClassException. Adding fields keeps old data readable, but removing or
     * retyping a field breaks compatibility whether or not this number changes.
     */
    private static final long serialVersionUID = 1L;

	/**主表ID*/
    private String relationId;
	/**头Id*/
    private String headId;
	/**询价单号*/
    private String enquiryNumber;
	/**询价单行号*/
    private String itemNumber;
	/**采购单位名称*/
    private String purchaseName;
	/**采购单位ELS账号*/
    private String toElsAccount;
	/**供应商编号*/
    private java.lang.String supplierCode;
	/**供应商名称*/
    private java.lang.String supplierName;
	/**是否需要供应商协同*/
	@Dict("srmSupplierCoordinationWay")
    private java.lang.String needCoordination;
	/**询价单行状态*/
	@Dict("srmEnquiryStatus")
    private String itemStatus;
	/**审核状态*/
	@Dict("srmAuditStatus")
    private String auditStatus;
	/**审批流程ID*/
    private String flowId;
	/**审批流程类型*/
    private String workFlowType;
	/**工厂代码*/
    private String factory;
	/**工厂名称*/
    private String factoryName;
	/**库存地点*/
    private String storageLocation;
	/**库存地点名称*/
    private String storageLocationName;
	/**销售物料编码*/
    private String saleMaterialNumber;

	/**物料ID*/
    private String materialId;
	/**询价单物料编码*/
    private String materialNumber;
	/**物料名称*/
    private String materialName;
	/**物料描述*/
    private String materialDesc;
	/**规格型号*/
    private String materialSpec;
	/**物料组代码*/
	@Dict("MaterialGroup")
    private String materialGroup;
	/**物料组描述*/
    private String materialGroupName;
	/**分类体系代码*/
    private String cateCode;
	/**分类体系名称*/
    private String cateName;
	/**采购周期*/
    private String purchaseCycle;
	/**采购类型*/
    private String purchaseType;
	/**需求日期*/
    private Date requireDate;
	/**交货日期*/
    private Date deliveryDate;
	/**采购数量*/
    private BigDecimal requireQuantity;
	/**采购单位*/
    private String purchaseUnit;
	/**小包装数量*/
    private BigDecimal minPackQuantity;
	/**最小起订量（MOQ）*/
    private BigDecimal minOrderQuantity;
	/**除税预算单价*/
    private BigDecimal budgetPrice;
	/**预算价（含税）*/
    private BigDecimal price;
	/**不含税单价*/
    private BigDecimal netPrice;
	/**税额*/
    private BigDecimal taxAmount;
	/**不含税总价*/
    private BigDecimal netAmount;
	/**税码*/
    private String taxCode;
	/**税率*/
    private String taxRate;
	/**价格单位*/
    private String priceUnit;
	/**币种*/
	@Dict("srmCurrency")
    private String currency;
	/**是否已报价*/
    @Dict("yn")
    private String quotePrice;
	/**引用报价方式*/
	@Dict("srmQuotePriceWay")
	private String quotePriceWay;
	/**阶梯价JSON*/
	private String ladderPriceJson;
	/**成本构成JSON*/
	private String costFormJson;
	/**价格生效时间*/
    private Date effectiveDate;
	/**有效期至*/
    private Date expiryDate;
	/**供应商ID*/
    private String supplierId;
	/**配额比例*/
    private BigDecimal quotaScale;
	/**配额数量*/
    private BigDecimal quotaQuantity;
	/**违约返还*/
    private String regretFlag;
	/**是否定价*/
    private String pricedFlag;
    /**是否已报价*/
    private String quoteFlag;
    /**报价结束时间*/
    private Date quoteEndTime;
    /**最近报价时间*/
    private Date quoteTime;
    /**报价次数*/
    private Integer quoteCount;
    /**报价IP*/
    private String quoteIp;
	/**发送结果*/
    @Dict("srmSendStatus")
    private String sendStatus;
	/**来源类型*/
    @Dict("purchaseEnquiryItemSourceType")
    private String sourceType;
	/**来源单号*/
    private String sourceNumber;
	/**来源单行号*/
	private String sourceItemNumber;
	/**来源Id*/
    private String sourceId;
	/**来源单行ID*/
	private String sourceItemId;
	/**采购方备注*/
    private String purchaseRemark;
	/**供应商备注*/
	private String supplierRemark;
	/**议价备注*/
    private String bargainRemark;
	/**定价时间*/
    private Date pricedTime;
	/**备用字段1*/
    private String fbk1;
	/**备用字段2*/
    private String fbk2;
	/**备用字段3*/
    private String fbk3;
	/**备用字段4*/
    private String fbk4;
	/**备用字段5*/
    private String fbk5;
	/**备用字段6*/
    private String fbk6;
	/**备用字段7*/
    private String fbk7;
	/**备用字段8*/
    private String fbk8;
	/**备用字段9*/
    private String fbk9;
	/**备用字段10*/
    private String fbk10;
	/**备用字段11*/
    private String fbk11;
	/**备用字段12*/
    private String  fbk12;
	/**备用字段13*/
    private String fbk13;
	/**备用字段14*/
    private String fbk14;
	/**备用字段15*/
    private String fbk15;
	/**备用字段16*/
    private String fbk16;
	/**备用字段17*/
    private String fbk17;
	/**备用字段18*/
    private String fbk18;
	/**备用字段19*/
    private String fbk19;
	/**备用字段20*/
    private String fbk20;
	/**可扩展字段*/
	private String extendField;
	/**期货价格*/
	private java.math.BigDecimal futurePrice;

	/**单据头ID*/
	private String documentId;
	/**单据行ID*/
	private String documenItemtId;
	/**单据父头ID*/
	private String documentParentId;

}
