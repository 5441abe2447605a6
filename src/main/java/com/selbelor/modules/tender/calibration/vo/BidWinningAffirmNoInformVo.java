/*
 * Wraps the inform entity with no-inform item rows instead of the priced item views.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BidWinningAffirmNoInformVo extends BidWinningAffirmInform {

    @Valid
    List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList;

}
