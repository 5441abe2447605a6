/*
 * Holds the parameters of a query request, each as a string, for fastjson to serialize. Each
 * @JSONField maps a camelCase field to a PascalCase JSON key, such as formId to FormId and
 * topRowCount to TopRowCount.
 */
package com.selbelor.modules.erp.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;

@Data
@Builder
public class InventoryDTO implements Serializable {
    /**
     * A fixed UID keeps serialized instances readable for as long as this value stays the same.
     */
    private static final long serialVersionUID = -442998316401248360L;

    /**
     * 单据唯一标识
     */
    @JSONField(name="FormId")
    private String formId;

    /**
     * 需要返回的字段key列表，以逗号分隔
     */
    @JSONField(name="FieldKeys")
    private String fieldKeys;

    /**
     * 过滤字符串
     */
    @JSONField(name="FilterString")
    private String filterString;

    /**
     * 排序字符串，格式"字段1排序,字段2排序"
     */
    @JSONField(name="OrderString")
    private String orderString;

    /**
     * 指定返回的行数
     */
    @JSONField(name="TopRowCount")
    private String topRowCount;

    /**
     * 数据开始行索引
     */
    @JSONField(name="StartRow")
    private String startRow;

    /**
     * 每页最大限制行数
     */
    @JSONField(name="Limit")
    private String limit;

    /**
     * 子系统标识
     */
    @JSONField(name="SubSystemId")
    private String subSystemId;
}
