package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.McnAttachmentEntity;

/**
 * Declares no queries of its own; callers use only the inherited ElsBaseMapper operations.
 */
public interface McnAttachmentMapper extends ElsBaseMapper<McnAttachmentEntity> {
}
