package com.selbelor.modules.third.xc.vo;

import lombok.Data;

/**
 * 金蝶云星辰计量单位
 */
@Data
public class BaseUnitVO {

    /**
     * Field names equal the JSON keys id, number and name, so no mapping is needed.
     */
    private String id;

    private String number;

    private String name;
}
