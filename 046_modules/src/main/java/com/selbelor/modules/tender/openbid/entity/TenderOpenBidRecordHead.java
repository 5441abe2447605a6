/*
 * Maps one row of table tender_open_bid_record_head to a MyBatis-Plus entity that adds package,
 * project, review and status columns to the fields inherited from BaseHeadEntity. Each property is
 * bound to its column by an explicit @TableField name, so renaming a Java field does not change
 * the column it reads or writes. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString. By Lombok's default, equals and hashCode compare only the fields declared here and not
 * the inherited ones. The coded fields checkType, auditStatus and status hold their codes as
 * strings such as "0" or "1", so callers must compare them as strings rather than as numbers.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: tender_open_bid_record_head对象
 */
@Data
@TableName("tender_open_bid_record_head")
@Tag(name = "tender_open_bid_record_head对象", description = "线下开标记录头信息")
public class TenderOpenBidRecordHead extends BaseHeadEntity {

    /**
     * A fixed serial version keeps Java serialization compatible when fields are added. Changing
     * the value makes instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**分包唯一标识*/
    @Schema(description = "分包唯一标识")
    @TableField(value = "subpackage_id")
    private String subpackageId;
    /**分包名称*/
    @Schema(description = "分包名称")
    @TableField(value = "subpackage_name")
    private String subpackageName;
    /**项目唯一标识*/
    @Schema(description = "项目ID")
    @TableField(value = "tender_project_id")
    private String tenderProjectId;
    /**项目编号*/
    @Schema(description = "项目编号")
    @TableField(value = "tender_project_number")
    private String tenderProjectNumber;
    /**项目名称*/
    @Schema(description = "项目名称")
    @TableField(value = "tender_project_name")
    private String tenderProjectName;
    /**审查方式：0-预审，1-后审*/
    @Schema(description = "审查方式：0-预审，1-后审")
    @TableField(value = "check_type")
    private String checkType;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
	private String auditStatus;
    /**状态:0-新建,1-已发布*/
    @Schema(description = "状态:0-新建,1-已发布")
    @TableField(value = "status")
    private String status;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    private String fbk1;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    private String fbk2;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    private String fbk3;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    private String fbk4;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    private String fbk5;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    private String fbk6;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    private String fbk7;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    private String fbk8;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    private String fbk9;
    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    private String fbk10;
    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField(value = "update_by_id")
    private String updateById;
}
