/*
 * Holds one contract parameter as a row of the purchase_contract_param table, with each field
 * bound to its column by MyBatis-Plus and all values kept as strings. Lombok generates accessors,
 * and its chained setters return this, so calls can be strung together while building an instance.
 * Equality and hash codes compare only the fields declared here, so inherited BaseEntity fields
 * never make two instances differ. The parameter name carries the KeyWord marker and the type
 * carries the srmParamType dictionary code, which annotation-driven code elsewhere can act on. The
 * Swagger positions 2 to 15 order the fields in API docs, while fbk1 to fbk10 and extendField are
 * plain text columns with no extra handling.
 */
package com.selbelor.modules.contract.entity;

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
 * @Description: 合同参数
 */
@Data
@TableName("purchase_contract_param")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_contract_param对象", description="合同参数")
public class PurchaseContractParam extends BaseEntity {

    /**
     * Stays fixed at 1L so that Java serialization treats later compatible versions of the class
     * as the same. Changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**参数名称*/
    @ApiModelProperty(value = "参数名称", position = 2)
    @TableField(value = "param_name")
    @KeyWord
    private String paramName;
    /**参数类型*/
    @ApiModelProperty(value = "参数类型", position = 3)
    @TableField(value = "param_type")
    @Dict(dicCode = "srmParamType")
    private String paramType;
    /**参数内容*/
    @ApiModelProperty(value = "参数内容", position = 4)
    @TableField(value = "param_content")
    private String paramContent;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 5)
    @TableField(value = "fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 6)
    @TableField(value = "fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 7)
    @TableField(value = "fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 8)
    @TableField(value = "fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 9)
    @TableField(value = "fbk5")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 10)
    @TableField(value = "fbk6")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 11)
    @TableField(value = "fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 12)
    @TableField(value = "fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 13)
    @TableField(value = "fbk9")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 14)
    @TableField(value = "fbk10")
    private String fbk10; 
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 15)
    @TableField(value = "extend_field")
    private String extendField;

}
