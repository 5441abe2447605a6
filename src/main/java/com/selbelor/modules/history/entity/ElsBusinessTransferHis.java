/*
 * Maps one row of els_business_transfer_his, holding who made a transfer, when, for which business
 * type and attribute line, and to which object and entity. Lombok generates accessors, and chain =
 * true makes each setter return this so calls can be chained. On insert, MyBatis-Plus assigns an
 * id when none is set, because of ASSIGN_ID. Since deleted is marked as the logical-delete column,
 * framework deletes set is_deleted instead of removing the row, and framework queries such as
 * getById leave such rows out. transferTime is written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and
 * read from request parameters in that same pattern.
 */
package com.selbelor.modules.history.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 业务转办历史表
 *
 */
@Data
@TableName("els_business_transfer_his")
@Accessors(chain = true)
@ApiModel(value = "ElsTacticsTransferHis对象", description = "业务转办历史记录")
public class ElsBusinessTransferHis {

    private static final long serialVersionUID = 1L;

    /**
     * 租户编码
     */
    @ApiModelProperty(value = "租户ID", hidden = true)
    @TableField("els_account")
    private String elsAccount;
    /**
     * id
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "ID", position = 1)
    private String id;
    /**
     * 转办人
     */
    @ApiModelProperty(value = "转办操作人", hidden = true)
    @TableField("transfer_by")
    private String transferBy;
    /**
     * 转办操作时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "转办操作时间", hidden = true)
    @TableField("transfer_time")
    private Date transferTime;
    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    /**
     * 属性行号
     */
    @ApiModelProperty(value = "属性行号", position = 4)
    @TableField("business_transfer_number")
    private String businessTransferNumber;
    /**
     * 属性行名称
     */
    @ApiModelProperty(value = "属性行名称", position = 5)
    @TableField("business_transfer_name")
    private String businessTransferName;
    /**
     * 转办对象:group：采购组、role：角色、person：负责人
     */
    @ApiModelProperty(value = "转办对象：group：采购组、role：角色、person：负责人", position = 7)
    @TableField("transfer_object")
    @Dict(dicCode = "srmTacticsObject")
    private String transferObject;
    /**
     * 转办实体(组编码,角色编码,子账号)
     */
    @ApiModelProperty(value = "转办实体(组编码,角色编码,子账号)", position = 8)
    @TableField("transfer_entity")
    private String transferEntity;
    /**
     * 转办操作类型
     */
    @ApiModelProperty(value = "转办操作类型", position = 9)
    @TableField("transfer_type")
    @Dict(dicCode = "srmOperateType")
    private String transferType;
    /**
     * 删除标识
     */
    @TableLogic
    @ApiModelProperty(value = "删除标识",hidden = true)
    @TableField("is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;
}
