package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 导入模板分组表
 * </p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelTemplateGroupVO implements Serializable {

    /**
     * 表头主键
     */
    private String headId;
    /**
     * 分组编码
     */
    private String groupCode;

    /**
     * 分组描述
     */
    private String groupName;

    /**
     * 分组描述-国际化
     */
    private String groupNameI18nKey;

    /**
     * 表格类型
     */
    private String groupType;

    /**
     * 排序
     */
    private Integer sortOrder;

    /**
     * 扩展字段
     */
    private String extend;
}
