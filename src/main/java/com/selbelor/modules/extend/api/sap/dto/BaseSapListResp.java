/*
 * Wraps a list response whose items fastjson reads from the JSON key OUTPUT.
 */
package com.selbelor.modules.extend.api.sap.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain=true)
public class BaseSapListResp<T> {

    @JSONField(name = "OUTPUT")
    private List<T> output;
}
