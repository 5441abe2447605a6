/*
 * Carries one column-definition row, posted as the JSON body of the custom-column import;
 * RegionInitializtionHandle.defineColumn copies each row into a ColumnDefine with Spring's
 * BeanUtils.copyProperties and saves it. With Jackson, each field binds to the snake_case key in
 * its @JsonProperty, such as column_code for columnCode. That copy reads the getters, so a field
 * reaches ColumnDefine only where that class has a property with the same name and an assignable
 * type. Dates use the pattern yyyy-MM-dd HH:mm:ss in GMT+8, and every setter returns this so calls
 * can be chained.
 */
package com.selbelor.modules.region.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 列头定义用户导入
 */
public class ColumnDefineUser {

    @ApiModelProperty(value = "租户ID")
    @JsonProperty("els_account")
    private String elsAccount;

    @ApiModelProperty(value = "列编码")
    @JsonProperty("column_code")
    private String columnCode;

    @Excel(name = "表格编码", width = 15)
    @ApiModelProperty(value = "表格编码")
    @JsonProperty("table_code")
    @KeyWord
    private String tableCode;

    @Excel(name = "列名称", width = 15)
    @ApiModelProperty(value = "列名称")
    @JsonProperty("column_name")
    @KeyWord
    private String columnName;

    @Excel(name = "列名称国际化key", width = 15)
    @ApiModelProperty(value = "列名称列名称国际化key")
    @JsonProperty("column_name_i18n_key")
    private String columnNameI18nKey;

    @Excel(name = "列标签", width = 15)
    @ApiModelProperty(value = "列标签")
    @JsonProperty("column_label")
    private String columnLabel;

    /**
     * hidden is an Integer, like sort, while edit and required are Strings even though required
     * shares the yn dictionary code. Each type must stay assignable to the matching ColumnDefine
     * property, or copyProperties skips that property.
     */
    @Excel(name = "是否隐藏", width = 15)
    @ApiModelProperty(value = "是否隐藏")
    @JsonProperty("is_hidden")
    @Dict(dicCode = "yn")
    private Integer hidden;

    /**
     * alignType and fixType each name their own dictionary code, unlike the yn flags.
     */
    @Excel(name = "对齐方式", width = 15)
    @ApiModelProperty(value = "对齐方式")
    @JsonProperty("align_type")
    @Dict(dicCode = "alignType")
    private String alignType;

    @Excel(name = "固定方式", width = 15)
    @ApiModelProperty(value = "固定方式")
    @JsonProperty("fix_type")
    @Dict(dicCode = "fixType")
    private String fixType;

    @Excel(name = "是否可排序", width = 15)
    @ApiModelProperty(value = "是否可排序")
    @JsonProperty("is_sort")
    @Dict(dicCode = "yn")
    private Integer sort;

    @Excel(name = "是否可编辑", width = 15)
    @ApiModelProperty(value = "是否可编辑")
    @JsonProperty("is_edit")
    private String edit;

    @Excel(name = "是否必填", width = 15)
    @ApiModelProperty(value = "是否必填")
    @JsonProperty("is_required")
    @Dict(dicCode = "yn")
    private String required;

    @Excel(name = "字段类型", width = 15)
    @ApiModelProperty(value = "字段类型")
    @JsonProperty("field_type")
    private String fieldType;

    @Excel(name = "数据格式", width = 15)
    @ApiModelProperty(value = "数据格式")
    @JsonProperty("data_format")
    private String dataFormat;

    @Excel(name = "字典编码", width = 15)
    @ApiModelProperty(value = "字典编码")
    @JsonProperty("dict_code")
    private String dictCode;

    @Excel(name = "筛选器", width = 15)
    @ApiModelProperty(value = "筛选器")
    @JsonProperty("column_filter")
    private String columnFilter;

    /**
     * Kept as a String, so any text is accepted and passed on unchanged.
     */
    @Excel(name = "列宽", width = 15)
    @ApiModelProperty(value = "列宽")
    @JsonProperty("column_width")
    private String columnWidth;

    /**
     * BigDecimal keeps a decimal order value such as 10.5 exact.
     */
    @Excel(name = "顺序", width = 15)
    @ApiModelProperty(value = "顺序")
    @JsonProperty("sort_order")
    private java.math.BigDecimal sortOrder;

    /**
     * scoped_slots and custom_render are free-form strings passed through unchanged.
     */
    @Excel(name = "scopedSlots", width = 15)
    @ApiModelProperty(value = "scopedSlots")
    @JsonProperty("scoped_slots")
    private String scopedSlots;

    @Excel(name = "自定义渲染", width = 15)
    @ApiModelProperty(value = "自定义渲染")
    @JsonProperty("custom_render")
    private String customRender;

    /**
     * createBy and updateBy are taken from the request as sent; nothing in this class fills them.
     */
    @Excel(name = "创建人", width = 15)
    @ApiModelProperty(value = "创建人")
    @JsonProperty("create_by")
    private String createBy;

    @Excel(name = "创建时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @JsonProperty("create_time")
    private java.util.Date createTime;

    @Excel(name = "修改人", width = 15)
    @ApiModelProperty(value = "修改人")
    @JsonProperty("update_by")
    private String updateBy;

    /**
     * Follows the same format and zone rules as createTime.
     */
    @Excel(name = "修改时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "修改时间")
    @JsonProperty("update_time")
    private java.util.Date updateTime;

    /**
     * copyProperties reads every field through these getters; renaming one without renaming its
     * ColumnDefine counterpart stops that value from being copied.
     */
    public String getElsAccount() {
        return elsAccount;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColumnNameI18nKey() {
        return columnNameI18nKey;
    }

    public String getColumnLabel() {
        return columnLabel;
    }

    /**
     * Returns an Integer, so a missing is_hidden stays null rather than becoming 0.
     */
    public Integer getHidden() {
        return hidden;
    }

    public String getAlignType() {
        return alignType;
    }

    public String getFixType() {
        return fixType;
    }

    public Integer getSort() {
        return sort;
    }

    public String getEdit() {
        return edit;
    }

    /**
     * A missing is_required reaches ColumnDefine as null.
     */
    public String getRequired() {
        return required;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getColumnFilter() {
        return columnFilter;
    }

    public String getColumnWidth() {
        return columnWidth;
    }

    /**
     * Returns the BigDecimal as bound, or null if sort_order was absent.
     */
    public BigDecimal getSortOrder() {
        return sortOrder;
    }

    public String getScopedSlots() {
        return scopedSlots;
    }

    public String getCustomRender() {
        return customRender;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Returns the Date parsed from create_time, or null if it was absent.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign the value and return this, so calls chain, e.g. new
     * ColumnDefineUser().setTableCode(t).setColumnCode(c).
     */
    public ColumnDefineUser setElsAccount(final String elsAccount) {
        this.elsAccount = elsAccount;

        return this;
    }

    public ColumnDefineUser setColumnCode(final String columnCode) {
        this.columnCode = columnCode;

        return this;
    }

    public ColumnDefineUser setTableCode(final String tableCode) {
        this.tableCode = tableCode;

        return this;
    }

    public ColumnDefineUser setColumnName(final String columnName) {
        this.columnName = columnName;

        return this;
    }

    public ColumnDefineUser setColumnNameI18nKey(final String columnNameI18nKey) {
        this.columnNameI18nKey = columnNameI18nKey;

        return this;
    }

    public ColumnDefineUser setColumnLabel(final String columnLabel) {
        this.columnLabel = columnLabel;

        return this;
    }

    /**
     * Takes an Integer, matching the field; passing null clears it.
     */
    public ColumnDefineUser setHidden(final Integer hidden) {
        this.hidden = hidden;

        return this;
    }

    public ColumnDefineUser setAlignType(final String alignType) {
        this.alignType = alignType;

        return this;
    }

    public ColumnDefineUser setFixType(final String fixType) {
        this.fixType = fixType;

        return this;
    }

    public ColumnDefineUser setSort(final Integer sort) {
        this.sort = sort;

        return this;
    }

    public ColumnDefineUser setEdit(final String edit) {
        this.edit = edit;

        return this;
    }

    public ColumnDefineUser setRequired(final String required) {
        this.required = required;

        return this;
    }

    public ColumnDefineUser setFieldType(final String fieldType) {
        this.fieldType = fieldType;

        return this;
    }

    public ColumnDefineUser setDataFormat(final String dataFormat) {
        this.dataFormat = dataFormat;

        return this;
    }

    public ColumnDefineUser setDictCode(final String dictCode) {
        this.dictCode = dictCode;

        return this;
    }

    public ColumnDefineUser setColumnFilter(final String columnFilter) {
        this.columnFilter = columnFilter;

        return this;
    }

    public ColumnDefineUser setColumnWidth(final String columnWidth) {
        this.columnWidth = columnWidth;

        return this;
    }

    /**
     * Accepts any BigDecimal, including null or negative values; no range is enforced here.
     */
    public ColumnDefineUser setSortOrder(final BigDecimal sortOrder) {
        this.sortOrder = sortOrder;

        return this;
    }

    public ColumnDefineUser setScopedSlots(final String scopedSlots) {
        this.scopedSlots = scopedSlots;

        return this;
    }

    public ColumnDefineUser setCustomRender(final String customRender) {
        this.customRender = customRender;

        return this;
    }

    public ColumnDefineUser setCreateBy(final String createBy) {
        this.createBy = createBy;

        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public ColumnDefineUser setCreateTime(final Date createTime) {
        this.createTime = createTime;

        return this;
    }

    public ColumnDefineUser setUpdateBy(final String updateBy) {
        this.updateBy = updateBy;

        return this;
    }

    /**
     * Carries the same annotation as setCreateTime, here for update_time.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public ColumnDefineUser setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;

        return this;
    }

}
