/*
 * Extends the change head entity with a flag string, a list of change items and a list of
 * attachment DTOs. Lombok generates the accessors and both constructors, and toString includes the
 * head's fields. Both lists start out empty, but the all-args constructor replaces them with
 * whatever values are passed in.
 */
package com.selbelor.modules.priceChange.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeHead;
import com.selbelor.modules.priceChange.entity.PurchaseRecordsChangeItem;

import java.util.ArrayList;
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
public class PurchaseRecordsChangeHeadVO extends PurchaseRecordsChangeHead {

	private static final long serialVersionUID = -8122390791689230322L;

	private String flag;

	private List<PurchaseRecordsChangeItem> purchaseRecordsChangeItemList = new java.util.ArrayList<>();

	private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();

}
