/*
 * Stores sensitive-field permissions per role through MyBatis-Plus and caches each role's
 * permission list in Redis under "AUTH_SENSITIVE" followed by the role ID. saveAuthSensitive uses
 * getDiff to compare the new and previous comma-separated permission strings. It inserts the added
 * values, removes the dropped ones, and then reloads that role's cache entry from the mapper.
 * listByRoleId reads the cache for each role and falls back to the mapper on a miss, filling the
 * cache. Only saveAuthSensitive refreshes the cache; the save, update and delete methods change
 * the table alone.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.AuthSensitive;
import com.selbelor.modules.system.mapper.AuthSensitiveMapper;
import com.selbelor.modules.system.service.AuthSensitiveService;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 敏感数据权限
 */
@Service
public class AuthSensitiveServiceImpl  extends ServiceImpl<AuthSensitiveMapper, AuthSensitive> implements AuthSensitiveService {

	@Autowired
	private AuthSensitiveMapper authSensitiveMapper;
	@Autowired
	private RedisUtil redisUtil;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(AuthSensitive authSensitive) {
		authSensitiveMapper.insert(authSensitive);
		insertData(authSensitive);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(AuthSensitive authSensitive) {
		authSensitiveMapper.updateById(authSensitive);
	    insertData(authSensitive);
	}

	private void insertData(AuthSensitive authSensitive) {

	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		authSensitiveMapper.deleteById(id);
	}
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			authSensitiveMapper.deleteById(id);
		}
	}

	/**
	 * @Description 保存敏感字段权限
	 * @param roleId
	 * @param permissionIds
	 * @param lastPermissionIds
	 * @return void
	 */
	@Override
	public void saveAuthSensitive(String roleId, String permissionIds, String lastPermissionIds) {
		String elsAccount = TenantContext.getTenant();
		// 1.添加权限
		List<String> add = this.getDiff(lastPermissionIds, permissionIds);
		// add holds the values in permissionIds that are absent from lastPermissionIds. It is null
		// when permissionIds is empty. For example, last "a,b" and new "b,c" give add [c] and
		// delete [a].
		if (add != null && add.size() > 0) {
			List<AuthSensitive> list = new ArrayList<>();
			for (String p : add) {
				if(ConvertUtils.isNotEmpty(p)){
					AuthSensitive rolepms = new AuthSensitive(elsAccount,roleId,p);
					list.add(rolepms);
				}
			}
			this.saveBatch(list);
		}
		// 2.删除权限
		List<String> delete = this.getDiff(permissionIds, lastPermissionIds);
		if (delete != null && delete.size() > 0) {
			for (String authValue : delete) {
				this.remove(new QueryWrapper<AuthSensitive>().lambda().eq(AuthSensitive::getRoleId, roleId).eq(AuthSensitive::getAuthValue, authValue));
			}
		}
		//3.更新redis
		List<String> items = new ArrayList<>();
		items.add(roleId);
		// The cache is rebuilt from the table after both steps so it matches the final rows. An
		// empty result deletes the key instead of storing an empty list.
		List<AuthSensitive> list = authSensitiveMapper.selectListByRoleId(items);
		if (list.size() > 0) {
			redisUtil.set("AUTH_SENSITIVE" + roleId, list);
		} else {
			redisUtil.del("AUTH_SENSITIVE" + roleId);
		}
	}

	/**
	 * @Description 根据用户权限查询敏感字段权限
	 * @param list
	 * @return List<AuthSensitive>
	 */
	@Override
	public List<AuthSensitive> listByRoleId(List<UserRoleAspectVO> list) {
		List<String> lists = new ArrayList<>();
		List<AuthSensitive> listAuth = new ArrayList<>();
		for(UserRoleAspectVO userRole: list){
			//1、先去redis中查询
			List<AuthSensitive> authList = (List<AuthSensitive>) redisUtil.get("AUTH_SENSITIVE" + userRole.getId());
			// Only null counts as a miss, so a cached empty list is used as a hit and does not
			// query the mapper again.
			if (authList != null) {
				listAuth.addAll(authList);
			} else {
				//2、如果redis中没有，则到数据库中查询
				lists.clear();
				lists.add(userRole.getId());
				List<AuthSensitive> authSensitivesList = authSensitiveMapper.selectListByRoleId(lists);
				// The database result is cached even when it is empty. Results from all roles are
				// appended in order, so a value granted to two roles appears twice.
				redisUtil.set("AUTH_SENSITIVE" + userRole.getId(), authSensitivesList);
				listAuth.addAll(authSensitivesList);
			}
		}
		return listAuth;
	}

	/**
	 * Returns the values in diff that are not in main, with empty pieces skipped, and returns null
	 * when diff is empty. When main is empty, every piece of diff is returned unfiltered, empty
	 * ones included. The map serves only as a set. For example, main "a,b" and diff "b,,c" give
	 * [c].
	 */
	private List<String> getDiff(String main, String diff) {
		if (ConvertUtils.isEmpty(diff)) {
			return null;
		}
		if (ConvertUtils.isEmpty(main)) {
			return Arrays.asList(diff.split(","));
		}
		String[] mainArr = main.split(",");
		String[] diffArr = diff.split(",");
		Map<String, Integer> map = new HashMap<>();
		for (String m : mainArr) {
			map.put(m, 1);
		}
		List<String> res = new ArrayList<>();
		for (String key : diffArr) {
			// 添加判断:空字符串不保存
			if (ConvertUtils.isNotEmpty(key) && !map.containsKey(key)) {
				res.add(key);
			}
		}
		return res;
	}
	
}
