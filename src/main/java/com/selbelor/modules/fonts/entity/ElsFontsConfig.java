/*
 * Holds one font configuration record, which MyBatis-Plus maps onto the els_fonts_config table,
 * binding each field to the column named in its TableField annotation. Besides what it inherits
 * from BaseEntity, it stores the font's name and path, the module it belongs to, the uploaded
 * attachment, file type and size, the uploader's accounts, upload time, status, remark, creator
 * and updater IDs, and five spare text columns. SrmLength sets a length limit on each text field,
 * and Dict links the file type and status values to the srmFileType and srmFontsStatus
 * dictionaries. The upload time uses the yyyy-MM-dd HH:mm:ss pattern both in JSON, read in GMT+8,
 * and when Spring binds request values.
 */
package com.selbelor.modules.fonts.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because chain is true, each
 * setter returns this, so calls such as new ElsFontsConfig().setFontsName(name).setStatus(status)
 * can be chained. Because callSuper is false, equals and hashCode compare only the fields declared
 * here. Two records that differ only in fields inherited from BaseEntity therefore count as equal,
 * which matters when instances go into sets or serve as map keys. The file size is stored as text,
 * so SrmLength limits its length to 100 characters but does not check that it is a number.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_fonts_config")
@Tag(name="els_fonts_config对象", description="字体配置表")
public class ElsFontsConfig extends BaseEntity {

    /**
     * Kept fixed so that serialized instances stay readable by Java serialization. Changing the
     * value makes previously serialized copies fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**模块名称*/
	@Schema(description = "模块名称")
	@TableField("business_type")
    @SrmLength(max = 100, scopeTitle = "模块名称", scopeI18key = "")
	private String businessType;
	
	/**上传文件ID*/
	@Schema(description = "上传文件ID")
	@TableField("attachment_id")
    @SrmLength(max = 50, scopeTitle = "上传文件ID", scopeI18key = "")
	private String attachmentId;
	
	/**字体名称*/
	@Schema(description = "字体名称")
	@TableField("fonts_name")
    @SrmLength(max = 100, scopeTitle = "字体名称", scopeI18key = "")
    @KeyWord
	private String fontsName;
	
	/**字体路径*/
	@Schema(description = "字体路径")
	@TableField("fonts_path")
    @SrmLength(max = 100, scopeTitle = "字体路径", scopeI18key = "")
	private String fontsPath;
	
	/**文件类型*/
	@Schema(description = "文件类型")
	@TableField("file_type")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "")
    @Dict("srmFileType")
	private String fileType;
	
	/**文件上传方账号*/
	@Schema(description = "文件上传方账号")
	@TableField("upload_els_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方账号", scopeI18key = "")
	private String uploadElsAccount;
	
	/**文件上传方子账号*/
	@Schema(description = "文件上传方子账号")
	@TableField("upload_sub_account")
    @SrmLength(max = 50, scopeTitle = "文件上传方子账号", scopeI18key = "")
	private String uploadSubAccount;
	
	/**上传时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "上传时间")
	@TableField("upload_time")
	private Date uploadTime;
	
	/**文件大小*/
	@Schema(description = "文件大小")
	@TableField("fonts_file_size")
    @SrmLength(max = 100, scopeTitle = "文件大小", scopeI18key = "")
	private String fontsFileSize;
	
	/**状态*/
	@Schema(description = "状态")
	@TableField("status")
    @SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "")
    @Dict("srmFontsStatus")
	private String status;
	
	/**备注*/
	@Schema(description = "备注")
	@TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
	private String remark;
	
	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField("create_by_id")
    @SrmLength(max = 50, scopeTitle = "创建人ID", scopeI18key = "")
	private String createById;
	
	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField("update_by_id")
    @SrmLength(max = 50, scopeTitle = "修改人ID", scopeI18key = "")
	private String updateById;
	
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
	private String fbk1;
	
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
	private String fbk2;
	
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
	private String fbk3;
	
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
	private String fbk4;
	
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
	private String fbk5;

}
