package com.selbelor.modules.firstProduct.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 销售首样Dto类
 */
@NoArgsConstructor
@Accessors(chain = true)
@Data
public class SaleFirstProductDTO extends BaseDTO {

    /**
     *  主表数据
     */
    private SaleFirstProductHeadDTO saleFirstProductHeadDTO;

    /**
     * 项次数据
     */
    private SaleFirstProductItemDTO saleFirstProductItemDTO;

}
