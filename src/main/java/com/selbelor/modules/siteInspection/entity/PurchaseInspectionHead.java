/*
 * Maps one row of table purchase_inspection_head to a MyBatis-Plus entity, with Lombok generating
 * getters, setters, equals, hashCode and toString, and further columns inherited from
 * BaseHeadEntity. Bean Validation marks the inspection reason, step, standard classification,
 * standard name, standard version and the three score fields as required. The scores are kept as
 * strings and must match an optional plus sign, digits and an optional decimal part, so "+80" and
 * "12.5" pass while "-3", ".5" and "1e2" fail. rectificationConclusion uses the IGNORED update
 * strategy, so an update also writes null to that column, and participateQuantity has exist =
 * false, so it maps to no column.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_inspection_head
 */
@Data
@TableName("purchase_inspection_head")
@Tag(name = "purchase_inspection_head对象", description = "采购方考察单表头")
public class PurchaseInspectionHead extends BaseHeadEntity {

	/**
	 * Pinned serialization identifier, so the JVM does not derive one from the class shape; adding
	 * or removing the fields below leaves it unchanged unless it is edited here.
	 */
	private static final long serialVersionUID = 1L;

	/** 模板账号 */
	@TableField("template_account")
	@SrmLength(max = 100)
	private String templateAccount;

	/** 模板编号 */
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/** 模板名称 */
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板版本号 */
	@TableField("template_version")
	@SrmLength(max = 12)
	private Integer templateVersion;

	/** 业务账号 */
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/** 关联单据ID */
	@TableField("relation_id")
	@SrmLength(max=50)
	private String relationId;

	/** 单据编号 */
	@TableField("documents_serial_number")
	@KeyWord
	@SrmLength(max=100)
	@BusinessNumber
	private String documentsSerialNumber;

	/** 单据状态 */
	@TableField("documents_status")
	@Dict("site_inspection_status")
	@SrmLength(max=50)
	private String documentsStatus;

	/** 考察原因 */
	@Schema(description = "考察原因")
	@TableField("inspection_reason")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_REASON_NOT_NULL")
	@Dict("site_inspection_reason")
	@KeyWord
	@SrmLength(max=1000)
	private String inspectionReason;

	/** 采购组织 */
	@Schema(description = "采购组织")
	@TableField("purchase_org")
	@SrmLength(max=100)
	private String purchaseOrg;

	/** 公司 */
	@Schema(description = "公司")
	@TableField("company")
	@SrmLength(max=100)
	private String company;

	/** 工厂 */
	@Schema(description = "工厂")
	@TableField("factory")
	@SrmLength(max=100)
	private String factory;

	/** 供应商els账号 */
	@Schema(description = "供应商els账号")
	@TableField("to_els_account")
	@KeyWord
	@SrmLength(max=50)
	private String toElsAccount;

	/** 供应商ERP编码 */
	@Schema(description = "供应商ERP编码")
	@TableField("supplier_erp_code")
	@KeyWord
	@SrmLength(max=100)
	private String supplierErpCode;

	/** 供应商名称 */
	@Schema(description = "供应商名称")
	@TableField("supplier_name")
	@KeyWord
	@SrmLength(max=100)
	private String supplierName;

	/** 考察步骤 */
	@Schema(description = "考察步骤")
	@TableField("inspection_step")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STEP_NOT_NULL")
	@Dict("site_inspection_step")
	@SrmLength(max=50)
	private String inspectionStep;

	/** 物料分类 */
	@Schema(description = "物料分类")
	@TableField("material_type")
	@KeyWord
	@SrmLength(max=100)
	private String materialType;

	/** 考察标准分类 */
	@Schema(description = "考察标准分类")
	@TableField("inspection_standard_classify")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_CLASSIFY_NOT_NULL")
	@Dict("inspection_standard_classify")
	@SrmLength(max=100)
	private String inspectionStandardClassify;

	/** 考察标准 */
	@Schema(description = "考察标准")
	@TableField("inspection_standard_name")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_NAME_NOT_NULL")
	@SrmLength(max=100)
	private String inspectionStandardName;

	/** 版本号 */
	@Schema(description = "版本号")
	@TableField("inspection_standard_version")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_STANDARD_VERSION_NUMBER_NOT_NULL")
	@SrmLength(max=50)
	private String inspectionStandardVersion;

	/** 总分 */
	@TableField("total_score")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::TOTAL_SCORE_NOT_NULL")
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::TOTAL_SCORE_ILLEGAL")
	@SrmLength(max=100)
	private String totalScore;

	/** 标准满分 */
	@TableField("standard_full_marks")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::STANDARD_FULL_MARKS_NOT_NULL")
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::STANDARD_FULL_MARKS_ILLEGAL")
	@SrmLength(max=100)
	private String standardFullMarks;

	/** 合格分数 */
	@TableField("qualified_points")
	@NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::QUALIFIED_POINTS_NOT_NULL")
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::QUALIFIED_POINTS_ILLEGAL")
	@SrmLength(max=100)
	private String qualifiedPoints;

	/** 供应商自评分 */
	@TableField("self_assessment_score")
	@SrmLength(max=100)
	private String selfAssessmentScore;

	/** 得分 */
	@TableField("inspect_score")
	@SrmLength(max=100)
	private String inspectScore;

	/** 评价等级 */
    @TableField("score_grade")
	@SrmLength(max=50)
	private String scoreGrade;

	/** 考察结论 */
	@TableField("inspection_conclusion")
	@Dict("inspection_conclusion")
	@SrmLength(max=1000)
	private String inspectionConclusion;

	/** 整改期限 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("abarbeitung_limit_time")
	private Date abarbeitungLimitTime;

	/** 8D报告编号 */
    @TableField("eight_report_number")
	@SrmLength(max=100)
	private String eightReportNumber;

	/** 8D状态 */
	@TableField("eight_report_status")
	@Dict("srm8DStatus")
	@SrmLength(max=50)
	private String eightReportStatus;

	/** 8D报告评价 */
	@TableField("eight_report_evaluate")
	@SrmLength(max=1000)
	private String eightReportEvaluate;

	/** 报告编码 */
    @TableField("report_code")
	@SrmLength(max=100)
	private String reportCode;

	/** 整改状态 */
	@TableField("rectification_status")
	@Dict("srmRectificationStatus")
	@SrmLength(max=100)
	private String rectificationStatus;

	/** 整改结论 */
	@TableField(value = "rectification_conclusion", updateStrategy = FieldStrategy.IGNORED)
	@SrmLength(max=1000)
	private String rectificationConclusion;

	/** 备注 */
	@Schema(description = "备注")
	@TableField("remark")
	@SrmLength(max=1000)
	private String remark;

	/** 审批策略 */
	@Schema(description = "审批策略")
	@TableField("pubish_audit")
	@Dict("yn")
	@SrmLength(max=50)
	private String pubishAudit;

	/** 审批状态 */
	@Schema(description = "审批状态")
	@TableField("result_audit_status")
	@Dict("srmAuditStatus")
	@SrmLength(max=50)
	private String resultAuditStatus;

	/** 审批流程ID */
	@Schema(description = "审批流程ID")
	@TableField("result_flow_id")
	@SrmLength(max=50)
	private String resultFlowId;
	/** fbk1 */
	@TableField("fbk1")
	@SrmLength(max=100)
	private String fbk1;

	/** fbk2 */
	@TableField("fbk2")
	@SrmLength(max=100)
	private String fbk2;

	/** fbk3 */
	@TableField("fbk3")
	@SrmLength(max=100)
	private String fbk3;

	/** fbk4 */
	@TableField("fbk4")
	@SrmLength(max=100)
	private String fbk4;

	/** fbk5 */
	@TableField("fbk5")
	@SrmLength(max=100)
	private String fbk5;

	/** fbk6 */
	@TableField("fbk6")
	@SrmLength(max=100)
	private String fbk6;

	/** fbk7 */
	@TableField("fbk7")
	@SrmLength(max=100)
	private String fbk7;

	/** fbk8 */
	@TableField("fbk8")
	@SrmLength(max=100)
	private String fbk8;

	/** fbk9 */
	@TableField("fbk9")
	@SrmLength(max=100)
	private String fbk9;

	/** fbk10 */
	@TableField("fbk10")
	@SrmLength(max=100)
	private String fbk10;

	@TableField("fbk11")
	@SrmLength(max=100)
	private String fbk11;

	@TableField("fbk12")
	@SrmLength(max=100)
	private String fbk12;

	@TableField("fbk13")
	@SrmLength(max=100)
	private String fbk13;

	@TableField("fbk14")
	@SrmLength(max=100)
	private String fbk14;

	/**
	 * Has no updateStrategy override, unlike rectificationConclusion, so on update it follows the
	 * globally configured MyBatis-Plus field strategy.
	 */
	@TableField("fbk15")
	@SrmLength(max=100)
	private String fbk15;

	/**
	 * Typed String, so callers must parse any numeric content themselves; the entity does no
	 * conversion.
	 */
	@TableField("fbk16")
	@SrmLength(max=100)
	private String fbk16;

	/**
	 * The column name is given literally, so a mismatch with the table schema shows up only when
	 * MyBatis-Plus builds or runs the SQL.
	 */
	@TableField("fbk17")
	@SrmLength(max=100)
	private String fbk17;

	@TableField("fbk18")
	@SrmLength(max=100)
	private String fbk18;

	@TableField("fbk19")
	@SrmLength(max=100)
	private String fbk19;

	/**
	 * Last of the twenty numbered columns; an fbk21 would need both a new field here and a
	 * matching column in purchase_inspection_head.
	 */
	@TableField("fbk20")
	@SrmLength(max=100)
	private String fbk20;

	/** 扩展字段 */
	@TableField("extend_field")
	@SrmLength(max=1000)
	private String extendField;

	/** 工作流类型：bpmn,null/uflo */
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@TableField("work_flow_type")
	@SrmLength(max=100)
	private String workFlowType;

	// 参与数量
	@Schema(description = "参与数量")
	@TableField(exist = false)
	@SrmLength(max= 12)
	private Integer participateQuantity;

}
