/*
 * Maps a row of im_group_chat_link that stores, for a business type, a purchase route path, a sale
 * route path and a link configuration string. Because of ASSIGN_ID, MyBatis-Plus generates the
 * String id on insert when it is left null.
 */
package com.selbelor.modules.im.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: im_group_chat_link
 */
@Data
@TableName("im_group_chat_link")
public class ImGroupChatLink implements Serializable {

    /**
     * Fixed serial version for Serializable rows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    private String businessType;

    /**
     * 采购路由
     */
    @TableField(value = "purchase_route_path")
    private String purchaseRoutePath;

    /**
     * 销售路由
     */
    @TableField(value = "sale_route_path")
    private String saleRoutePath;

    /**
     * 业务链接配置
     */
    @TableField(value = "link_config")
    private String linkConfig;
}
