/*
 * Maps one row of table ai_order_creation_model_head through MyBatis-Plus, holding a model
 * definition for generating business documents. Each row holds template identity fields, a
 * business type and permission flag, an implementing bean name, a model code and name, an enabled
 * status, preview settings and binding conditions kept as JSON text. businessType and status are
 * tied through @Dict to the dictionary codes srmBusinessType and yn, and modelCode and modelName
 * are marked with @KeyWord. Lombok generates the accessors, and chained setters return this. Every
 * field except modelBindingJson carries an @SrmLength maximum, so the binding JSON has no declared
 * length cap here.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 创建单据模型字段头
 */
@Data
@Accessors(chain = true)
@TableName("ai_order_creation_model_head")
@ApiModel(value="ai_order_creation_model_head对象", description="单据生成模型字段头")
public class AiOrderCreationModelHead extends BaseEntity {

    /**
     * Fixes the serialization version, so if instances are written with Java serialization,
     * earlier serialized copies stay readable only while this value stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 模板编号
    */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    /**
    * 模板名称
    */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

    /**
    * 模板版本
    */
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;

    /**
    * 模板账号
    */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 5)
    private String templateAccount;

    /**
     * 模板业务类型(业务单据类型)
     */
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板业务类型",position = 6)
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
    * 权限标识
    */
    @TableField(value = "business_permission")
    @SrmLength(max = 100)
    private String businessPermission;

    /**
    * 实现Bean
    */
    @TableField(value = "bean_impl")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "实现Bean",position = 6)
    private String beanImpl;

    /**
    * 模型编码
    */
    @TableField(value = "model_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模型编码",position = 7)
    @KeyWord
    private String modelCode;

    /**
    * 模型名称
    */
    @TableField(value = "model_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模型名称",position = 8)
    @KeyWord
    private String modelName;

    /**
    * 状态(是否启用)
    */
    @TableField(value = "status")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "状态(是否启用)",position = 9)
    @Dict(dicCode = "yn")
    private String status;

    /**
    * 预览路径
    */
    @TableField(value = "pre_view_path")
    @SrmLength(max = 255)
    @ApiModelProperty(value = "预览路径",position = 8)
    private String preViewPath;

    /**
    * 最大预览数量
    */
    @TableField(value = "pre_view_max")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "最大预览数量",position = 8)
    private Integer preViewMax;

    /**
     * 模型绑定条件
     */
    @TableField(value = "model_binding_json")
    @ApiModelProperty(value = "模型绑定条件",position = 8)
    private String modelBindingJson;

}
