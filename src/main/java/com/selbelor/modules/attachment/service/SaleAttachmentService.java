package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.List;

/**
 * @Description: 供应商附件子表-供应商
 */
public interface SaleAttachmentService extends IService<SaleAttachment> {
    /**
     * 删除
     * @param id 附件id
     */
    void delAttachmentSale(String id);

    /**
     * 批量删除
     * @param idList 附件id列表
     */
    void delBatchAttachmentSale(List<String> idList);

    /**
     * 保存到采购方
     * @param sendVO 发送信息（采购方信息）
     */
    void sendFile(AttachmentSendVO sendVO);

    /**
     * 根据头表ID查询附件
     * @param mainId 头表id
     * @return
     */
    List<SaleAttachment> selectByMainId(String mainId);

    /**
     * 销售附件转换为采购附件（仅当前登录企业上传的附件）
     * @param mainId
     * @return
     */
    List<PurchaseAttachment> toPurchaseAttachment(String mainId);

    /**
     * 根据头表ID删除附件
     * @param mainId
     */
    void deleteByMainId(String mainId);

    /**
     * 保存一个附件
     */
    boolean saveAttachment(SaleAttachment attachment);

    /**
     * 按id查附件（不限账号）
     */
    List<SaleAttachment> selectSaleAttachmentByIds(List<String> ids);
}
