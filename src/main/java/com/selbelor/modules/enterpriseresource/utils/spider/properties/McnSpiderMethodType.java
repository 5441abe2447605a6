/*
 * Lists the spider calls. Each constant pairs the response class a call deserializes into with the
 * properties bean and field that hold its request path, an optional cache lifetime and a predicate
 * for cached values. McnSpiderApiUtil reads all of these through the getters. A null cacheTime
 * turns caching off for that constant, and DOU_YIN_ID uses the shortest constructor, so it is not
 * cached.
 */
package com.selbelor.modules.enterpriseresource.utils.spider.properties;

import cn.hutool.core.lang.Filter;

import com.selbelor.modules.common.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import java.util.Objects;

public enum McnSpiderMethodType {
    /**
     * 通过抖音号查询达人信息
     */
    DOU_YIN_ID(
            TopManDetailDouYinIdEntity.Response.class,
            McnDouYinApiProperties.class,
            "douYinId"
    ),

    ;
    private final Class<? extends SpiderResponse<?>> beanClass;
    private final Class<?> propertiesClass;
    private final String fieldName;
    /**
     * Passed unchanged to RedisUtil.set as the expiry; when null, getRedisKey and checkCache build
     * no key.
     */
    private final Integer cacheTime;
    /**
     * Applied to a cached value in checkCache; it defaults to Objects::nonNull, so any non-null
     * entry counts as a hit.
     */
    private final Filter<Object> checkFunction;

    McnSpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName) {
        this(beanClass, propertiesClass, fieldName, null, Objects::nonNull);
    }
    McnSpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName, Integer cacheTime) {
        this(beanClass, propertiesClass, fieldName, cacheTime, Objects::nonNull);
    }
    McnSpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName, Integer cacheTime, Filter<Object> checkFunction) {
        this.beanClass = beanClass;
        this.propertiesClass = propertiesClass;
        this.fieldName = fieldName;
        this.cacheTime = cacheTime;
        this.checkFunction = checkFunction;
    }

    public Class<? extends SpiderResponse<?>> getBeanClass() {
        return beanClass;
    }

    public Class<?> getPropertiesClass() {
        return propertiesClass;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Integer getCacheTime() { return cacheTime; }

    public Filter<Object> getCheckFunction() { return checkFunction; }
}
