/*
 * Pairs one AiChatDto with a list of AiChatAppDto; neither field has a default, so both stay null
 * after no-args construction.
 */
package com.selbelor.modules.ai.agent.dto;

import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentLlmRequestPojo {

    private AiChatDto aiChatPojo;

    private List<AiChatAppDto> aiChatAppPojo;

}
