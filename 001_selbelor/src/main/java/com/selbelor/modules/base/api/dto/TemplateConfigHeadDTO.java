/*
 * Holds the configuration of one field in a template header: its name and type, labels and hints
 * with their i18n keys, default value, order, validation regex and message, and separate show and
 * edit flags for the purchase and sale sides.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained setters return this so
 * values can be set in one expression; equality compares only fields declared here, not inherited
 * ones.
 */
@Data
@Accessors(chain = true)
public class TemplateConfigHeadDTO extends BaseDTO {

    /**
     * Fixed serialization version; changing it stops older serialized forms from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**表头id*/
    private String headId;
    /**分组CODE*/
    private String groupCode;
    /**字段名称*/
    private String fieldName;
    /**字段类型*/
    private String fieldType;
    /**字段标题*/
    private String fieldLabel;
    /**字段标题国际化*/
    private String fieldLabelI18nKey;
    /**输入提示*/
    private String placeholder;
    /**输入提示国际化*/
    private String placeholderI18nKey;
    /**默认值*/
    private String defaultValue;
    /**显示顺序*/
    private Integer sortOrder;
    /**数据格式*/
    private String dataFormat;
    /**数据字典*/
    private String dictCode;
    /**采购方是否显示*/
    private String purchaseShow;
    /**采购方是否可编辑*/
    private String purchaseEdit;
    /**销售方是否显示*/
    private String saleShow;
    /**销售方是否可编辑*/
    private String saleEdit;
    /**系统标识*/
    private String sys;
    /**是否必填*/
    private String required;
    /**提示*/
    private String helpText;
    /**正则验证内容*/
    private String regex;
    /**正则弹框信息*/
    private String alertMsg;
    /**正则弹框信息国际化*/
    private String alertMsgI18nKey;
    /**绑定function*/
    private String bindFunction;
    /**扩展配置*/
    private String extend;

    /**
     * fbk1 through fbk20 are twenty free string slots with no typed meaning here.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**扩展字段*/
    private String extendField;
}
