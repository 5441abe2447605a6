package com.selbelor.modules.board.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 列表统计卡片：标题、过滤字段名、过滤值、数量（文本，可带百分号）、驳回原因、跳转页面路径。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CountStringDTO implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /** 标题 */
    private String title;

    /** 过滤字段名 */
    private String fileName;

    /** 过滤字段值，null 表示全部 */
    private String value;

    /** 数量文本 */
    private String total;

    /** 驳回原因 */
    private String rejectReason;

    /** 跳转页面路径 */
    private String path;
}
