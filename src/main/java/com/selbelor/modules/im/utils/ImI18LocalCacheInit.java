/*
 * Caches i18n translations per tenant, language and key in a process-wide concurrent map, falling
 * back to I18nUtil on a miss. The tenant comes from TenantContext, so removing by key clears only
 * the current tenant's entries. removeByElsAccount clears a named tenant.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * im国际化本地缓存
 * 
 */
@Slf4j
public class ImI18LocalCacheInit{

	/**
	 * Equality and hash use all three fields, so the same key in another language or tenant is
	 * cached separately.
	 */
	@Data
	@AllArgsConstructor
	@NoArgsConstructor
	static class LocalCacheKey{
		/**
		 *  租户
		 */
		String elsAccount;
		/**
		 *  语言
		 */
		String language;

		 /**国际化key */
		 String i18nKey;

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			LocalCacheKey that = (LocalCacheKey) o;
			return Objects.equals(elsAccount, that.elsAccount) &&
					Objects.equals(language, that.language) && Objects.equals(i18nKey,that.i18nKey);
		}

		@Override
		public int hashCode() {
			return Objects.hash(elsAccount, language,i18nKey);
		}
	}

	/**
	 * 用户缓存
	 */
	private static final  Map<LocalCacheKey, String> userLanguageCache = Maps.newConcurrentMap();

	/**
	 * 从缓存或者调用接口获取国际化
	 */
	public static String translate(String i18nKey,String defaultValue) {
		if (StrUtil.isBlank(i18nKey)){
			return defaultValue;
		}
		String val = "",language;

		language = I18nUtil.getCurrentLanguage();
		if (StrUtil.isBlank(language)){
			language = "zh";
		}
		// With no tenant in TenantContext, entries are filed under "100000". With no current
		// language, they are filed under "zh".
		String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(),"100000");
		LocalCacheKey key = new LocalCacheKey(elsAccount,language,i18nKey);
		try {
			val = userLanguageCache.get(key);
			// An empty cached value counts as a miss, so keys that translate to an empty string
			// are looked up on every call.
			if (CharSequenceUtil.isEmpty(val)){
				// The result is cached even when it is only the default text. The map is a
				// ConcurrentHashMap, so a null result makes put throw, and the catch then returns
				// defaultValue.
				val = I18nUtil.translate(i18nKey,defaultValue);
				userLanguageCache.put(key, val);
			}
		} catch (Exception e) {
			return defaultValue;
		}
		if(CharSequenceUtil.isEmpty(val)){
			val = defaultValue;
		}
		return val;
	}

	/**
	 * 根据国际化key 清除所有语言
	 */
	public static void removeBykey(String i18nKey){
		log.error("清除国际化key:"+i18nKey+"开始.....");
		if (StrUtil.isBlank(i18nKey)){
			return;
		}
		String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(),"100000");
		// Matching keys are collected first and removed afterwards, not removed while the key set
		// is being streamed.
		List<LocalCacheKey> removeKeys = userLanguageCache.keySet().parallelStream().filter(x->i18nKey.equals(x.getI18nKey()) && elsAccount.equals(x.getElsAccount())).collect(Collectors.toList());
		removeKeys.forEach(userLanguageCache::remove);
		log.error("清除国际化key: "+i18nKey+"结束.....");
	}

	/**
	 * 根据国际化key 清除所有语言
	 */
	public static void removeBykeys(List<String> i18nKeys){
		if (CollectionUtil.isEmpty(i18nKeys)){
			return;
		}
		String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(),"100000");
		// Works like removeBykey but matches any key in the list. A null or empty list does
		// nothing.
		List<LocalCacheKey> removeKeys = userLanguageCache.keySet().parallelStream().filter(x->i18nKeys.contains(x.getI18nKey()) && elsAccount.equals(x.getElsAccount())).collect(Collectors.toList());
		removeKeys.forEach(userLanguageCache::remove);
	}

	/**
	 * 清除租户下所有的
	 */
	public static void removeByElsAccount(String elsAccount){
		log.error("清除账号:"+elsAccount+"开始.....");
		if (StrUtil.isBlank(elsAccount)){
			return;
		}
		List<LocalCacheKey> removeKeys = userLanguageCache.keySet().parallelStream().filter(x->elsAccount.equals(x.getElsAccount())).collect(Collectors.toList());
		removeKeys.forEach(userLanguageCache::remove);
		log.error("清除账号:"+elsAccount+"结束.....");
	}
}
