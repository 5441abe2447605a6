package com.selbelor.modules.ai.agent.core.clean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;

import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.HostAccess;
import org.graalvm.polyglot.Source;
import org.graalvm.polyglot.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Clean strategy that runs a JavaScript from the config item in a restricted GraalVM context.
 */
@Component
public class JavaScriptEngineCleanStrategy extends AbstractCleanStrategy {
    private static final Logger log = LoggerFactory.getLogger(JavaScriptEngineCleanStrategy.class);

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    /**
     * Converts a GraalVM result to JSON
     * @param value GraalVM result
     */
    private JSONObject convertGraalValueToJSON(Value value) {
        // 1. Java host objects are returned directly
        if (value.isHostObject()) {
            return (JSONObject) value.asHostObject();
        }

        // 2. Otherwise parse the string form as JSON
        try {
            return JSON.parseObject(value.toString());
        } catch (Exception e) {
            log.warn("\u7ed3\u679c\u8f6c\u6362\u5f02\u5e38: {}", e.getMessage());
            return new JSONObject();
        }
    }



    /**
     * Runs the data clean step.
     *
     * @param llmRequest the wrapped LLM request
     * @param item data clean config item holding the script
     * @param questionSchema data to clean, bound as "input"; returned unchanged on failure
     */
    @Override
    public JSONObject execute(AgentLlmRequestPojo llmRequest, AiAgentDataCleanConfigItem item, JSONObject questionSchema) {
        // Host access allows only arrays, lists and maps, and IO, threads and native access are
        // off, so the script can read the input but not reach host methods or the system.
        try (Context context = Context.newBuilder("js")
                .allowHostAccess(HostAccess.newBuilder()
                        .allowArrayAccess(true)
                        .allowListAccess(true)
                        .allowMapAccess(true)
                        .build())
                .allowIO(false)
                .allowCreateThread(false)
                .allowNativeAccess(false)
                .build()) {
            Value bindings = context.getBindings("js");
            // The script sees the data to clean as the global "input"; the value of its last
            // expression is the result.
            bindings.putMember("input", questionSchema);
            // Load the script
            String entryPoint = "cleanScript.js";
            String content = item.getItemConfig();
            Source source = Source.newBuilder("js", content, entryPoint).build();
            // Run and convert the result
            Value result = context.eval(source);
            // A host object coming back is cast straight to JSONObject, so the script must return
            // input itself or a JSONObject, or the cast fails and the input is returned.
            if (result.isHostObject()) {
                return (JSONObject) result.asHostObject();
            }
            // Any other result is parsed from its string form; a result that is not JSON text
            // throws and falls through to the catch.
            return JSON.parseObject(result.toString());
        } catch (Exception e) {
            log.error("\u811a\u672c\u6267\u884c\u5f02\u5e38 | \u914d\u7f6eID:{} | \u9519\u8bef: {}", item.getId(), e.getMessage());
            // On any failure the original input is returned, so a broken script leaves data
            // unchanged instead of stopping the pipeline.
            return questionSchema;
        }
    }
}
