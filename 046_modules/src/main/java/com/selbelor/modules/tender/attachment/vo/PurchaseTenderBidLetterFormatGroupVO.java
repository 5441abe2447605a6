/*
 * Extends the bid letter format group entity with the bid letter VOs that belong to the group, so
 * one object carries a group and its letters. Lombok generates accessors and both constructors,
 * and toString also prints the inherited entity fields.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 招标附件-投标函格式分组
 *
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderBidLetterFormatGroupVO extends PurchaseTenderBidLetterFormatGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * Has no initializer, so it stays null after no-arg construction until a caller sets it.
	 */
	private List<PurchaseTenderBidLetterVO> tenderBidTetterVoList;
}
