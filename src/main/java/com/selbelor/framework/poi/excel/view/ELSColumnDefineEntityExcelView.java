package com.selbelor.framework.poi.excel.view;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * 按列定义导出Excel。
 * <p>
 * 模型中取 fileName（文件名）、params（{@link ExportParams}）和 data（每行一个 JSONObject）。
 * 列来自导出服务给出的类字段列；导出方式不是模板导出时，若用户定义了显示列，只导出这些列，
 * 按用户的顺序和列名。表头之上依次是标题和副标题。
 */
public class ELSColumnDefineEntityExcelView extends MiniAbstractExcelView {

    private static final int DEFAULT_WIDTH = 20;

    @Override
    @SuppressWarnings("unchecked")
    protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String fileName = (String) model.get("fileName");
        ExportParams params = (ExportParams) model.get("params");
        List<JSONObject> data = (List<JSONObject>) model.get("data");
        if (data == null) {
            data = Collections.emptyList();
        }
        Map<String, String> columns = columns(params);

        // Only 500 rows stay in memory and older rows are flushed to disk. Rows must be written
        // top to bottom, because a flushed row cannot be revisited.
        SXSSFWorkbook workbook = new SXSSFWorkbook(500);
        Sheet sheet = workbook.createSheet(params.getSheetName() == null || params.getSheetName().isEmpty() ? "sheet1" : params.getSheetName());
        CellStyle titleStyle = workbook.createCellStyle();
        Font titleFont = workbook.createFont();
        titleFont.setBold(true);
        titleFont.setFontHeightInPoints((short) 14);
        titleStyle.setFont(titleFont);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        CellStyle headStyle = workbook.createCellStyle();
        Font headFont = workbook.createFont();
        headFont.setBold(true);
        headStyle.setFont(headFont);

        int rowIndex = 0;
        // With zero or one column, lastCol is 0 and no merge is made. POI rejects a merged region
        // of a single cell.
        int lastCol = Math.max(columns.size() - 1, 0);
        if (params.getTitle() != null) {
            Cell cell = sheet.createRow(rowIndex).createCell(0);
            cell.setCellValue(params.getTitle());
            cell.setCellStyle(titleStyle);
            if (lastCol > 0) {
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, lastCol));
            }
            rowIndex++;
        }
        if (params.getSecondTitle() != null) {
            sheet.createRow(rowIndex).createCell(0).setCellValue(params.getSecondTitle());
            if (lastCol > 0) {
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, lastCol));
            }
            rowIndex++;
        }
        // The header row is written even when there are no columns.
        Row head = sheet.createRow(rowIndex++);
        int col = 0;
        for (String title : columns.values()) {
            Cell cell = head.createCell(col);
            cell.setCellValue(title);
            cell.setCellStyle(headStyle);
            // The width unit is 1/256 of a character, so 20 * 256 = 5120 means 20 characters.
            sheet.setColumnWidth(col, DEFAULT_WIDTH * 256);
            col++;
        }
        for (JSONObject record : data) {
            Row row = sheet.createRow(rowIndex++);
            col = 0;
            for (String field : columns.keySet()) {
                // A null record gives a row of empty cells. All values are written as text.
                Object value = record == null ? null : record.get(field);
                row.createCell(col++).setCellValue(value == null ? "" : String.valueOf(value));
            }
        }
        writeWorkbook(workbook, fileName, response);
    }

    /**
     * 导出列：字段名到列名，按导出顺序
     */
    private Map<String, String> columns(ExportParams params) {
        Map<String, String> all = new LinkedHashMap<>();
        List<ExcelExportClassColumnDTO> classColumns = params.getClassColumnList() == null ? new ArrayList<>() : new ArrayList<>(params.getClassColumnList());
        // Collection fields, columns with no Excel info and ignored columns never become sheet
        // columns.
        classColumns.removeIf(c -> Boolean.TRUE.equals(c.getCollection()) || c.getExcel() == null || c.getExcel().isIgnore());
        // Sorting is numeric and stable, so equal orderNum values keep their input order and "2"
        // sorts before "10".
        classColumns.sort(Comparator.comparing(c -> orderKey(c.getExcel())));
        for (ExcelExportClassColumnDTO column : classColumns) {
            ExcelEntity excel = column.getExcel();
            String name = excel.getI18Key() == null || excel.getI18Key().isEmpty() ? excel.getName() : I18nUtil.translate(excel.getI18Key(), excel.getName());
            // A repeated field name takes the later column name but keeps its first position.
            all.put(column.getFileName(), name);
        }
        List<ExcelUserColumnDefineVO> userColumns = params.getColumnDefineVoList();
        // For these export types the user's column settings are ignored and all class columns are
        // exported.
        boolean template = "head_item".equals(params.getExportType()) || "item".equals(params.getExportType()) || "custom".equals(params.getExportType());
        if (template || userColumns == null || userColumns.isEmpty()) {
            return all;
        }
        Map<String, String> chosen = new LinkedHashMap<>();
        // A hidden value of null or 0 means shown. A null sort goes last, and equal sorts keep the
        // user's order.
        List<ExcelUserColumnDefineVO> visible = userColumns.stream()
                .filter(c -> c.getHidden() == null || c.getHidden() == 0)
                .sorted(Comparator.comparing(c -> c.getSort() == null ? Integer.MAX_VALUE : c.getSort()))
                .collect(Collectors.toList());
        for (ExcelUserColumnDefineVO column : visible) {
            // If the class gives no columns, every visible user column is taken. Otherwise only
            // codes known from the class are taken.
            if (all.isEmpty() || all.containsKey(column.getColumnCode())) {
                String name = column.getColumnNameI18nKey() == null || column.getColumnNameI18nKey().isEmpty()
                        ? column.getColumnName() : I18nUtil.translate(column.getColumnNameI18nKey(), column.getColumnName());
                chosen.put(column.getColumnCode(), name);
            }
        }
        // If no user column matches, the export falls back to all class columns rather than
        // producing an empty sheet.
        return chosen.isEmpty() ? all : chosen;
    }

    /**
     * A null or non-numeric orderNum throws inside the try and is sorted last.
     */
    private static double orderKey(ExcelEntity excel) {
        try {
            return Double.parseDouble(excel.getOrderNum());
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }
}
