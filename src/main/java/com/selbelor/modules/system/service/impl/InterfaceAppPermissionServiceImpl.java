/*
 * Decides whether an app may call an interface by caching each app's allowed interface codes in
 * Redis, under a key built from the app id. A missing or empty cached list is reloaded from the
 * database and stored again. deleteByMainId leaves the cache as it is, so callers must call
 * clearRedisCache after changing permissions.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.InterfaceAppPermission;
import com.selbelor.modules.system.mapper.InterfaceAppPermissionMapper;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;

import javax.annotation.Resource;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 接口应用注册授权
 *
 */
@Service
public class InterfaceAppPermissionServiceImpl extends ServiceImpl<InterfaceAppPermissionMapper, InterfaceAppPermission> implements InterfaceAppPermissionService {
    
    private static final String REDIS_KEY = "interface:appPermission:";
    
    @Resource
    private RedisUtil redisUtil;
    
    private String getRedisKey(String appId) {
        return REDIS_KEY + appId;
    }
    
    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        String redisKey = getRedisKey(appId);
        List<String> appPermissionList = (List<String>) redisUtil.get(redisKey);
        // An app with no permissions caches an empty list, which still counts as empty here, so
        // every check for it queries the database again.
        if (CollUtil.isEmpty(appPermissionList)) {
            List<InterfaceAppPermission> permissionList = baseMapper.selectByMainId(appId);
            appPermissionList = permissionList.stream().map(InterfaceAppPermission::getInterfaceCode).collect(Collectors.toList());
            redisUtil.set(redisKey, appPermissionList);
        }
        // The match is exact list membership on the interface code.
        if (appPermissionList.contains(interfaceCode)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteByMainId(String mainId) {
        return baseMapper.deleteByMainId(mainId);
    }

	@Override
	public List<InterfaceAppPermission> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    @Override
    public void clearRedisCache(String appId) {
        String redisKey = getRedisKey(appId);
        redisUtil.del(new String[]{redisKey});
    }
	
}
