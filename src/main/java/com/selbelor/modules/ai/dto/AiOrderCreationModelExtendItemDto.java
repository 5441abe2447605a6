/*
 * Holds one configurable extension field of an AI order-creation model as plain strings, with
 * Lombok generating accessors, chained setters that return the instance, toString, a no-argument
 * constructor and field-wise equals and hashCode.
 */
package com.selbelor.modules.ai.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
* @Description: 人工智能-AI订单创建模型扩展字段实体类
*/
@Data
@Accessors(chain = true)
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public class AiOrderCreationModelExtendItemDto implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like every instance field, it takes part in the generated equals and hashCode, so items that
     * differ only in headId never compare equal.
     */
    private String headId;

    /**
     *模型字段-配置字段名称
     **/
    private String modelFiledConfigName;

    /**
     *模型字段-配置字段编码
     **/
    private String modelFiledConfigCode;

    /**
     *模型字段-配置字段描述
     **/
    private String modelFiledConfigDesc;

    /**
     *模型字段-配置字段格式化的值的类型
     **/
    private String modelFiledConfigValueType;

    /**
     *模型字段-配置字段格式化的值
     **/
    private String modelFiledConfigValue;


}
