package com.selbelor.modules.todo.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 待办事项：一个模块（或模块的一个状态）的待办数量及打开页面所需的路由和状态筛选
 */
@Data
public class TodoCountInfoVO implements Serializable {

    /**
     * Fixed version ID keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** 模块名称，按状态分行时带状态后缀 */
    private String moduleName;

    /**
     * 待办数量：本模块统计时为 long，扩展模块给出的为 Integer，故用 Number 同时接收两者
     */
    private Number countNumber;

    /** 页面路由 */
    private String pageRoute;

    /** 图标 */
    private String icon;

    /** 打开页面时的状态筛选 */
    private List<TodoStatusVO> statusList;
}
