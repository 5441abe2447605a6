/*
 * Wraps a single response payload of any type, read from JSON key OUTPUT.
 */
package com.selbelor.modules.extend.api.sap.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class GenericSapResp<T> implements Serializable {

    @JSONField(name = "OUTPUT")
    private T outPut;

}
