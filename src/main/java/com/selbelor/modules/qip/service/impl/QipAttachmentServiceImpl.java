package com.selbelor.modules.qip.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qip.entity.QipAttachment;
import com.selbelor.modules.qip.mapper.QipAttachmentMapper;
import com.selbelor.modules.qip.service.QipAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * QIP附件
 */
@Service
public class QipAttachmentServiceImpl extends BaseServiceImpl<QipAttachmentMapper, QipAttachment> implements QipAttachmentService {

    /**
     * Inserts the attachment as given; no fields are filled or checked here.
     */
    @Override
    public void saveQipAttachment(QipAttachment qipAttachment) {
        this.baseMapper.insert(qipAttachment);
    }

    @Override
    public void updateQipAttachment(QipAttachment qipAttachment) {
        this.baseMapper.updateById(qipAttachment);
    }

    /**
     * Deletes the attachment row by id only; no related rows are removed.
     */
    @Override
    public void delQipAttachment(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchQipAttachment(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
