/*
 * Stores enhancement configs per account and enhancement point, and caches single lookups in
 * Redis. findEnhanceConfig reads the cache first and falls back to the table, caching only found
 * rows. Update, delete and company save change the table and then evict the cache key. codeTest
 * only checks that the config's Groovy code compiles into an EnhanceService through
 * EnhanceGroovyFactory.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.groovy.EnhanceGroovyFactory;
import com.selbelor.common.service.EnhanceService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.EnhanceConfig;
import com.selbelor.modules.system.mapper.EnhanceConfigMapper;
import com.selbelor.modules.system.service.EnhanceConfigService;
import com.selbelor.common.util.I18nUtil;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 *@Description: EnhanceConfig服务
 */
@Service
public class EnhanceConfigServiceImpl extends BaseServiceImpl<EnhanceConfigMapper, EnhanceConfig> implements EnhanceConfigService {

    private static final String REDIS_KEY = "sys:enhance:config:";

    @Resource
    private RedisUtil redisUtil;

    /**
     * The account and point are joined with no separator, so account "100000" and point
     * "beforeSave" give "sys:enhance:config:100000beforeSave".
     */
    private String getRedisKey(String elsAccount, String enhancePoint) {
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        redisKey.append(enhancePoint);

        return redisKey.toString();
    }

    @Override
    public void saveEnhanceConfig(EnhanceConfig enhanceConfig) {
        // No eviction here. A lookup for this account and point that missed before was not cached,
        // because misses are never stored.
        baseMapper.insert(enhanceConfig);
    }
    
    @Override
    public void updateEnhanceConfig(EnhanceConfig enhanceConfig) {
        // The old row is read before the update so the key for its previous account and point is
        // evicted, even if the update changes them.
        EnhanceConfig old = baseMapper.selectById(enhanceConfig.getId());
        baseMapper.updateById(enhanceConfig);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getEnhancePoint()));
        }
    }
    
    @Override
    public void delEnhanceConfig(String id) {
        EnhanceConfig old = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getEnhancePoint()));
        }
    }
    
    @Override
    public IPage<EnhanceConfig> findPageList(Page<EnhanceConfig> page, String elsAccount, QueryWrapper<EnhanceConfig> queryWrapper) {
        return baseMapper.findPageList(page, elsAccount, queryWrapper);
    }

    @Override
    public void saveCompanyConfig(EnhanceConfig enhanceConfig) {
        // A blank company id means a new row. The incoming object is copied, its id is cleared and
        // its account is set to the current tenant, so the caller's object stays unchanged.
        // Otherwise the company id is used as the row id to update.
        if (StrUtil.isBlank(enhanceConfig.getCompanyId())) {
            EnhanceConfig config = new EnhanceConfig();
            BeanUtils.copyProperties(enhanceConfig, config);
            config.setId(null);
            config.setElsAccount(TenantContext.getTenant());
            baseMapper.insert(config);
        } else {
            enhanceConfig.setId(enhanceConfig.getCompanyId());
            baseMapper.updateById(enhanceConfig);
        }

        // The key is built from the current tenant, matching the account used for the insert
        // branch.
        redisUtil.del(getRedisKey(TenantContext.getTenant(), enhanceConfig.getEnhancePoint()));
    }

    @Override
    public EnhanceConfig findEnhanceConfig(String elsAccount, String enhancePoint) {
        EnhanceConfig config = (EnhanceConfig)redisUtil.get(getRedisKey(elsAccount, enhancePoint));
        if (config != null) {
            return config;
        }
        config = getOne(new QueryWrapper<EnhanceConfig>().eq("els_account", elsAccount).eq("enhance_point", enhancePoint));
        if (config != null) {
            // Only found configs are cached, with an expiry argument of 7200; a missing config
            // hits the table on every call.
            redisUtil.set(getRedisKey(elsAccount, enhancePoint), config, 7200);
        }
        return config;
    }

    @Override
    public void codeTest(EnhanceConfig config) {
        String code = config.getEnhanceBean();
        EnhanceService service = EnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(code);
        // A null result from the factory is taken as a failed compile and turned into a translated
        // error.
        if (service == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_AIsNW_3ff2f512","编译报错！"));
        }
    }
}
