/*
 * Serializable pair of a configuration item code and its default value. Lombok supplies the
 * getters and both constructors; the all-arguments constructor takes itemCode first, then
 * defaultValue. The setters are written by hand and return void.
 */
package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsCompanySetDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 配置项编码
     */
    private String itemCode;
    /**
     * 默认值
     */
    private String defaultValue;

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }


}
