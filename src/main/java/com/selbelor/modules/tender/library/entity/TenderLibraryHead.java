/*
 * Maps one row of the table purchase_tender_agency_library_head, holding an agency's company
 * profile plus its approval, workflow and spare fbk1–fbk20 columns, with each field bound to its
 * column through @TableField. Lombok @Data generates the accessors, and @Accessors(chain = true)
 * makes every setter return the entity so calls can be chained; by Lombok's default the generated
 * equals and hashCode use only the fields declared here, not those of BaseHeadEntity. Date fields
 * are written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and are read from request parameters in
 * that same pattern through @DateTimeFormat, which names no time zone. The @ApiModelProperty
 * positions order the Swagger model, so agencyElsSubAccount, at 87, is listed last even though it
 * is declared near the top.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_agency_library_head 代理机构库-企业基本信息
 */
@Data
@TableName("purchase_tender_agency_library_head")
@ApiModel(value="purchase_tender_agency_library_head对象", description="代理机构库-企业基本信息")
@Accessors(chain = true)
public class TenderLibraryHead extends BaseHeadEntity{

    /**
     * Pins the version number that Java serialization checks when reading an instance back, so
     * copies written before fields were added or removed still load as long as the number stays
     * the same. Changing it makes every copy serialized earlier fail with InvalidClassException on
     * read.
     */
    private static final long serialVersionUID = 1L;

	/**模板名称*/
	@TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 2)
    private String templateName;

	/**模板账号*/
	@TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 3)
    private String templateAccount;

	/**模板编码*/
	@TableField("template_number")
    @ApiModelProperty(value = "模板编码",position = 4)
    private String templateNumber;

	/**模板版本*/
	@TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 5)
    private Integer templateVersion;

	/**代理机构ELS号*/
	@TableField("agency_els_account")
    @ApiModelProperty(value = "代理机构ELS号",position = 6)
    private String agencyElsAccount;

	/**代理机构ELS号*/
	@TableField("agency_els_sub_account")
    @ApiModelProperty(value = "代理机构ELS号",position = 87)
    private String agencyElsSubAccount;

	/**代理机构名称*/
	@TableField("name")
    @ApiModelProperty(value = "代理机构名称",position = 7)
	@KeyWord
    private String name;

	/**企业评分*/
	@TableField("percentile_score")
    @ApiModelProperty(value = "企业评分",position = 8)
    private String percentileScore;

	/**人员规模*/
	@TableField("staff_num_range")
    @ApiModelProperty(value = "人员规模",position = 9)
    private String staffNumRange;

	/**经营开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("from_time")
    @ApiModelProperty(value = "经营开始时间",position = 10)
    private Date fromTime;

	/**法人类型 1:个人 2:公司*/
	@TableField("type")
    @ApiModelProperty(value = "法人类型 1:个人 2:公司",position = 11)
    @Dict(dicCode = "legalPersonType")
    private String type;

	/**股票名*/
	@TableField("bond_bame")
    @ApiModelProperty(value = "股票名",position = 12)
    private String bondBame;

	/**是否小微企业 0否 1是*/
	@TableField("micro_ent")
    @ApiModelProperty(value = "是否小微企业 0否 1是",position = 13)
    @Dict(dicCode = "microEnt")
    private String microEnt;

	/**股票曾用名*/
	@TableField("used_bond_name")
    @ApiModelProperty(value = "股票曾用名",position = 14)
    private String usedBondName;

	/**注册号*/
	@TableField("reg_number")
    @ApiModelProperty(value = "注册号",position = 15)
    private String regNumber;

	/**注册资本*/
	@TableField("reg_capital")
    @ApiModelProperty(value = "注册资本",position = 16)
    private String regCapital;

	/**登记机关*/
	@TableField("reg_institute")
    @ApiModelProperty(value = "登记机关",position = 17)
    private String regInstitute;

	/**注册地址*/
	@TableField("reg_location")
    @ApiModelProperty(value = "注册地址",position = 18)
    private String regLocation;

	/**行业*/
	@TableField("industry")
    @ApiModelProperty(value = "行业",position = 19)
    private String industry;

	/**核准时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("approved_time")
    @ApiModelProperty(value = "核准时间",position = 20)
    private Date approvedTime;

	/**企业更新时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("update_times")
    @ApiModelProperty(value = "企业更新时间",position = 21)
    private Date updateTimes;

	/**参保人数*/
	@TableField("social_staff_num")
    @ApiModelProperty(value = "参保人数",position = 22)
    private Integer socialStaffNum;

	/**企业标签*/
	@TableField("tags")
    @ApiModelProperty(value = "企业标签",position = 23)
    private String tags;

	/**纳税人识别号*/
	@TableField("tax_number")
    @ApiModelProperty(value = "纳税人识别号",position = 24)
    private String taxNumber;

	/**经营范围*/
	@TableField("business_scope")
    @ApiModelProperty(value = "经营范围",position = 25)
    private String businessScope;

	/**企业英文名*/
	@TableField("property3")
    @ApiModelProperty(value = "企业英文名",position = 26)
    private String property3;

	/**简称*/
	@TableField("alias")
    @ApiModelProperty(value = "简称",position = 27)
    private String alias;

	/**组织机构代码*/
	@TableField("org_number")
    @ApiModelProperty(value = "组织机构代码",position = 28)
    private String orgNumber;

	/**企业状态*/
	@TableField("reg_status")
    @ApiModelProperty(value = "企业状态",position = 29)
    private String regStatus;

	/**成立时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("establish_time")
    @ApiModelProperty(value = "成立时间",position = 30)
    private Date establishTime;

	/**股票类型*/
	@TableField("bond_type")
    @ApiModelProperty(value = "股票类型",position = 31)
    private String bondType;

	/**法人*/
	@TableField("legal_person_name")
    @ApiModelProperty(value = "法人",position = 32)
    private String legalPersonName;

	/**经营结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("to_time")
    @ApiModelProperty(value = "经营结束时间",position = 33)
    private Date toTime;

	/**实收注册资金*/
	@TableField("actual_capital")
    @ApiModelProperty(value = "实收注册资金",position = 34)
    private String actualCapital;

	/**企业类型*/
	@TableField("company_org_type")
    @ApiModelProperty(value = "企业类型",position = 35)
    private String companyOrgType;

	/**省份简称*/
	@TableField("base")
    @ApiModelProperty(value = "省份简称",position = 36)
    @Dict(dicCode = "provinceAlias")
    private String base;

	/**区域 境内 境外*/
	@TableField("area")
    @ApiModelProperty(value = "区域 境内 境外",position = 37)
    @Dict(dicCode = "srmAreaType")
    private String area;

	/**国家*/
	@TableField("country")
    @ApiModelProperty(value = "国家",position = 38)
    private String country;

	/**统一社会信用代码*/
	@TableField("credit_code")
    @ApiModelProperty(value = "统一社会信用代码",position = 39)
    private String creditCode;

	/**曾用名*/
	@TableField("history_names")
    @ApiModelProperty(value = "曾用名",position = 40)
    private String historyNames;

	/**曾用名*/
	@TableField("history_name_list")
    @ApiModelProperty(value = "曾用名",position = 41)
    private String historyNameList;

	/**股票号*/
	@TableField("bond_num")
    @ApiModelProperty(value = "股票号",position = 42)
    private Integer bondNum;

	/**注册资本币种*/
	@TableField("reg_capital_currency")
    @ApiModelProperty(value = "注册资本币种",position = 43)
    private String regCapitalCurrency;

	/**实收注册资本币种*/
	@TableField("actual_capital_currency")
    @ApiModelProperty(value = "实收注册资本币种",position = 44)
    private String actualCapitalCurrency;

	/**邮箱*/
	@TableField("email")
    @ApiModelProperty(value = "邮箱",position = 45)
    private String email;

	/**网址*/
	@TableField("website_list")
    @ApiModelProperty(value = "网址",position = 46)
    private String websiteList;

	/**企业联系方式*/
	@TableField("phone_number")
    @ApiModelProperty(value = "企业联系方式",position = 47)
    private String phoneNumber;

	/**吊销日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("revoke_date")
    @ApiModelProperty(value = "吊销日期",position = 48)
    private Date revokeDate;

	/**吊销原因*/
	@TableField("revoke_reason")
    @ApiModelProperty(value = "吊销原因",position = 49)
    private String revokeReason;

	/**注销日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("cancel_date")
    @ApiModelProperty(value = "注销日期",position = 50)
    private Date cancelDate;

	/**注销原因*/
	@TableField("cancel_reason")
    @ApiModelProperty(value = "注销原因",position = 51)
    private String cancelReason;

	/**市*/
	@TableField("city")
    @ApiModelProperty(value = "市",position = 52)
    private String city;

	/**区*/
	@TableField("district")
    @ApiModelProperty(value = "区",position = 53)
    private String district;

	/**行业分类 门类*/
	@TableField("category")
    @ApiModelProperty(value = "行业分类 门类",position = 54)
    private String category;

	/**行业分类 大类*/
	@TableField("category_big")
    @ApiModelProperty(value = "行业分类 大类",position = 55)
    private String categoryBig;

	/**行业分类 中类*/
	@TableField("category_middle")
    @ApiModelProperty(value = "行业分类 中类",position = 56)
    private String categoryMiddle;

	/**行业分类 小类*/
	@TableField("category_small")
    @ApiModelProperty(value = "行业分类 小类",position = 57)
    private String categorySmall;

	/**数据来源*/
	@TableField("source_type")
    @ApiModelProperty(value = "数据来源",position = 58)
    private String sourceType;

	/**数据状态 0 新建 1未启用 2 启用 3 冻结*/
	@TableField("source_status")
    @ApiModelProperty(value = "数据状态 0 新建 1未启用 2 启用 3 冻结",position = 59)
    @Dict(dicCode = "agencyLibrarySourceStatus")
    private String sourceStatus;

	/**是否审批*/
	@TableField("audit")
    @ApiModelProperty(value = "是否审批",position = 60)
    private String audit;

	/**审批状态*/
	@TableField("audit_status")
    @ApiModelProperty(value = "审批状态",position = 61)
    private String auditStatus;

	/**审批意见*/
	@TableField("audit_msg")
    @ApiModelProperty(value = "审批意见",position = 62)
    private String auditMsg;

	/**流程ID*/
	@TableField("flow_id")
    @ApiModelProperty(value = "流程ID",position = 63)
    private String flowId;

	/**备注*/
	@TableField("remark")
    @ApiModelProperty(value = "备注",position = 64)
    private String remark;

	/**fbk1*/
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 65)
    private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 66)
    private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 67)
    private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 68)
    private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 69)
    private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 70)
    private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 71)
    private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 72)
    private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 73)
    private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 74)
    private String fbk10;

	/**fbk11*/
	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 75)
    private String fbk11;

	/**fbk12*/
	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 76)
    private String fbk12;

	/**fbk13*/
	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 77)
    private String fbk13;

	/**fbk14*/
	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 78)
    private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 79)
    private String fbk15;

	/**fbk16*/
	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 80)
    private String fbk16;

	/**fbk17*/
	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 81)
    private String fbk17;

	/**fbk18*/
	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 82)
    private String fbk18;

	/**fbk19*/
	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 83)
    private String fbk19;

	/**fbk20*/
	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 84)
    private String fbk20;

	/**扩展字段*/
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 85)
    private String extendField;

	/**工作流类型*/
	@TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型",position = 86)
    private String workFlowType;

}
