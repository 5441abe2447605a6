/*
 * Maps one row of the purchase_mould_transfer_head table for MyBatis-Plus: the header of a mould
 * transfer from a sending supplier account to a receiving one, with its status, publish details,
 * remark, twenty spare fbk columns and an extension field. Lombok generates the accessors, and
 * with chain = true each setter returns the object, so calls like setCompany(a).setRemark(b) can
 * be chained. Equality and hash codes use only fields declared here, not those inherited from
 * BaseEntity. Jackson writes publishTime as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring binds request
 * parameters with the same pattern. participateQuantity has exist = false, so MyBatis-Plus maps it
 * to no column, and it is neither stored nor selected.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购模具调拨
 */
@Data
@TableName("purchase_mould_transfer_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_mould_transfer_head对象", description = "采购模具调拨")
public class PurchaseMouldTransferHead extends BaseEntity{

	/**
	 * Fixed at 1 so the serialized form of this entity stays readable after the class is
	 * recompiled. Java compares this value when deserializing, and changing it makes any stream
	 * written under the old value fail with InvalidClassException. Adding or removing fields while
	 * keeping the value stays compatible: fields absent from an older stream are left at their
	 * defaults, such as null for every String and Date here, and fields the class no longer
	 * declares are skipped.
	 */
	private static final long serialVersionUID = 1L;

	/** 业务账号 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
	@SrmLength(max = 50)
	private String busAccount;
	/** 调拨单号 */
	@TableField(value = "transfer_number")
	@ApiModelProperty(value = "调拨单号", position = 3)
	@SrmLength(max = 100)
	private String transferNumber;
	/** 公司 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司", position = 4)
	@SrmLength(max = 100)
	private String company;
	/** 采购组 */
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 5)
	@SrmLength(max = 100)
	private String purchaseGroup;
	/** 采购组织 */
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 6)
	@SrmLength(max = 100)
	private String purchaseOrg;
	/** 发出id */
	@TableField(value = "send_id")
	@ApiModelProperty(value = "发出id", position = 7)
	@SrmLength(max = 50)
	private String sendId;
	/** 发出供应商账号 */
	@TableField(value = "send_els_account")
	@ApiModelProperty(value = "发出供应商账号", position = 8)
	@SrmLength(max = 50)
	private String sendElsAccount;
	/** 发出供应商ERP编码 */
	@TableField(value = "send_supplier_code")
	@ApiModelProperty(value = "发出供应商ERP编码", position = 9)
	@SrmLength(max = 100)
	private String sendSupplierCode;
	/** 发出供应商名称 */
	@TableField(value = "send_supplier_name")
	@ApiModelProperty(value = "发出供应商名称", position = 10)
	@SrmLength(max = 100)
	private String sendSupplierName;

	/** 接收id */
	@TableField(value = "receive_id")
	@ApiModelProperty(value = "接收id", position = 11)
	@SrmLength(max = 50)
	private String receiveId;
	/** 接收供应商账号 */
	@TableField(value = "receive_els_account")
	@ApiModelProperty(value = "接收供应商账号", position = 12)
	@SrmLength(max = 50)
	private String receiveElsAccount;
	/** 接收供应商ERP编码 */
	@TableField(value = "receive_supplier_code")
	@ApiModelProperty(value = "接收供应商ERP编码", position = 13)
	@SrmLength(max = 100)
	private String receiveSupplierCode;
	/** 接收供应商名称 */
	@TableField(value = "receive_supplier_name")
	@ApiModelProperty(value = "接收供应商名称", position = 14)
	@SrmLength(max = 100)
	private String receiveSupplierName;


	/** 调拨单状态 */
	@TableField(value = "transfer_status")
	@ApiModelProperty(value = "调拨单状态", position = 15)
	@Dict(dicCode = "srmMouldTransferStatus")
	@SrmLength(max = 100)
	private String transferStatus;
	/** 发布时间 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布时间", position = 16)
	private Date publishTime;
	/** 发布人 */
	@TableField(value = "publish_user")
	@ApiModelProperty(value = "发布人", position = 17)
	@SrmLength(max = 100)
	private String publishUser;
	/** 需方负责人 */
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "需方负责人", position = 18)
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/** 备注 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 19)
	@SrmLength(max = 1000, scopeTitle="备注", scopeI18key="i18n_field_remark")
	private String remark;

	/** fbk1 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 20)
	@SrmLength(max = 100)
	private String fbk1;
	/** fbk2 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 21)
	@SrmLength(max = 100)
	private String fbk2;
	/** fbk3 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 22)
	@SrmLength(max = 100)
	private String fbk3;
	/** fbk4 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 23)
	@SrmLength(max = 100)
	private String fbk4;
	/** fbk5 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 24)
	@SrmLength(max = 100)
	private String fbk5;
	/** fbk6 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 25)
	@SrmLength(max = 100)
	private String fbk6;
	/** fbk7 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 26)
	@SrmLength(max = 100)
	private String fbk7;
	/** fbk8 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 27)
	@SrmLength(max = 100)
	private String fbk8;
	/** fbk9 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 28)
	@SrmLength(max = 100)
	private String fbk9;
	/** fbk10 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 29)
	@SrmLength(max = 100)
	private String fbk10;
	/** fbk11 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 30)
	@SrmLength(max = 100)
	private String fbk11;
	/** fbk12 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 31)
	@SrmLength(max = 100)
	private String fbk12;
	/** fbk13 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 32)
	@SrmLength(max = 100)
	private String fbk13;
	/** fbk14 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 33)
	@SrmLength(max = 100)
	private String fbk14;
	/** fbk15 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 34)
	@SrmLength(max = 100)
	private String fbk15;
	/** fbk16 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 35)
	@SrmLength(max = 100)
	private String fbk16;
	/** fbk17 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 36)
	@SrmLength(max = 100)
	private String fbk17;
	/** fbk18 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 37)
	@SrmLength(max = 100)
	private String fbk18;
	/** fbk19 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 38)
	@SrmLength(max = 100)
	private String fbk19;
	/** fbk20 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 39)
	@SrmLength(max = 100)
	private String fbk20;
	/** 扩展字段 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value= "扩展字段", position = 40)
	@SrmLength(max = 1000)
	private String extendField;
	/** 参与数量 */
	@TableField(exist = false)
	@ApiModelProperty(value= "参与数量", position = 99)
	@SrmLength(max = 12)
	private Integer participateQuantity;

}
