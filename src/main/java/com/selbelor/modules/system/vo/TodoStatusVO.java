package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 首页待办模块下的一项统计：名称、数量与取数用的状态码
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TodoStatusVO implements Serializable {
    /**
     * num is a string. The all-args constructor takes name, num, statusCode in field order, so
     * reordering fields changes it.
     */
    private static final long serialVersionUID = 1L;

    /** 名称 */
    private String name;
    /** 数量 */
    private String num;
    /** 状态码，按它取数量 */
    private String statusCode;
}
