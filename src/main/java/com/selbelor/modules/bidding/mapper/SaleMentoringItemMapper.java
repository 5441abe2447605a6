package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;

/**
 * Mapper of SaleMentoringItem.
 */
public interface SaleMentoringItemMapper extends ElsBaseMapper<SaleMentoringItem> {
}
