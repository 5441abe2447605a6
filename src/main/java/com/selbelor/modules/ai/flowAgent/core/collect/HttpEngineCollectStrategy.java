/*
 * Collects data over HTTP and sends the request to the configured URL. Header and form values come
 * from the item's JSON maps; a value starting with # is a dotted path into the question schema.
 * The raw response body is stored in the schema under responseBody, where the base class's failure
 * report can read it. The body is then handed to the CollectResultStrategy registered for the item
 * type, whose string output becomes the step's result.
 */
package com.selbelor.modules.ai.flowAgent.core.collect;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.flowAgent.core.collect.result.CollectResultStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class HttpEngineCollectStrategy extends AbstractCollectStrategy {

    private static final Logger log = LoggerFactory.getLogger(HttpEngineCollectStrategy.class);

    @Override
    public String type() {
        return "HTTP";
    }

    /**
     * Walks every path part except the last as a nested object, then reads the last part as clazz.
     * For the path user.id on {"user":{"id":7}}, it descends into user and returns 7. A missing
     * object at any level yields null.
     */
    private static <T> T buildSpelValue(JSONObject inputObj, String config, Class<T> clazz) {
        String[] parts = config.split("\\.");
        JSONObject temObj = inputObj;
        // 目的是取出最后一层
        for (int i = 0; i <= parts.length - 2; i++) {
            if (null == temObj) {
                return null;
            }
            temObj = temObj.getJSONObject(parts[i]);
        }
        if (null == temObj) {
            return null;
        }
        return (T) temObj.getObject(parts[parts.length - 1], clazz);
    }

    /**
     * Builds a map from a JSON object whose values are expected to be strings. A blank source
     * gives an empty map, and a null schema is treated as empty, so # paths then resolve to null.
     * For {"token":"#auth.key","lang":"zh"}, the result holds the schema's auth.key value and the
     * literal zh.
     */
    private static <T> Map<String, T> parseParameterMap(String jsonStr, JSONObject questionQuerySchema, Class<T> clazz) {
        Map<String, T> result = new HashMap<>();
        if (StrUtil.isBlank(jsonStr)) {
            return result;
        }
        if (null == questionQuerySchema) {
            questionQuerySchema = new JSONObject();
        }
        final JSONObject paramMap = JSON.parseObject(jsonStr);
        JSONObject finalQuestionQuerySchema = questionQuerySchema;
        paramMap.forEach((key, value) -> {
            String spelValue = (String) value;
            if (spelValue.startsWith("#")) {
                // The leading # is dropped so that only the dotted path is resolved.
                String substring = spelValue.substring(1, spelValue.length());
                result.put(key, buildSpelValue(finalQuestionQuerySchema, substring, clazz));
            } else {
                // Plain values are kept as the literal string. The generic cast is not checked at
                // runtime because of erasure.
                result.put(key, (T) spelValue);
            }
        });
        return result;
    }

    @Override
    public String doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCollectConfigItem itemConfig, JSONObject questionQuerySchema) {
        Map<String, String> headers = HttpEngineCollectStrategy.parseParameterMap(itemConfig.getHeaderMapJson(), questionQuerySchema, String.class);
        Map<String, Object> formData = HttpEngineCollectStrategy.parseParameterMap(itemConfig.getFormDataMapJson(), questionQuerySchema, Object.class);
        // Only the exact value "GET" selects GET; everything else, including null, is sent as
        // POST.
        Method method = "GET".equals(itemConfig.getRequestMethod()) ? Method.GET : Method.POST;
        // Form data is attached for GET and POST alike.
        HttpResponse execute = HttpUtil
                .createRequest(method, itemConfig.getUrl())
                .form(formData)
                .addHeaders(headers)
                .execute();
        String itemType = itemConfig.getItemType();
        CollectResultStrategy collectResultStrategy = AgentStrategyFactory.getCollectResultStrategy(itemType);
        String responseBody = execute.body();
        // The body is stored before the result strategy runs, so that if that strategy throws,
        // AbstractCollectStrategy can report the raw body.
        questionQuerySchema.put("responseBody",responseBody);
        return collectResultStrategy.execute(llmRequest, itemConfig, responseBody);
    }
}
