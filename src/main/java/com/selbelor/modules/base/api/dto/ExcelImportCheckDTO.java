/*
 * Returns the outcome of an import check: whether the user must respond and the error messages,
 * keyed by string.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;
import java.util.Map;
import lombok.Data;

/**
 * For the primitive boolean field, Lombok names the getter isNeedInteraction.
 */
@Data
public class ExcelImportCheckDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 需要交互判断
     */
    private boolean needInteraction;

    /**
     * 错误信息Map
     */
    private Map<String,String> errorMsgMap;

}
