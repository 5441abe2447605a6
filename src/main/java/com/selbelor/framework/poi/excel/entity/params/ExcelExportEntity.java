package com.selbelor.framework.poi.excel.entity.params;

import com.selbelor.common.excel.ExcelExportClassColumnDTO;

import java.lang.reflect.Method;
import java.util.List;

import lombok.Data;

/**
 * 导出的一列：标题、取值方式、格式；list 不为空时为集合列，list 为其子列
 * <p>
 * 按 orderNum 排序。
 */
@Data
public class ExcelExportEntity implements Comparable<ExcelExportEntity> {

    /**
     * 列标题
     */
    private String name;
    /**
     * 取值的键（Map、JSON 数据）
     */
    private String key;
    /**
     * 列宽（字符数）
     */
    private double width = 10;
    /**
     * 行高
     */
    private double height = 10;
    /**
     * 排序
     */
    private int orderNum = 0;
    /**
     * 导出类型：1 文本，2 图片
     */
    private int type = 1;
    /**
     * 图片的导出方式
     */
    private int exportImageType = 1;
    /**
     * 取值的 getter（对象数据）
     */
    private Method method;
    /**
     * 多级取值的 getter
     */
    private List<Method> methods;
    /**
     * 集合列的子列
     */
    private List<ExcelExportEntity> list;
    /**
     * 列对应的字段描述（字典、格式等）
     */
    private ExcelExportClassColumnDTO fieldColumn;
    /**
     * 导出的日期、数字格式
     */
    private String format;
    /**
     * 字段为字符串时，库中日期的格式
     */
    private String databaseFormat;
    /**
     * 值替换，每项为 "文本_值"
     */
    private String[] replace;
    /**
     * 取值以逗号分隔时逐个替换
     */
    private boolean multiReplace = true;
    /**
     * 文字后缀
     */
    private String suffix;
    /**
     * 纵向合并内容相同的单元格
     */
    private boolean mergeVertical;
    /**
     * 纵向合并所依赖的列
     */
    private int[] mergeRely;
    /**
     * 集合行展开时合并本列
     */
    private boolean needMerge;
    /**
     * 输出合计
     */
    private boolean statistics;
    /**
     * 自动换行
     */
    private boolean wrap = true;

    public ExcelExportEntity() {
    }

    /**
     * Constructor for Map data: key is the map key each row is read by. Other settings keep their
     * defaults: width 10, text type 1, multiReplace and wrap true.
     */
    public ExcelExportEntity(String name, String key) {
        this.name = name;
        this.key = key;
    }

    /**
     * Orders by orderNum only, so equal orderNum compares as 0 and a stable sort keeps list order.
     * This disagrees with the field-based equals Lombok generates. Integer.compare cannot
     * overflow, whereas subtraction would for MIN_VALUE minus 1.
     */
    @Override
    public int compareTo(ExcelExportEntity other) {
        return Integer.compare(this.orderNum, other.orderNum);
    }
}
