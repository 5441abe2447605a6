package com.selbelor.modules.rpc.service;

import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;

import java.util.List;

/**
 * @Description: 集团明道云寻源
 */
public interface MDTKInquiryInvokeContractService {

    /**
     * 生成合同
     * 传入合同头部扩展信息、合同物料项扩展信息和合同内容项信息作为参数，返回生成的合同信息列表。
     *
     * @param purchaseContractHeadExtDTOS 合同头部扩展信息列表
     * @param purchaseContractItemExtDTOS 合同物料项扩展信息列表
     * @param purchaseContractContentItemDTOS 合同内容项信息列表
     * @return 包含生成合同信息的 PurchaseContractHeadDTO 列表
     */
    List<PurchaseContractHeadDTO> generateContract(List<PurchaseContractHeadExtDTO> purchaseContractHeadExtDTOS, List<PurchaseContractItemExtDTO> purchaseContractItemExtDTOS, List<PurchaseContractContentItemDTO> purchaseContractContentItemDTOS);
}
