/*
 * Extends the mentoring head entity with a list of mentoring item view objects, so a head carries
 * its child items together.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The item list has no initializer, so it stays null until it is set.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderMentoringHeadVO extends PurchaseTenderMentoringHead {

   	private static final long serialVersionUID = 1L;

	/**评标答疑-子表信息*/
	private List<PurchaseTenderMentoringItemVO> purchaseTenderMentoringItemList;

}
