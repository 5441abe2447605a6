/*
 * Carries the header of a purchase inspection document as a plain data holder: template and
 * business identity, supplier and organisation codes, inspection standard, scores, conclusion,
 * rectification deadline, 8D report fields and audit workflow status. It holds no logic, and
 * Lombok generates its accessors and constructors. Scores and marks are kept as strings, so any
 * comparison or arithmetic on them needs parsing by the caller.
 */
package com.selbelor.modules.mould.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseInspectionHeadDTO extends BaseDTO {
    /**
     * Kept fixed so serialized instances stay readable after recompiling; changing it makes older
     * serialized streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板账号
     */
    private String templateAccount;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本
     */
    private Integer templateVersion;

    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 关联ID
     */
    private String relationId;

    /**
     * 单据编号
     */
    private String documentsSerialNumber;

    /**
     * 单据状态
     */
    private String documentsStatus;

    /**
     * 检验原因
     */
    private String inspectionReason;

    /**
     * 采购组织编码
     */
    private String purchaseOrgCode;

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 工厂编码
     */
    private String factoryCode;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 供应商编码
     */
    private String supplierErpCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 检验步骤
     */
    private String inspectionStep;

    /**
     * 物料分类
     */
    private String materialType;

    /**
     * 检验标准分类
     */
    private String inspectionStandardClassify;

    /**
     * 检验标准名称
     */
    private String inspectionStandardName;

    /**
     * 检验标准版本
     */
    private String inspectionStandardVersion;

    /**
     * 总评分
     */
    private String totalScore;

    /**
     * 标准满分
     */
    private String standardFullMarks;

    /**
     * 合格分
     */
    private String qualifiedPoints;

    /**
     * 自评得分
     */
    private String selfAssessmentScore;

    /**
     * 检查得分
     */
    private String inspectScore;

    /**
     * 评分等级
     */
    private String scoreGrade;

    /**
     * 检验结论
     */
    private String inspectionConclusion;

    /**
     * 整改限期
     */
    private Date abarbeitungLimitTime;

    /**
     * 8D报告号
     */
    private String eightReportNumber;

    /**
     * 8D报告状态
     */
    private String eightReportStatus;

    /**
     * 8D报告评价
     */
    private String eightReportEvaluate;

    /**
     * 报告号
     */
    private String reportCode;

    /**
     * 整改状态
     */
    private String rectificationStatus;

    /**
     * 整改结论
     */
    private String rectificationConclusion;

    /**
     * 备注
     */
    private String remark;

    /**
     * 发布审核
     */
    private String pubishAudit;

    /**
     * 审核状态
     */
    private String resultAuditStatus;

    /**
     * 审核流程id
     */
    private String resultFlowId;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 流程类型
     */
    private String workFlowType;

    /**
     * 参与数量
     */
    private Integer participateQuantity;

}
