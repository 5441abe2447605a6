/*
 * Names four step types, each with a lookup key, a display label and a sort number running 1 to 4
 * in declaration order.
 */
package com.selbelor.modules.ai.flowAgent.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public enum AgentStepType {

    COLLECT_DATA("collect_data","数据收集",1),

    CLEAN_DATA("clean_data","数据清理",2),

    APP_CONFIG("app_config","应用配置",3),

    RESULT_VOTE("result_vote","结果投票",4),

    ;

    private String type;

    private String name;

    private int sort;

    /**
     * Matches the lower-case key, not the constant name, so "clean_data" returns CLEAN_DATA; an
     * unmatched or null type returns null instead of throwing.
     */
    public static AgentStepType getByType(String type){
        for (AgentStepType stepType : AgentStepType.values()) {
            if (stepType.getType().equals(type)){
                return stepType;
            }
        }
        return null;
    }

}
