/*
 * Carries the header of a purchase inspection sheet as a flat bean. It holds the template,
 * supplier, organisation, inspection standard, scores, rectification deadline, eight-dimension
 * report data and twenty spare string fields. Lombok generates every accessor, so the class holds
 * no logic of its own. Its only behaviour comes from annotations, which set how objects are
 * compared and how the single date is read and written.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Setters return this, so calls can chain, as in new
 * PurchaseInspectionHeadVo().setCompany(c).setFactory(f). Equality and hash code use only the
 * fields declared here, so two objects that differ only in inherited BaseEntity fields compare
 * equal. The scores and the qualifying mark are strings, so callers must parse them before
 * comparing them as numbers. Jackson writes the deadline as yyyy-MM-dd in GMT+8, and request
 * parameters bind to it using the same pattern, which carries no time zone.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseInspectionHeadVo extends BaseEntity {

	/**乐观锁**/
	private Integer dataVersion;
	/**模板账号**/
	private java.lang.String templateAccount;
	/**模板编码**/
	private java.lang.String templateNumber;
	/**模板名称**/
	private java.lang.String templateName;
	/**模板版本号**/
	private Integer templateVersion;
	/**检验原因**/
	private java.lang.String inspectionReason;
	/**采购组织**/
	private java.lang.String purchaseOrg;
	/**公司**/
	private java.lang.String company;
	/**工厂**/
	private java.lang.String factory;
	/**供应商ELS账号**/
	private java.lang.String toElsAccount;
	/**供应商编码**/
	private java.lang.String supplierErpCode;
	/**供应商名称**/
	private java.lang.String supplierName;
	/**检验阶段**/
	private java.lang.String inspectionStep;
	/**物料类别**/
	private java.lang.String materialType;
	/**检验标准分类**/
	private java.lang.String inspectionStandardClassify;
	/**通知单序列号**/
	private java.lang.String documentsSerialNumber;
	/**检验标准名称**/
	private java.lang.String inspectionStandardName;
	/**检验标准版本**/
	private java.lang.String inspectionStandardVersion;
	/**总分**/
	private java.lang.String totalScore;
	/**标准满分**/
	private java.lang.String standardFullMarks;
	/**合格点**/
	private java.lang.String qualifiedPoints;
	/**整改期限时间**/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date abarbeitungLimitTime;
	/**八维报告序列号**/
	private java.lang.String eightReportNumber;
	/**八维报告状态**/
	private java.lang.String eightReportStatus;
	
	/**八维报告评价**/
	private java.lang.String eightReportEvaluate;
	/**备注**/
	private java.lang.String remark;
	/**发布审核**/
	private java.lang.String pubishAudit;
	/**检验结果审批状态**/
	private java.lang.String resultAuditStatus;
	/**检验结论**/
	private java.lang.String inspectionConclusion;
	/**扩展字段1**/
	private java.lang.String fbk1;
	/**扩展字段2**/
	private java.lang.String fbk2;
	/**扩展字段3**/
	private java.lang.String fbk3;
	/**扩展字段4**/
	private java.lang.String fbk4;
	/**扩展字段5**/
	private java.lang.String fbk5;
	/**扩展字段6**/
	private java.lang.String fbk6;
	/**扩展字段7**/
	private java.lang.String fbk7;
	/**扩展字段8**/
	private java.lang.String fbk8;
	/**扩展字段9**/
	private java.lang.String fbk9;
	/**扩展字段10**/
	private java.lang.String fbk10;
	/**扩展字段11**/
	private java.lang.String fbk11;
	/**扩展字段12**/
	private java.lang.String fbk12;
	/**扩展字段13**/
	private java.lang.String fbk13;
	/**扩展字段14**/
	private java.lang.String fbk14;
	/**扩展字段15**/
	private java.lang.String fbk15;
	/**扩展字段16**/
	private java.lang.String fbk16;
	/**扩展字段17**/
	private java.lang.String fbk17;
	/**扩展字段18**/
	private java.lang.String fbk18;
	/**扩展字段19**/
	private java.lang.String fbk19;
	/**扩展字段20**/
	private java.lang.String fbk20;
	/**扩展字段集合**/
	private java.lang.String extendField;
	
}
