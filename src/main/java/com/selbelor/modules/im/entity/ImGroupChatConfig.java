/*
 * Maps a row of im_group_chat_config that links a business type to a bean name, a group-chat flag
 * kept as a String, a description and an i18n key.
 */
package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds accessors and two constructors, a no-argument one and an all-argument one. The
 * all-argument constructor takes id, businessType, beanName, groupChat, description and i18Key in
 * declaration order, so reordering these fields silently changes its parameter meaning.
 */
@Data
@TableName("im_group_chat_config")
@AllArgsConstructor
@NoArgsConstructor
public class ImGroupChatConfig implements Serializable {

    /**
     * Fixed serial version for Serializable rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @TableId(value="id")
    private String id;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    private String businessType;

    /**
     * 业务bean名
     */
    @TableField(value = "bean_name")
    private String beanName;

    /**
     * 是否群聊
     */
    @TableField(value = "is_group_chat")
    private String groupChat;

    /**
     * 描述
     */
    @TableField(value = "description")
    private String description;

    /**
     * 国际化key
     */
    @TableField(value = "i18_Key")
    private String i18Key;
}
