/*
 * Maps one row of the tender_project_remind_message table through MyBatis-Plus, holding one
 * deposit reminder for a bidder: the tender project and subpackage ids, the bidder's account and
 * name, five spare fbk columns and an extension field. Lombok's @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return the entity, so several values can be set in
 * one chained expression. Every column is a String whose maximum length is declared by @SrmLength:
 * 50 for the ids and the account, and 100 for the rest.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 保证金催款消息
 */
@Data
@TableName("tender_project_remind_message")
@Accessors(chain = true)
@ApiModel(value = "tender_project_remind_message对象", description = "保证金催款消息")
public class TenderProjectRemindMessage extends BaseHeadEntity {

    /**
     * Kept fixed at 1L so the serialized form of this entity stays readable across rebuilds;
     * changing it makes Java reject previously serialized instances with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 招标项目id
     */
    @ApiModelProperty(value = "招标项目id", position = 2)
    @TableField("tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 分包Id
     */
    @ApiModelProperty(value = "分包Id", position = 3)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 投标单位账号
     */
    @ApiModelProperty(value = "投标单位账号", position = 4)
    @TableField("supplier_account")
    @SrmLength(max = 50)
    private String supplierAccount;

    /**
     * 投标单位名称
     */
    @ApiModelProperty(value = "投标单位名称", position = 5)
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 6)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 7)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 8)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 9)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 10)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 11)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;

}
