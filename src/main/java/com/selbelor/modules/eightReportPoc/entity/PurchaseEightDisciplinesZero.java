/*
 * Holds one row of the purchase_eight_disciplines_zero table, the D0 problem-statement header of
 * an 8D report, and carries it between MyBatis-Plus, JSON and request binding. Each private field
 * is tied to a column by @TableField, Lombok generates its accessors, and the chained setters
 * return the same instance so several values can be set in one expression. String fields carry
 * @SrmLength caps of 50, 100 or 1000 characters. Statuses are plain strings, D0 to D8 for the
 * report and 0 to 3 for approval. Dates are written to JSON in GMT+8, publishTime with time of day
 * and the rest as yyyy-MM-dd, while every date is bound from request parameters as yyyy-MM-dd
 * only.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_eight_disciplines_zero
 */
@Data
@TableName("purchase_eight_disciplines_zero")
@ApiModel(value="purchase_eight_disciplines_zero对象", description="8D报告D0问题提出")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseEightDisciplinesZero extends BaseEntity {
/**
 * Declaring the value explicitly means Java serialization does not compute one from the class's
 * fields, so adding or removing a column here keeps the same identifier.
 */
private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 5)
	@SrmLength(max = 100)
	private String templateAccount;

	/**业务账号*/
	@TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 6)
	@SrmLength(max = 50)
	private String busAccount;

	/**关联id*/
	@TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 7)
	@SrmLength(max = 50)
	private String relationId;

	/**8D报告编号*/
	@TableField("eight_disciplines_number")
    @ApiModelProperty(value = "8D报告编号",position = 8)
	@KeyWord
	@SrmLength(max = 100)
	private String eightDisciplinesNumber;

	/**供应商id*/
	@TableField("to_els_account")
    @ApiModelProperty(value = "供应商id",position = 9)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商ERP编码*/
	@TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 10)
	@SrmLength(max = 50)
	private String supplierCode;

	/**供应商名称*/
	@TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 11)
	@SrmLength(max = 100)
	private String supplierName;

	/**报告类型*/
	@TableField("eight_disciplines_type")
    @ApiModelProperty(value = "报告类型",position = 12)
	@SrmLength(max = 100)
	private String eightDisciplinesType;

	/**8D状态：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价*/
	@TableField("eight_disciplines_status")
    @ApiModelProperty(value = "8D状态：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价",position = 13)
	@SrmLength(max = 50)
	private String eightDisciplinesStatus;

	/**发布时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("publish_time")
    @ApiModelProperty(value = "发布时间",position = 14)
	private Date publishTime;

	/**发布人*/
	@TableField("publish_user")
    @ApiModelProperty(value = "发布人",position = 15)
	@SrmLength(max = 100)
	private String publishUser;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 16)
	@SrmLength(max = 50)
	private String auditStatus;

	/**流程id*/
	@TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 17)
	@SrmLength(max = 50)
	private String flowId;

	/**采购组织*/
	@TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 18)
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position = 19)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**采购组*/
	@TableField("purchase_group")
    @ApiModelProperty(value = "采购组",position = 20)
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称",position = 21)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**公司代码*/
	@TableField("company")
    @ApiModelProperty(value = "公司代码",position = 22)
	@SrmLength(max = 100)
	private String company;

	/**公司名称*/
	@TableField("company_name")
    @ApiModelProperty(value = "公司名称",position = 23)
	@SrmLength(max = 100)
	private String companyName;

	/**工厂代码*/
	@TableField("factory")
    @ApiModelProperty(value = "工厂代码",position = 24)
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 25)
	@SrmLength(max = 100)
	private String factoryName;

	/**8D报告标题*/
	@TableField("eight_disciplines_report_title")
    @ApiModelProperty(value = "8D报告标题",position = 26)
	@SrmLength(max = 100)
	private String eightDisciplinesReportTitle;

	/**物料编码*/
	@TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 27)
	@SrmLength(max = 100)
	private String materialNumber;

	/**物料描述*/
	@TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 28)
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称",position = 28)
	@SrmLength(max = 100)
	private String materialName;

	/**物料规格*/
	@TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 29)
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料组*/
	@TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 30)
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 31)
	@SrmLength(max = 100)
	private String materialGroupName;

	/**物料分类名称*/
	@TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 32)
	@SrmLength(max = 100)
	private String cateName;

	/**物料分类编码*/
	@TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 33)
	@SrmLength(max = 100)
	private String cateCode;

	/**客户名称*/
	@TableField("customer_name")
    @ApiModelProperty(value = "客户名称",position = 34)
	@SrmLength(max = 100)
	private String customerName;

	/**客户编码*/
	@TableField("customer_code")
    @ApiModelProperty(value = "客户编码",position = 35)
	@SrmLength(max = 100)
	private String customerCode;

	/**责任部门*/
	@TableField("applicant_department")
    @ApiModelProperty(value = "责任部门",position = 36)
	@SrmLength(max = 100)
	private String applicantDepartment;

	/**责任部门ID*/
	@TableField("applicant_department_id")
    @ApiModelProperty(value = "责任部门ID",position = 37)
	@SrmLength(max = 50)
	private String applicantDepartmentId;

	/**创建部门*/
	@TableField("create_department")
	@ApiModelProperty(value = "创建部门",position = 38)
	@SrmLength(max = 100)
	private String createDepartment;

	/**创建部门ID*/
	@TableField("create_department_id")
	@ApiModelProperty(value = "创建部门ID",position = 39)
	@SrmLength(max = 50)
	private String createDepartmentId;

	/**批次号*/
	@TableField("lot_number")
    @ApiModelProperty(value = "批次号",position = 40)
	@SrmLength(max = 100)
	private String lotNumber;

	/**问题来源*/
	@TableField("question_source")
    @ApiModelProperty(value = "问题来源",position = 41)
	@SrmLength(max = 100)
	private String questionSource;

	/**来源单号*/
	@TableField("source_number")
    @ApiModelProperty(value = "来源单号",position = 42)
	@SrmLength(max = 100)
	private String sourceNumber;

	/**缺陷等级*/
	@TableField("defect_rank")
    @ApiModelProperty(value = "缺陷等级",position = 43)
	@SrmLength(max = 100)
	private String defectRank;

	/**发生次数*/
	@TableField("happend_number")
    @ApiModelProperty(value = "发生次数",position = 44)
	@SrmLength(max = 100)
	private String happendNumber;

	/**d3期望完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d3_expected_time")
    @ApiModelProperty(value = "d3期望完成时间",position = 45)
	private Date d3ExpectedTime;

	/**d6期望完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d6_expected_time")
    @ApiModelProperty(value = "d6期望完成时间",position = 46)
	private Date d6ExpectedTime;

	/**d8期望完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d8_expected_time")
    @ApiModelProperty(value = "d8期望完成时间",position = 47)
	private Date d8ExpectedTime;

	/**d3完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d3_finish_time")
    @ApiModelProperty(value = "d3期望完成时间",position = 48)
	private Date d3FinishTime;

	/**d6完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d6_finish_time")
    @ApiModelProperty(value = "d6期望完成时间",position = 49)
	private Date d6FinishTime;

	/**d8完成时间*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("d8_finish_time")
    @ApiModelProperty(value = "d8期望完成时间",position = 50)
	private Date d8FinishTime;

	/**问题描述*/
	@TableField("question_dec")
    @ApiModelProperty(value = "问题描述",position = 51)
	@SrmLength(max = 1000)
	private String questionDec;

	/**关闭标识*/
	@TableField("is_close")
    @ApiModelProperty(value = "关闭标识",position = 52)
	@SrmLength(max = 50)
	private String close;

	/**需方备注*/
	@TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 53)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供方备注*/
	@TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 54)
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**来源类型*/
	@TableField("source_type")
    @ApiModelProperty(value = "来源类型",position = 55)
	@SrmLength(max = 100)
	private String sourceType;

	/**驳回理由*/
	@TableField("reject_reason")
	@ApiModelProperty(value = "驳回理由",position = 55)
	@SrmLength(max = 1000)
	private String rejectReason;

	/**fbk1*/
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 56)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 57)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 58)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 59)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 60)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 61)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 62)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 63)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 64)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 65)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11",position = 66)
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12",position = 67)
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13",position = 68)
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14",position = 69)
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15",position = 70)
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16",position = 71)
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17",position = 72)
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18",position = 73)
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19",position = 74)
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20",position = 75)
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 76)
	@SrmLength(max = 1000)
	private String extendField;

}
