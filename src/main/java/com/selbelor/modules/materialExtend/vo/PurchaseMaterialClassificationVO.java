/*
 * Groups a purchased material's classification and sales attributes as string fields over BaseDTO,
 * with Lombok-generated accessors and the ReadConfig HEAD marker. Seven of the eight fields carry
 * a @Dict code, and the wholesale price is the only field without one.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialClassificationVO extends BaseDTO implements Serializable {
    @ApiModelProperty(value = "人群标签", position = 63)
    @Dict(dicCode = "PeopleTag")
    private String crowdLabels;

    @ApiModelProperty(value = "病种标签", position = 64)
    @Dict(dicCode = "ZZBZBQ")
    private String diseaseLabels;

    /**
     * Uses the yn dictionary code, so the field holds a code string rather than a boolean, and
     * nothing here limits it to two values.
     */
    @ApiModelProperty(value = "是否DTP", position = 67)
    @Dict(dicCode = "yn" )
    private String whetherDTP;

    @ApiModelProperty(value = "积分类别", position = 72)
    @Dict(dicCode = "PointCategory")
    private String pointsCategory;

    @ApiModelProperty(value = "批发最低价", position = 73)
    private String lowestWholesalePrice;

    @ApiModelProperty(value = "可销范围范围", position = 74)
    @Dict(dicCode = "SalesScope")
    private String marketableRange;

    /**
     * Positions jump from 74 to 183 and 185, so these last two properties sort after all the
     * others in the Swagger model.
     */
    @ApiModelProperty(value = "经营属性", position = 183)
    @Dict(dicCode = "JYXZ")
    private String businessAttributes;

    @ApiModelProperty(value = "商品状态", position = 185)
    @Dict(dicCode = "ZZSPZT_ID")
    private String productStatus;
}
