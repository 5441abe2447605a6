/*
 * Maps one row of the purchase_request_enquiry_item table to a MyBatis-Plus entity, with each
 * field bound to its column through @TableField. The row ties a quoted enquiry line back to the
 * purchase request line it came from (requestItemId, requestNumber) and to the enquiry it was
 * sourced from (sourceItemId, sourceHeadId). Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this so calls can be chained. Because of
 * @EqualsAndHashCode(callSuper = false), equality and hashing compare only the fields declared
 * here and ignore everything inherited from BaseEntity. The Swagger annotations only describe
 * fields for the API docs and do not change persistence.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_request_enquiry_item
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_request_enquiry_item")
@ApiModel(value="purchase_request_enquiry_item对象", description="采购申请询价行信息")
public class PurchaseRequestEnquiryItem extends BaseEntity {
	
	/**询价单号*/
	@TableField("enquiry_number")
	@ApiModelProperty(value = "询价单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String enquiryNumber;

	/**报价单号*/
	@TableField("quote_number")
	@ApiModelProperty(value = "报价单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String quoteNumber;

	/**报价数量*/
	@TableField("quote_quantity")
	@ApiModelProperty(value = "报价数量", position = 18)
	@KeyWord
	@SrmLength(max = 100)
	@BigDecimalFormat
	private String quoteQuantity;

	/**报价金额*/
	@TableField("quote_price")
	@ApiModelProperty(value = "报价金额", position = 30)
	@SrmLength(max = 12)
	private BigDecimal quotePrice;
	
	/**报价规格*/
	@TableField("quote_spec")
	@ApiModelProperty(value = "报价规格", position = 18)
	@KeyWord
	@SrmLength(max = 1000)
	private String quoteSpec;
	
	/**询价单创建人*/
	@ApiModelProperty(value = "询价单创建人", position = 129)
	@TableField(value = "source_item_create_by")
	private String sourceItemCreateBy;

	/**采购方备注*/
	@TableField("bargain_remark")
	@ApiModelProperty(value = "采购方备注", position = 50)
	@SrmLength(max = 1000)
	private String bargainRemark;
	/**供应商回复*/
	@TableField("vender_remark")
	@ApiModelProperty(value = "供应商回复", position = 50)
	@SrmLength(max = 1000)
	private String venderRemark;

	/**预计送货日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("delivery_date")
	@ApiModelProperty(value = "预计送货日期", position = 25)
	private Date deliveryDate;

	/**项目编号*/
	@TableField("project_number")
	@ApiModelProperty(value = "项目编号", position = 75)
	@SrmLength(max = 100)
	private String projectNumber;
	/**项目名称*/
	@TableField("project_name")
	@ApiModelProperty(value = "项目名称", position = 76)
	@SrmLength(max = 100)
	private String projectName;
	/**成本中心*/
	@TableField("cost_center")
	@ApiModelProperty(value = "成本中心", position = 78)
	@SrmLength(max = 100)
	private String costCenter;
	/**公司代码*/
	@TableField("company")
	@ApiModelProperty(value = "公司代码", position = 17)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;

	/**审批状态*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态", position = 79)
	@Dict(dicCode="srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;


	/**物料编码*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编号", position = 7)
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;


	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 92)
	@SrmLength(max = 1000)
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 93)
	@SrmLength(max = 100)
	private String fbk8;

	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 9)
	@KeyWord
	@SrmLength(max = 1000)
	private String materialName;

	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段", position = 98)
	@SrmLength(max = 100)
	private String fbk13;

	/**物料分类名称*/
	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 17)
	@SrmLength(max = 100)
	private String cateName;

	/**物料分类编码*/
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 17)
	@SrmLength(max = 100)
	private String cateCode;


	/**报价包装*/
	@TableField("quote_wrap")
	@ApiModelProperty(value = "报价包装", position = 18)
	@SrmLength(max = 100)
	private String quoteWrap;

	/**报价品牌*/
	@TableField("quote_brand")
	@ApiModelProperty(value = "报价品牌", position = 18)
	@SrmLength(max = 100)
	private String quoteBrand;

	/**需求数量*/
	@TableField("quantity")
	@ApiModelProperty(value = "需求数量", position = 44)
	@SrmLength(max = 12)
	@BigDecimalFormat
	private BigDecimal quantity;

	/**含税金额*/
	@TableField("tax_amount")
	@ApiModelProperty(value = "含税金额", position = 30)
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	@TableField("request_item_id")
	@ApiModelProperty(value = "申请单id", position = 2)
	private String requestItemId;

	/**
	 * Holds the request number that goes with requestItemId, so a row can be traced to its request
	 * by number as well as by id.
	 */
	@TableField("request_number")
	@ApiModelProperty(value = "申请单号", position = 2)
	private String requestNumber;

	/**审批id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "审批id", position = 80)
	@SrmLength(max = 50)
	private String flowId;

	/**WBS*/
	@TableField("wbs_number")
	@ApiModelProperty(value = "项目结构编号(WBS)", position = 77)
	@SrmLength(max = 100)
	private String wbsNumber;
	
	/**
	 * Holds this row's own line number within the enquiry, as opposed to the request or enquiry
	 * header numbers.
	 */
	@TableField("item_number")
	@ApiModelProperty(value = "采购申请询价行号", position = 5)
	@SrmLength(max = 100)
	private String itemNumber;

	/**
	 * Holds the tax-inclusive price as a BigDecimal. It is a separate column from quotePrice and
	 * taxAmount, and nothing in this class derives one from another.
	 */
	@TableField("price")
	@ApiModelProperty(value = "含税价", position = 30)
	@SrmLength(max = 12)
	private BigDecimal price;

	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 11)
	private String materialSpec;


	/**危险品*/
	@TableField("dangerous_goods")
	@ApiModelProperty(value = "是否危险品", position = 119)
	@SrmLength(max = 100)
	@Dict(dicCode="yn")
	private String dangerousGoods;


	/**危险品类型*/
	@TableField("dangerous_goods_type")
	@ApiModelProperty(value = "危险品类型", position = 119)
	@SrmLength(max = 100)
	@Dict(dicCode="hazardousType")
	private String dangerousGoodsType;


	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段", position = 99)
	@SrmLength(max = 100)
	@Dict(dicCode="yn")
	private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "优先级", position = 100)
	@SrmLength(max = 100)
	private String fbk15;

	/**
	 * The column is a generic spare field, so its meaning as the applicant's receiving location
	 * lives only in the Swagger label. Renaming the label does not change what is stored.
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "申请人接收地点", position = 86)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * This spare column holds the supplier delivery address, which the Swagger label is the only
	 * place to record.
	 */
	@TableField("fbk2")
	@ApiModelProperty(value = "供应商送货地址", position = 87)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * This spare column holds the cost center name, and it sits alongside the costCenter code
	 * field.
	 */
	@TableField("fbk32")
	@ApiModelProperty(value = "成本中心名称", position = 104)
	@SrmLength(max = 100)
	private String fbk32;

	/**
	 * This column and the two after it share Swagger position 104, so position alone does not fix
	 * their order in the docs.
	 */
	@TableField("fbk35")
	@ApiModelProperty(value = "小组", position = 104)
	@SrmLength(max = 100)
	private String fbk35;

	/**
	 * This spare column holds the department, limited to 100 characters.
	 */
	@TableField("fbk36")
	@ApiModelProperty(value = "部门", position = 104)
	@SrmLength(max = 100)
	private String fbk36;

	/**
	 * This spare column holds the team. It allows up to 1000 characters, while its neighbours
	 * allow 100.
	 */
	@TableField("fbk37")
	@ApiModelProperty(value = "团队", position = 104)
	@SrmLength(max = 1000)
	private String fbk37;
	/**回写状态*/
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 56)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	/**回写错误信息*/
	@ApiModelProperty(value = "接口返回信息",position = 57)
	@TableField(value = "interface_msg")
	@SrmLength(max = 2000)
	private String interfaceMsg;
	/**
	 * Holds the id of the enquiry line this row was sourced from, and pairs with sourceHeadId
	 * below.
	 */
	@TableField("source_item_id")
	@ApiModelProperty(value = "询价申请行id", position = 2)
	private String sourceItemId;

	/**
	 * Holds the id of the enquiry header. Together with sourceItemId it identifies the source
	 * line.
	 */
	@TableField("source_head_id")
	@ApiModelProperty(value = "询价申请id", position = 2)
	private String sourceHeadId;

	/**
	 * Uses the same unitCode dictionary as baseUnit, so both fields take codes from one list.
	 */
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "采购单位", position = 27)
	@SrmLength(max = 100)
	private String purchaseUnit;

	/** 是否监管 */
	@ApiModelProperty(value = "是否监管",position = 125)
	@TableField(value = "is_regulation")
	@SrmLength(max = 20)
	@Dict(dicCode = "yn")
	private String regulation;

	/** 监管类型 */
	@ApiModelProperty(value = "监管类型",position = 126)
	@TableField(value = "regulation_type")
	@SrmLength(max = 100)
	private String regulationType;

	/** 产地 */
	@ApiModelProperty(value = "产地",position = 118)
	@TableField(value = "production_area")
	@SrmLength(max = 100)
	private String productionArea;

	/** gmp标志 */
	@TableField(value = "gmp_flag")
	@Dict(dicCode = "yn")
	private String gmpFlag;
	
	/** 报价人 */
	@TableField(value = "quote_user")
	private String quoteUser;

	/**
	 * Stores the full quote timestamp. JSON output is formatted in GMT+8 as yyyy-MM-dd HH:mm:ss,
	 * and request parameters are bound with the same pattern.
	 */
	@TableField(value = "quote_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date quoteTime;

	/**
	 * Keeps only the date part in JSON and request binding. For example, 2024-03-05 17:30
	 * serializes as 2024-03-05 in GMT+8.
	 */
	@TableField(value = "expiry_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "价格失效日期", position = 40)
	private Date expiryDate;


	/**
	 * Maps the file_name column with no Swagger description and no length limit.
	 */
	@TableField(value = "file_name")
	private String fileName;
	
	 /** 库存组 */
    @TableField("fbk23")
	@SrmLength(max = 100)
	@Dict(dicCode="shcp_invgroup_number")
	private String fbk23;
    
    /** 费用归集规则 */
    @TableField("fbk33")
	@SrmLength(max = 100)
	@Dict(dicCode="costCenterBizProperty")
	private String fbk33;
    
    /** 期望供应商ELS账号 */
    @TableField(value = "expect_supplier_els")
    @ApiModelProperty(value = "期望供应商ELS账号", position = 68)
    @SrmLength(max = 100)
    private String expectSupplierEls;

    /** 期望供应商名称 */
    @TableField(value = "expect_supplier_name")
    @ApiModelProperty(value = "期望供应商名称", position = 69)
    private String expectSupplierName;
    
    /**
     * Holds the English material name with a 100-character limit, whereas materialName allows up
     * to 1000.
     */
    @TableField("fbk25")
    @ApiModelProperty(value = "物料英文名称", position = 104)
    @SrmLength(max = 100)
    private String fbk25;
    
    /**
     * Stores the unit conversion factor as a String, so any arithmetic must parse it first.
     */
    @TableField("fbk26")
    @ApiModelProperty(value = "单位转换系数", position = 104)
    @SrmLength(max = 100)
    private String fbk26;

    /** 物料类型 */
    @TableField("material_type")
    @ApiModelProperty(value = "物料类型编码", position = 12)
    @SrmLength(max = 100)
    private String materialType;
	/**
	 * Holds the base unit and, like purchaseUnit, is validated against the unitCode dictionary.
	 */
	@TableField("base_unit")
	@ApiModelProperty(value = "基本单位", position = 35)
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100)
	private String baseUnit;

	/** 审批流日志 */
	@TableField(value = "audit_remark")
	private String auditRemark;

	/**
	 * Because exist = false, MyBatis-Plus leaves this field out of generated SQL, so it only
	 * carries an in-memory or JSON value. It is null unless set.
	 */
	@TableField(exist = false)
	private Integer number;
	/**
	 * Holds a unit conversion rate as a String, limited to 10 characters.
	 */
	@ApiModelProperty(value="单位换算系数")
	@TableField(value = "unit_rate")
	@SrmLength(max = 10)
	private String unitRate;
	/** 预算金额 */
	@TableField("budget")
	@ApiModelProperty(value = "预算金额", position = 25)
	@SrmLength(max = 12)
	private BigDecimal budget;
	/** 当月占用金额 */
	@TableField("occupancy")
	@ApiModelProperty(value = "当月占用金额", position = 25)
	@SrmLength(max = 12)
	private BigDecimal occupancy;
	/** 当月实际金额 */
	@TableField("actual")
	@ApiModelProperty(value = "当月实际金额", position = 25)
	@SrmLength(max = 12)
	private BigDecimal actual;
}
