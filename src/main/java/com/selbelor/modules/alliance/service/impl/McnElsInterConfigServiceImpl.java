/*
 * Looks up an account's interface config read-through a Redis cache. It returns the cached object
 * for key MCN_ELS_INTERCONFIG_ plus the account when present. Otherwise it loads the row by els
 * account from the database and caches it.
 */
package com.selbelor.modules.alliance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.alliance.entity.McnElsInterConfigEntity;
import com.selbelor.modules.alliance.mapper.McnElsInterConfigMapper;
import com.selbelor.modules.alliance.service.McnElsInterConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class McnElsInterConfigServiceImpl extends BaseServiceImpl<McnElsInterConfigMapper, McnElsInterConfigEntity> implements McnElsInterConfigService {

    @Autowired
    private RedisUtil redisUtil;

    private static final String REDIS_KEY = "MCN_ELS_INTERCONFIG_";

    @Override
    public McnElsInterConfigEntity queryConfigByAccount(String eslAccount) {
        McnElsInterConfigEntity entity = (McnElsInterConfigEntity) redisUtil.get(REDIS_KEY + eslAccount);
        // A null from the cache, whether a miss or an expired key, falls through to the database.
        if (entity != null) {
            return entity;
        }
        LambdaQueryWrapper<McnElsInterConfigEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(McnElsInterConfigEntity::getElsAccount,eslAccount);
        entity = baseMapper.selectOne(queryWrapper);
        // Stores the result for 240 units of whatever time unit RedisUtil.set uses. A null result
        // is passed to set as well.
        redisUtil.set(REDIS_KEY + eslAccount, entity, 60L * 4);
        return entity;
    }
}
