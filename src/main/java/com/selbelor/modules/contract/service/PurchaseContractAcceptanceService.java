package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 采购合同验收申请
 */
public interface PurchaseContractAcceptanceService extends IService<PurchaseContractAcceptance> {

    /**
     * 集团验收申请新增
     *
     * @param purchaseContractAcceptance
     * @param attachmentDTOList
     */
    public void saveMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> attachmentDTOList);

    /**
     * 供应商验收申请 新增
     *
     * @param purchaseContractAcceptance
     * @param attachmentDTOList
     */
    public void updateMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> attachmentDTOList);

    /**
     * 集团通过
     *
     * @param purchaseContractAcceptance
     * @param attachmentDTOList
     */
    public void confirmMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> attachmentDTOList);

    /**
     * 更新附件
     *
     * @param contractAcceptance
     */
    public void updStatus(PurchaseContractAcceptance contractAcceptance);

    /**
     * Returns the acceptance record with its related data as a view object.
     */
    PurchaseContractAcceptanceVO getDataById(String id);
    //集团验收删除
    public void delMain(String id);
    //供应商取消
    public void cancellation(String id);
    //集团批量验收删除
    public void delBatchMain(List<String> idList);

    /**
     * Creates a new acceptance record copied from the one with the given id.
     */
    public void copyData(String id);

    /**
     * Acceptances whose acceptance numbers are among the given ones.
     */
    List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers);

    /**
     * Releases the acceptance once its approval has passed (confirmed, with its attachments).
     */
    void publish(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> attachmentDTOList);
}
