/*
 * Holds one line of a supplier development demand as plain data, with no logic or validation of
 * its own: links to a parent demand and a related header, its origin (source type, number and
 * line), the material with a BigDecimal quantity that keeps exact decimals, a free-form extension
 * object and ten reserved string slots.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain-style accessors make
 * each setter return this.
 */
@Data
@Accessors(chain = true)
public class SupplierDevDemandItemDemandDTO extends BaseDTO {

    /**
     * Fixed serialization version, so instances serialized earlier still deserialize after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 需求单id
     */
    private String headId;
    /**
     * 关联单头id
     */
    private String relationId;
    /**
     * 需求单行号
     */
    private String itemNumber;
    /**
     * 来源类型
     */
    private String sourceType;
    /**
     * 来源单号
     */
    private String sourceNumber;
    /**
     * 来源单行号
     */
    private String sourceItemNumber;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展字段
     */
    private Object extendField;
    /**
     * 预留字段1
     */
    private String fbk1;
    /**
     * 预留字段2
     */
    private String fbk2;
    /**
     * 预留字段3
     */
    private String fbk3;
    /**
     * 预留字段4
     */
    private String fbk4;
    /**
     * 预留字段5
     */
    private String fbk5;
    /**
     * 预留字段6
     */
    private String fbk6;
    /**
     * 预留字段7
     */
    private String fbk7;
    /**
     * 预留字段8
     */
    private String fbk8;
    /**
     * 预留字段9
     */
    private String fbk9;
    /**
     * 预留字段10
     */
    private String fbk10;
    /**
     * 物料编码
     */
    private String materialCode;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 数量
     */
    private BigDecimal materialCount;

}
