/*
 * Maps one row of the purchase_conversion_apply table to a MyBatis-Plus entity for a conversion
 * application: applicant, department, post, type, audit status and flow number, four dates, an
 * attachment, ten fbk columns and an extension field. Lombok generates accessors whose setters
 * return this for chaining, and an equals/hashCode that ignores BaseHeadEntity's fields, so two
 * records differing only in inherited fields compare equal. Jackson writes and reads every Date as
 * yyyy-MM-dd in GMT+8, so an instant at 17:00 UTC comes out as the next calendar day, because
 * adding eight hours passes midnight. Spring form binding parses entryDate as yyyy-MM-dd HH:mm:ss
 * but the other three dates as yyyy-MM-dd, so a request parameter for entryDate must carry a time
 * part.
 */
package com.selbelor.modules.conversionApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 转正申请
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_conversion_apply")
@ApiModel(value = "purchase_conversion_apply对象", description = "转正申请")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseConversionApply extends BaseHeadEntity {

	/**
	 * Kept fixed at 1 so serialized instances stay readable while the field layout changes;
	 * altering it makes Java serialization reject earlier serialized copies with
	 * InvalidClassException. Each column below pairs a TableField name with an ApiModelProperty
	 * position, and the positions run consecutively from 2, so a new column that should appear in
	 * order in the API model needs its own position and the ones after it shifted. applyNum and
	 * applyUser alone carry KeyWord, and attachment is typed Object, so any value that the
	 * persistence layer can map may be stored in it.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
    @TableField(value="template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;
    /**模板名称*/
    @TableField(value="template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;
    /**模板版本*/
    @TableField(value="template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;
    /**模板账号*/
    @TableField(value="template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;
    /**业务账号*/
    @TableField(value="bus_account")
	@ApiModelProperty(value = "业务账号",position = 6)
    private String busAccount;
    /**申请编号*/
    @TableField(value="apply_num")
	@ApiModelProperty(value = "申请编号",position = 7)
	@KeyWord
    private String applyNum;
    /**申请人*/
    @TableField(value="apply_user")
	@ApiModelProperty(value = "申请人",position = 8)
	@KeyWord
    private String applyUser;
    /**申请人ID*/
    @TableField(value="apply_user_id")
	@ApiModelProperty(value = "申请人ID",position = 9)
    private String applyUserId;
    /**所在部门*/
    @TableField(value="department")
	@ApiModelProperty(value = "所在部门",position = 10)
    private String department;
    /**所在部门ID*/
    @TableField(value="department_id")
	@ApiModelProperty(value = "所在部门ID",position = 11)
    private String departmentId;
    /**转正类型*/
    @TableField(value="apply_type")
	@ApiModelProperty(value = "转正类型",position = 12)
    private String applyType;
    /**审批状态*/
    @TableField(value="audit_status")
	@ApiModelProperty(value = "审批状态",position = 13)
    private String auditStatus;
    /**审批流程编号*/
    @TableField(value="flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 14)
    private String flowId;
    /**入职日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value="entry_date")
	@ApiModelProperty(value = "入职日期",position = 15)
    private Date entryDate;
    /**转正生效日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value="effective_date")
	@ApiModelProperty(value = "转正生效日期",position = 16)
    private Date effectiveDate;
    /**转正申请书附件*/
    @TableField(value="attachment")
	@ApiModelProperty(value = "转正申请书附件",position = 17)
    private Object attachment;
    /**所在岗位*/
    @TableField(value="post")
	@ApiModelProperty(value = "所在岗位",position = 18)
    private String post;
    /**转正说明*/
    @TableField(value="apply_explain")
	@ApiModelProperty(value = "转正说明",position = 19)
    private String applyExplain;
    /**申请日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value="apply_date")
	@ApiModelProperty(value = "申请日期",position = 20)
    private Date applyDate;
    /**同意转正日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value="agree_conversion_date")
	@ApiModelProperty(value = "同意转正日期",position = 21)
    private Date agreeConversionDate;
    /**创建人ID*/
    @TableField(value="create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 22)
    private String createById;
    /**修改人ID*/
    @TableField(value="update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 23)
    private String updateById;
    /**fbk1*/
    @TableField(value="fbk1")
	@ApiModelProperty(value = "fbk1",position = 24)
    private String fbk1;
    /**fbk2*/
    @TableField(value="fbk2")
	@ApiModelProperty(value = "fbk2",position = 25)
    private String fbk2;
    /**fbk3*/
    @TableField(value="fbk3")
	@ApiModelProperty(value = "fbk3",position = 26)
    private String fbk3;
    /**fbk4*/
    @TableField(value="fbk4")
	@ApiModelProperty(value = "fbk4",position = 27)
    private String fbk4;
    /**fbk5*/
    @TableField(value="fbk5")
	@ApiModelProperty(value = "fbk5",position = 28)
    private String fbk5;
    /**fbk6*/
    @TableField(value="fbk6")
	@ApiModelProperty(value = "fbk6",position = 29)
    private String fbk6;
    /**fbk7*/
    @TableField(value="fbk7")
	@ApiModelProperty(value = "fbk7",position = 30)
    private String fbk7;
    /**fbk8*/
    @TableField(value="fbk8")
	@ApiModelProperty(value = "fbk8",position = 31)
    private String fbk8;
    /**fbk9*/
    @TableField(value="fbk9")
	@ApiModelProperty(value = "fbk9",position = 32)
    private String fbk9;
    /**fbk10*/
    @TableField(value="fbk10")
	@ApiModelProperty(value = "fbk10",position = 33)
    private String fbk10;
    /**扩展字段*/
    @TableField(value="extend_field")
	@ApiModelProperty(value = "扩展字段",position = 34)
    private String extendField;
}
