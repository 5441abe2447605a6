package com.selbelor.common.excel;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * description: 保存集合字段（{@link ExcelCollection}）的导出信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelCollectionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    String name;
    String exportName;
    String id;
    String i18Key;
    String orderNum;
    Class<?> type;
    String defineColumn;
    String[] ignorePrefix;
    ColumnTitleFilterType columnTitleFilterType;

    /**
     * 列标题过滤类型
     */
    public enum ColumnTitleFilterType {
        /**
         * 不过滤
         */
        NEVER,
        /**
         * 所有层级中已出现的标题都过滤
         */
        ALL,
        /**
         * 默认层级与当前层级都出现时过滤
         */
        DIS_LEVEL
    }

    /**
     * 从注解复制集合字段的导出设置
     */
    public void buildCollectionEntity(ExcelCollection collection) {
        this.name = collection.name();
        this.exportName = collection.exportName();
        this.id = collection.id();
        this.i18Key = collection.i18Key();
        this.orderNum = collection.orderNum();
        this.type = collection.type();
        this.defineColumn = collection.defineColumn();
        // Annotation array members return a fresh copy, so changing this array does not affect the
        // annotation.
        this.ignorePrefix = collection.ignorePrefix();
        this.columnTitleFilterType = collection.columnTitleFilterType();
    }
}
