/*
 * Maps one header row of an offline bid-opening record to the table tender_open_bid_record_head
 * through MyBatis-Plus, binding each field to the column named in its @TableField. It carries
 * subpackage and project identity, review type, audit and publish status, ten spare columns and
 * creator/modifier IDs, on top of whatever BaseHeadEntity supplies. All codes such as checkType,
 * auditStatus and status are held as strings, so compare them with "0" or "1" rather than numbers.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors here. Because chain is true, setters return this, so new
 * TenderOpenBidRecordHead().setStatus("0").setAuditStatus("0") builds an instance in one
 * expression. With callSuper false, equals and hashCode look only at fields declared in this
 * class, so two heads that differ only in inherited fields compare equal.
 */
@TableName(value = "tender_open_bid_record_head")
@ApiModel(value="tender_open_bid_record_head对象", description="线下开标记录头信息")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TenderOpenBidRecordHead extends BaseHeadEntity {

    /**
     * Changing this fixed value makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**分包id*/
    @TableField(value="subpackage_id")
    @ApiModelProperty(value = "分包唯一标识", position = 2)
    private java.lang.String subpackageId;

    /**分包名称*/
    @TableField(value="subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 3)
    private java.lang.String subpackageName;

    /**项目id*/
    @TableField(value="tender_project_id")
    @ApiModelProperty(value = "项目ID", position = 4)
    private java.lang.String tenderProjectId;

    /**项目编号*/
    @TableField(value="tender_project_number")
    @ApiModelProperty(value = "项目编号", position = 5)
    private java.lang.String tenderProjectNumber;

    /**项目名称*/
    @TableField(value="tender_project_name")
    @ApiModelProperty(value = "项目名称", position = 6)
    private java.lang.String tenderProjectName;

    /**审查方式：0预审，1后审*/
    @TableField(value="check_type")
    @ApiModelProperty(value = "审查方式：0-预审，1-后审", position = 7)
    private java.lang.String checkType;

    /**
     * 审批状态 0：未审批;1：审批中 2：审批通过 3：审批拒绝
     */
    @TableField(value="audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 8)
    private java.lang.String auditStatus;

    /**
     * 状态:0-新建,1-已发布
     */
    @ApiModelProperty(value = "状态:0-新建,1-已发布", position = 9)
    @TableField(value="status")
    private java.lang.String status;

    /**
     * fbk1 through fbk10 are spare string columns, each bound to the column of the same name, and
     * listed at Swagger positions 10 to 19 after status at 9.
     */
    @TableField(value="fbk1")
    @ApiModelProperty(value = "备用字段", position = 10)
    private java.lang.String fbk1;
    @TableField(value="fbk2")
    @ApiModelProperty(value = "备用字段", position = 11)
    private java.lang.String fbk2;
    @TableField(value="fbk3")
    @ApiModelProperty(value = "备用字段", position = 12)
    private java.lang.String fbk3;
    @TableField(value="fbk4")
    @ApiModelProperty(value = "备用字段", position = 13)
    private java.lang.String fbk4;
    @TableField(value="fbk5")
    @ApiModelProperty(value = "备用字段", position = 14)
    private java.lang.String fbk5;
    @TableField(value="fbk6")
    @ApiModelProperty(value = "备用字段", position = 15)
    private java.lang.String fbk6;
    @TableField(value="fbk7")
    @ApiModelProperty(value = "备用字段", position = 16)
    private java.lang.String fbk7;
    @TableField(value="fbk8")
    @ApiModelProperty(value = "备用字段", position = 17)
    private java.lang.String fbk8;
    @TableField(value="fbk9")
    @ApiModelProperty(value = "备用字段", position = 18)
    private java.lang.String fbk9;
    /**
     * Any field added after fbk10 shifts the Swagger positions, since createById and updateById
     * follow at 20 and 21.
     */
    @TableField(value="fbk10")
    @ApiModelProperty(value = "备用字段", position = 19)
    private java.lang.String fbk10;

    /** 创建人ID */
    @TableField(value="create_by_id")
    @ApiModelProperty(value="创建人ID", position = 20)
    private java.lang.String createById;

    /** 修改人ID */
    @TableField(value="update_by_id")
    @ApiModelProperty(value="修改人ID", position = 21)
    private java.lang.String updateById;

}
