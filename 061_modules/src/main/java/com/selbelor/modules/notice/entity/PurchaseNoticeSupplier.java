/*
 * Maps one row of purchase_notice_supplier, linking a supplier's account, code and name to a
 * parent record through headId, along with its read status, read time and reply text. Lombok
 * generates getters, setters, equals, hashCode and toString. Because of the chained accessors each
 * setter returns the object, so calls can be strung together, as in new
 * PurchaseNoticeSupplier().setHeadId(h).setReadStatus("1"). equals ignores BaseEntity fields, so
 * two rows that differ only in inherited fields compare equal. readTime uses the yyyy-MM-dd
 * HH:mm:ss form both for JSON, written in GMT+8, and for binding request parameters.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: 公告供应商列表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_notice_supplier")
@ApiModel(value = "purchase_notice_supplier对象", description = "公告供应商列表")
public class PurchaseNoticeSupplier extends BaseEntity {

	/**
	 * Fixed version id used by Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id",position = 2)
	private String headId;
	/**供应商账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 3)
	private String toElsAccount;
	/**供应商编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码",position = 4)
	private String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 5)
	private String supplierName;
	/**查看状态*/
	@TableField(value = "read_status")
	@ApiModelProperty(value = "查看状态：1：未查看、2：已查看",position = 6)
	private String readStatus;
	/**查看时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "read_time")
	@ApiModelProperty(value = "查看时间",position = 7)
	private Date readTime;
	/**答复内容*/
	@TableField(value = "reply_content")
	@ApiModelProperty(value = "答复内容",position = 8)
	private String replyContent;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 9)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 10)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 11)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 12)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 13)
	private String fbk5;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 14)
	private String extendField;

}
