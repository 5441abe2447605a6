/*
 * Maps a row of els_knowledge_collect, adding only a cover-image string to the fields inherited
 * from KnowledgeInteract.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * equals, hashCode and the all-args constructor cover only knowledgeThumbnail, not inherited
 * fields.
 */
@TableName("els_knowledge_collect")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class KnowledgeCollect extends KnowledgeInteract {

    /** 资料封面图 */
    @TableField(value = "knowledge_thumbnail")
    @SrmLength(max = 1000)
    private String knowledgeThumbnail;

}
