/*
 * Bundles the inputs for one model call: the chat itself, the app configuration linked to it and
 * the examples tied to that chat, set by the all-args constructor or setters.
 */
package com.selbelor.modules.ai.core.pojo;

import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LlmRequest {
    //ai chat
    private AiChatDto chatDto;
    //chat关联的配置
    private AiChatAppDto chatAppConfig;
    //chat关联的示例
    private List<AiChatExamplarDto> chatExamplers;
}
