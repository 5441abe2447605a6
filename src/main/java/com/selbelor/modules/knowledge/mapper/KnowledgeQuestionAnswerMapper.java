package com.selbelor.modules.knowledge.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeQuestionAnswer;

/**
 * @Description: 知识库问题答案表
 */
public interface KnowledgeQuestionAnswerMapper extends ElsBaseMapper<KnowledgeQuestionAnswer> {
}
