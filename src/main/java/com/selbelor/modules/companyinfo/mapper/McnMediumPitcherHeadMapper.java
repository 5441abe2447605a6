package com.selbelor.modules.companyinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherHead;

/**
 * @Description: 投手申请头
 */
public interface McnMediumPitcherHeadMapper extends ElsBaseMapper<McnMediumPitcherHead> {
}
