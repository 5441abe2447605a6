/*
 * Implements the knowledge-attachment service as thin calls on the base mapper: insert, update by
 * id, delete by id and batch delete by ids. Only edit checks the result; the other three ignore
 * how many rows changed.
 */
package com.selbelor.modules.knowledge.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.knowledge.entity.KnowledgeAttachment;
import com.selbelor.modules.knowledge.mapper.KnowledgeAttachmentMapper;
import com.selbelor.modules.knowledge.service.KnowledgeAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 问答库管理
 */
@Service
public class KnowledgeAttachmentServiceImpl extends BaseServiceImpl<KnowledgeAttachmentMapper, KnowledgeAttachment> implements KnowledgeAttachmentService {

    /**
     * 添加
     *
     * @param knowledgeAttachment
     */
    @Override
    public void add(KnowledgeAttachment knowledgeAttachment) {
        baseMapper.insert(knowledgeAttachment);
    }

    /**
     * 编辑
     *
     * @param knowledgeAttachment
     */
    @Override
    public void edit(KnowledgeAttachment knowledgeAttachment) {
        int count = baseMapper.updateById(knowledgeAttachment);
        // updateById returns the number of rows changed, and 0 means no row matched the entity.
        // Spring's Assert then throws IllegalArgumentException with the translated message asking
        // the user to refresh.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        // Deleting an id that does not exist changes nothing and raises no error.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
