/*
 * Extends the purchase amateur head with its item rows and the enterprise info of linked accounts,
 * so one object carries a head together with its related data. Lombok's all-args constructor takes
 * only the two lists declared here, and toString includes the parent's fields.
 */
package com.selbelor.modules.amateur.vo;

import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.entity.PurchaseAmateurItem;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseAmateurHeadVO extends PurchaseAmateurHead {

    private static final long serialVersionUID = 1L;
	
	
	private List<PurchaseAmateurItem> purchaseAmateurItemList;

	private List<ElsEnterpriseInfoDTO> elsEnterpriseInfoDTOList;
}
