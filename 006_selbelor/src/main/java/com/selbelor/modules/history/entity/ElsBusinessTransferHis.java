/*
 * Maps one row of els_business_transfer_his. Each row records who handed a business item over and
 * when, which kind of target it went to (group, role or person, per the column note) and which
 * target entity. The class serves MyBatis-Plus persistence and JSON/Swagger exposure. The tenant
 * account and the deletion flag are marked for automatic fill on insert, and MyBatis-Plus assigns
 * the id when it is left null.
 */
package com.selbelor.modules.history.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("els_business_transfer_his")
@Tag(name = "ElsTacticsTransferHis对象", description = "业务转办历史记录")
public class ElsBusinessTransferHis implements Serializable {
    /**
     * Fixed at 1L so serialized instances stay readable across rebuilds that keep the fields
     * compatible.
     */
    private static final long serialVersionUID = 1L;

	/**账户code*/
	@Schema(description = "租户ID",hidden = true)
	@TableField(value = "els_account",fill= FieldFill.INSERT)
	@SrmLength(max = 50)
    private java.lang.String elsAccount;
	/**id*/
	@TableId(type = IdType.ASSIGN_ID)
	@Schema(description = "ID")
	@SrmLength(max = 50)
    private java.lang.String id;
	/**转办操作人*/
	@Schema(description = "转办操作人",hidden = true)
	@TableField(value = "transfer_by")
	@SrmLength(max = 100)
    private java.lang.String transferBy;
	/**转办操作时间*/
	@Schema(description = "转办操作时间",hidden = true)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "transfer_time")
    private java.util.Date transferTime;
	/**业务类型*/
	@Schema(description = "业务类型")
	@TableField(value = "business_type")
	@Dict("srmBusinessType")
	@SrmLength(max = 100)
    private java.lang.String businessType;
	/**业务行号*/
	@Schema(description = "属性行号")
	@TableField(value = "business_transfer_number")
	@SrmLength(max = 100)
    private java.lang.String businessTransferNumber;
	/**业务行名称*/
	@Schema(description = "属性行名称")
	@TableField(value = "business_transfer_name")
	@SrmLength(max = 100)
    private java.lang.String businessTransferName;
	/**转办对象：group：采购组、role：角色、person：负责人*/
	@Schema(description = "转办对象：group：采购组、role：角色、person：负责人")
	@TableField(value = "transfer_object")
	@Dict("srmTacticsObject")
	@SrmLength(max = 100)
	private java.lang.String transferObject;
	/**转办实体(组编码,角色编码,子账号)*/
	@Schema(description = "转办实体(组编码,角色编码,子账号)")
	@TableField(value = "transfer_entity")
	@SrmLength(max = 100)
    private java.lang.String transferEntity;
	/**转办操作类型*/
	@Schema(description = "转办操作类型")
	@TableField(value = "transfer_type")
	@Dict("srmOperateType")
	@SrmLength(max = 100)
	private java.lang.String transferType;
	@Schema(description = "删除标识",hidden = true)
	@TableField(value = "is_deleted",fill= FieldFill.INSERT)
	@TableLogic
	@Dict("del_flag")
	private Integer deleted;
}
