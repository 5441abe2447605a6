package com.selbelor.modules.ai.agent.dto;

import com.selbelor.modules.ai.core.pojo.AiChatAppPojo;
import com.selbelor.modules.ai.core.pojo.AiChatPojo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok generates getters, setters, equals and both constructors; the all-args constructor takes
 * the chat payload first, then the app list.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentLlmRequestPojo {

    private AiChatPojo aiChatPojo;

    private List<AiChatAppPojo> aiChatAppPojo;

}
