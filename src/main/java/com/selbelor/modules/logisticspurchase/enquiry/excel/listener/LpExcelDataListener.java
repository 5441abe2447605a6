package com.selbelor.modules.logisticspurchase.enquiry.excel.listener;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流采购 Excel 行读取：表头一行，表头单元格为字段名或字段标题（ApiModelProperty），其下每行读成一个实体
 */
public abstract class LpExcelDataListener<T> extends AnalysisEventListener<Map<Integer, String>> {

    private final Class<T> rowClass;

    private final Map<Integer, String> columnFieldMap = new HashMap<>();

    private final List<T> cachedDataList = new ArrayList<>();

    protected LpExcelDataListener(Class<T> rowClass) {
        this.rowClass = rowClass;
    }

    @Override
    public void invokeHeadMap(Map<Integer, String> headMap, AnalysisContext context) {
        // A later header row replaces the column mapping instead of merging into it.
        columnFieldMap.clear();
        Map<String, String> titleFieldMap = new HashMap<>();
        for (Field field : ReflectUtil.getFields(rowClass)) {
            titleFieldMap.put(field.getName(), field.getName());
            ApiModelProperty property = field.getAnnotation(ApiModelProperty.class);
            if (property != null && StrUtil.isNotBlank(property.value())) {
                // putIfAbsent means a field name always wins over a title. Of two equal titles,
                // the first field keeps it.
                titleFieldMap.putIfAbsent(property.value().trim(), field.getName());
            }
        }
        headMap.forEach((index, title) -> {
            // Header cells are trimmed. Null or unmatched columns are ignored.
            String fieldName = title == null ? null : titleFieldMap.get(title.trim());
            if (fieldName != null) {
                columnFieldMap.put(index, fieldName);
            }
        });
    }

    @Override
    public void invoke(Map<Integer, String> row, AnalysisContext context) {
        Map<String, Object> values = new HashMap<>();
        row.forEach((index, value) -> {
            String fieldName = columnFieldMap.get(index);
            // Blank cells are skipped, so those fields keep their defaults.
            if (fieldName != null && StrUtil.isNotBlank(value)) {
                values.put(fieldName, value.trim());
            }
        });
        // Rows with no mapped non-blank cell are dropped.
        if (!values.isEmpty()) {
            // ignoreError leaves a value that fails conversion unset instead of failing the row.
            cachedDataList.add(BeanUtil.toBean(values, rowClass, CopyOptions.create().ignoreError()));
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
    }

    public List<T> getCachedDataList() {
        return cachedDataList;
    }
}
