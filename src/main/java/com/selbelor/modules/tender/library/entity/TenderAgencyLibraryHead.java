/*
 * Maps one row of the purchase_tender_agency_library_head table to a MyBatis-Plus entity, one
 * field per column named in its @TableField, on top of the shared head fields inherited from
 * BaseHeadEntity. Each record holds an agency's registration and business data (credit code,
 * capital, dates, industry categories), its library status and approval fields, twenty spare
 * string columns fbk1 to fbk20, and an extend_field column. Date fields are written to JSON as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8 and bound from request parameters with the same pattern.
 * Code-valued fields are Strings tagged with @Dict dictionary codes, and name carries @KeyWord.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok builds the accessors, toString, equals and hashCode, and chain = true makes each setter
 * return this, so calls can be strung together, as in new
 * TenderAgencyLibraryHead().setName(n).setSourceStatus(s). Because callSuper = false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from
 * BaseHeadEntity, so two rows that differ only in inherited fields count as equal. The
 * ApiModelProperty positions, running 2 to 86, set the order in which the properties appear in the
 * Swagger model.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_agency_library_head")
@ApiModel(value="purchase_tender_agency_library_head对象", description="代理机构库")
public class TenderAgencyLibraryHead extends BaseHeadEntity {

    /**
     * Pinned to 1L so the serialized form keeps the same version id after recompiling, which keeps
     * earlier serialized instances readable; adding or removing fields does not change it unless
     * it is edited by hand.
     */
    private static final long serialVersionUID = 1L;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 2)
	@TableField(value = "template_name")
	private String templateName;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 3)
	@TableField(value = "template_account")
	private String templateAccount;
	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 4)
	@TableField(value = "template_number")
	private String templateNumber;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 5)
	@TableField(value = "template_version")
	private Integer templateVersion;
	/**代理机构ELS号*/
	@ApiModelProperty(value = "代理机构ELS号", position = 6)
	@TableField(value = "agency_els_account")
	private String agencyElsAccount;
	/**代理机构名称*/
	@ApiModelProperty(value = "代理机构名称", position = 7)
	@TableField(value = "name")
	@KeyWord
	private String name;
	/**企业评分*/
	@ApiModelProperty(value = "企业评分", position = 8)
	@TableField(value = "percentile_score")
	private String percentileScore;
	/**人员规模*/
	@ApiModelProperty(value = "人员规模", position = 9)
	@TableField(value = "staff_num_range")
	private String staffNumRange;
	/**经营开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "经营开始时间", position = 10)
	@TableField(value = "from_time")
	private Date fromTime;
	/**法人类型 1:个人 2:公司*/
	@ApiModelProperty(value = "法人类型 1:个人 2:公司", position = 11)
	@TableField(value = "type")
	@Dict(dicCode = "legalPersonType")
	private String type;
	/**股票名*/
	@ApiModelProperty(value = "股票名", position = 12)
	@TableField(value = "bond_bame")
	private String bondBame;
	/**是否小微企业 0不是 1是*/
	@ApiModelProperty(value = "是否小微企业 0不是 1是", position = 13)
	@TableField(value = "micro_ent")
	@Dict(dicCode = "microEnt")
	private String microEnt;
	/**股票曾用名*/
	@ApiModelProperty(value = "股票曾用名", position = 14)
	@TableField(value = "used_bond_name")
	private String usedBondName;
	/**注册号*/
	@ApiModelProperty(value = "注册号", position = 15)
	@TableField(value = "reg_number")
	private String regNumber;
	/**注册资本*/
	@ApiModelProperty(value = "注册资本", position = 16)
	@TableField(value = "reg_capital")
	private String regCapital;
	/**登记机关*/
	@ApiModelProperty(value = "登记机关", position = 17)
	@TableField(value = "reg_institute")
	private String regInstitute;
	/**注册地址*/
	@ApiModelProperty(value = "注册地址", position = 18)
	@TableField(value = "reg_location")
	private String regLocation;
	/**行业*/
	@ApiModelProperty(value = "行业", position = 19)
	@TableField(value = "industry")
	private String industry;
	/**核准时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "核准时间", position = 20)
	@TableField(value = "approved_time")
	private Date approvedTime;
	/**企业更新时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "企业更新时间", position = 21)
	@TableField(value = "update_times")
	private Date updateTimes;
	/**参保人数*/
	@ApiModelProperty(value = "参保人数", position = 22)
	@TableField(value = "social_staff_num")
	private Integer socialStaffNum;
	/**企业标签*/
	@ApiModelProperty(value = "企业标签", position = 23)
	@TableField(value = "tags")
	private String tags;
	/**纳税人识别号*/
	@ApiModelProperty(value = "纳税人识别号", position = 24)
	@TableField(value = "tax_number")
	private String taxNumber;
	/**经营范围*/
	@ApiModelProperty(value = "经营范围", position = 25)
	@TableField(value = "business_scope")
	private String businessScope;
	/**企业英文名*/
	@ApiModelProperty(value = "企业英文名", position = 26)
	@TableField(value = "property3")
	private String property3;
	/**简称*/
	@ApiModelProperty(value = "简称", position = 27)
	@TableField(value = "alias")
	private String alias;
	/**组织机构代码*/
	@ApiModelProperty(value = "组织机构代码", position = 28)
	@TableField(value = "org_number")
	private String orgNumber;
	/**企业状态*/
	@ApiModelProperty(value = "企业状态", position = 29)
	@TableField(value = "reg_status")
	private String regStatus;
	/**成立时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "成立时间", position = 30)
	@TableField(value = "establish_time")
	private Date establishTime;
	/**股票类型*/
	@ApiModelProperty(value = "股票类型", position = 31)
	@TableField(value = "bond_type")
	private String bondType;
	/**法人*/
	@ApiModelProperty(value = "法人", position = 32)
	@TableField(value = "legal_person_name")
	private String legalPersonName;
	/**经营结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "经营结束时间", position = 33)
	@TableField(value = "to_time")
	private Date toTime;
	/**实收注册资金*/
	@ApiModelProperty(value = "实收注册资金", position = 34)
	@TableField(value = "actual_capital")
	private String actualCapital;
	/**企业类型*/
	@ApiModelProperty(value = "企业类型", position = 35)
	@TableField(value = "company_org_type")
	private String companyOrgType;
	/**省份简称*/
	@ApiModelProperty(value = "省份简称", position = 36)
	@TableField(value = "base")
	@Dict(dicCode = "provinceAlias")
	private String base;
	/**区域 境内 境外*/
	@ApiModelProperty(value = "区域 境内 境外", position = 37)
	@TableField(value = "area")
	@Dict(dicCode = "srmAreaType")
	private String area;
	/**国家*/
	@ApiModelProperty(value = "国家", position = 38)
	@TableField(value = "country")
	private String country;
	/**统一社会信用代码*/
	@ApiModelProperty(value = "统一社会信用代码", position = 39)
	@TableField(value = "credit_code")
	private String creditCode;
	/**曾用名*/
	@ApiModelProperty(value = "曾用名", position = 40)
	@TableField(value = "history_names")
	private String historyNames;
	/**曾用名*/
	@ApiModelProperty(value = "曾用名", position = 41)
	@TableField(value = "history_name_list")
	private String historyNameList;
	/**股票号*/
	@ApiModelProperty(value = "股票号", position = 42)
	@TableField(value = "bond_num")
	private Integer bondNum;
	/**注册资本币种*/
	@ApiModelProperty(value = "注册资本币种", position = 43)
	@TableField(value = "reg_capital_currency")
	private String regCapitalCurrency;
	/**实收注册资本币种*/
	@ApiModelProperty(value = "实收注册资本币种", position = 44)
	@TableField(value = "actual_capital_currency")
	private String actualCapitalCurrency;
	/**邮箱*/
	@ApiModelProperty(value = "邮箱", position = 45)
	@TableField(value = "email")
	private String email;
	/**网址*/
	@ApiModelProperty(value = "网址", position = 46)
	@TableField(value = "website_list")
	private String websiteList;
	/**企业联系方式*/
	@ApiModelProperty(value = "企业联系方式", position = 47)
	@TableField(value = "phone_number")
	private String phoneNumber;
	/**吊销日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "吊销日期", position = 48)
	@TableField(value = "revoke_date")
	private Date revokeDate;
	/**吊销原因*/
	@ApiModelProperty(value = "吊销原因", position = 49)
	@TableField(value = "revoke_reason")
	private String revokeReason;
	/**注销日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "注销日期", position = 50)
	@TableField(value = "cancel_date")
	private Date cancelDate;
	/**注销原因*/
	@ApiModelProperty(value = "注销原因", position = 51)
	@TableField(value = "cancel_reason")
	private String cancelReason;
	/**市*/
	@ApiModelProperty(value = "市", position = 52)
	@TableField(value = "city")
	private String city;
	/**区*/
	@ApiModelProperty(value = "区", position = 53)
	@TableField(value = "district")
	private String district;
	/**行业分类 门类*/
	@ApiModelProperty(value = "行业分类 门类", position = 54)
	@TableField(value = "category")
	private String category;
	/**行业分类 大类*/
	@ApiModelProperty(value = "行业分类 大类", position = 55)
	@TableField(value = "category_big")
	private String categoryBig;
	/**行业分类 中类*/
	@ApiModelProperty(value = "行业分类 中类", position = 56)
	@TableField(value = "category_middle")
	private String categoryMiddle;
	/**行业分类 小类*/
	@ApiModelProperty(value = "行业分类 小类", position = 57)
	@TableField(value = "category_small")
	private String categorySmall;
	/**数据来源*/
	@ApiModelProperty(value = "数据来源", position = 58)
	@TableField(value = "source_type")
	private String sourceType;
	/**数据状态 0 新建 1 启用 2 冻结*/
	@ApiModelProperty(value = "数据状态 0 新建 1 启用 2 冻结", position = 59)
	@TableField(value = "source_status")
	@Dict(dicCode = "agencyLibrarySourceStatus")
	private String sourceStatus;
	/**是否审批*/
	@ApiModelProperty(value = "是否审批", position = 60)
	@TableField(value = "audit")
	private String audit;
	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 61)
	@TableField(value = "audit_status")
	private String auditStatus;
	/**审批意见*/
	@ApiModelProperty(value = "审批意见", position = 62)
	@TableField(value = "audit_msg")
	private String auditMsg;
	/**流程ID*/
	@ApiModelProperty(value = "流程ID", position = 63)
	@TableField(value = "flow_id")
	private String flowId;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 64)
	@TableField(value = "remark")
	private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 65)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 66)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 67)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 68)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 69)
	@TableField(value = "fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 70)
	@TableField(value = "fbk6")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 71)
	@TableField(value = "fbk7")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 72)
	@TableField(value = "fbk8")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 73)
	@TableField(value = "fbk9")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 74)
	@TableField(value = "fbk10")
	private String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 75)
	@TableField(value = "fbk11")
	private String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 76)
	@TableField(value = "fbk12")
	private String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 77)
	@TableField(value = "fbk13")
	private String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 78)
	@TableField(value = "fbk14")
	private String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 79)
	@TableField(value = "fbk15")
	private String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 80)
	@TableField(value = "fbk16")
	private String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 81)
	@TableField(value = "fbk17")
	private String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 82)
	@TableField(value = "fbk18")
	private String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 83)
	@TableField(value = "fbk19")
	private String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 84)
	@TableField(value = "fbk20")
	private String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 85)
	@TableField(value = "extend_field")
	private String extendField;
    /**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position = 86)
	@TableField(value = "work_flow_type")
    private String workFlowType;
}
