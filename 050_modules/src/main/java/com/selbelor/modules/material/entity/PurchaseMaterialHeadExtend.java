package com.selbelor.modules.material.entity;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

/**
 * 物料主数据表延展字段 通用表  1对 多实体的数据
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class PurchaseMaterialHeadExtend extends PurchaseMaterialHead{

    /**
     * 采购工厂代码
     */
    private String itemFactory;

    /**
     * 采购工厂描述
     */
    private String itemFactoryName;

    /**
     * 是否批次管理:0-不管理,1管理
     */
    private String itemBatch;


    /**
     * 目录:0-多货源,1-限定目录,2-目录物料,3-全加工物料
     */
    private String itemCatalog;

    /**
     * 从凭证类型
     */
    private String itemAsset;

    /**
     * 从凭证号
     */
    private String itemSource;

    /**
     * 货源配额安排,
     */
    private String itemQuotaArrangement;

    /**
     * 是否回写ERP
     */
    private String itemWriteErp;

    /**
     * 是否JIT
     */
    private String itemJit;


}
