package com.selbelor.modules.extend.api.srmInterface.res;

import lombok.Data;

import java.io.Serializable;

/**
 * Answer of the interface platform to a call: whether it succeeded, its message, and the result
 * that the called system gave back.
 */
@Data
public class InterfaceResVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive boolean, so an unset flag reads as false, never null.
     */
    private boolean success;

    private String message;

    private T result;
}
