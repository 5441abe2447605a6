/*
 * Maps one row of mcn_pd_customer_head, the header record of a private-domain customer lead, to a
 * MyBatis-Plus entity holding source platform, customer identity and contacts, like, collection
 * and comment counts, and the latest message and reply with their times. Lombok adds chained
 * setters and equals/hashCode over this class's own fields only, so rows differing just in
 * inherited BaseEntity fields compare equal. Both times are written to JSON as yyyy-MM-dd HH:mm:ss
 * in GMT+8, so 00:00 UTC shows as 08:00, and request parameters are parsed with the same pattern.
 * The company @Dict reads purchase_organization_info with text concat(org_code,'_',org_name), so
 * code A1 named North yields A1_North.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: mcn_pd_customer_head对象
 */
@Data
@Accessors(chain = true)
@TableName("mcn_pd_customer_head")
@ApiModel(value = "mcn_pd_customer_head对象", description = "私域获客头表")
@EqualsAndHashCode(callSuper = false)
public class PdCustomerHead extends BaseEntity {

    /**
     * Pinned so Java serialization does not compute a version from the class shape; adding fields
     * such as msgId then does not by itself change the version.
     */
    private static final long serialVersionUID = 1L;

    /**客户来源平台*/
    @ApiModelProperty(value = "客户来源平台", position = 2)
    @TableField("platform")
    @Dict(dicCode = "sourcePlatform")
    private java.lang.String platform;
    /**客户ID*/
    @ApiModelProperty(value = "客户ID", position = 3)
    @TableField("customer_id")
    private java.lang.String customerId;
    /**线索阶段*/
    @ApiModelProperty(value = "线索阶段", position = 4)
    @TableField("clue_stage")
    @Dict(dicCode = "pdClueStage")
    private java.lang.String clueStage;
    /**客户微信号*/
    @ApiModelProperty(value = "客户微信号", position = 5)
    @TableField("we_chat")
    private java.lang.String weChat;
    /**客户手机号*/
    @ApiModelProperty(value = "客户手机号", position = 6)
    @TableField("mobile")
    private java.lang.String mobile;
    /**客户昵称*/
    @ApiModelProperty(value = "客户昵称", position = 7)
    @TableField("customer_nick_name")
    private java.lang.String customerNickName;
    /**姓名*/
    @ApiModelProperty(value = "姓名", position = 8)
    @TableField("customer_name")
    private java.lang.String customerName;
    /**区域*/
    @ApiModelProperty(value = "区域", position = 9)
    @TableField("region")
    private java.lang.String region;
    /**点赞次数*/
    @ApiModelProperty(value = "点赞次数", position = 10)
    @TableField("likes_num")
    private java.lang.Integer likesNum;
    /**公司*/
    @ApiModelProperty(value = "公司")
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private java.lang.String company;

    /**公司名称*/
    @ApiModelProperty(value = "公司名称")
    @TableField("company_name")
    private java.lang.String companyName;
    /**收藏次数*/
    @ApiModelProperty(value = "收藏次数", position = 11)
    @TableField("collection_num")
    private java.lang.Integer collectionNum;
    /**评论次数*/
    @ApiModelProperty(value = "评论次数", position = 12)
    @TableField("comment_num")
    private java.lang.Integer commentNum;
    /**最新私信内容*/
    @ApiModelProperty(value = "最新私信内容", position = 13)
    @TableField("last_content")
    private java.lang.String lastContent;
    /**最新联系时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "最新联系时间", position = 14)
    @TableField("last_contact_time")
    private java.util.Date lastContactTime;
    /**最新回复内容*/
    @ApiModelProperty(value = "最新回复内容", position = 15)
    @TableField("last_reply")
    private java.lang.String lastReply;
    /**最新回复时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "最新回复时间", position = 16)
    @TableField("last_reply_time")
    private java.util.Date lastReplyTime;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 17)
    @TableField("remark")
    private java.lang.String remark;
    /**是否删除*/
    @TableField("is_deleted")
    private java.lang.Integer deleted;
    /**消息ID*/
    @TableField("msg_id")
    private java.lang.String msgId;
}
