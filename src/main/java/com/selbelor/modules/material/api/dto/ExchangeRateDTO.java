/*
 * Carries one exchange-rate record between modules, with every value held as a string: company
 * code and name, currency code, rate against the local currency, date and reference currency. The
 * getters and chained setters written here take the place of the ones Lombok would generate.
 * Lombok still supplies equals, hashCode and toString, and because callSuper is false these use
 * only this class's fields, not BaseDTO's.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 汇率信息表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ExchangeRateDTO extends BaseDTO {

	/**
	 * Fixed serialization version for this DTO.
	 */
	private static final long serialVersionUID = 1L;

//公司代码 账面交易货币/对应的公司代码
	private String COMPANY;
//公司代码 账面交易货币/对应的公司名称
	private String COMPANY_NAME;
//币种代码
	private String CURRENCY_CODE;
//本币对币种汇率
	private String CURRENCYT_RATE;
//日期
	private String DateReq;
//参考币种
	private String RefCurrencyCode;

	public String getCOMPANY() {
		return COMPANY;
	}

	public String getCOMPANY_NAME() {
		return COMPANY_NAME;
	}

	public String getCURRENCY_CODE() {
		return CURRENCY_CODE;
	}

	/**
	 * The rate comes back exactly as text, so callers parse it themselves.
	 */
	public String getCURRENCYT_RATE() {
		return CURRENCYT_RATE;
	}

	public String getDateReq() {
		return DateReq;
	}

	public String getRefCurrencyCode() {
		return RefCurrencyCode;
	}

	public ExchangeRateDTO setCOMPANY(String COMPANY) {
		this.COMPANY = COMPANY;
		return this;
	}

	public ExchangeRateDTO setCOMPANY_NAME(String COMPANY_NAME) {
		this.COMPANY_NAME = COMPANY_NAME;
		return this;
	}

	public ExchangeRateDTO setCURRENCY_CODE(String CURRENCY_CODE) {
		this.CURRENCY_CODE = CURRENCY_CODE;
		return this;
	}

	public ExchangeRateDTO setCURRENCYT_RATE(String CURRENCYT_RATE) {
		this.CURRENCYT_RATE = CURRENCYT_RATE;
		return this;
	}

	/**
	 * The parameter is lower camel case but is stored as given in the capitalised DateReq field,
	 * with no date parsing.
	 */
	public ExchangeRateDTO setDateReq(String dateReq) {
		this.DateReq = dateReq;
		return this;
	}

	public ExchangeRateDTO setRefCurrencyCode(String refCurrencyCode) {
		this.RefCurrencyCode = refCurrencyCode;
		return this;
	}
}
