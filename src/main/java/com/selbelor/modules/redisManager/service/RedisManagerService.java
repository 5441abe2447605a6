/*
 * Declares the service contract the controller delegates to: build a key tree from an optional
 * key, read one key's value, and delete one key.
 */
package com.selbelor.modules.redisManager.service;

import com.selbelor.modules.redisManager.entity.RedisTree;
import com.selbelor.modules.redisManager.entity.RedisValue;

import java.util.List;

public interface RedisManagerService {

	/**
	 * 获取树结构
	 */
	public List<RedisTree> getRedisTree(String key);
	
	/**
	 * 获取指定key的值
	 */
	public RedisValue getValue(String key);
	
	/**
	 * 删除指定key
	 */
	public void deleteKey(String key);
}
