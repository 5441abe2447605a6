package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.KeyWord;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划：国家
 */
@Data
public class DzCountryVO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String countryCode;

    @KeyWord
    private String countryName;
}
