/*
 * Holds one enterprise's registration and business profile as a MyBatis-Plus entity on the
 * els_enterprise_info table, with each field bound to a column by @TableField and described for
 * Swagger with a display position. Lombok's @Data generates the accessors, and @Accessors(chain =
 * true) makes every setter return the instance, so a record can be filled in one chained
 * expression such as new ElsEnterpriseInfo().setName(a).setAlias(b). Equality and hash codes use
 * only the fields declared here, because callSuper is false, so two objects that differ only in
 * inherited BaseHeadEntity fields compare equal. Most text fields carry @SrmLength with a maximum
 * length, a title and an i18n key. Date fields carry separate Jackson, Spring and fastjson format
 * annotations, which must be kept in step by hand when a pattern changes.
 */
package com.selbelor.modules.enterprise.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_enterprise_info
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_enterprise_info")
@ApiModel(value = "els_enterprise_info对象", description = "企业基本信息")
public class ElsEnterpriseInfo extends BaseHeadEntity {

	/**
	 * Fixed at 1 so the serialized form stays readable across recompiles; changing it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	@TableField(value = "els_account")
	@KeyWord
	@SrmLength(max = 50, scopeTitle = "elsAccount", scopeI18key = "i18n_field_WWWWWWWWWW_b50bbfe1")
	private String elsAccount;

	@ApiModelProperty(value = "企业评分",position = 2)
	@TableField(value = "percentile_score")
	private Integer percentileScore;
   
	@ApiModelProperty(value = "人员规模",position = 3)
	@TableField(value = "staff_num_range")
	@SrmLength(max = 100 ,scopeTitle = "人员规模",scopeI18key = "i18n_field_staffNumRange")
	private String staffNumRange;
   
	/**
	 * Jackson and Spring binding use a date-only pattern here, while fastjson uses date plus time.
	 * Jackson parses a date-only value as midnight of that day in GMT+8, not in the server's zone.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "经营开始时间",position = 4)
	@TableField(value = "from_time")
	private Date fromTime;
   
	@ApiModelProperty(value = "法人类型",position = 5)
	@TableField(value = "type")
	@Dict(dicCode = "legalPersonType")
	@SrmLength(max = 100 ,scopeTitle = "法人类型",scopeI18key = "i18n_field_legalType")
	private String type;
   
	@ApiModelProperty(value = "股票名",position = 6)
	@TableField(value = "bond_bame")
	@SrmLength(max = 100 ,scopeTitle = "股票名",scopeI18key = "i18n_field_bondBame")
	private String bondBame;
   
	@ApiModelProperty(value = "是否是小微企业 ",position = 7)
	@TableField(value = "is_micro_ent")
	@Dict(dicCode = "microEnt")
	@SrmLength(max = 1 ,scopeTitle = "是否是小微企业",scopeI18key = "i18n_field_KQKXLAEW_cc4f73f0")
	private String microEnt;
   
	@ApiModelProperty(value = "股票曾用名",position = 8)
	@TableField(value = "used_bond_name")
	@SrmLength(max = 100 ,scopeTitle = "股票曾用名",scopeI18key = "i18n_field_usedBondName")
	private String usedBondName;
   
	@ApiModelProperty(value = "注册号",position = 9)
	@TableField(value = "reg_number")
	@SrmLength(max = 100 ,scopeTitle = "注册号",scopeI18key = "i18n_field_regNumber")
	private String regNumber;
   
	/**
	 * Kept as a String rather than a number, so any arithmetic or numeric comparison in Java needs
	 * parsing first. Its currency is held separately in regCapitalCurrency.
	 */
	@ApiModelProperty(value = "注册资本",position = 10)
	@TableField(value = "reg_capital")
	@SrmLength(max = 100 ,scopeTitle = "注册资本",scopeI18key = "i18n_field_regCapital")
	private String regCapital;
   
	@ApiModelProperty(value = "企业名",position = 11)
	@TableField(value = "name")
	@KeyWord
	@SrmLength(max = 100 ,scopeTitle = "企业名",scopeI18key = "i18n_field_AER_1325bf4")
	private String name;
   
	@ApiModelProperty(value = "登记机关",position = 12)
	@TableField(value = "reg_institute")
	@SrmLength(max = 100 ,scopeTitle = "登记机关",scopeI18key = "i18n_field_regInstitute")
	private String regInstitute;
   
	/**
	 * Allowed up to 1000 characters, ten times the usual 100, as are tags, historyNames,
	 * revokeReason, cancelReason, stagingReason and enterpriseLogo.
	 */
	@ApiModelProperty(value = "注册地址",position = 13)
	@TableField(value = "reg_location")
	@SrmLength(max = 1000 ,scopeTitle = "注册地址",scopeI18key = "i18n_field_regLocation")
	private String regLocation;
   
	@ApiModelProperty(value = "行业",position = 14)
	@TableField(value = "industry")
	@SrmLength(max = 100 ,scopeTitle = "行业",scopeI18key = "i18n_field_industry")
	private String industry;
   
	/**
	 * Uses the full date-time pattern in all three annotations. Jackson writes it in GMT+8
	 * whatever the server zone, so an instant at 16:30 UTC is written as 00:30 on the following
	 * day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "核准时间",position = 15)
	@TableField(value = "approved_time")
	private Date approvedTime;
   
	/**
	 * Both the Java name and the column use the plural update_times, which keeps this field apart
	 * from any similarly named field elsewhere. Queries must use this exact column name.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "更新时间",position = 16)
	@TableField(value = "update_times")
	private Date updateTimes;
   
	/**
	 * A headcount held as an Integer, whereas staffNumRange holds a size band as text. Null here
	 * means no figure was supplied, not zero staff.
	 */
	@ApiModelProperty(value = "参保人数",position = 17)
	@TableField(value = "social_staff_num")
	private Integer socialStaffNum;
   
	@ApiModelProperty(value = "企业标签",position = 18)
	@TableField(value = "tags")
	@SrmLength(max = 1000 ,scopeTitle = "企业标签",scopeI18key = "i18n_field_tags")
	private String tags;
   
	@ApiModelProperty(value = "纳税人识别号",position = 19)
	@TableField(value = "tax_number")
	@SrmLength(max = 100 ,scopeTitle = "纳税人识别号",scopeI18key = "i18n_field_taxNumber")
	private String taxNumber;
   
	@ApiModelProperty(value = "经营范围",position = 20)
	@TableField(value = "business_scope")
	private String businessScope;
   
	/**
	 * The Swagger label marks this as the English name, but both field and column are called
	 * property3. Code and SQL must refer to it by that name.
	 */
	@ApiModelProperty(value = "英文名",position = 21)
	@TableField(value = "property3")
	@SrmLength(max = 100 ,scopeTitle = "英文名",scopeI18key = "i18n_field_property3")
	private String property3;
   
	@ApiModelProperty(value = "简称",position = 22)
	@TableField(value = "alias")
	@KeyWord
	@SrmLength(max = 100 ,scopeTitle = "简称",scopeI18key = "i18n_field_simpleName")
	private String alias;
   
	@ApiModelProperty(value = "组织机构代码",position = 23)
	@TableField(value = "org_number")
	@SrmLength(max = 100 ,scopeTitle = "组织机构代码",scopeI18key = "i18n_field_VRtRoo_7c15118b")
	private String orgNumber;
   
	@ApiModelProperty(value = "企业状态",position = 24)
	@TableField(value = "reg_status")
	@SrmLength(max = 100 ,scopeTitle = "企业状态",scopeI18key = "i18n_field_regStatus")
	private String regStatus;
   
	/**
	 * The annotations are listed in a different order from the other date fields, but the patterns
	 * and GMT+8 zone match approvedTime's, so it serializes the same way.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "成立日期",position = 25)
	@TableField(value = "establish_time")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date establishTime;
   
	@ApiModelProperty(value = "股票类型",position = 26)
	@TableField(value = "bond_type")
	@SrmLength(max = 100 ,scopeTitle = "股票类型",scopeI18key = "i18n_field_bondType")
	private String bondType;
   
	@ApiModelProperty(value = "法人",position = 27)
	@TableField(value = "legal_person_name")
	@KeyWord
	@SrmLength(max = 100 ,scopeTitle = "法人",scopeI18key = "i18n_field_legalPersonName")
	private String legalPersonName;
   
	/**
	 * Closes the operating period that fromTime opens. It uses the full date-time pattern for
	 * Jackson and Spring, while fromTime uses a date-only one, so the two ends of the period are
	 * written in different shapes.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "经营结束时间",position = 28)
	@TableField(value = "to_time")
	private Date toTime;
   
	/**
	 * Stored as text like regCapital. Its currency is in actualCapitalCurrency.
	 */
	@ApiModelProperty(value = "实收注册资金",position = 29)
	@TableField(value = "actual_capital")
	@SrmLength(max = 100 ,scopeTitle = "实收注册资金",scopeI18key = "i18n_field_actualCapital")
	private String actualCapital;
   
	@ApiModelProperty(value = "企业类型",position = 30)
	@TableField(value = "company_org_type")
	@SrmLength(max = 100 ,scopeTitle = "企业类型",scopeI18key = "i18n_field_enterpriseType")
	private String companyOrgType;
   
	@ApiModelProperty(value = "省份简称",position = 31)
	@TableField(value = "base")
	@Dict(dicCode = "provinceAlias")
	@SrmLength(max = 100 ,scopeTitle = "省份简称",scopeI18key = "i18n_field_base")
	private String base;
   
	/**
	 * Shares Swagger position 31 with base and country. It is tied to the srmAreaType dictionary,
	 * while country below has no dictionary and takes free text.
	 */
	@ApiModelProperty(value = "区域",position = 31)
	@TableField(value = "area")
	@Dict(dicCode = "srmAreaType")
	@SrmLength(max = 100 ,scopeTitle = "区域",scopeI18key = "i18n_field_areaName")
	private String area;
   
	@ApiModelProperty(value = "国家",position = 31)
	@TableField(value = "country")
	@SrmLength(max = 100 ,scopeTitle = "国家",scopeI18key = "i18n_field_country")
	private String country;
   
	@ApiModelProperty(value = "统一社会信用代码",position = 32)
	@TableField(value = "credit_code")
	@SrmLength(max = 100 ,scopeTitle = "统一社会信用代码",scopeI18key = "i18n_field_creditCode")
	private String creditCode;
   
	/**
	 * Capped at 1000 characters. historyNameList below carries the same Swagger label but has no
	 * length rule, so the two columns are filled and checked independently.
	 */
	@ApiModelProperty(value = "曾用名",position = 33)
	@TableField(value = "history_names")
	@SrmLength(max = 1000 ,scopeTitle = "曾用名",scopeI18key = "i18n_field_historyNames")
	private String historyNames;
   
	@ApiModelProperty(value = "曾用名",position = 34)
	@TableField(value = "history_name_list")
	private String historyNameList;
   
	@ApiModelProperty(value = "股票号",position = 35)
	@TableField(value = "bond_num")
	@SrmLength(max = 100 ,scopeTitle = "股票号",scopeI18key = "i18n_field_bondNum")
	private String bondNum;
   
	@ApiModelProperty(value = "注册资本币种",position = 36)
	@TableField(value = "reg_capital_currency")
	@SrmLength(max = 100 ,scopeTitle = "注册资本币种",scopeI18key = "i18n_field_regCapitalCurrency")
	private String regCapitalCurrency;
   
	@ApiModelProperty(value = "实收注册资本币种",position = 37)
	@TableField(value = "actual_capital_currency")
	@SrmLength(max = 100 ,scopeTitle = "实收注册资本币种",scopeI18key = "i18n_field_actualCapitalCurrency")
	private String actualCapitalCurrency;
   
	@ApiModelProperty(value = "邮箱",position = 38)
	@TableField(value = "email")
	@SrmLength(max = 100 ,scopeTitle = "邮箱",scopeI18key = "i18n_field_mail")
	private String email;
   
	@ApiModelProperty(value = "网址",position = 39)
	@TableField(value = "website_list")
	private String websiteList;
   
	@ApiModelProperty(value = "企业联系方式",position = 40)
	@TableField(value = "phone_number")
	@SrmLength(max = 100 ,scopeTitle = "企业联系方式",scopeI18key = "i18n_field_phoneNumber")
	private String phoneNumber;
   
	/**
	 * Paired with revokeReason. Both are independent nullable columns, and nothing in this class
	 * requires one to be set when the other is.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "吊销日期",position = 41)
	@TableField(value = "revoke_date")
	private Date revokeDate;
   
	@ApiModelProperty(value = "吊销原因",position = 42)
	@TableField(value = "revoke_reason")
	@SrmLength(max = 1000 ,scopeTitle = "吊销原因",scopeI18key = "i18n_field_revokeReason")
	private String revokeReason;
   
	/**
	 * Paired with cancelReason in the same way as revokeDate and revokeReason, and formatted with
	 * the same full date-time pattern.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "注销日期",position = 43)
	@TableField(value = "cancel_date")
	private Date cancelDate;
   
	@ApiModelProperty(value = "注销原因",position = 44)
	@TableField(value = "cancel_reason")
	@SrmLength(max = 1000 ,scopeTitle = "注销原因",scopeI18key = "i18n_field_cancelReason")
	private String cancelReason;
   
	/**
	 * Uses an i18n key from the i18n_title_ family, while its neighbours use i18n_field_ keys.
	 */
	@ApiModelProperty(value = "市",position = 45)
	@TableField(value = "city")
	@SrmLength(max = 100 ,scopeTitle = "市",scopeI18key = "i18n_title_city")
	private String city;
   
	@ApiModelProperty(value = "区",position = 46)
	@TableField(value = "district")
	@SrmLength(max = 100 ,scopeTitle = "区",scopeI18key = "i18n_field_district")
	private String district;
   
	/**
	 * The first of four industry-classification levels: category, categoryBig, categoryMiddle and
	 * categorySmall. Each is a separate String, and nothing here makes the lower levels agree with
	 * the higher ones.
	 */
	@ApiModelProperty(value = "国民经济行业分类门类",position = 47)
	@TableField(value = "category")
	@SrmLength(max = 100 ,scopeTitle = "国民经济行业分类门类",scopeI18key = "i18n_field_category")
	private String category;
   
	@ApiModelProperty(value = "国民经济行业分类大类",position = 48)
	@TableField(value = "category_big")
	@SrmLength(max = 100 ,scopeTitle = "国民经济行业分类大类",scopeI18key = "i18n_field_categoryBig")
	private String categoryBig;
   
	@ApiModelProperty(value = "国民经济行业分类中类",position = 49)
	@TableField(value = "category_middle")
	@SrmLength(max = 100 ,scopeTitle = "国民经济行业分类中类",scopeI18key = "i18n_field_categoryMiddle")
	private String categoryMiddle;
   
	@ApiModelProperty(value = "国民经济行业分类小类",position = 50)
	@TableField(value = "category_small")
	@SrmLength(max = 100 ,scopeTitle = "国民经济行业分类小类",scopeI18key = "i18n_field_categorySmall")
	private String categorySmall;
   
	/**
	 * Has no length rule, unlike the spare columns that follow it.
	 */
	@ApiModelProperty(value = "扩展字段",position = 51)
	@TableField(value = "extend_fields")
	private String extendFields;
   
	/**
	 * The first of forty spare columns, fbk1 through fbk40, at Swagger positions 52 to 91. Each is
	 * a String capped at 100 characters, and its scopeTitle equals the field name. A new spare
	 * column would follow the same pattern with the next number and position.
	 */
	@ApiModelProperty(value = "备用字段",position = 52)
	@TableField(value = "fbk1")
	@SrmLength(max = 100 ,scopeTitle = "fbk1",scopeI18key = "")
	private String fbk1;
   
	@ApiModelProperty(value = "备用字段",position = 53)
	@TableField(value = "fbk2")
	@SrmLength(max = 100 ,scopeTitle = "fbk2",scopeI18key = "")
	private String fbk2;
   
	@ApiModelProperty(value = "备用字段",position = 54)
	@TableField(value = "fbk3")
	@SrmLength(max = 100 ,scopeTitle = "fbk3",scopeI18key = "")
	private String fbk3;
   
	@ApiModelProperty(value = "备用字段",position = 55)
	@TableField(value = "fbk4")
	@SrmLength(max = 100 ,scopeTitle = "fbk4",scopeI18key = "")
	private String fbk4;
   
	@ApiModelProperty(value = "备用字段",position = 56)
	@TableField(value = "fbk5")
	@SrmLength(max = 100 ,scopeTitle = "fbk5",scopeI18key = "")
	private String fbk5;
   
	@ApiModelProperty(value = "备用字段",position = 57)
	@TableField(value = "fbk6")
	@SrmLength(max = 100 ,scopeTitle = "fbk6",scopeI18key = "")
	private String fbk6;
   
	@ApiModelProperty(value = "备用字段",position = 58)
	@TableField(value = "fbk7")
	@SrmLength(max = 100 ,scopeTitle = "fbk7",scopeI18key = "")
	private String fbk7;
   
	@ApiModelProperty(value = "备用字段",position = 59)
	@TableField(value = "fbk8")
	@SrmLength(max = 100 ,scopeTitle = "fbk8",scopeI18key = "")
	private String fbk8;
   
	@ApiModelProperty(value = "备用字段",position = 60)
	@TableField(value = "fbk9")
	@SrmLength(max = 100 ,scopeTitle = "fbk9",scopeI18key = "")
	private String fbk9;
   
	@ApiModelProperty(value = "备用字段",position = 61)
	@TableField(value = "fbk10")
	@SrmLength(max = 100 ,scopeTitle = "fbk10",scopeI18key = "")
	private String fbk10;
   
	@ApiModelProperty(value = "备用字段",position = 62)
	@TableField(value = "fbk11")
	@SrmLength(max = 100 ,scopeTitle = "fbk11",scopeI18key = "")
	private String fbk11;
   
	@ApiModelProperty(value = "备用字段",position = 63)
	@TableField(value = "fbk12")
	@SrmLength(max = 100 ,scopeTitle = "fbk12",scopeI18key = "")
	private String fbk12;
   
	@ApiModelProperty(value = "备用字段",position = 64)
	@TableField(value = "fbk13")
	@SrmLength(max = 100 ,scopeTitle = "fbk13",scopeI18key = "")
	private String fbk13;
   
	@ApiModelProperty(value = "备用字段",position = 65)
	@TableField(value = "fbk14")
	@SrmLength(max = 100 ,scopeTitle = "fbk14",scopeI18key = "")
	private String fbk14;
   
	@ApiModelProperty(value = "备用字段",position = 66)
	@TableField(value = "fbk15")
	@SrmLength(max = 100 ,scopeTitle = "fbk15",scopeI18key = "")
	private String fbk15;
   
	@ApiModelProperty(value = "备用字段",position = 67)
	@TableField(value = "fbk16")
	@SrmLength(max = 100 ,scopeTitle = "fbk16",scopeI18key = "")
	private String fbk16;
   
	@ApiModelProperty(value = "备用字段",position = 68)
	@TableField(value = "fbk17")
	@SrmLength(max = 100 ,scopeTitle = "fbk17",scopeI18key = "")
	private String fbk17;
   
	@ApiModelProperty(value = "备用字段",position = 69)
	@TableField(value = "fbk18")
	@SrmLength(max = 100 ,scopeTitle = "fbk18",scopeI18key = "")
	private String fbk18;
   
	@ApiModelProperty(value = "备用字段",position = 70)
	@TableField(value = "fbk19")
	@SrmLength(max = 100 ,scopeTitle = "fbk19",scopeI18key = "")
	private String fbk19;
   
	@ApiModelProperty(value = "备用字段",position = 71)
	@TableField(value = "fbk20")
	@SrmLength(max = 100 ,scopeTitle = "fbk20",scopeI18key = "")
	private String fbk20;
   
	@ApiModelProperty(value = "备用字段",position = 72)
	@TableField(value = "fbk21")
	@SrmLength(max = 100 ,scopeTitle = "fbk21",scopeI18key = "")
	private String fbk21;
   
	@ApiModelProperty(value = "备用字段",position = 73)
	@TableField(value = "fbk22")
	@SrmLength(max = 100 ,scopeTitle = "fbk22",scopeI18key = "")
	private String fbk22;
   
	@ApiModelProperty(value = "备用字段",position = 74)
	@TableField(value = "fbk23")
	@SrmLength(max = 100 ,scopeTitle = "fbk23",scopeI18key = "")
	private String fbk23;
   
	@ApiModelProperty(value = "备用字段",position = 75)
	@TableField(value = "fbk24")
	@SrmLength(max = 100 ,scopeTitle = "fbk24",scopeI18key = "")
	private String fbk24;
   
	@ApiModelProperty(value = "备用字段",position = 76)
	@TableField(value = "fbk25")
	@SrmLength(max = 100 ,scopeTitle = "fbk25",scopeI18key = "")
	private String fbk25;
   
	@ApiModelProperty(value = "备用字段",position = 77)
	@TableField(value = "fbk26")
	@SrmLength(max = 100 ,scopeTitle = "fbk26",scopeI18key = "")
	private String fbk26;
   
	@ApiModelProperty(value = "备用字段",position = 78)
	@TableField(value = "fbk27")
	@SrmLength(max = 100 ,scopeTitle = "fbk27",scopeI18key = "")
	private String fbk27;
   
	@ApiModelProperty(value = "备用字段",position = 79)
	@TableField(value = "fbk28")
	@SrmLength(max = 100 ,scopeTitle = "fbk28",scopeI18key = "")
	private String fbk28;
   
	@ApiModelProperty(value = "备用字段",position = 80)
	@TableField(value = "fbk29")
	@SrmLength(max = 100 ,scopeTitle = "fbk29",scopeI18key = "")
	private String fbk29;
   
	@ApiModelProperty(value = "备用字段",position = 81)
	@TableField(value = "fbk30")
	@SrmLength(max = 100 ,scopeTitle = "fbk30",scopeI18key = "")
	private String fbk30;
   
	@ApiModelProperty(value = "备用字段",position = 82)
	@TableField(value = "fbk31")
	@SrmLength(max = 100 ,scopeTitle = "fbk31",scopeI18key = "")
	private String fbk31;
   
	@ApiModelProperty(value = "备用字段",position = 83)
	@TableField(value = "fbk32")
	@SrmLength(max = 100 ,scopeTitle = "fbk32",scopeI18key = "")
	private String fbk32;
   
	@ApiModelProperty(value = "备用字段",position = 84)
	@TableField(value = "fbk33")
	@SrmLength(max = 100 ,scopeTitle = "fbk33",scopeI18key = "")
	private String fbk33;
   
	@ApiModelProperty(value = "备用字段",position = 85)
	@TableField(value = "fbk34")
	@SrmLength(max = 100 ,scopeTitle = "fbk34",scopeI18key = "")
	private String fbk34;
   
	@ApiModelProperty(value = "备用字段",position = 86)
	@TableField(value = "fbk35")
	@SrmLength(max = 100 ,scopeTitle = "fbk35",scopeI18key = "")
	private String fbk35;
   
	@ApiModelProperty(value = "备用字段",position = 87)
	@TableField(value = "fbk36")
	@SrmLength(max = 100 ,scopeTitle = "fbk36",scopeI18key = "")
	private String fbk36;
   
	@ApiModelProperty(value = "备用字段",position = 88)
	@TableField(value = "fbk37")
	@SrmLength(max = 100 ,scopeTitle = "fbk37",scopeI18key = "")
	private String fbk37;
   
	@ApiModelProperty(value = "备用字段",position = 89)
	@TableField(value = "fbk38")
	@SrmLength(max = 100 ,scopeTitle = "fbk38",scopeI18key = "")
	private String fbk38;
   
	@ApiModelProperty(value = "备用字段",position = 90)
	@TableField(value = "fbk39")
	@SrmLength(max = 100 ,scopeTitle = "fbk39",scopeI18key = "")
	private String fbk39;
   
	@ApiModelProperty(value = "备用字段",position = 91)
	@TableField(value = "fbk40")
	@SrmLength(max = 100 ,scopeTitle = "fbk40",scopeI18key = "")
	private String fbk40;
	
	/**
	 * Like fromTime, it uses a date-only pattern for Jackson and Spring and date-time for
	 * fastjson. Jackson reads a date-only value as midnight in GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "注册时间",position = 92)
	@TableField(value = "register_date")
	private Date registerDate;
	
	@ApiModelProperty(value = "营业执照图",position = 93)
	@TableField(value = "business_license")
	private String businessLicense;
	
	/**
	 * Held as a String of up to 100 characters, not a boolean. Its explanation goes in
	 * stagingReason, which allows up to 1000.
	 */
	@ApiModelProperty(value = "是否暂存",position = 94)
	@TableField(value = "staging")
	@SrmLength(max = 100 ,scopeTitle = "是否暂存",scopeI18key = "i18n_field_staging")
	private String staging;
	
	@ApiModelProperty(value = "暂存原因",position = 95)
	@TableField(value = "staging_reason")
	@SrmLength(max = 1000 ,scopeTitle = "暂存原因",scopeI18key = "i18n_field_stagingReason")
	private String stagingReason;
	
	@ApiModelProperty(value = "企业logo",position = 96)
	@TableField(value = "enterprise_logo")
	@SrmLength(max = 1000, scopeTitle = "企业logo", scopeI18key = "i18n_field_AEWWWW_1d586064")
	private String enterpriseLogo;
	@ApiModelProperty(value = "是否散户/是否非工商注册",position = 97)
	@TableField(value = "is_person")
	@SrmLength(max = 100 ,scopeTitle = "是否散户/是否非工商注册",scopeI18key = "i18n_field_KQIDKQuRXdi_727f9188")
	@Dict(dicCode = "yn")
	private String isPerson;
	/**
	 * A separate column from phoneNumber, with its own i18n key and a 100-character cap, so
	 * updating one does not change the other.
	 */
	@ApiModelProperty(value = "SRM平台注册时候的手机号码",position = 97)
	@TableField(value = "phone")
	@SrmLength(max = 100 ,scopeTitle = "SRM平台注册时候的手机号码",scopeI18key = "i18n_field_SRMUEdiKSjltyo_fab42f0b")
	private String phone;

}
