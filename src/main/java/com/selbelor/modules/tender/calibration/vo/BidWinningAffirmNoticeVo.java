/*
 * Notice view: the notice entity plus winning price items and the evaluation and quote type codes.
 * toString includes the inherited fields. The all-args constructor takes only the three fields
 * declared here, in this order: the list, the evaluation type, then the quote type.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
@Tag(name = "PurchaseTenderProjectBidWinningAffirmNoticeVo对象", description = "中标公告VO")
public class BidWinningAffirmNoticeVo extends BidWinningAffirmNotice {
    /**
     * Each price item is validated in turn when the notice is validated.
     */
    @Schema(description = "中标人员信息")
    @Valid
    private List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = new ArrayList<>();

    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    private String evaluationType;

    @Schema(description = "报价类型：0-总项报价，1-分项报价")
    @Dict("tenderQuoteType")
    private String quoteType;
}
