/*
 * Carries one plant-level detail row of a material master record, tied to its header through
 * headId, with purchasing settings such as plant, purchasing group, procurement type, lead time
 * and several yes/no flags held as "0"/"1" strings. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return this so
 * several values can be set in one chained expression.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 物料主档明细
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialItemDTO extends BaseDTO {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * copies serialized earlier fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @FieldDescribe(name = "headId")
    private String headId;

    /**
     * Unlike the other labelled fields, its FieldDescribe label is just the field name rather than
     * a descriptive caption.
     */
    @FieldDescribe(name = "materialNumber")
    private String materialNumber;

    /**
     * 工厂编码
     */
    @FieldDescribe(name = "工厂编码")
    private String factory;

    /**
     * 工厂名称
     */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;

    /**
     * 采购组编码
     */
    @FieldDescribe(name = "采购组编码")
    private String purchaseGroup;

    /**
     * 采购组描述
     */
    @FieldDescribe(name = "采购组描述")
    private String purchaseGroupName;

    /**
     * 采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购)
     */
    @FieldDescribe(name = "采购类型(1:自制生产、2:外部采购、3:不采购、4:自制&外购")
    private String purchaseType;

    /**
     * 是否批次管理:0：否、1：是
     */
    @FieldDescribe(name = "是否批次管理:0：否、1：是")
    private String batch;

    /**
     * 是否目录物料:0：否、1：是
     */
    @FieldDescribe(name = "是否目录物料:0：否、1：是")
    private String catalog;

    /**
     * 是否资产管理:0：否、1：是
     */
    @FieldDescribe(name = "是否资产管理:0：否、1：是")
    private String asset;

    /**
     * 是否启用货源清单0：否、1：是
     */
    @FieldDescribe(name = "是否启用货源清单0：否、1：是")
    private String source;

    /**
     * 工厂级删除(SAP)0：否、1：是
     */
    @FieldDescribe(name = "工厂级删除(SAP)0：否、1：是")
    private String factoryDel;

    /**
     * 配额安排
     */
    @FieldDescribe(name = "配额安排")
    private String quotaArrangement;

    /**
     * 是否传入SAP0：否、1：是
     */
    @FieldDescribe(name = "是否传入SAP0：否、1：是")
    private String writeErp;

    /**
     * 提前期
     */
    @FieldDescribe(name = "提前期")
    private String leadTime;

    /**
     * 收货处理时间
     */
    @FieldDescribe(name = "收货处理时间")
    private String receivingTime;

    /**
     * JIT标识0：否、1：是
     */
    @FieldDescribe(name = "JIT标识0：否、1：是")
    private String jit;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * These ten generic string slots carry no FieldDescribe annotation, so anything reading that
     * annotation finds no label on them, though Lombok still generates chained accessors for each.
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

    /**
     * 交货安排
     */
    private String deliveryArrange;
}
