/*
 * Carries one bill-of-materials line item between layers as a plain data holder with no logic of
 * its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls can be chained. Quantities and
 * rates such as standardQuantity and rejectionRate are held as strings, so callers must parse them
 * themselves. Only standardLossRate is a BigDecimal, and extendFields is an untyped Object. The
 * item links back to its header through headId and headMaterialNumber.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * BOM 行项目 API DTO
 */
@Data
@Accessors(chain = true)
public class PurchaseBomItemDTO extends BaseDTO {

    /**
     * Java serialization compares this fixed value when it reads the object back. Because it stays
     * 1L, adding or removing fields does not by itself cause a version-mismatch failure. Fields
     * missing from the stream are simply left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    private String headId;
    /**
     * Bom编号
     */
    private String bomNumber;
    /**
     * 行项目号
     */
    private String itemNumber;
    /**
     * 级别
     */
    private String bomLevel;
    /**
     * 物料编号
     */
    private String materialNumber;
    /**
     * 物料描述
     */
    private String materialDesc;
    /**
     * 物料规格
     */
    private String materialSpec;
    /**
     * 库存单位
     */
    private String repertoryUnit;
    /**
     * 标准用量
     */
    private String standardQuantity;
    /**
     * 虚拟物料
     */
    private String virtualMaterial;
    /**
     * 物料顺序
     */
    private String materialOrder;
    /**
     * 是否固定
     */
    private String fixed;
    /**
     * 通用it
     */
    private String itUniversal;
    /**
     * 替代物料
     */
    private String replaceMaterial;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展字段json
     */
    private Object extendFields;
    /**
     * feedback1
     */
    private String fbk1;
    /**
     * feedback2
     */
    private String fbk2;
    /**
     * feedback3
     */
    private String fbk3;
    /**
     * feedback4
     */
    private String fbk4;
    /**
     * feedback5
     */
    private String fbk5;
    /**
     * feedback6
     */
    private String fbk6;
    /**
     * feedback7
     */
    private String fbk7;
    /**
     * feedback8
     */
    private String fbk8;
    /**
     * feedback9
     */
    private String fbk9;
    /**
     * feedback10
     */
    private String fbk10;
    /**
     * feedback11
     */
    private String fbk11;
    /**
     * feedback12
     */
    private String fbk12;
    /**
     * feedback13
     */
    private String fbk13;
    /**
     * feedback14
     */
    private String fbk14;
    /**
     * feedback15
     */
    private String fbk15;
    /**
     * feedback16
     */
    private String fbk16;
    /**
     * feedback17
     */
    private String fbk17;
    /**
     * feedback18
     */
    private String fbk18;
    /**
     * feedback19
     */
    private String fbk19;
    /**
     * feedback20
     */
    private String fbk20;
    /**
     * 报废率
     */
    private String rejectionRate;
    /**
     * 版本号
     */
    private String version;
    /**
     * 采购类别码
     */
    private String cateCode;
    /**
     * 采购类别名称
     */
    private String cateName;
    /**
     * 标准损耗率
     */
    private BigDecimal standardLossRate;
    /**
     * 主件物料
     */
    private String headMaterialNumber;
    /**
     * 物料id
     */
    private String materialId;


}
