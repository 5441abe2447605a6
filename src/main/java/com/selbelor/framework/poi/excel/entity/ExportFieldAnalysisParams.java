/*
 * Mutable parameter bean that groups an annotation, its entity form, a custom column definition
 * and title-filter state; Lombok's chained accessors make each setter return this, so calls can be
 * strung together.
 */
package com.selbelor.framework.poi.excel.entity;

import com.selbelor.common.excel.ExcelCollectionEntity;
import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Map;
import java.util.Set;

@Data
@Accessors(chain = true)
public class ExportFieldAnalysisParams {
    /**
     * 无筛选关键字默认使用该名称，下面的自定义字段也使用该key
     */
    public final static String DEFAULT_COLUMN_FILTER_KEY = "default-key";
    /**
     * Hyphen separator for building or splitting filter keys.
     */
    public final static String FILTER_KEY_SPLIT = "-";

    /**
     * 自定义字段
     */
    private String defineColumn;

    /**
     * 列头筛选map
     */
    private Map<String,Set<String>> columnFilterTitleMap;

    /**
     * excelCollection
     */
    private ExcelCollection excelCollection;

    /**
     * 即将解析成excel jsonObject
     */
    private ExcelCollectionEntity excelCollectionEntity;

    /**
     * 目标筛选key
     */
    private String targetTitleKey;

    /**
     * 二次筛选时需要的key
     */
    private String lastTargetTitleKey="";

    /**
     * The enum is package-private, so only code in this package can name its constants, even
     * though the generated accessors for exportType are public.
     */
    enum ExportType{
        HEAD,HEAD_ITEM
    }

    /**
     * 生成表头使用 or 生成表头和子表使用
     */
    private ExportType exportType;
}
