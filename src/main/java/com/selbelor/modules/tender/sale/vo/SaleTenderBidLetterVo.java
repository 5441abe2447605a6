/*
 * Extends the bid letter entity with its price-opening rows and quote material data, both starting
 * as empty lists. Lombok supplies accessors, both constructors and a toString that includes the
 * parent's fields, and the Swagger tag names the type in API docs.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 投标函信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Tag(name = "SaleTenderBidLetterVo", description = "投标函信息")
public class SaleTenderBidLetterVo extends PurchaseTenderBidLetter {

    @Valid
    private List<SaleTenderPriceOpenings> priceOpeningsList = new ArrayList<>(0);

    private List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = new ArrayList<>(0);
}
