/*
 * Serializable holder of six string fields for one dictionary entry, with Lombok-generated
 * accessors and constructors.
 */
package com.selbelor.modules.system.vo.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering them changes its
 * parameters.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BiDictAssist implements Serializable {
    /**
     * 字典code
     */
    private String dicCode;
    /**
     * 字典text
     */
    private String dicText;
    /**
     * 表字典
     */
    private String dictTable;
    private String fileName;
    /**
     * 支持多语
     */
    private String textI18nKey;
    /**
     * 字典描述
     */
    private String description;


}
