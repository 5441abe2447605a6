package com.selbelor.modules.third.xc.vo;

import lombok.Data;

/**
 * 金蝶云星辰基础资料：ID、编码、名称
 */
@Data
public class DictDto {

    private String id;

    private String number;

    private String name;
}
