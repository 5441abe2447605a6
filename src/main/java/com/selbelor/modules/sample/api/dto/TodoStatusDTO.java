package com.selbelor.modules.sample.api.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 待办事项的状态筛选：打开待办页面时按 name=value 过滤
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TodoStatusDTO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 筛选字段名 */
    private String name;

    /** 筛选值 */
    private String value;
}
