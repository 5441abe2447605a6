package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.PerRewardHead;

/**
 * @Description: 奖励统计表
 */
public interface PerRewardHeadMapper extends ElsBaseMapper<PerRewardHead> {

}
