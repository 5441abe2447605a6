package com.selbelor.modules.quotaauthority.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.quotaauthority.entity.BpBaseAuthAmountConfig;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: bp_base_auth_amount_config
 */
@CacheNamespace(
        implementation = MybatisRedisCache.class,
        eviction = MybatisRedisCache.class
)
public interface BpBaseAuthAmountConfigMapper extends ElsBaseMapper<BpBaseAuthAmountConfig> {

    /**
     * 根据userId和orderType获取授权金额
     * @param userId
     * @param orderType
     * @return
     */
    BpBaseAuthAmountConfig selectByUserIdAndOrderType(String userId, String orderType);
}
