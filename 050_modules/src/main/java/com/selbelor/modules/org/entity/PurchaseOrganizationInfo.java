/*
 * Entity mapped by MyBatis-Plus to the purchase_organization_info table, holding one organization
 * node with its template data, codes, two parallel hierarchies (business and administrative), tax
 * identifiers, source tracking and push-to-mall status. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return the entity, so calls like new
 * PurchaseOrganizationInfo().setOrgCode(c).setOrgName(n) chain. The class has no methods of its
 * own. Each column is declared through @TableField, documented for Swagger through
 * @ApiModelProperty, given a maximum length through @SrmLength where it is a string, and in many
 * cases linked to a dictionary code through @Dict.
 */
package com.selbelor.modules.org.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 企业组织信息
 */
@Data
@Accessors(chain = true)
@TableName("purchase_organization_info")
@ApiModel(value="purchase_organization_info对象", description="企业组织信息")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseOrganizationInfo extends BaseHeadEntity{
	/**
	 * Fixed so that serialized instances stay compatible while the class changes.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The template fields share the 100-character cap except templateAccount at 50;
     * templateVersion is an Integer and carries no length rule.
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private String templateNumber;
	
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private String templateName;
	
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private Integer templateVersion;
	
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	
	@TableField(value = "org_code")
	@ApiModelProperty(value = "组织编码", position = 5)
	@KeyWord
	@SrmLength(max = 100)
    @BusinessNumber
	private String orgCode;
	
	@TableField(value = "org_name")
	@ApiModelProperty(value = "组织名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private String orgName;
	
	@TableField(value = "org_abbreviation")
	@ApiModelProperty(value = "组织简称", position = 7)
	@SrmLength(max = 100)
	private String orgAbbreviation;
	
	@TableField(value = "org_desc")
	@ApiModelProperty(value = "组织描述", position = 8)
	@SrmLength(max = 100)
	private String orgDesc;
	
	/**
	 * The stored value is a code from the orgCategoryCode dictionary, while orgCategoryDesc below
	 * is a separate free-text column of up to 1000 characters.
	 */
	@TableField(value = "org_category_code")
	@ApiModelProperty(value = "组织类型编码", position = 9)
	@Dict(dicCode = "orgCategoryCode")
	@SrmLength(max = 100)
	private String orgCategoryCode;
	
	@TableField(value = "org_category_desc")
	@ApiModelProperty(value = "组织类型描述", position = 10)
	@SrmLength(max = 1000)
	private String orgCategoryDesc;
	
	@TableField(value = "super_business_id")
	@ApiModelProperty(value = "上级业务组织ID", position = 11)
	@Dict(dicCode = "id = '${superBusinessId}'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 50)
	private String superBusinessId;

	@TableField(value = "relate_business_id")
	@ApiModelProperty(value = "关联业务组织ID", position = 12)
	@SrmLength(max = 50)
	private String relateBusinessId;

	@TableField(value = "business_person")
	@ApiModelProperty(value = "业务组织负责人", position = 13)
	@SrmLength(max = 100)
	private String businessPerson;
	
	@TableField(value = "business_desc")
	@ApiModelProperty(value = "业务组织描述", position = 14)
	@SrmLength(max = 1000)
	private String businessDesc;

	/**
	 * Region and level are dictionary codes; the administrative group further down reuses the same
	 * provinceAlias and organizationLevel dictionaries.
	 */
	@TableField(value = "business_region")
	@ApiModelProperty(value = "业务组织地区", position = 15)
	@Dict(dicCode = "provinceAlias")
	@SrmLength(max = 100)
	private String businessRegion;
	
	@TableField(value = "business_level")
	@ApiModelProperty(value = "业务组织层级", position = 16)
	@Dict(dicCode = "organizationLevel")
	@SrmLength(max = 100)
	private String businessLevel;
	
	/**
	 * The sort order is held as a string, so any ordering done on this column as text compares
	 * character by character: 10 sorts before 9.
	 */
	@TableField(value = "business_order")
	@ApiModelProperty(value = "业务组织排序", position = 17)
	@SrmLength(max = 100)
	private String businessOrder;
	
	/**
	 * Built the same way as superBusinessId, so the administrative hierarchy also points back into
	 * this table and displays the parent as code, underscore, name.
	 */
	@TableField(value = "super_executive_id")
	@ApiModelProperty(value = "上级行政组织ID", position = 18)
	@Dict(dicCode = "id = '${superExecutiveId}'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 50)
	private String superExecutiveId;
	
	@TableField(value = "executive_person")
	@ApiModelProperty(value = "行政组织负责人", position = 19)
	@SrmLength(max = 100)
	private String executivePerson;
	
	@TableField(value = "executive_desc")
	@ApiModelProperty(value = "行政组织描述", position = 20)
	@SrmLength(max = 1000)
	private String executiveDesc;
	
	@TableField(value = "executive_region")
	@ApiModelProperty(value = "行政组织地区", position = 21)
	@Dict(dicCode = "provinceAlias")
	@SrmLength(max = 100)
	private String executiveRegion;
	
	@TableField(value = "executive_level")
	@ApiModelProperty(value = "行政组织层级", position = 22)
	@Dict(dicCode = "organizationLevel")
	@SrmLength(max = 100)
	private String executiveLevel;
	
	@TableField(value = "executive_order")
	@ApiModelProperty(value = "行政组织排序", position = 23)
	@Dict(dicCode = "organizationLevel")
	@SrmLength(max = 100)
	private String executiveOrder;
	
	/**
	 * Translated through the orgNature dictionary; the business and administrative field groups
	 * above are both present on every row whatever this value is.
	 */
	@Dict(dicCode = "orgNature")
	@TableField(value = "org_nature")
	@ApiModelProperty(value = "组织性质(0-业务组织, 1-行政组织)", position = 24)
	@SrmLength(max = 100)
	private String orgNature;
	
	/**
	 * Translated through the srmOrgStatus dictionary.
	 */
	@Dict(dicCode = "srmOrgStatus")
	@TableField(value = "status")
	@ApiModelProperty(value = "状态(1-正常, 2-冻结)", position = 25)
	@SrmLength(max = 100)
	private String status;
	
	@Dict(dicCode = "dataSource")
	@TableField(value = "data_source")
	@ApiModelProperty(value = "数据来源(1-外部系统, 2-手工创建)", position = 26)
	@SrmLength(max = 100)
	private String dataSource;
	
	/**
	 * JSON output is rendered as a bare date in GMT+8 and request parameters are parsed with the
	 * same pattern, so any time of day is dropped. An instant after 16:00 UTC is therefore written
	 * as the following calendar day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "enable_time")
	@ApiModelProperty(value = "启用时间", position = 27)
	private Date enableTime;
	
	/**
	 * Formatted and parsed like enableTime, with the same GMT+8 day boundary.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "freeze_time")
	@ApiModelProperty(value = "冻结时间", position = 28)
	private Date freezeTime;
	
	/**
	 * Twenty spare string columns, fbk1 to fbk20, follow with identical mapping and a
	 * 100-character cap each; their Swagger positions run 29 to 48.
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private String fbk1;
	
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private String fbk2;
	
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private String fbk3;

	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private String fbk4;

	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private String fbk5;

	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private String fbk6;

	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
	private String fbk7;

	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
	private String fbk8;

	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
	private String fbk9;
	
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
	private String fbk10;
	
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
	private String fbk11;
	
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
	private String fbk12;
	
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
	private String fbk13;
	
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
	private String fbk14;
	
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
	private String fbk15;
	
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
	private String fbk16;
	
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max = 100)
	private String fbk17;
	
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max = 100)
	private String fbk18;
	
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段", position = 47)
	@SrmLength(max = 100)
	private String fbk19;
	
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段", position = 48)
	@SrmLength(max = 100)
	private String fbk20;
	
	/**
	 * Declared as Object rather than String, so its shape depends on how the mapper and the JSON
	 * layer convert it; the length annotation sits on a non-string type here.
	 */
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 49)
	@SrmLength(max = 100)
	private Object extendFields;

	/**
	 * Translated through the srmCurrency dictionary.
	 */
	@Dict(dicCode = "srmCurrency")
	@TableField(value = "charge_currency")
	@ApiModelProperty(value = "记账本位币", position = 48)
	@SrmLength(max = 100)
	private String chargeCurrency;

	/**
	 * The tax number and the credit code below are plain strings capped at 100 with no format
	 * check in this class.
	 */
	@TableField(value = "tax_number")
	@ApiModelProperty(value = "纳税人识别号", position = 48)
	@SrmLength(max = 100)
	private String taxNumber;

	@TableField(value = "credit_code")
	@ApiModelProperty(value = "统一社会信用代码", position = 48)
	@SrmLength(max = 100)
	private String creditCode;

	/**
	 * sourceId has a 50-character cap, matching the other ID columns, while sourceType reuses the
	 * dataSource dictionary also used by dataSource above.
	 */
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源id", position = 49)
	@SrmLength(max = 50)
	private String sourceId;

	@Dict(dicCode = "dataSource")
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型", position = 50)
	@SrmLength(max = 100)
	private String sourceType;

	/**
	 * Translated through the srmSourceSystemType dictionary.
	 */
	@Dict(dicCode = "srmSourceSystemType")
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统", position = 65)
	@SrmLength(max = 100)
	private String sourceSystem;

	//----------------------SRM推送商城用------------------------//
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 51)
	@TableField(value = "return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	/**
	 * Paired with returnState; this message column is capped at 100 characters, much shorter than
	 * interfaceMessage.
	 */
	@ApiModelProperty(value = "接口返回信息",position = 52)
	@TableField(value = "interface_msg")
	@SrmLength(max = 100)
	private String interfaceMsg;

	/**
	 * A second status field, separate from returnState, translated through the interfaceStatus
	 * dictionary.
	 */
	@ApiModelProperty("推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict(dicCode = "interfaceStatus")
	@SrmLength(max = 100)
	private String interfaceStatus;

	/**
	 * Allows up to 4000 characters for the mall interface response text that goes with
	 * interfaceStatus.
	 */
	@ApiModelProperty("商城接口返回信息")
	@TableField(value = "interface_message")
	@SrmLength(max = 4000)
	private String interfaceMessage;

}
