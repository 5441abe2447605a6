/*
 * Flat serializable product record with two category levels, ware, brand, image, status and price
 * fields; Lombok @Data supplies accessors.
 */
package com.selbelor.modules.jd.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class JDProductDTO implements Serializable {

    private String cid1;

    private String cid1Name;

    private String cid2;

    private String cid2Name;

    private String catId;

    private String catName;

    private String wareId;

    private String wareName;

    /**
     * Tags the value with the yn dictionary code, as is also done for wyn below.
     */
    @Dict(dicCode = "yn")
    private String wState;

    @Dict(dicCode = "yn")
    private String wyn;

    private String warePId;

    private String synonyms;

    private String brandId;

    private String brand;

    private String imageUrl;

    private String pullStatus;

    /**
     * The only numeric field; every id here is a String, so ids compare as text.
     */
    private BigDecimal price;

    private String supplierName;

}
