/*
 * Maps one row of the purchase_organization_info table to an object through MyBatis-Plus: each
 * field is bound to its column by @TableField, and Lombok @Data generates the accessors, equals,
 * hashCode and toString. Each record is one organization that can sit in two trees at once, a
 * business tree through superBusinessId and relateBusinessId and an administrative tree through
 * superExecutiveId, each holding another organization's ID. Other fields hold template data,
 * status with enable and freeze days (exchanged as yyyy-MM-dd in GMT+8, so the time of day is
 * dropped), tax and credit codes, the row's origin, and the states of two outbound pushes. Most
 * text fields carry @SrmLength caps of 50, 100, 1000 or 4000, and coded fields name their
 * dictionary in @Dict.
 */
package com.selbelor.modules.org.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.DictOrg;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 企业组织信息
 */
@Data
@TableName("purchase_organization_info")
@Tag(name = "purchase_organization_info对象", description = "企业组织信息")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseOrganizationInfo extends BaseHeadEntity {

	/**
	 * Kept fixed at 1 so the serialized form stays compatible across builds of this class. If it
	 * is changed, Java serialization rejects instances written under the old value with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID =  1L;

	/**模板编号*/
	@TableField(value ="template_number")
	@Schema(description = "模板编号")
    @SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@TableField(value ="template_name")
	@Schema(description = "模板名称")
    @SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value ="template_version")
	@Schema(description = "模板版本")
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value ="template_account")
	@Schema(description = "模板账号")
    @SrmLength(max = 50)
	private String templateAccount;
	/**组织编码*/
	@KeyWord
	@TableField(value ="org_code")
	@Schema(description = "组织编码")
    @SrmLength(max = 100)
	@BusinessNumber
	private String orgCode;
	/**组织名称*/
	@KeyWord
	@TableField(value ="org_name")
	@Schema(description = "组织名称")
    @SrmLength(max = 100)
	private String orgName;
	/**组织简称*/
	@TableField(value ="org_abbreviation")
	@Schema(description = "组织简称")
    @SrmLength(max = 100)
	private String orgAbbreviation;
	/**组织描述*/
	@TableField(value ="org_desc")
	@Schema(description = "组织描述")
    @SrmLength(max = 100)
	private String orgDesc;
	/**组织类型编码*/
	@Dict("orgCategoryCode")
	@TableField(value ="org_category_code")
	@Schema(description = "组织类型编码")
    @SrmLength(max = 100)
	private String orgCategoryCode;
	/**组织类型描述*/
	@TableField(value ="org_category_desc")
	@Schema(description = "组织类型描述")
    @SrmLength(max = 1000)
	private String orgCategoryDesc;
	@Dict("company")
	@TableField(value ="company")
	private String company;
	/**上级业务组织ID*/
	@TableField(value ="super_business_id")
	@Schema(description = "上级业务组织ID")
    @SrmLength(max = 50)
	@DictOrg("orgId")
	private String superBusinessId;
	/**关联业务组织ID*/
	@TableField(value ="relate_business_id")
	@Schema(description = "关联业务组织ID")
    @SrmLength(max = 50)
	@DictOrg("orgId")
	private String relateBusinessId;
	/**业务组织负责人*/
	@TableField(value ="business_person")
	@Schema(description = "业务组织负责人")
    @SrmLength(max = 100)
	private String businessPerson;
	/**业务组织负责人ID*/
	@TableField(value ="business_person_id")
	@Schema(description = "业务组织负责人ID")
    @SrmLength(max = 100)
	private String businessPersonId;
	/**业务组织描述*/
	@TableField(value ="business_desc")
	@Schema(description = "业务组织描述")
    @SrmLength(max = 1000)
	private String businessDesc;
	/**业务组织地区*/
	@Dict("provinceAlias")
	@TableField(value ="business_region")
	@Schema(description = "业务组织地区")
    @SrmLength(max = 100)
	private String businessRegion;
	/**业务组织层级*/
	@Dict("organizationLevel")
	@TableField(value ="business_level")
	@Schema(description = "业务组织层级")
    @SrmLength(max = 100)
	private String businessLevel;
	/**业务组织排序*/
	@TableField(value ="business_order")
	@Schema(description = "业务组织排序")
    @SrmLength(max = 100)
	private String businessOrder;
	/**上级行政组织ID*/
	@TableField(value ="super_executive_id")
	@Schema(description = "上级行政组织ID")
    @SrmLength(max = 50)
	@DictOrg("orgId")
	private String superExecutiveId;
	/**行政组织负责人*/
	@TableField(value ="executive_person")
	@Schema(description = "行政组织负责人")
    @SrmLength(max = 100)
	private String executivePerson;
	/**行政组织负责人ID*/
	@TableField(value ="executive_person_id")
	@Schema(description = "行政组织负责人ID")
    @SrmLength(max = 100)
	private String executivePersonId;
	/**行政组织描述*/
	@TableField(value ="executive_desc")
	@Schema(description = "行政组织描述")
    @SrmLength(max = 1000)
	private String executiveDesc;
	/**行政组织地区*/
	@Dict("provinceAlias")
	@TableField(value ="executive_region")
	@Schema(description = "行政组织地区")
    @SrmLength(max = 100)
	private String executiveRegion;
	/**行政组织层级*/
	@Dict("organizationLevel")
	@TableField(value ="executive_level")
	@Schema(description = "行政组织层级")
    @SrmLength(max = 100)
	private String executiveLevel;
	/**行政组织排序*/
	@Dict("organizationLevel")
	@TableField(value ="executive_order")
	@Schema(description = "行政组织排序")
    @SrmLength(max = 100)
	private String executiveOrder;
	/**组织性质(0-业务组织, 1-行政组织)*/
	@Dict("orgNature")
	@TableField(value ="org_nature")
	@Schema(description = "组织性质(0-业务组织, 1-行政组织)")
    @SrmLength(max = 100)
	private String orgNature;
	/**状态(1-正常, 2-冻结)*/
	@Dict("srmOrgStatus")
	@TableField(value ="status")
	@Schema(description = "状态(1-正常, 2-冻结)")
    @SrmLength(max = 100)
	private String status;
	/**数据来源(1-外部系统, 2-手工创建)*/
	@Dict("dataSource")
	@TableField(value ="data_source")
	@Schema(description = "数据来源(1-外部系统, 2-手工创建)")
    @SrmLength(max = 100)
	private String dataSource;
	/**启用时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value ="enable_time")
	@Schema(description = "启用时间")
	private Date enableTime;
	/**冻结时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value ="freeze_time")
	@Schema(description = "冻结时间")
	private Date freezeTime;
	/**备用字段1*/
	@TableField(value ="fbk1")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField(value ="fbk2")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField(value ="fbk3")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField(value ="fbk4")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField(value ="fbk5")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField(value ="fbk6")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField(value ="fbk7")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField(value ="fbk8")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField(value ="fbk9")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField(value ="fbk10")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk10;
	/**备用字段11*/
	@TableField(value ="fbk11")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk11;
	/**备用字段12*/
	@TableField(value ="fbk12")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk12;
	/**备用字段13*/
	@TableField(value ="fbk13")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk13;
	/**备用字段14*/
	@TableField(value ="fbk14")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk14;
	/**备用字段15*/
	@TableField(value ="fbk15")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk15;
	/**备用字段16*/
	@TableField(value ="fbk16")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk16;
	/**备用字段17*/
	@TableField(value ="fbk17")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk17;
	/**备用字段18*/
	@TableField(value ="fbk18")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk18;
	/**备用字段19*/
	@TableField(value ="fbk19")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk19;
	/**备用字段20*/
	@TableField(value ="fbk20")
	@Schema(description = "备用字段")
    @SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value ="extend_fields")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100)
	private Object extendFields;
	/**记账本位币*/
	@Dict("srmCurrency")
	@TableField(value ="charge_currency")
	@Schema(description = "记账本位币")
    @SrmLength(max = 100)
	private String chargeCurrency;
	/**纳税人识别号*/
	@TableField(value ="tax_number")
	@Schema(description = "纳税人识别号")
    @SrmLength(max = 100)
	private String taxNumber;
	/**统一社会信用代码*/
	@TableField(value ="credit_code")
	@Schema(description = "统一社会信用代码")
    @SrmLength(max = 100)
	private String creditCode;
	/**来源id*/
	@TableField(value ="source_id")
	@Schema(description = "来源id")
    @SrmLength(max = 50)
	private String sourceId;
	/**来源类型*/
	@TableField(value ="source_type")
	@Schema(description = "来源类型")
	@Dict("dataSource")
    @SrmLength(max = 100)
	private String sourceType;
	/**来源系统*/
	@TableField(value ="source_system")
	@Schema(description = "来源系统")
	@Dict("srmSourceSystemType")
    @SrmLength(max = 100)
	private String sourceSystem;
	/**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@Dict("returnState")
	@TableField(value ="return_state")
    @SrmLength(max = 100)
	private String returnState;

	/**接口返回信息*/
	@Schema(description = "接口返回信息")
	@TableField(value ="interface_msg")
    @SrmLength(max = 100)
	private String interfaceMsg;
	/**推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@Dict("interfaceStatus")
	@TableField(value ="interface_status")
    @SrmLength(max = 100)
	private String interfaceStatus;

	/**商城接口返回信息*/
	@Schema(description = "商城接口返回信息")
	@TableField(value ="interface_message")
    @SrmLength(max = 4000)
	private String interfaceMessage;
}
