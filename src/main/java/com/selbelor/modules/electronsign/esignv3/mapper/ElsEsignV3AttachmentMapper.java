package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;

/**
 * @Description: 合同附件表
 */
public interface ElsEsignV3AttachmentMapper extends ElsBaseMapper<ElsEsignV3Attachment> {

}
