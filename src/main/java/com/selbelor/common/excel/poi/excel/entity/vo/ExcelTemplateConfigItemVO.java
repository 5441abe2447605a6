/*
 * Holds the settings for one column of an Excel template row as a serializable value object. These
 * settings cover where the column belongs, its label and i18n key, layout, default and format,
 * dictionary lookup, visibility and edit flags, validation regex and alert text. Only sortOrder is
 * typed (Integer); flags and widths stay raw strings for callers to parse.
 */
package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelTemplateConfigItemVO implements Serializable {

    /**
     * 表头主键
     */
    private String headId;
    /**
     * 分组编码
     */
    private String groupCode;
    /**
     * 字段名称
     */
    private String fieldName;
    /**
     * 字段类型
     */
    private String fieldType;
    /**
     * 字段描述
     */
    private String fieldLabel;
    /**
     * 字段描述-国际化
     */
    private String fieldLabelI18nKey;
    /**
     * 列宽度
     */
    private String columnWidth;

    /**
     * 列显示位置
     */
    private String columnAlign;

    /**
     * 默认值
     */
    private String defaultValue;

    /**
     * 排序
     */
    private Integer sortOrder;

    /**
     * 日期格式化
     */
    private String dataFormat;
    /**
     * 下拉字典编码
     */
    private String dictCode;

    /**
     * 采购端-可见
     */
    private String purchaseShow;

    /**
     * 采购端-编辑
     */
    private String purchaseEdit;

    /**
     * 供应商-可见
     */
    private String saleShow;

    /**
     * 供应商-编辑
     */
    private String saleEdit;

    /**
     * 系统字段
     */
    private String sys;

    /**
     * 必填
     */
    private String required;

    /**
     * 计算
     */
    private String compute;

    /**
     * 行内公式
     */
    private String formula;

    /**
     * 合计
     */
    private String sum;

    /**
     * 字段提示
     */
    private String helpText;

    private String renderer;

    /**
     * 校验正则
     */
    private String regex;

    /**
     * 提示
     */
    private String alertMsg;

    /**
     * 提示-国际化
     */
    private String alertMsgI18nKey;

    /**
     * Like the other string settings, this class never validates or resolves it.
     */
    private String bindFunction;

    /**
     * 扩展记录
     */
    private String extend;
}
