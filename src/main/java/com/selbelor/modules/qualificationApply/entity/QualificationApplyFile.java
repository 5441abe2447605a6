/*
 * Maps one row of the qualification_apply_file table through MyBatis-Plus, describing a file
 * attached to a qualification application that headId points to. Lombok generates accessors, and
 * setters return this so calls can be chained. Because equals and hashCode skip the BaseEntity
 * fields, two records with the same file data but different inherited fields compare equal. The
 * three Date fields are written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8 and read from request
 * parameters in that same pattern, so a client must send both date and time. The required and
 * setValid flags are stored as the strings "1" or "0", and fileSize is also stored as a string.
 */
package com.selbelor.modules.qualificationApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * <p>
 * 资质申请文件
 * </p>
 *
 */
@Data
@TableName("qualification_apply_file")
@ApiModel(value="qualification_apply_file对象", description="资质申请文件")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class QualificationApplyFile extends BaseEntity {

	/**
	 * Fixed version id for Java serialization. If it changes, instances serialized under the old
	 * value will fail to deserialize, so keep it unless the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;
	
	/**附件类型*/
	@ApiModelProperty(value = "附件类型",position = 2)
	@TableField(value = "file_type")
	@Dict(dicCode = "Qualificationtype")
	private String fileType;
	/**附件名称*/
	@ApiModelProperty(value = "附件名称",position = 3)
	@TableField(value = "file_name")
	private String fileName;
	/**文件大小*/
	@ApiModelProperty(value = "文件大小",position = 4)
	@TableField(value = "file_size")
	private String fileSize;
	/**有效开始时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "有效开始时间",position = 5)
	@TableField(value = "start_valid_time")
	private Date startValidTime;
	
	/**有效结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "有效结束时间",position = 6)
	@TableField(value = "end_valid_time")
	private Date endValidTime;
	
	/**上传人*/
	@ApiModelProperty(value = "上传人",position = 7)
	@TableField(value = "upload_by")
	private String uploadBy;
	
	/**上传时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "上传时间",position = 8)
	@TableField(value = "upload_date")
	private Date uploadDate;
	
	/**文件地址*/
	@ApiModelProperty(value = "文件地址",position = 9)
	@TableField(value = "file_address")
	private String fileAddress;
	
	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 10)
	@TableField(value = "supplier_account")
	private String supplierAccount;
	
	/**是否必填 1 必填 0 非必填*/
	@ApiModelProperty(value = "是否必填 1 必填 0 非必填",position = 11)
	@TableField(value = "is_required")
	private String required;
	
	/**是否设置有效期 1 设置 0 不设置*/
	@ApiModelProperty(value = "是否设置有效期 1 设置 0 不设置",position = 12)
	@TableField(value = "is_set_valid")
	private String setValid;
	
	/**上传用户类型 采购方 /供应商*/
	@ApiModelProperty(value = "上传用户类型 采购方 /供应商",position = 13)
	@TableField(value = "upload_user_type")
	private String uploadUserType;
	/**资质申请id*/
	@ApiModelProperty(value = "资质申请id",position = 14)
	@TableField(value = "head_id")
	private String headId;
	
	/**备注*/
	@ApiModelProperty(value = "备注",position = 15)
	@TableField(value = "remark")
	private String remark;


}
