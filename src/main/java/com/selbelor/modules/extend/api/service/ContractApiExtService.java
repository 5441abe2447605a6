package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;

import java.util.List;

/**
 * 合同模板扩展接口
 */
public interface ContractApiExtService {

    /**
     * 合同模板转换
     * @param headList
     * @param itemList
     * @param contentItemList
     * @param attachmentList
     * @return
     */
    List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadExtDTO> headList, List<PurchaseContractItemExtDTO> itemList, List<PurchaseContractContentItemDTO> contentItemList, List<PurchaseAttachmentDTO> attachmentList);

}
