/*
 * MyBatis-Plus entity for table mcn_dy_monitor_topman, holding one monitored influencer's shop
 * link, profile and sales figures per row. Each field binds to a column through @TableField.
 * Lombok generates accessors, and chained setters return this. Swagger annotations order the
 * documented properties from position 2.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_dy_monitor_topman
 */
@Data
@Accessors(chain = true)
@TableName("mcn_dy_monitor_topman")
@ApiModel(value = "mcn_dy_monitor_topman对象", description = "监控达人列表")
public class DyMonitorTopman extends BaseEntity {
    /**
     * Fixed so the serialized form stays compatible when fields are added.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "小店id", position = 2)
    @TableField("shop_id")
    private String shopId;
    @ApiModelProperty(value = "小店名称", position = 3)
    @TableField("shop_name")
    private String shopName;
    @ApiModelProperty(value = "url", position = 4)
    @TableField("url")
    private String url;
    @ApiModelProperty(value = "达人ID", position = 5)
    @TableField("blogger_id")
    private String bloggerId;
    @ApiModelProperty(value = "达人头像", position = 6)
    @TableField("avatar")
    private String avatar;
    @ApiModelProperty(value = "达人性别", position = 7)
    @TableField("gender")
    private String gender;
    /**
     * Counts and amounts here and below are Strings, so numeric sorting or arithmetic needs
     * parsing first.
     */
    @ApiModelProperty(value = "粉丝数", position = 8)
    @TableField("m_platform_fans")
    private String mPlatformFans;
    @ApiModelProperty(value = "所属行业", position = 9)
    @TableField("tags")
    private String tags;
    @ApiModelProperty(value = "推广商品数", position = 10)
    @TableField("product_count")
    private String productCount;
    /**
     * The column has no underscore, so default camel-case mapping would look for order_account and
     * fail without this explicit name.
     */
    @ApiModelProperty(value = "销量", position = 11)
    @TableField("orderaccount")
    private String orderAccount;
    @ApiModelProperty(value = "销售额", position = 12)
    @TableField("sales")
    private String sales;
    @ApiModelProperty(value = "关联直播", position = 13)
    @TableField("lives_count")
    private String livesCount;
    @ApiModelProperty(value = "关联视频", position = 14)
    @TableField("awemes_count")
    private String awemesCount;
    @ApiModelProperty(value = "数据版本号", position = 15)
    @TableField("version")
    private String version;
    @TableField("is_deleted")
    private Integer deleted;
    @TableField("company")
    private String company;
}
