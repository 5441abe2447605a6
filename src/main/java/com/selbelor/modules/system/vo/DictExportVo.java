/*
 * Flat export record that adds one dictionary item's fields to the fields inherited from Dict.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.system.entity.Dict;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true) // 标记忽略未实现字段
@Data
public class DictExportVo extends Dict {

    @KeyWord
    private String itemText;

    private String itemTextI18nKey;

    private String itemValue;

    private String itemDescription;

    private Integer sortOrder;

    /**
     * Fully qualified because the imported entity Dict shares this annotation's simple name; the
     * value names the dictionary used for status.
     */
    @com.selbelor.common.aspect.annotation.Dict("dict_item_status")
    private Integer status;

    /**
     * Item-prefixed audit fields hold the item's own creator, updater and times.
     */
    private String itemCreateBy;

    private Date itemCreateTime;

    private String itemUpdateBy;

    private Date itemUpdateTime;
}
