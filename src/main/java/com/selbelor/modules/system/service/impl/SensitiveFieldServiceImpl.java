/*
 * Stores sensitive-field definitions per account and serves them from a Redis list cached under
 * "sys:sensitiveList:" plus the account. Every write evicts the cache entry of the current tenant
 * from TenantContext. Both lookup methods read through findAll, which reloads from the database on
 * a miss.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.SensitiveField;
import com.selbelor.modules.system.mapper.SensitiveFieldMapper;
import com.selbelor.modules.system.service.SensitiveFieldService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SensitiveFieldServiceImpl extends BaseServiceImpl<SensitiveFieldMapper, SensitiveField> implements SensitiveFieldService {

    private static final String REDIS_KEY = "sys:sensitiveList:";

    @Resource
    private RedisUtil redisUtil;

    private String getRedisKey(String elsAccount) {
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        return redisKey.toString();
    }


    @Override
    public void saveSensitiveField(SensitiveField sensitiveField) {
        this.baseMapper.insert(sensitiveField);
        redisUtil.del(getRedisKey(TenantContext.getTenant()));
    }

    @Override
    public void updateSensitiveField(SensitiveField sensitiveField) {
        this.baseMapper.updateById(sensitiveField);
        redisUtil.del(getRedisKey(TenantContext.getTenant()));
    }

    @Override
    public void delSensitiveField(String id) {
        this.baseMapper.deleteById(id);
        redisUtil.del(getRedisKey(TenantContext.getTenant()));
    }

    @Override
    public void delBatchSensitiveField(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
        redisUtil.del(getRedisKey(TenantContext.getTenant()));
    }

    @Override
    public List<SensitiveField> findAllGroup(String elsAccount) {
        List<SensitiveField> fieldList = this.findAll(elsAccount);
        List<SensitiveField> resultList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        for (SensitiveField field : fieldList) {
            // Keeps the first field seen for each fieldGroup, which gives one representative per
            // group in load order.
            if (!map.containsKey(field.getFieldGroup())) {
                map.put(field.getFieldGroup(), field.getFieldGroup());
                resultList.add(field);
            }
        }
        return resultList;
    }

    /**
     * 查询所有字段，包括停用的
     *
     * @param elsAccount
     * @return
     */
    private List<SensitiveField> findAll(String elsAccount) {
        List<SensitiveField> fieldList = (List<SensitiveField>) redisUtil.get(getRedisKey(elsAccount));
        // A cached list, even an empty one, is returned without touching the database.
        if (fieldList != null) {
            return fieldList;
        }

        fieldList = this.list(new QueryWrapper<SensitiveField>().eq("els_account", elsAccount));
        // When the account has no fields of its own, the rows of account "100000" are used
        // instead, and that result is cached under the requesting account.
        if(fieldList.isEmpty()){
            fieldList =this.list(new QueryWrapper<SensitiveField>().eq("els_account", "100000"));
        }
        redisUtil.set(getRedisKey(elsAccount), fieldList, 2);
        return fieldList;
    }

    @Override
    public List<SensitiveField> findSensitiveFieldByGroup(String elsAccount, String groups) {
        List<SensitiveField> fieldList = this.findAll(elsAccount);
        List<SensitiveField> resultList = new ArrayList<>();
        // A blank account or blank groups yields an empty list.
        if (StrUtil.isBlank(elsAccount) || StrUtil.isBlank(groups)) {
            return resultList;
        }
        for (SensitiveField field : fieldList) {
            // groups is searched as plain text, so a field matches when its group code appears
            // anywhere in it; for example, groups "a,b" matches fields in group "a" and in group
            // "b".
            if (groups.contains(field.getFieldGroup())) {
                resultList.add(field);
            }
        }
        return resultList;
    }
}
