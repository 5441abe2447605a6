/*
 * Keeps the list of interface codes each app may call and answers permission checks through a
 * Redis cache. The cache key is a fixed prefix plus the appId, and its value is that app's list of
 * interface codes. checkAppPermission fills the key from the database on a miss. The save, delete,
 * batch-save and batch-delete paths remove the key after writing, so the next check reloads from
 * the database.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.entity.InterfaceAppPermission;
import com.selbelor.modules.system.mapper.InterfaceAppPermissionMapper;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;
import com.selbelor.modules.system.service.InterfaceAppService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @description: 应用鉴权
 */
@Service
public class InterfaceAppPermissionServiceImpl extends ServiceImpl<InterfaceAppPermissionMapper, InterfaceAppPermission> implements InterfaceAppPermissionService {

    /**
     * The full key is this prefix plus the appId, so app "a1" maps to
     * "interface:appPermission:a1"; the cached value is a List of interface-code strings.
     */
    private static final String REDIS_KEY = "interface:appPermission:";

    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InterfaceAppService interfaceAppService;

    @Override
    public void saveInterfaceAppPermission(InterfaceAppPermission interfaceAppPermission) {
        // The row takes its account from the owning app, so the caller does not need to supply it.
        InterfaceApp app = interfaceAppService.getById(interfaceAppPermission.getAppId());
        interfaceAppPermission.setElsAccount(app.getElsAccount());
        // The id is cleared so that the insert always creates a new row and the mapper assigns the
        // id, even if the caller sent one.
        interfaceAppPermission.setId(null);
        baseMapper.insert(interfaceAppPermission);

        // The cached code list for this app is now stale, so it is dropped and the next check
        // re-reads the table.
        String redisKey = REDIS_KEY + interfaceAppPermission.getAppId();
        redisUtil.del(redisKey);
    }

    @Override
    public void updateInterfaceAppPermission(InterfaceAppPermission interfaceAppPermission) {
        baseMapper.updateById(interfaceAppPermission);
    }

    @Override
    public void delInterfaceAppPermission(String id) {
        // The row is read before it is deleted because its appId is needed afterwards to build the
        // cache key.
        InterfaceAppPermission appPermission = baseMapper.selectById(id);
        baseMapper.deleteById(id);

        String redisKey = REDIS_KEY + appPermission.getAppId();
        redisUtil.del(redisKey);
    }

    @Override
    public void delBatchInterfaceAppPermission(List<String> idList) {
        // The rows are loaded before the delete for the same reason; ids that match no row give no
        // entry here, so no key is cleared for them.
        List<InterfaceAppPermission> appPermissions = baseMapper.selectBatchIds(idList);
        baseMapper.deleteBatchIds(idList);

        // Several rows of one app clear the same key more than once, which has the same effect as
        // clearing it once.
        for (InterfaceAppPermission appPermission : appPermissions) {
            redisUtil.del(REDIS_KEY + appPermission.getAppId());
        }
    }

    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        String redisKey = REDIS_KEY + appId;
        // The cast matches what is written below, where the value is stored as a List of codes.
        List<String> appPermissionList = (List<String>) redisUtil.get(redisKey);
        //若存在缓存则直接走缓存
        if (appPermissionList == null) {
            // On a cache miss the codes are read for this account and app together. An app with no
            // rows gets an empty, non-null list, so later calls are answered from the cache until
            // it expires or is cleared.
            List<InterfaceAppPermission> permissionList = baseMapper.selectList(new QueryWrapper<InterfaceAppPermission>()
                    .eq("els_account", elsAccount)
                    .eq("app_id", appId));
            appPermissionList = permissionList.stream().map(InterfaceAppPermission::getInterfaceCode).collect(Collectors.toList());
            //添加缓存
            redisUtil.set(redisKey, appPermissionList, 7200L);
        }
        // The check is an exact string match against the cached codes.
        if (appPermissionList.contains(interfaceCode)) {
            return true;
        }
        return false;
    }

    @Override
    public void batchSavePermission(String appId, String elsAccount, List<InterfaceAppPermission> appPermissionList) {
        // A blank appId is rejected before any query runs, so no rows are written without an app.
        if (StrUtil.isBlank(appId)) {
            throw new ELSBootException("appId 不能为空！");
        }

        // A blank account falls back to the fixed value "100000".
        elsAccount = StringUtils.isBlank(elsAccount) ? "100000" : elsAccount;

        List<InterfaceAppPermission> dbAppPermissionList = baseMapper.selectList(new QueryWrapper<InterfaceAppPermission>()
                .eq("els_account", elsAccount)
                .eq("app_id", appId));
        // These are the codes the app already has, used to skip existing grants.
        List<String> interfaceCodeList = dbAppPermissionList.stream().map(InterfaceAppPermission::getInterfaceCode).collect(Collectors.toList());

        List<InterfaceAppPermission> insertList = new ArrayList<>();
        // Only codes missing from the database are added: with {A,B} stored and {B,C} requested,
        // only C is inserted.
        for (InterfaceAppPermission permission : appPermissionList) {
            if (!interfaceCodeList.contains(permission.getInterfaceCode())) {
                // A fresh entity is built, so only the interface code is taken from each request
                // item and its other fields are ignored.
                InterfaceAppPermission appPermission = new InterfaceAppPermission();
                appPermission.setAppId(appId);
                appPermission.setElsAccount(elsAccount);
                appPermission.setInterfaceCode(permission.getInterfaceCode());
                insertList.add(appPermission);
            }
        }

        if (!insertList.isEmpty()) {
            // Rows are written in batches of 2000, and the cache is cleared only when something
            // was inserted.
            saveBatch(insertList, 2000);

            String redisKey = REDIS_KEY + appId;
            redisUtil.del(redisKey);
        }
    }

    @Override
    public void batchDeletePermission(String appId, List<InterfaceAppPermission> appPermissionList) {
        if (StrUtil.isBlank(appId)) {
            throw new ELSBootException("appId 不能为空！");
        }

        List<String> idList = new ArrayList<>();
        for (InterfaceAppPermission permission : appPermissionList) {
            // Items without an id are skipped, and the rows are deleted by id alone.
            if (StrUtil.isNotBlank(permission.getId())) {
                idList.add(permission.getId());
            }
        }
        if (!idList.isEmpty()) {
            baseMapper.deleteBatchIds(idList);

            String redisKey = REDIS_KEY + appId;
            redisUtil.del(redisKey);
        }
    }
}
