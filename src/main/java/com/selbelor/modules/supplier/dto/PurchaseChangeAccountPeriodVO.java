/*
 * Extends the change-account-period entity with an attachment list and an id list so one object
 * carries both; the all-args constructor takes only these two lists and leaves inherited fields to
 * the parent's no-argument constructor.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@SuppressWarnings("all")
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseChangeAccountPeriodVO extends PurchaseChangeAccountPeriod {
	private static final long serialVersionUID = 1L;

	private List<PurchaseAttachmentDTO> attachments;
	private List<String> ids;
}
