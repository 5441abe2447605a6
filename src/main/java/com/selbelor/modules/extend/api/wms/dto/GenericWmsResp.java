package com.selbelor.modules.extend.api.wms.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Answer of the warehouse system inside the interface platform's answer: whether it succeeded,
 * its message, and its result of type T.
 */
@Data
public class GenericWmsResp<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive boolean: an unset success reads as false, never null.
     */
    private boolean success;

    private String message;

    private T result;
}
