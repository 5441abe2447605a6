/*
 * Declares one save operation that takes a purchase information request head, its item rows and
 * its attachment DTOs together in a single call.
 */
package com.selbelor.modules.extend.mainData.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.extend.mainData.dto.PurchaseInformationRecordsRequestHeadExtDTO;
import com.selbelor.modules.extend.mainData.dto.PurchaseInformationRecordsRequestItemExtDTO;

import java.util.List;

public interface PurchaseInformationRecordsRequestHeadExtRpcService {

    /**
     * 保存单据，且保存单据后，保存附件
     * @param purchaseInformationRecordsRequestHeadExtDTO 采购申请信息
     * @param purchaseInformationRecordsRequestItemExtDTOList  采购申请信息-物料行
     * @param purchaseAttachmentDTOList 附件
     */
    void saveMain(PurchaseInformationRecordsRequestHeadExtDTO purchaseInformationRecordsRequestHeadExtDTO,
                  List<PurchaseInformationRecordsRequestItemExtDTO> purchaseInformationRecordsRequestItemExtDTOList,
                  List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

}
