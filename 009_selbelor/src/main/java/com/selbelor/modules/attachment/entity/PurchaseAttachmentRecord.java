/*
 * Maps one row of the purchase_attachment_record table, tying a relation id and a head id to a
 * supplier's account, code and name, with send and receive times, a receive status, remarks and
 * ten spare text columns. Each field's @TableField names its column for MyBatis-Plus, @Excel sets
 * its spreadsheet column, and @ApiModelProperty position sets its order in the API docs. Lombok's
 * @Data writes the accessors, and @Accessors(chain = true) makes setters return the object. The
 * two date setters are written by hand, so Lombok does not generate those two.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 附件发送记录
 */
@TableName("purchase_attachment_record")
@ApiModel(value = "purchase_attachment_record对象", description = "附件发送记录")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseAttachmentRecord extends BaseEntity {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
    /**关联id*/
	@Excel(name = "关联id", width = 15)
    @ApiModelProperty(value = "关联id", position = 2)
	@TableField(value = "relation_id")
	private String relationId;
	
    /**附件id*/
	@Excel(name = "附件id", width = 15)
    @ApiModelProperty(value = "附件id", position = 3)
	@TableField(value = "head_id")
	private String headId;
	
	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@ApiModelProperty(value = "供应商账号", position = 4)
	@TableField(value = "to_els_account")
	private String toElsAccount;

	/**供应商编码*/
	@Excel(name = "供应商编码", width = 15)
	@ApiModelProperty(value = "供应商编码", position = 5)
	@TableField(value = "supplier_code")
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@ApiModelProperty(value = "供应商名称", position = 6)
	@TableField(value = "supplier_name")
	private String supplierName;


	/**发送时间*/
	@Excel(name = "发送时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发送时间", position = 7)
	@TableField(value = "send_time")
	private Date sendTime;


	/**查收状态：0:否、1：是*/
	@Excel(name = "查收状态：0:否、1：是", width = 15)
	@ApiModelProperty(value = "查收状态：0:否、1：是", position = 8)
	@TableField(value = "receive_status")
	@Dict(dicCode = "yn")
	private String receiveStatus;

	/**查收时间*/
	@Excel(name = "查收时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "查收时间", position = 9)
	@TableField(value = "receive_time")
	private Date receiveTime;


    /**采购备注*/
	@Excel(name = "采购备注", width = 15)
    @ApiModelProperty(value = "采购备注", position = 10)
	@TableField(value = "purchase_remark")
	private String purchaseRemark;

    /**供应商备注*/
	@Excel(name = "供应商备注", width = 15)
    @ApiModelProperty(value = "供应商备注", position = 11)
	@TableField(value = "sale_remark")
	private String saleRemark;

    /**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 12)
	@TableField(value = "remark")
	private String remark;
	
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 13)
	@TableField(value = "fbk1")
	private String fbk1;
    /**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 14)
	@TableField(value = "fbk2")
	private String fbk2;
    /**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 15)
	@TableField(value = "fbk3")
	private String fbk3;
    /**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 16)
	@TableField(value = "fbk4")
	private String fbk4;
    /**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 17)
	@TableField(value = "fbk5")
	private String fbk5;
    /**fbk6*/
	@Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 18)
	@TableField(value = "fbk6")
	private String fbk6;
    /**fbk7*/
	@Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 19)
	@TableField(value = "fbk7")
	private String fbk7;
    /**fbk8*/
	@Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 20)
	@TableField(value = "fbk8")
	private String fbk8;
    /**fbk9*/
	@Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 21)
	@TableField(value = "fbk9")
	private String fbk9;
    /**fbk10*/
	@Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 22)
	@TableField(value = "fbk10")
	private String fbk10;
	
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
    @ApiModelProperty(value = "扩展字段", position = 23)
	@TableField(value = "extend_field")
	private String extendField;

	/**
	 * Jackson reads this annotation when it deserializes through the setter, so incoming text must
	 * match yyyy-MM-dd HH:mm:ss and is read at an offset of GMT+8. For example, a clock value of
	 * 08:00:00 becomes the instant 00:00:00 UTC.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseAttachmentRecord setSendTime(final Date sendTime) {
		// Keeps the caller's Date reference without copying it, so later changes the caller makes
		// to that object show up here.
		this.sendTime = sendTime;
		// Returning this matches the chained setters Lombok builds for the other fields, so calls
		// can be strung together.
		return this;
	}

	/**
	 * Uses the same pattern and zone as sendTime, so both timestamps are parsed the same way.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseAttachmentRecord setReceiveTime(final Date receiveTime) {
		// A null argument is stored as is and clears the receive time.
		this.receiveTime = receiveTime;
		// Returned for chaining, like setSendTime.
		return this;
	}
}
