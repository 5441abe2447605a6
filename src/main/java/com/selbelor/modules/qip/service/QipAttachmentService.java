package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipAttachment;

import java.util.List;

/**
 * QIP附件
 */
public interface QipAttachmentService extends IService<QipAttachment> {

    /**
     * 新增
     */
    void saveQipAttachment(QipAttachment qipAttachment);

    /**
     * 编辑
     */
    void updateQipAttachment(QipAttachment qipAttachment);

    /**
     * 根据id删除
     */
    void delQipAttachment(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipAttachment(List<String> idList);
}
