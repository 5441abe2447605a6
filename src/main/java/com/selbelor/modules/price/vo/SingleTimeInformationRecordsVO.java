/*
 * Adds a purchase-attachment list to every field of the inherited records entity, so both travel
 * together in one object.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * The generated all-args constructor takes only attachmentList, because Lombok leaves out static
 * and inherited fields.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SingleTimeInformationRecordsVO extends SingleTimeInformationRecords {

    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> attachmentList;
}
