/*
 * Serializable wrapper holding a single offer application head, exposed through Lombok getters and
 * setters.
 */
package com.selbelor.modules.offer.vo;

import com.selbelor.modules.offer.entity.BpOfferApplyHead;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BpOfferEmailApprovalVo implements Serializable {

    @ApiModelProperty("Offer申请")
    private BpOfferApplyHead bpOfferApplyHead;


}
