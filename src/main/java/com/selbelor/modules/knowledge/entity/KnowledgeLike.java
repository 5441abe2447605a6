/*
 * Maps els_knowledge_like rows with just the fields inherited from KnowledgeInteract.
 */
package com.selbelor.modules.knowledge.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * With no own fields and callSuper = false, any two instances compare equal.
 */
@TableName("els_knowledge_like")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class KnowledgeLike extends KnowledgeInteract {

}
