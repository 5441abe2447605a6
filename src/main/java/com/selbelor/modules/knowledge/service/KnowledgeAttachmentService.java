package com.selbelor.modules.knowledge.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.knowledge.entity.KnowledgeAttachment;

import java.util.List;

/**
 * @Description: 问答库管理
 */
public interface KnowledgeAttachmentService extends IService<KnowledgeAttachment> {

    /**
     * 添加
     *
     * @param knowledgeAttachment
     */
    public void add(KnowledgeAttachment knowledgeAttachment);

    /**
     * 编辑
     *
     * @param knowledgeAttachment
     */
    public void edit(KnowledgeAttachment knowledgeAttachment);

    /**
     * 通过id删除
     *
     * @param id
     */
    public void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    public void deleteBatch(List<String> idList);
}
