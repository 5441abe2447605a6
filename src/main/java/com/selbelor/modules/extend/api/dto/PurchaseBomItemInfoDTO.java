/*
 * Carries one line of a purchase bill of materials between layers, holding the item's level, part
 * and parent-part numbers, quantities, substitute and priority data, twenty spare text fields, and
 * list-style extras for item counts and parent part numbers. Every field is a String except
 * itemCount, an Integer, and parentMaterialNumberList, a list of strings. No validation or
 * conversion happens here, so numeric-looking values such as standardQuantity or rejectionRate
 * stay as raw text.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Lombok generates a getter and setter for each field plus equals, hashCode and toString. With
 * chain set to true, each setter returns this, so a caller can build an item in one expression,
 * for example new PurchaseBomItemInfoDTO().setHeadId(h).setBomLevel("2").setMaterialNumber(m).
 */
@Data
@Accessors(chain = true)
public class PurchaseBomItemInfoDTO extends BaseDTO {

    /**
     * Fixed version number for Java serialization. If instances are serialized, changing this
     * value makes previously written data fail to deserialize against this class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * headId
     */
    private String headId;


    /**
     * 条目
     */
    private String itemNumber;


    /**
     * 阶层
     */
    private String bomLevel;


    /**
     * 零件编号
     */
    private String materialNumber;


    /**
     * 零件性状
     */
    private String materialDesc;


    /**
     * 材料规格
     */
    private String materialSpec;


    /**
     * 存储单位
     */
    private String repertoryUnit;


    /**
     * 标准用量
     */
    private String standardQuantity;


    /**
     * 虚拟零件
     */
    private String virtualMaterial;


    /**
     * 元件顺序号
     */
    private String materialOrder;


    /**
     * 固定级
     */
    private String fixed;


    /**
     * 多阶通用
     */
    private String itUniversal;


    /**
     * 替代材料
     */
    private String replaceMaterial;


    /**
     * 上阶零件编号
     */
    private String parentMaterialNumber;


    /**
     * 上阶性状
     */
    private String parentMaterialDesc;


    /**
     * 备注
     */
    private String remark;


    /**
     * 扩展字段
     */
    private String extendFields;


    /**
     * fbk1
     */
    private String fbk1;


    /**
     * fbk2
     */
    private String fbk2;


    /**
     * fbk3
     */
    private String fbk3;


    /**
     * fbk4
     */
    private String fbk4;


    /**
     * fbk5
     */
    private String fbk5;


    /**
     * fbk6
     */
    private String fbk6;


    /**
     * fbk7
     */
    private String fbk7;


    /**
     * fbk8
     */
    private String fbk8;


    /**
     * fbk9
     */
    private String fbk9;


    /**
     * fbk10
     */
    private String fbk10;


    /**
     * fbk11
     */
    private String fbk11;


    /**
     * fbk12
     */
    private String fbk12;


    /**
     * fbk13
     */
    private String fbk13;


    /**
     * fbk14
     */
    private String fbk14;


    /**
     * fbk15
     */
    private String fbk15;


    /**
     * fbk16
     */
    private String fbk16;


    /**
     * fbk17
     */
    private String fbk17;


    /**
     * fbk18
     */
    private String fbk18;


    /**
     * fbk19
     */
    private String fbk19;


    /**
     * fbk20
     */
    private String fbk20;


    /**
     * 物料id
     */
    private String materialId;


    /**
     * 替代项目
     */
    private String alternativeProject;


    /**
     * 优先级
     */
    private String priority;


    /**
     * 不良率
     */
    private String rejectionRate;


    /**
     * 版本
     */
    private String version;


    /**
     * 头部物料编号
     */
    private String headMaterialNumber;


    /**
     * BOM编号
     */
    private String bomNumber;


    /**
     * 条目数量
     */
    private Integer itemCount;


    /**
     * 上阶零件编号列表
     */
    private List<String> parentMaterialNumberList;
}
