/*
 * Holds one supplier's product figures, such as type, production years, pass rate, sales volume
 * and amount, sales share and main customer, plus ten free string slots. Lombok @Data generates
 * the accessors, and chain = true makes its setters return the object. The hand-written fbk
 * setters override setters declared in BaseDTO.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商产品信息
 */
@Data
@Accessors(chain = true)
public class SupplierProductInfoDTO extends BaseDTO {

    /**
     * If this value changes, standard Java deserialization of instances written with the old value
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应商ID*/
    private String headId;

    /**供应商产品类型*/
    private String productType;

    /**量产年限*/
    private Integer productionLife;

    /**一次PPM合格率*/
    private BigDecimal passRate;

    /**年产品销量*/
    private Integer annualSalesVolume;

    /**销售额*/
   private BigDecimal salesAmount;

    /**单品销售占比*/
    private BigDecimal productSalesPercentage;

    /**主要客户名称*/
    private String mainCustomer;

    /**
     * Lombok generates only the getters here, since it skips generating any setter that already
     * exists below.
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


    @Override
    public SupplierProductInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierProductInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    @Override
    public SupplierProductInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierProductInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
