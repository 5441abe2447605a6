/*
 * Carries the special-population medication notes of a purchase material as free-text strings with
 * no dictionary mapping, and is nested as the special part of PurchaseMaterialHeadBaseVO.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Positions 24 to 27 keep the four fields in declaration order in the Swagger model.
 */
@Data
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialSpecialVO extends BaseDTO implements Serializable {

    /**孕妇及哺乳期妇女用药*/
    @ApiModelProperty(value = "孕妇及哺乳期妇女用药", position = 24)
    private String pregnantLactatingWomen;
    /**儿童用药*/
    @ApiModelProperty(value = "儿童用药", position = 25)
    private String childrenMedicine;
    /**老年用药*/
    @ApiModelProperty(value = "老年用药", position = 26)
    private String geriatricMedicine;
    /**其他特殊人群*/
    @ApiModelProperty(value = "其他特殊人群", position = 27)
    private String otherSpecialPopulations;
}
