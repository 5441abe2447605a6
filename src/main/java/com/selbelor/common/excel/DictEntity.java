/*
 * Serializable Lombok data holder for a field's dictionary code, text and table, which
 * buildDictEntity copies from a Dict annotation.
 */
package com.selbelor.common.excel;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * description: 保存字段信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DictEntity implements Serializable{
    String dicCode;
    String dicText;
    String dictTable;

    /**
     * Overwrites all three fields by calling dict's members, so dict must not be null.
     */
    public void buildDictEntity(Dict dict) {
        this.dicCode = dict.dicCode();
        this.dicText = dict.dicText();
        this.dictTable = dict.dictTable();
    }
}
