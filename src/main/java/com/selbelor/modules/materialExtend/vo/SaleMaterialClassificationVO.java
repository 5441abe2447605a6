/*
 * Carries a sale material's classification attributes as plain strings. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString. Each @ApiModelProperty position sets where
 * the field sorts in the Swagger model listing.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SaleMaterialClassificationVO {

    @ApiModelProperty(value = "人群标签", position = 63)
    @Dict(dicCode = "ZZBZBQ")
    private String crowdLabels;

    @ApiModelProperty(value = "病种标签", position = 64)
    @Dict(dicCode = "PeopleTag")
    private String diseaseLabels;

    @ApiModelProperty(value = "是否DTP", position = 67)
    @Dict(dicCode = "yn")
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
     * Positions jump from 74 to 183 and 185, so these two fields still sort after the earlier ones
     * in the Swagger model.
     */
    @ApiModelProperty(value = "经营属性", position = 183)
    @Dict(dicCode = "JYXZ")
    private String businessAttributes;

    @ApiModelProperty(value = "商品状态", position = 185)
    @Dict(dicCode = "ZZSPZT_ID")
    private String productStatus;
}
