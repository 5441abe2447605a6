package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;

import java.util.List;

/**
 * @Description: 销售拜访单
 */
public interface SaleVisitHeadService extends IService<SaleVisitHead> {

    /**
     * 添加
     *
     * @param saleVisitHead
     * @param saleVisitItemList
     * @param saleAttachmentList
     */
    void saveMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList,List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 修改
     *
     * @param saleVisitHead
     * @param saleVisitItemList
     * @param saleAttachmentList
     */
    void updateMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList,List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 删除
     *
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatchMain(List<String> ids);

    /**
     * 添加并发布
     * @param saleVisitHead
     * @param saleVisitItemList
     * @param saleAttachmentList
     */
    void publish(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList,List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 拜访单完成
     * @param id
     */
    void confirmedMain(String id);

    /**
     * 拜访单拒收
     * @param id
     * @param rejectedReason
     */
    void rejectedMain(String id, String rejectedReason);

    /**
     * 拜访单失效/重新发送
     * @param saleVisitHead
     */
    void invalid(SaleVisitHead saleVisitHead);

    /**
     * 复制saleVisitHead后保存副本
     * @param id
     */
    void copyMain(String id);

    /**
     * 完成拜访转合格处
     * @param saleVisitHeadTransferVO
     */
    void transfer(SaleVisitHeadTransferVO saleVisitHeadTransferVO);

    /**
     * 拜访小结
     * @param saleVisitHead
     * @param saleAttachmentList
     */
    void summary(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 采购方对销售方评价
     * @param saleVisitHead
     * @param saleAttachmentList
     */
    void evaluation(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 接受拜访
     * @param id
     */
    void acceptVisit(String id);

    /**
     * 拒绝拜访
     * @param id
     */
    void rejectVisit(String id);

    /**
     * @Description:    发布拜访单 发送钉钉消息提醒
     * @param saleVisitHead
     * @return void
     */
    void sendDingMsg(SaleVisitHead saleVisitHead);

    /**
     * Takes a purchase visit head, not a sale one, even though the parameter is named
     * saleVisitHead. Callers must handle the checked Exception.
     */
    void sendUpdateDingMsg(PurchaseVisitHead saleVisitHead) throws Exception;

    /**
     * Takes a purchase visit head. Callers must handle the checked Exception.
     */
    void sendDeleteDingMsg(PurchaseVisitHead purchaseVisitHead) throws Exception;
}
