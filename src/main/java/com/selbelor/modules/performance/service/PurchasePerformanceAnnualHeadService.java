/*
 * Declares the annual review head service. It saves and updates a head together with its item rows
 * and attachments, and deletes a head with its items, singly or by a list of ids. Two paged
 * queries return info VOs, each built from a count query and a list query that share one filter
 * VO.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;
import com.selbelor.modules.performance.vo.PurchasePerformanceAnnualInfoVO;

import java.util.List;

/**
 * @Description: 年度评审主表
 */
public interface PurchasePerformanceAnnualHeadService extends IService<PurchasePerformanceAnnualHead> {

    /**
     * 添加一对多
     *
     * @param purchasePerformanceAnnualHead
     * @param purchasePerformanceAnnualItemList
     * @param purchaseAttachmentList
     */
    public void saveMain(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead, List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 修改一对多
     *
     * @param purchasePerformanceAnnualHead
     * @param purchasePerformanceAnnualItemList
     * @param purchaseAttachmentList
     */
    public void updateMain(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead, List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList);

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
     * 获取多组织下供应商信息
     *
     * @param purchasePerformanceAnnualInfoVO
     * @return
     */
    public IPage<PurchasePerformanceAnnualInfoVO> queryOrgInfoList(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);


    /**
     * Returns one page of annual review info. The filter VO also carries fromIndex and pageSize,
     * which the implementation turns into the page number.
     */
    public IPage<PurchasePerformanceAnnualInfoVO> getPerformanceAnnualInfo(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO);
}
