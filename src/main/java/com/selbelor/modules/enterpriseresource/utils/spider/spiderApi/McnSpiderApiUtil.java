/*
 * Calls the remote spider service over HTTP and returns the payload of its responses, caching
 * selected results in Redis. Each public call gets its request path from the McnSpiderMethodType
 * constant by reading a properties bean field reflectively, and prefixes it with a base URL from
 * SpiderBaseProperties. checkRequest then validates the HTTP status and the body status before
 * handleResult unwraps the data. getForEntity and postForEntity first look up a Redis key built
 * from the constant's name and the parameter values, and write the fresh result back under that
 * key. postForEntityMsg skips Redis and uses a client with longer timeouts.
 */
package com.selbelor.modules.enterpriseresource.utils.spider.spiderApi;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.common.spider.entity.LoginRp;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.selbelor.modules.enterpriseresource.utils.spider.properties.McnSpiderMethodType;

import java.lang.reflect.Field;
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
public class McnSpiderApiUtil {

    private final static Logger log = LoggerFactory.getLogger(McnSpiderApiUtil.class);

    /**
     * A pool of 3 core and 5 max threads with a 60-second keep-alive. It is initialized in its own
     * initializer, so it is ready as soon as this class loads, without a Spring bean lifecycle.
     */
    public static final ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor() {
        private static final long serialVersionUID = 6779809239264361159L;

        {
            setCorePoolSize(3);
            setMaxPoolSize(5);
            setKeepAliveSeconds(60);
            setThreadNamePrefix("spider-api-");
            initialize();
        }
    };

    /**
     * Memo of resolved request paths, keyed by properties class name plus "_" plus field name,
     * filled lazily by findMethod.
     */
    private final Map<String, String> spiderApiMethods = new HashMap<>(20);
    /**
     * Client with 5-second connect and read timeouts, used by getForEntity and postForEntity.
     */
    private final RestTemplate restTemplate = new RestTemplate(new SimpleClientHttpRequestFactory() {{
        setReadTimeout(5000);
        setConnectTimeout(5000);
    }});

    /**
     * Client with 120-second timeouts, used only by postForEntityMsg.
     */
    private final RestTemplate RT = new RestTemplate(new SimpleClientHttpRequestFactory() {{
        setReadTimeout(120000);
        setConnectTimeout(120000);
    }});

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SpiderBaseProperties spiderBaseProperties;
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * GET 调用爬虫接口，配置了缓存时间的先查缓存
     */
    public <T> T getForEntity(McnSpiderMethodType methodType, Map<String, Object> param, Class<T> returnClass){
        // A holder is used because the ifPresent lambdas below write the result, and locals
        // captured by lambdas must be effectively final.
        AtomicReference<T> result = new AtomicReference<>();

        // The key is null, and the Optional empty, when the constant has no cacheTime; Redis is
        // then neither read nor written.
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, param));
        // The cached value is cast unchecked to T; a null entry falls through to the remote call.
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));

        if (result.get() == null) {
            long time = System.currentTimeMillis();

            // With {id=7, page=null} this yields "?id=7", so the URL becomes base URL + path +
            // "?id=7".
            String paramString = getParamString(param);
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getTopManUrl() + method + paramString;

            // The body is deserialized into the constant's response class, not returnClass;
            // handleResult unwraps it afterwards.
            ResponseEntity<?> forEntity = restTemplate.getForEntity(url, methodType.getBeanClass());
            result.set(handleResult(forEntity, returnClass));

            // Runs only after handleResult succeeded, so a failed call throws before anything is
            // cached.
            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime()));

            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method +" 耗时:"+ (endTime - time));
        }
        return result.get();
    }

    public <T> T postForEntity(McnSpiderMethodType methodType, Map<?, ?> param, Class<T> returnClass){

        AtomicReference<T> result = new AtomicReference<>();

        // Same cache rule as getForEntity, with the body map's values forming the key.
        Optional<String> redisKey = Optional.ofNullable(getRedisKey(methodType, param));
        redisKey.ifPresent(key -> result.set((T) redisUtil.get(key)));
        if (result.get() == null) {
            long time = System.currentTimeMillis();
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            String url = spiderBaseProperties.getTopManUrl() + method;


            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");
            // The map is sent as the JSON request body.
            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(param, headers);
            ResponseEntity<?> forEntity = restTemplate.postForEntity(url,paramEntity,methodType.getBeanClass());
            result.set(handleResult(forEntity, returnClass));

            redisKey.ifPresent(key -> redisUtil.set(key, result.get(), methodType.getCacheTime()));

            long endTime = System.currentTimeMillis();
            log.info("调用爬虫接口：" + method +" 耗时:"+ (endTime - time));
        }
        return result.get();
    }

    public <T> T postForEntityMsg(McnSpiderMethodType methodType, Map<String, Object> param, Class<T> returnClass){
        AtomicReference<T> result = new AtomicReference<>();
        if (result.get() == null) {
            String method = findMethod(methodType.getPropertiesClass(), methodType.getFieldName());
            // Uses the msg base URL instead of the top-man one, and no Redis key is built, so
            // every call reaches the service.
            String url = spiderBaseProperties.getMsgUrl() + method;
            log.info("请求url:[{}]",url);

            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add("Accept", "application/json");
            HttpEntity<Map<?, ?>> paramEntity = new HttpEntity<>(param, headers);
            ResponseEntity<?> forEntity = RT.postForEntity(url,paramEntity,methodType.getBeanClass());
            // Logs the whole response entity, status and headers included, serialized with
            // fastjson.
            log.info("响应:[{}]", JSON.toJSONString(forEntity));
            result.set(handleResult(forEntity, returnClass));

        }
        return result.get();
    }

    /**
     * Returns LoginRp bodies whole, unwraps data from SpiderResponse, and passes any other
     * body through. The casts are unchecked, so a wrong returnClass fails only where the caller
     * uses the value.
     */
    private <T> T handleResult(ResponseEntity<?> entity, Class<T> returnClass) {
        checkRequest(entity);
        T result;
        Object response = Objects.requireNonNull(entity.getBody());
        if (response instanceof LoginRp){
            return (T) response;
        }
        if (response instanceof SpiderResponse) {
            // Only the data field is returned; status and msg were already checked by
            // checkRequest.
            result = (T) ((SpiderResponse<?>) response).getData();
        }else {
            result = (T) response;
        }
        return result;
    }

    private String getRedisKey(McnSpiderMethodType methodType, Map<?, ?> param) {
        String redisKey = null;
        if (methodType.getCacheTime() != null) {
            StringBuilder sb = new StringBuilder("SPIDER_").append(methodType.name());
            // Parameter names are left out and values follow the map's iteration order, so a
            // constant X with params {id=abc, page=1} gives SPIDER_X_abc_1.
            param.values().forEach(value -> sb.append("_").append(value));
            redisKey = sb.toString();
        }
        return redisKey;
    }

    private String findMethod(Class<?> propertiesClass, String fieldName) {
        try {
            String methodKey = propertiesClass.getName() + "_" + fieldName;
            String method = spiderApiMethods.get(methodKey);
            // On a miss the value is read once from the Spring-managed bean and memoized, so later
            // changes to that field are not seen. A null field value is stored but looks like a
            // miss, so it is read again next time.
            if (method == null) {
                Field declaredField = propertiesClass.getDeclaredField(fieldName);
                Object properties = applicationContext.getBean(propertiesClass);
                declaredField.setAccessible(true);
                method = (String) declaredField.get(properties);
                spiderApiMethods.put(methodKey, method);
            }
            return method;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing field or blocked access becomes an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    private void checkRequest(ResponseEntity<?> forEntity) {
        // Any status other than 200, other 2xx codes included, fails with the translated
        // request-failed text.
        if (!HttpStatus.OK.equals(forEntity.getStatusCode())) {
            throw new RuntimeException(I18nUtil.translate("", "请求失败"));
        }

        Object body = forEntity.getBody();
        if (body == null) {
            throw new RuntimeException(I18nUtil.translate("", "暂无数据"));
        }

        // A LoginRp with code 200 skips the status check below; a LoginRp with any other
        // code also passes, since only SpiderResponse status is checked.
        if ((body instanceof LoginRp) && ((LoginRp) body).getCode() == 200){
            return;
        }

        // A SpiderResponse whose own status is not 200 fails with its msg passed through
        // I18nUtil.translate.
        if ((body instanceof SpiderResponse) && 200 != ((SpiderResponse<?>) body).getStatus()) {
            throw new RuntimeException(I18nUtil.translate("", ((SpiderResponse<?>) body).getMsg()));
        }

    }

    private String getParamString(Map<String, Object> param) {
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null or empty keys and null values are skipped.
            if (key == null || "".equals(key) || value == null) continue;
            sb.append(key).append("=").append(value).append("&");
        }
        // Drops the trailing "&", or the lone "?" when nothing was appended, so an empty map
        // yields an empty string.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Repeats the key building of getRedisKey, so the two must stay in step. It returns false when
     * the constant has no cacheTime. Otherwise it applies the constant's checkFunction to the
     * cached value, which with the default predicate is true only for a non-null entry.
     */
    public boolean checkCache(McnSpiderMethodType methodType, Map<String, Object> param) {
        String key = null;
        if (methodType.getCacheTime() != null) {
            StringBuilder sb = new StringBuilder("SPIDER_").append(methodType.name());
            param.values().forEach(value -> sb.append("_").append(value));
            key = sb.toString();
        }
        if (key != null) {
            return methodType.getCheckFunction().accept(redisUtil.get(key));
        }
        return false;
    }

}
