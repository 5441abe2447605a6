/*
 * Carries a business account and a finished-product id; @Data generates its accessors.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class PurchaseMaterialDrawingExtendDTO extends BaseDTO {
	/** 业务账套 */
	private String busAccount;

	/** 成品ID */
	private String headId;
}
