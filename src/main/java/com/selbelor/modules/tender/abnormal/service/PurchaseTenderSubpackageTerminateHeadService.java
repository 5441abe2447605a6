package com.selbelor.modules.tender.abnormal.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;
import com.selbelor.modules.tender.abnormal.vo.PurchaseTenderSubpackageTerminateHeadVo;

import java.util.List;

/**
 * @Description: 分包终止信息主表
 */
public interface PurchaseTenderSubpackageTerminateHeadService extends IService<PurchaseTenderSubpackageTerminateHead> {

    /**
     * Creates a termination record: assigns its number, starting status and audit status, inserts
     * it, then stores its attachments.
     */
    void add(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 编辑
     *
     * @param terminateHead 编辑内容
     * @param purchaseAttachmentDTOList 入参附件
     */
    void edit(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 删除
     *
     * @param id id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList 批量id
     */
    void deleteBatch(List<String> idList);

    /**
     * 根据分包id查询详情
     *
     * @param subpackageId 分包id
     * @return 详情，不存在时为null
     */
    PurchaseTenderSubpackageTerminateHeadVo selectBySubpackageId(String subpackageId);

    /**
     * 提交
     *
     * @param terminateHead 提交对象
     * @param purchaseAttachmentDTOList 附件
     */
    void saveOrUpdatePublish(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * Marks the termination as issued and ends the linked subpackage; called directly when no
     * approval is needed.
     */
    void publish(PurchaseTenderSubpackageTerminateHead terminateHead);

}
