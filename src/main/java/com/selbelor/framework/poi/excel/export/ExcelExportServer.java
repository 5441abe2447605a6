package com.selbelor.framework.poi.excel.export;

import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.selbelor.framework.poi.excel.entity.ExportFieldAnalysisParams;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.params.ExcelExportEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

/**
 * 按实体类导出：列取自实体字段上的 @Excel 注解（导出参数带用户自定义列时按自定义列），
 * 字典字段按 @Dict 翻译
 */
public class ExcelExportServer extends ColumnDefineExcelExportServer {

    /**
     * 导出一个工作表
     *
     * @param exportFields 只导出这些字段，为空时导出全部注解字段
     */
    public void createSheet(Workbook workbook, ExportParams params, Class<?> pojoClass, Collection<?> dataSet, String[] exportFields) {
        List<ExcelExportClassColumnDTO> classColumnList = classColumns(pojoClass);
        List<ExcelExportEntity> columns;
        // User-defined columns apply only when exportFields is null. A non-null exportFields, even
        // an empty one, always selects annotated fields.
        if (exportFields == null && params.getColumnDefineVoList() != null && !params.getColumnDefineVoList().isEmpty()) {
            columns = new ArrayList<>();
            // Keeps the first entry for a repeated field name instead of throwing.
            Map<String, ExcelExportClassColumnDTO> columnMap = classColumnList.stream()
                    .collect(Collectors.toMap(ExcelExportClassColumnDTO::getFileName, Function.identity(), (a, b) -> a));
            try {
                filterExcelFieldByColumnDefine(null, columns, columnMap, params.getColumnDefineVoList(), new ExportFieldAnalysisParams());
            } catch (Exception e) {
                throw new IllegalStateException("Excel导出失败：" + e.getMessage(), e);
            }
        } else {
            columns = annotatedColumns(classColumnList, exportFields);
        }
        writeSheet(workbook, params, columns, dataSet);
    }

    /**
     * 实体的字段描述；字段的 Excel 设置取自 common.excel.Excel 注解，没有时取 framework 的 Excel 注解
     */
    private static List<ExcelExportClassColumnDTO> classColumns(Class<?> pojoClass) {
        List<ExcelExportClassColumnDTO> columns = ClassTypeBuilder.buildClassTypeList(pojoClass, null, null);
        for (ExcelExportClassColumnDTO column : columns) {
            // Settings from the common annotation take precedence. The framework @Excel only fills
            // fields that have none, and collection fields get none.
            if (column.getExcel() == null && !Boolean.TRUE.equals(column.getCollection())) {
                Excel excel = excelAnnotation(pojoClass, column.getFileName());
                if (excel != null) {
                    column.setExcel(toExcelEntity(excel));
                }
            }
        }
        return columns;
    }

    private static Excel excelAnnotation(Class<?> pojoClass, String fieldName) {
        // Stops at the nearest class declaring the field and returns its annotation. That may be
        // null even if a superclass field of the same name is annotated. Object is never searched.
        for (Class<?> c = pojoClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName).getAnnotation(Excel.class);
            } catch (NoSuchFieldException e) {
                // 在父类中继续查找
            }
        }
        return null;
    }

    /**
     * 两种 Excel 注解的属性同名，按属性名写入 ExcelEntity 的同名字段
     */
    private static ExcelEntity toExcelEntity(Excel excel) {
        ExcelEntity entity = new ExcelEntity();
        // Attributes without a same-named ExcelEntity field are dropped. A field of an
        // incompatible type makes the set throw IllegalArgumentException.
        for (Map.Entry<String, Object> attribute : AnnotationUtils.getAnnotationAttributes(excel).entrySet()) {
            Field field = ReflectionUtils.findField(ExcelEntity.class, attribute.getKey());
            if (field != null) {
                ReflectionUtils.makeAccessible(field);
                ReflectionUtils.setField(field, entity, attribute.getValue());
            }
        }
        return entity;
    }

    /**
     * 在已有工作表的 startRow 行起写入数据行（不写表头），列取自实体字段上的 @Excel 注解
     *
     * @return 写完后的下一行
     */
    public int appendRows(Sheet sheet, int startRow, Class<?> pojoClass, Collection<?> dataSet) {
        // Always uses annotated fields and ignores user-defined columns. No title, header or width
        // is written, so the sheet's existing header must follow the same orderNum order. A null
        // dataSet throws NullPointerException.
        List<ExcelExportEntity> columns = annotatedColumns(classColumns(pojoClass), null);
        sortExportColumn(columns);
        // Each call adds a new style to the workbook.
        CellStyle style = cellStyle(sheet.getWorkbook());
        short rowHeight = getRowHeight(columns);
        int rowIndex = startRow;
        for (Object data : dataSet) {
            rowIndex = writeData(sheet, rowIndex, columns, toRowObject(data), style, rowHeight);
        }
        return rowIndex;
    }
}
