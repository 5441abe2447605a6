/*
 * Parses the body as JSON, evaluates the configured SpEL expression with it as root, and returns
 * the result serialized back to JSON. The data type chooses object or array parsing, and any other
 * type skips evaluation.
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import lombok.extern.slf4j.Slf4j;

import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.SimpleEvaluationContext;
import org.springframework.stereotype.Component;

/**
 * 按数据类型将入参解析为JSON，并以其为根对象计算配置的SPEL表达式
 */
@Slf4j
@Component
public class SpelEngineCollectResultStrategy extends AbstractCollectResultStrategy {

    @Override
    public String type() {
        return "SPEL";
    }

    @Override
    public String execute(AiAgentDataCollectConfigItem config, String body) {
        String spel = config.getItemConfig();
        // For "obj" the root is a JSONObject, which is a Map, so an expression like ['name'] reads
        // that key. For example, body {"name":"a"} yields "a" serialized with its quotes.
        if ("obj".equals(config.getDataType())) {
            JSONObject jsonObject = JSON.parseObject(body);
            ExpressionParser parser = new SpelExpressionParser();
            // The read-only data binding allows property reads and instance method calls but no
            // type references, constructors or bean references.
            SimpleEvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding()
                    .withInstanceMethods()
                    .withRootObject(jsonObject)
                    .build();
            Expression exp = parser.parseExpression(spel);
            return JSON.toJSONString(exp.getValue(context));
        } else if ("array".equals(config.getDataType())) {
            JSONArray jsonArray = JSON.parseArray(body);
            ExpressionParser parser = new SpelExpressionParser();
            SimpleEvaluationContext context = SimpleEvaluationContext.forReadOnlyDataBinding()
                    .withInstanceMethods()
                    .withRootObject(jsonArray)
                    .build();
            Expression exp = parser.parseExpression(spel);
            return JSON.toJSONString(exp.getValue(context));
        }
        // Any other data type, including null, returns the body without parsing it.
        return body;
    }
}
