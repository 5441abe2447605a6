package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.industryinfo.entity.CommRewardRuleItem;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: mcn_comm_reward_rule_item
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface CommRewardRuleItemMapper extends ElsBaseMapper<CommRewardRuleItem> {

}
