/*
 * Keeps each sub-account's data-permission rows in the database and caches that sub-account's full
 * list in Redis under a key built from its account and sub-account. Reads go through
 * getPermissionDataList, which loads from the table on a cache miss and stores the result. Every
 * write path changes rows first and then deletes the matching cache key, so the next read reloads.
 * updatePermissionData replaces a sub-account's whole set and also writes its sensitive field
 * groups to the sub-account record through ElsSubAccountService.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.mapper.PermissionDataMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.vo.PermissionDataVO;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 数据权限
 */
@Service
public class PermissionDataServiceImpl extends ServiceImpl<PermissionDataMapper, PermissionData> implements PermissionDataService {

    private static final String PERMISSION_DATA_KEY = "sys:permissionData:";

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    

    @Override
    public void savePermissionData(PermissionData permissionData) {
        // The insert runs before the eviction, so a read that refills the cache after this point
        // already sees the new row.
        baseMapper.insert(permissionData);
        redisUtil.del(getRedisKey(permissionData.getElsAccount(), permissionData.getSubAccount()));
    }

    @Override
    public void updatePermissionData(PermissionDataVO permissionData) {
        // 1、删除已有的子账号的所有数据权限
        String elsAccount = permissionData.getElsAccount();
        String subAccount = permissionData.getSubAccount();
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        // All existing rows of the sub-account are removed first, so this call is a full
        // replacement; an empty list leaves the sub-account with no rows.
        baseMapper.deleteByMainId(elsAccount, subAccount);

        for (PermissionData data : dataList) {
            // Each incoming row gets a fresh id, and its owner fields are overwritten from the VO,
            // so the rows always belong to the VO's account and sub-account whatever they carried.
            data.setId(IdWorker.getIdStr());
            data.setUserId(permissionData.getId());
            data.setElsAccount(elsAccount);
            data.setSubAccount(subAccount);
            data.setSourceType("2");
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setCreateBy(SysUtil.getUserRealName());
            data.setCreateTime(new Date());
            data.setUpdateBy(SysUtil.getUserRealName());
            data.setUpdateTime(new Date());
        }
        // 2、批量新增新的数据权限
        if (!CollectionUtil.isEmpty(dataList)) {
            // Skipped for an empty list, but the delete above has already run.
            baseMapper.insertBatchSomeColumn(dataList);
        }
        // 3、删除缓存，实时生效
        String redisKey = getRedisKey(elsAccount, subAccount);
        redisUtil.del(redisKey);

        // Only the id and sensitive field groups are set on this entity before updateById.
        ElsSubAccount account = new ElsSubAccount();
        account.setId(permissionData.getId());
        account.setSensitiveFieldGroups(permissionData.getSensitiveFieldGroups());
        elsSubAccountService.updateById(account);
    }

    @Override
    public void delPermissionData(String id) {
        // The row is read before deleting because the cache key needs its account and sub-account;
        // an unknown id does nothing.
        PermissionData data = baseMapper.selectById(id);
        // 1、删除数据权限数据
        if (data != null) {
            baseMapper.deleteById(id);
            // 删除缓存
            String redisKey = getRedisKey(data.getElsAccount(), data.getSubAccount());
            redisUtil.del(redisKey);
        }
    }

    @Override
    public void delBatchPermissionData(List<String> idList) {
        // Rows are fetched before the delete so their cache keys can still be built; ids with no
        // row add no key.
        List<PermissionData> dataList = baseMapper.selectBatchIds(idList);
        baseMapper.deleteBatchIds(idList);
        for (PermissionData data : dataList) {
            redisUtil.del(getRedisKey(data.getElsAccount(), data.getSubAccount()));
        }
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount) {
        String redisKey = getRedisKey(elsAccount, subAccount);
        List<PermissionData> dataList = (List<PermissionData>) redisUtil.get(redisKey);
        // On a miss the table result is stored as is, even when it is empty, so later calls skip
        // the database until a write evicts the key.
        if (dataList == null) {
            dataList = baseMapper.selectList(new QueryWrapper<PermissionData>().eq("els_account", elsAccount).eq("sub_account", subAccount));
            redisUtil.set(redisKey, dataList);
        }
        return dataList;
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        List<PermissionData> dataList = getPermissionDataList(elsAccount, subAccount);
        if (dataList != null) {
            // Keeps rows whose business type equals the requested one or is "all"; for rows typed
            // "order", "all" and "invoice" and a request for "order", the first two remain. The
            // result is a new list, and the cached list is not changed.
            dataList = dataList.parallelStream().filter(data -> {
                return data.getBusinessType().equals(businessType) || "all".equals(data.getBusinessType());
            }).collect(Collectors.toList());
        }

        return dataList;
    }

    /**
     * Builds keys such as "sys:permissionData:100000_1001" for account "100000" and sub-account
     * "1001".
     */
    private String getRedisKey(String elsAccount, String subAccount) {
        StringBuilder key = new StringBuilder(PERMISSION_DATA_KEY);
        key.append(elsAccount).append("_").append(subAccount);
        return key.toString();
    }

    @Override
    public void batchSave(List<PermissionData> dataList) {
        baseMapper.insertBatchSomeColumn(dataList);
        // The account for eviction comes from the tenant context, not from the rows. Each distinct
        // sub-account is evicted once, so rows for sub-accounts A, A and B cause two deletes.
        String elsAccount = TenantContext.getTenant();
        List<String> list = dataList.parallelStream().map(o -> o.getSubAccount()).distinct().collect(Collectors.toList());

        for (String subAccount : list) {
            String key = getRedisKey(elsAccount, subAccount);
            redisUtil.del(key);
        }
    }
}
