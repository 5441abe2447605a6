/*
 * Keeps per-account parameter name/value pairs and serves them as one JSON object per account,
 * cached in Redis under the prefix plus the account. Every write evicts the current tenant's cache
 * entry, so the next getParamConfigObj call rebuilds it from the database.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ParamConfig;
import com.selbelor.modules.system.mapper.ParamConfigMapper;
import com.selbelor.modules.system.service.ParamConfigService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 参数配置表
 */
@Service
public class ParamConfigServiceImpl extends BaseServiceImpl<ParamConfigMapper, ParamConfig> implements ParamConfigService {

    /**
     * 参数配置缓存key前缀
     */
    private static final String REDIS_KEY = "sys:paramConfig:";

    @Resource
    private RedisUtil redisUtil;

    /**
     * 添加参数配置
     * @param paramConfig
     */
    @Override
    public void saveParamConfig(ParamConfig paramConfig) {
        // Both name and value must be non-blank before anything is stored.
        if(StrUtil.isBlank(paramConfig.getParamName())){
            throw new ELSBootException("paramName 不能为空！");
        }
        if(StrUtil.isBlank(paramConfig.getParamValue())){
            throw new ELSBootException("paramValue 不能为空！");
        }
        // Parameter names must be unique within the current tenant's account; a duplicate is
        // rejected before insert.
        int count = baseMapper.selectCount(new QueryWrapper<ParamConfig>().eq("els_account", TenantContext.getTenant())
                .eq("param_name", paramConfig.getParamName()));
        if(count > 0){
            throw new ELSBootException("paramName 已经存在！");
        }
        baseMapper.insert(paramConfig);
        String redisKey = REDIS_KEY + TenantContext.getTenant();
        // Eviction happens after the insert, so the next read sees the new parameter.
        redisUtil.del(redisKey);
    }

    /**
     * 修改参数配置
     * @param paramConfig
     */
    @Override
    public void updateParamConfig(ParamConfig paramConfig) {
        // paramName is cleared before the update; with MyBatis-Plus's default skipping of null
        // fields, the stored name stays as is.
        paramConfig.setParamName(null);
        baseMapper.updateById(paramConfig);
        String redisKey = REDIS_KEY + TenantContext.getTenant();
        redisUtil.del(redisKey);
    }

    /**
     * 删除参数配置
     * @param id
     */
    @Override
    public void delParamConfig(String id) {
        baseMapper.deleteById(id);
        // Evicts the current tenant's key, not a key derived from the deleted row.
        String redisKey = REDIS_KEY + TenantContext.getTenant();
        redisUtil.del(redisKey);
    }

    /**
     * 批量删除参数配置
     * @param idList
     */
    @Override
    public void delBatchParamConfig(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
        String redisKey = REDIS_KEY + TenantContext.getTenant();
        redisUtil.del(redisKey);
    }

    /**
     * 获取配置信息对象 供全局使用
     * @param elsAccount
     * @return
     */
    @Override
    public JSONObject getParamConfigObj(String elsAccount) {
        String redisKey = REDIS_KEY + elsAccount;
        // A cached object is returned as is; a miss rebuilds it from every row of that account.
        JSONObject object = (JSONObject) redisUtil.get(redisKey);
        if(object != null){
            return object;
        }
        List<ParamConfig> configList = baseMapper.selectList(new QueryWrapper<ParamConfig>().eq("els_account", elsAccount));
        object = new JSONObject();
        for (ParamConfig config : configList) {
            // If two rows share a name, the later row's value overwrites the earlier one.
            object.put(config.getParamName(), config.getParamValue());
        }
        // The expiry argument is 7200 (2 * 60 * 60); an account with no rows caches an empty
        // object.
        redisUtil.set(redisKey, object, 2 * 60 * 60);
        return object;
    }
}
