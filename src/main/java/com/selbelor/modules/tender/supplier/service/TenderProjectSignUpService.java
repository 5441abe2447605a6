/*
 * Declares the supplier tender sign-up service. Sign-ups are added, edited, submitted or published
 * together with their sale attachments, and their status is changed with a remark. They are read
 * by subpackage, supplier account or old ids, and queryTabsCount counts per account.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.vo.TenderProjectSignUpVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import java.util.List;

public interface TenderProjectSignUpService extends IService<TenderProjectSignUp> {

    void submit(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList);

    void add(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList);

    /**
     * This overload adds an isCheck flag that the two-argument add does not expose.
     */
    void add(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList, boolean isCheck);

    void edit(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList);

    TenderProjectSignUpVO querySignInfo(String subpackageId);

    void updateStatus(String id, String status, String remark);

    List<TenderProjectSignUp> selectBySubpackageId(String subpackageId);

    /**
     * There are two overloads by subpackage: the single-id one lists entities, and the one with a
     * supplier account returns one VO.
     */
    TenderProjectSignUpVO selectBySubpackageId(String subpackageId, String supplierAccount);

    void delete(String id);

    void saveOrUpdatePublish(TenderProjectSignUp tenderProjectSignUp, List<SaleAttachmentDTO> attachmentList);

    List<TenderProjectSignUpVO> selectByMainIds(List<String> oldIds);

    List<CountVO> queryTabsCount(String elsAccount);

    void dataVoSaveBatch(List<TenderProjectSignUpVO> newTenderProjectSignUpVOS);
}
