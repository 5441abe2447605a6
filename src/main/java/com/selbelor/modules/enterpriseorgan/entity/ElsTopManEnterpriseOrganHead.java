package com.selbelor.modules.enterpriseorgan.entity;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 企业添加的机构：某平台上的一个机构及与它的联系信息、确认状态
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_top_man_enterprise_organ_head")
@ApiModel(value = "els_top_man_enterprise_organ_head对象", description = "企业机构")
public class ElsTopManEnterpriseOrganHead extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 机构ID（平台上的机构） */
    @ApiModelProperty(value = "机构ID")
    @TableField("organ_id")
    private String organId;
    /** 平台：1 快手 3 小红书 */
    @ApiModelProperty(value = "平台")
    @TableField("platform")
    private String platform;
    /** 机构名称 */
    @ApiModelProperty(value = "机构名称")
    @TableField("company")
    private String company;
    /** 机构所属账号 */
    @ApiModelProperty(value = "机构所属账号")
    @TableField("org_els_account")
    private String orgElsAccount;
    /** 负责人 */
    @ApiModelProperty(value = "负责人")
    @TableField("lead")
    private String lead;
    /** 联系人 */
    @ApiModelProperty(value = "联系人")
    @TableField("link")
    private String link;
    /** 电话 */
    @ApiModelProperty(value = "电话")
    @TableField("phone")
    private String phone;
    /** 微信 */
    @ApiModelProperty(value = "微信")
    @TableField("wechat")
    private String wechat;
    /** 合作意向 */
    @ApiModelProperty(value = "合作意向")
    @TableField("purpose_type")
    private String purposeType;
    /** 备注 */
    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;
    /** 确认状态 */
    @ApiModelProperty(value = "确认状态")
    @TableField("confirm_status")
    private String confirmStatus;
    /** 确认时间 */
    @ApiModelProperty(value = "确认时间")
    @TableField("confirmed_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date confirmedTime;
}
