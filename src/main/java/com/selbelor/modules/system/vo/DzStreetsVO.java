package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.KeyWord;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划：街道
 */
@Data
public class DzStreetsVO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String areasCode;

    private String streetsCode;

    @KeyWord
    private String streetsName;
}
