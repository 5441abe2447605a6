/*
 * Serializable bean that holds the code, text and table attributes taken from a Dict annotation.
 */
package com.selbelor.framework.poi.excel.annotation;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DictEntity implements Serializable {

	String dicCode;
	
    String dicText;

    String dictTable;

    /**
     * Overwrites all three fields with the annotation's values; a null dict throws
     * NullPointerException.
     */
    public void buildDictEntity(Dict dict){
        this.dicCode = dict.dicCode();
        this.dicText = dict.dicText();
        this.dictTable = dict.dictTable();
    }
}
