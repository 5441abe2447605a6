/*
 * Serializable holder of one field's Excel settings, filled by buildExcelEntity from an Excel
 * annotation's same-named members. Lombok generates accessors, equals, hashCode, toString and both
 * constructors. The all-args constructor takes the fields in their declared order, so reordering
 * or adding fields changes its parameter list.
 */
package com.selbelor.common.excel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * description: 保存字段信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelEntity implements Serializable{

    /**
     * Fields are package-private, so classes in this package can also read them directly.
     */
    String databaseFormat;
    String exportFormat;
    String format;
    double height;
    int imageType;
    int exportType;
    String cellFormula;
    String importFormat;
    String suffix;
    /**
     * For boolean fields starting with "is", Lombok names the accessors isWrap() and setWrap(),
     * and likewise isStatistics() and setStatistics().
     */
    boolean isWrap;
    int[] mergeRely;
    boolean mergeVertical;
    String exportName;
    boolean needMerge;
    String orderNum;
    String name;
    String[] replace;
    String savePath;
    int type;
    double width;
    int exportFieldWidth;
    int exportFieldHeight;
    boolean isStatistics;
    boolean multiReplace;
    boolean importConvert;
    boolean exportConvert;
    String dictTable;
    String dicCode;
    String dicText;
    int exportConvertSign;
    int importConvertSign;
    int imExConvert;
    boolean ignore;
    String i18Key;

    /**
     * Overwrites every field below with the annotation's values, so excel must not be null. A
     * field added to the class but not copied here keeps its earlier value.
     */
    public void buildExcelEntity(Excel excel) {
        this.databaseFormat=excel.databaseFormat();
        this.exportFormat=excel.exportFormat();
        this.format=excel.format();
        this.height=excel.height();
        this.imageType=excel.imageType();
        this.exportType=excel.exportType();
        this.cellFormula=excel.cellFormula();
        this.importFormat=excel.importFormat();
        this.suffix=excel.suffix();
        this.isWrap=excel.isWrap();
        // The array reference returned by the annotation is stored as is, and the getters return
        // that same reference.
        this.mergeRely=excel.mergeRely();
        this.mergeVertical=excel.mergeVertical();
        this.exportName=excel.exportName();
        this.needMerge=excel.needMerge();
        this.orderNum=excel.orderNum();
        this.name=excel.name();
        this.replace=excel.replace();
        this.savePath=excel.savePath();
        this.type=excel.type();
        this.width=excel.width();
        this.exportFieldWidth=excel.exportFieldWidth();
        this.exportFieldHeight=excel.exportFieldHeight();
        this.isStatistics=excel.isStatistics();
        this.multiReplace=excel.multiReplace();
        this.importConvert=excel.importConvert();
        this.exportConvert=excel.exportConvert();
        this.dictTable=excel.dictTable();
        this.dicCode=excel.dicCode();
        this.dicText=excel.dicText();
        this.exportConvertSign=excel.exportConvertSign();
        this.importConvertSign=excel.importConvertSign();
        this.imExConvert=excel.imExConvert();
        this.ignore=excel.ignore();
        this.i18Key=excel.i18Key();
    }
}
