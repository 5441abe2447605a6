/*
 * Maps one row of table supplier_access_mgmt_attachment through MyBatis-Plus, binding each field
 * to a column via @TableField. @SrmLength caps string lengths, and @Excel marks the columns used
 * in spreadsheet export. The uploader account fields carry @Dict lookups into the enterprise and
 * sub-account tables. The two exist=false fields at the end are named after those account fields
 * and are never written to the table.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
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
 * Lombok generates accessors. Chained accessors make each setter return this, so calls such as
 * setHeadId(h).setAttachmentId(a) compose. Equality and hash code use only this class's fields, so
 * two instances that differ only in fields inherited from BaseEntity compare equal.
 */
@Data
@TableName("supplier_access_mgmt_attachment")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_access_mgmt_attachment对象", description="附件")
public class SupplierAccessMgmtAttachment extends BaseEntity {
	
	/**
	 * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@ApiModelProperty(value = "头id", position = 2)
	@TableField("head_id")
	@SrmLength(max = 50)
	private String headId;
	/**附件id*/
	@Excel(name="附件id",width = 15)
	@ApiModelProperty(value = "附件id", position = 3)
	@TableField("attachment_id")
	@SrmLength(max = 50)
	private String attachmentId;
	/**附件名称*/
	@Excel(name="附件名称",width = 15)
	@ApiModelProperty(value = "附件名称", position = 4)
	@TableField("attachment_name")
	@SrmLength(max = 1000)
	private String attachmentName;
	/**附件路径*/
	@Excel(name="附件路径",width = 15)
	@ApiModelProperty(value = "附件路径", position = 5)
	@TableField("attachment_path")
	@SrmLength(max = 1000)
	private String attachmentPath;
	/**附件保存类型*/
	@Excel(name="附件保存类型",width = 15)
	@ApiModelProperty(value = "附件保存类型", position = 6)
	@TableField("attachment_save_type")
	@SrmLength(max = 100)
	private String attachmentSaveType;
	/**文件上传方账号*/
	@ApiModelProperty(value = "文件上传方账号", position = 7)
	@TableField("upload_els_account")
	@SrmLength(max = 100)
	@Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
	private String uploadElsAccount;
	/**文件上传方子账号*/
	@ApiModelProperty(value = "文件上传方子账号", position = 8)
	@TableField("upload_sub_account")
	@SrmLength(max = 100)
	@Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
	private String uploadSubAccount;
	/**上传时间*/
	@ApiModelProperty(value = "上传时间", position = 9)
	@TableField("upload_time")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date uploadTime;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 16)
	@TableField("fbk1")
	@SrmLength(max = 1000,scopeTitle = "备用字段1", scopeI18key = "")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 17)
	@TableField("fbk2")
	@SrmLength(max = 1000,scopeTitle = "备用字段2", scopeI18key = "")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 18)
	@TableField("fbk3")
	@SrmLength(max = 1000,scopeTitle = "备用字段3", scopeI18key = "")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 19)
	@TableField("fbk4")
	@SrmLength(max = 1000,scopeTitle = "备用字段4", scopeI18key = "")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 20)
	@TableField("fbk5")
	@SrmLength(max = 1000,scopeTitle = "备用字段5", scopeI18key = "")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 21)
	@TableField("fbk6")
	@SrmLength(max = 1000,scopeTitle = "备用字段6", scopeI18key = "")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 22)
	@TableField("fbk7")
	@SrmLength(max = 1000,scopeTitle = "备用字段7", scopeI18key = "")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 23)
	@TableField("fbk8")
	@SrmLength(max = 1000,scopeTitle = "备用字段8", scopeI18key = "")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 24)
	@TableField("fbk9")
	@SrmLength(max = 1000,scopeTitle = "备用字段9", scopeI18key = "")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 25)
	@TableField("fbk10")
	@SrmLength(max = 1000,scopeTitle = "备用字段10", scopeI18key = "")
	private String fbk10;
	/**扩展字段*/
	@Excel(name="扩展字段",width = 15)
	@ApiModelProperty(value = "扩展字段", position = 30)
	@TableField("extend_field")
	@SrmLength(max = 1000)
	private String extendField;


	@TableField(exist = false)
	private String uploadElsAccount_dictText;
	@TableField(exist = false)
	private String uploadSubAccount_dictText;
}
