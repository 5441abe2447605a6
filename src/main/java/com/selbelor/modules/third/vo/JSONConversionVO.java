/*
 * Describes one JSON node entirely as strings: its key, name, parent id, data type, example value
 * and sort value, plus an interface field and code, with Lombok-generated accessors and
 * constructors; being Serializable lets instances be serialized.
 */
package com.selbelor.modules.third.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class JSONConversionVO implements Serializable {

    /**
     * 接口字段
     */
    private String interfaceField;

    /**
     * 标识
     */
    private String srmInterfaceCode;

    /**
     * id
     */
    private String nodeKey;

    /**
     * 名称
     */
    private String nodeName;

    /**
     * 父级id
     */
    private String nodeParent;

    /**
     * 数据类型
     */
    private String nodeType;

    /**
     * 示例
     */
    private String nodeValue;

    /**
     * 排序
     */
    private String sort;

}
