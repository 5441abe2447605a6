/*
 * Runs the configured JavaScript over a collected string inside a GraalVM context and returns the
 * script's final value as text. If any exception occurs, it logs the config id and returns the
 * input unchanged.
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import lombok.extern.slf4j.Slf4j;

import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.HostAccess;
import org.graalvm.polyglot.Source;
import org.graalvm.polyglot.Value;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class JavaScriptEngineCollectResultStrategy extends AbstractCollectResultStrategy {

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    @Override
    public String execute(AiAgentDataCollectConfigItem config, String input) {
        // 初始化 Graal 上下文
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
            // The raw string is exposed to the script as the global variable input, so scripts
            // must read it under that name.
            Value bindings = context.getBindings("js");
            bindings.putMember("input", input);
            Source scriptSource =  Source.newBuilder("js", config.getItemConfig(), "collectResult.js").build();
            // The value of the script's last expression is the result, and toString renders
            // numbers, strings or objects as text.
            Value result = context.eval(scriptSource);
            return result.toString();
        } catch (Exception e) {
            log.error("脚本执行异常 | 配置ID:{} | 错误: {}", config.getId(), e.getMessage());
            // Returning the original input means a failing script gives the caller the unmodified
            // string rather than an exception.
            return input;
        }
    }
}
