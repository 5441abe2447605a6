/*
 * Keeps permission rows per account pair (els account plus sub account) in the table and a cached
 * copy of each pair's list in Redis. Reads go through getPermissionDataList, which fills the cache
 * when it misses. Every write path changes the table first and then deletes the affected keys, so
 * the next read reloads from the table. The three-argument read narrows the cached list by
 * business type. copyPermission reuses the cached read of the source account to overwrite target
 * accounts.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.mapper.PermissionDataMapper;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.vo.PermissionDataVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 权限数据
 */
@Service
public class PermissionDataServiceImpl extends ServiceImpl<PermissionDataMapper, PermissionData> implements PermissionDataService {

    private static final String PERMISSION_DATA_KEY = "sys:permissionData:";

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void savePermissionData(PermissionData permissionData) {
        baseMapper.insert(permissionData);
        // Deleting the key rather than updating it makes the next getPermissionDataList call
        // rebuild the list, which then includes the inserted row.
        redisUtil.del(getRedisKey(permissionData.getElsAccount(), permissionData.getSubAccount()));
    }

    @Override
    public void updatePermissionData(PermissionDataVO permissionData) {
        String elsAccount = permissionData.getElsAccount();
        String subAccount = permissionData.getSubAccount();
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        // Replaces the pair's whole set: old rows are removed first, then the submitted list is
        // inserted with fresh ids, so ids sent by the caller are never kept.
        baseMapper.deleteByMainId(elsAccount, subAccount);
        for (PermissionData data : dataList) {
            data.setId(IdWorker.getIdStr());
            // Every row is tied to the id carried on the VO and forced to the VO's account pair,
            // whatever the incoming row held.
            data.setUserId(permissionData.getId());
            data.setElsAccount(elsAccount);
            data.setSubAccount(subAccount);
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setCreateTime(new Date());
        }
        // An empty list leaves the pair with no rows; the batch insert is skipped, but the cache
        // is still cleared below.
        if (!dataList.isEmpty()) {
            baseMapper.insertBatchSomeColumn(dataList);
        }
        //清除redis中的数据
        String redisKey = getRedisKey(elsAccount, subAccount);
        redisUtil.del(redisKey);
    }

    @Override
    public void delPermissionData(String id) {
        // The row is read first because its account pair is needed to build the cache key; an
        // unknown id changes nothing.
        PermissionData data = baseMapper.selectById(id);
        if (data != null) {
            baseMapper.deleteById(id);
            String redisKey = getRedisKey(data.getElsAccount(), data.getSubAccount());
            redisUtil.del(redisKey);
        }
    }

    @Override
    public void delBatchPermissionData(List<String> idList) {
        // Rows are loaded before deletion because afterwards their account pairs could not be
        // read; several rows of one pair just delete the same key more than once.
        List<PermissionData> dataList = baseMapper.selectBatchIds(idList);
        baseMapper.deleteBatchIds(idList);
        for (PermissionData data : dataList) {
            String redisKey = getRedisKey(data.getElsAccount(), data.getSubAccount());
            redisUtil.del(redisKey);
        }
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount) {
        String redisKey = getRedisKey(elsAccount, subAccount);
        List<PermissionData> dataList = (List<PermissionData>) redisUtil.get(redisKey);
        // Only null counts as a miss; an empty list from the table is cached too, so a pair with
        // no rows is not queried again until a write clears its key.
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
            // Keeps rows whose business type equals the argument or is the literal "all"; e.g.
            // types order, all, invoice filtered with "order" keep the first two.
            dataList = dataList.parallelStream().filter(data -> data.getBusinessType().equals(businessType) || "all".equals(data.getBusinessType())).collect(Collectors.toList());
        }
        return dataList;
    }

    private String getRedisKey(String elsAccount, String subAccount) {
        // For els account "A" and sub account "B" this yields "sys:permissionData:A_B".
        StringBuilder key = new StringBuilder(PERMISSION_DATA_KEY);
        key.append(elsAccount).append("_").append(subAccount);
        return key.toString();
    }

    @Override
    public void batchSave(List<PermissionData> dataList) {
        baseMapper.insertBatchSomeColumn(dataList);
        // Keys use the current tenant as the els account, not the rows' own field, so the rows are
        // expected to belong to that tenant; each distinct sub account clears its key once.
        String elsAccount = TenantContext.getTenant();
        List<String> list = dataList.parallelStream().map(o -> o.getSubAccount()).distinct().collect(Collectors.toList());
        for (String subAccount : list) {
            //清除redis中的数据
            String key = getRedisKey(elsAccount, subAccount);
            redisUtil.del(key);
        }
    }

    @Override
    public void copyPermission(PermissionDataVO data) {
        // Source rows come through the cached read for the current tenant; a missing source list
        // or an empty target list returns without touching anything.
        List<PermissionData> suorceList = getPermissionDataList(TenantContext.getTenant(), data.getSubAccount());
        if (suorceList == null || suorceList.isEmpty()) {
            return;
        }
        List<ElsSubAccount> accountList = data.getSubAccountList();
        if (accountList == null || accountList.isEmpty()) {
            return;
        }
        List<PermissionData> insertList = new ArrayList<>();
        for (ElsSubAccount account : accountList) {
            if (account.getSubAccount().equals(data.getSubAccount())) {
                //源账号跳过
                continue;
            }
            //先清除目标账号的权限数据
            baseMapper.deleteByMainId(account.getElsAccount(), account.getSubAccount());
            String redisKey = getRedisKey(account.getElsAccount(), account.getSubAccount());
            redisUtil.del(redisKey);
            // Each target gets a full copy of every source row with a new id, its own user id and
            // its own accounts; e.g. two targets and three source rows give six inserts.
            for (PermissionData suorceData : suorceList) {
                PermissionData permissionData = new PermissionData();
                BeanUtils.copyProperties(suorceData, permissionData);
                permissionData.setId(IdWorker.getIdStr());
                permissionData.setUserId(account.getId());
                permissionData.setElsAccount(account.getElsAccount());
                permissionData.setSubAccount(account.getSubAccount());
                permissionData.setDeleted(CommonConstant.DEL_FLAG_0);
                permissionData.setCreateTime(new Date());
                insertList.add(permissionData);
            }
        }
        if (!insertList.isEmpty()) {
            // All copies are written in one saveBatch call, split into chunks of 2000 rows.
            this.saveBatch(insertList, 2000);
        }
    }
}
