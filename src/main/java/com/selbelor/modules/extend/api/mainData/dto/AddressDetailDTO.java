/*
 * Holds an address's levels from country down to street, each as both a code and an id, and joins
 * four of the ids into one underscore-separated area key.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class AddressDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**国家code*/
    private String countryCode;
    /**国家id*/
    private String countryId;
    /**省code*/
    private String provinceCode;
    /**省id*/
    private String provinceId;
    /**城市code*/
    private String cityCode;
    /**城市id*/
    private String cityId;
    /**县区code*/
    private String districtCode;
    /**县区id*/
    private String districtId;
    /**街道code*/
    private String streetCode;
    /**街道id*/
    private String streetId;

    /**
     * 获取京东city地址code值
     */
    public String getJDAreaCode(){
        // Only the street id has a fallback: a blank street gives 0, so province 1, city 72 and
        // district 2799 with no street yield 1_72_2799_0, while a null province, city or district
        // id appears as the text null.
        return provinceId+"_"+cityId+"_"+districtId+"_"+(StringUtils.isBlank(streetId) ? "0":streetId);
    }

}
