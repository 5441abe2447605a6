/*
 * Maintains per-account parameter configurations and answers single-value lookups through a Redis
 * cache. The key is "sys:tenant:config:" followed by the account and the config code with no
 * separator. edit, delete and saveTenantConfig evict the affected keys, while getOneConfig fills
 * them on a miss.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.mapper.TenantParamConfigMapper;
import com.selbelor.modules.system.service.TenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TenantParamConfigServiceImpl extends BaseServiceImpl<TenantParamConfigMapper, TenantParamConfig>
        implements TenantParamConfigService {

    private static final String REDIS_KEY = "sys:tenant:config:";

    @Resource
    private RedisUtil redisUtil;


    private String getRedisKey(String elsAccount, String configCode) {
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        redisKey.append(configCode);
        return redisKey.toString();
    }

    @Override
    public void add(TenantParamConfig tenantParamConfig) {
        this.baseMapper.insert(tenantParamConfig);
    }

    @Override
    public void edit(TenantParamConfig tenantParamConfig) {
        // The stored row is read before the update so the evicted key uses the account and code as
        // they were.
        TenantParamConfig old = this.baseMapper.selectById(tenantParamConfig.getId());
        this.baseMapper.updateById(tenantParamConfig);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getConfigCode()));
        }
    }

    @Override
    public void delete(String id) {
        // Reading first keeps the account and code available after the row is gone; a missing id
        // evicts nothing.
        TenantParamConfig old = this.baseMapper.selectById(id);
        this.baseMapper.deleteById(id);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getConfigCode()));
        }
    }

    @Override
    public List<TenantParamConfig> findList(String elsAccount) {
        return baseMapper.findList(elsAccount, SysUtil.getPurchaseAccount());
    }

    /**
     * Configs with a blank companyId are inserted as new rows for the VO's account; the others
     * reuse companyId as the row id and update that row, so a config with companyId "c1" updates
     * row "c1". Both batches run in one transaction.
     */
    @Override
    @Transactional
    public void saveTenantConfig(TenantParamConfigVO configVO) {
        List<TenantParamConfig> configList = BeanUtil.copyToList(configVO.getConfigList(), TenantParamConfig.class);
        List<TenantParamConfig> insertList = new ArrayList<>();
        List<TenantParamConfig> updateList = new ArrayList<>();
        for (TenantParamConfig config : configList) {
            if (StrUtil.isBlank(config.getCompanyId())) {
                TenantParamConfig tenantConfig = new TenantParamConfig();
                BeanUtils.copyProperties(config, tenantConfig);
                tenantConfig.setId(null);
                tenantConfig.setElsAccount(configVO.getElsAccount());
                insertList.add(tenantConfig);
            } else {
                config.setId(config.getCompanyId());
                updateList.add(config);
            }
            // The key for every submitted code is evicted, whether that config is inserted or
            // updated.
            redisUtil.del(getRedisKey(configVO.getElsAccount(), config.getConfigCode()));
        }
        if (!insertList.isEmpty()) {
            this.saveBatch(insertList);
        }
        if (!updateList.isEmpty()) {
            this.updateBatchById(updateList);
        }
    }

    @Override
    public String getOneConfig(String elsAccount, String configCode) {
        String result = (String) redisUtil.get(getRedisKey(elsAccount, configCode));
        // A blank cached value counts as a miss, so a blank default is read from the database on
        // each call.
        if (StrUtil.isNotBlank(result)) {
            return result;
        }

        TenantParamConfig config = baseMapper.getOneConfig(elsAccount, configCode);
        // A code that neither the account nor the platform has gives null, and nothing is cached.
        if (config == null) {
            return null;
        }
        // An unlimited flag of "1" overrides the default value with "Y".
        if ("1".equals(config.getUnlimited())) {
            result = "Y";
        } else {
            result = config.getDefaultValue();
        }
        // Cached with no expiry until saveTenantConfig, edit or delete evicts it.
        redisUtil.set(getRedisKey(elsAccount, configCode), result);
        return result;
    }
}
