/*
 * MyBatis-Plus entity mapped to table ai_order_creation_model_item, holding one field row of a
 * document-generation model, tied to its head record through headId. Lombok's @Data generates
 * accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this so calls can be chained. String columns carry @SrmLength upper bounds, and several flag
 * columns (fuzzy segmentation, required, bring value) are tagged with the yn dictionary code.
 * Association and dependency columns hold the separator, related column, dependent field and an
 * SQL filter text for the field.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 单据生成模型字段行
 */
@Data
@TableName("ai_order_creation_model_item")
@ApiModel(value = "ai_order_creation_model_item对象", description = "单据生成模型字段行")
@Accessors(chain = true)
public class AiOrderCreationModelItem extends BaseEntity {
    /**
     * Fixed serialization version for this class; changing it makes instances serialized under the
     * old value fail to deserialize when the class is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * HeadId
     */
    @TableField("head_id")
    @ApiModelProperty(value = "HeadId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 模型字段编码
     */
    @TableField("model_field_code")
    @ApiModelProperty(value = "模型字段编码", position = 3)
    @SrmLength(max = 100)
    private String modelFieldCode;
    /**
     * 模型字段名称
     */
    @TableField("model_field_name")
    @ApiModelProperty(value = "模型字段名称", position = 4)
    @SrmLength(max = 100)
    private String modelFieldName;

    /**
     * Model field type, limited to 100 characters and tagged with the srmBusinessType dictionary
     * code; it shares Swagger position 4 with modelFieldName, so position alone does not order the
     * two.
     */
    @TableField("model_field_type")
    @ApiModelProperty(value = "模型字段类型", position = 4)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmBusinessType")
    private String modelFieldType;

    /**
     * 模型字段别名
     */
    @TableField("model_field_alias")
    @ApiModelProperty(value = "模型字段别名", position = 5)
    @SrmLength(max = 255)
    private String modelFieldAlias;
    /**
     * 字典编码
     */
    @TableField("model_field_dict")
    @ApiModelProperty(value = "字典编码", position = 6)
    @SrmLength(max = 255)
    private String modelFieldDict;

    /**
     * 模型字段国际化key
     */
    @TableField("model_field_i18_key")
    @ApiModelProperty(value = "模型字段国际化key", position = 7)
    @SrmLength(max = 255)
    private String modelFieldI18Key;

    /**
     * 字典字段模糊分词
     */
    @TableField("dict_fuzzy_segmentation")
    @ApiModelProperty(value = "字典字段模糊分词", position = 6)
    @Dict(dicCode = "yn")
    private String dictFuzzySegmentation;



    /**
     * 字段是否必须
     */
    @TableField("field_required")
    @ApiModelProperty(value = "字段是否必须", position = 6)
    @Dict(dicCode = "yn")
    private String fieldRequired;

    /**
     * 是否带出值
     */
    @TableField("bring_Value")
    @ApiModelProperty(value = "是否带出值", position = 6)
    @Dict(dicCode = "yn")
    private String bringValue;

    /**
     * 关联列分隔符
     */
    @TableField(value = "association_split")
    private String associationSplit;

    /**
     * 关联列
     */
    @TableField("association_column")
    @ApiModelProperty(value = "关联列", position = 6)
    private String associationColumn;


    /**
     * 依赖字段
     */
    @TableField("dependent_filed")
    private String dependentFiled;
    /**
     * 依赖sql过滤条件
     */
    @TableField(value = "dependent_sql_filter")
    private String dependentSqlFilter;


}
