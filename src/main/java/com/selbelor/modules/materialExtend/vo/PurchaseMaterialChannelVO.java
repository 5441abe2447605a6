/*
 * Carries a purchased material's exclusive-distribution terms as two string fields over BaseDTO,
 * with Lombok-generated accessors.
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
public class PurchaseMaterialChannelVO extends BaseDTO implements Serializable {
    /**
     * Tagged with the ExclusiveDistribution dictionary code, unlike the fine field below.
     */
    @ApiModelProperty(value = "独家经销（省、市）", position = 3)
    @Dict(dicCode = "ExclusiveDistribution")
    private String exclusiveDistribution;

    /**
     * Stored as text, so any fine amount here is neither parsed nor checked.
     */
    @ApiModelProperty(value = "违反独家承诺罚款", position = 7)
    private String finesViolationExclusiveCommitments;
}
