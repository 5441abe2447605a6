package com.selbelor.modules.region.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 国家：读自 classpath 下的 config/country.json
 */
@Data
public class CountryInfoVO implements Serializable {

    /**
     * Keep this value unless fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 国家代码（ISO 3166-1 二位字母），如 CN */
    private String countryCode;

    /** 国家名称 */
    private String countryName;
}
