/*
 * Holds a tax code with its name, VAT rate, remark and five spare string fields. Lombok generates
 * the getters, equality and toString, and the setters return the object so calls can chain.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * Two objects that differ only in BaseDTO fields compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class ElsTaxDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;

	/**
	 * 税码
	 */
	private String taxCode;
	
	/**
	 * 税码名称
	 */
	private String taxName;
	
	/**
	 * 增值税率
	 */
	private BigDecimal taxRate;
	
	/**
	 * 备注
	 */
	private String remark;

    /**
     * fbk1
     */
	private String fbk1;

    /**
     * fbk2
     */
	private String fbk2;

    /**
     * fbk3
     */
	private String fbk3;

    /**
     * fbk4
     */
	private String fbk4;

    /**
     * fbk5
     */
	private String fbk5;
}
