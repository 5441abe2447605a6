/*
 * Reads the first sheet of an uploaded workbook into a list of entities, matching header text to
 * the names in each field's Excel annotation. importExcel buffers the upload, optionally saves a
 * copy, locates the header row from the import parameters and maps column indexes to fields
 * through excelFields. Each data row then goes cell by cell through cellValue, which turns the
 * cell into the field's type, using restore to map display text back to stored values. Both the
 * framework Excel annotation and the common.excel one are read through their attribute names, so
 * either can mark a field.
 */
package com.selbelor.framework.poi.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.framework.poi.excel.annotation.Excel;
import com.selbelor.framework.poi.excel.entity.ImportParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.core.annotation.AnnotationAttributes;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Excel 导入：按表头文字对应实体字段上 @Excel 的名称，把第一个工作表的数据行读成实体
 * <p>
 * 值替换（replace）反向还原，日期按 importFormat/format 解析，其余按字段类型转换；
 * 集合字段不读取，空行跳过。
 */
public final class ExcelImportUtil {

    private ExcelImportUtil() {
    }

    /**
     * The stream is read fully into memory so the same bytes can be saved and then parsed; the
     * stream is not closed here, which stays the caller's job.
     */
    public static <T> List<T> importExcel(InputStream inputstream, Class<T> pojoClass, ImportParams params) throws Exception {
        byte[] content = IoUtil.readBytes(inputstream);
        if (params.isNeedSave()) {
            save(content, params.getSaveUrl());
        }
        List<T> result = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(content))) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            // Header row index is the title rows plus the head rows minus one, with head rows
            // below one counted as one, e.g. titleRows 1 and headRows 2 gives row index 2, and
            // data starts at index 3.
            int headIndex = params.getTitleRows() + Math.max(params.getHeadRows(), 1) - 1;
            Row head = sheet.getRow(headIndex);
            // A missing header row yields an empty list rather than an error.
            if (head == null) {
                return result;
            }
            Map<String, Field> fields = excelFields(pojoClass);
            Map<Integer, Field> columns = new HashMap<>();
            // Header cells are compared by their trimmed displayed text; columns whose header
            // matches no field are ignored, and two columns with the same header both write the
            // same field, the later one in HashMap order winning.
            for (Cell cell : head) {
                Field field = fields.get(formatter.formatCellValue(cell).trim());
                if (field != null) {
                    columns.put(cell.getColumnIndex(), field);
                }
            }
            // getLastRowNum is inclusive, so the last data row is read; physically missing rows
            // are skipped.
            for (int r = headIndex + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // The entity class needs an accessible no-argument constructor; a new instance is
                // built for every row before knowing whether the row holds data.
                T entity = pojoClass.getDeclaredConstructor().newInstance();
                boolean empty = true;
                for (Map.Entry<Integer, Field> column : columns.entrySet()) {
                    Cell cell = row.getCell(column.getKey());
                    if (cell == null) {
                        continue;
                    }
                    Field field = column.getValue();
                    Object value = cellValue(cell, field, formatter, evaluator);
                    // A null value leaves the field at its default, and a row is added only if at
                    // least one cell gave a value, so rows with only blank cells are dropped.
                    if (value != null) {
                        field.set(entity, value);
                        empty = false;
                    }
                }
                if (!empty) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    /**
     * 表头文字 -> 字段；@Excel 名称写作 "名称_导出id,名称_导出id" 时每个名称都可对应
     */
    private static Map<String, Field> excelFields(Class<?> pojoClass) {
        // Walks up the superclasses; because of putIfAbsent a name already taken by a subclass
        // field, or by an earlier field, is never reassigned.
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = pojoClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                AnnotationAttributes excel = excel(field);
                // Ignored, static and collection fields are excluded, so collection columns are
                // never filled.
                if (excel == null || excel.getBoolean("ignore") || Modifier.isStatic(field.getModifiers())
                        || Collection.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                for (String name : excel.getString("name").split(",")) {
                    // Each comma-separated name registers both its text before the last underscore
                    // and the full name, e.g. "物料编码_1" is found by "物料编码" and by "物料编码_1"; a name
                    // without an underscore registers once.
                    String title = name.contains("_") ? name.substring(0, name.lastIndexOf('_')) : name;
                    fields.putIfAbsent(title.trim(), field);
                    fields.putIfAbsent(name.trim(), field);
                }
            }
        }
        return fields;
    }

    /**
     * 字段上 Excel 注解（framework 或 common.excel 的）的属性，没有注解时为 null
     */
    private static AnnotationAttributes excel(Field field) {
        // The framework annotation takes precedence when a field carries both;
        // AnnotationAttributes throws if an attribute read later is absent, so both annotation
        // types must declare ignore, name, replace, multiReplace, suffix, format and importFormat.
        Annotation annotation = field.getAnnotation(Excel.class);
        if (annotation == null) {
            annotation = field.getAnnotation(com.selbelor.common.excel.Excel.class);
        }
        return annotation == null ? null : AnnotationUtils.getAnnotationAttributes(annotation, false, false);
    }

    private static Object cellValue(Cell cell, Field field, DataFormatter formatter, FormulaEvaluator evaluator) {
        AnnotationAttributes excel = excel(field);
        Class<?> type = field.getType();
        if (Date.class.isAssignableFrom(type)) {
            // A numeric cell, or a formula evaluating to a number, that is date-formatted is read
            // as a date directly; anything else is read as text and parsed with importFormat, then
            // format, then Hutool's pattern detection when neither is set.
            boolean numeric = cell.getCellType() == CellType.NUMERIC
                    || (cell.getCellType() == CellType.FORMULA && evaluator.evaluateFormulaCell(cell) == CellType.NUMERIC);
            if (numeric && DateUtil.isCellDateFormatted(cell)) {
                return cell.getDateCellValue();
            }
            String text = formatter.formatCellValue(cell, evaluator).trim();
            if (text.isEmpty()) {
                return null;
            }
            String format = CharSequenceUtil.isNotEmpty(excel.getString("importFormat")) ? excel.getString("importFormat") : excel.getString("format");
            return CharSequenceUtil.isNotEmpty(format) ? cn.hutool.core.date.DateUtil.parse(text, format) : cn.hutool.core.date.DateUtil.parse(text);
        }
        String text = formatter.formatCellValue(cell, evaluator).trim();
        if (text.isEmpty()) {
            return null;
        }
        // Order matters: replacement text is restored first, then the suffix is cut, then the type
        // conversion runs, e.g. suffix "%" turns "12%" into "12" before conversion to an Integer
        // field.
        text = restore(excel, text);
        String suffix = excel.getString("suffix");
        if (CharSequenceUtil.isNotEmpty(suffix) && text.endsWith(suffix)) {
            text = text.substring(0, text.length() - suffix.length());
        }
        return type == String.class ? text : Convert.convert(type, text);
    }

    /**
     * replace 的反向还原："文本_值" 中按文本取值；多选以逗号分隔时逐个还原
     */
    private static String restore(AnnotationAttributes excel, String text) {
        // With no replace entries the text passes through unchanged.
        String[] replaces = excel.getStringArray("replace");
        if (replaces.length == 0) {
            return text;
        }
        // With multiReplace each comma-separated part is looked up on its own and the results are
        // rejoined with commas, e.g. entries "是_1" and "否_0" turn "是,否" into "1,0"; parts are not
        // trimmed, so "是, 否" restores only the first part.
        String[] parts = excel.getBoolean("multiReplace") ? text.split(",") : new String[]{text};
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            String value = part;
            for (String replace : replaces) {
                int split = replace.lastIndexOf('_');
                // The entry splits at its last underscore and needs non-empty text before it; a
                // part with no matching entry is kept as it was.
                if (split > 0 && replace.substring(0, split).equals(part)) {
                    value = replace.substring(split + 1);
                    break;
                }
            }
            if (result.length() > 0) {
                result.append(',');
            }
            result.append(value);
        }
        return result.toString();
    }

    private static void save(byte[] content, String saveUrl) throws IOException {
        File dir = FileUtil.mkdir(saveUrl);
        // Old binary (OLE2) content is saved as .xls and anything else as .xlsx; the file is named
        // by the current time to the millisecond inside the save directory, which is created if
        // needed.
        String suffix = FileMagic.valueOf(content) == FileMagic.OLE2 ? ".xls" : ".xlsx";
        FileUtil.writeBytes(content, new File(dir, cn.hutool.core.date.DateUtil.format(new Date(), "yyyyMMddHHmmssSSS") + suffix));
    }
}
