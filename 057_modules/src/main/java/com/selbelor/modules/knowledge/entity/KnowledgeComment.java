/*
 * Maps one row of els_knowledge_comment, a comment on the item whose id is knowledgeId. Replies
 * form threads: parentId holds the comment being answered and rootId the comment at the top of the
 * thread. knowledgeId and the comment text must be non-empty once validated, and the text, unlike
 * the id fields, has no @SrmLength cap.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 *
 * @Description: 资料评论
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@TableName("els_knowledge_comment")
@ApiModel(value="knowledge_comment对象", description="资料评论")
public class KnowledgeComment extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**资料ID*/
	@NotEmpty(message = "is required")
	@ApiModelProperty(value = "资料ID", position = 3)
	@TableField("knowledge_id")
	@SrmLength(max = 50, scopeTitle = "资料ID", scopeI18key = "i18n_field_JLWW_41b4a8b0")
    private String knowledgeId;
	/**问题回复*/
	@NotEmpty(message = "is required")
	@ApiModelProperty(value = "问题回复", position = 5)
	@TableField("knowledge_comment")
    private String knowledgeComment;

    /**回复节点ID**/
    @ApiModelProperty(value = "回复节点ID", position = 6)
    @TableField("parent_id")
    @SrmLength(max = 50, scopeTitle = "回复节点ID", scopeI18key = "")
    private String parentId;

    /**根结点ID**/
    @ApiModelProperty(value = "根结点ID", position = 6)
    @TableField("root_id")
    @SrmLength(max = 50, scopeTitle = "根结点ID", scopeI18key = "")
    private String rootId;

    public KnowledgeComment(String knowledgeId, String knowledgeComment, String parentId, String rootId) {
        this.knowledgeId = knowledgeId;
        this.knowledgeComment = knowledgeComment;
        this.parentId = parentId;
        this.rootId = rootId;
    }
}
