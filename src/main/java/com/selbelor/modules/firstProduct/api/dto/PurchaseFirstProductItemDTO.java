/*
 * Carries one detail row of a first-inspection product record: supplier, part and material codes,
 * trigger and timing data, a first-inspection quantity and time, ten free-form extension strings,
 * and links to a header row and a source document. Lombok's @Data generates the accessors, and
 * chain = true makes the generated setters return this. The extension-field setters are written by
 * hand, because each overrides a method the superclass declares and narrows its return type to
 * this class.
 */
package com.selbelor.modules.firstProduct.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Title: Entity
 * @Description: 首检品管理子表
 */

@Data
@Accessors(chain = true)
public class PurchaseFirstProductItemDTO extends BaseDTO {
    /**
     * This is a fixed version id for Java serialization, so copies serialized earlier still
     * deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**接收商账号*/
    private String toElsAccount;
    /**供应商编码*/
    private String supplierCode;
    /**供应商名称*/
    private String supplierName;
    /**首检品单号*/
    private String firstProductNumber;
    /**行号*/
    private String itemNumber;
    /**状态*/
    private String itemStatus;
    /**公司*/
    private String company;
    /**零件编码*/
    private String productCode;
    /**零件名称*/
    private String productName;
    /**物料编码*/
    private String materialNumber;
    /**物料名称*/
    private String materialName;
    /**客户物料号*/
    private String customerProductCode;
    /**规格型号*/
    private String productModel;
    /**出货工厂*/
    private String factoryName;
    /**生产线别*/
    private String productionLine;
    /**触发条件*/
    private String triggerCondition;
    /**实施起始时间*/
    private String implStartTime;
    /**首检数量*/
    private BigDecimal supplyQuantity;
    /**首检时间*/
    private Date supplyTime;
    /**明细扩展字段1-10*/
    private String fbk1;
    /**
     * fbk2 to fbk10 follow fbk1: Lombok generates their getters, and their setters are the
     * hand-written overrides below.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    /**明细扩展字段1*/
    @Override
    public PurchaseFirstProductItemDTO setFbk1(String fbk1) {
        // This assigns the field declared in this class and returns this typed as the subclass, so
        // a chain such as setFbk1("a").setHeadId("h") can still reach subclass-only setters.
        this.fbk1 = fbk1;
        return this;
    }

    /**明细扩展字段2*/
    @Override
    public PurchaseFirstProductItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    /**明细扩展字段3*/
    @Override
    public PurchaseFirstProductItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**明细扩展字段4*/
    @Override
    public PurchaseFirstProductItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    /**明细扩展字段5*/
    @Override
    public PurchaseFirstProductItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**明细扩展字段6*/
    @Override
    public PurchaseFirstProductItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    /**明细扩展字段7*/
    @Override
    public PurchaseFirstProductItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    /**明细扩展字段8*/
    @Override
    public PurchaseFirstProductItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    /**明细扩展字段9*/
    @Override
    public PurchaseFirstProductItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**明细扩展字段10*/
    @Override
    public PurchaseFirstProductItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        // Because these setters exist explicitly, Lombok generates none of its own for fbk1 to
        // fbk10.
        return this;
    }

    /**关联头表id*/
    private String headId;
    /**关联id*/
    private String relationId;
    /**关联的源单号*/
    private String sourceNumber;
    /**首检品类型*/
    private String firstProductType;
    /**管理原因*/
    private String manageReason;
    /**发起方*/
    private String sourceType;
}
