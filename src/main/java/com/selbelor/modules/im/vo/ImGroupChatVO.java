/*
 * View object for a group chat, holding its name, avatar, owner, admins, linked business document
 * and content. Lombok's @Data generates most accessors, and the hand-written getSendTime derives a
 * display string from createTime.
 */
package com.selbelor.modules.im.vo;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 群聊VO页面
 */
@Data
public class ImGroupChatVO  implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Returns "" when createTime is null, and otherwise formats it with the "yyyy-MM-dd HH:mm:ss"
     * pattern. Because it is a getter with no backing field, Jackson also writes it out as a
     * sendTime property.
     */
    public String getSendTime() {
        if (null == createTime) {
            return "";
        }
        DateTime date = DateUtil.date(createTime);
        return DateUtil.format(date, "yyyy-MM-dd HH:mm:ss");
    }
    /** 主键 */
    private String id;
    //群聊 名称
    private String groupChatName;
    // 群聊 头像
    private String groupChatHeadPortrait;
    // 群聊 群主
    private String groupChatMasterId;
    // 群聊 群主 名字
    private String groupChatMasterName;
    // 群聊 管理员
    private String groupChatAdmin;
    //需要发送的业务直连类型
    private String businessType;
    //需要发送的业务单据号
    private String businessNumber;
    //内容
    private String messageContent;
    /** 消息创建时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}
