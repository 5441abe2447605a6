/*
 * Holds one history row of a business template's line configuration and maps it to the table
 * els_template_config_item_his, with each field bound to its column by @TableField. Nothing is
 * computed here: values go in through setters and come out through getters unchanged. Lombok's
 * @Data generates the getters, toString, equals and hashCode, and any setter that is not written
 * by hand. Because of callSuper = false, equals and hashCode compare only the fields declared in
 * this class and ignore state inherited from BaseEntity. So two rows with identical config fields
 * count as equal even when their inherited values differ, which matters when rows are put into a
 * HashSet or used as map keys.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_template_config_item_his
 */
@SuppressWarnings("serial")
@Data
@TableName("els_template_config_item_his")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_template_config_item_his对象", description = "业务模板配置行信息表历史")
public class TemplateConfigItemHis extends BaseEntity {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 1l;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;

    /**
     * 分组编码
     */
    @TableField(value = "group_code")
    @ApiModelProperty(value = "分组编码", position = 3)
    private String groupCode;

    /**
     * 字段名
     */
    @TableField(value = "field_name")
    @ApiModelProperty(value = "字段名", position = 3)
    private String fieldName;

    /**
     * 字段类型
     */
    @TableField(value = "field_type")
    @ApiModelProperty(value = "字段类型", position = 4)
    private String fieldType;

    /**
     * 字段名称
     */
    @TableField(value = "field_label")
    @ApiModelProperty(value = "字段名称", position = 5)
    private String fieldLabel;

    /**
     * 字段名称I18nKey
     */
    @TableField(value = "field_label_i18n_key")
    @ApiModelProperty(value = "字段名称I18nKey", position = 6)
    private String fieldLabelI18nKey;

    /**
     * 宽度
     */
    @TableField(value = "column_width")
    @ApiModelProperty(value = "宽度", position = 7)
    private String columnWidth;

    /**
     * 对齐方式
     */
    @TableField(value = "column_align")
    @ApiModelProperty(value = "对齐方式", position = 8)
    private String columnAlign;

    /**
     * 默认值
     */
    @TableField(value = "default_value")
    @ApiModelProperty(value = "默认值", position = 9)
    private String defaultValue;

    /**
     * 序号
     */
    @TableField(value = "sort_order")
    @ApiModelProperty(value = "序号", position = 10)
    private Integer sortOrder;

    /**
     * 数据格式
     */
    @TableField(value = "data_format")
    @ApiModelProperty(value = "数据格式", position = 11)
    private String dataFormat;

    /**
     * 数据字典编码
     */
    @TableField(value = "dict_code")
    @ApiModelProperty(value = "数据字典编码", position = 12)
    private String dictCode;

    /**
     * 采购可查看,1:是；0:否
     */
    @TableField(value = "is_purchase_show")
    @ApiModelProperty(value = "采购可查看,1:是；0:否", position = 13)
    private String purchaseShow;

    /**
     * 采购可编辑,1:是；0:否
     */
    @TableField(value = "is_purchase_edit")
    @ApiModelProperty(value = "采购可编辑,1:是；0:否", position = 14)
    private String purchaseEdit;

    /**
     * 销售可查看,1:是；0:否
     */
    @TableField(value = "is_sale_show")
    @ApiModelProperty(value = "销售可查看,1:是；0:否", position = 15)
    private String saleShow;

    /**
     * 销售可编辑,1:是；0:否
     */
    @TableField(value = "is_sale_edit")
    @ApiModelProperty(value = "销售可编辑,1:是；0:否", position = 16)
    private String saleEdit;

    /**
     * 是否系统配置,1:是；0:否
     */
    @TableField(value = "is_sys")
    @ApiModelProperty(value = "是否系统配置,1:是；0:否", position = 17)
    private String sys;

    /**
     * 是否必填,1:是；0:否
     */
    @TableField(value = "is_required")
    @ApiModelProperty(value = "是否必填,1:是；0:否", position = 18)
    private String required;

    /**
     * 是否扩展字段，1:是；0:否
     */
    @TableField(value = "is_extend_field")
    @ApiModelProperty(value = "是否扩展字段，1:是；0:否", position = 19)
    private String extendField;

    /**
     * 计算公式
     */
    @TableField(value = "formula")
    @ApiModelProperty(value = "计算公式", position = 18)
    private String formula;

    /**
     * 是否汇总,1:是；0:否
     */
    @TableField(value = "is_sum")
    @ApiModelProperty(value = "是否汇总,1:是；0:否", position = 18)
    private String sum;

    /**
     * 帮助说明
     */
    @TableField(value = "help_text")
    @ApiModelProperty(value = "帮助说明", position = 20)
    private String helpText;

    /**
     * 渲染
     */
    @TableField(value = "renderer")
    @ApiModelProperty(value = "渲染", position = 19)
    private String renderer;

    /**
     * 正则表达式
     */
    @TableField(value = "regex")
    @ApiModelProperty(value = "正则表达式", position = 19)
    private String regex;

    /**
     * 提示语
     */
    @TableField(value = "alert_msg")
    @ApiModelProperty(value = "提示语", position = 20)
    private String alertMsg;

    /**
     * 提示语I18nKey
     */
    @TableField(value = "alert_msg_i18n_key")
    @ApiModelProperty(value = "提示语I18nKey", position = 21)
    private String alertMsgI18nKey;

    /**
     * 初始化函数
     */
    @TableField(value = "init_function")
    @ApiModelProperty(value = "初始化函数", position = 23)
    private String initFunction;

    /**
     * 绑定函数
     */
    @TableField(value = "bind_function")
    @ApiModelProperty(value = "绑定函数", position = 22)
    private String bindFunction;

    /**
     * 验证方法
     */
    @TableField(value = "field_validator")
    @ApiModelProperty(value = "验证方法", position = 22)
    private String fieldValidator;

    /**
     * 是否移动端字段
     */
    @TableField(value = "is_mobile")
    @ApiModelProperty(value = "是否移动端字段", position = 22)
    private String mobile;

    /**
     * 扩展
     */
    @TableField(value = "extend")
    @ApiModelProperty(value = "扩展", position = 23)
    private String extend;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 24)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 25)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 26)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 27)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 28)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 29)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 30)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 31)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 32)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 33)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 34)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 35)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 36)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 37)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 38)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 39)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 40)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 41)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 42)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 43)
    private String fbk20;

    public TemplateConfigItemHis setHeadId(String headId) {
        // headId is the only field on the row that points to a head record. Nothing here checks
        // that the id exists, so a wrong or null id is only caught, if at all, by the database or
        // by the code that saves the row.
        this.headId = headId;
        return this;
    }

    /**
     * Setters store the value as given, with no trimming, validation or null check. A null
     * argument clears the field.
     */
    public TemplateConfigItemHis setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    /**
     * fieldName and fieldLabel are separate columns, field_name and field_label. Setting one never
     * changes the other, so code that renames a field must set both if both should change.
     */
    public TemplateConfigItemHis setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    /**
     * fieldType is free text with no enumeration check. A value the consuming code does not
     * recognise is stored as given.
     */
    public TemplateConfigItemHis setFieldType(String fieldType) {
        this.fieldType = fieldType;
        return this;
    }

    public TemplateConfigItemHis setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
        return this;
    }

    public TemplateConfigItemHis setFieldLabelI18nKey(String fieldLabelI18nKey) {
        this.fieldLabelI18nKey = fieldLabelI18nKey;
        return this;
    }

    /**
     * columnWidth is a String, not a number. A width such as "120" is stored as text, so any code
     * that does arithmetic with it must parse it and handle null or non-numeric values itself.
     */
    public TemplateConfigItemHis setColumnWidth(String columnWidth) {
        this.columnWidth = columnWidth;
        return this;
    }

    /**
     * columnAlign is also free text, and no set of allowed alignment values is enforced by this
     * class.
     */
    public TemplateConfigItemHis setColumnAlign(String columnAlign) {
        this.columnAlign = columnAlign;
        return this;
    }

    /**
     * defaultValue is stored as text whatever fieldType says. Turning it into the field's real
     * type is left to the code that reads it.
     */
    public TemplateConfigItemHis setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * sortOrder is a boxed Integer, so null is allowed and stays distinct from 0. Code that sorts
     * or compares by this value must handle null before unboxing, or it will throw a
     * NullPointerException.
     */
    public TemplateConfigItemHis setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * dataFormat is only kept here and is never applied to defaultValue or to any other field in
     * this class.
     */
    public TemplateConfigItemHis setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
        return this;
    }

    /**
     * dictCode stores a dictionary code only. No lookup is done, so an unknown code is saved
     * without complaint.
     */
    public TemplateConfigItemHis setDictCode(String dictCode) {
        this.dictCode = dictCode;
        return this;
    }

    /**
     * The flag fields from purchaseShow through extendField, and also sum, are Strings that hold
     * "1" for yes and "0" for no, as their column descriptions say. They are not Booleans. Test
     * them by string comparison. A null value is neither "1" nor "0", so callers must decide how
     * to treat it.
     */
    public TemplateConfigItemHis setPurchaseShow(String purchaseShow) {
        this.purchaseShow = purchaseShow;
        return this;
    }

    public TemplateConfigItemHis setPurchaseEdit(String purchaseEdit) {
        this.purchaseEdit = purchaseEdit;
        return this;
    }

    public TemplateConfigItemHis setSaleShow(String saleShow) {
        this.saleShow = saleShow;
        return this;
    }

    public TemplateConfigItemHis setSaleEdit(String saleEdit) {
        this.saleEdit = saleEdit;
        return this;
    }

    public TemplateConfigItemHis setSys(String sys) {
        this.sys = sys;
        return this;
    }

    public TemplateConfigItemHis setRequired(String required) {
        this.required = required;
        return this;
    }

    public TemplateConfigItemHis setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * formula is stored as plain text. No parsing or evaluation happens in this class.
     */
    public TemplateConfigItemHis setFormula(String formula) {
        this.formula = formula;
        return this;
    }

    /**
     * Despite its name, sum holds the "1"/"0" flag for the is_sum column, not a total. setSum("1")
     * marks the column for summing, and no summed amount is ever stored on this row.
     */
    public TemplateConfigItemHis setSum(String sum) {
        this.sum = sum;
        return this;
    }

    /**
     * helpText is literal text with no separate i18n key, unlike fieldLabel and alertMsg, which
     * each have one.
     */
    public TemplateConfigItemHis setHelpText(String helpText) {
        this.helpText = helpText;
        return this;
    }

    /**
     * renderer is stored as an opaque string. Nothing in this class resolves or calls it.
     */
    public TemplateConfigItemHis setRenderer(String renderer) {
        this.renderer = renderer;
        return this;
    }

    /**
     * regex is kept as a raw pattern string and is not compiled here. An invalid pattern is only
     * detected by whatever code later compiles it.
     */
    public TemplateConfigItemHis setRegex(String regex) {
        this.regex = regex;
        return this;
    }

    /**
     * alertMsg and alertMsgI18nKey are set independently. Updating the message text does not
     * update its key, so callers that change one may need to change the other to keep them in
     * step.
     */
    public TemplateConfigItemHis setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
        return this;
    }

    /**
     * The I18nKey fields store keys, not translated text. fieldLabel and alertMsg hold the literal
     * values, and the keys are stored separately beside them.
     */
    public TemplateConfigItemHis setAlertMsgI18nKey(String alertMsgI18nKey) {
        this.alertMsgI18nKey = alertMsgI18nKey;
        return this;
    }

    /**
     * initFunction, bindFunction and fieldValidator are all kept as plain strings. This class
     * never runs, parses or checks them, so an invalid value is stored as written.
     */
    public TemplateConfigItemHis setInitFunction(String initFunction) {
        this.initFunction = initFunction;
        return this;
    }

    public TemplateConfigItemHis setBindFunction(String bindFunction) {
        this.bindFunction = bindFunction;
        return this;
    }

    /**
     * fieldValidator sits beside regex, and neither one refers to the other. A row may carry both,
     * either or neither, and deciding how they combine is left to the code that reads the row.
     */
    public TemplateConfigItemHis setFieldValidator(String fieldValidator) {
        this.fieldValidator = fieldValidator;
        return this;
    }

    /**
     * mobile maps to the is_mobile column. Its description does not list the 1/0 values that the
     * other flag columns state.
     */
    public TemplateConfigItemHis setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * extend maps to a column named extend and holds free-form text. Any structure inside it is
     * not checked here.
     */
    public TemplateConfigItemHis setExtend(String extend) {
        this.extend = extend;
        return this;
    }

    /**
     * fbk1 through fbk20 map one to one onto the columns of the same names, and their Swagger
     * positions run in order from 24 to 43. They carry no meaning or checks in this class, and
     * each setter below follows the same store-and-return-this pattern.
     */
    public TemplateConfigItemHis setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TemplateConfigItemHis setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TemplateConfigItemHis setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TemplateConfigItemHis setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public TemplateConfigItemHis setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public TemplateConfigItemHis setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public TemplateConfigItemHis setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public TemplateConfigItemHis setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public TemplateConfigItemHis setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Each fbk setter writes only its own numbered field. A mistake such as calling setFbk10 where
     * setFbk1 was meant compiles without error, so the column number must be checked by eye.
     */
    public TemplateConfigItemHis setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public TemplateConfigItemHis setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public TemplateConfigItemHis setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public TemplateConfigItemHis setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public TemplateConfigItemHis setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public TemplateConfigItemHis setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public TemplateConfigItemHis setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public TemplateConfigItemHis setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public TemplateConfigItemHis setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public TemplateConfigItemHis setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public TemplateConfigItemHis setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * 是否审批字段
     */
    @TableField(value = "is_audited")
    private String audited;
}
