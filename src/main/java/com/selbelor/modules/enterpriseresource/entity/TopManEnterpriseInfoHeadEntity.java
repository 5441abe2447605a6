/*
 * Maps one row of mcn_topMan_enterprise_info_head to MyBatis-Plus columns and documents it for
 * Swagger. A row holds a talent's platform and account, contact details, source, status and
 * confirmation state under a sub-account. Lombok generates getters and chained setters that return
 * this, and equals and hashCode ignore BaseEntity fields. platform is tagged for the
 * sourcePlatform dictionary. decideStatus holds its codes as strings such as "1" or "6", so it
 * must be compared by string value, not as a number.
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

/**
 * @Description: mcn_topMan_enterprise_info_head
 */
@Data
@TableName("mcn_topMan_enterprise_info_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_topMan_enterprise_info_head 对象", description = "企业达人头表")
public class TopManEnterpriseInfoHeadEntity extends BaseEntity {

    /**
     * Pinned serial version; changing it stops instances serialized under the current value from
     * deserializing.
     */
    private static final long serialVersionUID = 2440755770067799919L;

    /**
     * 添加记录的ID，用于追溯最早确定的记录
     */
    @ApiModelProperty(value = "添加记录的ID，用于追溯最早确定的记录")
    @TableField("record_id")
    private String recordId;

    /**
     * 子账号或负责人
     */
    @ApiModelProperty(value = "子账号或负责人")
    @TableField("sub_account")
    private String subAccount;

    /**
     * 平台
     */
    @ApiModelProperty(value = "平台")
    @TableField("platform")
    @Dict(dicCode = "sourcePlatform")
    private String platform;

    /**
     * 达人ID
     */
    @ApiModelProperty(value = "达人ID")
    @TableField("topman_id")
    private String topmanId;

    /**
     * 达人Els账号
     */
    @ApiModelProperty(value = "达人Els账号")
    @TableField("amateur_els_account")
    private String amateurElsAccount;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人")
    @TableField("contact_person")
    private String contactPerson;

    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    @TableField("contact_phone")
    private String contactPhone;

    /**
     * 微信
     */
    @ApiModelProperty(value = "微信")
    @TableField("wechat")
    private String wechat;

    /**
     * 来源：内部拓展、外部推荐、精选联盟
     */
    @ApiModelProperty(value = "来源：内部拓展、外部推荐、精选联盟")
    @TableField("source")
    private String source;

    /**
     * 状态：精选联盟、意向、合作、战略
     */
    @ApiModelProperty(value = "状态：精选联盟、意向、合作、战略")
    @TableField("status")
    private String status;

    /**
     * 达人状态：1:已确认 2:待确认 5:已冻结 6:已移除
     */
    @ApiModelProperty(value = "达人状态：1:已确认 2:待确认 5:已冻结 6:已移除")
    @TableField("decide_status")
    private String decideStatus;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("remark")
    private String remark;

    /**
     * 备份字段
     */
    @ApiModelProperty(value = "备份字段")
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk5")
    private String fbk5;

    /**
     * Each spare column is a plain String, and nothing in this class limits its content or length.
     */
    @ApiModelProperty(value = "备份字段")
    @TableField("fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备份字段")
    @TableField("fbk9")
    private String fbk9;

    /**
     * Last spare column; any further field added here is also mapped to a column, so the table
     * would need that column too.
     */
    @ApiModelProperty(value = "备份字段")
    @TableField("fbk10")
    private String fbk10;

}
