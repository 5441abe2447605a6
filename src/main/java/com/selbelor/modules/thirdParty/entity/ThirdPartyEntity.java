/*
 * Maps one row of table els_third_party, a third-party platform instance record, through
 * MyBatis-Plus, and Swagger annotations describe each field for the API model. Lombok generates
 * accessors, equals, hashCode and toString, and chained setters return this.
 */
package com.selbelor.modules.thirdParty.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = true)
@TableName("els_third_party")
@ApiModel(value="els_third_party对象", description="第三方平台接入创建实例")
public class ThirdPartyEntity implements Serializable {
    /**
     * Fixed version number, so serialized instances stay readable as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**主键ID*/
    @ApiModelProperty(value = "主键ID", position = 1)
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "订单ID", position = 2)
    @TableField("orderid")
    private String orderid;

    @ApiModelProperty(value = "购买者账号 ID", position = 3)
    @TableField("accountid")
    private String accountid;

    @ApiModelProperty(value = "用户在腾讯云开放平台的标识", position = 4)
    @TableField("openid")
    private String openid;

    @ApiModelProperty(value = "云市场产品ID", position = 5)
    @TableField("productid")
    private String productid;

    @ApiModelProperty(value = "接口请求的ID", position = 6)
    @TableField("requestid")
    private String requestid;

    @ApiModelProperty(value = "购买的产品名称", position = 7)
    @TableField("productname")
    private String productname;

    /**
     * Per its description, 0 marks a trial and 1 a purchase, and spec, timespan and timeunit are
     * empty for trials.
     */
    @ApiModelProperty(value = "是否为试用 0是 1否", position = 8)
    @TableField("istrial")
    private Integer istrial;

    @ApiModelProperty(value = "产品规格，是试用时为空", position = 9)
    @TableField("spec")
    private String spec;

    @ApiModelProperty(value = "购买时长，是试用时为空", position = 10)
    @TableField("timespan")
    private Integer timespan;

    @ApiModelProperty(value = "购买时长单位（y、m、d、h、t 分别代表年、月、日、时、次），试用时为空", position = 11)
    @TableField("timeunit")
    private String timeunit;

    @ApiModelProperty(value = "是否过期 0正常 1已过期", position = 12)
    @TableField("status")
    private Integer status;

    /**
     * The field named deleted is bound to the column is_deleted, so queries written against the
     * column must use that name.
     */
    @ApiModelProperty(value = "是否删除 0正常 1已删除", position = 13)
    @TableField("is_deleted")
    private Integer deleted;

    /**创建时间*/
    @ApiModelProperty(value = "创建时间", position = 14)
    @TableField("create_time")
    private Date createTime;

    /**
     * Expiry is held as a String, not a Date, so no date conversion happens on read or write, and
     * the column keeps its camel-case name.
     */
    @ApiModelProperty(value = "实例到期时间", position = 15)
    @TableField("instanceExpireTime")
    private String instanceExpireTime;

    @ApiModelProperty(value = "comment", position = 16)
    @TableField("comment")
    private String comment;

    /**
     * SSO settings are kept here as a single text column rather than as separate fields.
     */
    @ApiModelProperty(value = "ssoInfo", position = 17)
    @TableField("ssoInfo")
    private String ssoInfo;

}
