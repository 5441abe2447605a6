/*
 * Runs a configured JavaScript vote script over the map of model responses inside a GraalVM
 * context and returns the map the script produces. If anything throws, it falls back to the
 * original map.
 */
package com.selbelor.modules.ai.agent.core.vote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.HostAccess;
import org.graalvm.polyglot.Source;
import org.graalvm.polyglot.Value;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class JavaScriptEngineVoteStrategy extends AbstractVoteStrategy {

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    @Override
    public Map<String, LlmResponsePojo> execute(AgentLlmRequestPojo llmRequest, Map<String, LlmResponsePojo> responsePojoMap, AiAgentResultConfigItem item) {
        try (Context context = Context.newBuilder("js")
                .allowHostAccess(HostAccess.newBuilder()
                        .allowArrayAccess(true) // 允许JavaScript对Java数组的访问
                        .allowListAccess(true) // 允许JavaScript对Java列表的访问
                        .allowMapAccess(true) // 允许JavaScript对Java映射的访问
                        .build())
                .allowIO(false) // 禁用输入输出操作
                .allowCreateThread(false) // 禁止创建新线程
                .allowNativeAccess(false) // 禁止本地（原生）访问
                .build()) {
            Value bindings = context.getBindings("js");
            // The response map is bound as the global variable input, and map access is enabled so
            // the script can read its entries.
            bindings.putMember("input", responsePojoMap);
            Source scriptSource =  Source.newBuilder("js", item.getItemConfig(), "voteScript.js").build();
            Value result = context.eval(scriptSource);
            // If the script returns a Java host object, for example the input map itself, that
            // object is returned directly.
            if (result.isHostObject()) {
                return result.asHostObject();
            }
            // Otherwise the result's string form is parsed as JSON into a map of LlmResponsePojo,
            // so a script that returns a JSON string of that shape is accepted.
            return JSON.parseObject(result.toString(), new TypeReference<Map<String, LlmResponsePojo>>() {});
        } catch (Exception e) {
            log.error("脚本执行异常 | 配置ID:{} | 错误: {}", item.getId(), e.getMessage());
            // Any failure, including a JSON parse error on that string, logs the item id and
            // returns the input map unchanged.
            return responsePojoMap;
        }
    }
}
