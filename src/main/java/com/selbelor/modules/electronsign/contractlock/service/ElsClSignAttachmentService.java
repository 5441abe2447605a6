package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.mapper.ElsClSignAttachmentMapper;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignAttachmentService;
import java.util.List;
import org.springframework.util.Assert;

/**
 * 契约锁 签署附件
 */
public interface ElsClSignAttachmentService extends IService<ElsClSignAttachment> {

    void add(ElsClSignAttachment clSignAttachment);

    void edit(ElsClSignAttachment clSignAttachment);

    /**
     * Takes the attachment's own row id, and deleteBatch takes a list of such ids.
     */
    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Takes a head id, not an attachment id as delete does, so do not swap the two.
     */
    List<ElsClSignAttachment> listByHeadId(String id);
}

