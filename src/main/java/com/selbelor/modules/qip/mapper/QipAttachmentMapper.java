package com.selbelor.modules.qip.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipAttachment;

/**
 * QIP附件（qip_attachment）
 */
public interface QipAttachmentMapper extends ElsBaseMapper<QipAttachment> {
}
