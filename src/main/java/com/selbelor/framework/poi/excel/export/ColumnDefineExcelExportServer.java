package com.selbelor.framework.poi.excel.export;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.framework.poi.excel.entity.ExportFieldAnalysisParams;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.params.ExcelExportEntity;
import com.selbelor.framework.poi.excel.export.base.ColumnDefineExportBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 按列定义导出：列来自用户自定义列、业务模板（表头、行项目）或字段上的 @Excel 注解，数据为 JSON 或 Map
 * <p>
 * 集合列（list 不为空）展开为多行：普通列只写在首行并纵向合并，表头占两行。
 */
public class ColumnDefineExcelExportServer extends ColumnDefineExportBase {

    /**
     * Excel's limit of 255 characters, in POI's unit of 1/256 character: 255 * 256 = 65280. Larger
     * values make setColumnWidth throw.
     */
    private static final int MAX_COLUMN_WIDTH = 255 * 256;

    /**
     * 按业务模板的表头（含分组）导出
     */
    public void createSheetByTemplateHead(Workbook workbook, ExportParams params, List<ExcelExportClassColumnDTO> classColumnList,
                                          ExcelTemplateHeadVO templateHeadVO, Collection<JSONObject> dataSet) {
        try {
            List<ExcelExportEntity> columns = new ArrayList<>();
            // toColumnMap keeps the first entry when a field name repeats.
            filterExcelFieldByTemplateHead(null, columns, toColumnMap(classColumnList), templateHeadVO, new ExportFieldAnalysisParams());
            writeSheet(workbook, params, columns, dataSet);
        } catch (Exception e) {
            throw new IllegalStateException("Excel导出失败：" + e.getMessage(), e);
        }
    }

    /**
     * 按业务模板的行项目导出
     */
    public void createSheetByTemplateItem(Workbook workbook, ExportParams params, List<ExcelExportClassColumnDTO> classColumnList,
                                          List<ExcelTemplateConfigItemVO> templateConfigItemList, Collection<JSONObject> dataSet) {
        try {
            List<ExcelExportEntity> columns = new ArrayList<>();
            filterExcelFieldByTemplateItem(null, columns, toColumnMap(classColumnList), templateConfigItemList, new ExportFieldAnalysisParams());
            writeSheet(workbook, params, columns, dataSet);
        } catch (Exception e) {
            throw new IllegalStateException("Excel导出失败：" + e.getMessage(), e);
        }
    }

    /**
     * 按用户自定义列导出；用户没有自定义列时按字段上的 @Excel 注解导出
     */
    public void createSheetByColumnDefine(Workbook workbook, ExportParams params, List<ExcelExportClassColumnDTO> classColumnList,
                                          List<ExcelUserColumnDefineVO> columnDefineVoList, Collection<JSONObject> dataSet) {
        try {
            List<ExcelExportEntity> columns = new ArrayList<>();
            // A null or empty definition list falls back to every annotated field rather than
            // producing a sheet without columns.
            if (columnDefineVoList == null || columnDefineVoList.isEmpty()) {
                columns.addAll(annotatedColumns(classColumnList, null));
            } else {
                filterExcelFieldByColumnDefine(null, columns, toColumnMap(classColumnList), columnDefineVoList, new ExportFieldAnalysisParams());
            }
            writeSheet(workbook, params, columns, dataSet);
        } catch (Exception e) {
            throw new IllegalStateException("Excel导出失败：" + e.getMessage(), e);
        }
    }

    /**
     * 按给定的列导出 Map 数据
     */
    public void createSheetForMap(Workbook workbook, ExportParams params, List<ExcelExportEntity> entityList,
                                  Collection<? extends Map<?, ?>> dataSet) {
        // Copies the list so that the sorting in writeSheet works on its own list. A null
        // entityList throws NullPointerException here, outside any wrapping.
        writeSheet(workbook, params, new ArrayList<>(entityList), dataSet);
    }

    /**
     * 字段上有 @Excel 注解（且未忽略）的列；exportFields 不为空时只取其中的字段
     */
    protected List<ExcelExportEntity> annotatedColumns(List<ExcelExportClassColumnDTO> classColumnList, String[] exportFields) {
        // Null exportFields means no filter; an empty array filters out every field.
        List<String> fields = exportFields == null ? null : Arrays.asList(exportFields);
        List<ExcelExportEntity> columns = new ArrayList<>();
        if (classColumnList == null) {
            return columns;
        }
        Set<String> seen = new HashSet<>();
        for (ExcelExportClassColumnDTO column : classColumnList) {
            // The name is marked seen before the annotation and ignore checks. So an unannotated
            // or ignored field still hides a later field of the same name. Collection fields are
            // never exported here.
            ExcelEntity excel = column.getExcel();
            // 子类的字段在前，同名的父类字段不再导出
            if (!seen.add(column.getFileName()) || excel == null || excel.isIgnore() || Boolean.TRUE.equals(column.getCollection())) {
                continue;
            }
            if (fields != null && !fields.contains(column.getFileName())) {
                continue;
            }
            ExcelExportEntity entity = new ExcelExportEntity();
            entity.setName(getExcelName(CharSequenceUtil.blankToDefault(excel.getName(), column.getFileName()), null));
            entity.setKey(column.getFileName());
            entity.setWidth(excel.getWidth());
            entity.setHeight(excel.getHeight());
            // A non-integer orderNum sorts as 0 instead of failing the export.
            entity.setOrderNum(isInteger(excel.getOrderNum()) ? Integer.parseInt(excel.getOrderNum()) : 0);
            entity.setReplace(excel.getReplace());
            entity.setMultiReplace(excel.isMultiReplace());
            entity.setSuffix(excel.getSuffix());
            entity.setWrap(excel.isWrap());
            entity.setDatabaseFormat(excel.getDatabaseFormat());
            // exportFormat wins over format only when it is non-empty.
            entity.setFormat(CharSequenceUtil.isNotEmpty(excel.getExportFormat()) ? excel.getExportFormat() : excel.getFormat());
            entity.setStatistics(excel.isStatistics());
            entity.setFieldColumn(column);
            columns.add(entity);
        }
        return columns;
    }

    /**
     * 写一个工作表：标题、表头、数据
     */
    protected void writeSheet(Workbook workbook, ExportParams params, List<ExcelExportEntity> columns, Collection<?> dataSet) {
        // Sort first, so that the title width, header, column widths and data cells all follow the
        // same column order.
        sortExportColumn(columns);
        Sheet sheet = workbook.createSheet(sheetName(workbook, params.getSheetName()));
        // Styles are created once per sheet and shared by all cells. A style per cell would run
        // into the workbook's style limit.
        CellStyle titleStyle = titleStyle(workbook);
        CellStyle headStyle = headStyle(workbook);
        CellStyle cellStyle = cellStyle(workbook);

        // Counts leaf cells. Two plain columns plus a collection with 3 sub-columns give 5, so the
        // title merges columns A to E.
        int totalColumns = 0;
        boolean hasCollection = false;
        for (ExcelExportEntity column : columns) {
            if (column.getList() != null) {
                hasCollection = true;
                totalColumns += column.getList().size();
            } else {
                totalColumns++;
            }
        }
        int rowIndex = 0;
        // No title is written without columns, and a second title only together with a first.
        if (CharSequenceUtil.isNotBlank(params.getTitle()) && totalColumns > 0) {
            rowIndex = writeTitle(sheet, rowIndex, params.getTitle(), titleStyle, totalColumns);
            if (CharSequenceUtil.isNotBlank(params.getSecondTitle())) {
                rowIndex = writeTitle(sheet, rowIndex, params.getSecondTitle(), cellStyle, totalColumns);
            }
        }
        // Any collection column makes the header two rows. Plain columns merge down across both;
        // collection names sit above their sub-column names.
        rowIndex = writeHeader(sheet, rowIndex, columns, headStyle, hasCollection);

        short rowHeight = getRowHeight(columns);
        // A null data set leaves only the title and header rows.
        if (dataSet == null) {
            return;
        }
        for (Object data : dataSet) {
            rowIndex = writeData(sheet, rowIndex, columns, toRowObject(data), cellStyle, rowHeight);
        }
    }

    private int writeTitle(Sheet sheet, int rowIndex, String title, CellStyle style, int totalColumns) {
        Row row = sheet.createRow(rowIndex);
        Cell cell = row.createCell(0);
        cell.setCellValue(title);
        cell.setCellStyle(style);
        // A single cell is not merged, since POI rejects merged regions of one cell.
        if (totalColumns > 1) {
            sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, totalColumns - 1));
        }
        return rowIndex + 1;
    }

    private int writeHeader(Sheet sheet, int rowIndex, List<ExcelExportEntity> columns, CellStyle style, boolean twoRows) {
        Row row = sheet.createRow(rowIndex);
        // subRow is null only when twoRows is false. The collection branch writes to it, which
        // happens only when hasCollection set twoRows.
        Row subRow = twoRows ? sheet.createRow(rowIndex + 1) : null;
        int cellIndex = 0;
        for (ExcelExportEntity column : columns) {
            if (column.getList() == null) {
                setWidth(sheet, cellIndex, column);
                writeCell(row, cellIndex, column.getName(), style);
                if (twoRows) {
                    // The lower cell gets the same style so that the lower half of the merged cell
                    // also has borders.
                    writeCell(subRow, cellIndex, "", style);
                    sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + 1, cellIndex, cellIndex));
                }
                cellIndex++;
            } else {
                int start = cellIndex;
                for (ExcelExportEntity sub : column.getList()) {
                    setWidth(sheet, cellIndex, sub);
                    writeCell(row, cellIndex, cellIndex == start ? column.getName() : "", style);
                    writeCell(subRow, cellIndex, sub.getName(), style);
                    cellIndex++;
                }
                // One sub-column needs no merge. An empty sub-column list writes no cell, so that
                // collection's name does not appear.
                if (cellIndex - start > 1) {
                    sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, start, cellIndex - 1));
                }
            }
        }
        return rowIndex + (twoRows ? 2 : 1);
    }

    /**
     * One data object spans as many rows as its largest collection, at least 1. Sizes 3 and 1 give
     * three rows: the second collection fills only the first row, and plain columns are merged
     * down over all three.
     */
    protected int writeData(Sheet sheet, int rowIndex, List<ExcelExportEntity> columns, Object data, CellStyle style, short rowHeight) {
        // 集合列的数据行
        Map<ExcelExportEntity, List<Object>> collections = new LinkedHashMap<>();
        int lines = 1;
        for (ExcelExportEntity column : columns) {
            if (column.getList() != null) {
                List<Object> items = new ArrayList<>();
                Collection<?> values = listValue(column, data);
                if (values != null) {
                    for (Object value : values) {
                        // Each element is turned into a row object so that sub-columns read it
                        // like a top-level row.
                        items.add(toRowObject(value));
                    }
                }
                collections.put(column, items);
                lines = Math.max(lines, items.size());
            }
        }
        for (int line = 0; line < lines; line++) {
            Row row = sheet.createRow(rowIndex + line);
            if (rowHeight > 0) {
                row.setHeight(rowHeight);
            }
            int cellIndex = 0;
            for (ExcelExportEntity column : columns) {
                if (column.getList() == null) {
                    // Plain values go only on the first line. The blank cells below are covered by
                    // the merge after the loop.
                    writeCell(row, cellIndex, line == 0 ? cellValue(column, data) : "", style);
                    cellIndex++;
                } else {
                    List<Object> items = collections.get(column);
                    // A shorter collection leaves its cells blank on later lines.
                    Object item = line < items.size() ? items.get(line) : null;
                    for (ExcelExportEntity sub : column.getList()) {
                        writeCell(row, cellIndex, item == null ? "" : cellValue(sub, item), style);
                        cellIndex++;
                    }
                }
            }
        }
        // Merging only with more than one line avoids one-cell regions, which POI rejects.
        if (lines > 1) {
            int cellIndex = 0;
            for (ExcelExportEntity column : columns) {
                if (column.getList() == null) {
                    sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + lines - 1, cellIndex, cellIndex));
                    cellIndex++;
                } else {
                    cellIndex += column.getList().size();
                }
            }
        }
        return rowIndex + lines;
    }

    /**
     * 单元格的值：有字段描述时按字典、格式、替换处理，否则直接取值
     */
    private String cellValue(ExcelExportEntity column, Object data) {
        try {
            // getCellValue must return a String here, or the cast fails and is wrapped below.
            if (column.getFieldColumn() != null) {
                return (String) getCellValue(column, data);
            }
            // Map data is read only by key, and a missing key stays null. The getter is used only
            // for non-Map data.
            Object value = data instanceof Map ? ((Map<?, ?>) data).get(column.getKey()) : null;
            if (value == null && column.getMethod() != null && !(data instanceof Map)) {
                value = column.getMethod().invoke(data);
            }
            if (value != null && column.getReplace() != null) {
                for (String replace : column.getReplace()) {
                    // Each entry is "text_value", compared against the value's string form. With
                    // "Yes_1", a value of 1 becomes Yes. The first match wins.
                    String[] pair = replace.split("_");
                    if (pair.length > 1 && String.valueOf(value).equals(pair[1])) {
                        value = pair[0];
                        break;
                    }
                }
            }
            // The suffix is added after replacement, so 90 with "%" becomes 90%. Null values get
            // no suffix.
            if (value != null && CharSequenceUtil.isNotEmpty(column.getSuffix())) {
                value = value + column.getSuffix();
            }
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            throw new IllegalStateException("Excel导出取值失败：" + column.getName(), e);
        }
    }

    private Collection<?> listValue(ExcelExportEntity column, Object data) {
        try {
            if (data instanceof Map) {
                Object value = ((Map<?, ?>) data).get(column.getKey());
                // A value that is not a Collection, such as an array or a single object, counts as
                // no items.
                return value instanceof Collection ? (Collection<?>) value : null;
            }
            return getListCellValue(column, data);
        } catch (Exception e) {
            throw new IllegalStateException("Excel导出取值失败：" + column.getName(), e);
        }
    }

    /**
     * 行数据统一为 JSON（Map 原样使用），字典翻译与格式化按 JSON 取值
     */
    protected Object toRowObject(Object data) {
        // Maps, JSONObject included, pass through unchanged. If JSON.toJSON gives anything but a
        // JSONObject, the original object is kept.
        if (data == null || data instanceof Map) {
            return data;
        }
        Object json = JSON.toJSON(data);
        return json instanceof JSONObject ? json : data;
    }

    private static Map<String, ExcelExportClassColumnDTO> toColumnMap(List<ExcelExportClassColumnDTO> classColumnList) {
        if (classColumnList == null) {
            return Collections.emptyMap();
        }
        // The merge function keeps the first entry for a repeated name, where plain toMap would
        // throw IllegalStateException. LinkedHashMap keeps list order.
        return classColumnList.stream().collect(Collectors.toMap(ExcelExportClassColumnDTO::getFileName, Function.identity(), (a, b) -> a, LinkedHashMap::new));
    }

    private static void setWidth(Sheet sheet, int cellIndex, ExcelExportEntity column) {
        // Width 10 gives 2560. Width 300 gives 76800, which is capped to 65280. The cast drops
        // fractions.
        sheet.setColumnWidth(cellIndex, (int) Math.min(MAX_COLUMN_WIDTH, column.getWidth() * 256));
    }

    private static void writeCell(Row row, int cellIndex, String value, CellStyle style) {
        Cell cell = row.createCell(cellIndex);
        cell.setCellValue(value == null ? "" : value);
        cell.setCellStyle(style);
    }

    private static String sheetName(Workbook workbook, String name) {
        // A blank name becomes "sheet". Taken names get a counter: sheet, sheet1, sheet2.
        String base = CharSequenceUtil.isBlank(name) ? "sheet" : name;
        String sheetName = base;
        int index = 1;
        while (workbook.getSheet(sheetName) != null) {
            sheetName = base + index++;
        }
        return sheetName;
    }

    private static CellStyle titleStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(true);
        font.setFontHeightInPoints((short) 14);
        style.setFont(font);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static CellStyle headStyle(Workbook workbook) {
        // Built on cellStyle, so header cells keep its thin borders and wrapping and add a bold,
        // centered font.
        CellStyle style = cellStyle(workbook);
        Font font = workbook.createFont();
        font.setBold(true);
        style.setFont(font);
        style.setAlignment(HorizontalAlignment.CENTER);
        return style;
    }

    protected static CellStyle cellStyle(Workbook workbook) {
        CellStyle style = workbook.createCellStyle();
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        style.setWrapText(true);
        return style;
    }
}
