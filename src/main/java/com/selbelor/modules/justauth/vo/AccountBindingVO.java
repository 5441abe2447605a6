/*
 * Holds the fields of a WeChat event message sent for a scan of a parametrised QR code; Lombok
 * @Data builds accessors from the capitalised field names, such as getTicket.
 */
package com.selbelor.modules.justauth.vo;

import lombok.Data;

/**
 * 用户绑定-扫描带参数二维码实体
 */
@Data
public class AccountBindingVO{

    private String Ticket;
    /**
     * Kept as a raw string; nothing here parses or converts it.
     */
    private String CreateTime;
    /**
     * 事件KEY值，qrscene_为前缀,后面为二维码的参数值
     */
    private String EventKey;
    private String ToUserName;
    /**
     * 消息类型 event
     */
    private String MsgType;
    /**
     * 事件类型：subscribe(订阅)、unsubscribe(取消订阅)
     */
    private String Event;
    /**
     * 用户openid
     */
    private String FromUserName;
}
