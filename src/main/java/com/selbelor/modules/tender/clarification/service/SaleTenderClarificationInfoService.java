/*
 * Declares the sale-side tender clarification service. Sale records are built from a purchase-side
 * clarification plus its purchase attachments, confirmed by id and listed, and generic CRUD comes
 * from MyBatis-Plus IService.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.vo.SaleTenderClarificationInfoVO;
import java.util.List;

public interface SaleTenderClarificationInfoService extends IService<SaleTenderClarificationInfo> {

    void batchAdd(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS);

    /**
     * Takes the same inputs as batchAdd but returns one SaleTenderClarificationInfo instead of
     * nothing.
     */
    SaleTenderClarificationInfo add(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS);

    SaleTenderClarificationInfo confirm(String id);

    List<SaleTenderClarificationInfo> selectByMainId(SaleTenderClarificationInfo saleTenderClarificationInfo);

    /**
     * This String overload returns VO rows, not entities. A bare null argument is ambiguous
     * between the two overloads and needs a cast to compile.
     */
    List<SaleTenderClarificationInfoVO> selectByMainId(String subpackageId);
}
