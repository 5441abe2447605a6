package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleHead;

/**
 * @Description: 提成奖励规则表头
 */
public interface CommRewardRuleHeadMapper extends ElsBaseMapper<CommRewardRuleHead> {

}
