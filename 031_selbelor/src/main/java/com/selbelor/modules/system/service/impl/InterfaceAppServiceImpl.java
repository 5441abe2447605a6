/*
 * Manages apps that carry an appKey/appSecret pair and caches app lookups in Redis under two keys:
 * prefix+appKey+appSecret and prefix+appId. saveInterfaceApp sets the tenant account and generates
 * both credentials. Deleting an app, resetting its secret and toggling its status each remove both
 * keys, so the two getApp lookups reload from the database afterwards.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.mapper.InterfaceAppMapper;
import com.selbelor.modules.system.service.InterfaceAppService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 应用管理
 */
@Service
public class InterfaceAppServiceImpl extends BaseServiceImpl<InterfaceAppMapper, InterfaceApp> implements InterfaceAppService {

    /**
     * The two key forms are prefix+appKey+appSecret, used by the credential lookup, and prefix+id,
     * used by the id lookup.
     */
    public static final String REDIS_KEY = "interface:app:";

    @Resource
    private RedisUtil redisUtil;

    @Override
    @Transactional
    public void saveInterfaceApp(InterfaceApp interfaceApp) {
        interfaceApp.setElsAccount(TenantContext.getTenant());
        // The appKey is the first hyphen-separated group of a random UUID, which is 8 hex
        // characters. The secret is a full UUID without hyphens, which is 32 hex characters.
        interfaceApp.setAppKey(IdUtil.randomUUID().split("-")[0]);
        interfaceApp.setAppSecret(IdUtil.simpleUUID());
        baseMapper.insert(interfaceApp);
    }

    @Override
    @Transactional
    public void updateInterfaceApp(InterfaceApp interfaceApp) {
        baseMapper.updateById(interfaceApp);
    }

    @Override
    @Transactional
    public void delInterfaceApp(String id) {
        // The app is read first so that its credentials can still form the cache key after the
        // delete. If the app is missing, only the id key is cleared.
        InterfaceApp app = baseMapper.selectById(id);
        baseMapper.deleteById(id);

        //清空缓存
        if (app != null) {
            redisUtil.del(REDIS_KEY + app.getAppKey() + app.getAppSecret());
        }
        redisUtil.del(REDIS_KEY + id);
    }

    @Override
    public String resetSecret(String id) {
        InterfaceApp app = baseMapper.selectById(id);
        if (app == null) {
            throw new ELSBootException("应用不存在，请检查参数！");
        }
        // A new entity holding only the id and secret is used, so updateById writes just the
        // secret column and skips the null fields.
        InterfaceApp updateApp = new InterfaceApp();
        updateApp.setId(id);
        updateApp.setAppSecret(IdUtil.simpleUUID());
        baseMapper.updateById(updateApp);

        //清空缓存
        String redisKey = REDIS_KEY + app.getAppKey() + app.getAppSecret();
        // The key is built from the old secret, because that is the key the app was cached under.
        redisUtil.del(redisKey);
        redisUtil.del(REDIS_KEY + app.getId());

        return updateApp.getAppSecret();
    }

    @Override
    public void startOrStop(String id) {
        InterfaceApp app = baseMapper.selectById(id);
        if (app == null) {
            throw new ELSBootException("应用不存在，请检查参数！");
        }
        String appStatus = app.getAppStatus();
        //切换启用/停用状态
        if ("0".equals(appStatus)) {
            appStatus = "1";
        } else {
            appStatus = "0";
        }
        InterfaceApp updateApp = new InterfaceApp();
        updateApp.setId(id);
        updateApp.setAppStatus(appStatus);
        baseMapper.updateById(updateApp);

        //清空缓存
        String redisKey = REDIS_KEY + app.getAppKey() + app.getAppSecret();
        redisUtil.del(REDIS_KEY + app.getId());
        redisUtil.del(redisKey);
    }

    @Override
    public InterfaceApp getApp(String appKey, String appSecret) {
        String redisKey = REDIS_KEY + appKey + appSecret;

        InterfaceApp app = (InterfaceApp) redisUtil.get(redisKey);
        if (app == null) {
            // The query uses "limit 1" so that selectOne returns a single row rather than failing
            // when several rows share the same key and secret.
            app = baseMapper.selectOne(new QueryWrapper<InterfaceApp>()
                    .eq("app_key", appKey)
                    .eq("app_secret", appSecret)
                    .last(" limit 1"));
            // The result is cached with an expiry of 7200 and is read back from the cache until a
            // status change, secret reset or delete clears the key.
            redisUtil.set(redisKey, app, 7200L);
        }
        return app;
    }

    @Override
    public InterfaceApp getApp(String appId) {
        String redisKey = REDIS_KEY + appId;

        InterfaceApp app = (InterfaceApp) redisUtil.get(redisKey);
        if (app == null) {
            app = baseMapper.selectById(appId);
            redisUtil.set(redisKey, app, 7200L);
        }
        return app;
    }
}
