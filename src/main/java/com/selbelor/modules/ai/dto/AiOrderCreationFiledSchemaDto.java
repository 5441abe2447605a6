/*
 * Bean describing one field by code, name, type, aliases, dictionary and dependency settings.
 * Lombok supplies accessors, equality, toString and two constructors, the all-args one taking all
 * sixteen fields in declaration order.
 */
package com.selbelor.modules.ai.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationFiledSchemaDto implements Serializable {
    private String fieldCode;
    private String fieldName;
    private String fieldType;
    private List<String> fieldAlias;
    private String fieldDictCode;
    private String dictFuzzySegmentation;
    private String fieldRequired;
    private String bringValue;
    private String associationSplit;
    private String associationColumn;
    private String filedGroup;
    private String dependentFiled;
    private String dependentSqlFilter;
    /**
     * This is a boxed Boolean, so it stays null until set, and Lombok generates getMappered rather
     * than isMappered.
     */
    private Boolean mappered;
    private String modelFileDictType;
    private String multiValueSplit;

}
