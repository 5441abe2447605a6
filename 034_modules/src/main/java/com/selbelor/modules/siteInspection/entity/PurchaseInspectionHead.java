/*
 * Maps one row of the purchase_inspection_head table, the header of a purchaser's site inspection
 * record, to a MyBatis-Plus entity whose Lombok-generated setters return this for chaining. Bean
 * validation requires the inspection reason, step, standard classification, standard name and
 * version, and the three score strings. Those three scores must also match an optional plus sign,
 * digits and an optional fraction, so "85.5" passes while "-3" or ".5" fail. The IGNORED update
 * strategy on rectificationConclusion lets an update write null into that column.
 * participateQuantity is marked as not existing in the table, so it is held only in memory and
 * never read from or written to the row.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方考察单
 */
@Data
@TableName("purchase_inspection_head")
@ApiModel(value = "purchase_inspection_head对象", description = "采购方考察单表头")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseInspectionHead extends BaseHeadEntity {

	/**
	 * Holding this at a fixed value keeps Java serialization from rejecting instances written
	 * before fields were added or removed; change it only if older serialized forms must no longer
	 * be accepted.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 模板账号
	 */
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    private java.lang.String templateAccount;

	/**
	 * 模板编号
	 */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

	/**
	 * 模板名称
	 */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private java.lang.String templateName;

	/**
	 * 模板版本
	 */
    @TableField(value = "template_version")
    @SrmLength(max = 12)
    private java.lang.Integer templateVersion;

	/**
	 * 业务账号
	 */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

	/**
	 * 关联ID
	 */
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;

	/**
	 * 单号
	 */
	@TableField(value = "documents_serial_number")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private java.lang.String documentsSerialNumber;

	/**
	 * 单据状态
	 */
    @TableField(value = "documents_status")
    @Dict(dicCode = "site_inspection_status")
    @SrmLength(max = 50)
    private java.lang.String documentsStatus;

	/**
	 * 考察原因
	 */
    @TableField(value = "inspection_reason")
    @ApiModelProperty(value = "考察原因", position = 10)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_REASON_NOT_NULL")
    @Dict(dicCode = "site_inspection_reason")
    @KeyWord
    @SrmLength(max = 1000)
    private java.lang.String inspectionReason;

	/**
	 * 采购组织
	 */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 11)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'" , dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;

	/**
	 * 公司
	 */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司", position = 12)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'" , dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
    private java.lang.String company;

	/**
	 * 工厂
	 */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 13)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'" , dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
    private java.lang.String factory;

	/**
	 * 供应商els账号
	 */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商els账号", position = 14)
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

	/**
	 * 供应商ERP编码
	 */
    @TableField(value = "supplier_erp_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 15)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierErpCode;

	/**
	 * 供应商名称
	 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 16)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierName;

	/**
	 * 考察步骤
	 */
    @TableField(value = "inspection_step")
    @ApiModelProperty(value = "考察步骤", position = 17)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STEP_NOT_NULL")
    @Dict(dicCode = "site_inspection_step")
    @SrmLength(max = 50)
    private java.lang.String inspectionStep;

	/**
	 * 物料分类
	 */
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料分类", position = 18)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String materialType;

	/**
	 * 考察标准分类
	 */
    @TableField(value = "inspection_standard_classify")
    @ApiModelProperty(value = "考察标准分类", position = 19)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_CLASSIFY_NOT_NULL")
    @Dict(dicCode = "inspection_standard_classify")
    @SrmLength(max = 100)
    private java.lang.String inspectionStandardClassify;

	/**
	 * 考察标准
	 */
    @TableField(value = "inspection_standard_name")
    @ApiModelProperty(value = "考察标准", position = 20)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_NAME_NOT_NULL")
    @SrmLength(max = 100)
    private java.lang.String inspectionStandardName;

	/**
	 * 版本号
	 */
    @TableField(value = "inspection_standard_version")
    @ApiModelProperty(value = "版本号", position = 21)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_VERSION_NUMBER_NOT_NULL")
    @SrmLength(max = 50)
    private java.lang.String inspectionStandardVersion;

	/**
	 * 考评总分
	 */
    @TableField(value = "total_score")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::TOTAL_SCORE_NOT_NULL")
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::TOTAL_SCORE_ILLEGAL")
    @SrmLength(max = 100)
    private java.lang.String totalScore;

	/**
	 * 标准满分
	 */
    @TableField(value = "standard_full_marks")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::STANDARD_FULL_MARKS_NOT_NULL")
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::STANDARD_FULL_MARKS_ILLEGAL")
    @SrmLength(max = 100)
    private java.lang.String standardFullMarks;

	/**
	 * 合格分
	 */
    @TableField(value = "qualified_points")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::QUALIFIED_POINTS_NOT_NULL")
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::QUALIFIED_POINTS_ILLEGAL")
    @SrmLength(max = 100)
    private java.lang.String qualifiedPoints;

	/**
	 * 自评分数
	 */
    @TableField(value = "self_assessment_score")
    @SrmLength(max = 100)
    private java.lang.String selfAssessmentScore;

	/**
	 * 考察得分
	 */
    @TableField(value = "inspect_score")
    @SrmLength(max = 100)
    private java.lang.String inspectScore;

	/**
	 * 得分等级
	 */
    @TableField(value = "score_grade")
    @SrmLength(max = 50)
    private java.lang.String scoreGrade;

	/**
	 * 考察结论
	 */
    @TableField(value = "inspection_conclusion")
    @Dict(dicCode = "inspection_conclusion")
    @SrmLength(max = 1000)
    private java.lang.String inspectionConclusion;

	/**
	 * 整改期限
	 */
	@TableField(value = "abarbeitung_limit_time")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private java.util.Date abarbeitungLimitTime;

	/**
	 * 8D报告单号
	 */
    @TableField(value = "eight_report_number")
    @SrmLength(max = 100)
    private java.lang.String eightReportNumber;

	/**
	 * 8D状态
	 */
    @TableField(value = "eight_report_status")
    @Dict(dicCode = "srm8DStatus")
    @SrmLength(max = 50)
    private java.lang.String eightReportStatus;

	/**
	 * 8D评价
	 */
    @TableField(value = "eight_report_evaluate")
    @SrmLength(max = 1000)
    private java.lang.String eightReportEvaluate;

	/**
	 * 报告代码
	 */
    @TableField(value = "report_code")
    @SrmLength(max = 100)
    private java.lang.String reportCode;

	/**
	 * 整改状态
	 */
    @TableField(value = "rectification_status")
    @Dict(dicCode = "srmRectificationStatus")
    @SrmLength(max = 100)
    private java.lang.String rectificationStatus;

	/**
	 * 整改结论
	 */
    @TableField(value = "rectification_conclusion",updateStrategy=FieldStrategy.IGNORED)
    @SrmLength(max = 1000)
    private java.lang.String rectificationConclusion;

	/**
	 * 备注
	 */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 33)
    @SrmLength(max = 1000)
    private java.lang.String remark;

	/**
	 * 审批策略
	 */
    @TableField(value = "pubish_audit")
    @ApiModelProperty(value = "审批策略", position = 34)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private java.lang.String pubishAudit;

	/**
	 * 审批状态
	 */
    @TableField(value = "result_audit_status")
    @ApiModelProperty(value = "审批状态", position = 35)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private java.lang.String resultAuditStatus;

	/**
	 * 审批流程ID
	 */
    @TableField(value = "result_flow_id")
    @ApiModelProperty(value = "审批流程ID", position = 36)
    @SrmLength(max = 50)
    private java.lang.String resultFlowId;

	/**
	 * 备用字段1
	 */
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**
	 * 备用字段2
	 */
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**
	 * 备用字段3
	 */
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**
	 * 备用字段4
	 */
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**
	 * 备用字段5
	 */
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**
	 * 备用字段6
	 */
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**
	 * 备用字段7
	 */
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**
	 * 备用字段8
	 */
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**
	 * 备用字段9
	 */
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**
	 * 备用字段10
	 */
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * 备用字段11
	 */
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private java.lang.String fbk11;

	/**
	 * 备用字段12
	 */
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private java.lang.String fbk12;

	/**
	 * 备用字段13
	 */
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private java.lang.String fbk13;

	/**
	 * 备用字段14
	 */
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private java.lang.String fbk14;

	/**
	 * 备用字段15
	 */
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private java.lang.String fbk15;

	/**
	 * 备用字段16
	 */
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private java.lang.String fbk16;

	/**
	 * 备用字段17
	 */
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private java.lang.String fbk17;

	/**
	 * 备用字段18
	 */
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private java.lang.String fbk18;

	/**
	 * 备用字段19
	 */
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private java.lang.String fbk19;

	/**
	 * 备用字段20
	 */
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private java.lang.String fbk20;

	/**
	 * 拓展字段
	 */
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private java.lang.String extendField;

	/**
	 * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
	 */
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;


	/**
	 * 参与数量
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量",position = 99)
	@SrmLength(max = 12)
	private java.lang.Integer participateQuantity;

}
