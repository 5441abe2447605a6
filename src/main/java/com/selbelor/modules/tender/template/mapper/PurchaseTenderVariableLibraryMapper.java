package com.selbelor.modules.tender.template.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;

/**
 * Mapper for PurchaseTenderVariableLibrary; it adds no queries of its own to ElsBaseMapper.
 */
public interface PurchaseTenderVariableLibraryMapper extends ElsBaseMapper<PurchaseTenderVariableLibrary> {
}
