package com.selbelor.framework.poi.excel.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Excel 导入导出注解：标注实体字段对应的 Excel 列
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Excel {

    /**
     * 列标题；同一字段在多个导出中标题不同时写作 "标题_导出id,标题_导出id"
     */
    String name() default "";

    /**
     * 导出时的扩展名称
     */
    String exportName() default "";

    /**
     * 列标题的国际化key，存在时优先使用
     */
    String i18Key() default "";

    /**
     * 列的排序
     */
    String orderNum() default "0";

    /**
     * 列宽
     */
    double width() default 10;

    /**
     * 行高
     */
    double height() default 10;

    /**
     * 导出类型：1 文本，2 图片
     */
    int type() default 1;

    /**
     * 图片的来源：1 文件路径，2 数据库中的字节
     */
    int imageType() default 1;

    /**
     * 图片导出方式：1 文件路径，2 字节
     */
    int exportType() default 1;

    /**
     * 导入图片的保存路径
     */
    String savePath() default "upload";

    /**
     * 日期格式，导入导出通用
     */
    String format() default "";

    /**
     * 导出时的日期格式（优先于 format）
     */
    String exportFormat() default "";

    /**
     * 导入时的日期格式（优先于 format）
     */
    String importFormat() default "";

    /**
     * 字段为字符串时，库中日期的格式
     */
    String databaseFormat() default "yyyyMMddHHmmss";

    /**
     * 文字后缀，如 "%" 使 90 显示为 90%
     */
    String suffix() default "";

    /**
     * 单元格公式
     */
    String cellFormula() default "";

    /**
     * 是否自动换行
     */
    boolean isWrap() default true;

    /**
     * 纵向合并内容相同的单元格
     */
    boolean needMerge() default false;

    /**
     * 纵向合并时内容相同即合并
     */
    boolean mergeVertical() default false;

    /**
     * 纵向合并所依赖的列（下标）
     */
    int[] mergeRely() default {};

    /**
     * 值替换，每项为 "文本_值"
     */
    String[] replace() default {};

    /**
     * 取值以逗号分隔时逐个替换
     */
    boolean multiReplace() default true;

    /**
     * 是否在末尾输出该列的合计
     */
    boolean isStatistics() default false;

    /**
     * 导出时的列宽（字符数），0 表示按 width
     */
    int exportFieldWidth() default 0;

    /**
     * 导出时的行高，0 表示按 height
     */
    int exportFieldHeight() default 0;

    /**
     * 导入时经实体的转换方法赋值
     */
    boolean importConvert() default false;

    /**
     * 导出时经实体的转换方法取值
     */
    boolean exportConvert() default false;

    /**
     * 导入转换标记
     */
    int importConvertSign() default 0;

    /**
     * 导出转换标记
     */
    int exportConvertSign() default 0;

    /**
     * 导入导出转换标记
     */
    int imExConvert() default 0;

    /**
     * 表字典的表名
     */
    String dictTable() default "";

    /**
     * 字典编码（表字典时为取值字段）
     */
    String dicCode() default "";

    /**
     * 表字典的显示字段
     */
    String dicText() default "";

    /**
     * 导入导出时忽略该字段
     */
    boolean ignore() default false;
}
