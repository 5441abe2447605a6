package com.selbelor.modules.tender.column.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.column.entity.TenderCustomColumn;

/**
 * All persistence comes from ElsBaseMapper; this mapper declares no queries of its own.
 */
public interface TenderCustomColumnMapper extends ElsBaseMapper<TenderCustomColumn> {
}
