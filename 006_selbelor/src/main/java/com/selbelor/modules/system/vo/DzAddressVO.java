/*
 * Serializable address value with Lombok accessors, holding a code and name pair per level from
 * country down to street, plus a full address name.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DzAddressVO implements Serializable {

    private String id;
    private String countryCode;
    private String countryName;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areasCode;
    private String areasName;
    private String streetsCode;
    private String streetsName;
    private String addressName;

}
