/*
 * Holds one supplier's production-management tab as a plain data object: a head ID, equipment and
 * repair figures, and ten free-form text fields. Lombok @Data generates the getters, equals,
 * hashCode and toString. Lombok skips any setter whose name is already declared, so the
 * hand-written setters below are the ones in use, and each returns this for chaining. Because
 * callSuper is false in both the equals/hashCode and the toString settings, BaseDTO state plays no
 * part in equality or in the printed text.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 《生产相关管理体系》 TabDTO
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SupplierProductionManagementDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	/** 供应商ID */
	private String headId;

	/** 生产管理体系 */
	private String productionManagementSystem;
	/** 生产设备数量 */

	private String productionEquipmentCount;
	/** 生产设备价值 */
	private BigDecimal productionEquipmentValue;
	/** 设备平均寿命(年） */
	private String averageEquipmentLife;
	/** 设备维修周期方式 */
	private String equipmentRepairCycleMode;
	/** 设备维修方式 */
	private String equipmentRepairMode;
	/** 年度发生大修次数 */
	private String annualMajorRepairCount;
	/** 年度发生大修费用 */
	private BigDecimal annualMajorRepairAmount;
	/** 年度设备故障率 */
	private BigDecimal annualEquipmentFailureRate;
	/** 自定义字段1 */
	private String fbk1;
	/** 自定义字段2 */
	private String fbk2;
	/** 自定义字段3 */
	private String fbk3;
	/** 自定义字段4 */
	private String fbk4;
	/** 自定义字段5 */
	private String fbk5;
	/** 自定义字段6 */
	private String fbk6;
	/** 自定义字段7 */
	private String fbk7;
	/** 自定义字段8 */
	private String fbk8;
	/** 自定义字段9 */
	private String fbk9;
	/** 自定义字段10 */
	private String fbk10;

    /**
     * Returning this lets a caller build an instance in one expression, for example new
     * SupplierProductionManagementDTO().setHeadId(id).setProductionEquipmentValue(v). Null is
     * stored as given, with no check.
     */
    public SupplierProductionManagementDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierProductionManagementDTO setProductionManagementSystem(String productionManagementSystem) {
        this.productionManagementSystem = productionManagementSystem;
        return this;
    }

    /**
     * This count is kept as a String, so no numeric check happens here: "abc" is stored just like
     * "12".
     */
    public SupplierProductionManagementDTO setProductionEquipmentCount(String productionEquipmentCount) {
        this.productionEquipmentCount = productionEquipmentCount;
        return this;
    }

    /**
     * The generated equals compares BigDecimal fields with BigDecimal.equals, which counts scale.
     * Values of 1.0 and 1.00 therefore make two otherwise identical DTOs unequal, and the same
     * holds for the repair amount and failure rate.
     */
    public SupplierProductionManagementDTO setProductionEquipmentValue(BigDecimal productionEquipmentValue) {
        this.productionEquipmentValue = productionEquipmentValue;
        return this;
    }

    public SupplierProductionManagementDTO setAverageEquipmentLife(String averageEquipmentLife) {
        this.averageEquipmentLife = averageEquipmentLife;
        return this;
    }

    public SupplierProductionManagementDTO setEquipmentRepairCycleMode(String equipmentRepairCycleMode) {
        this.equipmentRepairCycleMode = equipmentRepairCycleMode;
        return this;
    }

    public SupplierProductionManagementDTO setEquipmentRepairMode(String equipmentRepairMode) {
        this.equipmentRepairMode = equipmentRepairMode;
        return this;
    }

    public SupplierProductionManagementDTO setAnnualMajorRepairCount(String annualMajorRepairCount) {
        this.annualMajorRepairCount = annualMajorRepairCount;
        return this;
    }

    public SupplierProductionManagementDTO setAnnualMajorRepairAmount(BigDecimal annualMajorRepairAmount) {
        this.annualMajorRepairAmount = annualMajorRepairAmount;
        return this;
    }

    /**
     * No range or scale is enforced, so a rate passed as 5 or as 0.05 is stored unchanged.
     */
    public SupplierProductionManagementDTO setAnnualEquipmentFailureRate(BigDecimal annualEquipmentFailureRate) {
        this.annualEquipmentFailureRate = annualEquipmentFailureRate;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierProductionManagementDTO setFbk10(String fbk10) {
        // Like the other nine fbk overrides, this assigns the field declared in this class and
        // returns the same instance.
        this.fbk10 = fbk10;
        return this;
    }
}
