package com.selbelor.modules.third.xc.vo;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 金蝶云星辰币别，按字典项的属性名接收：id 为第三方ID，number 为项值，name 为项文本
 */
@Data
public class CurrencyVO {

    @JSONField(name = "id")
    private String thirdPartyId;

    @JSONField(name = "number")
    private String itemValue;

    @JSONField(name = "name")
    private String itemText;
}
