/*
 * Maps one comment row of els_knowledge_comment onto BaseEntity. knowledgeId and the comment text
 * carry NotEmpty, so bean validation rejects them when null or empty. The optional parentId and
 * rootId strings, like knowledgeId, are given SrmLength max 50.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * callSuper = false makes equals and hashCode compare only the four fields declared here, so
 * inherited fields are ignored.
 */
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Data
@TableName("els_knowledge_comment")
@Tag(name = "knowledge_comment对象", description = "资料评论")
public class KnowledgeComment extends BaseEntity {

    /**
     * Fixed serialization ID, so edits to the class do not change the computed version.
     */
    private static final long serialVersionUID = 1L;

    /** 资料ID */
    @NotEmpty(message="is required")
    @Schema(description = "资料ID")
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50,scopeTitle = "资料ID",scopeI18key = "i18n_field_JLWW_41b4a8b0")
    private String knowledgeId;

    /** 问题回复 */
    @NotEmpty(message="is required")
    @Schema(description = "问题回复")
    @TableField(value = "knowledge_comment")
    private String knowledgeComment;

    /** 回复节点ID */
    @Schema(description = "回复节点ID")
    @TableField(value = "parent_id")
    @SrmLength(max = 50,scopeTitle = "回复节点ID",scopeI18key = "")
    private String parentId;

    /** 根结点ID */
    @Schema(description = "根结点ID")
    @TableField(value = "root_id")
    @SrmLength(max = 50,scopeTitle = "根结点ID",scopeI18key = "")
    private String rootId;
}
