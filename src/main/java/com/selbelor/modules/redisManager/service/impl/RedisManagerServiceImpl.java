/*
 * Backs a Redis key browser, with all Redis access going through the injected RedisUtil.
 * getRedisTree turns the keys found by a prefix scan into one level of a tree split on colons.
 * getValue reads a key's value together with its expiry. deleteKey sends a key ending in a colon
 * to dels and any other key to del.
 */
package com.selbelor.modules.redisManager.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.redisManager.entity.RedisTree;
import com.selbelor.modules.redisManager.entity.RedisValue;
import com.selbelor.modules.redisManager.service.RedisManagerService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * @Description RedisManagerService接口实现
 */
@Service
public class RedisManagerServiceImpl implements RedisManagerService {
	@Resource
	private RedisUtil redisUtil;

	/**
	 * 根据输入的redis的key获取对应层级key树
	 * @return key树
	 */
	@Override
	public List<RedisTree> getRedisTree(String redisKey) {
		// A blank input scans every key. Otherwise the trailing * makes the scan a prefix match,
		// so "user:" becomes "user:*".
		String finalKey = StrUtil.isBlank(redisKey) ? "*" : redisKey + "*";

		Set<String> keySet = redisUtil.scan(finalKey);
		// Marks which nodes have already been added, so keys that share a level produce one node.
		Map<String, Boolean> containsMap = new HashMap<>();
		List<RedisTree> resultList = new ArrayList<>();

		if (StrUtil.isBlank(redisKey)) {
			for (String key : keySet) {
				// A key is cut just after its first colon, so "user:1" and "user:2" both give the
				// folder "user:". A key without a colon stays a leaf.
				String level_1_directory = key.contains(":") ?
						key.substring(0, key.indexOf(":") + 1) :
						key;
				if (!containsMap.containsKey(level_1_directory)) {
					resultList.add(new RedisTree(
							level_1_directory.endsWith(":"),
							level_1_directory,
							level_1_directory
					));
					containsMap.put(level_1_directory, true);
				}
			}
		} else {
			for (String key : keySet) {
				if (key.startsWith(redisKey)) {
					// With prefix "user:", the key "user:1:a" gives sonText "1:" and sonKey
					// "user:1:", which is a folder. The key "user:2" gives the leaf "user:2".
					String sonKeySuffix = key.substring(redisKey.length());
					String sonText = sonKeySuffix.contains(":") ?
							sonKeySuffix.substring(0, sonKeySuffix.indexOf(":") + 1) :
							sonKeySuffix;
					String sonKey = redisKey + sonText;
					if (!containsMap.containsKey(sonKey)) {
						resultList.add(new RedisTree(
								sonKey.endsWith(":"),
								sonKey,
								sonText
						));
						containsMap.put(sonKey, true);
					}
				}
			}
		}

		return resultList;
	}

	/**
	 * 根据输入的redis的key获取对应的redis中存储的值
	 * @return 值
	 */
	@Override
	public RedisValue getValue(String redisKey){
		RedisValue result = new RedisValue();
		result.setExpirationTime(redisUtil.getExpire(redisKey));
		result.setValue(redisUtil.get(redisKey));
		return result;
	}

	@Override
	public void deleteKey(String redisKey) {
		if(redisKey.endsWith(":")){
			redisUtil.dels(redisKey);
		}else{
			redisUtil.del(redisKey);
		}
	}
}
