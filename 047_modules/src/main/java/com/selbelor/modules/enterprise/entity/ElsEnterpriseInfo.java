/*
 * Holds one enterprise's registration, legal, listing, location, industry-category and contact
 * details as a MyBatis-Plus entity on table els_enterprise_info, each field bound to its column by
 * @TableField on top of the columns inherited from BaseHeadEntity. Lombok @Data generates the
 * accessors, toString, equals and hashCode, and by Lombok's default the equality methods compare
 * only fields declared here, not inherited ones. @SrmLength sets each string's maximum length
 * together with the title and i18n key used for its message. @Dict names the dictionary a coded
 * value is resolved against, and @KeyWord marks elsAccount, name, alias and legalPersonName. Date
 * fields pair Jackson and Spring patterns in GMT+8 with a fastjson format; for fromTime and
 * registerDate these differ, so fastjson writes a full timestamp where Jackson writes only
 * yyyy-MM-dd.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 企业基本信息
 */
@Data
@TableName("els_enterprise_info")
@Tag(name="els_enterprise_info对象", description="企业基本信息")
public class ElsEnterpriseInfo extends BaseHeadEntity {

	/**
	 * Fixed at 1 so Java serialization keeps treating instances written before a field change as
	 * compatible with this class: fields absent from an old stream come back as null, and fields
	 * no longer declared are skipped. Change it only when such older serialized forms must be
	 * rejected instead.
	 */
	private static final long serialVersionUID = 1L;

	/**企业标识*/
	@TableField(value = "els_account")
	@KeyWord
	@SrmLength(max = 50,scopeTitle = "elsAccount",scopeI18key="i18n_field_WWWWWWWWWW_b50bbfe1")
	private String elsAccount;
	/**企业评分*/
	@Schema(description = "企业评分")
	@TableField(value = "percentile_score")
	private Integer percentileScore;
	/**人员规模*/
	@Schema(description = "人员规模")
	@TableField(value = "staff_num_range")
	@SrmLength(max = 100,scopeTitle = "人员规模",scopeI18key="i18n_field_staffNumRange")
	private String staffNumRange;
	/**经营开始时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "经营开始时间")
	@TableField(value = "from_time")
	private Date fromTime;
	/**法人类型*/
	@Schema(description = "法人类型")
	@TableField(value = "type")
	@Dict("legalPersonType")
	@SrmLength(max = 100,scopeTitle = "法人类型",scopeI18key="i18n_field_legalType")
	private String type;
	/**股票名 */
	@Schema(description = "股票名")
	@TableField(value = "bond_bame")
	@SrmLength(max = 100,scopeTitle = "股票名",scopeI18key="i18n_field_bondBame")
	private String bondBame;
	/**是否是小微企业*/
	@Schema(description = "是否是小微企业 ")
	@TableField(value = "is_micro_ent")
	@Dict("microEnt")
	@SrmLength(max = 1,scopeTitle = "是否是小微企业",scopeI18key="i18n_field_KQKXLAEW_cc4f73f0")
	private String microEnt;
	/**股票曾用名*/
	@Schema(description = "股票曾用名")
	@TableField(value = "used_bond_name")
	@SrmLength(max = 100,scopeTitle = "股票曾用名",scopeI18key="i18n_field_usedBondName")
	private String usedBondName;
	/**注册号*/
	@Schema(description = "注册号")
	@TableField(value = "reg_number")
	@SrmLength(max = 100,scopeTitle = "注册号",scopeI18key="i18n_field_regNumber")
	private String regNumber;
	/**注册资本*/
	@Schema(description = "注册资本")
	@TableField(value = "reg_capital")
	@SrmLength(max = 100,scopeTitle = "注册资本",scopeI18key="i18n_field_regCapital")
	private String regCapital;
	/**企业名*/
    @Schema(description = "企业名")
	@TableField(value = "name")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "企业名",scopeI18key="i18n_field_AER_1325bf4")
	private String name;
	/**登记机关*/
	@Schema(description = "登记机关")
	@TableField(value = "reg_institute")
	@SrmLength(max = 100,scopeTitle = "登记机关",scopeI18key="i18n_field_regInstitute")
	private String regInstitute;
	/**注册地址*/
	@Schema(description = "注册地址")
	@TableField(value = "reg_location")
	@SrmLength(max = 1000,scopeTitle = "注册地址",scopeI18key="i18n_field_regLocation")
	private String regLocation;
	/**行业*/
	@Schema(description = "行业")
	@TableField(value = "industry")
	@SrmLength(max = 100,scopeTitle = "行业",scopeI18key="i18n_field_industry")
	private String industry;
	/**核准时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "核准时间")
	@TableField(value = "approved_time")
	private Date approvedTime;
	/**更新时间 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "更新时间")
	@TableField(value = "update_times")
	private Date updateTimes;
	/**参保人数 */
	@Schema(description = "参保人数")
	@TableField(value = "social_staff_num")
	private Integer socialStaffNum;
	/**企业标签*/
    @Schema(description = "企业标签")
	@TableField(value = "tags")
	@SrmLength(max = 1000,scopeTitle = "企业标签",scopeI18key="i18n_field_tags")
	private String tags;
	/**纳税人识别号*/
	@Schema(description = "纳税人识别号")
	@TableField(value = "tax_number")
	@SrmLength(max = 100,scopeTitle = "纳税人识别号",scopeI18key="i18n_field_taxNumber")
	private String taxNumber;
	/**经营范围*/
	@Schema(description = "经营范围")
	@TableField(value = "business_scope")
	private String businessScope;
	/**英文名*/
	@Schema(description = "英文名")
	@TableField(value = "property3")
	@SrmLength(max = 100,scopeTitle = "英文名",scopeI18key="i18n_field_property3")
	private String property3;
	/**简称*/
    @Schema(description = "简称")
	@TableField(value = "alias")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "简称",scopeI18key="i18n_field_simpleName")
	private String alias;
	/**组织机构代码*/
	@Schema(description = "组织机构代码")
	@TableField(value = "org_number")
	@SrmLength(max = 100,scopeTitle = "组织机构代码",scopeI18key="i18n_field_VRtRoo_7c15118b")
	private String orgNumber;
	/**企业状态*/
	@Schema(description = "企业状态")
	@TableField(value = "reg_status")
	@SrmLength(max = 100,scopeTitle = "企业状态",scopeI18key="i18n_field_regStatus")
	private String regStatus;
	/**成立日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "成立日期")
	@TableField(value = "establish_time")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date establishTime;
	/**股票类型*/
	@Schema(description = "股票类型")
	@TableField(value = "bond_type")
	@SrmLength(max = 100,scopeTitle = "股票类型",scopeI18key="i18n_field_bondType")
	private String bondType;
	/**法人*/
    @Schema(description = "法人")
	@TableField(value = "legal_person_name")
	@KeyWord
	@SrmLength(max = 100,scopeTitle = "法人",scopeI18key="i18n_field_legalPersonName")
	private String legalPersonName;
	/**经营结束时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "经营结束时间")
	@TableField(value = "to_time")
	private Date toTime;
	/**实收注册资金*/
	@Schema(description = "实收注册资金")
	@TableField(value = "actual_capital")
	@SrmLength(max = 100,scopeTitle = "实收注册资金",scopeI18key="i18n_field_actualCapital")
	private String actualCapital;
	/**企业类型*/
	@Schema(description = "企业类型")
	@TableField(value = "company_org_type")
	@SrmLength(max = 100,scopeTitle = "企业类型",scopeI18key="i18n_field_enterpriseType")
	private String companyOrgType;
	/**省份简称*/
	@Schema(description = "省份简称")
	@TableField(value = "base")
	@Dict("provinceAlias")
	@SrmLength(max = 100,scopeTitle = "省份简称",scopeI18key="i18n_field_base")
	private String base;
	/**区域*/
	@Schema(description = "区域")
	@TableField(value = "area")
	@Dict("srmAreaType")
	@SrmLength(max = 100,scopeTitle = "区域",scopeI18key="i18n_field_areaName")
	private String area;
	/**国家*/
	@Schema(description = "国家")
	@TableField(value = "country")
	@SrmLength(max = 100,scopeTitle = "国家",scopeI18key="i18n_field_country")
	private String country;
	/**统一社会信用代码*/
	@Schema(description = "统一社会信用代码")
	@TableField(value = "credit_code")
	@SrmLength(max = 100,scopeTitle = "统一社会信用代码",scopeI18key="i18n_field_creditCode")
	private String creditCode;
	/**曾用名 */
	@Schema(description = "曾用名")
	@TableField(value = "history_names")
	@SrmLength(max = 1000,scopeTitle = "曾用名",scopeI18key="i18n_field_historyNames")
	private String historyNames;
	/**曾用名 */
	@Schema(description = "曾用名")
	@TableField(value = "history_name_list")
	private String historyNameList;
	/**股票号*/
	@Schema(description = "股票号")
	@TableField(value = "bond_num")
	@SrmLength(max = 100,scopeTitle = "股票号",scopeI18key="i18n_field_bondNum")
	private String bondNum;
	/**注册资本币种*/
	@Schema(description = "注册资本币种")
	@TableField(value = "reg_capital_currency")
	@SrmLength(max = 100,scopeTitle = "注册资本币种",scopeI18key="i18n_field_regCapitalCurrency")
	private String regCapitalCurrency;
	/**实收注册资本币种*/
	@Schema(description = "实收注册资本币种")
	@TableField(value = "actual_capital_currency")
	@SrmLength(max = 100,scopeTitle = "实收注册资本币种",scopeI18key="i18n_field_actualCapitalCurrency")
	private String actualCapitalCurrency;
	/**邮箱*/
	@Schema(description = "邮箱")
	@TableField(value = "email")
	@SrmLength(max = 100,scopeTitle = "邮箱",scopeI18key="i18n_field_mail")
	private String email;
	/**网址*/
	@Schema(description = "网址")
	@TableField(value = "website_list")
	private String websiteList;
	/**企业联系方式*/
	@Schema(description = "企业联系方式")
	@TableField(value = "phone_number")
	@SrmLength(max = 100,scopeTitle = "企业联系方式",scopeI18key="i18n_field_phoneNumber")
	private String phoneNumber;
	/**吊销日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "吊销日期")
	@TableField(value = "revoke_date")
	private Date revokeDate;
	/**吊销原因*/
	@Schema(description = "吊销原因")
	@TableField(value = "revoke_reason")
	@SrmLength(max = 1000,scopeTitle = "吊销原因",scopeI18key="i18n_field_revokeReason")
	private String revokeReason;
	/**注销日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "注销日期")
	@TableField(value = "cancel_date")
	private Date cancelDate;
	/**注销原因*/
	@Schema(description = "注销原因")
	@TableField(value = "cancel_reason")
	@SrmLength(max = 1000,scopeTitle = "注销原因",scopeI18key="i18n_field_cancelReason")
	private String cancelReason;
	/**市*/
	@Schema(description = "市")
	@TableField(value = "city")
	@SrmLength(max = 100,scopeTitle = "市",scopeI18key="i18n_title_city")
	private String city;
	/**区*/
	@Schema(description = "区")
	@TableField(value = "district")
	@SrmLength(max = 100,scopeTitle = "区",scopeI18key="i18n_field_district")
	private String district;
	/**国民经济行业分类门类*/
	@Schema(description = "国民经济行业分类门类")
	@TableField(value = "category")
	@SrmLength(max = 100,scopeTitle = "国民经济行业分类门类",scopeI18key="i18n_field_category")
	private String category;
	/**国民经济行业分类大类*/
	@Schema(description = "国民经济行业分类大类")
	@TableField(value = "category_big")
	@SrmLength(max = 100,scopeTitle = "国民经济行业分类大类",scopeI18key="i18n_field_categoryBig")
	private String categoryBig;
	/**国民经济行业分类中类*/
	@Schema(description = "国民经济行业分类中类")
	@TableField(value = "category_middle")
	@SrmLength(max = 100,scopeTitle = "国民经济行业分类中类",scopeI18key="i18n_field_categoryMiddle")
	private String categoryMiddle;
	/**国民经济行业分类小类*/
	@Schema(description = "国民经济行业分类小类")
	@TableField(value = "category_small")
	@SrmLength(max = 100,scopeTitle = "国民经济行业分类小类",scopeI18key="i18n_field_categorySmall")
	private String categorySmall;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private String extendFields;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key="")
	private String fbk1;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key="")
	private String fbk2;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key="")
	private String fbk3;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key="")
	private String fbk4;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key="")
	private String fbk5;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key="")
	private String fbk6;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key="")
	private String fbk7;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key="")
	private String fbk8;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key="")
	private String fbk9;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key="")
	private String fbk10;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk11")
	@SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key="")
	private String fbk11;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk12")
	@SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key="")
	private String fbk12;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk13")
	@SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key="")
	private String fbk13;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk14")
	@SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key="")
	private String fbk14;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk15")
	@SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key="")
	private String fbk15;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk16")
	@SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key="")
	private String fbk16;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk17")
	@SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key="")
	private String fbk17;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk18")
	@SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key="")
	private String fbk18;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk19")
	@SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key="")
	private String fbk19;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk20")
	@SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key="")
	private String fbk20;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk21")
	@SrmLength(max = 100,scopeTitle = "fbk21",scopeI18key="")
	private String fbk21;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk22")
	@SrmLength(max = 100,scopeTitle = "fbk22",scopeI18key="")
	private String fbk22;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk23")
	@SrmLength(max = 100,scopeTitle = "fbk23",scopeI18key="")
	private String fbk23;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk24")
	@SrmLength(max = 100,scopeTitle = "fbk24",scopeI18key="")
	private String fbk24;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk25")
	@SrmLength(max = 100,scopeTitle = "fbk25",scopeI18key="")
	private String fbk25;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk26")
	@SrmLength(max = 100,scopeTitle = "fbk26",scopeI18key="")
	private String fbk26;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk27")
	@SrmLength(max = 100,scopeTitle = "fbk27",scopeI18key="")
	private String fbk27;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk28")
	@SrmLength(max = 100,scopeTitle = "fbk28",scopeI18key="")
	private String fbk28;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk29")
	@SrmLength(max = 100,scopeTitle = "fbk29",scopeI18key="")
	private String fbk29;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk30")
	@SrmLength(max = 100,scopeTitle = "fbk30",scopeI18key="")
	private String fbk30;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk31")
	@SrmLength(max = 100,scopeTitle = "fbk31",scopeI18key="")
	private String fbk31;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk32")
	@SrmLength(max = 100,scopeTitle = "fbk32",scopeI18key="")
	private String fbk32;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk33")
	@SrmLength(max = 100,scopeTitle = "fbk33",scopeI18key="")
	private String fbk33;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk34")
	@SrmLength(max = 100,scopeTitle = "fbk34",scopeI18key="")
	private String fbk34;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk35")
	@SrmLength(max = 100,scopeTitle = "fbk35",scopeI18key="")
	private String fbk35;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk36")
	@SrmLength(max = 100,scopeTitle = "fbk36",scopeI18key="")
	private String fbk36;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk37")
	@SrmLength(max = 100,scopeTitle = "fbk37",scopeI18key="")
	private String fbk37;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk38")
	@SrmLength(max = 100,scopeTitle = "fbk38",scopeI18key="")
	private String fbk38;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk39")
	@SrmLength(max = 100,scopeTitle = "fbk39",scopeI18key="")
	private String fbk39;
	/**备用字段*/
	@Schema(description = "备用字段")
	@TableField(value = "fbk40")
	@SrmLength(max = 100,scopeTitle = "fbk40",scopeI18key="")
	private String fbk40;
	/**注册时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "注册时间")
	@TableField(value = "register_date")
	private Date registerDate;
	/**营业执照图*/
	@Schema(description = "营业执照图")
	@TableField(value = "business_license")
	private String businessLicense;
	/**是否暂存*/
	@Schema(description = "是否暂存")
	@TableField(value = "staging")
	@SrmLength(max = 100,scopeTitle = "是否暂存",scopeI18key="i18n_field_staging")
	private String staging;
	/**暂存原因*/
	@Schema(description = "暂存原因")
	@TableField(value = "staging_reason")
	@SrmLength(max = 1000,scopeTitle = "暂存原因",scopeI18key="i18n_field_stagingReason")
	private String stagingReason;
	/**企业logo*/
    @Schema(description = "企业logo")
	@TableField(value = "enterprise_logo")
	@SrmLength(max = 1000,scopeTitle = "企业logo",scopeI18key="i18n_field_AEWWWW_1d586064")
	private String enterpriseLogo;
	/**是否散户/是否非工商注册*/
	@Schema(description = "是否散户/是否非工商注册")
	@TableField(value = "is_person")
	@SrmLength(max = 100,scopeTitle = "是否散户/是否非工商注册",scopeI18key="i18n_field_KQIDKQuRXdi_727f9188")
	@Dict("yn")
	private String isPerson;
	/**SRM平台注册时候的手机号码*/
	@Schema(description = "SRM平台注册时候的手机号码")
	@TableField(value = "phone")
	@SrmLength(max = 100,scopeTitle = "SRM平台注册时候的手机号码",scopeI18key="i18n_field_SRMUEdiKSjltyo_fab42f0b")
	private String phone;

}
