/*
 * Holds a material's sales-channel terms as strings: the exclusive-distribution region, tagged
 * with a dictionary code, and the fine for breaking exclusivity.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 物料渠道
 */
@Data
public class SaleMaterialChannelVO {

    @ApiModelProperty(value = "独家经销（省、市）", position = 3)
    @Dict(dicCode = "ExclusiveDistribution")
    private String exclusiveDistribution;

    @ApiModelProperty(value = "违反独家承诺罚款", position = 7)
    private String finesViolationExclusiveCommitments;

}
