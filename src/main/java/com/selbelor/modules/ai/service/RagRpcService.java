package com.selbelor.modules.ai.service;

import com.selbelor.modules.ai.rag.dto.DocumentMetadataDTO;
import com.selbelor.modules.ai.rag.dto.RagAnswerDTO;

/**
 * Remote entry to the RAG knowledge base; answers are scoped by user, tenant and document
 * metadata.
 */
public interface RagRpcService {

    /**
     * 根据用户问题查询RAG模块的知识库
     * @param question 用户提出的问题
     * @param userId 用户ID
     * @param tenantId 租户ID
     * @param documentMetadata 文档元数据
     * @return RAG知识库问答返回的信息
     */
    RagAnswerDTO answer(String question, String userId, String tenantId, DocumentMetadataDTO documentMetadata);
}
