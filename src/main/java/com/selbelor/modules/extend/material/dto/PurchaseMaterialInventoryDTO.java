/*
 * Holds one inventory record for a purchaser's material. It pairs the purchaser's own material
 * identity (number, ID, name, description) with the supplier's account and codes and the
 * supplier's identity for the same material, plus batch and unit. Quantities are split across six
 * BigDecimal stock categories, each kept separately rather than as one total. Status, import date,
 * creator, current handler and updater IDs, a data version, twenty free-text spare fields, factory
 * and capacity complete the record. Instances are plain carriers: no field is derived from
 * another, and nothing here validates or fills values.
 */
package com.selbelor.modules.extend.material.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field declared here.
 * With chain set, each setter returns this, so a record can be filled in one expression such as
 * new PurchaseMaterialInventoryDTO().setMaterialNumber(n).setBatchNumber(b). By default the
 * generated equals and hashCode use only these fields and skip those inherited from BaseDTO, so
 * two records that differ only in inherited fields compare equal. Generated equals compares
 * BigDecimal quantities with BigDecimal.equals, which also checks scale, so records holding 5.0
 * and 5.00 for the same stock compare unequal; compare single quantities with compareTo.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialInventoryDTO extends BaseDTO {

    /**
     * Pins the serialization identity so that instances written by Java serialization can still be
     * read after compatible field changes; altering this value makes previously serialized copies
     * fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
    @FieldDescribe(name = "关联ID")
    private String relationId;

    /**
     * 采购ELS账号
     */
    @FieldDescribe(name = "采购ELS账号")
    private String purchaseElsAccount;

    /**
     * 采购名称
     */
    @FieldDescribe(name = "采购名称")
    private String purchaseName;

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    /**
     * 物料ID
     */
    @FieldDescribe(name = "物料ID")
    private String materialId;

    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;

    /**
     * 供应方els账号
     */
    @FieldDescribe(name = "供应方ELS账号")
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**
     * 供应商编码
     */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    /**
     * 供应商物料编码
     */
    @FieldDescribe(name = "供应商物料编码")
    private String toMaterialNumber;

    /**
     * 供应商物料ID
     */
    @FieldDescribe(name = "供应商物料ID")
    private String toMaterialId;

    /**
     * 供应商物料名称
     */
    @FieldDescribe(name = "供应商物料名称")
    private String toMaterialName;
    /**
     * 批次号
     */
    @FieldDescribe(name = "批次号")
    private String batchNumber;
    /**
     * 库存单位
     */
    @FieldDescribe(name = "库存单位")
    private String repertoryUnit;

    /**
     * 非限制库存
     */
    @FieldDescribe(name = "非限制库存")
    private BigDecimal urestrictedStock;
    /**
     * 在途库存
     */
    @FieldDescribe(name = "在途库存")
    private BigDecimal onWayStock;
    /**
     * 质检中
     */
    @FieldDescribe(name = "质检中")
    private BigDecimal checkInStock;
    /**
     * 限制库存
     */
    @FieldDescribe(name = "限制库存")
    private BigDecimal limitedStock;
    /**
     * 冻结库存
     */
    @FieldDescribe(name = "冻结库存")
    private BigDecimal blockingStock;
    /**
     * 退货
     */
    @FieldDescribe(name = "退货")
    private BigDecimal refundStock;


    /**
     * 状态
     */
    @FieldDescribe(name = "状态")
    private String status;

    /**
     * 导入日期
     */
    @FieldDescribe(name = "导入日期")
    private Date importDate;

    /**
     * 备注
     */
    @FieldDescribe(name = "备注")
    private String remark;

    /**
     * 创建人ID
     */
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /**
     * 当前处理人ID
     */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;

    /**
     * 修改人ID
     */
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /**
     * 备用字段1
     */
    @FieldDescribe(name = "备用字段1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @FieldDescribe(name = "备用字段2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @FieldDescribe(name = "备用字段3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @FieldDescribe(name = "备用字段4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @FieldDescribe(name = "备用字段5")
    private String fbk5;
    /**
     * 备用字段6
     */
    @FieldDescribe(name = "备用字段6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @FieldDescribe(name = "备用字段7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @FieldDescribe(name = "备用字段8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @FieldDescribe(name = "备用字段9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @FieldDescribe(name = "备用字段10")
    private String fbk10;

    /**
     * 备用字段11
     */
    @FieldDescribe(name = "备用字段11")
    private String fbk11;
    /**
     * 备用字段12
     */
    @FieldDescribe(name = "备用字段12")
    private String fbk12;

    /**
     * 备用字段13
     */
    @FieldDescribe(name = "备用字段13")
    private String fbk13;

    /**
     * 备用字段14
     */
    @FieldDescribe(name = "备用字段14")
    private String fbk14;

    /**
     * 备用字段15
     */
    @FieldDescribe(name = "备用字段15")
    private String fbk15;

    /**
     * 备用字段16
     */
    @FieldDescribe(name = "备用字段16")
    private String fbk16;

    /**
     * 备用字段17
     */
    @FieldDescribe(name = "备用字段17")
    private String fbk17;
    /**
     * 备用字段18
     */
    @FieldDescribe(name = "备用字段18")
    private String fbk18;

    /**
     * 备用字段19
     */
    @FieldDescribe(name = "备用字段19")
    private String fbk19;

    /**
     * 备用字段20
     */
    @FieldDescribe(name = "备用字段20")
    private String fbk20;

    /**
     * 版本号
     */
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;
    /**
     * 工厂
     */
    @FieldDescribe(name = "工厂")
    private String factory;

    /**
     * 产能
     */
    @FieldDescribe(name = "产能")
    private BigDecimal capacity;


}
