package com.selbelor.modules.system.util;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.system.vo.ColEntityVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 用 POI 导出带多级表头的 Excel：表头由一棵列树给出（非叶子列合并在其下各列之上），
 * 数据行按叶子列的字段名取值
 */
public class ExcelPoiUtil {

    /**
     * 默认列宽（字符数）
     */
    private static final int DEFAULT_WIDTH = 15;

    /**
     * 工作簿标题（文件名）
     */
    private final String title;

    public ExcelPoiUtil(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 把扁平的列定义（每项有自己的ID和上级ID）转成列树
     *
     * @param list 列定义，每项为一个 Map
     * @param param 各属性在 Map 中的键：id、pid、content、fieldName、width
     * @param rootId 顶层列的上级ID
     * @return 顶层列，下级列在 cellList 中
     */
    public List<ColEntityVO> colEntityTransformer(List<Map<String, String>> list, Map<String, String> param, String rootId) {
        // LinkedHashMap keeps input order, so sibling columns appear as given. A repeated id
        // replaces the earlier entry but keeps its position.
        Map<String, ColEntityVO> byId = new LinkedHashMap<>();
        for (Map<String, String> item : list) {
            ColEntityVO col = new ColEntityVO();
            col.setId(item.get(param.get("id")));
            col.setPid(item.get(param.get("pid")));
            col.setContent(item.get(param.get("content")));
            col.setFieldName(item.get(param.get("fieldName")));
            String width = item.get(param.get("width"));
            // A missing or non-numeric width falls back to 15 characters.
            col.setWidth(StrUtil.isNumeric(width) ? Integer.valueOf(width) : DEFAULT_WIDTH);
            byId.put(col.getId(), col);
        }
        List<ColEntityVO> roots = new ArrayList<>();
        for (ColEntityVO col : byId.values()) {
            ColEntityVO parent = byId.get(col.getPid());
            // A column is top-level when its pid equals rootId, its parent is absent, or it names
            // itself as parent. Otherwise it is appended to its parent in input order.
            if (Objects.equals(rootId, col.getPid()) || parent == null || parent == col) {
                roots.add(col);
            } else {
                parent.getCellList().add(col);
            }
        }
        return roots;
    }

    /**
     * 导出工作簿：每个 sheet 先写多级表头，再写数据行
     *
     * @param heads sheet 名 -> 列树
     * @param datas sheet 名 -> 数据行（字段名 -> 值）
     * @param types sheet 名 -> 类型；0 为表头加数据
     * @param sheetTitles sheet 名 -> 表头之上的标题行，为 null 或无此 sheet 时不写标题行
     * @param mergeIndexs sheet 名 -> 要把上下相同值合并的列下标（数据区）
     * @return 工作簿
     */
    public XSSFWorkbook exportWorkbook(Map<String, List<ColEntityVO>> heads, Map<String, List<Map<String, String>>> datas,
                                      Map<String, Integer> types, Map<String, String> sheetTitles,
                                      Map<String, List<Integer>> mergeIndexs) {
        XSSFWorkbook workbook = new XSSFWorkbook();
        CellStyle headStyle = headStyle(workbook);
        CellStyle dataStyle = dataStyle(workbook);
        for (Map.Entry<String, List<ColEntityVO>> entry : heads.entrySet()) {
            String sheetName = entry.getKey();
            XSSFSheet sheet = workbook.createSheet(sheetName);
            int rowIndex = 0;
            List<ColEntityVO> leaves = new ArrayList<>();
            for (ColEntityVO col : entry.getValue()) {
                collectLeaves(col, leaves);
            }
            // At least 1, so header rows still get a styled cell when the tree has no leaves.
            int colCount = Math.max(leaves.size(), 1);
            String sheetTitle = sheetTitles == null ? null : sheetTitles.get(sheetName);
            if (StrUtil.isNotBlank(sheetTitle)) {
                Cell cell = sheet.createRow(rowIndex).createCell(0);
                cell.setCellValue(sheetTitle);
                cell.setCellStyle(headStyle);
                if (colCount > 1) {
                    // POI rejects a merged region of one cell, hence the check for more than one
                    // column.
                    sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, colCount - 1));
                }
                rowIndex++;
            }
            Integer type = types == null ? null : types.get(sheetName);
            // A missing type counts as 0. Any other type writes no header rows, so data starts
            // right under the title.
            if (type == null || type == 0) {
                int depth = 0;
                for (ColEntityVO col : entry.getValue()) {
                    depth = Math.max(depth, depth(col));
                }
                // Every header cell is created and styled first, because writeHead only fills
                // existing cells and cells hidden by merges still need borders. depth is the tree
                // height: a column whose children have children gives 3.
                for (int i = 0; i < depth; i++) {
                    Row row = sheet.createRow(rowIndex + i);
                    for (int c = 0; c < colCount; c++) {
                        row.createCell(c).setCellStyle(headStyle);
                    }
                }
                // A one-element array lets the recursive calls share the running leaf column
                // index.
                int[] next = {0};
                for (ColEntityVO col : entry.getValue()) {
                    writeHead(sheet, col, rowIndex, rowIndex + depth - 1, next);
                }
                rowIndex += depth;
            }
            for (int c = 0; c < leaves.size(); c++) {
                Integer width = leaves.get(c).getWidth();
                // setColumnWidth takes units of 1/256 of a character, so a width of 15 becomes
                // 3840.
                sheet.setColumnWidth(c, (width == null ? DEFAULT_WIDTH : width) * 256);
            }
            List<Map<String, String>> rows = datas == null ? null : datas.get(sheetName);
            // Data starts after any title and header rows, so merges never reach into the header.
            int dataStart = rowIndex;
            if (rows != null) {
                for (Map<String, String> data : rows) {
                    Row row = sheet.createRow(rowIndex++);
                    for (int c = 0; c < leaves.size(); c++) {
                        Cell cell = row.createCell(c);
                        // A field missing from a row is written as an empty string.
                        String value = data.get(leaves.get(c).getFieldName());
                        cell.setCellValue(value == null ? "" : value);
                        cell.setCellStyle(dataStyle);
                    }
                }
            }
            List<Integer> merges = mergeIndexs == null ? null : mergeIndexs.get(sheetName);
            // Merges run after all rows exist, because each run is decided by the values below it.
            if (merges != null && rows != null) {
                for (Integer c : merges) {
                    mergeSameValues(sheet, c, dataStart, rowIndex - 1);
                }
            }
        }
        return workbook;
    }

    /**
     * 写一列及其下级列的表头：列写在 level 行，叶子列向下合并到表头末行 lastHeadRow，
     * 非叶子列横向合并在其下各列之上；返回时 next[0] 为下一个空闲的列下标
     */
    private void writeHead(XSSFSheet sheet, ColEntityVO col, int level, int lastHeadRow, int[] next) {
        // A leaf takes the next free column. A parent starts at its first leaf's column.
        int firstCol = next[0];
        sheet.getRow(level).getCell(firstCol).setCellValue(StrUtil.nullToEmpty(col.getContent()));
        if (col.getCellList().isEmpty()) {
            next[0]++;
            if (lastHeadRow > level) {
                // A leaf above the last header row stretches down to it. In a 3-row header, a
                // top-level leaf spans rows level to level+2.
                sheet.addMergedRegion(new CellRangeAddress(level, lastHeadRow, firstCol, firstCol));
            }
            return;
        }
        for (ColEntityVO child : col.getCellList()) {
            writeHead(sheet, child, level + 1, lastHeadRow, next);
        }
        // A parent over a single leaf is not merged, since the region would be one cell.
        if (next[0] - 1 > firstCol) {
            sheet.addMergedRegion(new CellRangeAddress(level, level, firstCol, next[0] - 1));
        }
    }

    private void collectLeaves(ColEntityVO col, List<ColEntityVO> leaves) {
        if (col.getCellList().isEmpty()) {
            leaves.add(col);
            return;
        }
        for (ColEntityVO child : col.getCellList()) {
            collectLeaves(child, leaves);
        }
    }

    /**
     * A leaf has depth 1, and each level of children adds 1.
     */
    private int depth(ColEntityVO col) {
        int max = 0;
        for (ColEntityVO child : col.getCellList()) {
            max = Math.max(max, depth(child));
        }
        return max + 1;
    }

    /**
     * 合并某列中上下相邻且值相同的单元格
     */
    private void mergeSameValues(XSSFSheet sheet, int colIndex, int firstRow, int lastRow) {
        int start = firstRow;
        // The loop runs one row past lastRow with cur null, so the last run is closed. Example:
        // a,a,b,b,b starting at row 5 merges rows 5–6 and 7–9.
        for (int r = firstRow + 1; r <= lastRow + 1; r++) {
            String prev = value(sheet, start, colIndex);
            String cur = r <= lastRow ? value(sheet, r, colIndex) : null;
            if (!Objects.equals(prev, cur)) {
                // Single rows and runs of empty values are left unmerged.
                if (r - 1 > start && StrUtil.isNotEmpty(prev)) {
                    sheet.addMergedRegion(new CellRangeAddress(start, r - 1, colIndex, colIndex));
                }
                start = r;
            }
        }
    }

    private String value(XSSFSheet sheet, int rowIndex, int colIndex) {
        Row row = sheet.getRow(rowIndex);
        Cell cell = row == null ? null : row.getCell(colIndex);
        // getStringCellValue is only called on data cells, which exportWorkbook always fills with
        // strings.
        return cell == null ? null : cell.getStringCellValue();
    }

    private CellStyle headStyle(XSSFWorkbook workbook) {
        // Built on a fresh data style, so it keeps the borders and centring and adds grey fill and
        // a bold font.
        CellStyle style = dataStyle(workbook);
        style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        Font font = workbook.createFont();
        font.setBold(true);
        style.setFont(font);
        return style;
    }

    private CellStyle dataStyle(XSSFWorkbook workbook) {
        CellStyle style = workbook.createCellStyle();
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setBorderTop(BorderStyle.THIN);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }
}
