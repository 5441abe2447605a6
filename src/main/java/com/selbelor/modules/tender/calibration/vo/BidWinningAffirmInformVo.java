/*
 * Extends the inform entity with a list of affirmation item views and the evaluation and quote
 * type codes. Equals and hashCode use only these three fields and ignore inherited ones.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BidWinningAffirmInformVo extends BidWinningAffirmInform {
    private static final long serialVersionUID = 1L;

    @Valid
    List<BidWinningAffirmItemVo> bidWinningAffirmItemVoList = new ArrayList<>();

    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    private String evaluationType;

    @Schema(description = "报价类型：0-总项报价，1-分项报价")
    @Dict("tenderQuoteType")
    private String quoteType;
}
