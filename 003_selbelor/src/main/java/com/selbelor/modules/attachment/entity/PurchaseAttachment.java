/*
 * MyBatis-Plus entity for one row of the purchase_attachment table, recording the attached file's
 * name, path and size, the upload account, sub-account and time, the business document and line it
 * hangs on, and send and receive flags. Lombok's @Data generates accessors, and each field's
 * chained @Accessors makes its setter return this, so values can be set in one expression.
 * Equality and hash code come only from the fields declared here, not from BaseEntity's. Fields
 * marked @Dict name the dictionary code their stored value belongs to.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购附件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_attachment")
@ApiModel(value = "purchase_attachment对象", description = "采购附件")
public class PurchaseAttachment extends BaseEntity {

	/**
	 * Pins the serialization version at 1 so that, when instances are Java-serialized, the class
	 * identity does not change when fields are added or the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
    
	/**关联id*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "关联id",position = 2)
    @TableField(value = "relation_id")
	private String relationId;
	/**业务单据id*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "业务单据id",position = 3)
    @TableField(value = "head_id")
	private String headId;
	/**业务单据行号*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "业务单据行号",position = 4)
    @TableField(value = "item_number")
	private String itemNumber;
	/**业务类型*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "业务类型",position = 5)
    @TableField(value = "business_type")
    @Dict(dicCode = "srmBusinessType")
	private String businessType;
	/**文件类型*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件类型",position = 6)
    @TableField(value = "file_type")
    @Dict(dicCode = "srmFileType")
	private String fileType;
	/**文件上传方账号*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件上传方账号",position = 7)
    @TableField(value = "upload_els_account")
	private String uploadElsAccount;
	/**文件上传方子账号*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件上传方子账号",position = 8)
    @TableField(value = "upload_sub_account")
	private String uploadSubAccount;
	/**上传时间*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "上传时间",position = 9)
    @TableField(value = "upload_time")
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date uploadTime;
	/**文件名称*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件名称",position = 10)
    @TableField(value = "file_name")
	private String fileName;
	/**文件路径*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件路径",position = 11)
    @TableField(value = "file_path")
	private String filePath;
	/**文件大小*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "文件大小",position = 12)
    @TableField(value = "file_size")
	private String fileSize;
	/**发送状态：0:否、1：是*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "发送状态：0:否、1：是",position = 13)
    @TableField(value = "send_status")
    @Dict(dicCode = "yn")
	private String sendStatus;
	/**查收状态：0:否、1：是*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "查收状态：0:否、1：是",position = 14)
    @TableField(value = "receive_status")
    @Dict(dicCode = "yn")
	private String receiveStatus;
	/**备注*/
	@Accessors(chain = true)
    @ApiModelProperty(value = "备注",position = 15)
    @TableField(value = "remark")
	private String remark;
	
	/**
	 * Holds a dictionary code from fileSourceType rather than a number; per its Swagger text, 1
	 * means created in this system and 2 means it came from an external system.
	 */
	@Accessors(chain = true)
	@ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统",position = 15)
	@TableField(value = "source_type")
    @Dict(dicCode = "fileSourceType")
	private String sourceType;
	
	/**
	 * Has no Swagger annotation, so it is missing from the generated API documentation, but it is
	 * still persisted to save_type and still serialized in JSON like the other fields.
	 */
	@Accessors(chain = true)
	@TableField(value = "save_type")
	private String saveType;
	
	/**物料编号*/
	@Accessors(chain = true)
	@ApiModelProperty(value = "物料编号",position = 15)
	@TableField(value = "material_number")
	private String materialNumber;
	
	/**物料名称*/
	@Accessors(chain = true)
	@ApiModelProperty(value = "物料名称",position = 15)
	@TableField(value = "material_name")
	private String materialName;
	
	/**
	 * The ten fields fbk1 to fbk10 are untyped strings, each mapped to the column of the same
	 * name. Their Swagger positions run from 16 to 25 in the same order as their numbering.
	 */
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk1",position = 16)
	@TableField(value = "fbk1")
	private String fbk1;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk2",position = 17)
    @TableField(value = "fbk2")
	private String fbk2;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk3",position = 18)
    @TableField(value = "fbk3")
	private String fbk3;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk4",position = 19)
    @TableField(value = "fbk4")
	private String fbk4;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk5",position = 20)
    @TableField(value = "fbk5")
	private String fbk5;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk6",position = 21)
    @TableField(value = "fbk6")
	private String fbk6;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk7",position = 22)
    @TableField(value = "fbk7")
	private String fbk7;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk8",position = 23)
    @TableField(value = "fbk8")
	private String fbk8;
	
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk9",position = 24)
    @TableField(value = "fbk9")
	private String fbk9;
	
	/**
	 * Last of the numbered columns, at Swagger position 25, directly before the extension field.
	 */
	@Accessors(chain = true)
	@ApiModelProperty(value = "fbk10",position = 25)
    @TableField(value = "fbk10")
	private String fbk10;

	/**
	 * Free-form string column extend_field, placed last in the documented order at position 26.
	 * Nothing here constrains its content or length beyond what the database column allows.
	 */
	@Accessors(chain = true)
	@ApiModelProperty(value = "扩展字段",position = 26)
	@TableField(value = "extend_field")
	private String extendField;
}
