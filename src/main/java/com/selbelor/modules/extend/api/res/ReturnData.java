/*
 * Serializable holder for returned result fields; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.extend.api.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class ReturnData implements Serializable {

    private String ZSRMPO;
    /**
     * Fastjson also reads a PO_NUMBER key into obj.
     */
    @JSONField(alternateNames = {"PO_NUMBER"})
    private String obj;
    private String STATUS;
    private String MESSAGE;
    private String LIFNR;
    private String BUKRS;
}
