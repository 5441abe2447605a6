/*
 * Maps one row of the els_inspection_standard_head table to a MyBatis-Plus entity that holds the
 * header of an inspection standard: template identity, standard number, name and version, status
 * and classification, scoring thresholds, organisational scope, approval data and spare columns.
 * Each field is bound to its column by @TableField and carries an @SrmLength limit; several also
 * carry @Dict codes, @KeyWord markers or OpenAPI @Schema descriptions. Scores such as totalScore,
 * standardFullMarks and qualifiedPoints are kept as strings, so any arithmetic on them needs
 * parsing by the caller. The class adds no logic of its own; behaviour comes from Lombok, the
 * annotations and BaseHeadEntity.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because of chain = true, each
 * setter returns this, so calls can be chained, as in new
 * ElsInspectionStandardHead().setTemplateName("A").setStatus("B"). Because of callSuper = false,
 * equals and hashCode compare only the fields declared here. Two heads whose inherited
 * BaseHeadEntity fields differ but whose own fields match therefore compare equal, which matters
 * when these objects are put in sets or used as map keys.
 */
@Data
@Accessors(chain = true)
@TableName("els_inspection_standard_head")
@Tag(name = "els_inspection_standard_head对象", description = "考察标准表头")
@EqualsAndHashCode(callSuper = false)
public class ElsInspectionStandardHead extends BaseHeadEntity {

    /**
     * Java serialization compares this value when it reads a stored instance. Keeping it fixed at
     * 1L means adding or removing fields does not change the ID, so older serialized forms may
     * still be read against the new layout.
     */
    private static final long serialVersionUID = 1L;

    /* 模板账签 */
    @TableField("template_account")
    @SrmLength(max = 100)
    private String templateAccount;
    /* 模板编号 */
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /* 模板名称 */
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
    /* 模板版本 */
    @TableField("template_version")
    @SrmLength(max = 12)
    private Integer templateVersion;
    /* 供应商账签 */
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /* 关联ID */
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /* 考察标准编号 */
    @KeyWord
    @TableField("inspection_standard_number")
    @Schema(description = "考察标准编号")
    @SrmLength(max = 100)
    @BusinessNumber
    private String inspectionStandardNumber;
    /* 考察标准名称 */
    @KeyWord
    @TableField("inspection_standard_name")
    @Schema(description = "考察标准名称")
    @SrmLength(max = 100)
    private String inspectionStandardName;
    /* 版本号 */
    @KeyWord
    @TableField("version_number")
    @Schema(description = "版本号")
    @SrmLength(max = 50)
    private String versionNumber;
    /* 状态 */
    @TableField("status")
    @Dict("inspection_standard_status")
    @SrmLength(max = 50)
    private String status;
    /* 考察标准分类 */
    @TableField("classify")
    @Schema(description = "考察标准分类")
    @Dict("inspection_standard_classify")
    @SrmLength(max = 100)
    private String classify;
    /* 适用的物料分类 */
    @TableField("material_type_filtrate_range")
    @Schema(description = "适用的物料分类")
    @SrmLength(max = 100)
    private String materialTypeFiltrateRange;
    /* 合计总分 */
    @TableField("total_score")
    @Schema(description = "合计总分")
    @SrmLength(max = 100)
    private String totalScore;
    /* 标准满分 */
    @TableField("standard_full_marks")
    @SrmLength(max = 12,scopeTitle = "",scopeI18key="")
    private String standardFullMarks;
    /* 合格分线 */
    @TableField("qualified_points")
    @Schema(description = "合格分线")
    @SrmLength(max = 100)
    private String qualifiedPoints;
    /* 采购组织 */
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /* 公司 */
    @TableField("company")
    @Schema(description = "公司")
    @SrmLength(max = 100)
    private String company;
    /* 工厂 */
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;
    /* 备注 */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /* 审批策略 */
    @TableField("pubish_audit")
    @Schema(description = "审批策略")
    @Dict("yn")
    @SrmLength(max = 50)
    private String pubishAudit;

    /* 审批状态 */
    @TableField("result_audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 50)
    private String resultAuditStatus;

    /* 审批流程ID */
    @TableField("result_flow_id")
    @Schema(description = "审批流程ID")
    @SrmLength(max = 50)
    private String resultFlowId;
    /* fbk1 */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /* fbk2 */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /* fbk3 */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /* fbk4 */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /* fbk5 */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /* fbk6 */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /* fbk7 */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /* fbk8 */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /* fbk9 */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /* fbk10 */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Spare text column fbk11, limited to 100 characters like fbk1 to fbk20. It is mapped and
     * documented the same way as its neighbours, so it can be filled without any schema change.
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /* fbk12 */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * Spare text column fbk13. It follows the same mapping and the same 100-character limit as the
     * other fbk fields, and has no meaning assigned in this class.
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /* fbk14 */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /* fbk15 */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /* fbk16 */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /* fbk17 */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /* fbk18 */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /* fbk19 */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /* fbk20 */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /* 扩展字段 */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * Chooses which workflow engine handles approval of this record, alongside resultFlowId and
     * resultAuditStatus. As the schema description states, the value "bpmn" selects the BPMN
     * engine, while null or "uflo" selects the uflo engine. A row saved without this column set
     * therefore falls to the uflo engine.
     */
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
}
