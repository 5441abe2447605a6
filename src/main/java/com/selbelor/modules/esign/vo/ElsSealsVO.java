/*
 * Extends ElsSeals with a sealType code whose display text the Dict annotation resolves from the
 * srmEsignSealsType dictionary.
 */
package com.selbelor.modules.esign.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ElsSealsVO extends ElsSeals {

    @ApiModelProperty(value = "印章类型：0-个人章，1-机构章", position = 12)
    @Dict(dicCode = "srmEsignSealsType")
    private String sealType;


}
