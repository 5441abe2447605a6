/*
 * Carries one shipment-plan record between layers: plan number, material, factory, storage
 * location, total quantity with its unit, initial and changed delivery dates, remark, source line,
 * creator and push flag. Lombok generates the getters, setters, equals, hashCode, toString and the
 * no-argument constructor.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With chain set, each setter returns this, so a record can be built in one expression, e.g. new
 * PurchaseDelPlanDTO().setFactory(f).setUnit(u).
 */
@Data
@NoArgsConstructor
@Accessors(chain = true)
public class PurchaseDelPlanDTO extends BaseDTO {

    /**
     * Java serialization compares this id when reading a stored instance back, so changing it
     * breaks reading forms written earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 发货计划单号
     */
    private String delDemandNumber;

    /**
     * 物料号
     */
    private String materialNumber;

    /**
     * 工厂
     */
    private String factory;

    /**
     * 仓储地点
     */
    private String storageLocation;

    /**
     * 总交货数量
     */
    private BigDecimal totalQuantity;

    /**
     * 单位
     */
    private String unit;

    /**
     * 初始交货时间
     */
    private Date initialDeliveryDate;

    /**
     * 到货变更时间
     */
    private Date arrivalChangeDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 货源行号
     */
    private String  productSourceCode;

    /**
     * 创建者Id
     */
    private String createById;

    /**
     * 创建人
     */
    private String createBy;

    /**
     *发货计划下推发货通知的标识字段
     */
    private String pushPerson;
}
