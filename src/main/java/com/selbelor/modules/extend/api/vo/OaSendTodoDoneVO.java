package com.selbelor.modules.extend.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by SrmInterfaceUtil.
 */
@Data
public class OaSendTodoDoneVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;

    /**
     * Boxed, so an unset optType stays null rather than 0.
     */
    private Integer optType;

    private String modelId;

    private String modelName;

    private String targets;
}
