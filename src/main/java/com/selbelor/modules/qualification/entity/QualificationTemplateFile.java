/*
 * Maps one row of qualification_template_file, an attachment requirement, with isRequired and
 * isSetValid held as 1 or 0 strings and the file and uploader types tagged with dictionary codes.
 * Unlike QualificationTemplate it has no base class and no builder. Its id comes from the
 * database's auto-increment column, as IdType.AUTO declares. Lombok supplies the accessors,
 * chained setters, equals and hashCode.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @Description: 资质单创建模板附件
 */
@Data
@TableName("qualification_template_file")
@ApiModel(value="qualification_template_file对象", description="资质单创建模板附件")
@NoArgsConstructor
@Accessors(chain = true)
public class QualificationTemplateFile implements Serializable {
	/**
	 * Version id for Java serialization; changing it breaks deserialization of instances stored
	 * under the previous value.
	 */
	private static final long serialVersionUID = 8849305562722552720L;
    
	/**id*/
	@TableId(type = IdType.AUTO)
	private Long id;
	/**附件类型*/
	@TableField("file_type")
	@ApiModelProperty("附件类型")
    @Dict(dicCode = "Qualificationtype")
	private String fileType;
	/**上传用户类型*/
	@TableField("upload_user_type")
	@ApiModelProperty("上传用户类型 采购方 /供应商")
    @Dict(dicCode = "uploader")
	private String uploadUserType;
	/**是否必填*/
	@TableField("is_required")
    @Dict(dicCode = "yn")
	@ApiModelProperty("是否必填 1 必填 0 非必填")
	private String isRequired;
	/**是否设置有效期*/
	@TableField("is_set_valid")
    @Dict(dicCode = "yn")
	@ApiModelProperty("是否设置有效期 1 设置 0 不设置")
	private String isSetValid;
	/**资质模板编号*/
	@TableField("template_no")
	@ApiModelProperty("纸质单模板编号")
	private String templateNo;
	/**附件类型名称*/
	@TableField("file_type_name")
	@ApiModelProperty("附件类型名称")
	private String fileTypeName;
}
