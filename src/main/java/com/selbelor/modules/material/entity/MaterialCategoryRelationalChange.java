/*
 * Maps one row of the material_category_relational_change table to a MyBatis-Plus entity, with
 * each field bound to the column named in its @TableField annotation. Lombok's @Data generates the
 * accessors, @Accessors(chain = true) makes each setter return the object so calls can be chained,
 * and equals and hashCode ignore any state inherited from BaseEntity. Swagger annotations describe
 * each field for the API docs, ordered by position. A row links to a head record through headId,
 * names a template by number, version, name and account, and holds material data next to a
 * category code. The fields materialGroup, baseUnit and fbk2 carry @Dict codes, and the two
 * material group fields carry @KeyWord.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: material_category_relational_change变更表
 */
@Data
@TableName("material_category_relational_change")
@ApiModel(value = "material_category_relational_change对象", description = "采购物料品类关联变更表")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MaterialCategoryRelationalChange extends BaseEntity {
    
	/**
	 * The serialization id is fixed so that adding or removing fields does not change it. Being
	 * static, it belongs to the class rather than to a row, and MyBatis-Plus does not map it to a
	 * column.
	 */
	private static final long serialVersionUID = 1L;

	/**头ID*/
	@ApiModelProperty(value = "头ID", position = 2)
    @TableField(value = "head_id")
	private String headId;
	
	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 3)
    @TableField(value = "template_number")
	private String templateNumber;
	
	/**版本*/
	@ApiModelProperty(value = "版本", position = 4)
    @TableField(value = "template_version")
	private String templateVersion;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 5)
	@TableField(value = "template_name")
	private String templateName;
	
	
	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 6)
    @TableField(value = "template_account")
	private String templateAccount;
	
	/**物料品类编码*/
	@ApiModelProperty(value = "物料品类编码", position = 7)
    @TableField(value = "category_code")
	private String categoryCode;

	/**物料编号*/
	@ApiModelProperty(value = "物料编号", position = 8)
    @TableField(value = "material_number")
    private String materialNumber;
	
	/**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 9)
    @TableField(value = "material_name")
    private String materialName;
    
    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 7)
    private String materialDesc;
    
    /**
     * 物料组编码
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码", position = 8)
    @Dict(dicCode = "MaterialGroup")
    @KeyWord
    private String materialGroup;
    
    /**
     * 物料组名称
     */
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 9)
    @KeyWord
    private String materialGroupName;
    
    /**
     * 物料类型编码
     */
    @TableField(value = "material_type")
    @ApiModelProperty(value = "物料类型编码", position = 10)
    private String materialType;
    
    /**
     * 物料类型名称
     */
    @TableField(value = "material_type_name")
    @ApiModelProperty(value = "物料类型名称", position = 11)
    private String materialTypeName;
    
    /**
     * 物料品牌
     */
    @TableField(value = "brand")
    @ApiModelProperty(value = "物料品牌", position = 14)
    private String brand;
    
    /**
     * 基本计量单位
     */
    @TableField(value = "base_unit")
    @ApiModelProperty(value = "基本计量单位", position = 31)
    @Dict(dicCode = "unitCode")
    private String baseUnit;
    
    /**
     * 物料型号
     */
    @TableField(value = "material_model")
    @ApiModelProperty(value = "物料型号", position = 35)
    private String materialModel;
    
    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 36)
    private String materialSpec;
    
    /**
     * Holds the value of the picture column as a plain string, the same as the other fields. Its
     * position of 54 is the highest in the class, so the API docs list it last. Several other
     * fields share a position value, such as 7 for both categoryCode and materialDesc, so the docs
     * do not fix the order between those pairs. Keep this in mind before renumbering any position.
     */
    @TableField(value = "picture")
    @ApiModelProperty(value = "图片", position = 54)
    private String picture;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 10)
    @TableField(value = "remark")
	private String remark;
	
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 11)
    @TableField(value = "fbk1")
	private String fbk1;
	
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 12)
    @TableField(value = "fbk2")
	@Dict(dicCode="MaterialCategoryChangeStatus")
	private String fbk2;
	
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 13)
    @TableField(value = "fbk3")
	private String fbk3;
	
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 14)
    @TableField(value = "fbk4")
	private String fbk4;
	
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 15)
    @TableField(value = "fbk5")
	private String fbk5;

}
