/*
 * Translates message keys into display text for the current thread's language. translate asks the
 * I18nService Spring bean, while translateCache reads a Guava cache that holds each
 * tenant-and-language translation JSON, loaded through the same service. Both return the default
 * directly for a blank key, and translateCache also returns it when the cache has no entry.
 * Parameterised calls then substitute ${n} placeholders with the n-th argument. The language lives
 * in a ThreadLocal that callers set and clear per thread.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;
import com.selbelor.modules.system.service.I18nService;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 多语言处理
 */
public class I18nUtil {

    private static final Logger log = LoggerFactory.getLogger(I18nUtil.class);

    /**
     * Captures the text between ${ and the first }, which replace parses as a 0-based argument
     * index.
     */
    private static Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    //@ 当前语言环境
    private static ThreadLocal<String> currentLanguage = new ThreadLocal<>();

    //@ 获取当前语言环境
    public static String getCurrentLanguage(){
        return currentLanguage.get();
    }

    //@ 设置当前语言环境
    public static void setCurrentLanguage(String language){
        currentLanguage.set(language);
    }

    //@ 清除当前语言环境
    public static void clear(){
        currentLanguage.remove();
    }

    /** Redis 中单条国际化值的键前缀 */
    private static final String I18N_CACHE_KEY = "srm:i18:cache";

    /**
     * Keys have the form tenant_language; each value maps tenant#key to text for that tenant and
     * language.
     */
    public static LoadingCache<String, JSONObject> userLanguageCache = CacheBuilder.newBuilder()
            // 设置最大缓存条数
            .maximumSize(100000)
            // 缓存项写入 30m 后刷新
            .refreshAfterWrite(1800, TimeUnit.SECONDS)
            .build(new CacheLoader<String, JSONObject>() {
                @Override
                public JSONObject load(String userLanguage) throws Exception {
                    // The first part is the tenant and the second is the language, so t1_zh gives
                    // t1 and zh.
                    String[] arr = userLanguage.split("_");
                    // The service is looked up when an entry is loaded, so the class can be loaded
                    // before the application context is ready.
                    I18nService i18nService = SpringContextUtils.getBean(I18nService.class);
                    JSONObject jsonObject = i18nService.findAllListCache(arr[0],arr[1]);
                    log.info("查询到当前用户的国际化数据：{}",jsonObject);
                    // An empty JSON is cached instead of null, because a Guava CacheLoader may not
                    // return null.
                    if(jsonObject == null || jsonObject.isEmpty()){
                        return new JSONObject();
                    }
                    return jsonObject;
                }
            });

    public static <T extends Enum<T> & Ii18nEnum> String translate(T i18Enum){
        return translate(i18Enum.i18nKey(),i18Enum.defaultValue());
    }

    public static <T extends Enum<T> & Ii18nEnum> String translate(T i18Enum,String... params){
        return translate(i18Enum.i18nKey(),i18Enum.defaultValue(),params);
    }

    /**
     * 只有文字、没有国际化键时原样返回文字
     */
    public static String translate(String defaultValue){
        return translate("", defaultValue);
    }

    public static String translate(String i18nKey, String defaultValue){
        // key 为空时直接返回默认值
        if(StrUtil.isBlank(i18nKey)){
            return defaultValue;
        }
        // The bean is looked up on each call rather than held in a field.
        I18nService i18nService = SpringContextUtils.getBean(I18nService.class);
        return i18nService.getI18nValue(i18nKey,defaultValue);
    }

    /** 从本地语言缓存中获取国际化值 */
    public static String translateCache(String i18nKey, String defaultValue){
        try {
            // key 为空时直接返回默认值
            if(StrUtil.isBlank(i18nKey)){
                return defaultValue;
            }
            String language = getCurrentLanguage();
            if(StrUtil.isBlank(language)){
                // Without a thread language, Chinese ('zh') is used.
                language = "zh";
            }
            // Example: with tenant t1, no language set and key k, this reads cache entry t1_zh and
            // then JSON key t1#k.
            JSONObject i18nJson =  userLanguageCache.get(TenantContext.getTenant()+"_"+language);
            if(i18nJson.size() == 0){
                return defaultValue;
            }
            if(!i18nJson.containsKey(TenantContext.getTenant()+"#"+i18nKey)){
                return defaultValue;
            }
            return i18nJson.getString(TenantContext.getTenant()+"#"+i18nKey);
        } catch (ExecutionException e) {
            // A loader failure is logged and the default returned instead of propagating.
            log.info("从本地缓存获取国际化数据错误：{}",e.getMessage());
            return defaultValue;
        }
    }

    public static String translate(String i18nKey, String defaultValue,String... params){
        // With no params there is nothing to substitute, so the plain two-argument lookup is used.
        if(params.length == 0){
            return translate(i18nKey,defaultValue);
        }
        // key 为空时直接用默认值替换参数
        if(StrUtil.isBlank(i18nKey)){
            // A blank key skips the service and substitutes straight into the default text.
            return replace(defaultValue,params);
        }
        String I18nValue = translate(i18nKey,defaultValue);
        return replace(I18nValue,params);
    }

    /**
     * Redis 中单条国际化值的键，例如 srm:i18:cache:i18n_title_all:zh
     */
    public static String getRediskey(String i18nKey, String language) {
        return I18N_CACHE_KEY + ":" + i18nKey + ":" + language;
    }

    //@ 按 ${序号} 替换参数
    private static String replace(String replaceString,String... params){
        StringBuffer sb  = new StringBuffer();
        Matcher matcher = pattern.matcher(replaceString);
        while (matcher.find()){
            // Each ${n} must hold a number below params.length: other content throws
            // NumberFormatException, and a larger index throws ArrayIndexOutOfBoundsException.
            // Example: '${1}-${0}' with 'a','b' gives 'b-a'.
            int index = Integer.parseInt(matcher.group(1));
            // The replacement string is quoted, so a '$' or '\' in a param is inserted literally.
            matcher.appendReplacement(sb,Matcher.quoteReplacement(params[index]));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    //@ 测试
    public static void main(String[] args) {
        // Placeholders may appear in any order, and each refers to the argument at that 0-based
        // index.
        System.out.println(I18nUtil.translate("","我是${2},我最${0},${1}哈哈","帅","没错","张三"));
    }
}
