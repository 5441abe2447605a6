/*
 * Serializable holder for the three dictionary settings of a Dict annotation; Lombok generates
 * accessors and constructors.
 */
package com.selbelor.framework.poi.excel;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * excel 字典实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DictEntity implements Serializable {

    String dicCode;

    String dicText;

    String dictTable;

    /**
     * Overwrites all three fields with the annotation's values.
     */
    public void buildDictEntity(final Dict annotation) {
        this.dicCode = annotation.dicCode();
        this.dicText = annotation.dicText();
        this.dictTable = annotation.dictTable();
    }
}
