/*
 * Carries one system parameter: its code, name and description with their i18n keys, data type,
 * dictionary code, default value, sequence number and remark. Lombok generates the accessors, and
 * the no-argument and ten-argument constructors.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality and hash code compare only the fields declared here and ignore BaseDTO's, while
 * toString includes the BaseDTO part.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsSystemSetDTO extends BaseDTO{

	private static final long serialVersionUID = 1L;

	/**
	 * 参数编码
	 */
	private String itemCode;
	
	/**
	 * 参数名称
	 */
	private String itemName;
	
	/**
	 * i18n key-参数名称
	 */
	private String itemNameI18nKey;
	
	/**
	 * 参数解释
	 */
	private String itemDesc;
	
	/**
	 * i18n key-参数解释
	 */
	private String itemDescI18nKey;
	
	/**
	 * 数据类型[字典]
	 */
	private String itemType;
	
	/**
	 * 存储字典code
	 */
	private String dictCode;
	
	/**
	 * 默认值
	 */
	private String defaultValue;
	
	/**
	 * 序号
	 */
	private Integer sequenceNumber;
	
	/**
	 * 备注
	 */
	private String remark;
    
}
