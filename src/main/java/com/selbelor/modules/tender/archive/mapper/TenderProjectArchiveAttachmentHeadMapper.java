package com.selbelor.modules.tender.archive.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.archive.entity.TenderProjectArchiveAttachmentHead;

/**
 * Archive heads of the tender projects.
 */
public interface TenderProjectArchiveAttachmentHeadMapper extends ElsBaseMapper<TenderProjectArchiveAttachmentHead> {
}
