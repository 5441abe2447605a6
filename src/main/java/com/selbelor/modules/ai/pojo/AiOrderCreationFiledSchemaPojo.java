package com.selbelor.modules.ai.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * AI 建单时一个字段的描述：编码、名称、类型、别名、字典，以及关联取值和依赖规则。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AiOrderCreationFiledSchemaPojo implements Serializable {

    /**
     * The all-args constructor is positional, so adding, removing or reordering fields breaks its
     * callers. Flags such as fieldRequired are strings, not booleans.
     */
    private static final long serialVersionUID = 1L;

    /** 字段编码 */
    private String fieldCode;

    /** 字段名称 */
    private String fieldName;

    /** 字段类型 */
    private String fieldType;

    /** 字段别名 */
    private List<String> fieldAlias;

    /** 字典编码 */
    private String fieldDictCode;

    /** 字典模糊分词 */
    private String dictFuzzySegmentation;

    /** 是否必填 */
    private String fieldRequired;

    /** 带出值 */
    private String bringValue;

    /** 关联值分隔符 */
    private String associationSplit;

    /** 关联列 */
    private String associationColumn;

    /** 字段分组 */
    private String filedGroup;

    /** 依赖字段 */
    private String dependentFiled;

    /** 依赖字段的过滤条件 */
    private String dependentSqlFilter;

    /** 是否已匹配 */
    private Boolean mappered;

    /** 模型字段字典类型 */
    private String modelFileDictType;

    /** 多值分隔符 */
    private String multiValueSplit;
}
