/*
 * Maps one row of the qualification_template table to a Java object. Each field is bound to its
 * column through @TableField and described for the API docs through @ApiModelProperty. Lombok
 * generates accessors, chained setters that return this, a builder and both constructors. The
 * builder and the all-arguments constructor take only the fields declared here, not those
 * inherited from BaseEntity, and the equals and hashCode from @Data likewise compare only these
 * fields. The flags isOpen, isCommit and isSave are strings holding 1 or 0, as their descriptions
 * state, and several fields carry a @Dict code naming the dictionary their value belongs to.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * @Description: 资质单创建模板
 */
@Data
@Builder
@TableName("qualification_template")
@ApiModel(value="qualification_template对象", description="资质单创建模板")
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class QualificationTemplate extends BaseEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException, so it stays as is unless the
	 * serialized form is meant to change.
	 */
	private static final long serialVersionUID = 4456452800663094184L;
    
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 2)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 6)
	private java.lang.String templateAccount;
	/**资质编码*/
	@TableField("qualification_no")
	@ApiModelProperty("资质编码")
	private java.lang.String qualificationNo;
	/**资质模板名称*/
	@TableField("qualification_template")
	@ApiModelProperty("资质模板名称")
	private java.lang.String qualificationTemplate;
	/**开启状态*/
	@TableField("is_open")
	@ApiModelProperty("开启状态  1 激活 0 关闭")
    @Dict(dicCode = "openstatus")
	private String isOpen;

	/** 物料分类 */
	@TableField("material_type")
	@ApiModelProperty("物料分类")
	private java.lang.String materialType;

	/** 供应商档案分类名称*/
	@TableField("supplier_file_type_name")
	@ApiModelProperty("供应商档案分类名称")
	private String supplierFileTypeName;

	/** 供应商分类档案ID*/
	@TableField("supplier_file_type_id")
	@ApiModelProperty("供应商分类档案ID")
	@Dict(dicCode = "supplierClassification")
	private String supplierFileTypeId;

	/** 是否提交*/
	@TableField("is_commit")
	@ApiModelProperty("是否提交 1 已提交  0 未提交")
	@Dict(dicCode = "yn")
	private String isCommit;

	/** 是否保存 */
	@TableField("is_save")
    @Dict(dicCode = "yn")
    @ApiModelProperty("是否保存 1 保存 0 不保存")
	private String isSave;

	/** 供应商类型*/
	@TableField("supplier_type")
	@ApiModelProperty(value = "供应商类型",position = 9)
	@Dict(dicCode = "supplierType")
	private String supplierType;
}
