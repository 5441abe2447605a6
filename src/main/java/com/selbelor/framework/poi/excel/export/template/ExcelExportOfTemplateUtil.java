/*
 * Fills an Excel template and returns the open workbook. open resolves the template location and
 * loads it, the chosen sheet is optionally renamed, every string cell holding a {{name}}
 * placeholder is rewritten through fill, and then any list data is appended below the template's
 * last row by ExcelExportServer.
 */
package com.selbelor.framework.poi.excel.export.template;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.framework.poi.excel.entity.TemplateExportParams;
import com.selbelor.framework.poi.excel.export.ExcelExportServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.core.io.DefaultResourceLoader;

/**
 * 模板导出：打开模板，单元格中的 {{名称}} 按数据填写（名称可为 a.b 形式的多级取值），
 * 有列表数据时接在模板内容之后逐行写入
 */
public class ExcelExportOfTemplateUtil {

    /**
     * Matches {{name}} with optional spaces inside the braces; the name may contain letters,
     * digits, underscores and dots, so "{{ order.no }}" captures "order.no".
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{\\s*([\\w.]+)\\s*}}");

    public Workbook createExcleByTemplate(TemplateExportParams params, Class<?> pojoClass, Collection<?> dataSet, Map<String, Object> map) {
        Workbook workbook = open(params.getTemplateUrl());
        Sheet sheet = workbook.getSheetAt(params.getSheetNum());
        if (CharSequenceUtil.isNotBlank(params.getSheetName())) {
            workbook.setSheetName(params.getSheetNum(), params.getSheetName());
        }
        // Only string cells are scanned, and the filled text is written back as a string even when
        // the value is a number.
        if (map != null) {
            for (Row row : sheet) {
                for (Cell cell : row) {
                    if (cell.getCellType() == CellType.STRING) {
                        String text = cell.getStringCellValue();
                        if (text.contains("{{")) {
                            cell.setCellValue(fill(text, map));
                        }
                    }
                }
            }
        }
        if (pojoClass != null && dataSet != null && !dataSet.isEmpty()) {
            // List rows start on the row after the last one in the sheet, so they follow the
            // filled template content rather than overwrite it.
            new ExcelExportServer().appendRows(sheet, sheet.getLastRowNum() + 1, pojoClass, dataSet);
        }
        return workbook;
    }

    private static String fill(String text, Map<String, Object> map) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // Dotted names walk nested maps or beans from the top-level map; a missing value
            // becomes an empty string.
            Object value = BeanUtil.getProperty(map, matcher.group(1));
            // quoteReplacement keeps dollar signs and backslashes in the value literal instead of
            // being read as group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static Workbook open(String templateUrl) {
        // Locations that start with classpath: or contain a colon are used as they are, except
        // Windows drive paths; everything else gets a file: prefix, e.g. "D:\tpl\a.xlsx" becomes
        // "file:D:\tpl\a.xlsx" and "/data/a.xlsx" becomes "file:/data/a.xlsx".
        String location = (templateUrl.startsWith("classpath:") || templateUrl.contains(":")) && !templateUrl.matches("[A-Za-z]:[\\\\/].*") ? templateUrl : "file:" + templateUrl;
        // The workbook is fully built before the stream closes; any read failure becomes an
        // IllegalStateException naming the template.
        try (InputStream in = new DefaultResourceLoader().getResource(location).getInputStream()) {
            return WorkbookFactory.create(in);
        } catch (IOException e) {
            throw new IllegalStateException("读取Excel模板失败：" + templateUrl, e);
        }
    }
}
