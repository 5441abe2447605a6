/*
 * Holds one evaluation-template header record, mapped by MyBatis-Plus to table
 * tender_evaluation_template_head, with each field bound to its column through @TableField and
 * described for the API schema through @Schema. Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = false) makes equals and hashCode compare only the fields declared
 * here, so two heads that differ only in fields inherited from BaseHeadEntity compare equal. The
 * code fields evaluationType, status and main carry @Dict keys, and their schema descriptions list
 * the codes, such as A0 to A4, B0 and B1 for the method and 0, 1 and 2 for the status. The field
 * main maps to column is_main, so queries written against the column must use that name rather
 * than the Java name. Every String field carries a @SrmLength maximum, 1000 for the description,
 * 50 for templateAccount and flowId, and 100 for the rest, while version is an Integer with no
 * such annotation.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 评标模板-模板信息
 */
@Data
@TableName("tender_evaluation_template_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_evaluation_template_head对象", description = "评标模板-模板信息")
public class TenderEvaluationTemplateHead extends BaseHeadEntity {

    /**
     * Java serialization compares this value with the one stored in a serialized stream, so
     * keeping it fixed at 1L lets streams written before a compatible field change still be read,
     * while changing it makes reading older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 评标模板编号
     */
    @TableField(value = "evaluation_number")
    @Schema(description = "评标模板编号")
    @KeyWord
    @SrmLength(max = 100)
    private String evaluationNumber;

    /**
     * 评标模板名称
     */
    @TableField(value = "evaluation_name")
    @Schema(description = "评标模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String evaluationName;

    /**
     * 评标模板描述
     */
    @TableField(value = "evaluation_describe")
    @Schema(description = "评标模板描述")
    @SrmLength(max = 1000)
    private String evaluationDescribe;

    /**
     * 评标办法
     */
    @TableField(value = "evaluation_type")
    @Schema(description = "评标办法: A0-综合评价法,A1-最低评标价法,A2-经评审的最低投标价法,A3-技术评分最低标价法,A4-合理低价法,B0-合格制,B1-有限数量制")
    @Dict("tenderEvaluationMethod")
    @SrmLength(max = 100)
    private String evaluationType;

    /**
     * 状态
     */
    @TableField(value = "status")
    @Schema(description = "状态（0-未生效；1-生效；2-已失效）")
    @Dict("performanceEffectiveStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 评标模板版本号
     */
    @TableField(value = "version")
    @Schema(description = "评标模板版本号")
    private Integer version;
    /**
     * 是否主版本：1-是，0-否
     */
    @TableField(value = "is_main")
    @Schema(description = "是否主版本：1-是，0-否")
    @Dict("yn")
    @SrmLength(max = 100)
    private String main;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;


    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 是否审批
     */
    @TableField(value = "audited")
    @Schema(description = "是否审批")
    @SrmLength(max = 100)
    private String audited;


    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程ID
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程ID")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

}
