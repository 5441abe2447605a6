package com.selbelor.modules.supplier.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 字段变更记录：一个字段在分组（头或某一行）中的原值与新值。
 */
@Data
public class FieldRecordVo implements Serializable {

    /**
     * updateType holds the strings "1", "2" or "3", not numbers; compare as text.
     */
    private static final long serialVersionUID = 1L;

    /** 分组（头数据或行表名） */
    private String group;

    /** 行 id（头为头 id） */
    private String itemId;

    /** 变更类型：1 修改，2 新增，3 删除 */
    private String updateType;

    /** 字段名 */
    private String field;

    /** 新值 */
    private String fieldValue;

    /** 原值 */
    private String initialValue;
}
