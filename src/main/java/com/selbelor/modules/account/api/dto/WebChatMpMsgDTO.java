package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信公众号事件处理后要回复给用户的消息
 */
@Data
public class WebChatMpMsgDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
