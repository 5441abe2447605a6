/*
 * Price-row view of an affirmation item that carries the winning amount and the quote column
 * values. It is the element type of the price item lists in BidWinningAffirmHeadVO and
 * BidWinningAffirmNoticeVo.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.sale.vo.SaleQuoteColumnVO;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BidWinningAffirmPriceItemVo extends BidWinningAffirmItem {
    private static final long serialVersionUID = 1L;

    private List<SaleQuoteColumnVO> saleQuoteColumnVOS = new ArrayList<>();

    /**
     * 中标金额
     */
    @SrmLength(max = 12)
    @Schema(description = "中标金额")
    private BigDecimal winnerAmount;
}
