/*
 * Lists four agent step kinds, each with a type code and a display name. Unlike the request type
 * enum, it has no lookup from a code.
 */
package com.selbelor.modules.ai.agent.enums;

public enum AgentStepType {
    COLLECT_DATA("collect_data", "数据收集"),
    CLEAN_DATA("clean_data", "数据收集"),
    APP_CONFIG("app_config", "应用配置"),
    RESULT_VOTE("result_vote", "结果投票"),

    ;
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    AgentStepType(String type, String name) {

        this.type = type;
        this.name = name;
    }
    AgentStepType() {}
}
