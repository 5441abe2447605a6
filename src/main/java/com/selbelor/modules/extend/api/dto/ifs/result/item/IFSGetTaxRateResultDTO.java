/*
 * Holds one tax-code row from IFS, filled by fastjson from the uppercase keys COMPANY, TAXCODE,
 * TAXDESC and TAXRATE. Lombok adds setters, equals, hashCode and toString beside the written
 * getters.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * IFS接口返回数据实体 ---获取税率
 */
@Data
public class IFSGetTaxRateResultDTO implements Serializable {

    /**
     * A fixed 1L stops Java serialization from computing a value from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司
     */
    @JSONField(name = "COMPANY")
    private String company;

    /**
     * TAXCODE
     */
    @JSONField(name = "TAXCODE")
    private String taxCode;

    /**
     * TAXDESC
     */
    @JSONField(name = "TAXDESC")
    private String texDesc;

    /**
     * TAXRATE
     */
    @JSONField(name = "TAXRATE")
    private BigDecimal taxRate;

    public String getCompany() {
        return company;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * The value comes from TAXDESC, but the Java name is texDesc, so callers must use getTexDesc.
     */
    public String getTexDesc() {
        return texDesc;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }
}
