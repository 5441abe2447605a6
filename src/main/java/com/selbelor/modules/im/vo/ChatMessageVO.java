/*
 * Carries the parameters for starting a chat: receiver, sender, chat type, business type and
 * business document number. Lombok's @Data generates the accessors.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 发起聊天扩展参数
 */
@Data
public class ChatMessageVO implements Serializable {
	private static final long serialVersionUID = 1L;
	//消息接收者userId
	private String messageToId;
	//消息发送者userId
    private String messageFromId;
	//消息聊天类型
    private String messageChatType;
    //需要发送的业务直连类型
    private  String businessType;
    //需要发送的业务单据号
    private String businessNumber;
}
