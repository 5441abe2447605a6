package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.integrated.entity.IntegratedDocument;

/**
 * 单据联查存储
 */
public interface IntegratedDocumentMapper extends ElsBaseMapper<IntegratedDocument> {
}
