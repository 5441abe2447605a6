/*
 * Holds one field change, with the field's old and new values, its group and its update type.
 */
package com.selbelor.modules.contract.vo;

import lombok.Data;

@Data
public class FieldRecordVo {

    private String group;
    //主表时为itemId  明细表时为主表id
    private String itemId;
    private String updateType;
    private String fieldName;
    private String newFieldValue;
    private String oldFieldValue;
}
