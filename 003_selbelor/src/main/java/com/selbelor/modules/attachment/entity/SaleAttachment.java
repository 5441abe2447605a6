/*
 * Maps one row of the sale_attachment table to a Java object through MyBatis-Plus, with each field
 * bound to its column by @TableField. Lombok generates the getters and setters, and
 * @Accessors(chain = true) makes every setter return this, so calls can be chained, as in new
 * SaleAttachment().setHeadId(h).setFileName(n). The generated equals and hashCode compare only the
 * fields declared here, not those inherited from BaseEntity. The Swagger annotations describe each
 * property for the API model, and several code fields carry @Dict with a dictionary code
 * (srmBusinessType, srmFileType, yn). Every value except uploadTime is held as a String, including
 * fileSize and the 0/1 status flags. The upload time is written to JSON and read from request
 * parameters as "yyyy-MM-dd HH:mm:ss", with JSON output in the GMT+8 zone.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_attachment
 */
@Data
@TableName("sale_attachment")
@ApiModel(value = "sale_attachment对象", description = "销售附件")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleAttachment extends BaseEntity {

    /**
     * Fixed version id for Java serialization: if it changes, objects serialized with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 2)
	@TableField("relation_id")
	private java.lang.String relationId;
	/**业务单据id*/
	@ApiModelProperty(value = "业务单据id",position = 3)
	@TableField("head_id")
	private java.lang.String headId;
	/**业务单据行号*/
	@ApiModelProperty(value = "业务单据行号",position = 4)
	@TableField("item_number")
	private java.lang.String itemNumber;
	/**业务类型*/
	@ApiModelProperty(value = "业务类型",position = 5)
	@TableField("business_type")
	@Dict(dicCode = "srmBusinessType")
	private java.lang.String businessType;
	/**文件类型*/
	@ApiModelProperty(value = "文件类型",position = 6)
	@TableField("file_type")
	@Dict(dicCode = "srmFileType")
	private java.lang.String fileType;
	/**文件上传方账号*/
	@ApiModelProperty(value = "文件上传方账号",position = 7)
	@TableField("upload_els_account")
	private java.lang.String uploadElsAccount;
	/**文件上传方子账号*/
	@ApiModelProperty(value = "文件上传方子账号",position = 8)
	@TableField("upload_sub_account")
	private java.lang.String uploadSubAccount;
	/**上传时间*/
	@ApiModelProperty(value = "上传时间",position = 9)
	@TableField("upload_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private java.util.Date uploadTime;
	/**文件名称*/
	@ApiModelProperty(value = "文件名称",position = 10)
	@TableField("file_name")
	private java.lang.String fileName;
	/**文件路径*/
	@ApiModelProperty(value = "文件路径",position = 11)
	@TableField("file_path")
	private java.lang.String filePath;
	/**文件大小*/
	@ApiModelProperty(value = "文件大小",position = 12)
	@TableField("file_size")
	private java.lang.String fileSize;
	/**发送状态：0:否、1：是*/
	@ApiModelProperty(value = "发送状态：0:否、1：是",position = 13)
	@TableField("send_status")
	@Dict(dicCode = "yn")
	private java.lang.String sendStatus;
	/**查收状态：0:否、1：是*/
	@ApiModelProperty(value = "查收状态：0:否、1：是",position = 14)
	@TableField("receive_status")
	@Dict(dicCode = "yn")
	private java.lang.String receiveStatus;
	/**备注*/
	@ApiModelProperty(value = "备注",position = 15)
	@TableField("remark")
	private java.lang.String remark;
	/**来源类型：1：系统创建，2：外部系统*/
	@ApiModelProperty(value = "来源类型：1：系统创建，2：外部系统",position = 15)
	@TableField("source_type")
	@Dict(dicCode = "srmBusinessType")
	private java.lang.String sourceType;
	/**保存方式*/
	@TableField("save_type")
	private java.lang.String saveType;
	
	/**
	 * Maps the material_number column as a String. It has no Javadoc, unlike most fields here. Its
	 * ApiModelProperty position of 15 is shared with remark, sourceType and materialName, so
	 * position alone does not set the order of these four in the API documentation.
	 */
	@ApiModelProperty(value = "物料编号",position = 15)
	@TableField("material_number")
	private java.lang.String materialNumber;
	
	/**
	 * Maps the material_name column as a String. It also uses position 15, so any change meant to
	 * reorder the documented fields has to give these four distinct positions.
	 */
	@ApiModelProperty(value = "物料名称",position = 15)
	@TableField("material_name")
	private java.lang.String materialName;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 16)
	@TableField("fbk1")
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 17)
	@TableField("fbk2")
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 18)
	@TableField("fbk3")
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 19)
	@TableField("fbk4")
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 20)
	@TableField("fbk5")
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 21)
	@TableField("fbk6")
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 22)
	@TableField("fbk7")
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 23)
	@TableField("fbk8")
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 24)
	@TableField("fbk9")
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 25)
	@TableField("fbk10")
	private java.lang.String fbk10;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 26)
	@TableField("extend_field")
	private java.lang.String extendField;

}
