/*
 * Maps one row of els_enterprise_info_relation, an enterprise's registration and business profile
 * stored against an elsAccount and toElsAccount pair. Lombok generates the accessors; equals and
 * hashCode ignore BaseEntity's fields, and setters return this so they can be chained. Each Date
 * field has three format annotations: fastjson, Jackson (GMT+8) and Spring request binding. They
 * don't always agree: fromTime and registerDate are read as yyyy-MM-dd by Jackson and Spring, but
 * fastjson writes them with a time part. SrmLength caps each string's length, Dict fields name a
 * dictionary code, and fbk1 to fbk40 are untitled spare columns capped at 100 characters.
 */
package com.selbelor.modules.enterprise.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: 企业基本信息关系
 */

@Data
@TableName("els_enterprise_info_relation")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_enterprise_info_relation对象", description = "企业基本信息关系")

@Accessors(chain = true)
public class ElsEnterpriseInfoRelation extends BaseEntity {

    /**
     * Java serialization compares this fixed version against the one recorded in a serialized
     * stream. Keeping it at 1L lets older serialized instances still load after fields are added,
     * with the new fields left null. Changing it makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * els账号
     */
    @TableField("els_account")
    @KeyWord
    @SrmLength(max = 50,scopeTitle = "elsAccount",scopeI18key = "i18n_field_WWWWWWWWWW_b50bbfe1")
    private String elsAccount;
    /**
     * toelsAccountNumber
     */
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 50,scopeTitle = "toElsAccount",scopeI18key = "i18n_field_WWWWWWWWWWWW_37860cbc")
    private String toElsAccount;
    /**
     * 企业评分
     */
    @ApiModelProperty(value = "企业评分", position = 2)
    @TableField("percentile_score")
    private Integer percentileScore;
    /**
     * 人员规模
     */
    @ApiModelProperty(value = "人员规模", position = 3)
    @TableField("staff_num_range")
    @SrmLength(max = 100,scopeTitle = "人员规模",scopeI18key = "i18n_field_staffNumRange")
    private String staffNumRange;
    /**
     * 经营开始时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "经营开始时间", position = 4)
    @TableField("from_time")
    private Date fromTime;
    /**
     * 法人类型
     */
    @ApiModelProperty(value = "法人类型", position = 5)

    @TableField("type")
    @Dict(dicCode = "legalPersonType")
    @SrmLength(max = 100,scopeTitle = "法人类型",scopeI18key = "i18n_field_legalType")
    private String type;
    /**
     * 股票名
     */
    @ApiModelProperty(value = "股票名", position = 6)
    @TableField("bond_bame")
    @SrmLength(max = 100,scopeTitle = "股票名",scopeI18key = "i18n_field_bondBame")
    private String bondBame;
    /**
     * 是否是小微企业
     */
    @ApiModelProperty(value = "是否是小微企业 ", position = 7)
    @TableField("is_micro_ent")
    @Dict(dicCode = "microEnt")
    @SrmLength(max = 1,scopeTitle = "是否是小微企业",scopeI18key = "i18n_field_KQKXLAEW_cc4f73f0")
    private String microEnt;
    /**
     * 股票曾用名
     */
    @ApiModelProperty(value = "股票曾用名", position = 8)
    @TableField("used_bond_name")
    @SrmLength(max = 100,scopeTitle = "股票曾用名",scopeI18key = "i18n_field_usedBondName")
    private String usedBondName;
    /**
     * 注册号
     */
    @ApiModelProperty(value = "注册号", position = 9)
    @TableField("reg_number")
    @SrmLength(max = 100,scopeTitle = "注册号",scopeI18key = "i18n_field_regNumber")
    private String regNumber;
    /**
     * 注册资本
     */
    @ApiModelProperty(value = "注册资本", position = 10)
    @TableField("reg_capital")
    @SrmLength(max = 100,scopeTitle = "注册资本",scopeI18key = "i18n_field_regCapital")
    private String regCapital;
    /**
     * 企业名
     */
    @ApiModelProperty(value = "企业名", position = 11)
    @TableField("name")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "企业名",scopeI18key = "i18n_field_AER_1325bf4")
    private String name;
    /**
     * 登记机关
     */
    @ApiModelProperty(value = "登记机关", position = 12)
    @TableField("reg_institute")
    @SrmLength(max = 100,scopeTitle = "登记机关",scopeI18key = "i18n_field_regInstitute")
    private String regInstitute;
    /**
     * 注册地址
     */
    @ApiModelProperty(value = "注册地址", position = 13)
    @TableField("reg_location")
    @SrmLength(max = 1000,scopeTitle = "注册地址",scopeI18key = "i18n_field_regLocation")
    private String regLocation;
    /**
     * 行业
     */
    @ApiModelProperty(value = "行业", position = 14)
    @TableField("industry")
    @SrmLength(max = 100,scopeTitle = "行业",scopeI18key = "i18n_field_industry")
    private String industry;

    /**
     * 核准时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "核准时间", position = 15)
    @TableField("approved_time")
    private Date approvedTime;
    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间", position = 16)
    @TableField("update_times")
    private Date updateTimes;
    /**
     * 参保人数
     */
    @ApiModelProperty(value = "参保人数", position = 17)
    @TableField("social_staff_num")
    private Integer socialStaffNum;
    /**
     * 企业标签
     */
    @ApiModelProperty(value = "企业标签", position = 18)
    @TableField("tags")
    @SrmLength(max = 1000,scopeTitle = "企业标签",scopeI18key = "i18n_field_tags")
    private String tags;
    /**
     * 纳税人识别号
     */
    @ApiModelProperty(value = "纳税人识别号", position = 19)
    @TableField("tax_number")
    @SrmLength(max = 100,scopeTitle = "纳税人识别号",scopeI18key = "i18n_field_taxNumber")
    private String taxNumber;

    /**
     * 经营范围
     */
    @ApiModelProperty(value = "经营范围", position = 20)
    @TableField("business_scope")
    private String businessScope;

    /**
     * 英文名
     */
    @ApiModelProperty(value = "英文名", position = 21)
    @TableField("property3")
    @SrmLength(max = 100,scopeTitle = "英文名",scopeI18key = "i18n_field_property3")
    private String property3;

    /**
     * 简称
     */
    @ApiModelProperty(value = "简称", position = 22)
    @TableField("alias")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "简称",scopeI18key = "i18n_field_simpleName")
    private String alias;
    /**
     * 组织机构代码
     */
    @ApiModelProperty(value = "组织机构代码", position = 23)
    @TableField("org_number")
    @SrmLength(max = 100,scopeTitle = "组织机构代码",scopeI18key = "i18n_field_VRtRoo_7c15118b")
    private String orgNumber;

    /**
     * 企业状态
     */
    @ApiModelProperty(value = "企业状态", position = 24)
    @TableField("reg_status")
    @SrmLength(max = 100,scopeTitle = "企业状态",scopeI18key = "i18n_field_regStatus")
    private String regStatus;
    /**
     * 成立日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "成立日期", position = 25)
    @TableField("establish_time")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date establishTime;
    /**
     * 股票类型
     */
    @ApiModelProperty(value = "股票类型", position = 26)
    @TableField("bond_type")
    @SrmLength(max = 100,scopeTitle = "股票类型",scopeI18key = "i18n_field_bondType")
    private String bondType;
    /**
     * 法人
     */
    @ApiModelProperty(value = "法人", position = 27)
    @TableField("legal_person_name")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "法人",scopeI18key = "i18n_field_legalPersonName")
    private String legalPersonName;
    /**
     * 经营结束时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "经营结束时间", position = 28)
    @TableField("to_time")
    private Date toTime;
    /**
     * 实收注册资金
     */
    @ApiModelProperty(value = "实收注册资金", position = 29)
    @TableField("actual_capital")
    @SrmLength(max = 100,scopeTitle = "实收注册资金",scopeI18key = "i18n_field_actualCapital")
    private String actualCapital;
    /**
     * 企业类型
     */
    @ApiModelProperty(value = "企业类型", position = 30)
    @TableField("company_org_type")
    @SrmLength(max = 100,scopeTitle = "企业类型",scopeI18key = "i18n_field_enterpriseType")
    private String companyOrgType;
    /**
     * 省份简称
     */
    @ApiModelProperty(value = "省份简称", position = 31)
    @TableField("base")
    @Dict(dicCode = "provinceAlias")
    @SrmLength(max = 100,scopeTitle = "省份简称",scopeI18key = "i18n_field_base")
    private String base;

    /**
     * 区域
     */
    @ApiModelProperty(value = "区域", position = 31)
    @TableField("area")
    @Dict(dicCode = "srmAreaType")
    @SrmLength(max = 100,scopeTitle = "区域",scopeI18key = "i18n_field_areaName")
    private String area;

    /**
     * 国家
     */
    @ApiModelProperty(value = "国家", position = 31)
    @TableField("country")
    @SrmLength(max = 100,scopeTitle = "国家",scopeI18key = "i18n_field_country")
    private String country;
    /**
     * 统一社会信用代码
     */
    @ApiModelProperty(value = "统一社会信用代码", position = 32)
    @TableField("credit_code")
    @SrmLength(max = 100,scopeTitle = "统一社会信用代码",scopeI18key = "i18n_field_creditCode")
    private String creditCode;
    /**
     * 曾用名
     */
    @ApiModelProperty(value = "曾用名", position = 33)
    @TableField("history_names")
    @SrmLength(max = 1000,scopeTitle = "曾用名",scopeI18key = "i18n_field_historyNames")
    private String historyNames;
    /**
     * 曾用名
     */
    @ApiModelProperty(value = "曾用名", position = 34)
    @TableField("history_name_list")
    private String historyNameList;
    /**
     * 股票号
     */
    @ApiModelProperty(value = "股票号", position = 35)
    @TableField("bond_num")
    @SrmLength(max = 100,scopeTitle = "股票号",scopeI18key = "i18n_field_bondNum")
    private String bondNum;
    /**
     * 注册资本币种
     */
    @ApiModelProperty(value = "注册资本币种", position = 36)
    @TableField("reg_capital_currency")
    @SrmLength(max = 100,scopeTitle = "注册资本币种",scopeI18key = "i18n_field_regCapitalCurrency")
    private String regCapitalCurrency;
    /**
     * 实收注册资本币种
     */
    @ApiModelProperty(value = "实收注册资本币种", position = 37)
    @TableField("actual_capital_currency")
    @SrmLength(max = 100,scopeTitle = "实收注册资本币种",scopeI18key = "i18n_field_actualCapitalCurrency")
    private String actualCapitalCurrency;
    /**
     * 邮箱
     */
    @ApiModelProperty(value = "邮箱", position = 38)
    @TableField("email")
    @SrmLength(max = 100,scopeTitle = "邮箱",scopeI18key = "i18n_field_mail")
    private String email;
    /**
     * 网址
     */
    @ApiModelProperty(value = "网址", position = 39)
    @TableField("website_list")
    @SrmLength(max = 1000,scopeTitle = "网址",scopeI18key = "i18n_field_websiteList")
    private String websiteList;
    /**
     * 企业联系方式
     */
    @ApiModelProperty(value = "企业联系方式", position = 40)
    @TableField("phone_number")
    @SrmLength(max = 100,scopeTitle = "企业联系方式",scopeI18key = "i18n_field_phoneNumber")
    private String phoneNumber;
    /**
     * 吊销日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "吊销日期", position = 41)
    @TableField("revoke_date")
    private Date revokeDate;
    /**
     * 吊销原因
     */
    @ApiModelProperty(value = "吊销原因", position = 42)
    @TableField("revoke_reason")
    @SrmLength(max = 1000,scopeTitle = "吊销原因",scopeI18key = "i18n_field_revokeReason")
    private String revokeReason;
    /**
     * 注销日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "注销日期", position = 43)
    @TableField("cancel_date")
    private Date cancelDate;
    /**
     * 注销原因
     */
    @ApiModelProperty(value = "注销原因", position = 44)
    @TableField("cancel_reason")
    @SrmLength(max = 1000,scopeTitle = "注销原因",scopeI18key = "i18n_field_cancelReason")
    private String cancelReason;

    /**
     * 市
     */
    @ApiModelProperty(value = "市", position = 45)
    @TableField("city")
    @SrmLength(max = 100,scopeTitle = "市",scopeI18key = "i18n_title_city")
    private String city;
    /**
     * 区
     */
    @ApiModelProperty(value = "区", position = 46)
    @TableField("district")
    @SrmLength(max = 100,scopeTitle = "区",scopeI18key = "i18n_field_district")
    private String district;
    /**
     * 国民经济行业分类门类
     */
    @ApiModelProperty(value = "国民经济行业分类门类", position = 47)
    @TableField("category")
    @SrmLength(max = 100,scopeTitle = "国民经济行业分类门类",scopeI18key = "i18n_field_category")
    private String category;
    /**
     * 国民经济行业分类大类
     */
    @ApiModelProperty(value = "国民经济行业分类大类", position = 48)
    @TableField("category_big")
    @SrmLength(max = 100,scopeTitle = "国民经济行业分类大类",scopeI18key = "i18n_field_categoryBig")
    private String categoryBig;
    /**
     * 国民经济行业分类中类
     */
    @ApiModelProperty(value = "国民经济行业分类中类", position = 49)
    @TableField("category_middle")
    @SrmLength(max = 100,scopeTitle = "国民经济行业分类中类",scopeI18key = "i18n_field_categoryMiddle")
    private String categoryMiddle;
    /**
     * 国民经济行业分类小类
     */
    @ApiModelProperty(value = "国民经济行业分类小类", position = 50)
    @TableField("category_small")
    @SrmLength(max = 100,scopeTitle = "国民经济行业分类小类",scopeI18key = "i18n_field_categorySmall")
    private String categorySmall;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 51)
    @TableField("extend_fields")
    private String extendFields;







    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 52)
    @TableField("fbk1")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 53)
    @TableField("fbk2")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 54)
    @TableField("fbk3")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 55)
    @TableField("fbk4")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 56)
    @TableField("fbk5")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk5;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 57)
    @TableField("fbk6")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk6;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 58)
    @TableField("fbk7")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk7;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 59)
    @TableField("fbk8")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk8;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 60)
    @TableField("fbk9")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk9;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 61)
    @TableField("fbk10")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk10;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 62)
    @TableField("fbk11")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk11;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 63)
    @TableField("fbk12")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk12;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 64)
    @TableField("fbk13")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk13;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 65)
    @TableField("fbk14")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk14;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 66)
    @TableField("fbk15")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk15;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 67)
    @TableField("fbk16")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk16;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 68)
    @TableField("fbk17")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk17;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 69)
    @TableField("fbk18")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk18;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 70)
    @TableField("fbk19")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk19;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 71)
    @TableField("fbk20")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk20;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 72)
    @TableField("fbk21")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk21;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 73)
    @TableField("fbk22")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk22;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 74)
    @TableField("fbk23")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk23;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 75)
    @TableField("fbk24")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk24;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 76)
    @TableField("fbk25")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk25;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 77)
    @TableField("fbk26")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk26;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 78)
    @TableField("fbk27")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk27;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 79)
    @TableField("fbk28")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk28;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 80)
    @TableField("fbk29")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk29;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 81)
    @TableField("fbk30")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk30;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 82)
    @TableField("fbk31")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk31;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 83)
    @TableField("fbk32")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk32;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 84)
    @TableField("fbk33")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk33;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 85)
    @TableField("fbk34")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk34;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 86)
    @TableField("fbk35")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk35;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 87)
    @TableField("fbk36")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk36;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 88)
    @TableField("fbk37")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk37;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 89)
    @TableField("fbk38")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk38;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 90)
    @TableField("fbk39")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk39;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 91)
    @TableField("fbk40")
    @SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String fbk40;
    /**
     * 注册时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "注册时间", position = 92)
    @TableField("register_date")
    private Date registerDate;
    /**
     * 营业执照图
     */
    @ApiModelProperty(value = "营业执照图", position = 93)
    @TableField("business_license")
    private String businessLicense;
    /**
     * 是否暂存
     */
    @ApiModelProperty(value = "是否暂存", position = 94)
    @TableField("staging")
    @SrmLength(max = 100,scopeTitle = "是否暂存",scopeI18key = "i18n_field_staging")
    private String staging;
    /**
     * 暂存原因
     */
    @ApiModelProperty(value = "暂存原因", position = 95)
    @TableField("staging_reason")
    @SrmLength(max = 1000,scopeTitle = "暂存原因",scopeI18key = "i18n_field_stagingReason")
    private String stagingReason;

    /**
     * 企业logo
     */
    @ApiModelProperty(value = "企业logo", position = 96)
    @TableField("enterprise_logo")
    @SrmLength(max = 1000,scopeTitle = "企业logo",scopeI18key = "i18n_field_AEWWWW_1d586064")
    private String enterpriseLogo;

    /**
     * 是否散户/是否非工商注册
     */
    @ApiModelProperty(value = "是否散户/是否非工商注册", position = 97)
    @TableField("is_person")
    @SrmLength(max = 100,scopeTitle = "是否散户/是否非工商注册",scopeI18key = "i18n_field_KQIDKQuRXdi_727f9188")
    @Dict(dicCode = "yn")
    private String isPerson;

    /**
     * SRM平台注册时候的手机号码
     */
    @ApiModelProperty(value = "SRM平台注册时候的手机号码", position = 97)
    @TableField("phone")
    @SrmLength(max = 100,scopeTitle = "SRM平台注册时候的手机号码",scopeI18key = "i18n_field_SRMUEdiKSjltyo_fab42f0b")
    private String phone;

}
