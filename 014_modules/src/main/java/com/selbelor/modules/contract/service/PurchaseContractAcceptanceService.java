package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购合同验收单
 */
public interface PurchaseContractAcceptanceService extends IService<PurchaseContractAcceptance> {

    /**
     * 添加一对多
     */
    public void saveMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachments);

    /**
     * 修改一对多
     */
    public void updateMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachments);

    /**
     * 确认
     */
    void confirmMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachments);

    /**
     * 状态变更
     */
    void updStatus(PurchaseContractAcceptance purchaseContractAcceptance);

    /**
     * 根据id查询
     */
    public PurchaseContractAcceptanceVO getDataById(String id);

    /**
     * 删除一对多
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     */
    public void delBatchMain(List<String> idList);

    /**
     * 复制
     */
    void copyData(String id);

    /**
     * 作废
     */
    void cancellation(String id);

    /**
     * 校验是否有已对账的数据
     */
    List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> supplierIds);
}
