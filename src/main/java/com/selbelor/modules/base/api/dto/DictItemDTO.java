/*
 * Carries one entry of a dictionary: the id of the dictionary it belongs to, its display text and
 * that text's i18n key, the stored value, a description, a sort order and a status. Setters return
 * the same instance, and getTextI18nKey exposes the i18n key under a second name.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The Lombok equals, hashCode and toString here use only the fields declared in this class, so
 * inherited BaseDTO state does not affect comparison.
 */
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class DictItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * Identifier of the owning dictionary; nothing here validates it, so it and every other field
     * may be null.
     */
    private String dictId;
    /**
     * 字典项文本
     */

    private String itemText;
    /**
     * 字典项文本国际化key
     */

    private String itemTextI18nKey;
    /**
     * 字典项值
     */

    private String itemValue;

    /**
     * 描述
     */

    private String description;
    /**
     * 排序值
     */

    private Integer sortOrder;
    /**
     * 状态
     */

    private Integer status;

    public String getDictId() {
        return this.dictId;
    }

    public String getItemText() {
        return this.itemText;
    }

    public String getItemTextI18nKey() {
        return this.itemTextI18nKey;
    }

    /**
     * Same key as {@link #getItemTextI18nKey()}, under the name the dictionary text lookups use.
     */
    public String getTextI18nKey() {
        return this.itemTextI18nKey;
    }

    public String getItemValue() {
        return this.itemValue;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public Integer getStatus() {
        return this.status;
    }

    /**
     * Each setter assigns its field and returns this, which allows chains such as new
     * DictItemDTO().setItemText(...).setItemValue(...).
     */
    public DictItemDTO setDictId(final String dictId) {
        this.dictId = dictId;
        return this;
    }

    public DictItemDTO setItemText(final String itemText) {
        this.itemText = itemText;
        return this;
    }

    public DictItemDTO setItemTextI18nKey(final String itemTextI18nKey) {
        this.itemTextI18nKey = itemTextI18nKey;
        return this;
    }

    public DictItemDTO setItemValue(final String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public DictItemDTO setDescription(final String description) {
        this.description = description;
        return this;
    }

    public DictItemDTO setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public DictItemDTO setStatus(final Integer status) {
        this.status = status;
        return this;
    }

}
