/*
 * Maps a question row of els_knowledge_question onto BaseHeadEntity, pairing each field with its
 * column and an OpenAPI description. Most fields also carry an SrmLength maximum with a title and
 * i18n key; the detail text has none. The title and questionPerm carry NotEmpty, so bean
 * validation rejects them when null or empty. status and questionPerm are tied to Dict codes, and
 * the title is marked KeyWord. fbk1 to fbk5 are spare columns, each with SrmLength max 100. Lombok
 * equals and hashCode ignore inherited fields because callSuper is false.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 资料问题
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("els_knowledge_question")
@Tag(name = "knowledge_question对象", description = "资料问题")
public class KnowledgeQuestion extends BaseHeadEntity {

    /**
     * Fixed serialization ID, so recompiling or editing the class does not change the version used
     * for serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * hidden = true keeps busAccount out of the generated OpenAPI schema, so callers see no such
     * field in the API docs. The field still maps to bus_account and carries SrmLength max 50.
     */
    @Schema(description = "业务账号",hidden =  true)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /** 问题标题 */
    @NotEmpty(message = "is required")
    @Schema(description = "问题标题")
    @TableField(value = "knowledge_question_title")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "问题标题", scopeI18key = "i18n_field_QDBD_46717f5b")
    private String knowledgeQuestionTitle;

    /** 问题详情 */
    @Schema(description = "问题详情")
    @TableField(value = "knowledge_question_detail")
    private String knowledgeQuestionDetail;

    /** 问题状态 */
    @Schema(description = "问题状态")
    @TableField(value = "status")
    @Dict("knowledgeStatus")
    @SrmLength(max = 100, scopeTitle = "问题状态", scopeI18key = "i18n_field_QDzE_467291f5")
    private String status;

    /** 问题标签 */
    @Schema(description = "问题标签")
    @TableField(value = "question_tag")
    @SrmLength(max = 100, scopeTitle = "问题标签", scopeI18key = "i18n_field_QDBP_46716241")
    private String questionTag;

    /** 发布范围 */
    @NotEmpty(message = "is required")
    @Schema(description = "发布范围")
    @TableField(value = "question_perm")
    @Dict("knowledgeQuestionVisitorPerm")
    @SrmLength(max = 100, scopeTitle = "发布范围", scopeI18key = "i18n_field_hxvL_278aec23")
    private String questionPerm;

    /** 备用字段1 */
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "i18n_field_qjJOW_1d340412")
    private String fbk1;
    
    /** 备用字段2 */
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "i18n_field_qjJOW_1d340413")
    private String fbk2;
    
    /** 备用字段3 */
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "i18n_field_qjJOW_1d340414")
    private String fbk3;
    
    /** 备用字段4 */
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "i18n_field_qjJOW_1d340415")
    private String fbk4;
    
    /** 备用字段5 */
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "i18n_field_qjJOW_1d340416")
    private String fbk5;


}
