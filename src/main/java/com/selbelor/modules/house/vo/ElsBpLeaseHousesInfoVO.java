/*
 * Extends the lease-house entity with an attachment list, so one object holds both the record
 * fields and the PurchaseAttachmentDTO list that the service's add and edit take separately.
 */
package com.selbelor.modules.house.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 租赁房屋信息VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ElsBpLeaseHousesInfoVO extends ElsBpLeaseHousesInfo {
    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
