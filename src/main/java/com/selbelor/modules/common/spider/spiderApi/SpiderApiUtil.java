/*
 * Wraps HTTP calls to external spider services, with optional Redis caching of results. Each
 * cached call builds a Redis key from the method type and parameter values and returns the cached
 * object on a hit. On a miss, it resolves the endpoint path by reading a field of a Spring
 * properties bean, sends a GET or JSON POST, checks and unwraps the response, and stores the
 * result for the type's cache time. Resolved paths are shared across calls in spiderApiMethods.
 * postForEntityMsg skips the cache and uses the long-timeout RT template.
 */
package com.selbelor.modules.common.spider.spiderApi;

import cn.hutool.core.lang.Filter;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.common.spider.entity.LoginRp;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class SpiderApiUtil {

    private static final Logger log = LoggerFactory.getLogger(SpiderApiUtil.class);

    /**
     * Built outside the Spring context, so initialize() has to run inside the instance initializer
     * before any task can be submitted; core 3 threads, up to 5, idle extras die after 60 seconds.
     */
    public static final ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor() {
        private static final long serialVersionUID = 6779809239264361159L;

        {
            this.setCorePoolSize(3);
            this.setMaxPoolSize(5);
            this.setKeepAliveSeconds(60);
            this.setThreadNamePrefix("spider-api-");
            initialize();
        }
    };

    /**
     * Cache of resolved endpoint paths keyed by "propertiesClassName_fieldName"; findMethod adds
     * an entry on first lookup and reuses it afterwards.
     */
    private final Map<String, String> spiderApiMethods = new HashMap<>(20);

    /**
     * 25-second connect and read timeouts; used by every call except postForEntityMsg.
     */
    private final RestTemplate restTemplate = new RestTemplate(new SimpleClientHttpRequestFactory() {
        {
            this.setReadTimeout(25000);
            this.setConnectTimeout(25000);
        }
    });

    /**
     * 240-second connect and read timeouts; only postForEntityMsg uses this template.
     */
    private final RestTemplate RT = new RestTemplate(new SimpleClientHttpRequestFactory() {
        {
            this.setReadTimeout(240000);
            this.setConnectTimeout(240000);
        }
    });

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SpiderBaseProperties spiderBaseProperties;

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * The same param map gives both the cache key and the query string: for {id=5} the key is
     * "SPIDER_<NAME>_5" and the URL is topManUrl + path + "?id=5". resultClass only fixes T; the
     * body is read as methodType.getBeanClass() and cast unchecked.
     */
    public <T> T getForEntity(SpiderMethodType methodType, Map<String, Object> param, Class<T> resultClass) {

        AtomicReference<T> result = new AtomicReference<>();
        // 优先取缓存
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, param));
        // The cached object is cast unchecked, so it must match what handleResult would have
        // returned for this type.
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));
        // Only null counts as a miss here; a type with no cache time has no key and always
        // requests.
        if (result.get() == null) {
            long time = System.currentTimeMillis();
            // 拼接请求参数
            String paramString = getParamString(param);
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            // Plain concatenation with no separator, so the configured base URL and path must join
            // as they are.
            String url = spiderBaseProperties.getTopManUrl() + method + paramString;
            // 请求
            ResponseEntity<?> forEntity = restTemplate.getForEntity(URI.create(url), methodType.getBeanClass());
            result.set(handleResult(forEntity, resultClass));
            // 缓存请求结果
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime().intValue()));
            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method + " 耗时:" + (endTime - time));
        }
        return result.get();
    }

    /**
     * Same flow as getForEntity, but param is sent as the JSON body and no query string is built;
     * the whole param map still forms the cache key.
     */
    public <T> T postForEntity(SpiderMethodType methodType,
                               Map<?, ?> param,
                               Class<T> resultClass) {

        AtomicReference<T> result = new AtomicReference<>();
        // 优先取缓存
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, param));
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));

        // Unlike the other cached calls, a cached literal string "null" is also treated as a miss.
        if (result.get() == null || "null".equals(result.get())) {
            long time = System.currentTimeMillis();
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getTopManUrl() + method;

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");

            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(param, headers);

            // The full request body is logged, including any credential fields in param.
            log.info("调用爬虫入参:{}", JSON.toJSONString(param));
            ResponseEntity<?> forEntity = restTemplate.postForEntity(url, paramEntity, methodType.getBeanClass());
            log.info("调用爬虫响应参:{}", JSON.toJSONString(forEntity));
            result.set(handleResult(forEntity, resultClass));
            // 缓存请求结果
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime().intValue()));
            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method + " 耗时:" + (endTime - time));
        }
        return result.get();
    }

    /**
     * The cache key comes from keyParam and the query from requestParam. Entries only in
     * requestParam do not affect the key, so calls that differ only there share one cached result.
     */
    public <T> T getForEntityDouYin(SpiderMethodType methodType,
                                    Map<String, Object> keyParam,
                                    Map<String, Object> requestParam,
                                    Class<T> resultClass) {
        AtomicReference<T> result = new AtomicReference<>();
        // 优先取缓存
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, keyParam));
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));
        if (result.get() == null) {
            long time = System.currentTimeMillis();
            // 拼接请求参数
            String paramString = getParamString(requestParam);
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getTopManUrl() + method + paramString;
            // 请求
            ResponseEntity<?> forEntity = restTemplate.getForEntity(URI.create(url), methodType.getBeanClass());
            result.set(handleResult(forEntity, resultClass));
            // 缓存请求结果
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime().intValue()));
            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method + " 耗时:" + (endTime - time));
        }
        return result.get();
    }

    /**
     * POST counterpart of getForEntityDouYin: keyParam builds the cache key and requestParam
     * becomes the JSON body.
     */
    public <T> T postForEntityDouYin(SpiderMethodType methodType,
                               Map<?, ?> keyParam,
                                     Map<?, ?> requestParam,
                               Class<T> resultClass) {
        AtomicReference<T> result = new AtomicReference<>();
        // 优先取缓存
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, keyParam));
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));
        if (result.get() == null) {
            long time = System.currentTimeMillis();
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getTopManUrl() + method;
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");

            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(requestParam, headers);
            ResponseEntity<?> forEntity = restTemplate.postForEntity(url, paramEntity, methodType.getBeanClass());
            result.set(handleResult(forEntity, resultClass));
            // 缓存请求结果
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime().intValue()));
            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method + " 耗时:" + (endTime - time));
        }
        return result.get();
    }

    /**
     * Uncached POST to the msg service base URL on the 240-second template.
     */
    public <T> T postForEntityMsg(SpiderMethodType methodType,
                                   Map<String, Object> param,
                                   Class<T> resultClass) {

        AtomicReference<T> result = new AtomicReference<>();

        // result was just created empty, so this branch always runs.
        if (result.get() == null) {
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getMsgUrl() + method;
            // A copy is made so "userPwd" can be left out of the log only; the request still sends
            // the original map with it.
            Map<String, Object> logged = new HashMap<>(param);
            logged.remove("userPwd");
            log.info("to python msg:[{}]发起请求url:[{}],入参[{}]", methodType.getFieldName(), url, JSON.toJSONString(logged));
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");

            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(param, headers);

            ResponseEntity<?> forEntity = RT.postForEntity(url, paramEntity, methodType.getBeanClass());
            log.info("re python msg:[{}],响应:[{}]", methodType.getFieldName(), JSON.toJSONString(forEntity));
            result.set(handleResult(forEntity, resultClass));
        }
        return result.get();
    }

    /**
     * Cached POST to the msg service base URL on the 25-second template. It unwraps through
     * handleResultSms, which lacks handleResult's LoginRp branch; that matters only if a LoginRp
     * is also a SpiderResponse.
     */
    public <T> T postForEntityContact(SpiderMethodType methodType,
                                      Map<?, ?> param,
                                      Class<T> resultClass) {

        AtomicReference<T> result = new AtomicReference<>();
        // 优先取缓存
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, param));
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));

        if (result.get() == null) {
            long time = System.currentTimeMillis();
            // 调用接口
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getMsgUrl() + method;

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");

            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(param, headers);
            log.info("to postForEntityContact msg:[{}]发起请求url:[{}],入参[{}]", methodType.getFieldName(), url, JSON.toJSONString(param));

            ResponseEntity<?> forEntity = restTemplate.postForEntity(url, paramEntity, methodType.getBeanClass());
            result.set(handleResultSms(forEntity, resultClass));
            // 缓存请求结果
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime().intValue()));
            // Logged after the result is cached, so a caching failure means this line is never
            // reached.
            log.info("re postForEntityContact msg:[{}],响应:[{}]", methodType.getFieldName(), JSON.toJSONString(forEntity));
        }
        return result.get();
    }


    /**
     * checkRequest runs first, so bad statuses and empty bodies throw before unwrapping. A
     * SpiderResponse gives its getData(); a LoginRp or any other body is returned as it is.
     * resultClass is never checked, so a type mismatch shows up as a ClassCastException at the
     * caller.
     */
    private <T> T handleResult(ResponseEntity<?> entity, Class<T> resultClass) {
        checkRequest(entity);

        Object response = Objects.requireNonNull(entity.getBody());

        T result;
        if (response instanceof LoginRp) {
            result = (T) response;
        } else if (response instanceof SpiderResponse) {
            result = (T) ((SpiderResponse)response).getData();
        } else {
            result = (T) response;
        }
        return result;
    }

    private <T> T handleResultSms(ResponseEntity<?> entity, Class<T> resultClass) {
        checkRequest(entity);

        Object response = Objects.requireNonNull(entity.getBody());

        T result;
        if (response instanceof SpiderResponse) {
            result = (T) ((SpiderResponse)response).getData();
        } else {
            result = (T) response;
        }
        return result;
    }

    /**
     * Returns null, which disables caching, when the type has no cache time. Otherwise it appends
     * each value in the map's iteration order, without keys: {a=1, b=x} gives "SPIDER_<NAME>_1_x",
     * a null value adds "_null", and an empty map gives "SPIDER_<NAME>".
     */
    private String getRedisKey(SpiderMethodType methodType, Map<?, ?> param) {
        String redisKey = null;
        if (methodType.getCacheTime() != null) {
            StringBuilder sb = new StringBuilder("SPIDER_").append(methodType.name());
            param.values().forEach(value -> sb.append("_").append(value));
            redisKey = sb.toString();
        }
        return redisKey;
    }

    /**
     * The endpoint path is the value of the named field on the Spring bean of propertiesClass,
     * read by reflection. The field must hold a String or the cast fails. Reflection's checked
     * exceptions are rethrown as RuntimeException.
     */
    private String findMethod(Class<?> propertiesClass, String fieldName) {
        try {
            String methodKey = propertiesClass.getName() + "_" + fieldName;
            String method = spiderApiMethods.get(methodKey);
            if (method == null) {
                Field declaredField = propertiesClass.getDeclaredField(fieldName);
                Object properties = applicationContext.getBean(propertiesClass);
                declaredField.setAccessible(true);
                method = (String) declaredField.get(properties);
                // A null value is stored here, but it reads as a miss, so it is resolved again on
                // the next call.
                spiderApiMethods.put(methodKey, method);
            }
            return method;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * RestTemplate's default error handler already throws on 4xx/5xx, so this status check mainly
     * rejects other non-200 codes such as 204. It then rejects a null body. Among the bodies that
     * reach the last check, only a SpiderResponse with a status other than 200 raises, with its
     * own msg as the translated text.
     */
    private void checkRequest(ResponseEntity<?> forEntity) {
        if (!HttpStatus.OK.equals(forEntity.getStatusCode())) {
            throw new RuntimeException(I18nUtil.translate("", "请求失败"));
        }
        Object body = forEntity.getBody();
        if (body == null) {
            throw new RuntimeException(I18nUtil.translate("", "暂无数据"));
        }

        if (body instanceof LoginRp && ((LoginRp) body).getCode() == 200) {
            return;
        } else if (body instanceof SpiderResponse && 200 != ((SpiderResponse) body).getStatus()) {
            throw new RuntimeException(I18nUtil.translate("", ((SpiderResponse) body).getMsg()));
        }


    }

    /**
     * Joins non-null values with non-empty keys as a query string, e.g. {a=1, b=null} gives
     * "?a=1". Values are URL-encoded as UTF-8.
     */
    private String getParamString(Map<String, Object> param) {
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && !"".equals(key) && value != null) {
                sb.append(key).append("=").append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8)).append("&");
            }
        }
        // Drops the trailing "&". With no usable entry it drops the "?" instead, so an empty map
        // gives "". Example: {a=1, b="x y"} gives "?a=1&b=x+y".
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Builds the key the same way getRedisKey does, so the two must stay in step or the checks
     * will look at different entries. It returns false when the type has no cache time. Otherwise
     * it passes the cached value, which may be null, to the type's check function cast to a hutool
     * Filter, and that function's accept decides the result.
     */
    public boolean checkCache(SpiderMethodType methodType, Map<String, Object> param) {
        String key = null;
        if (methodType.getCacheTime() != null) {
            StringBuilder sb = new StringBuilder("SPIDER_").append(methodType.name());
            param.values().forEach(value -> sb.append("_").append(value));
            key = sb.toString();
        }
        return key != null
            && ((Filter) methodType.getCheckFunction()).accept(redisUtil.get(key));
    }
}
