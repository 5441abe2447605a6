/*
 * Carries one field's code, name, description and value as plain strings.
 */
package com.selbelor.modules.ainpl.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-args constructor takes its four strings in declaration order: code, name, description,
 * value.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationFiledSchemaExtendDTO implements Serializable {

    /**
     * 字段编码
     */
    private String fieldCode;

    /**
     * 字段名称
     */
    private String fieldName;

    /**
     * 字段描述
     */
    private String fieldDesc;

    /**
     * 字段数值
     */
    private String fieldValue;

}
