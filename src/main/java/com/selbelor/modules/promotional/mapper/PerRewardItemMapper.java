package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;

/**
 * @Description: 推广人员奖励表体
 */
public interface PerRewardItemMapper extends ElsBaseMapper<PerRewardItem> {

}
