package com.selbelor.modules.im.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 外部客服系统回复消息的回调
 */
@Data
public class ImMessageCallbackDto implements Serializable {

    /**
     * sendNewsType is a string code, "0" for text and "1" for image, not a number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 被回复的 SRM 消息ID
     */
    private String srmNewsId;

    /**
     * 回复内容
     */
    private String sendNews;

    /**
     * 回复类型：0 文本，1 图片
     */
    private String sendNewsType;
}
