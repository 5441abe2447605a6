/*
 * Carries one cultivation development head together with its item list, so a single object can
 * hold both. Lombok generates accessors, a no-argument constructor, a constructor taking the list,
 * and a toString that includes the inherited head fields.
 */
package com.selbelor.modules.cultivationDevelopment.vo;

import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentHead;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;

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
public class PurchaseCultivationDevelopmentHeadVO extends PurchaseCultivationDevelopmentHead {
	private static final long serialVersionUID = 1L;

	/**培育开发项次*/
	private List<PurchaseCultivationDevelopmentItem> purchaseCultivationDevelopmentItemList;

}
