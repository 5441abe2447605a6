/*
 * Carries one purchase material's unit settings as a Lombok data object extending BaseDTO: unit
 * type, basic and target amounts with their units, a default flag, remark and spare fields, then
 * packaging attributes. It has no logic of its own; every value is set and read through generated
 * accessors.
 */
package com.selbelor.modules.extend.api.dto.material;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and the chain option makes
 * each setter return this so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialUnitDTO extends BaseDTO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "headId")
    private String headId;

    /**
     * elsAccount
     */
    @FieldDescribe(name = "elsAccount")
    private String elsAccount;

    /**
     * relation_id
     */
    @FieldDescribe(name = "relationId")
    private String relationId;

    /**
     * 单位类型
     */
    @FieldDescribe(name = "单位类型")
    private String type;

    /**
     * 基本数量
     */
    @FieldDescribe(name = "基本数量")
    private BigDecimal basicAmount;

    /**
     * 基本单位
     */
    @FieldDescribe(name = "基本单位")
    private String basicUnit;

    /**
     * 换转单位
     */
    @FieldDescribe(name = "换转单位")
    private String changeUnit;

    /**
     * 目标数量
     */
    @FieldDescribe(name = "目标数量")
    private BigDecimal objectAmount;

    /**
     * 目标单位
     */
    @FieldDescribe(name = "目标单位")
    private String objectUnit;

    /**
     * 是否默认
     */
    @FieldDescribe(name = "是否默认")
    private String isDefault;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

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

    private String materialNumber;
    private String baseFlag;//是否是基准包装
    private BigDecimal baseUnitQty;//基准单位数量
    private String subGoodsUnit;//从属物料单位
    /**
     * Weight, dimensions and volume are Integer, so they hold only whole numbers. They are null
     * when unset.
     */
    private Integer goodsUnitWeight;//包装单位重量
    private Integer goodsLength;//包装长
    private Integer goodsWidth;//包装宽
    private Integer goodsHeight;//包装高

    private Integer goodsUnitVol;//包装容积
    private String goodsDtlFlag;//包装层级
    private String packName;//包装名称
    /**
     * Package size is a BigDecimal, so unlike the packaging dimensions above it can hold
     * fractional values.
     */
    private BigDecimal packSize;//包装规格
    private String dtlUseStatus;//停用
    private Integer goodsDtlId;
    private Integer seqId;//排序号
    private Integer subGoodsQty;
    private String colorString;
    private String goodsUnitId;//单位
    private String subGoodsUnitId;//从属物料计量单位
    private Integer goodsId;//从属物料ID
    private String goodsUnit1;//从属计量单位
    private String goodsUnit2;//从属计量单位1
}
