/*
 * Serializable value object for one address, carrying a code and name for each level from country
 * down to street, plus a full address string marked with @KeyWord.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.KeyWord;

import java.io.Serializable;

import lombok.Data;

@Data
public class DzAddressVO implements Serializable {

    private String id;

    /**
     * 国家代码
     */
    private String countryCode;

    /**
     * 国家名称
     */
    private String countryName;

    /**
     * 省份代码
     */
    private String provinceCode;

    /**
     * 省份名称
     */
    private String provinceName;

    /**
     * 城市代码
     */
    private String cityCode;

    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 地区代码
     */
    private String areasCode;

    /**
     * 地区名称
     */
    private String areasName;

    /**
     * 街道代码
     */
    private String streetsCode;

    /**
     * 街道名称
     */
    private String streetsName;

    /**
     * 完整地址
     */
    @KeyWord
    private String addressName;
}
