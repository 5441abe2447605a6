package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 多级表头的一列：叶子列对应一个数据字段，非叶子列是其下各列的合并标题
 */
@Data
public class ColEntityVO implements Serializable {

    /**
     * cellList starts empty, so a leaf column carries an empty child list rather than null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 列ID
     */
    private String id;

    /**
     * 上级列ID
     */
    private String pid;

    /**
     * 标题
     */
    private String content;

    /**
     * 数据字段名（叶子列）
     */
    private String fieldName;

    /**
     * 列宽（字符数）
     */
    private Integer width;

    /**
     * 下级列
     */
    private List<ColEntityVO> cellList = new ArrayList<>();
}
