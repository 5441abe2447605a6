/*
 * Common response fields, all plain strings, with Lombok accessors whose setters return this so
 * calls can be chained.
 */
package com.selbelor.modules.org.dto;

import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class ResponseModel {
    private String retCode;
    private String retMsg;
    //是否还有未获取的，分页用
    private String haseNext;
}
