package com.selbelor.modules.ai.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
* @Description: 大模型，请求Dto对象
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class LlmRequestDto implements Serializable {

    /**
     * AI聊天参数配置pojo对象
     */
    private AiChatDto aiChatPojo;

    /**
     * AI聊天配置应用接入pojo对象
     */
    private AiChatAppDto aiChatAppPojo;

    /**
     * AI聊天推理样例对象
     */
    private List<AiChatExamplarDto> chatExamplers;

    /**
     * ai请求记录的头id
     */
    private String logHeadId;

    /**
     * 当前登录人的公司
     */
    private String elsAccount;

}
