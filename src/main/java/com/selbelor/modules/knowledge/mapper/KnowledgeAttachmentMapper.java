package com.selbelor.modules.knowledge.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.knowledge.entity.KnowledgeAttachment;

/**
 * @Description: 问答库管理
 */
public interface KnowledgeAttachmentMapper extends ElsBaseMapper<KnowledgeAttachment> {

}
