/*
 * Holds the header of a purchase inspection sheet as a flat data object: template, organization,
 * supplier, inspection standard, scores, the rectification deadline, 8D report and approval
 * fields, plus twenty spare text fields. Scores are kept as strings, so callers must parse them
 * before comparing. The deadline goes to JSON as yyyy-MM-dd in GMT+8, which drops any time of day.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates accessors, and equals and hashCode that by default use only fields declared
 * here, not those inherited from BaseEntity.
 */
@Data
public class PurchaseInspectionHeadVo extends BaseEntity {
	/**
	 * Boxed Integer, so it stays null when a request omits it.
	 */
	private Integer dataVersion;
	// 模板客户账号
	private String templateAccount;
	// 模板编号
	private String templateNumber;
	// 模板名称
	private String templateName;
	// 模板版本
	private Integer templateVersion;
	// ERP质检原因
	private String inspectionReason;
	// 采购组织ID
	private String purchaseOrg;
	// 公司代码
	private String company;
	// ERP工厂ID
	private String factory;
	// 供应商账号
	private String toElsAccount;
	// 供应商ERP编码
	private String supplierErpCode;
	// 供应商名称
	private String supplierName;
	// 质检环节
	private String inspectionStep;
	// 物料类型
	private String materialType;
	// 检验标准和检验项目分类
	private String inspectionStandardClassify;
	// 图纸编号
	private String documentsSerialNumber;
	// 检验标准名称
	private String inspectionStandardName;
	// 检验标准版本
	private String inspectionStandardVersion;
	// 总分(得分)
	private String totalScore;
	// 标准满分(满分)
	private String standardFullMarks;
	// 合格分
	private String qualifiedPoints;
	// 整改期限
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date abarbeitungLimitTime;
	// 8D报告编号
	private String eightReportNumber;
	// 8D报告状态
	private String eightReportStatus;
	// 8D报告评价
	private String eightReportEvaluate;
	// 质检说明
	private String remark;
	// 检验发布审批
	private String pubishAudit;
	// 质检结果审批
	private String resultAuditStatus;
	// 检验结论
	private String inspectionConclusion;
	/**
	 * fbk1 through fbk20 get no format or check here; JSON binds them by these exact names.
	 */
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;
	// 备用字段
	private String extendField;

}
