/*
 * Lists three request types, each with a lookup key and a display label, and resolves a key string
 * back to its constant.
 */
package com.selbelor.modules.ai.flowAgent.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Arrays;
import java.util.Optional;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public enum AgentRequestType{

    OUT_HTTP("out_http" , "外部HTTP"),
    INNER_HTTP("inner_http","内部HTTP"),
    INNER_SERVICE_BEAN("inner_service_bean","内部ServiceBean"),

    ;

    private String type;

    private String name;

    /**
     * Filters values() by exact key, so "inner_http" gives INNER_HTTP; an unknown or null key
     * matches nothing and yields null, so callers must null-check.
     */
    public static AgentRequestType build(String type){
        Optional<AgentRequestType> any = Arrays.stream(AgentRequestType.values()).filter(x -> x.getType().equals(type)).findAny();
        if (any.isPresent()){
            return any.get();
        }
        return null;
    }

}
