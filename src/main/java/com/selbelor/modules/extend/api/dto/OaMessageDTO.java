/*
 * Holds one message for a third-party system: registration code, message id, content, sender and
 * receiver ids or user names, creation time and link.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true, each generated setter returns this, so values can be set in one chained call;
 * the creation_date accessors keep the underscore, as getCreation_date.
 */
@Data
@Accessors(chain = true)
public class OaMessageDTO {
    private static final long serialVersionUID = 1L;

    /**第三方系统注册编号*/
    private String thirdpartyRegisterCode;
    /**第三方系统消息唯一标志*/
    private String thirdpartyMessageId;
    /**消息内容*/
    private String messageContent;
    /**第三方发送方id(系统间可关联用户信息的id)*/
    private String thirdpartySenderId;
    /**第三方接受人id(系统间可关联用户信息的id)*/
    private String thirdpartyReceiverId;
    /**	创建时间*/
    private String creation_date;
    /**消息链接*/
    private String messageURL;
    /**发送方用户名*/
    private String noneBindingSender;
    /**接收方用户名*/
    private String noneBindingReceiver;

}
