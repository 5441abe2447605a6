/*
 * Carries a requisition line's ID and line number; the generated equals and hashCode ignore
 * BaseDTO's fields.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class RequisitionItemDTO extends BaseDTO {
//采购申请单行ID
	private String requisitionItemId;
	//采购申请行号
	private String requisitionItem;



}
