package com.selbelor.modules.tender.approval.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;

import java.util.List;

/**
 * @Description: 初始立项表头
 */

public interface TenderProjectApprovalHeadService extends IService<TenderProjectApprovalHead> {

    /**
     * 添加一对多
     *
     * @param tenderProjectApprovalHead
     * @param approvalItemList
     * @param purchaseAttachmentList
     */
    void saveMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改一对多
     *
     * @param tenderProjectApprovalHead
     * @param approvalItemList
     * @param purchaseAttachmentList
     */
    public void updateMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);


    /**
     * 补录一对多
     *
     * @param tenderProjectApprovalHead
     * @param approvalItemList
     */
    void replenish(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList);

    /**
     * 删除一对多
     *
     * @param id
     */
    public void deleteMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void deleteBatchMain(List<String> idList);

    /**
     * 放弃状态
     * @param tenderProjectApprovalHead
     */
    void abandonStatus(TenderProjectApprovalHead tenderProjectApprovalHead);

    /**
     * 发布
     *
     * @param id
     */
    void publish(String id);

    /**
     * 查询
     *
     * @param id
     * @return
     */
    TenderProjectApprovalHeadVO queryById(String id);

    /**
     * 获取tabs数量
     *
     * @param elsAccount
     * @param queryWrapper
     * @return
     */
    List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderProjectApprovalHead> queryWrapper);

    /**
     * 作废立项，需求放回需求池
     * @param tenderProjectApprovalHead
     */
    void goBackDemandPool(TenderProjectApprovalHead tenderProjectApprovalHead);
}
