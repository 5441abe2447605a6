/*
 * Maps one row of the sale_inspection_head table to a MyBatis-Plus entity, with Lombok's @Data
 * generating accessors for every field. Each field is bound to its column by @TableField and
 * carries an @SrmLength maximum. Status, reason, step, conclusion and audit fields also name a
 * dictionary through @Dict, and the document number is tagged @BusinessNumber. Scores and marks
 * are held as strings, so comparing total, qualified and full marks means parsing them first.
 * rectificationConclusion uses FieldStrategy.IGNORED, so entity updates write it even when null,
 * clearing the column. abarbeitungLimitTime is read and written as a yyyy-MM-dd date in GMT+8.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_inspection_head对象
 */
@Data
@TableName("sale_inspection_head")
@Tag(name = "sale_inspection_head对象", description = "供应商考察单表头")
public class SaleInspectionHead extends BaseEntity {
    /**
     * Pins the Java serialization version so that instances serialized earlier can still be read
     * after fields change; altering this value makes such data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    private String templateAccount;
    /**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @TableField(value = "template_version")
    @SrmLength(max = 12)
    private Integer templateVersion;

    /**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**关联Id*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**单据编号*/
    @TableField(value="documents_serial_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String documentsSerialNumber;
    /**单据状态*/
    @TableField(value="documents_status")
    @Dict("site_inspection_status")
    @SrmLength(max = 50)
    private String documentsStatus;
    /**考察原因*/
    @TableField(value = "inspection_reason")
    @Dict("site_inspection_reason")
    @SrmLength(max = 1000)
    private String inspectionReason;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**公司代码*/
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;
    /**工厂*/
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**供应商编号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERPCode*/
    @TableField(value = "supplier_erp_code")
    @SrmLength(max = 100)
    private String supplierErpCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**考察步骤*/
    @TableField(value = "inspection_step")
    @Dict("site_inspection_step")
    @SrmLength(max = 50)
    private String inspectionStep;
    /**物料类型*/
    @TableField(value = "material_type")
    @SrmLength(max = 100)
    private String materialType;
    /**考察标准分类*/
    @TableField(value = "inspection_standard_classify")
    @Dict("inspection_standard_classify")
    @SrmLength(max = 100)
    private String inspectionStandardClassify;
    /**考察标准名称*/
    @TableField(value = "inspection_standard_name")
    @SrmLength(max = 100)
    private String inspectionStandardName;
    /**考察标准版本*/
    @TableField(value = "inspection_standard_version")
    @SrmLength(max = 50)
    private String inspectionStandardVersion;
    /**考察得分合计*/
    @TableField(value = "total_score")
    @SrmLength(max = 100)
    private String totalScore;
    /**标准满分*/
    @TableField(value = "standard_full_marks")
    @SrmLength(max = 100)
    private String standardFullMarks;
    /**合格分数*/
    @TableField(value = "qualified_points")
    @SrmLength(max = 100)
    private String qualifiedPoints;
    /**供应商自评分数*/
    @TableField(value = "self_assessment_score")
    @SrmLength(max = 100)
    private String selfAssessmentScore;
    /**考察分数*/
    @TableField(value = "inspect_score")
    @SrmLength(max = 100)
    private String inspectScore;
    /**等级*/
    @TableField(value = "score_grade")
    @SrmLength(max = 50)
    private String scoreGrade;
    /**考察结论*/
    @TableField(value = "inspection_conclusion")
    @Dict("inspection_conclusion")
    @SrmLength(max = 1000)
    private String inspectionConclusion;
    /**整改限制时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "abarbeitung_limit_time")
    private Date abarbeitungLimitTime;
    /**8D报告编号*/
    @TableField(value = "eight_report_number")
    @SrmLength(max = 100)
    private String eightReportNumber;
    /**8D报告状态*/
    @TableField(value = "eight_report_status")
    @Dict("srm8DStatus")
    @SrmLength(max = 50)
    private String eightReportStatus;
    /**8D报告评估*/
    @TableField(value = "eight_report_evaluate")
    @SrmLength(max = 1000)
    private String eightReportEvaluate;
    /**报告编码*/
    @TableField(value = "report_code")
    @SrmLength(max = 100)
    private String reportCode;
    /**整改状态*/
    @TableField(value = "rectification_status")
    @Dict("srmRectificationStatus")
    @SrmLength(max = 100)
    private String rectificationStatus;
    /**整改结论*/
    @TableField(value = "rectification_conclusion", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 1000)
    private String rectificationConclusion;
    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**发布是否审核*/
    @TableField(value = "pubish_audit")
    @Dict("yn")
    @SrmLength(max = 50)
    private String pubishAudit;
    /**结果审核状态*/
    @TableField(value = "result_audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 50)
    private String resultAuditStatus;
    /**结果审核流程id*/
    @TableField(value = "result_flow_id")
    @SrmLength(max = 50)
    private String resultFlowId;



    /**备用字段1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
