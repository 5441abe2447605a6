package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.List;

/**
 * @Description: 附件子表-采购方
 */
public interface PurchaseAttachmentService extends IService<PurchaseAttachment> {

    /**
     * 删除
     * @param id
     */
    void delPurchaseAttachment(String id);

    /**
     *  批量删除
     * @param idList
     */
    void delBatchPurchaseAttachment(List<String> idList);

    /**
     * 批量发送
     * @param sendVO
     */
    void sendFile(AttachmentSendVO sendVO);

    /**
     * 批量发送
     * @param sendVO 发送数据
     * @param isSend 是否全部发送（包括已发送的附件）
     */
    void sendFile(AttachmentSendVO sendVO, boolean isSend);

    /**
     * 采购修改销售附件的头表ID，以供应商为维度修改
     * @param sendVO
     */
    void updateSaleFile(AttachmentSendVO sendVO);

    /**
     * 根据头表id查询附件
     * @param mainId
     * @return
     */
    List<PurchaseAttachment> selectByMainId(String mainId);

    /**
     * 根据头表id删除附件
     * @param mainId
     */
    void deleteByMainId(String mainId);
}
