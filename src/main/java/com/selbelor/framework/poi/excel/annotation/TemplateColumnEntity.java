/*
 * Serializable bean of per-column template settings stored as plain strings, with Lombok
 * generating accessors and both constructors.
 */
package com.selbelor.framework.poi.excel.annotation;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class TemplateColumnEntity implements Serializable {
    private String dictCode;// 字典
    private String dataFormat;// 格式正则表达式
    private String compute;// 计算公式
    private String formula;// 是否走公式
    private String sum;// 求和

}
