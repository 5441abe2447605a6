package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @description: 资料访客表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_visitor")
@NoArgsConstructor
@AllArgsConstructor
public class KnowledgeVisitor extends KnowledgeInteract {

    /**资料封面*/
    @TableField(value = "knowledge_thumbnail")
    @SrmLength(max = 1000)
    private String knowledgeThumbnail;

}
