package com.selbelor.modules.board.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 列表页签的计数：页签标题、按哪个字段取什么值、数量，以及点开后跳转的页面路径。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CountDTO implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /** 页签标题 */
    private String title;

    /** 过滤字段名 */
    private String fileName;

    /** 过滤字段值，null 表示全部 */
    private String value;

    /** 数量 */
    private Integer total;

    /** 驳回原因 */
    private String rejectReason;

    /** 跳转页面路径 */
    private String path;
}
