/*
 * Holds one configured field of a business document template as a row of els_template_config_head.
 * MyBatis-Plus maps it through the @TableField column names, and Swagger describes it through
 * @ApiModelProperty. Values come in through chained setters and go out through getters, and
 * nothing in this class reads or writes the database itself. toString, equals and hashCode all
 * read state through the getters rather than the fields, so a subclass that overrides a getter
 * changes all three. equals and hashCode cover one fixed set of fields, which leaves out audited
 * and everything inherited from BaseEntity.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 单据模板头信息配置
 */
@TableName("els_template_config_head")
@ApiModel(value="els_template_config_head对象", description="业务模板配置头信息表")
public class TemplateConfigHead extends BaseEntity {

    /**
     * Fixed serial version. Adding or removing fields leaves it unchanged, so older serialized
     * forms may still deserialize, with any new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every column is mapped explicitly to a snake_case name in els_template_config_head. Renaming
     * a Java field does not change the column as long as the value attribute is kept.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;

    /**
     * groupCode, like every String column here, is kept exactly as read or set: nothing trims it,
     * defaults it or checks it against a list. equals compares it together with headId, so two
     * rows with the same configuration but a different headId or groupCode are unequal.
     */
    @TableField(value = "group_code")
    @ApiModelProperty(value = "分组编码", position = 3)
    private String groupCode;

    /**
     * Nothing here checks fieldName for uniqueness. Two objects with the same fieldName are equal
     * only if every other compared field also matches.
     */
    @TableField(value = "field_name")
    @ApiModelProperty(value = "字段名", position = 4)
    private String fieldName;

    /**
     * fieldType is free text, not an enum, so an unknown type is stored and compared like any
     * other string. Nothing in this class relates it to dataFormat, defaultValue or regex.
     */
    @TableField(value = "field_type")
    @ApiModelProperty(value = "字段类型", position = 5)
    private String fieldType;

    /**
     * fieldLabel and fieldLabelI18nKey are independent columns. Changing only the label, or only
     * the key, makes the object unequal to its earlier copy, because equals and hashCode read
     * both.
     */
    @TableField(value = "field_label")
    @ApiModelProperty(value = "字段名称", position = 6)
    private String fieldLabel;

    @TableField(value = "field_label_i18n_key")
    @ApiModelProperty(value = "字段名称I18nKey", position = 7)
    private String fieldLabelI18nKey;

    /**
     * placeholder and placeholderI18nKey follow the same pairing: plain text in one column and a
     * key in the other. This class never resolves one into the other or prefers one over the
     * other.
     */
    @TableField(value = "placeholder")
    @ApiModelProperty(value = "占位符", position = 8)
    private String placeholder;

    @TableField(value = "placeholder_i18n_key")
    @ApiModelProperty(value = "占位符I18nKey", position = 9)
    private String placeholderI18nKey;

    /**
     * defaultValue is a String whatever fieldType says, so a numeric or date default is kept as
     * text. For example, defaults of "0" and "00" compare unequal even if both would parse to
     * zero.
     */
    @TableField(value = "default_value")
    @ApiModelProperty(value = "默认值", position = 10)
    private String defaultValue;

    /**
     * sortOrder is the only Integer among the mapped columns. Integer.hashCode is the int value
     * itself, so a sortOrder of 5 enters hashCode as 5, and the first hashing step gives 1*59+5 =
     * 64.
     */
    @TableField(value = "sort_order")
    @ApiModelProperty(value = "序号", position = 11)
    private Integer sortOrder;

    @TableField(value = "data_format")
    @ApiModelProperty(value = "数据格式", position = 12)
    private String dataFormat;

    /**
     * dictCode is stored as given. Nothing here looks it up or checks that a dictionary with that
     * code exists, so an unknown code passes through unchanged.
     */
    @TableField(value = "dict_code")
    @ApiModelProperty(value = "数据字典编码", position = 13)
    private String dictCode;

    /**
     * The Java field drops the is_ prefix that the column keeps, so the accessor is
     * getPurchaseShow and not isPurchaseShow. The column binding comes from the value attribute,
     * not from the field name. The same holds for purchaseEdit, saleShow, saleEdit, sys, required,
     * extendField, mobile and audited.
     */
    @TableField(value = "is_purchase_show")
    @ApiModelProperty(value = "采购可查看,1:是；0:否", position = 14)
    private String purchaseShow;

    /**
     * Show and edit are separate columns, and nothing here makes edit imply show. A row with
     * purchaseEdit "1" and purchaseShow "0" is stored and compared exactly as given.
     */
    @TableField(value = "is_purchase_edit")
    @ApiModelProperty(value = "采购可编辑,1:是；0:否", position = 15)
    private String purchaseEdit;

    @TableField(value = "is_sale_show")
    @ApiModelProperty(value = "销售可查看,1:是；0:否", position = 16)
    private String saleShow;

    @TableField(value = "is_sale_edit")
    @ApiModelProperty(value = "销售可编辑,1:是；0:否", position = 17)
    private String saleEdit;

    /**
     * The value is stored as a "1"/"0" string, not a boolean. Comparisons elsewhere have to use
     * string equality against "1".
     */
    @TableField(value = "is_sys")
    @ApiModelProperty(value = "是否系统配置,1:是；0:否", position = 18)
    private String sys;

    /**
     * required is a "1"/"0" string like the other flags. This class never enforces it: a null or
     * empty value is accepted whether required is "1" or not.
     */
    @TableField(value = "is_required")
    @ApiModelProperty(value = "是否必填,1:是；0:否", position = 19)
    private String required;

    /**
     * Swagger position 19 is also used by "required". Positions 20, 22 and 23 are each shared by
     * two properties as well, so the relative order of those pairs in the generated API docs is
     * not fixed by position alone.
     */
    @TableField(value = "is_extend_field")
    @ApiModelProperty(value = "是否扩展字段，1:是；0:否", position = 19)
    private String extendField;

    @TableField(value = "help_text")
    @ApiModelProperty(value = "帮助说明", position = 20)
    private String helpText;

    /**
     * The pattern is kept as raw text and is not compiled or checked here. An invalid expression
     * surfaces only where it is later used.
     */
    @TableField(value = "regex")
    @ApiModelProperty(value = "正则表达式", position = 20)
    private String regex;

    @TableField(value = "alert_msg")
    @ApiModelProperty(value = "提示语", position = 21)
    private String alertMsg;

    /**
     * Swagger position 22 is used by three properties: this one, fieldValidator and mobile. Their
     * order in the generated docs is not fixed by position alone.
     */
    @TableField(value = "alert_msg_i18n_key")
    @ApiModelProperty(value = "提示语I18nKey", position = 22)
    private String alertMsgI18nKey;

    /**
     * initFunction and bindFunction hold text only. This class never evaluates or calls them. Both
     * use Swagger position 23.
     */
    @TableField(value = "init_function")
    @ApiModelProperty(value = "初始化函数", position = 23)
    private String initFunction;

    @TableField(value = "bind_function")
    @ApiModelProperty(value = "绑定函数", position = 23)
    private String bindFunction;

    /**
     * fieldValidator is a separate column from regex. equals and hashCode read each one on its
     * own, so a row that moves a rule from one column to the other is no longer equal to its
     * earlier copy.
     */
    @TableField(value = "field_validator")
    @ApiModelProperty(value = "验证方法", position = 22)
    private String fieldValidator;

    /**
     * mobile is a String, not a Boolean, stored in is_mobile. As with the other flags, null and
     * "0" are different values when compared.
     */
    @TableField(value = "is_mobile")
    @ApiModelProperty(value = "是否移动端字段", position = 22)
    private String mobile;

    /**
     * The extend column holds free text. It is a different column from is_extend_field, which is
     * the "1"/"0" flag stored in extendField.
     */
    @TableField(value = "extend")
    @ApiModelProperty(value = "扩展", position = 24)
    private String extend;

    /**
     * fbk1 through fbk20 map one-to-one to columns of the same name. Each has to appear in the
     * field list, in toString, in equals and in hashCode.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 25)
    private String fbk1;

    /**
     * The fbk columns take Swagger positions in ascending order, with fbkN at position 24+N. For
     * example, fbk2 is at 26 and fbk20 at 44.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 26)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 27)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 28)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 29)
    private String fbk5;
    /**
     * 是否审批字段
     */
    @TableField(value = "is_audited")
    private String audited;

    /**
     * audited is declared just above this field, between fbk5 and fbk6, but the fbk numbering and
     * Swagger positions run on without a gap from fbk5 at 29 to fbk6 at 30.
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 30)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 31)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 32)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 33)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 34)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 35)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 36)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 37)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 38)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 39)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 40)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 41)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 42)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 43)
    private String fbk19;

    /**
     * fbk20 is the last field read by toString, equals and hashCode. Any field added after it has
     * to be added to all three by hand.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 44)
    private String fbk20;

    /**
     * Each getter returns the stored reference without copying or defaulting. A field never set
     * returns null, and that includes sortOrder, because it is boxed.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getGroupCode() {
        return this.groupCode;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public String getFieldLabel() {
        return this.fieldLabel;
    }

    public String getFieldLabelI18nKey() {
        return this.fieldLabelI18nKey;
    }

    public String getPlaceholder() {
        return this.placeholder;
    }

    public String getPlaceholderI18nKey() {
        return this.placeholderI18nKey;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public String getDataFormat() {
        return this.dataFormat;
    }

    public String getDictCode() {
        return this.dictCode;
    }

    public String getPurchaseShow() {
        return this.purchaseShow;
    }

    public String getPurchaseEdit() {
        return this.purchaseEdit;
    }

    public String getSaleShow() {
        return this.saleShow;
    }

    public String getSaleEdit() {
        return this.saleEdit;
    }

    /**
     * This returns the raw text. Writing the literal first, as in "1".equals(getSys()), returns
     * false for a null sys instead of throwing.
     */
    public String getSys() {
        return this.sys;
    }

    public String getRequired() {
        return this.required;
    }

    public String getExtendField() {
        return this.extendField;
    }

    public String getHelpText() {
        return this.helpText;
    }

    public String getRegex() {
        return this.regex;
    }

    public String getAlertMsg() {
        return this.alertMsg;
    }

    public String getAlertMsgI18nKey() {
        return this.alertMsgI18nKey;
    }

    public String getInitFunction() {
        return this.initFunction;
    }

    public String getBindFunction() {
        return this.bindFunction;
    }

    public String getFieldValidator() {
        return this.fieldValidator;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getExtend() {
        return this.extend;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    /**
     * The setters return this so that calls can be chained, for example new
     * TemplateConfigHead().setFieldName(n).setSortOrder(1). They store the value as given, with no
     * trimming or validation.
     */
    public TemplateConfigHead setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public TemplateConfigHead setGroupCode(final String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public TemplateConfigHead setFieldName(final String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public TemplateConfigHead setFieldType(final String fieldType) {
        this.fieldType = fieldType;
        return this;
    }

    public TemplateConfigHead setFieldLabel(final String fieldLabel) {
        this.fieldLabel = fieldLabel;
        return this;
    }

    public TemplateConfigHead setFieldLabelI18nKey(final String fieldLabelI18nKey) {
        this.fieldLabelI18nKey = fieldLabelI18nKey;
        return this;
    }

    public TemplateConfigHead setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public TemplateConfigHead setPlaceholderI18nKey(final String placeholderI18nKey) {
        this.placeholderI18nKey = placeholderI18nKey;
        return this;
    }

    public TemplateConfigHead setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * sortOrder is a boxed Integer and may be null. Code that sorts on it has to handle null,
     * because auto-unboxing a null throws a NullPointerException.
     */
    public TemplateConfigHead setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public TemplateConfigHead setDataFormat(final String dataFormat) {
        this.dataFormat = dataFormat;
        return this;
    }

    public TemplateConfigHead setDictCode(final String dictCode) {
        this.dictCode = dictCode;
        return this;
    }

    /**
     * The flag columns hold "1" for yes and "0" for no, as text. Nothing here checks the value, so
     * null, an empty string or any other text is stored unchanged.
     */
    public TemplateConfigHead setPurchaseShow(final String purchaseShow) {
        this.purchaseShow = purchaseShow;
        return this;
    }

    public TemplateConfigHead setPurchaseEdit(final String purchaseEdit) {
        this.purchaseEdit = purchaseEdit;
        return this;
    }

    public TemplateConfigHead setSaleShow(final String saleShow) {
        this.saleShow = saleShow;
        return this;
    }

    public TemplateConfigHead setSaleEdit(final String saleEdit) {
        this.saleEdit = saleEdit;
        return this;
    }

    public TemplateConfigHead setSys(final String sys) {
        this.sys = sys;
        return this;
    }

    public TemplateConfigHead setRequired(final String required) {
        this.required = required;
        return this;
    }

    public TemplateConfigHead setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public TemplateConfigHead setHelpText(final String helpText) {
        this.helpText = helpText;
        return this;
    }

    public TemplateConfigHead setRegex(final String regex) {
        this.regex = regex;
        return this;
    }

    public TemplateConfigHead setAlertMsg(final String alertMsg) {
        this.alertMsg = alertMsg;
        return this;
    }

    public TemplateConfigHead setAlertMsgI18nKey(final String alertMsgI18nKey) {
        this.alertMsgI18nKey = alertMsgI18nKey;
        return this;
    }

    public TemplateConfigHead setInitFunction(final String initFunction) {
        this.initFunction = initFunction;
        return this;
    }

    public TemplateConfigHead setBindFunction(final String bindFunction) {
        this.bindFunction = bindFunction;
        return this;
    }

    public TemplateConfigHead setFieldValidator(final String fieldValidator) {
        this.fieldValidator = fieldValidator;
        return this;
    }

    public TemplateConfigHead setMobile(final String mobile) {
        this.mobile = mobile;
        return this;
    }

    public TemplateConfigHead setExtend(final String extend) {
        this.extend = extend;
        return this;
    }

    /**
     * Each fbk setter writes only its own field. The twenty fields share no storage, so setting
     * fbk1 never affects fbk10 or any other.
     */
    public TemplateConfigHead setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TemplateConfigHead setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TemplateConfigHead setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TemplateConfigHead setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public TemplateConfigHead setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public TemplateConfigHead setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public TemplateConfigHead setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public TemplateConfigHead setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public TemplateConfigHead setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public TemplateConfigHead setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public TemplateConfigHead setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public TemplateConfigHead setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public TemplateConfigHead setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public TemplateConfigHead setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public TemplateConfigHead setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public TemplateConfigHead setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public TemplateConfigHead setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public TemplateConfigHead setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public TemplateConfigHead setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public TemplateConfigHead setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * The string lists only this class's fields, read through the getters, and leaves out anything
     * inherited from BaseEntity. A null field prints as "null". Free-text fields such as regex,
     * helpText or alertMsg are printed in full, so log lines can get long.
     */
    public String toString() {
        // audited is not part of the string, so a log line built from it never shows that value.
        // The other fields appear in declaration order, which puts sortOrder after defaultValue,
        // whereas equals and hashCode read sortOrder first.
        return "TemplateConfigHead(headId=" + this.getHeadId() + ", groupCode=" + this.getGroupCode() + ", fieldName=" + this.getFieldName() + ", fieldType=" + this.getFieldType() + ", fieldLabel=" + this.getFieldLabel() + ", fieldLabelI18nKey=" + this.getFieldLabelI18nKey() + ", placeholder=" + this.getPlaceholder() + ", placeholderI18nKey=" + this.getPlaceholderI18nKey() + ", defaultValue=" + this.getDefaultValue() + ", sortOrder=" + this.getSortOrder() + ", dataFormat=" + this.getDataFormat() + ", dictCode=" + this.getDictCode() + ", purchaseShow=" + this.getPurchaseShow() + ", purchaseEdit=" + this.getPurchaseEdit() + ", saleShow=" + this.getSaleShow() + ", saleEdit=" + this.getSaleEdit() + ", sys=" + this.getSys() + ", required=" + this.getRequired() + ", extendField=" + this.getExtendField() + ", helpText=" + this.getHelpText() + ", regex=" + this.getRegex() + ", alertMsg=" + this.getAlertMsg() + ", alertMsgI18nKey=" + this.getAlertMsgI18nKey() + ", initFunction=" + this.getInitFunction() + ", bindFunction=" + this.getBindFunction() + ", fieldValidator=" + this.getFieldValidator() + ", mobile=" + this.getMobile() + ", extend=" + this.getExtend() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ")";
    }

    /**
     * Equality compares only the fields declared here, and never calls super.equals, so two rows
     * that differ only in inherited BaseEntity fields (such as an id, if BaseEntity has one) still
     * compare equal. Using this type as a key in a set or map can therefore merge distinct
     * database rows that carry the same configuration values.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference returns true before any getter is called, so x.equals(x) costs
        // nothing even with all fields set.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false with no separate null check.
        // instanceof also accepts subclasses, and the decision for those is left to canEqual.
        if (!(o instanceof TemplateConfigHead)) return false;
        // The cast cannot fail, because the instanceof check above has already excluded other
        // types.
        final TemplateConfigHead other = (TemplateConfigHead) o;
        // The canEqual check keeps equality symmetric when a subclass overrides canEqual to refuse
        // plain TemplateConfigHead instances. Without it, a.equals(b) could be true while
        // b.equals(a) is false.
        if (!other.canEqual((Object) this)) return false;
        // sortOrder is compared first and the remaining fields follow in declaration order. The
        // order only affects how early a mismatch returns. It must stay consistent with hashCode,
        // which reads the same set of fields.
        final Object this$sortOrder = this.getSortOrder();
        final Object other$sortOrder = other.getSortOrder();
        // A null field equals only another null. A non-null field is compared with String.equals
        // or Integer.equals, so "1" and " 1" differ. A row with a null flag also differs from one
        // where the flag is "0".
        if (this$sortOrder == null ? other$sortOrder != null : !this$sortOrder.equals(other$sortOrder)) return false;
        // headId is compared like any other value. Two configurations that agree on everything
        // except headId are unequal.
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$groupCode = this.getGroupCode();
        final Object other$groupCode = other.getGroupCode();
        if (this$groupCode == null ? other$groupCode != null : !this$groupCode.equals(other$groupCode)) return false;
        final Object this$fieldName = this.getFieldName();
        final Object other$fieldName = other.getFieldName();
        if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName)) return false;
        final Object this$fieldType = this.getFieldType();
        final Object other$fieldType = other.getFieldType();
        if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType)) return false;
        final Object this$fieldLabel = this.getFieldLabel();
        final Object other$fieldLabel = other.getFieldLabel();
        if (this$fieldLabel == null ? other$fieldLabel != null : !this$fieldLabel.equals(other$fieldLabel)) return false;
        final Object this$fieldLabelI18nKey = this.getFieldLabelI18nKey();
        final Object other$fieldLabelI18nKey = other.getFieldLabelI18nKey();
        // Some checks are split over two lines only because they are long. Each one still returns
        // false on the first mismatch.
        if (this$fieldLabelI18nKey == null ? other$fieldLabelI18nKey != null : !this$fieldLabelI18nKey.equals(other$fieldLabelI18nKey))
            return false;
        final Object this$placeholder = this.getPlaceholder();
        final Object other$placeholder = other.getPlaceholder();
        if (this$placeholder == null ? other$placeholder != null : !this$placeholder.equals(other$placeholder))
            return false;
        final Object this$placeholderI18nKey = this.getPlaceholderI18nKey();
        final Object other$placeholderI18nKey = other.getPlaceholderI18nKey();
        if (this$placeholderI18nKey == null ? other$placeholderI18nKey != null : !this$placeholderI18nKey.equals(other$placeholderI18nKey))
            return false;
        final Object this$defaultValue = this.getDefaultValue();
        final Object other$defaultValue = other.getDefaultValue();
        if (this$defaultValue == null ? other$defaultValue != null : !this$defaultValue.equals(other$defaultValue))
            return false;
        final Object this$dataFormat = this.getDataFormat();
        final Object other$dataFormat = other.getDataFormat();
        if (this$dataFormat == null ? other$dataFormat != null : !this$dataFormat.equals(other$dataFormat))
            return false;
        final Object this$dictCode = this.getDictCode();
        final Object other$dictCode = other.getDictCode();
        if (this$dictCode == null ? other$dictCode != null : !this$dictCode.equals(other$dictCode)) return false;
        // Like the flags that follow, purchaseShow is compared as text, so "1" matches only "1",
        // and a null flag matches only another null.
        final Object this$purchaseShow = this.getPurchaseShow();
        final Object other$purchaseShow = other.getPurchaseShow();
        if (this$purchaseShow == null ? other$purchaseShow != null : !this$purchaseShow.equals(other$purchaseShow))
            return false;
        final Object this$purchaseEdit = this.getPurchaseEdit();
        final Object other$purchaseEdit = other.getPurchaseEdit();
        if (this$purchaseEdit == null ? other$purchaseEdit != null : !this$purchaseEdit.equals(other$purchaseEdit))
            return false;
        final Object this$saleShow = this.getSaleShow();
        final Object other$saleShow = other.getSaleShow();
        if (this$saleShow == null ? other$saleShow != null : !this$saleShow.equals(other$saleShow)) return false;
        final Object this$saleEdit = this.getSaleEdit();
        final Object other$saleEdit = other.getSaleEdit();
        if (this$saleEdit == null ? other$saleEdit != null : !this$saleEdit.equals(other$saleEdit)) return false;
        // sys is compared the same way as every other flag. A system row and an otherwise
        // identical non-system row are therefore unequal.
        final Object this$sys = this.getSys();
        final Object other$sys = other.getSys();
        if (this$sys == null ? other$sys != null : !this$sys.equals(other$sys)) return false;
        final Object this$required = this.getRequired();
        final Object other$required = other.getRequired();
        if (this$required == null ? other$required != null : !this$required.equals(other$required)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$helpText = this.getHelpText();
        final Object other$helpText = other.getHelpText();
        if (this$helpText == null ? other$helpText != null : !this$helpText.equals(other$helpText)) return false;
        // regex is compared as literal text. Two patterns that match the same input but are
        // written differently, such as [0-9] and \d, are unequal.
        final Object this$regex = this.getRegex();
        final Object other$regex = other.getRegex();
        if (this$regex == null ? other$regex != null : !this$regex.equals(other$regex)) return false;
        final Object this$alertMsg = this.getAlertMsg();
        final Object other$alertMsg = other.getAlertMsg();
        if (this$alertMsg == null ? other$alertMsg != null : !this$alertMsg.equals(other$alertMsg)) return false;
        final Object this$alertMsgI18nKey = this.getAlertMsgI18nKey();
        final Object other$alertMsgI18nKey = other.getAlertMsgI18nKey();
        if (this$alertMsgI18nKey == null ? other$alertMsgI18nKey != null : !this$alertMsgI18nKey.equals(other$alertMsgI18nKey))
            return false;
        // initFunction and bindFunction are compared as stored text, so whitespace or formatting
        // changes alone make two objects unequal.
        final Object this$initFunction = this.getInitFunction();
        final Object other$initFunction = other.getInitFunction();
        if (this$initFunction == null ? other$initFunction != null : !this$initFunction.equals(other$initFunction))
            return false;
        final Object this$bindFunction = this.getBindFunction();
        final Object other$bindFunction = other.getBindFunction();
        if (this$bindFunction == null ? other$bindFunction != null : !this$bindFunction.equals(other$bindFunction))
            return false;
        final Object this$fieldValidator = this.getFieldValidator();
        final Object other$fieldValidator = other.getFieldValidator();
        if (this$fieldValidator == null ? other$fieldValidator != null : !this$fieldValidator.equals(other$fieldValidator))
            return false;
        // mobile and extend come last before the fbk block. A mismatch in the extension columns is
        // found only after every earlier field has matched.
        final Object this$mobile = this.getMobile();
        final Object other$mobile = other.getMobile();
        if (this$mobile == null ? other$mobile != null : !this$mobile.equals(other$mobile)) return false;
        final Object this$extend = this.getExtend();
        final Object other$extend = other.getExtend();
        if (this$extend == null ? other$extend != null : !this$extend.equals(other$extend)) return false;
        // No comparison for audited appears anywhere in this chain. Two objects that differ only
        // in audited are therefore equal.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        // fbk20 is read like the others. It differs only in that its result is returned instead of
        // tested.
        final Object other$fbk20 = other.getFbk20();
        // The last field is returned directly instead of through another if. Any field added after
        // fbk20 must be placed before this line, and it must also be added to hashCode.
        return this$fbk20 == null ? other$fbk20 == null : this$fbk20.equals(other$fbk20);
    }

    /**
     * Subclasses that add state should override this to accept only their own type. That keeps the
     * canEqual call in equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        // Here other is the object whose equals is running, so in a.equals(b) the call made is
        // b.canEqual(a). It returns false for null and true for any TemplateConfigHead, including
        // subclasses that do not override it.
        return other instanceof TemplateConfigHead;
    }

    /**
     * The hash is built from exactly the fields that equals compares, and inherited fields are
     * left out, so equal objects always hash alike. Changing the field set in one method without
     * the other breaks HashMap and HashSet lookups.
     */
    @Override
    public int hashCode() {
        // Each step computes result = result * 59 + h, letting int overflow wrap silently, and
        // null contributes 43. For example, if every field were null, the first two steps give
        // 1*59+43 = 102 and then 102*59+43 = 6061.
        final int PRIME = 59;
        // Starting from 1 rather than 0 means a null first field still changes the result: 1*59+43
        // = 102, not 43.
        int result = 1;
        // The hash is recomputed on every call and never cached. Changing any compared field
        // through a setter while the object is a HashMap key or HashSet element leaves it in the
        // wrong bucket, and lookups then miss it.
        final Object $sortOrder = this.getSortOrder();
        // sortOrder goes in first, matching the order in equals. Reordering these lines changes
        // the hash values but not correctness.
        result = result * PRIME + ($sortOrder == null ? 43 : $sortOrder.hashCode());
        // headId and groupCode feed the hash just as they feed equals. Two rows with otherwise
        // identical settings under different heads therefore usually hash differently.
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $groupCode = this.getGroupCode();
        result = result * PRIME + ($groupCode == null ? 43 : $groupCode.hashCode());
        final Object $fieldName = this.getFieldName();
        result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
        final Object $fieldType = this.getFieldType();
        result = result * PRIME + ($fieldType == null ? 43 : $fieldType.hashCode());
        final Object $fieldLabel = this.getFieldLabel();
        result = result * PRIME + ($fieldLabel == null ? 43 : $fieldLabel.hashCode());
        final Object $fieldLabelI18nKey = this.getFieldLabelI18nKey();
        result = result * PRIME + ($fieldLabelI18nKey == null ? 43 : $fieldLabelI18nKey.hashCode());
        final Object $placeholder = this.getPlaceholder();
        result = result * PRIME + ($placeholder == null ? 43 : $placeholder.hashCode());
        final Object $placeholderI18nKey = this.getPlaceholderI18nKey();
        result = result * PRIME + ($placeholderI18nKey == null ? 43 : $placeholderI18nKey.hashCode());
        final Object $defaultValue = this.getDefaultValue();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        final Object $dataFormat = this.getDataFormat();
        result = result * PRIME + ($dataFormat == null ? 43 : $dataFormat.hashCode());
        final Object $dictCode = this.getDictCode();
        result = result * PRIME + ($dictCode == null ? 43 : $dictCode.hashCode());
        final Object $purchaseShow = this.getPurchaseShow();
        result = result * PRIME + ($purchaseShow == null ? 43 : $purchaseShow.hashCode());
        final Object $purchaseEdit = this.getPurchaseEdit();
        result = result * PRIME + ($purchaseEdit == null ? 43 : $purchaseEdit.hashCode());
        final Object $saleShow = this.getSaleShow();
        result = result * PRIME + ($saleShow == null ? 43 : $saleShow.hashCode());
        final Object $saleEdit = this.getSaleEdit();
        result = result * PRIME + ($saleEdit == null ? 43 : $saleEdit.hashCode());
        final Object $sys = this.getSys();
        // String.hashCode is based on content, so "1" contributes 49 and "0" contributes 48. A
        // null sys contributes 43, which keeps null apart from both flag values.
        result = result * PRIME + ($sys == null ? 43 : $sys.hashCode());
        final Object $required = this.getRequired();
        result = result * PRIME + ($required == null ? 43 : $required.hashCode());
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $helpText = this.getHelpText();
        result = result * PRIME + ($helpText == null ? 43 : $helpText.hashCode());
        final Object $regex = this.getRegex();
        result = result * PRIME + ($regex == null ? 43 : $regex.hashCode());
        final Object $alertMsg = this.getAlertMsg();
        result = result * PRIME + ($alertMsg == null ? 43 : $alertMsg.hashCode());
        final Object $alertMsgI18nKey = this.getAlertMsgI18nKey();
        result = result * PRIME + ($alertMsgI18nKey == null ? 43 : $alertMsgI18nKey.hashCode());
        final Object $initFunction = this.getInitFunction();
        result = result * PRIME + ($initFunction == null ? 43 : $initFunction.hashCode());
        final Object $bindFunction = this.getBindFunction();
        result = result * PRIME + ($bindFunction == null ? 43 : $bindFunction.hashCode());
        final Object $fieldValidator = this.getFieldValidator();
        result = result * PRIME + ($fieldValidator == null ? 43 : $fieldValidator.hashCode());
        final Object $mobile = this.getMobile();
        result = result * PRIME + ($mobile == null ? 43 : $mobile.hashCode());
        final Object $extend = this.getExtend();
        result = result * PRIME + ($extend == null ? 43 : $extend.hashCode());
        // The fbk1 to fbk20 terms are added in numeric order, matching equals, so each extension
        // column changes the hash independently of the others.
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        // audited is never added to the hash, which matches its absence from equals and keeps
        // equal objects hashing alike.
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        // With about fifty multiply-and-add steps, the int wraps many times, so the result can be
        // any int, negative values included. HashMap and HashSet accept negative hashes.
        return result;
    }

    /**
     * audited lies outside toString, equals and hashCode. Calling setAudited on an object used as
     * a HashMap key does not move it to another bucket, and it does not change equality with
     * copies that differ only in audited.
     */
    public String getAudited() {
        return this.audited;
    }

    public TemplateConfigHead setAudited(final String audited) {
        this.audited = audited;
        return this;
    }
}
