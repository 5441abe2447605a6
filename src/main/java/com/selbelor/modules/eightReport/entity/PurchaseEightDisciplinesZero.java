/*
 * Maps one row of the purchase_eight_disciplines_zero table onto a MyBatis-Plus entity holding the
 * D0 problem-raising header of an 8D report. Each field is tied to its column by an explicit
 * @TableField name rather than by automatic camel-case mapping, so renaming a Java field does not
 * change the column it reads or writes. Code-valued fields (report type, 8D status, audit status,
 * problem source, defect rank, close flag) carry @Dict keys naming the dictionary their stored
 * codes belong to. Most string fields declare an @SrmLength maximum; documentId and
 * documentParentId declare none.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_eight_disciplines_zero")
@Tag(name = "purchase_eight_disciplines_zero对象", description = "8D报告D0问题提出")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseEightDisciplinesZero extends BaseEntity {

	/**
	 * Fixing the serialization id at 1L means Java serialization does not compute a default id
	 * from the class shape. Adding or removing fields keeps the same id, so a stream written
	 * before such a change still deserializes, and any field absent from that stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板编号 */
	@TableField(value = "template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;

	/** 模板名称 */
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板版本*/
	@TableField(value = "template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 100)
	private String templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 100)
	private String templateAccount;

	/**业务账号*/
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;

	/**8D报告编号*/
	@TableField(value = "eight_disciplines_number")
	@Schema(description = "8D报告编号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String eightDisciplinesNumber;

	/**供应商id*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商id")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商erp编码*/
	@TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
	@SrmLength(max = 50)
	private String supplierCode;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;

	/**报告类型*/
	@TableField(value = "eight_disciplines_type")
	@Schema(description = "报告类型")
	@Dict("srm8DType")
	@SrmLength(max = 100)
	private String eightDisciplinesType;

	/**8D状态*/
	@TableField(value = "eight_disciplines_status")
	@Schema(description = "8D状态：D0：问题提出、D1：小组成立、D2：问题界定、D3：围堵措施、D4：原因分析、" +
			"D5：纠正措施、D6：效果验证、D7：预防再发生、D8：结案评价")
	@Dict("srm8DStatus")
	@SrmLength(max = 50)
	private String eightDisciplinesStatus;

	/**发布时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;

	/**发布人*/
	@TableField(value = "publish_user")
	@Schema(description = "发布人")
	@SrmLength(max = 100)
	private String publishUser;

	/**审批状态*/
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@Dict("srmAuditStatus")
	@SrmLength(max = 50)
	private String auditStatus;

	/**流程id*/
	@TableField(value = "flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
	private String flowId;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**公司代码*/
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;

	/**公司名称*/
	@TableField(value = "company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;

	/**工厂代码*/
	@TableField(value = "factory")
	@Schema(description = "工厂代码")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@TableField(value = "factory_name")
	@Schema(description = "工厂名称")
	@SrmLength(max = 100)
	private String factoryName;

	/**8D报告标题*/
	@TableField(value = "eight_disciplines_report_title")
	@Schema(description = "8D报告标题")
	@SrmLength(max = 100)
	private String eightDisciplinesReportTitle;

	/**物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "物料编码")
	@SrmLength(max = 100)
	private String materialNumber;

	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
	private String materialName;

	/**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料组*/
	@TableField(value = "material_group")
	@Schema(description = "物料组")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
	private String materialGroupName;

	/**物料分类名称*/
	@TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max = 100)
	private String cateName;

	/**物料分类编码*/
	@TableField(value = "cate_code")
	@Schema(description = "物料分类编码")
	@SrmLength(max = 100)
	private String cateCode;

	/**客户名称*/
	@TableField(value = "customer_name")
	@Schema(description = "客户名称")
	@SrmLength(max = 100)
	private String customerName;

	/**客户编码*/
	@TableField(value = "customer_code")
	@Schema(description = "客户编码")
	@SrmLength(max = 100)
	private String customerCode;

	/**责任部门*/
	@TableField(value = "applicant_department")
	@Schema(description = "责任部门")
	@SrmLength(max = 100)
	private String applicantDepartment;

	/**责任部门ID*/
	@TableField(value = "applicant_department_id")
	@Schema(description = "责任部门ID")
	@SrmLength(max = 50)
	private String applicantDepartmentId;

	/**创建部门*/
	@TableField(value = "create_department")
	@Schema(description = "创建部门")
	@SrmLength(max = 100)
	private String createDepartment;

	/**创建部门ID*/
	@TableField(value = "create_department_id")
	@Schema(description = "创建部门ID")
	@SrmLength(max = 50)
	private String createDepartmentId;

	/**批次号*/
	@TableField(value = "lot_number")
	@Schema(description = "批次号")
	@SrmLength(max = 100)
	private String lotNumber;

	/**问题来源*/
	@TableField(value = "question_source")
	@Schema(description ="问题来源")
	@Dict("srm8DQuestionSource")
	@SrmLength(max = 100)
	private String questionSource;

	/**来源单号*/
	@TableField(value = "source_number")
	@Schema(description = "来源单号")
	@SrmLength(max = 100)
	private String sourceNumber;

	/**缺陷等级*/
	@TableField(value = "defect_rank")
	@Schema(description = "缺陷等级")
	@Dict("SRM8DDefectRank")
	@SrmLength(max = 100)
	private String defectRank;

	/**发生次数*/
	@TableField(value = "happend_number")
	@Schema(description = "发生次数")
	@SrmLength(max = 100)
	private String happendNumber;

	/**d3填报期望时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d3_expected_time")
	@Schema(description = "d3期望完成时间")
	private Date d3ExpectedTime;

	/**d6填报期望时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d6_expected_time")
	@Schema(description = "d6期望完成时间")
	private Date d6ExpectedTime;

	/**d8填报期望时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d8_expected_time")
	@Schema(description = "d8期望完成时间")
	private Date d8ExpectedTime;

	/**d3完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d3_finish_time")
	@Schema(description = "d3期望完成时间")
	private Date d3FinishTime;

	/**d6完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d6_finish_time")
	@Schema(description = "d6期望完成时间")
	private Date d6FinishTime;

	/**d8完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "d8_finish_time")
	@Schema(description = "d8期望完成时间")
	private Date d8FinishTime;

	/**问题描述*/
	@TableField(value = "question_dec")
	@Schema(description = "问题描述")
	@SrmLength(max = 1000)
	private String questionDec;

	/**关闭标识*/
	@TableField(value = "is_close_order")
	@Schema(description = "关闭标识")
	@Dict("yn")
	@SrmLength(max = 50)
	private String closeOrder;

	/**需方备注*/
	@TableField(value = "purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供方备注*/
	@TableField(value = "supplier_remark")
	@Schema(description = "供方备注")
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**来源类型*/
	@TableField(value = "source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
	private String sourceType;

	/**驳回理由*/
	@TableField(value = "reject_reason")
	@Schema(description = "驳回理由")
	@SrmLength(max = 1000)
	private String rejectReason;

	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	/**拓展字段*/
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private String extendField;

	/**物料id*/
	@TableField(value = "material_id")
	@Schema(description = "物料id")
	@SrmLength(max = 50)
	private String materialId;

	/**联查id**/
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	private String documentId;

	/**父节点id**/
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	private String documentParentId;
}
