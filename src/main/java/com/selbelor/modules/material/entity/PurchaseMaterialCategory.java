/*
 * Maps one row of the purchase_material_category table to an object that MyBatis-Plus reads and
 * writes, pairing each field with its column through @TableField. It carries template details, the
 * category code, name and status, a freeze flag, a remark and ten spare string columns. Lombok
 * generates the accessors, equals, hashCode and toString. The Swagger annotations describe the
 * fields for the API docs, sorted by each position value.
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
import lombok.experimental.Accessors;

/**
 * With chain set to true, Lombok's setters return this instead of void, so calls can be strung
 * together, as in entity.setCategoryCode(code).setCategoryName(name).
 */
@Data
@Accessors(chain = true)
@TableName("purchase_material_category")
@ApiModel(value="purchase_material_category对象", description="采购物料品类表")
public class PurchaseMaterialCategory extends BaseEntity {

    /**
     * Java serialization compares this value when reading a stored object back, so changing it
     * makes objects saved under the old value fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField("template_number")
    private String templateNumber;
	/**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField("template_name")
    private String templateName;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 4)
    @TableField("template_version")
    private Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 5)
    @TableField("template_account")
    private String templateAccount;
	/**物料品类编码*/
    @ApiModelProperty(value = "物料品类编码",position = 6)
    @TableField("category_code")
    @KeyWord
    private String categoryCode;
	/**物料品类名称*/
    @ApiModelProperty(value = "物料品类名称",position = 7)
    @TableField("category_name")
    @KeyWord
    private String categoryName;
	/**物料品类状态*/
    @ApiModelProperty(value = "物料品类状态",position = 8)
    @TableField("category_status")
    @Dict(dicCode = "categoryStatus")
    private String categoryStatus;

    @TableField("is_freeze")
    @ApiModelProperty(value = "是否冻结:0：否、1：是", position = 40)
    @Dict(dicCode = "yn")
    private String freeze;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 9)
    @TableField("remark")
    private String remark;
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1",position = 10)
    @TableField("fbk1")
    private String fbk1;
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2",position = 11)
    @TableField("fbk2")
    private String fbk2;
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3",position = 12)
    @TableField("fbk3")
    private String fbk3;
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4",position = 13)
    @TableField("fbk4")
    private String fbk4;
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5",position = 14)
    @TableField("fbk5")
    private String fbk5;
    /**备用字段6*/
    @ApiModelProperty(value = "备用字段6",position = 15)
    @TableField("fbk6")
    private String fbk6;
    /**备用字段7*/
    @ApiModelProperty(value = "备用字段7",position = 16)
    @TableField("fbk7")
    private String fbk7;
    /**备用字段8*/
    @ApiModelProperty(value = "备用字段8",position = 17)
    @TableField("fbk8")
    private String fbk8;
    /**备用字段9*/
    @ApiModelProperty(value = "备用字段9",position = 18)
    @TableField("fbk9")
    private String fbk9;
    /**备用字段10*/
    @ApiModelProperty(value = "备用字段10",position = 19)
    @TableField("fbk10")
    private String fbk10;

}
