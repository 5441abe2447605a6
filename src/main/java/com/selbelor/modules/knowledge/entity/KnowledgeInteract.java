package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Common columns of a user's interaction with a knowledge item (collect, like, visit).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class KnowledgeInteract extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 资料ID */
    @Schema(description = "资料ID")
    @TableField(value = "knowledge_id")
    @SrmLength(max = 50)
    private String knowledgeId;

    /** 资料标题 */
    @Schema(description = "资料标题")
    @TableField(value = "knowledge_title")
    @SrmLength(max = 500)
    private String knowledgeTitle;

    /** 账号ID */
    @Schema(description = "账号ID")
    @TableField(value = "account_id")
    @SrmLength(max = 50)
    private String accountId;
}
