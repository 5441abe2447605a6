/*
 * Reuses the entity unchanged as a view object, and its toString also prints the entity's fields.
 */
package com.selbelor.modules.topman.board.vo;

import com.selbelor.modules.topman.board.entity.BusinessDataEntity;

import lombok.ToString;

/**
 * @Description: mcn_business_data
 */

@ToString(callSuper = true)
public class BusinessDataEntityVO extends BusinessDataEntity {
	
	private static final long serialVersionUID = 1L;

}
