package com.selbelor.common.system.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典项（下拉选项）：值与显示文本
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DictModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 字典项id
     */
    private String id;

    /**
     * 字典值
     */
    private String value;

    /**
     * 显示文本
     */
    private String text;

    /**
     * 显示文本国际化key
     */
    private String textI18nKey;

    /**
     * 选项的键（部分下拉组件使用）
     */
    private String key;

    /**
     * 描述
     */
    private String description;

    /**
     * 状态：1 启用
     */
    private Integer status;

    /**
     * 上级字典项id
     */
    private String parentId;

    /**
     * 上级字典项的值
     */
    private String itemParentValue;

    /**
     * 第三方系统中的id
     */
    private String thirdPartyId;

    /**
     * 子节点（字典树）
     */
    private List<DictModel> children;

    public DictModel(String value, String text) {
        this.value = value;
        this.text = text;
    }
}
