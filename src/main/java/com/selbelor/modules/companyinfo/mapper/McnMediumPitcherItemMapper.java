package com.selbelor.modules.companyinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherItem;

/**
 * @Description: 投手申请行
 */
public interface McnMediumPitcherItemMapper extends ElsBaseMapper<McnMediumPitcherItem> {
}
