/*
 * Backs a Redis browser that lists keys one colon-separated level at a time, reads a key's value
 * and remaining expiry, and deletes keys. Tree entries ending in a colon are directories, and
 * their keys can be passed back to getRedisTree to expand the next level.
 */
package com.selbelor.modules.redisManager.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.StringRedisUtil;
import com.selbelor.modules.redisManager.entity.RedisTree;
import com.selbelor.modules.redisManager.entity.RedisValue;
import com.selbelor.modules.redisManager.service.RedisManagerService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class RedisManagerServiceImpl implements RedisManagerService {

	@Resource
	private RedisUtil redisUtil;

	@Override
	public List<RedisTree> getRedisTree(String key) {
		// A blank key lists from the root; otherwise the scan covers keys beginning with the
		// prefix.
		String pattern = StrUtil.isBlank(key) ? "*" : key + "*";
		long beginTime = System.currentTimeMillis();
		Set<String> keySet = redisUtil.scan(pattern);
		log.info("getRedisTree_scan_cost:" + (System.currentTimeMillis() - beginTime));
		// This records entries already emitted, since many keys share one directory prefix.
		Map<String, Boolean> containsMap = new HashMap<>();
		List<RedisTree> resultList = new ArrayList<>();
		if (StrUtil.isBlank(key)) {
			for (String tempKey : keySet) {
				// For example, the keys user:1, user:2 and config yield user: as a directory and
				// config as a leaf.
				String level_1_directory = tempKey.contains(":") ? tempKey.substring(0, tempKey.indexOf(":") + 1) : tempKey;
				if (!containsMap.containsKey(level_1_directory)) {
					resultList.add(new RedisTree(level_1_directory.endsWith(":"), level_1_directory, level_1_directory));
					containsMap.put(level_1_directory, true);
				}
			}
		} else {
			for (String tempKey : keySet) {
				// Scan patterns are globs, so a prefix with wildcard characters can match keys
				// that do not literally start with it. Those keys are skipped, because the
				// substring below relies on the literal prefix.
				if (tempKey.startsWith(key)) {
					String sonKeySuffix = tempKey.substring(key.length());
					// For example, with key user: and the key user:profile:5, the text is profile:
					// and the child key is user:profile:, a directory.
					String sonText = sonKeySuffix.contains(":") ? sonKeySuffix.substring(0, sonKeySuffix.indexOf(":") + 1) : sonKeySuffix;
					String sonKey = key + sonText;
					if (!containsMap.containsKey(sonKey)) {
						resultList.add(new RedisTree(sonKey.endsWith(":"), sonKey, sonText));
						containsMap.put(sonKey, true);
					}
				}
			}
		}
		return resultList;
	}

	@Override
	public RedisValue getValue(String key) {
		RedisValue result = new RedisValue();
		result.setExpirationTime(redisUtil.getExpire(key));
		try {
			result.setValue(redisUtil.get(key));
		} catch(Exception e) {
			// not a plain value: read it as a hash
			result.setValue(SpringContextUtils.getBean(StringRedisUtil.class).hgetAll(key));
		}
		return result;
	}

	@Override
	public void deleteKey(String key) {
		// Keys that end in a colon are the directory nodes built by getRedisTree, so they go to
		// dels instead of del.
		if (key.endsWith(":")) {
			redisUtil.dels(key);
		} else {
			redisUtil.del(key);
		}
	}
	
}
