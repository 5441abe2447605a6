/*
 * Maps one row of table mcn_topman_blog_information_head to a MyBatis-Plus entity: each field
 * tagged with a column name in @TableField is read and written through that column. Fields marked
 * exist = false (collection and added flags, leader, source, sale status, decide status, remark,
 * account, company, confirmed time) are never part of the table mapping, so any value they hold
 * must be set by the code that loads or returns the entity. Fan count and the two reference prices
 * use BigDecimal, while the interaction counts and indexes are kept as strings. Lombok generates
 * the accessors, and chained setters return the same instance. Equality ignores the fields
 * inherited from BaseEntity.
 */
package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @description: 微博达人信息头数据表
 */
@Data
@TableName("mcn_topman_blog_information_head")
@ApiModel(value="mcn_topman_blog_information_head对象", description="微博达人信息头数据表")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class BlogTopManInformation extends BaseEntity {

    /**
     * Fixes the serialized form's version. If it changes, objects serialized under the old value
     * fail to deserialize with an InvalidClassException. Note that isCollection and isAdded start
     * at 0, not null, so a freshly built instance already reports both flags as 0 before anything
     * sets them.
     */
    private static final long serialVersionUID = 4336586975537905834L;

    /**
     * 所属平台
     */
    @TableField("platform")
    private String platform;

    /**
     * 达人ID
     */
    @TableField("topman_id")
    private String topmanId;

    /**
     * 达人头像
     */
    @TableField("topman_avatar")
    private String topmanAvatar;

    /**
     * 达人昵称
     */
    @TableField("topman_name")
    private String topmanName;

    /**
     * 粉丝地域
     */
    @TableField("fan_region")
    private String fanRegion;

    /**
     * 达人类型
     */
    @TableField("topman_type")
    private String topmanType;

    /**
     * 微博认证
     */
    @TableField("blog_authentication")
    @Dict(dicCode = "blogAuthentication")
    private String blogAuthentication;

    /**
     * 粉丝总量
     */
    @TableField("fan_total")
    private BigDecimal fanTotal;

    /**
     * 微博影响力
     */
    @TableField("blog_influence")
    @Dict(dicCode = "blogInfluence")
    private String blogInfluence;

    /**
     * 原发互动数
     */
    @TableField("primary_interact_num")
    private String primaryInteractNum;

    /**
     * 转发互动数
     */
    @TableField("forward_interact_num")
    private String forwardInteractNum;

    /**
     * 微任务指数
     */
    @TableField("micro_task_index")
    private String microTaskIndex;

    /**
     * 传播指数
     */
    @TableField("transmission_index")
    private String transmissionIndex;

    /**
     * 原发参考价
     */
    @TableField("primary_price")
    private BigDecimal primaryPrice;

    /**
     * 转发参考价
     */
    @TableField("forward_price")
    private BigDecimal forwardPrice;

    /**
     * 是否收藏
     */
    @TableField(exist = false)
    private Integer isCollection = 0;

    /**
     * 是否添加
     */
    @TableField(exist = false)
    private Integer isAdded = 0;

    /**
     * 负责人
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "负责人")
    private String leader;

    /**
     * 达人来源：全部、内部拓展、外部推荐
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "达人来源：全部、内部拓展、外部推荐")
    private String topManSource;

    /**
     * 出单状态：全部、已出单、未出单
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "出单状态：全部、已出单、未出单")
    private String saleStatus;

    /**
     * 达人状态：1:已确认 2:待确认 5:已冻结 6:已移除
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @Dict(dicCode = "EnterpriseTiktokOthersConfirmStatus")
    private String decideStatus;

    /**
     * 备注
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 达人ELS账号
     */
    @TableField(exist = false)
    private String topManElsAccount;

    /**
     * 公司
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "公司")
    private String company;

    /**
     * 公司名称
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "公司名称")
    private String companyName;

    /**
     * 确认时间
     */
    @TableField(exist = false)
    private String confirmedTime;
}
