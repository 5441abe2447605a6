/*
 * Holds a generated answer with the knowledge-base fragments it cited and the tokens it consumed,
 * as a serializable Lombok bean with both no-arg and all-args constructors.
 */
package com.selbelor.modules.ai.rag.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * AI答案及引用资料数据迁移对象
 * 
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class RagAnswerDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String answer; // AI答复原文
    private List<KnowledgeBaseData> usedKnowledgeBaseData; // 引用知识库数据明细
    /**
     * Primitive int, so an unset count reads as 0 rather than null.
     */
    private int tokenCount; // 消耗Token数量

    /**
     * 知识库引用数据片段
     * 
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class KnowledgeBaseData {
        private String documentId; // 资料文件ID
        private String documentName; // 资料文件名
        private String source; // 资料文件存储路径
        private String elsAccount; // 上传者
        private String permissionType; // 权限维度
        private String permissionCode; // 权限维度标识
        private String company; // 所属公司
        private String dept; // 所属部门
        /**
         * Boxed Double, so a fragment without a score keeps null here instead of 0.
         */
        private Double similarityScore; // 相似度分数
        private String contentFragment; // 引用内容片段
        private String docCollectId; // 向量库文件ID
        private String chunkId; // 向量库片段ID

    }
}
