/*
 * Carries one question-and-answer record that ties a knowledge item and a question to a reply,
 * with a reply node ID and five spare text fields; Lombok generates the accessors.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class KnowledgeQuestionAnswerDTO extends BaseDTO {
	
	private static final long serialVersionUID = 1L;

	@FieldDescribe(name = "关联id")
	private String relationId;

	@FieldDescribe(name = "资料ID")
	private String knowledgeId;

	@FieldDescribe(name = "问题ID")
	private String questionId;

	/**
	 * Typed as Object, so the reply body may carry any structure; callers must cast or convert it
	 * themselves.
	 */
	@FieldDescribe(name = "问题回复")
	private Object knowledgeComment;

	@FieldDescribe(name = "回复节点ID")
	private String parentId;

	/**
	 * The five spare fields have no fixed meaning in this class.
	 */
	@FieldDescribe(name = "备用字段1")
	private String fbk1;

	@FieldDescribe(name = "备用字段2")
	private String fbk2;

	@FieldDescribe(name = "备用字段3")
	private String fbk3;

	@FieldDescribe(name = "备用字段4")
	private String fbk4;

	@FieldDescribe(name = "备用字段5")
	private String fbk5;



}
