/*
 * Holds one line of a purchase enquiry as it travels through the API layer, extending BaseDTO and
 * carrying no logic of its own. Lombok's @Data generates getters, setters and the usual object
 * methods, and @Accessors(chain = true) makes each setter return this, so calls can be chained.
 * With @EqualsAndHashCode(callSuper = false) and a plain @ToString, equality, hashing and the
 * string form use only the fields declared here and ignore BaseDTO's state, so two lines differing
 * only in inherited fields compare equal. Most fields carry a @FieldDescribe label, and the later
 * ones carry a Swagger @ApiModelProperty instead. Status and yes/no fields are Strings whose codes
 * appear only in those labels; nothing here checks them.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**   
 * @Description: 询价单行DTO
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ExtendPurchaseEnquiryItemDTO extends BaseDTO {

	/**
	 * Fixed version id used by Java serialization; changing it makes data written under the old
	 * value fail to deserialize into this class.
	 */
	private static final long serialVersionUID =  1L;

	/**
	 * Declared as Object rather than String like the other ids, so any value type fits and readers
	 * must check or cast it. Its label names it the id for linked lookup across documents.
	 */
	@FieldDescribe(name = "联查id")
	private Object documentId;
	/**
	 * Also typed Object; its label says the value is unique across the whole flow, but nothing
	 * here enforces that.
	 */
	@FieldDescribe(name = "流程行Id(全流程唯一)")
	private Object documentItemId;
	/**
	 * Parent node id, again typed Object. Lombok puts it and the two fields above into equals,
	 * hashCode and toString like any other field, so their runtime types affect equality.
	 */
	@FieldDescribe(name = "父节点id")
	private Object documentParentId;
	
	/** 关联id */
	@FieldDescribe(name="关联id")
	private String relationId;
	
    /** 询价单头Id */
	@FieldDescribe(name="头表id")
    private String headId;
    
    /** 询价单号 */
	@FieldDescribe(name="询价单号")
    private String enquiryNumber;
    
    /** 询价单行号 */
	@FieldDescribe(name="询价单行号")
    private String itemNumber;
    
    /** 采购商名称 */
	@FieldDescribe(name="采购商名称")
    private String purchaseName;
    
    /** 供应商账号 */
	@FieldDescribe(name="供应商账号")
    private String toElsAccount;
    
    /** 供应商ERP编码 */
	@FieldDescribe(name="供应商ERP编码")
    private String supplierCode;
    
    /** 供应商名称 */
	@FieldDescribe(name="供应商名称")
    private String supplierName;
    
    /** 是否在线协同 */
	@FieldDescribe(name="是否在线协同")
    private String needCoordination;
    
    /** 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝、6：不能报价 */
    @FieldDescribe(name = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝、6：不能报价")
    private String itemStatus;

    /** 撤销行状态 */
    @FieldDescribe(name = "撤销行状态")
    private String revokeItemStatus;

    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    /** 审批流程编号 */
	@FieldDescribe(name="审批流程编号")
    private String flowId;

    /** 工厂代码 */
	@FieldDescribe(name="工厂代码")
    private String factory;
    
    /** 工厂名称 */
	@FieldDescribe(name="工厂名称")
    private String factoryName;
    
    /** 库存地点代码 */
	@FieldDescribe(name="库存地点代码")
    private String storageLocation;
    
    /** 库存地点名称 */
	@FieldDescribe(name="库存地点名称")
    private String storageLocationName;
    
    /** 供应商物料编码 */
	@FieldDescribe(name="供应商物料编码")
    private String saleMaterialNumber;
    
    /** 物料Id */
	@FieldDescribe(name="物料id")
    private String materialId;
    
    /** 物料编码 */
	@FieldDescribe(name="物料编码")
    private String materialNumber;
    
    /** 物料名称 */
	@FieldDescribe(name="物料名称")
    private String materialName;
    
    /** 物料描述 */
	@FieldDescribe(name="物料描述")
    private String materialDesc;
    
    /** 物料规格 */
	@FieldDescribe(name="物料规格")
    private String materialSpec;
    
    /** 物料组 */
	@FieldDescribe(name="物料组")
    private String materialGroup;
    
    /** 物料组名称 */
	@FieldDescribe(name="物料组名称")
    private String materialGroupName;
    
    /** 物料分类编码 */
	@FieldDescribe(name="物料分类编码")
    private String cateCode;
    
    /** 物料分类名称 */
	@FieldDescribe(name="物料分类名称")
    private String cateName;
    
    /** 采购周期 */
	@FieldDescribe(name="采购周期")
    private String purchaseCycle;
    
    /** 采购类型 */
	@FieldDescribe(name="采购类型")
    private String purchaseType;
    
    /** 需求日期 */
	@FieldDescribe(name="需求日期")
    private Date requireDate;
    
    /** 交货日期 */
	@FieldDescribe(name="交货日期")
    private Date deliveryDate;
    
    /** 需求数量 */
	@FieldDescribe(name="需求数量")
    private BigDecimal requireQuantity;
    
    /** 数量单位 */
	@FieldDescribe(name="数量单位")
    private String quantityUnit;
    
    /** 最小包装量 */
	@FieldDescribe(name="最小包装量")
    private BigDecimal minPackQuantity;
    
    /** 最小订单量 */
	@FieldDescribe(name="最小订单量")
    private BigDecimal minOrderQuantity;
    
    /** 预估单价 */
	@FieldDescribe(name="预估单价")
    private BigDecimal budgetPrice;
    
    /** 含税价 */
	@FieldDescribe(name="含税价")
    private BigDecimal price;
    
    /** 净价 */
	@FieldDescribe(name="净价")
    private BigDecimal netPrice;
    
    /** 含税金额 */
	@FieldDescribe(name="含税金额")
    private BigDecimal taxAmount;
    
    /** 未税金额 */
	@FieldDescribe(name="未税金额")
    private BigDecimal netAmount;
    
    /** 税码 */
	@FieldDescribe(name="税码")
    private String taxCode;
    
    /** 税率 */
	@FieldDescribe(name="税率")
    private String taxRate;
    
    /** 价格单位 */
	@FieldDescribe(name="价格单位")
    private String priceUnit;
    
    /** 币别 */
	@FieldDescribe(name="币别")
    private String currency;
    
    /** 是否报价：0：否、1：是 */
	@FieldDescribe(name="是否报价：0：否、1：是")
    private String quotePrice;
    
    /** 报价方式：0：常规报价、1：阶梯报价 */
	@FieldDescribe(name="报价方式：0：常规报价、1：阶梯报价")
    private String quotePriceWay;
    
    /** 阶梯报价JSON */
	@FieldDescribe(name="阶梯报价JSON")
    private String ladderPriceJson;
    
    /** 成本组成JSON */
	@FieldDescribe(name="成本组成JSON")
    private Object costFormJson;
    
    /** 价格生效日期 */
	@FieldDescribe(name="价格生效日期")
    private Date effectiveDate;
    
    /** 价格失效日期 */
	@FieldDescribe(name="价格失效日期")
    private Date expiryDate;
    
    /** 供应商id */
	@FieldDescribe(name="供应商id")
    private String supplierId;
    
    /** 拆分比例% */
	@FieldDescribe(name="拆分比例%")
    private BigDecimal quotaScale;
    
    /** 拆分数量 */
	@FieldDescribe(name="拆分数量")
    private BigDecimal quotaQuantity;
    
    /** 拆分未税金额 */
	@FieldDescribe(name="拆分未税金额")
    private BigDecimal quotaNetAmount;
    
    /** 拆分含税金额 */
	@FieldDescribe(name="拆分含税金额")
    private BigDecimal quotaTaxAmount;
    
    /** 悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标 */
	@FieldDescribe(name="悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标")
    private String regretFlag;
    
    /** 是否定价：0:否;1:是 */
	@FieldDescribe(name="是否定价：0:否;1:是")
    private String pricedFlag;
    
    /** 报价确认标识：0:否;1:是 */
	@FieldDescribe(name="报价确认标识：0:否;1:是")
    private String quoteFlag;
    
    /** 报价截止时间 */
	@FieldDescribe(name="报价截止时间")
    private Date quoteEndTime;
    
    /** 报价时间 */
	@FieldDescribe(name="报价时间")
    private Date quoteTime;
    
    /** 报价次数 */
	@FieldDescribe(name="报价次数")
    private Integer quoteCount;
    
    /** 报价ip */
	@FieldDescribe(name="报价ip")
    private String quoteIp;
    
    /** 发送状态：0：未发送、1：已发送 */
	@FieldDescribe(name="发送状态：0：未发送、1：已发送")
    private String sendStatus;
    
    /** 来源类型 */
	@FieldDescribe(name="来源类型")
    private String sourceType;
    
    /** 来源单号 */
	@FieldDescribe(name="来源单号")
    private Object sourceNumber;
    
    /** 来源单行号 */
	@FieldDescribe(name="来源单行号")
    private Object sourceItemNumber;
    
    /** 来源单id */
	@FieldDescribe(name="来源单id")
    private Object sourceId;
    
    /** 来源单行id */
	@FieldDescribe(name="来源单行id")
    private Object sourceItemId;
    
    /** 需方备注 */
	@FieldDescribe(name="需方备注")
    private String purchaseRemark;
    
    /** 供方备注 */
	@FieldDescribe(name="供方备注")
    private String supplierRemark;
    
    /** 议价备注 */
	@FieldDescribe(name="议价备注")
    private String bargainRemark;
    
    /** 定价时间 */
	@FieldDescribe(name="定价时间")
    private Date pricedTime;
    
    /** 创建人ID */
	@FieldDescribe(name="创建人ID")
    private String createById;
    
    /** 修改人ID */
	@FieldDescribe(name="修改人ID")
    private String updateById;
    
    /** fbk1 */
	@FieldDescribe(name="fbk1")
    private String fbk1;
    
    /** fbk2 */
	@FieldDescribe(name="fbk2")
    private String fbk2;
    
    /** fbk3 */
	@FieldDescribe(name="fbk3")
    private String fbk3;
    
    /** fbk4 */
	@FieldDescribe(name="fbk4")
    private String fbk4;
    
    /** fbk5 */
	@FieldDescribe(name="fbk5")
    private String fbk5;
    
    /** fbk6 */
	@FieldDescribe(name="fbk6")
    private String fbk6;
    
    /** fbk7 */
	@FieldDescribe(name="fbk7")
    private String fbk7;
    
    /** fbk8 */
	@FieldDescribe(name="fbk8")
    private String fbk8;
    
    /** fbk9 */
	@FieldDescribe(name="fbk9")
    private String fbk9;
    
    /** fbk10 */
	@FieldDescribe(name="fbk10")
    private String fbk10;
    
    /** fbk11 */
	@FieldDescribe(name="fbk11")
    private String fbk11;
    
    /** fbk12 */
	@FieldDescribe(name="fbk12")
    private String fbk12;
    
    /** fbk13 */
	@FieldDescribe(name="fbk13")
    private String fbk13;
    
    /** fbk14 */
	@FieldDescribe(name="fbk14")
    private String fbk14;
    
    /** fbk15 */
	@FieldDescribe(name="fbk15")
    private String fbk15;
    
    /** fbk16 */
	@FieldDescribe(name="fbk16")
    private String fbk16;
    
    /** fbk17 */
	@FieldDescribe(name="fbk17")
    private String fbk17;
    
    /** fbk18 */
	@FieldDescribe(name="fbk18")
    private String fbk18;
    
    /** fbk19 */
	@FieldDescribe(name="fbk19")
    private String fbk19;
    
    /** fbk20 */
	@FieldDescribe(name="fbk20")
    private String fbk20;
    
    /** 扩展字段 */
	@FieldDescribe(name="扩展字段")
    private String extendField;
    
    /** fbk21 */
	@FieldDescribe(name="fbk21")
    private String fbk21;
    
    /** fbk22 */
	@FieldDescribe(name="fbk22")
    private String fbk22;
    
    /** fbk23 */
	@FieldDescribe(name="fbk23")
    private String fbk23;
    
    /** fbk24 */
	@FieldDescribe(name="fbk24")
    private String fbk24;
    
    /** fbk25 */
	@FieldDescribe(name="fbk25")
    private String fbk25;
    
    /** fbk26 */
	@FieldDescribe(name="fbk26")
    private String fbk26;
    
    /** fbk27 */
	@FieldDescribe(name="fbk27")
    private String fbk27;
    
    /** fbk28 */
	@FieldDescribe(name="fbk28")
    private String fbk28;
    
    /** fbk29 */
	@FieldDescribe(name="fbk29")
    private String fbk29;
    
    /** fbk30 */
	@FieldDescribe(name="fbk30")
    private String fbk30;
    
    /** 工作流类型 */
	@FieldDescribe(name="工作流类型")
    private String workFlowType;

    /** 目标单价 */
	@FieldDescribe(name = "目标单价")
    private BigDecimal futurePrice;
	
	/** purchaseUnit */
	@FieldDescribe(name="purchaseUnit")
    private String purchaseUnit;
	
	/**
	 * Unlike itemStatus and auditStatus, this status label lists no codes, so the allowed values
	 * are not recorded in this class.
	 */
	@FieldDescribe(name = "核价状态")
	private String evaluationStatus;

    @ApiModelProperty(value = "CAS")
    private String cas;

    /**
     * Packaging text. Lombok derives the accessors from the field name, giving getPackages and
     * setPackages, and JSON binding through those accessors uses the name packages.
     */
    @ApiModelProperty(value = "包装")
    private String packages;

    /**
     * Brand name as free text.
     */
    @ApiModelProperty(value = "品牌")
    private String brand;

    /**
     * Material code assigned by the original manufacturer, kept apart from materialNumber and
     * saleMaterialNumber above.
     */
    @ApiModelProperty(value = "原厂物料编码")
    private String originalMaterialNumber;

    /**
     * Place of production as free text.
     */
    @ApiModelProperty(value = "产地")
    private String productionArea;

    /**
     * Whether the item is GMP-rated, stored as a String. Unlike quotePrice, no code list is given,
     * so the expected values are not fixed by this class.
     */
    @ApiModelProperty(value = "是否GMP")
    private String gmp;

    /**
     * Stock-keeping unit, stored separately from quantityUnit and purchaseUnit declared earlier.
     */
    @ApiModelProperty(value = "库存单位")
    private String repertoryUnit;

    /**
     * Dangerous-goods flag, stored as a String with no code list; dangerousGoodsType below gives
     * the category.
     */
    @ApiModelProperty(value = "是否危险品")
    private String dangerousGoods;

    /**
     * Category of dangerous goods. Nothing here ties it to the dangerousGoods flag, so both can be
     * set independently.
     */
    @ApiModelProperty(value = "危险品类型")
    private String dangerousGoodsType;

    /**
     * Product code used by the agent, separate from the supplier and manufacturer codes.
     */
    @ApiModelProperty(value = "代理商商品编码")
    private String agentMaterialCode;

    /**
     * Whether a dangerous-goods trading licence is held, stored as a String flag with no
     * validation.
     */
    @ApiModelProperty(value = "是否有危险品经营资质")
	private String dangerousGoodsCertification;

    /**
     * Whether the item is regulated; regulationType below holds the kind of regulation, and the
     * two are not linked by any check here.
     */
    @ApiModelProperty(value = "是否监管")
    private String regulation;

    /**
     * Kind of regulation, free text.
     */
    @ApiModelProperty(value = "监管类型")
    private String regulationType;

    /**
     * Flag for logistics-side stock backup; its companion below is for supplier-side backup.
     */
    @ApiModelProperty(value = "是否物流备库")
    private String logisticsBak;

    /**
     * Flag for supplier-side stock backup, a String like the other yes/no fields.
     */
    @ApiModelProperty(value = "是否供应商备库")
    private String supplierBak;

    /**
     * Manufacturer name as free text, separate from supplierName.
     */
    @ApiModelProperty(value = "生产商")
    private String producerName;

    /**
     * English material name, kept alongside materialName and materialDesc.
     */
    @ApiModelProperty(value = "物料英文名称")
    private String materialEnName;

    /**
     * Whether the item is bought through unified purchasing, a String flag; as the last field, it
     * is also the last one Lombok includes in equals, hashCode and toString.
     */
    @ApiModelProperty(value = "是否统购")
	private String unifiedPurchases;
}
