package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * @Description: 资料点赞
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@TableName("els_knowledge_like")
public class KnowledgeLike extends KnowledgeInteract{

}
