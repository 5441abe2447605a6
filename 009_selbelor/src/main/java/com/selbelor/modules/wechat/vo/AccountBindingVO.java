/*
 * Holds seven string fields of a binding event message, and Lombok @Data generates the accessors.
 */
package com.selbelor.modules.wechat.vo;

import lombok.Data;

@Data
public class AccountBindingVO {
    private String Ticket;
    private String CreateTime;
    private String EventKey;
    private String ToUserName;
    private String MsgType;
    private String Event;
    private String FromUserName;
}
