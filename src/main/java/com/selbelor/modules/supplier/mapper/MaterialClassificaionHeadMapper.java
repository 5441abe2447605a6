/*
 * Mapper typed to MaterialClassificationHead, declaring nothing beyond what ElsBaseMapper supplies
 * for that entity.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;

public interface MaterialClassificaionHeadMapper extends ElsBaseMapper<MaterialClassificationHead> {

}
