/*
 * Manages interface applications and their permission rows, and keeps two Redis cache entries per
 * app in step with the database. One entry is keyed by the prefix plus app key plus secret and is
 * filled by the credential lookup. The other is keyed by the prefix plus id. Each write method
 * changes the database first and then deletes the affected cache keys, so the next getApp call
 * reloads from the database. Creation and update write the app row before its permissions, because
 * insertData copies the app id onto each permission.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.entity.InterfaceAppPermission;
import com.selbelor.modules.system.mapper.InterfaceAppMapper;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;
import com.selbelor.modules.system.service.InterfaceAppService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class InterfaceAppServiceImpl extends BaseServiceImpl<InterfaceAppMapper, InterfaceApp> implements InterfaceAppService {

    /**
     * Shared prefix for both cache keys. getRedisKey repeats the same literal, so the two must
     * stay equal for eviction to hit the entries that getApp writes.
     */
    public static final String REDIS_KEY = "interface:app:";

	@Resource
	private InterfaceAppPermissionService interfaceAppPermissionService;

	@Resource
	private RedisUtil redisUtil;

    @Override
    @Transactional
    public void delInterfaceApp(String id) {
        // The row is read before deletion so its key and secret are still known for the credential
        // cache key. If the row is missing, only that eviction is skipped.
        InterfaceApp app = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        interfaceAppPermissionService.deleteByMainId(id);
        if (app != null) {
            clearRedisCahce(app.getAppKey(), app.getAppSecret());
        }
        // The id-keyed entry and the permission cache are cleared whether or not the row existed.
        redisUtil.del(REDIS_KEY + id);
        interfaceAppPermissionService.clearRedisCache(id);
    }

    @Override
    public String resetSecret(String id) {
        InterfaceApp app = baseMapper.selectById(id);
        if (app == null){
            throw new ELSBootException("应用不存在，请检查参数！");
        }
        InterfaceApp updateApp = new InterfaceApp();
        updateApp.setId(id);
        updateApp.setAppSecret(IdUtil.simpleUUID());
        baseMapper.updateById(updateApp);

        // app still holds the old secret, so this evicts the entry cached under the previous
        // credentials, which stop matching once the update above is written.
        String redisKey = REDIS_KEY + app.getAppKey() + app.getAppSecret();
        redisUtil.del(redisKey);
        redisUtil.del(REDIS_KEY + app.getId());

        return updateApp.getAppSecret();
    }

    @Override
    public void startOrStop(String id) {
        InterfaceApp app = baseMapper.selectById(id);
        if (app == null){
            throw new ELSBootException("应用不存在，请检查参数！");
        }
        String appStatus = app.getAppStatus();
        // Toggles the status: "0" becomes "1", and any other value, including "1" or null, becomes
        // "0".
        if ("0".equals(appStatus)){
            appStatus = "1";
        }else {
            appStatus = "0";
        }
        InterfaceApp updateApp = new InterfaceApp();
        updateApp.setId(id);
        updateApp.setAppStatus(appStatus);
        baseMapper.updateById(updateApp);

        // Both cache entries hold the old status, so both are evicted. The credential key uses the
        // key and secret, which this method does not change.
        String redisKey = REDIS_KEY + app.getAppKey() + app.getAppSecret();
        redisUtil.del(REDIS_KEY + app.getId());
        redisUtil.del(redisKey);

    }

    @Override
    public InterfaceApp getApp(String appKey, String appSecret) {
	    String redisKey = REDIS_KEY + appKey + appSecret;
        InterfaceApp app = (InterfaceApp) redisUtil.get(redisKey);
        if (app == null){
            app = baseMapper.selectOne(new QueryWrapper<InterfaceApp>()
                    .eq("app_key", appKey).eq("app_secret", appSecret));
            // On a cache miss, the row found by key and secret is stored under the same key. Later
            // calls skip the query until a write method evicts it.
            redisUtil.set(redisKey,app);
        }
		return app;
	}

    @Override
    public InterfaceApp getApp(String appId) {
        String redisKey = REDIS_KEY + appId;
        InterfaceApp app = (InterfaceApp) redisUtil.get(redisKey);
        if (app == null){
            app = baseMapper.selectById(appId);
            // Unlike the credential entry, this one is stored with an extra argument of 2 passed
            // to RedisUtil.set.
            redisUtil.set(redisKey,app,2L);
        }
        return app;
    }

    @Override
    public void saveMain(InterfaceApp interfaceApp, List<InterfaceAppPermission> openAppPermissionList) {
        // Credentials are generated here and replace any the caller set. The key is an 8-character
        // random string, and the secret is a 32-character hex UUID without dashes.
        interfaceApp.setAppKey(RandomUtil.randomString(8));
        interfaceApp.setAppSecret(IdUtil.simpleUUID());
		// The insert comes before insertData because MyBatis-Plus writes the generated id back
		// into interfaceApp, and each permission's appId is copied from it.
		baseMapper.insert(interfaceApp);
    	insertData(interfaceApp, openAppPermissionList);
    }

    /**
     * Same format as getApp uses: key "abc" and secret "xyz" give "interface:app:abcxyz".
     */
    private String getRedisKey(String key,String secret){
        StringBuilder redisKey = new StringBuilder("interface:app:");
        redisKey.append(key).append(secret);
        return redisKey.toString();
    }

    private void clearRedisCahce(String appKey,String appSecret){
        String redisKey = getRedisKey(appKey, appSecret);
        redisUtil.del(redisKey);
    }


    @Override
	public void updateMain(InterfaceApp interfaceApp, List<InterfaceAppPermission> openAppPermissionList) {
    	// The update matches both the id and the current user's account. A row of another account,
    	// or one already deleted, updates nothing and leaves count at 0. The assertion then throws
    	// IllegalArgumentException before any permission is touched.
    	int count = baseMapper.update(interfaceApp, new LambdaUpdateWrapper<InterfaceApp>().eq(InterfaceApp::getId, interfaceApp.getId()).eq(InterfaceApp::getElsAccount, getElsAccount()));
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_APWFIKXVVVXVSDJHr_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// Permissions are replaced rather than merged: all old rows for the app are deleted, and
		// insertData inserts the submitted list.
		interfaceAppPermissionService.deleteByMainId(interfaceApp.getId());
		// 清空redis缓存
		clearRedisCahce(interfaceApp.getAppKey(),interfaceApp.getAppSecret());
		interfaceAppPermissionService.clearRedisCache(interfaceApp.getId());
    	insertData(interfaceApp, openAppPermissionList);
    }
    
    private void insertData(InterfaceApp openApp, List<InterfaceAppPermission> openAppPermissionList) {
    	// A null or empty list leaves the app with no permissions. Otherwise every entry gets the
    	// app id and is saved in batches of up to 2000 rows.
    	if (!CollectionUtils.isEmpty(openAppPermissionList)) {
    		for (InterfaceAppPermission entity : openAppPermissionList) {
    			entity.setAppId(openApp.getId());
    		}
    		interfaceAppPermissionService.saveBatch(openAppPermissionList, 2000);
    	}
    }
}
