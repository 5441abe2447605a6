package com.selbelor.modules.enquiry.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. Because chain is true,
 * each setter returns this, so calls can be chained like new
 * PurchaseEnquiryItemDTO().setHeadId(h).setItemNumber(n). Since callSuper is false, equals and
 * hashCode compare only the fields declared here and ignore anything inherited from BaseDTO. Two
 * rows that differ only in inherited fields therefore count as equal in sets and map keys. The
 * flag fields hold the strings "1" or "-1", not booleans. Several cost fields lower down are plain
 * Strings, while the prices are BigDecimal, so they need parsing before any arithmetic.
 */
@Data
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseEnquiryItemDTO extends BaseDTO {

	/**
	 * A fixed version number keeps instances serialized earlier readable after fields are added.
	 * Changing it makes those earlier instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**报价单-零件主数据表id*/ //需求单id
   	private String relationId;
	/**头id*/
	private String headId;
	/**询价单编号*/
    private String enquiryNumber;
	/**询价单行号*/
    private String itemNumber;
	/**采购组织名称*/
    private String purchaseName;
	/**接收询价供应商账号*/
    private String toElsAccount;
	/**供应商*/
    private String supplierCode;
    
    /**
     * This name is stored next to supplierCode, not looked up from it. Nothing in this class keeps
     * the two consistent, so whoever sets one has to set the other.
     */
    private String supplierName;
	/**是否需要采购协调*/
    private String needCoordination;
	/**询价单状态*/
    private String itemStatus;
	/**流程状态*/
    private String auditStatus;
	/**流程id*/
    private String flowId;
	/**流程类型*/
    private String workFlowType;
	/**工厂*/
    private String factory;
    
    /**
     * This is held as a separate copy of the name for factory, and nothing here updates it when
     * factory changes.
     */
    private String factoryName;
	/**库存地点*/
    private String storageLocation;
    
    /**
     * This is held as a separate copy of the name for storageLocation, and nothing here updates it
     * when storageLocation changes.
     */
    private String storageLocationName;
	/**售达方*/
    private String saleMaterialNumber;
	/**零件id*/
    private String materialId;
	/**零件编号*/
    private String materialNumber;
	/**零件名称*/
    private String materialName;
	/**零件描述*/
    private String materialDesc;
    /**规则型号*/
    private String materialSpec;
    /**物料组*/
    private String materialGroup;
    /**物料组名称*/
    private String materialGroupName;
	/**品类编号*/
    private String cateCode;
	/**品类*/
    private String cateName;
	/**采购周期*/
    private String purchaseCycle;

	private String purchaseType;

	/**需求日期*/
    private Date requireDate;
	/**交期*/
    private Date deliveryDate;

	/**需求数量*/
    private BigDecimal requireQuantity;
	/**采购单位*/
    private String purchaseUnit;
	/**最小包装量*/
    private BigDecimal minPackQuantity;
	/**最小起订量*/
    private BigDecimal minOrderQuantity;
	/**预算单价*/
    private BigDecimal budgetPrice;
	/**报价单价*/
    private BigDecimal price;
	/**净价*/
    private BigDecimal netPrice;
	/**税额*/
    private BigDecimal taxAmount;
	/**含税单价*/
    private BigDecimal netAmount;
	/**税码*/
    private String taxCode;
	/**税率*/
    private String taxRate;

	/**支持ELS售卖零件单价单位*/
    private String priceUnit;
	/**货币*/
    private String currency;

	/**供应商报价*/
    private String quotePrice;
	/**供应商报价策略*/
    private String quotePriceWay;
	/**阶梯价格Json*/
    private String ladderPriceJson;
	/**成本表单JSON*/
    private String costFormJson;

	/**有效期自*/
    private Date effectiveDate;
	/**有效期至*/
    private Date expiryDate;
    
    /**
     * This is one of three supplier identifiers, together with supplierCode and toElsAccount. The
     * class does not tie them together, so code that matches a supplier has to use the same one on
     * both sides.
     */
    private String supplierId;
	/**定额比例*/
    private BigDecimal quotaScale;
	/**定额数量*/
    private BigDecimal quotaQuantity;
	/**是否撤回 1是 -1否*/
    private String regretFlag;
	/**是否议价 1是 -1否*/
    private String pricedFlag;
	/**是否参与报价 1是 -1否*/
    private String quoteFlag;

	/**报价截止时间*/
    private Date quoteEndTime;
	/**供应商报价时间*/
    private Date quoteTime;

	/**供应商报价次数*/
    private Integer quoteCount;
    
    
    /**供应商报价IP*/
    private String quoteIp;
	/**发送给供应状态，1、已发送，-1、待发送*/
    private String sendStatus;

	/**源单据类型  零件转换来'cataloguechange'，需求单转换来‘demandorder’*/
    private String sourceType;
	/**源单据单号*/
    private String sourceNumber;
	/**源单据行号*/
    private String sourceItemNumber;
	/**源需求单据主键*/
    private String sourceId;
	/**源需求单据行主键*/
    private String sourceItemId;

	/**采购备注*/
    private String purchaseRemark;
	/**供应商备注*/
    private String supplierRemark;
	/**议价备注*/
    private String bargainRemark;
    /**议价回复时间*/
    private Date pricedTime;

	/**自定义字段*/
	private String fbk1;
	/**自定义字段*/
	private String fbk2;
	/**自定义字段*/
	private String fbk3;
	/**自定义字段*/
	private String fbk4;
	/**自定义字段*/
	private String fbk5;
	/**自定义字段*/
	private String fbk6;
	/**自定义字段*/
	private String fbk7;
	/**自定义字段*/
	private String fbk8;
	/**自定义字段*/
	private String fbk9;
	/**自定义字段*/
	private String fbk10;
	/**自定义字段*/
	private String fbk11;
	/**自定义字段*/
	private String fbk12;
	/**自定义字段*/
	private String fbk13;
	/**自定义字段*/
	private String fbk14;
	/**自定义字段*/
	private String fbk15;
	/**自定义字段*/
	private String fbk16;
	/**自定义字段*/
	private String fbk17;
	/**自定义字段*/
	private String fbk18;
	/**自定义字段*/
	private String fbk19;
	/**自定义字段*/
	private String fbk20;

	/**拓展字段*/
    private String extendField;
	/**未来价格(涨价/残价)*/
    private BigDecimal futurePrice;

	/**GroupId*/
	private String documentId;
	/**零件ID*/
	private String documentItemId;
	/**零件ParentID--W工艺分解 草稿合规*/
	private String documentParentId;

	/**合规结果**/
    private String evaluationStatus;  //合规结果 符合、不符合

	/**出厂价*/
    @ApiModelProperty(value = "出厂价",position = 68)
	private String factoryCost;
    /**包装费*/
    @ApiModelProperty(value = "包装费",position = 68)
	private String packageCost;
    /**运输费*/
    @ApiModelProperty(value = "运输费",position = 68)
	private String transportCost;
    /**物流模式*/
    @ApiModelProperty(value = "物流模式",position = 68)
    private String logisticsPattem;
    /**仓储费*/
    @ApiModelProperty(value = "仓储费",position = 68)
    private String warehouseCost;
    /**单件工装分摊费*/
    @ApiModelProperty(value = "单件工装分摊费",position = 68)
    private String oneWorkClothesApportionCost;
    /**单件研发分摊费*/
    @ApiModelProperty(value = "单件研发分摊费",position = 68)
    private String apportionCost;
	/**定点计划行号*/
	@ApiModelProperty(value = "定点计划行号")
	private String fixedPlanNumber;


}
