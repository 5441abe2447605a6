package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.KeyWord;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划：区县
 */
@Data
public class DzAreasVO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String cityCode;

    private String areasCode;

    @KeyWord
    private String areasName;
}
