/*
 * Keeps each sub-account's data permission rows in the database and caches them in Redis under a
 * key built from the tenant account and sub-account. Reads go through getPermissionDataList, which
 * loads from the database on a cache miss and stores the result. Write methods other than the
 * group-id ones change rows first and then delete the affected cache keys, so the next read
 * reloads. Several writes replace rows wholesale: they delete by sub-account or business type,
 * stamp fresh ids, tenant and audit fields, then batch insert. checkData rejects repeated rows in
 * a submitted list before anything is written.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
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

@Service
public class PermissionDataServiceImpl extends ServiceImpl<PermissionDataMapper, PermissionData> implements PermissionDataService {

    /**
     * Prefix for cache keys; getRedisKey appends "<elsAccount>_<subAccount>", so tenant "100" and
     * sub-account "01" give "sys:permissionData:100_01".
     */
    private static final String PERMISSION_DATA_KEY = "sys:permissionData:";

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private ElsSubAccountMapper elsSubAccountMapper;

    @Override
    public void savePermissionData(PermissionData permissionData) {
        baseMapper.insert(permissionData);
        // The key is built from the row's own accounts, not from TenantContext, so the dropped
        // entry is the one that row belongs to.
        redisUtil.del(getRedisKey(permissionData.getElsAccount(), permissionData.getSubAccount()));
    }

    @Override
    public void updatePermissionData(PermissionDataVO permissionData) {
        // Duplicates are rejected before the delete below, so a refused request leaves the stored
        // rows untouched.
        this.checkData(permissionData);
        String elsAccount = TenantContext.getTenant();
        String subAccount = permissionData.getSubAccount();
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        // Full replacement: every row of this sub-account under the tenant is deleted and the
        // submitted list is reinserted, so an empty list just clears the permissions.
        baseMapper.deleteByMainId(elsAccount, subAccount);
        for (PermissionData data : dataList) {
            // Each row gets a fresh id, so any id sent by the caller is discarded; the user id
            // comes from the VO's own id.
            data.setId(IdWorker.getIdStr());
            data.setUserId(permissionData.getId());
            data.setElsAccount(elsAccount);
            data.setSubAccount(subAccount);
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setCreateTime(new Date());
            data.setUpdateTime(data.getCreateTime());
            // Creator and updater ids are cleared, while the name fields are filled from SysUtil's
            // current user.
            data.setCreateById(null);
            data.setUpdateById(null);
            data.setCreateBy(SysUtil.getCurrentBy());
            data.setUpdateBy(SysUtil.getCurrentBy());
        }
        if (dataList.size() > 0) {
            this.saveBatch(dataList);
        }
        // Two cache entries are dropped: the permission list and the user entry stored at
        // "sys:cache:user::<elsAccount>_<subAccount>".
        String redisKey = getRedisKey(elsAccount, subAccount);
        redisUtil.del(redisKey);
        String redisKey1 = String.format("%s::%s", "sys:cache:user", elsAccount + "_" + subAccount);
        redisUtil.del(redisKey1);
    }

    @Override
    public void savePermissionDataBus(PermissionDataVO permissionData) {
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        List<String> keyList = new ArrayList<>();

        // An empty submission is refused before any query is run.
        if (CollectionUtils.isEmpty(dataList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LGRbWERcVH_60b159f2","未设置权限配置行信息"));
        }
        // 获取提交的数据，
        for (PermissionData data : dataList) {
            // Composite key "sub_business_field_value"; the business type comes from the VO,
            // because each row's own type is overwritten with it further down.
            keyList.add(data.getSubAccount() + "_" + permissionData.getBusinessType() + "_" + data.getPermissionField() + "_" + data.getPermissionValue());
        }
        QueryWrapper<PermissionData> wrapper = Wrappers.query();
        // Matches database rows on the same four columns concatenated in SQL, limited to the
        // logged-in user's account.
        wrapper.in("sub_account+'_'+business_type+'_'+permission_field+'_'+permission_value", keyList);
        wrapper.lambda().eq(PermissionData::getElsAccount, SysUtil.getLoginUser().getElsAccount());
        // 判断是否存在
        List<PermissionData> dbDataList = baseMapper.selectList(wrapper);
        List<String> dbList = dbDataList.stream().map(x -> x.getSubAccount() + "_" + x.getBusinessType() + "_" + x.getPermissionField() + "_" + x.getPermissionValue()).collect(Collectors.toList());
        // 当前记录总数
        int size = keyList.size();
        // 移除已存在的记录
        keyList.removeAll(dbList);

        if (keyList.size() != size) {
            throw new ELSBootException("权限数据配置重复，请检查！");
        }

        // checkData then catches repeats inside the submission itself, which the database check
        // above cannot see.
        this.checkData(permissionData);
        String elsAccount = TenantContext.getTenant();
        String businessType = permissionData.getBusinessType();
        for (PermissionData data : dataList) {
            data.setId(IdWorker.getIdStr());
            data.setElsAccount(elsAccount);
            data.setBusinessType(businessType);
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setCreateTime(new Date());
            data.setUpdateTime(data.getCreateTime());
            data.setCreateBy(SysUtil.getCurrentBy());
            data.setUpdateBy(SysUtil.getCurrentBy());
        }
        if (dataList.size() > 0) {
            this.saveBatch(dataList);
        }

        // 清理缓存
        List<String> currentList = dataList.stream().map(PermissionData::getSubAccount).distinct().collect(Collectors.toList());
        for (String subAccount : currentList) {
            String redisKey = getRedisKey(elsAccount, subAccount);
            redisUtil.del(redisKey);
            String redisKey1 = String.format("%s::%s", "sys:cache:user", elsAccount + "_" + subAccount);
            redisUtil.del(redisKey1);
        }
    }

    /**
     * Compares rows by their four values joined with no separator, with null printed as "null";
     * the first repeated key throws. For rows (s1, order, f, v) twice, the second one fails.
     */
    private void checkData(PermissionDataVO permissionData) {
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        List<String> checkList = new ArrayList<>();
        for (PermissionData data : dataList) {
            String key = data.getSubAccount() + data.getBusinessType() + data.getPermissionField() + data.getPermissionValue();
            if (checkList.contains(key)) {
                throw new ELSBootException("权限数据配置重复，请检查！");
            }
            checkList.add(key);
        }
    }

    @Override
    public void updatePermissionDataBus(PermissionDataVO permissionData) {
        this.checkData(permissionData);
        String elsAccount = TenantContext.getTenant();
        String businessType = permissionData.getBusinessType();
        List<PermissionData> dataList = permissionData.getPermissionDataList();
        // Sub-accounts are collected before the delete, so caches of accounts that end up with no
        // rows are cleared too.
        List<String> list = this.list(new QueryWrapper<PermissionData>()).stream().map(PermissionData::getSubAccount)
                .distinct().collect(Collectors.toList());
        // Replaces every row of this business type under the tenant with the submitted list.
        baseMapper.deleteByType(elsAccount, businessType);
        for (PermissionData data : dataList) {
            data.setId(IdWorker.getIdStr());
            data.setElsAccount(elsAccount);
            data.setBusinessType(businessType);
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setCreateTime(new Date());
            data.setUpdateTime(data.getCreateTime());
            data.setCreateBy(SysUtil.getCurrentBy());
            data.setUpdateBy(SysUtil.getCurrentBy());
        }
        if (dataList.size() > 0) {
            this.saveBatch(dataList);
        }
        List<String> currentList = dataList.stream().map(PermissionData::getSubAccount).distinct().collect(Collectors.toList());
        // Old and new sub-accounts are merged, so both lose their cached permissions and user
        // entry.
        list.addAll(currentList);
        for (String subAccount : list) {
            String redisKey = getRedisKey(elsAccount, subAccount);
            redisUtil.del(redisKey);
            String redisKey1 = String.format("%s::%s", "sys:cache:user", elsAccount + "_" + subAccount);
            redisUtil.del(redisKey1);
        }
    }

    @Override
    public void delPermissionData(String id) {
        // The row is read first to learn which cache key to drop; an unknown id changes nothing.
        PermissionData data = baseMapper.selectById(id);
        if (data != null) {
            baseMapper.deleteById(id);
            String redisKey = getRedisKey(data.getElsAccount(), data.getSubAccount());
            redisUtil.del(redisKey);
        }
    }

    @Override
    public void delBatchPermissionData(List<String> idList) {
        // Rows are read before deletion for the same reason; ids that match nothing simply add no
        // cache deletion.
        List<PermissionData> dataList = baseMapper.selectBatchIds(idList);
        baseMapper.deleteBatchIds(idList);
        for (PermissionData data : dataList) {
            redisUtil.del(getRedisKey(data.getElsAccount(), data.getSubAccount()));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount) {
        String redisKey = getRedisKey(elsAccount, subAccount);
        List<PermissionData> dataList = (List<PermissionData>) redisUtil.get(redisKey);
        if (dataList == null) {
            dataList = baseMapper.selectList(new QueryWrapper<PermissionData>()
                    .eq("els_account", elsAccount).eq("sub_account", subAccount));
            redisUtil.set(redisKey, dataList);
        }
        return dataList;
    }

    @Override
    public List<PermissionData> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        // Keeps rows whose type equals the requested one or is "all": types order, all, invoice
        // with "order" requested leave the first two.
        List<PermissionData> dataList = this.getPermissionDataList(elsAccount, subAccount);
        if (dataList != null) {
            dataList = dataList.parallelStream()
                    .filter(data -> data.getBusinessType().equals(businessType) || "all".equals(data.getBusinessType()))
                    .collect(Collectors.toList());
        }
        return dataList;
    }

    /**
     * Joins prefix, tenant account and sub-account with an underscore between the two accounts.
     */
    private String getRedisKey(String elsAccount, String subAccount) {
        StringBuilder key = new StringBuilder();
        key.append(PERMISSION_DATA_KEY).append(elsAccount).append("_").append(subAccount);
        return key.toString();
    }

    @Override
    public void batchSave(List<PermissionData> dataList) {
        // Rows with a non-empty id are updated by id; rows whose id is null or empty are inserted.
        // No tenant or audit fields are stamped here.
        List<PermissionData> updateList = dataList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getId())).collect(Collectors.toList());
        List<PermissionData> addList = dataList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getId())).collect(Collectors.toList());

        if (CollectionUtil.isNotEmpty(updateList)) {
            this.updateBatchById(updateList);
        }
        if (CollectionUtil.isNotEmpty(addList)) {
            this.saveBatch(addList);
        }
        // Cache keys are cleared under the current tenant for each distinct sub-account in the
        // input.
        String elsAccount = TenantContext.getTenant();
        List<String> list = dataList.parallelStream().map(PermissionData::getSubAccount).distinct().collect(Collectors.toList());
        for (String subAccount : list) {
            String key = getRedisKey(elsAccount, subAccount);
            redisUtil.del(key);
        }
    }

    @Override
    public void copyPermission(PermissionDataVO data) {
        String elsAccount = TenantContext.getTenant();
        // Source rows are read through the cache-aside method, so a cached list may be what gets
        // copied.
        List<PermissionData> suorceList = this.getPermissionDataList(elsAccount, data.getSubAccount());
        // Nothing is changed when the source has no rows or no target accounts were given.
        if (suorceList == null || suorceList.isEmpty()) {
            return;
        }
        List<ElsSubAccount> accountList = data.getSubAccountList();
        if (accountList == null || accountList.isEmpty()) {
            return;
        }
        List<PermissionData> insertList = new ArrayList<>();
        for (ElsSubAccount account : accountList) {
            // The source account is skipped so its own rows are not deleted and replaced by copies
            // of themselves.
            if (account.getSubAccount().equals(data.getSubAccount())) {
                continue;
            }
            // Each target's rows and cache entry are removed inside the loop, while all copies are
            // inserted together after it.
            this.baseMapper.deleteByMainId(elsAccount, account.getSubAccount());

            String redisKey = this.getRedisKey(elsAccount, account.getSubAccount());
            redisUtil.del(redisKey);
            for (PermissionData suorceData : suorceList) {
                PermissionData permissionData = new PermissionData();
                // All matching properties are copied, then id, user id, tenant, sub-account,
                // deleted flag and create time are reset; update time and the creator and updater
                // fields keep the source's values.
                BeanUtils.copyProperties(suorceData, permissionData);
                permissionData.setId(IdWorker.getIdStr());
                permissionData.setUserId(account.getId());
                permissionData.setElsAccount(elsAccount);
                permissionData.setSubAccount(account.getSubAccount());
                permissionData.setDeleted(CommonConstant.DEL_FLAG_0);
                permissionData.setCreateTime(new Date());
                insertList.add(permissionData);
            }
        }
        if (!insertList.isEmpty()) {
            // Inserts in batches of 2000 rows.
            this.saveBatch(insertList, 2000);
        }
    }

    @Override
    public void deleteByGroupId(String groupId) {
        // Passes the group id straight to the mapper's delete.
        baseMapper.deleteByGroupId(groupId);
    }

    @Override
    public List<PermissionData> selectByGroupId(String groupId) {
        // Passes the group id straight to the mapper's query and returns its rows.
        return baseMapper.selectByGroupId(groupId);
    }
}
