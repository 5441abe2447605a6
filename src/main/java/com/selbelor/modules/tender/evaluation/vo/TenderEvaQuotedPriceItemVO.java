/*
 * Extends a quoted-price item entity with consortium details, price opening records, material data
 * view objects and sorted quoted-price entries for one item.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * toString includes the inherited entity fields; Lombok generates no equals or hashCode here.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class TenderEvaQuotedPriceItemVO extends TenderEvaQuotedPriceItem {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a string flag: per the schema text, 0 means a consortium is not allowed and 1 means
	 * it is.
	 */
	@Schema(description = "是否允许联合体：0-不允许，1-允许")
    private String consortiumBidding;
    @Schema(description = "联合体名称")
    private String combinationName;

    /**
     * 开标公示金额
     */
    private List<SaleTenderPriceOpenings> priceOpeningsList;

    /**
     * json数据-子表
     */
    private List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataVOList;

    /**
     * 报价数据排序
     */
    private List<EvaQuotedPriceSortVO> quotedPrice;
}
