/*
 * ExcelEntity holds a mutable copy of the settings of one Excel annotation, so callers can read
 * and change a field's import and export options without touching the annotation itself.
 * buildExcelEntity fills every field from the annotation, and the getters and setters then read
 * and write those fields directly. equals, hashCode and toString take in all the fields. Lombok
 * does not generate a method that a class already declares, so the hand-written accessors and
 * object methods here are the ones in effect.
 */
package com.selbelor.framework.poi.excel;

import com.selbelor.framework.poi.excel.annotation.Excel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 承载ExcelEntity 信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelEntity implements Serializable {
    /**
     * 数据库格式化
     */
    String databaseFormat;
    /**
     * 导出时间格式
     */
    String exportFormat;
    /**
     * 时间格式化字段
     */
    String format;
    /**
     * 高度
     */
    double height;
    /**
     * 图片类型
     */
    int imageType;
    /**
     * 导出类型
     */
    int exportType;
    /**
     * 单元格公式
     */
    String cellFormula;
    /**
     * 导入时时间格式化
     */
    String importFormat;
    /**
     * 文字后缀
     */
    String suffix;
    /**
     * 换行
     */
    boolean isWrap;
    /**
     * 合并单元格依赖的列
     */
    int[] mergeRely;
    /**
     * 是否垂直合并单元格
     */
    boolean mergeVertical;
    /**
     * 导出时在excel中每个列的名字
     */
    String exportName;
    /**
     * 是否需要纵向合并单元格
     */
    boolean needMerge;
    /**
     * 字段顺序
     */
    String orderNum;
    /**
     * 字段名称
     */
    String name;
    /**
     * 值替换
     */
    String[] replace;
    /**
     * 保存路径
     */
    String savePath;
    /**
     * 字段类型
     */
    int type;
    /**
     * 宽度
     */
    double width;
    /**
     * 导出时字段的宽度
     */
    int exportFieldWidth;
    /**
     * 导出时字段的高度
     */
    int exportFieldHeight;
    /**
     * 自动统计
     */
    boolean isStatistics;
    /**
     * 字典翻译支持多选
     */
    boolean multiReplace;
    /**
     * 字典翻译导入转换
     */
    boolean importConvert;
    /**
     * 字典翻译导出转换
     */
    boolean exportConvert;
    /**
     * 表字段翻译
     */
    String dictTable;
    /**
     * 表字段翻译 - 编码字段
     */
    String dicCode;
    /**
     * 表字段翻译 - 文本字段
     */
    String dicText;
    /**
     * 导出转换方式
     */
    int exportConvertSign;
    /**
     * 导入转换方式
     */
    int importConvertSign;
    /**
     * 导入导出转换方式
     */
    int imExConvert;
    /**
     * 是否忽略
     */
    boolean ignore;
    /**
     * 多语言key
     */
    String i18Key;

    /**
     * Overwrites every field with the matching annotation element, so anything set earlier through
     * a setter is lost. Annotation elements can never return null, so after this call every String
     * and array field is non-null. An instance from the no-args constructor still has null in
     * those fields. A null argument throws NullPointerException on the first read, before any
     * field changes.
     */
    public void buildExcelEntity(final Excel excel) {
        // The three format strings are copied as they are. Nothing here checks whether they are
        // empty or valid patterns.
        this.databaseFormat = excel.databaseFormat();
        this.exportFormat = excel.exportFormat();
        this.format = excel.format();
        // height and width are doubles, while exportFieldWidth and exportFieldHeight below are
        // ints. The two pairs are separate settings, and none is derived from another.
        this.height = excel.height();
        this.imageType = excel.imageType();
        this.exportType = excel.exportType();
        this.cellFormula = excel.cellFormula();
        this.importFormat = excel.importFormat();
        this.suffix = excel.suffix();
        this.isWrap = excel.isWrap();
        // The entity keeps the array reference returned by the annotation. From then on
        // getMergeRely and setMergeRely work on that stored reference.
        this.mergeRely = excel.mergeRely();
        this.mergeVertical = excel.mergeVertical();
        this.exportName = excel.exportName();
        this.needMerge = excel.needMerge();
        // orderNum is kept as a String, so any ordering built on it compares text unless the
        // caller parses it.
        this.orderNum = excel.orderNum();
        this.name = excel.name();
        // replace is kept as the array given, and equals and hashCode later compare it by content.
        this.replace = excel.replace();
        this.savePath = excel.savePath();
        this.type = excel.type();
        this.width = excel.width();
        this.exportFieldWidth = excel.exportFieldWidth();
        this.exportFieldHeight = excel.exportFieldHeight();
        this.isStatistics = excel.isStatistics();
        this.multiReplace = excel.multiReplace();
        this.importConvert = excel.importConvert();
        this.exportConvert = excel.exportConvert();
        this.dictTable = excel.dictTable();
        this.dicCode = excel.dicCode();
        this.dicText = excel.dicText();
        // The three convert-sign ints are copied as plain numbers. This class gives their values
        // no meaning.
        this.exportConvertSign = excel.exportConvertSign();
        this.importConvertSign = excel.importConvertSign();
        this.imExConvert = excel.imExConvert();
        this.ignore = excel.ignore();
        // i18Key is the last field copied. A new annotation element needs a line here as well as
        // in equals, hashCode and toString, or it would be left out.
        this.i18Key = excel.i18Key();
    }

    /**
     * Getters return the stored field directly, with no default or fallback. Before
     * buildExcelEntity runs, reference fields give null and numeric fields give zero.
     */
    public String getDatabaseFormat() {
        return databaseFormat;
    }

    public String getExportFormat() {
        return exportFormat;
    }

    public String getFormat() {
        return format;
    }

    public double getHeight() {
        return height;
    }

    public int getImageType() {
        return imageType;
    }

    public int getExportType() {
        return exportType;
    }

    public String getCellFormula() {
        return cellFormula;
    }

    public String getImportFormat() {
        return importFormat;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * A boolean getter named isWrap exposes the bean property "wrap" under JavaBeans naming,
     * matching setWrap, not a property called "isWrap".
     */
    public boolean isWrap() {
        return isWrap;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this entity's equals and
     * hashCode results.
     */
    public int[] getMergeRely() {
        return mergeRely;
    }

    public boolean isMergeVertical() {
        return mergeVertical;
    }

    public String getExportName() {
        return exportName;
    }

    public boolean isNeedMerge() {
        return needMerge;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored replace array itself, so a caller's edits reach the entity and its
     * equality.
     */
    public String[] getReplace() {
        return replace;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getType() {
        return type;
    }

    public double getWidth() {
        return width;
    }

    public int getExportFieldWidth() {
        return exportFieldWidth;
    }

    public int getExportFieldHeight() {
        return exportFieldHeight;
    }

    /**
     * Like isWrap, isStatistics and setStatistics form the bean property "statistics".
     */
    public boolean isStatistics() {
        return isStatistics;
    }

    public boolean isMultiReplace() {
        return multiReplace;
    }

    public boolean isImportConvert() {
        return importConvert;
    }

    public boolean isExportConvert() {
        return exportConvert;
    }

    public String getDictTable() {
        return dictTable;
    }

    public String getDicCode() {
        return dicCode;
    }

    public String getDicText() {
        return dicText;
    }

    public int getExportConvertSign() {
        return exportConvertSign;
    }

    public int getImportConvertSign() {
        return importConvertSign;
    }

    public int getImExConvert() {
        return imExConvert;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public String getI18Key() {
        return i18Key;
    }

    /**
     * Setters store any value without checks: null, empty strings, zero or negative sizes are all
     * accepted. Changing a field after the entity has been put in a HashSet or used as a HashMap
     * key changes its hashCode, and the entry can then no longer be found.
     */
    public void setDatabaseFormat(final String databaseFormat) {
        this.databaseFormat = databaseFormat;
    }

    public void setExportFormat(final String exportFormat) {
        this.exportFormat = exportFormat;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public void setHeight(final double height) {
        this.height = height;
    }

    public void setImageType(final int imageType) {
        this.imageType = imageType;
    }

    public void setExportType(final int exportType) {
        this.exportType = exportType;
    }

    public void setCellFormula(final String cellFormula) {
        this.cellFormula = cellFormula;
    }

    public void setImportFormat(final String importFormat) {
        this.importFormat = importFormat;
    }

    public void setSuffix(final String suffix) {
        this.suffix = suffix;
    }

    /**
     * The setter drops the "is" prefix, so bean-based binding or copying uses the name "wrap" for
     * this field.
     */
    public void setWrap(final boolean isWrap) {
        this.isWrap = isWrap;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through this
     * entity.
     */
    public void setMergeRely(final int[] mergeRely) {
        this.mergeRely = mergeRely;
    }

    public void setMergeVertical(final boolean mergeVertical) {
        this.mergeVertical = mergeVertical;
    }

    public void setExportName(final String exportName) {
        this.exportName = exportName;
    }

    public void setNeedMerge(final boolean needMerge) {
        this.needMerge = needMerge;
    }

    public void setOrderNum(final String orderNum) {
        this.orderNum = orderNum;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public void setReplace(final String[] replace) {
        this.replace = replace;
    }

    public void setSavePath(final String savePath) {
        this.savePath = savePath;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setWidth(final double width) {
        this.width = width;
    }

    public void setExportFieldWidth(final int exportFieldWidth) {
        this.exportFieldWidth = exportFieldWidth;
    }

    public void setExportFieldHeight(final int exportFieldHeight) {
        this.exportFieldHeight = exportFieldHeight;
    }

    /**
     * Drops the "is" prefix like setWrap, so the property name is "statistics".
     */
    public void setStatistics(final boolean isStatistics) {
        this.isStatistics = isStatistics;
    }

    public void setMultiReplace(final boolean multiReplace) {
        this.multiReplace = multiReplace;
    }

    public void setImportConvert(final boolean importConvert) {
        this.importConvert = importConvert;
    }

    public void setExportConvert(final boolean exportConvert) {
        this.exportConvert = exportConvert;
    }

    public void setDictTable(final String dictTable) {
        this.dictTable = dictTable;
    }

    public void setDicCode(final String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicText(final String dicText) {
        this.dicText = dicText;
    }

    public void setExportConvertSign(final int exportConvertSign) {
        this.exportConvertSign = exportConvertSign;
    }

    public void setImportConvertSign(final int importConvertSign) {
        this.importConvertSign = importConvertSign;
    }

    public void setImExConvert(final int imExConvert) {
        this.imExConvert = imExConvert;
    }

    /**
     * ignore is stored like any other flag. Nothing in this class acts on it.
     */
    public void setIgnore(final boolean ignore) {
        this.ignore = ignore;
    }

    public void setI18Key(final String i18Key) {
        this.i18Key = i18Key;
    }

    /**
     * Two entities are equal only when every field matches. The cheap primitive comparisons run
     * first, so most unequal pairs are rejected before any string is compared.
     */
    @Override
    public boolean equals(final Object o) {
        // A same-reference shortcut that returns at once without reading any field.
        if (o == this) return true;
        if (!(o instanceof ExcelEntity)) return false;
        final ExcelEntity other = (ExcelEntity) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse equality with a plain ExcelEntity, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // For example, a height of NaN on both sides gives 0 and passes, while 0.0 against -0.0
        // gives a non-zero result and returns false. This matches the doubleToLongBits step in
        // hashCode.
        if (java.lang.Double.compare(this.getHeight(), other.getHeight()) != 0) return false;
        if (this.getImageType() != other.getImageType()) return false;
        if (this.getExportType() != other.getExportType()) return false;
        if (this.isWrap() != other.isWrap()) return false;
        if (this.isMergeVertical() != other.isMergeVertical()) return false;
        if (this.isNeedMerge() != other.isNeedMerge()) return false;
        if (this.getType() != other.getType()) return false;
        if (java.lang.Double.compare(this.getWidth(), other.getWidth()) != 0) return false;
        if (this.getExportFieldWidth() != other.getExportFieldWidth()) return false;
        if (this.getExportFieldHeight() != other.getExportFieldHeight()) return false;
        if (this.isStatistics() != other.isStatistics()) return false;
        if (this.isMultiReplace() != other.isMultiReplace()) return false;
        if (this.isImportConvert() != other.isImportConvert()) return false;
        if (this.isExportConvert() != other.isExportConvert()) return false;
        if (this.getExportConvertSign() != other.getExportConvertSign()) return false;
        if (this.getImportConvertSign() != other.getImportConvertSign()) return false;
        if (this.getImExConvert() != other.getImExConvert()) return false;
        if (this.isIgnore() != other.isIgnore()) return false;
        // Each reference field is compared null-safely. Two nulls count as equal, null against a
        // non-null value is unequal, and otherwise String.equals decides.
        final java.lang.Object this$databaseFormat = this.getDatabaseFormat();
        final java.lang.Object other$databaseFormat = other.getDatabaseFormat();
        if (this$databaseFormat == null ? other$databaseFormat != null : !this$databaseFormat.equals(other$databaseFormat))
            return false;
        final java.lang.Object this$exportFormat = this.getExportFormat();
        final java.lang.Object other$exportFormat = other.getExportFormat();
        if (this$exportFormat == null ? other$exportFormat != null : !this$exportFormat.equals(other$exportFormat))
            return false;
        final java.lang.Object this$format = this.getFormat();
        final java.lang.Object other$format = other.getFormat();
        if (this$format == null ? other$format != null : !this$format.equals(other$format)) return false;
        final java.lang.Object this$cellFormula = this.getCellFormula();
        final java.lang.Object other$cellFormula = other.getCellFormula();
        if (this$cellFormula == null ? other$cellFormula != null : !this$cellFormula.equals(other$cellFormula))
            return false;
        final java.lang.Object this$importFormat = this.getImportFormat();
        final java.lang.Object other$importFormat = other.getImportFormat();
        if (this$importFormat == null ? other$importFormat != null : !this$importFormat.equals(other$importFormat))
            return false;
        final java.lang.Object this$suffix = this.getSuffix();
        final java.lang.Object other$suffix = other.getSuffix();
        if (this$suffix == null ? other$suffix != null : !this$suffix.equals(other$suffix)) return false;
        // Arrays.equals compares int arrays element by element. Two null arrays are equal, and
        // {1,2} equals a different {1,2} array, so identity does not matter.
        if (!java.util.Arrays.equals(this.getMergeRely(), other.getMergeRely())) return false;
        final java.lang.Object this$exportName = this.getExportName();
        final java.lang.Object other$exportName = other.getExportName();
        if (this$exportName == null ? other$exportName != null : !this$exportName.equals(other$exportName))
            return false;
        final java.lang.Object this$orderNum = this.getOrderNum();
        final java.lang.Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) return false;
        final java.lang.Object this$name = this.getName();
        final java.lang.Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // deepEquals compares the String arrays by content and treats two null arrays as equal.
        if (!java.util.Arrays.deepEquals(this.getReplace(), other.getReplace())) return false;
        final java.lang.Object this$savePath = this.getSavePath();
        final java.lang.Object other$savePath = other.getSavePath();
        if (this$savePath == null ? other$savePath != null : !this$savePath.equals(other$savePath)) return false;
        final java.lang.Object this$dictTable = this.getDictTable();
        final java.lang.Object other$dictTable = other.getDictTable();
        if (this$dictTable == null ? other$dictTable != null : !this$dictTable.equals(other$dictTable)) return false;
        final java.lang.Object this$dicCode = this.getDicCode();
        final java.lang.Object other$dicCode = other.getDicCode();
        if (this$dicCode == null ? other$dicCode != null : !this$dicCode.equals(other$dicCode)) return false;
        final java.lang.Object this$dicText = this.getDicText();
        final java.lang.Object other$dicText = other.getDicText();
        if (this$dicText == null ? other$dicText != null : !this$dicText.equals(other$dicText)) return false;
        final java.lang.Object this$i18Key = this.getI18Key();
        final java.lang.Object other$i18Key = other.getI18Key();
        if (this$i18Key == null ? other$i18Key != null : !this$i18Key.equals(other$i18Key)) return false;
        // Reaching here means every field matched.
        return true;
    }

    /**
     * Returns true for any ExcelEntity, including subclasses. A subclass adding fields would
     * override this so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ExcelEntity;
    }

    @Override
    public int hashCode() {
        // Builds the hash by repeated multiply-by-59-then-add over the same fields that equals
        // compares, so equal entities always hash alike. Intermediate overflow simply wraps around
        // in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        // doubleToLongBits gives NaN one canonical bit pattern and keeps 0.0 and -0.0 distinct, in
        // line with Double.compare in equals.
        final long $height = java.lang.Double.doubleToLongBits(this.getHeight());
        // Folds the 64 bits into an int by XOR-ing the high half onto the low half. For height 1.0
        // the bits are 0x3FF0000000000000, the shifted value is 0x3FF00000, the XOR keeps
        // 0x3FF00000 in the low word, and the int cast gives 1072693248.
        result = result * PRIME + (int) ($height >>> 32 ^ $height);
        result = result * PRIME + this.getImageType();
        result = result * PRIME + this.getExportType();
        // Booleans add 79 for true and 97 for false, so a false flag changes the hash differently
        // from zero.
        result = result * PRIME + (this.isWrap() ? 79 : 97);
        result = result * PRIME + (this.isMergeVertical() ? 79 : 97);
        result = result * PRIME + (this.isNeedMerge() ? 79 : 97);
        result = result * PRIME + this.getType();
        final long $width = java.lang.Double.doubleToLongBits(this.getWidth());
        result = result * PRIME + (int) ($width >>> 32 ^ $width);
        result = result * PRIME + this.getExportFieldWidth();
        result = result * PRIME + this.getExportFieldHeight();
        result = result * PRIME + (this.isStatistics() ? 79 : 97);
        result = result * PRIME + (this.isMultiReplace() ? 79 : 97);
        result = result * PRIME + (this.isImportConvert() ? 79 : 97);
        result = result * PRIME + (this.isExportConvert() ? 79 : 97);
        result = result * PRIME + this.getExportConvertSign();
        result = result * PRIME + this.getImportConvertSign();
        result = result * PRIME + this.getImExConvert();
        result = result * PRIME + (this.isIgnore() ? 79 : 97);
        final java.lang.Object $databaseFormat = this.getDatabaseFormat();
        // A null reference field adds 43 so that it still changes the running value. A non-null
        // field adds its String hash.
        result = result * PRIME + ($databaseFormat == null ? 43 : $databaseFormat.hashCode());
        final java.lang.Object $exportFormat = this.getExportFormat();
        result = result * PRIME + ($exportFormat == null ? 43 : $exportFormat.hashCode());
        final java.lang.Object $format = this.getFormat();
        result = result * PRIME + ($format == null ? 43 : $format.hashCode());
        final java.lang.Object $cellFormula = this.getCellFormula();
        result = result * PRIME + ($cellFormula == null ? 43 : $cellFormula.hashCode());
        final java.lang.Object $importFormat = this.getImportFormat();
        result = result * PRIME + ($importFormat == null ? 43 : $importFormat.hashCode());
        final java.lang.Object $suffix = this.getSuffix();
        result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
        // Arrays.hashCode hashes the int contents and returns 0 for a null array, matching the
        // content-based Arrays.equals above.
        result = result * PRIME + java.util.Arrays.hashCode(this.getMergeRely());
        final java.lang.Object $exportName = this.getExportName();
        result = result * PRIME + ($exportName == null ? 43 : $exportName.hashCode());
        final java.lang.Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        final java.lang.Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        // deepHashCode hashes replace by its string contents, consistent with deepEquals in
        // equals.
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getReplace());
        final java.lang.Object $savePath = this.getSavePath();
        result = result * PRIME + ($savePath == null ? 43 : $savePath.hashCode());
        final java.lang.Object $dictTable = this.getDictTable();
        result = result * PRIME + ($dictTable == null ? 43 : $dictTable.hashCode());
        final java.lang.Object $dicCode = this.getDicCode();
        result = result * PRIME + ($dicCode == null ? 43 : $dicCode.hashCode());
        final java.lang.Object $dicText = this.getDicText();
        result = result * PRIME + ($dicText == null ? 43 : $dicText.hashCode());
        final java.lang.Object $i18Key = this.getI18Key();
        result = result * PRIME + ($i18Key == null ? 43 : $i18Key.hashCode());
        // The result can be negative, since int overflow during the multiplications wraps.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value pairs.
     */
    @Override
    public String toString() {
        // Arrays.toString and deepToString print array contents such as [1, 2] instead of the
        // array's identity hash, and print "null" for a null array. Null strings appear as "null"
        // through concatenation.
        return "ExcelEntity(databaseFormat=" + this.getDatabaseFormat() + ", exportFormat=" + this.getExportFormat() + ", format=" + this.getFormat() + ", height=" + this.getHeight() + ", imageType=" + this.getImageType() + ", exportType=" + this.getExportType() + ", cellFormula=" + this.getCellFormula() + ", importFormat=" + this.getImportFormat() + ", suffix=" + this.getSuffix() + ", isWrap=" + this.isWrap() + ", mergeRely=" + java.util.Arrays.toString(this.getMergeRely()) + ", mergeVertical=" + this.isMergeVertical() + ", exportName=" + this.getExportName() + ", needMerge=" + this.isNeedMerge() + ", orderNum=" + this.getOrderNum() + ", name=" + this.getName() + ", replace=" + java.util.Arrays.deepToString(this.getReplace()) + ", savePath=" + this.getSavePath() + ", type=" + this.getType() + ", width=" + this.getWidth() + ", exportFieldWidth=" + this.getExportFieldWidth() + ", exportFieldHeight=" + this.getExportFieldHeight() + ", isStatistics=" + this.isStatistics() + ", multiReplace=" + this.isMultiReplace() + ", importConvert=" + this.isImportConvert() + ", exportConvert=" + this.isExportConvert() + ", dictTable=" + this.getDictTable() + ", dicCode=" + this.getDicCode() + ", dicText=" + this.getDicText() + ", exportConvertSign=" + this.getExportConvertSign() + ", importConvertSign=" + this.getImportConvertSign() + ", imExConvert=" + this.getImExConvert() + ", ignore=" + this.isIgnore() + ", i18Key=" + this.getI18Key() + ")";
    }
}
