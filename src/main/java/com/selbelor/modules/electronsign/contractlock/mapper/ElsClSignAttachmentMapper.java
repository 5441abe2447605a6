package com.selbelor.modules.electronsign.contractlock.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;

/**
 * 契约锁 签署附件（els_cl_sign_attachment）
 */
public interface ElsClSignAttachmentMapper extends ElsBaseMapper<ElsClSignAttachment> {

}
