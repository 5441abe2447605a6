/*
 * Caches translated strings in a static concurrent map, in front of I18nUtil.translate, keyed by
 * tenant account, language and i18n key. translate builds the key from the current language (or
 * "zh") and tenant (or "100000"). It returns a cached value if there is one, otherwise it looks
 * the text up and stores it. The remove methods scan all keys and drop the matches: one or several
 * i18n keys within the current tenant, or everything for a given account. Entries stay until one
 * of these methods removes them.
 */
package com.selbelor.modules.system.config;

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
 * PermissionI18LocalCacheInit 国际化key value本地缓存
 *
 */
@Slf4j
public class PermissionI18LocalCacheInit {

    /**
     * 缓存Key
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    static class LocalCacheKey {

        /**
         * 租户id
         */
        String elsAccount;
        /**
         * 语言
         */
        String language;
        /**
         * key
         */
        String i18nKey;

        /**
         * Keys are equal only when account, language and i18n key all match, with null matching
         * null. So there is one entry per tenant, language and key.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            LocalCacheKey that = (LocalCacheKey) o;
            return Objects.equals(elsAccount, that.elsAccount)
                    &&
                    Objects.equals(language, that.language)
                    &&
                    Objects.equals(i18nKey, that.i18nKey);
        }

        @Override
        public int hashCode() {
            return Objects.hash(elsAccount, language, i18nKey);
        }
    }

    /**
     * 缓存万能数据Map
     */
    private static final Map<LocalCacheKey, String> userLanguageCache = Maps.newConcurrentMap();

    /**
     * 国际化获取数据
     *
     * @param i18nKey
     * @return
     */
    public static String translate(String i18nKey, String defaultValue) {
        // A blank key returns the default without touching the cache.
        if (StrUtil.isBlank(i18nKey)) {
            return defaultValue;
        }
        String val = "";
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = "zh";
        }

        // emptyToDefault swaps in "100000" only for a null or empty tenant, not for a whitespace
        // one.
        String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(), "100000");
        LocalCacheKey key = new LocalCacheKey(elsAccount, language, i18nKey);

        try {
            // An empty cached value counts as a miss, so the text is looked up again on every
            // call.
            val = userLanguageCache.get(key);
            if (CharSequenceUtil.isEmpty(val)) {
                val = I18nUtil.translate(i18nKey, defaultValue);
                // The map is a ConcurrentHashMap, so putting a null translation throws. The catch
                // below turns that into the default.
                userLanguageCache.put(key, val);
            }
        } catch (Exception e) {
            // Any failure in the lookup or the put returns the default and caches nothing.
            return defaultValue;
        }

        // If the key "a" translates to "", then "" is cached and the default is returned. The next
        // call translates again.
        if (CharSequenceUtil.isEmpty(val)) {
            val = defaultValue;
        }
        return val;
    }

    /**
     * 根据国际化key清除缓存信息
     *
     * @param i18nKey
     */
    public static void removeBykey(String i18nKey) {
        log.error("清除国际化key:" + i18nKey + "开始.....");
        if (StrUtil.isBlank(i18nKey)) {
            return;
        }

        // Only the current tenant's entries are removed, but in every language. Removing key "a"
        // under tenant "100000" drops the "zh" and "en" entries of that tenant and leaves other
        // tenants alone.
        String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(), "100000");
        // Matching keys are collected into a list first, then removed one by one.
        List<LocalCacheKey> removeKeys = userLanguageCache.keySet()
                .parallelStream()
                .filter(x -> i18nKey.equals(x.getI18nKey())
                        && elsAccount.equals(x.getElsAccount())).collect(Collectors.toList());
        removeKeys.forEach(userLanguageCache::remove);
        log.error("清除国际化key: " + i18nKey + "结束.....");
    }

    /**
    * 根据国际化keys清除缓存信息
    *
    * @param i18nKeys
    */
   public static void removeBykeys(List<String> i18nKeys) {
       // A null or empty list removes nothing.
       if(CollectionUtil.isEmpty(i18nKeys)) {
           return;
       }

       String elsAccount = CharSequenceUtil.emptyToDefault(TenantContext.getTenant(), "100000");
       List<LocalCacheKey> removeKeys = userLanguageCache.keySet()
               .parallelStream()
               .filter(x -> i18nKeys.contains(x.getI18nKey())
                       && elsAccount.equals(x.getElsAccount())).collect(Collectors.toList());
       removeKeys.forEach(userLanguageCache::remove);
   }

    /**
     * 根据清除指定账号下所有缓存
     * @param elsAccount
     */
    public static void removeByElsAccount(String elsAccount) {
        log.error("清除账号:" + elsAccount + "开始.....");
        // A blank account removes nothing. Otherwise every language and key of that account is
        // dropped, whatever the current tenant is.
        if (StrUtil.isBlank(elsAccount)) {
            return;
        }

        List<LocalCacheKey> removeKeys = userLanguageCache.keySet()
                .parallelStream()
                .filter(x -> elsAccount.equals(x.getElsAccount()))
                .collect(Collectors.toList());
        removeKeys.forEach(userLanguageCache::remove);
        log.error("清除账号:" + elsAccount + "结束.....");
    }
}
