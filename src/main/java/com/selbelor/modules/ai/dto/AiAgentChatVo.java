/*
 * Serializable chat payload holding an agent code, prompt, conversation id, message list and
 * business-document identifiers, with Lombok generating accessors and both constructors; no field
 * has a default, so each starts null.
 */
package com.selbelor.modules.ai.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AiAgentChatVo implements Serializable {
    private String agentCode;
    private String prompt;// 阿里:系统提示词
    private String conversationId;// 阿里:对话id
    /**
     * Each message is a string-to-string map; key names are not fixed here.
     */
    private List<Map<String, String>> messages;//阿里: 消息集合, 智普:问题集合
    private String businessType;// ':业务单据类型：如 订单-po001',
    private String businessName;// ':业务单据名称',
    private String businessNumber;// ':业务单据单号',
    private String businessId;// ':业务单据唯一id',
}
