/*
 * Maps one row of the purchase_custmise_enquiry_head table to a Java object for MyBatis-Plus.
 * Every instance field names its column explicitly through TableField, so renaming a field in Java
 * leaves its column unchanged, but a column rename must be made in the annotation. Lombok
 * generates the accessors, and Swagger annotations describe each field for the generated API
 * documentation. Further annotations attach project rules: ReadConfig on the class, Dict on coded
 * values, SrmLength on text sizes and KeyWord on the enquiry number. Most values are held as
 * strings, including the two request dates; only quantity is a BigDecimal and only deliveryDate is
 * a Date.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Chained setters from Accessors return this, so an instance can be filled in one expression such
 * as new PurchaseQuoteEnquiryHead().setSubject(s).setQuantity(q). Because callSuper is false,
 * equals and hashCode compare only the fields declared here, so two heads that differ only in
 * fields inherited from BaseEntity count as equal; this matters when heads are placed in sets or
 * used as map keys. Three Dict entries (company, applyDept, purchaseOrg) name the
 * purchase_organization_info table and a condition that embeds the field's own value through a
 * ${...} placeholder. They differ only in org_category_code: companyCode for company, and
 * purchaseOrganization for the other two. deliveryDate is written to JSON as yyyy-MM-dd in GMT+8,
 * so a Date at 20:00 UTC appears as the following calendar day. When it is bound from request
 * parameters, the same pattern is parsed and no time of day is kept.
 */
@ReadConfig(ReadConfigType.HEAD)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_custmise_enquiry_head")
@ApiModel(value="purchase_custmise_enquiry_head", description="询价申请单头")
public class PurchaseQuoteEnquiryHead extends BaseEntity {
	/**
	 * Fixed at 1 so that, if instances go through Java serialization, the stream carries a stable
	 * version id instead of one the runtime would compute from the class shape. Without it, adding
	 * or removing any of the fields below would make previously serialized heads fail to
	 * deserialize with InvalidClassException. Keep the value unchanged unless old serialized data
	 * must be rejected on purpose. The SrmLength limits declared below range from 50 for
	 * templateAccount to 1000 for fbk37 and closeReason, and many string fields carry no such
	 * limit at all.
	 */
	private static final long serialVersionUID = 1L;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private java.lang.String templateName;
	
	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 4)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 5)
	private java.lang.Integer templateVersion;
	
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	
	/**采购申请说明*/
	@TableField(value = "subject")
	@ApiModelProperty(value = "采购申请说明",position = 1)
	private java.lang.String subject;
	
	/**采购申请单号*/
	@TableField(value = "request_number")
	@ApiModelProperty(value = "采购申请单号",position = 2)
	private java.lang.String requestNumber;
	
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 2)
	private java.lang.String remark;
	
	/**物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 2)
	private java.lang.String materialNumber;
	
	/**原厂商品编码*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "原厂商品编码",position = 2)
	private java.lang.String fbk7;
	
	/**代理商商品编码*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "代理商商品编码",position = 2)
	private java.lang.String fbk8;
	
	/**采购申请类型*/
	@TableField(value = "request_type")
	@Dict(dicCode = "srmRequestType")
	@ApiModelProperty(value = "采购申请类型",position = 2)
	private java.lang.String requestType;
	
	/**物料名称*/
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 2)
	private java.lang.String materialName;
	
	/**物料分类编码*/
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码",position = 2)
	private java.lang.String cateCode;
	
	/**cas*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "cas",position = 2)
	private java.lang.String fbk13;
	
	/**物料规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position = 2)
	private java.lang.String materialSpec;
	
	/**包装*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "包装",position = 2)
	private java.lang.String fbk10;
	
	/**数量*/
	@TableField(value = "quantity")
	@ApiModelProperty(value = "数量",position = 2)
	@BigDecimalFormat
	private java.math.BigDecimal quantity;
	
	/**物料分类名称*/
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称",position = 2)
	private java.lang.String cateName;
	
	/**公司*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司",position = 2)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private java.lang.String company;
	
	/**部门*/
	@TableField(value = "apply_dept")
	@Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "部门",position = 2)
	private java.lang.String applyDept;
	
	/**小组*/
	@TableField(value = "fbk36")
	@ApiModelProperty(value = "小组",position = 2)
	private java.lang.String fbk36;
	
	/**申请人*/
	@TableField(value = "applicant")
	@ApiModelProperty(value = "申请人",position = 2)
	private java.lang.String applicant;
	
	/**申请日期*/
	@TableField(value = "apply_date")
	@ApiModelProperty(value = "申请日期",position = 2)
	private java.lang.String applyDate;
	
	/**提交审批日期*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "提交审批日期",position = 2)
	private java.lang.String fbk1;
	
	/**成本中心*/
	@TableField(value = "cost_centter")
	@ApiModelProperty(value = "成本中心",position = 2)
	private java.lang.String costCentter;
	
	/**项目名称*/
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称",position = 2)
	private java.lang.String projectName;
	
	/**是否危险品*/
	@TableField(value = "fbk9")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否危险品",position = 2)
	private java.lang.String fbk9;
	
	/**危险品类别*/
	@TableField(value = "fbk24")
	@Dict(dicCode = "hazardousType")
	@ApiModelProperty(value = "危险品类别",position = 2)
	private java.lang.String fbk24;
	
	/**是否危险品经营资质*/
	@TableField(value = "fbk14")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否危险品经营资质",position = 2)
	private java.lang.String fbk14;
	
	/**配送地点*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "配送地点",position = 2)
	private java.lang.String fbk2;
	
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 2)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String purchaseOrg;
	
	/**来源单号*/
	@TableField(value = "source_number")
	@ApiModelProperty(value = "来源单号",position = 2)
	private java.lang.String sourceNumber;
	
	/**来源单行id*/
	@TableField(value = "source_item_id")
	@ApiModelProperty(value = "来源单行id",position = 2)
	private java.lang.String sourceItemId;
	
	/**申请单状态*/
	@TableField(value = "request_status")
	@ApiModelProperty(value = "申请单状态",position = 8)
	@Dict(dicCode = "srmRequestStatus")
	private java.lang.String requestStatus;
	
	/**是否询价（0：否，1：是）*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "是否询价（0：否，1：是）",position = 40)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	
	/**价格单位*/
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位",position = 34)
	@SrmLength(max = 100)
	private java.lang.String priceUnit;
	
	/**询价单号*/
	@TableField(value = "enquiry_number")
	@ApiModelProperty(value = "询价单号",position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String enquiryNumber;
	
	/**品牌*/
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌",position = 2)
	@Dict(dicCode = "shcp_brand_number")
	private java.lang.String brand;

	/**交货日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "delivery_date")
	@ApiModelProperty(value = "交货日期",position = 25)
	private java.util.Date deliveryDate;
	/**小组*/
	@TableField(value = "fbk35")
	@ApiModelProperty(value = "小组",position = 104)
	@SrmLength(max = 100)
	private java.lang.String fbk35;
	/**部门*/
	@TableField(value = "fbk37")
	@ApiModelProperty(value = "部门",position = 104)
	@SrmLength(max = 1000)
	private java.lang.String fbk37;
	/**关闭备注*/
	@TableField(value = "close_reason")
	@ApiModelProperty(value = "关闭备注",position = 82)
	@SrmLength(max = 1000)
	private java.lang.String closeReason;
	
	/**报价标识*/
	@TableField(value = "quote_flag")
	@Dict(dicCode = "quoteFlag")
	@ApiModelProperty(value = "报价标识", position = 104)
	private java.lang.String quoteFlag;

	/**采购申请行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "采购申请行号",position = 5)
	@SrmLength(max = 100)
	private java.lang.String itemNumber;
	/**GMP标识*/
	@TableField(value = "gmp_flag")
	@Dict(dicCode = "yn")
	private java.lang.String gmpFlag;
}
