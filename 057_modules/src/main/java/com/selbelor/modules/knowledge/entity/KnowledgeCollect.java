package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
 * @Description: 资料收藏
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_collect")
public class KnowledgeCollect extends KnowledgeInteract {
    /**资料缩略图**/
    @TableField("knowledge_thumbnail")
    @SrmLength(max = 1000)
    private String knowledgeThumbnail;

}
