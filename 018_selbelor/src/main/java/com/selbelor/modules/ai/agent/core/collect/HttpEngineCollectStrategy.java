/*
 * Collects data by sending an HTTP request described by a collect config item and passing the
 * response body to a result strategy picked by the item's type. Header and form-data values are
 * stored as JSON maps whose values are SpEL expressions, evaluated against the query schema before
 * the request is built. Any failure while sending the request or processing the result is logged
 * and yields an empty string.
 */
package com.selbelor.modules.ai.agent.core.collect;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.agent.core.collect.result.AbstractCollectStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;
import org.springframework.stereotype.Component;

/**
 * Collect strategy that calls the configured HTTP endpoint.
 */
@Component
public class HttpEngineCollectStrategy extends AbstractCollectStrategy {
    private static final Logger log = LoggerFactory.getLogger(HttpEngineCollectStrategy.class);

    @Override
    public String type() {
        return "HTTP";
    }

    /**
     * Evaluates each value of the JSON map as a SpEL expression against the query schema.
     */
    private static <T> Map<String, T> parseParameterMap(String jsonStr,
                                                         JSONObject questionQuerySchema,
                                                         Class<T> clazz) {
        Map<String, T> result = new HashMap<>();
        // A blank map string yields an empty map, so the request carries no extra headers or form
        // fields.
        if (StrUtil.isBlank(jsonStr)) {
            return result;
        }

        if (null == questionQuerySchema) {
            // Substituting an empty object keeps the evaluation context's root non-null.
            questionQuerySchema = new JSONObject();
        }


        ExpressionParser parser = new SpelExpressionParser();
        // Read-only data binding permits instance method calls but no type or bean references, so
        // expressions can only read from the schema.
        SimpleEvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding()
                .withInstanceMethods()
                .withRootObject(questionQuerySchema)
                .build();

        JSONObject paramMap = JSON.parseObject(jsonStr);

        paramMap.forEach((key, value) -> {
                // Each value must be a string holding an expression; for example {"token":"'abc'"}
                // gives token = abc, while an unquoted abc is looked up on the schema instead.
                Expression exp = parser.parseExpression((String) value);
                result.put(key, exp.getValue(context, clazz));
        });

        return result;
    }

    /**
     * Runs the data collect step.
     *
     * @param llmRequest the wrapped LLM request
     * @param itemConfig data collect config item
     */
    @Override
    public String execute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem itemConfig,JSONObject questionQuerySchema) {
        // Resolve headers and form data
        Map<String, String> headers = parseParameterMap(itemConfig.getHeaderMapJson(),  questionQuerySchema,String.class);
        // This runs outside the try, so an expression error here propagates to the caller instead
        // of producing an empty string.
        Map<String, Object> formData = parseParameterMap(itemConfig.getFormDataMapJson(), questionQuerySchema,Object.class);
        try {
            // Build and send the HTTP request
            Method method = Method.valueOf(itemConfig.getRequestMethod());
            // Method.valueOf needs the exact enum name such as "GET" or "POST"; any other value
            // throws and is caught below.
            HttpResponse execute = HttpUtil.createRequest(method, itemConfig.getUrl())
                    .form(formData)
                    .addHeaders(headers)
                    .execute();
            // Process the response
            String itemType = itemConfig.getItemType();
            // The item type, not the HTTP method, selects how the raw body is turned into the
            // returned string.
            CollectResultStrategy collectResultStrategy = AgentStrategyFactory.getCollectResultStrategy(itemType);
            return collectResultStrategy.execute(itemConfig, execute.body());

        } catch (Exception e) {
            log.error("HTTP\u8bf7\u6c42\u5904\u7406\u5f02\u5e38 [{}]", itemConfig.getName(), e);
            return "";
        }
    }
}
