/*
 * Serializable data holder for one dictionary entry's text, code, type and JSON parameter objects;
 * Lombok generates its accessors, equals/hashCode, toString and constructors.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson2.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-args constructor takes parameters in field declaration order, so reordering fields
 * changes every positional constructor call.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiDictDto implements Serializable {

    /**
     * 字典类别
     */
    private String dictText;
    private String dictCode;
    private String modelFileDictType;
    /**
     * Stored as a fastjson2 JSONObject, so the filter parameters stay loose key-value pairs, not
     * typed fields.
     */
    private JSONObject filterParamObj;
    private JSONObject otherPramObj;
    private String dictFuzzySegmentation;
    private String bringValue;
    private String associationSplit;
    private String associationColumn;
    private String filedGroup;
}
