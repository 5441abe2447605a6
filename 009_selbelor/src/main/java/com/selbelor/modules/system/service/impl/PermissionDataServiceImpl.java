/*
 * Stores per-user data-permission rows and caches each account pair's list in Redis under a key
 * built by getRedisKey. Each write method changes rows first and then deletes the affected cache
 * keys, so the next getPermissionDataList call misses, reloads from the database and stores the
 * fresh list. The three-argument lookup reuses that cached list and filters it in memory. Reads
 * and invalidations stay in step only because every path builds its key with the same getRedisKey.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.mapper.PermissionDataMapper;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.vo.PermissionDataVO;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>数据权限配置表
 * 服务实现类
 * </p>
 *
 */
@Service
public class PermissionDataServiceImpl extends ServiceImpl<PermissionDataMapper, PermissionData> implements PermissionDataService {

    private static final String PERMISSION_DATA_KEY = "sys:permissionData:";

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void savePermissionData(PermissionData permissionData) {
        baseMapper.insert(permissionData);
        // The key is deleted after the insert, so the next read loads a list that includes the new
        // row.
        redisUtil.del(this.getRedisKey(permissionData.getElsAccount(), permissionData.getSubAccount()));
    }

    @Override
    public void updatePermissionData(PermissionDataVO permissionData) {
        String elsAccount = permissionData.getElsAccount();
        String subAccount = permissionData.getSubAccount();
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        baseMapper.deleteByMainId(elsAccount, subAccount);
        if (CollectionUtil.isNotEmpty(dataList)) {
            for (PermissionData data : dataList) {
                data.setId(IdWorker.getIdStr());
                data.setUserId(permissionData.getId());
                data.setElsAccount(elsAccount);
                data.setSubAccount(subAccount);
                data.setDeleted(CommonConstant.DEL_FLAG_0);
                data.setCreateTime(new Date());
            }
            this.saveBatch(dataList);
        }
        String redisKey = this.getRedisKey(elsAccount, subAccount);
        redisUtil.del(redisKey);
    }

    @Override
    public void delPermissionData(String id) {
        PermissionData data = baseMapper.selectById(id);
        if (data != null) {
            baseMapper.deleteById(id);
            String redisKey = this.getRedisKey(data.getElsAccount(), data.getSubAccount());
            redisUtil.del(redisKey);
        }
    }

    @Override
    public void delBatchPermissionData(List<String> idList) {
        // Rows are loaded before the delete because the account pair for each cache key can only
        // be read from them; ids that match no row add no key.
        List<PermissionData> dataList = baseMapper.selectBatchIds(idList);
        baseMapper.deleteBatchIds(idList);
        for (PermissionData data : dataList) {
            redisUtil.del(this.getRedisKey(data.getElsAccount(), data.getSubAccount()));
        }
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount) {
        String redisKey = this.getRedisKey(elsAccount, subAccount);
        List<PermissionData> dataList = (List<PermissionData>) redisUtil.get(redisKey);
        // A null from Redis counts as a miss; the database result, even an empty list, is then
        // passed to set.
        if (dataList == null) {
            dataList = baseMapper.selectList(new QueryWrapper<PermissionData>().eq("els_account", elsAccount).eq("sub_account", subAccount));
            redisUtil.set(redisKey, dataList);
        }
        return dataList;
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        List<PermissionData> dataList = this.getPermissionDataList(elsAccount, subAccount);
        if (dataList != null) {
            // Works on the cached list, so no extra query runs; only rows whose business type
            // equals the argument are kept.
            dataList = dataList.parallelStream().filter(data -> data.getBusinessType().equals(businessType)).collect(Collectors.toList());
        }
        return dataList;
    }

    /**
     * For accounts "A" and "S" the key is "sys:permissionData:A_S".
     */
    private String getRedisKey(String elsAccount, String subAccount) {
        StringBuilder key = new StringBuilder(PERMISSION_DATA_KEY);
        key.append(elsAccount).append("_").append(subAccount);
        return key.toString();
    }

    @Override
    public void batchSave(List<PermissionData> dataList) {
        this.baseMapper.insertBatchSomeColumn(dataList);
        // The els account comes from the tenant context rather than the rows, so only keys for the
        // current tenant are cleared, one delete per distinct sub account.
        String elsAccount = TenantContext.getTenant();
        List<String> list = dataList.parallelStream().map(o -> o.getSubAccount()).distinct().collect(Collectors.toList());
        for (String subAccount : list) {
            String key = getRedisKey(elsAccount, subAccount);
            this.redisUtil.del(key);
        }
    }

}
