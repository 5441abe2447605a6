package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 问题回复
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_question_answer")
public class KnowledgeQuestionAnswer extends BaseEntity {

    /**
     * BaseEntity fields are left out of equals and hashCode, so two answers are equal when only
     * their inherited fields differ.
     */
    private static final long serialVersionUID = 1L;

    /** 关联id */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /** 资料ID */
    @Schema(description = "资料ID")
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50)
    private String knowledgeId;

    /** 问题ID */
    @Schema(description = "问题ID")
    @TableField(value = "question_id")
    @SrmLength(max = 50)
    private String questionId;

    /** 问题回复 */
    @Schema(description = "问题回复")
    @TableField(value = "knowledge_comment")
    private String knowledgeComment;

    /** 回复节点ID */
    @Schema(description = "回复节点ID")
    @TableField(value = "parent_id")
    @SrmLength(max = 50)
    private String parentId;

    @TableField(value = "fbk1")
    private String fbk1;

    @TableField(value = "fbk2")
    private String fbk2;

    @TableField(value = "fbk3")
    private String fbk3;

    @TableField(value = "fbk4")
    private String fbk4;

    @TableField(value = "fbk5")
    private String fbk5;
}
