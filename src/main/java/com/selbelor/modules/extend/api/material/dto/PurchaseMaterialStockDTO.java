/*
 * Carries one material's stock record: its relation and head ids, material code and name, factory,
 * storage location, storekeeper, six spare text fields and a BigDecimal stock quantity. It holds
 * no logic; the FieldDescribe labels name each described field, some by their Java name and some
 * by a Chinese label.
 */
package com.selbelor.modules.extend.api.material.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; chain = true
 * makes each setter return this, so setFactory(f).setStockLocationCode(c) can be written as one
 * expression.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialStockDTO extends BaseDTO {

    /**
     * A fixed version id stops Java serialization from deriving one from the class's shape, so
     * adding a field does not on its own make earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @FieldDescribe(name = "relationId")
    private String relationId;
    
    /**
     * 头id
     */
    @FieldDescribe(name = "headId")
    private String headId;

    /**
     * 物料代码
     */
    @FieldDescribe(name = "materialNumber")
    private String materialNumber;
    
    /**
     * 物料名称
     */
    @FieldDescribe(name = "materialName")
    private String materialName;

    /**
     * 工厂
     */
    @FieldDescribe(name = "factory")
    private String factory;

    /**
     * 工厂名称
     */
    @FieldDescribe(name = "factoryName")
    private String factoryName;

    /**
     * 库存地点编码
     */
    @FieldDescribe(name = "库存地点编码")
    private String stockLocationCode;

    /**
     * 库存地点名称
     */
    @FieldDescribe(name = "库存地点名称")
    private String stockLocation;

    /**
     * 库管员
     */
    @FieldDescribe(name = "库管员")
    private String storeKeeper;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk1;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk2;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk3;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk4;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk5;

    /**
     * 备用字段
     */
    @FieldDescribe(name = "备用字段")
    private String fbk6;

    /**
     * 库存数量
     */
    private BigDecimal nventoryQuantity;

}
