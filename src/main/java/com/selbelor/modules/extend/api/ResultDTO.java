package com.selbelor.modules.extend.api;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by InterfaceUtilNew.
 */
@Data
public class ResultDTO implements Serializable {

    /**
     * The data field is a plain string, so callers parse it themselves.
     */
    private static final long serialVersionUID = 1L;

    private String data;

    /**
     * Boxed, so it may be null when absent.
     */
    private Integer code;

    private String msg;
}
