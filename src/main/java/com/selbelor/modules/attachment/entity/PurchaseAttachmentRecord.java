/*
 * Entity for one row of the purchase_attachment_record table. Each row records that an attachment
 * (headId) tied to some business document (relationId) was sent to one supplier account, with send
 * and receipt times, remarks from each side, and ten spare text columns. MyBatis-Plus maps each
 * field to the column named in its @TableField. Jackson and Spring use the date annotations to
 * format and parse the two timestamps. Lombok supplies getters, equals, hashCode and toString. The
 * explicit setters below each return the instance, so calls can be chained when a record is built.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("purchase_attachment_record")
@ApiModel(value = "purchase_attachment_record对象", description = "附件发送记录")
public class PurchaseAttachmentRecord extends BaseEntity {

	/**
	 * Pins the serialization id at 1 instead of one computed from the class shape. Adding or
	 * removing fields therefore does not change the id by itself.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 2)
    @TableField("relation_id")
	private java.lang.String relationId;
	/**附件id*/
	@ApiModelProperty(value = "附件id", position = 3)
    @TableField("head_id")
	private java.lang.String headId;
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 4)
    @TableField("to_els_account")
	private java.lang.String toElsAccount;
	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码", position = 5)
    @TableField("supplier_code")
	private java.lang.String supplierCode;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 6)
    @TableField("supplier_name")
	private java.lang.String supplierName;
	/**发送时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发送时间", position = 7)
    @TableField("send_time")
	private java.util.Date sendTime;
	/**查收状态：0:否、1：是*/
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "查收状态：0:否、1：是", position = 8)
    @TableField("receive_status")
	private java.lang.String receiveStatus;
	/**查收时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "查收时间", position = 9)
    @TableField("receive_time")
	private java.util.Date receiveTime;
	/**采购备注*/
	@ApiModelProperty(value = "采购备注", position = 10)
    @TableField("purchase_remark")
	private java.lang.String purchaseRemark;
	/**供应商备注*/
	@ApiModelProperty(value = "供应商备注", position = 11)
    @TableField("sale_remark")
	private java.lang.String saleRemark;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 12)
    @TableField("remark")
	private java.lang.String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 13)
    @TableField("fbk1")
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 14)
    @TableField("fbk2")
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 15)
    @TableField("fbk3")
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 16)
    @TableField("fbk4")
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 17)
    @TableField("fbk5")
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 18)
    @TableField("fbk6")
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 19)
    @TableField("fbk7")
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 20)
    @TableField("fbk8")
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 21)
    @TableField("fbk9")
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 22)
    @TableField("fbk10")
	private java.lang.String fbk10;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 23)
    @TableField("extend_field")
	private java.lang.String extendField;

	/**
	 * Each setter stores its argument as given, including null, and returns this. A caller can
	 * write new PurchaseAttachmentRecord().setRelationId(r).setHeadId(h) in one expression.
	 */
	public PurchaseAttachmentRecord setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	public PurchaseAttachmentRecord setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseAttachmentRecord setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseAttachmentRecord setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseAttachmentRecord setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseAttachmentRecord setSendTime(Date sendTime) {
		this.sendTime = sendTime;
		return this;
	}

	/**
	 * The value is kept as a string, not a boolean, so the "yn" dictionary lookup on the field can
	 * translate the stored code.
	 */
	public PurchaseAttachmentRecord setReceiveStatus(String receiveStatus) {
		this.receiveStatus = receiveStatus;
		return this;
	}

	/**
	 * Matches the field's JSON format, as for the send time, so a receipt time written out and
	 * read back through Jackson keeps the same instant.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseAttachmentRecord setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
		return this;
	}

	public PurchaseAttachmentRecord setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseAttachmentRecord setSaleRemark(String saleRemark) {
		this.saleRemark = saleRemark;
		return this;
	}

	public PurchaseAttachmentRecord setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * fbk1 through fbk10 are untyped string columns that each setter copies unchanged. Nothing
	 * here checks length or content; any limit comes from the database column.
	 */
	public PurchaseAttachmentRecord setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseAttachmentRecord setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public PurchaseAttachmentRecord setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public PurchaseAttachmentRecord setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public PurchaseAttachmentRecord setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public PurchaseAttachmentRecord setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public PurchaseAttachmentRecord setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public PurchaseAttachmentRecord setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public PurchaseAttachmentRecord setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public PurchaseAttachmentRecord setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * extendField is one more free-form string column mapped to extend_field, stored exactly as
	 * passed.
	 */
	public PurchaseAttachmentRecord setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}
}
