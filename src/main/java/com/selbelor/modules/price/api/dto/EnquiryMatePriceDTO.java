package com.selbelor.modules.price.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 询价物料价格参数
 */
@Data
@Accessors(chain = true)
public class EnquiryMatePriceDTO implements Serializable {

    //物料编码
	private String materialNumber;
    //下级账号
	private String toElsAccount;
    //新价格
	private BigDecimal price;
    //新配额
	private BigDecimal quota;
}
