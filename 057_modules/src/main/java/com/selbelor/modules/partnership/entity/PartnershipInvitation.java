/*
 * MyBatis-Plus entity for one row of supplier_partnership_invitation, with each field bound to the
 * column named in its @TableField. Lombok generates getters, chainable setters that return this,
 * and equals/hashCode built from this class's fields only, since callSuper is false. Both date
 * fields are written to JSON and read from form input as "yyyy-MM-dd HH:mm:ss", with JSON rendered
 * in GMT+8. invitationType and confirmStatus hold codes as strings and carry @Dict with the
 * dictionary codes invitationType and invitationConfirmStatus.
 */
package com.selbelor.modules.partnership.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合作邀约记录
 */

@TableName("supplier_partnership_invitation")
@ApiModel(value = "supplier_partnership_invitation对象", description = "合作邀约记录")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PartnershipInvitation extends BaseEntity {

    /**
     * Fixed serialization version, so adding or removing fields does not by itself change the
     * version recorded for serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对方els账号租户唯一标识
     */
    @ApiModelProperty(value = "对方Els账号租户唯一标识", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 邀请方
     */
    @ApiModelProperty(value = "邀请方", position = 3)
    @TableField(value = "inviting_party")
    private String invitingParty;

    /**
     * 邀请人
     */
    @ApiModelProperty(value = "邀请人", position = 4)
    @TableField(value = "inviter")
    private String inviter;

    /**
     * 邀请时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "邀请时间", position = 5)
    @TableField(value = "invitation_time")
    private Date invitationTime;

    /**
     * 邀请类型--1：客户；2：供应商
     */
    @ApiModelProperty(value = "邀请类型，1：客户；2：供应商", position = 6)
    @TableField(value = "invitation_type")
    @Dict(dicCode = "invitationType")
    private String invitationType;

    /**
     * 邀请对象
     */
    @ApiModelProperty(value = "邀请对象", position = 7)
    @TableField(value = "inviting_object")
    private String invitingObject;

    /**
     * 确认状态-0：未确认；1：已确认；2：已拒绝
     */
    @ApiModelProperty(value = "确认状态，0：未确认；1：已确认；2：已拒绝", position = 8)
    @TableField(value = "confirm_status")
    @Dict(dicCode = "invitationConfirmStatus")
    private String confirmStatus;

    /**
     * 确认人
     */
    @ApiModelProperty(value = "确认人", position = 9)
    @TableField(value = "confirm_person")
    private String confirmPerson;

    /**
     * 确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "确认时间", position = 10)
    @TableField(value = "confirm_time")
    private Date confirmTime;

    /**
     * 来源id邀请发起记录id
     */
    @ApiModelProperty(value = "来源id邀请发起记录id", position = 11)
    @TableField(value = "source_id")
    private String sourceId;

    /**
     * 来源系统大B账号
     */
    @ApiModelProperty(value = "来源系统大B账号", position = 12)
    @TableField(value = "source_account")
    private String sourceAccount;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 13)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 14)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * fbk1 to fbk10 are plain string columns, each with the same name as its field, at Swagger
     * positions 15 to 24 after updateById at 14. A new documented field should therefore take
     * position 25 or above.
     */
    @ApiModelProperty(value = "fbk1", position = 15)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 16)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 17)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 18)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 19)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 20)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 21)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 22)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 23)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * Because every column name here is set explicitly, renaming a Java field leaves its mapped
     * column unchanged.
     */
    @ApiModelProperty(value = "fbk10", position = 24)
    @TableField(value = "fbk10")
    private String fbk10;

    @TableField(exist = false)
    private Integer participateQuantity;


}
