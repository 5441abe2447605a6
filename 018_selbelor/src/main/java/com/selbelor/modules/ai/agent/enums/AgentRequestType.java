/*
 * Lists three request kinds, each pairing a lowercase type code with a display name, and maps a
 * code back to its constant.
 */
package com.selbelor.modules.ai.agent.enums;

import java.util.Arrays;
import java.util.Optional;

public enum AgentRequestType {
    OUT_HTTP("out_http", "外部HTTP"),
    INNER_HTTP("inner_http", "内部HTTP"),
    INNER_SERVICE_BEAN("inner_service_bean", "内部ServiceBean");

    private String type;
    private String name;

    /**
     * Matching is exact and case-sensitive, and codes are distinct, so at most one constant
     * matches. An unknown or null code returns null rather than throwing, so callers must
     * null-check.
     */
    public static AgentRequestType build(String type) {
        Optional<AgentRequestType> any = Arrays.stream(AgentRequestType.values()).filter(x -> x.getType().equals(type)).findAny();
        if (any.isPresent()) {
            return any.get();
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    AgentRequestType(String type, String name) {

        this.type = type;
        this.name = name;
    }
    AgentRequestType() {}
}
