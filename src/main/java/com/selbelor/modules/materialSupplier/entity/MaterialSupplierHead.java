package com.selbelor.modules.materialSupplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 物料分类-供应商对应头
 */
@Data
@TableName("material_supplier_head")
@SuppressWarnings("serial")
@ApiModel(value="material_supplier_head对象", description="物料分类-供应商对应头")
@Accessors(chain = true)
public class MaterialSupplierHead  extends BaseEntity {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
    /** 物料分类编码**/
	@TableField("material_class")
	@ApiModelProperty(value = "物料分类编码",position = 2)
	@KeyWord
	private String materialClass;
    /** 物料分类名称**/
	@TableField("material_class_name")
	@ApiModelProperty(value = "物料分类名称",position = 3)
	@KeyWord
	private String materialClassName;
    /** 模板编号**/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号",position = 4)
	private String templateNumber;
    /** 模板账号**/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	private String templateAccount;
    /** 模板名称**/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称",position = 6)
	private String templateName;
    /** 模板版本**/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 7)
	private String templateVersion;
    /** 备用字段**/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段",position = 8)
	private String fbk1;
    /** 备用字段**/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段",position = 9)
	private String fbk2;
    /** 备用字段**/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段",position = 10)
	private String fbk3;
    /** 备用字段**/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段",position = 11)
	private String fbk4;
    /** 备用字段**/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段",position = 12)
	private String fbk5;
    /** 备用字段**/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段",position = 13)
	private String fbk6;
    /** 备用字段**/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段",position = 14)
	private String fbk7;
    /** 备用字段**/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段",position = 15)
	private String fbk8;
    /** 备用字段**/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段",position = 16)
	private String fbk9;
    /** 备用字段**/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段",position = 17)
	private String fbk10;
	/** 物料组**/
	@TableField("material_group")
	@ApiModelProperty(value = "物料组",position = 18)
	private String materialGroup;
	/** 物料组名称**/
	@TableField("material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 19)
	private String materialGroupName;
}
