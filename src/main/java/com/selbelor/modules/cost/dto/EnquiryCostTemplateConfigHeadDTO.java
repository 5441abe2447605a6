/*
 * Holds one field's display, editing and validation settings within a cost template head, with
 * flags kept as strings and scripts or JSON kept as untyped objects.
 */
package com.selbelor.modules.cost.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; equals and hashCode compare only this
 * class's own fields, not BaseDTO's.
 */
@Data
public class EnquiryCostTemplateConfigHeadDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String headId;

    private String groupCode;

    /** 字段名称*/
    private String fieldName;

    /** 字段类型*/
    private String fieldType;

    /** 字段标签名称*/
    private String fieldLabel;

    private String fieldLabelI18nKey;

    /** 提示信息*/
    private String placeholder;

    private String placeholderI18nKey;

    /** 默认值*/
    private String defaultValue;

    /** 排序*/
    private Integer sortOrder;

    /** 数据格式*/
    private String dataFormat;

    /** 字典code*/
    private String dictCode;

    /**
     * Purchase-side and sale-side show and edit flags are strings, not booleans.
     */
    private String purchaseShow;

    private String purchaseEdit;

    private String saleShow;

    private String saleEdit;

    /** 是否系统级*/
    private String sys;

    /** 是否必填*/
    private String required;

    /** 帮助信息*/
    private Object helpText;

    /** 正则表达式规则*/
    private String regex;

    private String alertMsg;

    private String alertMsgI18nKey;

    /** 数据源*/
    private Object bindFunction;

    /** 页面数据加载特殊处理*/
    private Object initFunction;

    /** 字段校验特殊处理*/
    private Object fieldValidator;

    /*PC,M 端(0:PC 1:M)*/
    private String mobile;

    /*JSON扩展*/
    private Object extend;


    /*变更后，字段要更新的卡片值*/
    private String extendField;

    /*是否需要审核*/
    private String audit;
}
