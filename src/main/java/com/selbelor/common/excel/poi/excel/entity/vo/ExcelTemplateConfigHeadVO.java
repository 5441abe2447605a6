package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One column definition of an Excel template head; Lombok generates the getters, setters, equals,
 * hashCode and both constructors, so adding a field changes the all-args constructor's parameter
 * order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelTemplateConfigHeadVO implements Serializable {

    /**
     * @Field @headId : 配置ID
     */
    private String headId;
    /**
     * 配置索引号
     */
    private String groupCode;
    /**
     * @Field @fieldName : 字段名
     */
    private String fieldName;
    /**
     * @Field @fieldType : 字段类型
     */
    private String fieldType;
    /**
     * @Field @fieldLabel : 字段标题
     */
    private String fieldLabel;
    /**
     * @Field @fieldLabelI18nKey :字段标题国际化
     */
    private String fieldLabelI18nKey;
    /**
     * @Field @placeholder : 提示文本
     */
    private String placeholder;
    /**
     * @Field @placeholderI18nKey : 提示国际化
     */
    private String placeholderI18nKey;
    /**
     * @Field @defaultValue : 默认值
     */
    private String defaultValue;
    /**
     * @Field @sortOrder : 排序字段
     */
    private Integer sortOrder;
    /**
     * @Field @dataFormat : 数据格式化
     */
    private String dataFormat;
    // 引用数据源
    private String dictCode;
    /**
     * Visibility and editability flags held per side, purchase and sale, kept as strings like the
     * other flags.
     */
    private String purchaseShow;
    private String purchaseEdit;
    private String saleShow;
    private String saleEdit;
    /**
     * @Field @sys :系统字段
     */
    private String sys;
    /**
     * @Field @required : 是否必填
     */
    private String required;
    /**
     * @Field @helpText : 帮助文本
     */
    private String helpText;
    /**
     * @Field @regex : 正则表达式
     */
    private String regex;
    /**
     * @Field @alertMsg : 提示信息
     */
    private String alertMsg;
    /**
     * @Field @alertMsgI18nKey : 提示信息国际化
     */
    private String alertMsgI18nKey;

    /**
     * Free-form text; this class never reads or checks it.
     */
    private String bindFunction;
    /**
     * @Field @extend : 扩展信息
     */
    private String extend;

}
