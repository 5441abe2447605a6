/*
 * Serializable request holder that bundles one chat DTO, a list of chat-app DTOs and two string
 * identifiers, with Lombok generating accessors and both constructors.
 */
package com.selbelor.modules.ai.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class AgentLlmRequestDto implements Serializable {
    private AiChatDto aiChatPojo;
    private List<AiChatAppDto> aiChatAppPojo;
    private String logHeadId;
    private String elsAccount;
}
