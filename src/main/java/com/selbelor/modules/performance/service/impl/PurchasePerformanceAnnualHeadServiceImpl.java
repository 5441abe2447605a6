/*
 * Implements annual review heads, each with item children plus attachment records written through
 * the supplier RPC service. saveMain defaults fields and inserts the head, while updateMain
 * updates it and then replaces all children. Both pass the child lists to insertData, which links
 * each child to the head before batch inserting. The delete methods remove items by head id and
 * then the head itself. The two paging methods run a count query and a list query with the same
 * VO, then wrap the results in a Page.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;
import com.selbelor.modules.performance.enumerate.PerformanceReportSummaryStatusEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceAnnualHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceAnnualHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceAnnualItemService;
import com.selbelor.modules.performance.vo.PurchasePerformanceAnnualInfoVO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 年度评审主表
 */
@Service
public class PurchasePerformanceAnnualHeadServiceImpl extends BaseServiceImpl<PurchasePerformanceAnnualHeadMapper, PurchasePerformanceAnnualHead> implements PurchasePerformanceAnnualHeadService {

    @Autowired
    private PurchasePerformanceAnnualItemService purchasePerformanceAnnualItemService;

    @Resource
    private PurchasePerformanceAnnualHeadMapper purchasePerformanceAnnualHeadMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;
    /**
     * Both RPC fields have the same type. This one is used only for code numbering in saveMain,
     * and the other for deleting and inserting attachments.
     */
    @Resource
    private SupplierInvokeBaseRpcService invokeBaseRpcService;


    /**
     * Rollback is set for RuntimeException, so a failure in insertData also undoes the head
     * insert.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead, List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A caller-supplied report number is kept. A blank one is replaced by the next code from
        // the "performanceAnnualNumber" rule, with the head passed along.
        if (StringUtils.isBlank(purchasePerformanceAnnualHead.getReportSummaryNo())) {
            purchasePerformanceAnnualHead.setReportSummaryNo(invokeBaseRpcService.getNextCode("performanceAnnualNumber", purchasePerformanceAnnualHead));
        }
        // Status is set to NEW ("0") on every save, whatever the caller sent.
        purchasePerformanceAnnualHead.setReportSummaryStatus(PerformanceReportSummaryStatusEnum.NEW.getValue());
        // Submit date and submitter are filled only when absent, with the current time and the
        // current user's real name.
        if (null == purchasePerformanceAnnualHead.getSubmitDate()) {
            purchasePerformanceAnnualHead.setSubmitDate(new Date());
        }
        if (StringUtils.isBlank(purchasePerformanceAnnualHead.getSubmitter())) {
            purchasePerformanceAnnualHead.setSubmitter(SysUtil.getUserRealName());
        }
        // The head is written first, and insertData then copies its id, account and audit fields
        // onto the children.
        this.baseMapper.insert(purchasePerformanceAnnualHead);
        super.setHeadDefaultValue(purchasePerformanceAnnualHead);
        insertData(purchasePerformanceAnnualHead, purchasePerformanceAnnualItemList, purchaseAttachmentList);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead, List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // updateById returns the number of rows changed, so 0 means no row was updated for this
        // head.
        int count = purchasePerformanceAnnualHeadMapper.updateById(purchasePerformanceAnnualHead);
        // Assert.isTrue throws IllegalArgumentException, a RuntimeException, so the transaction
        // rolls back before any child is touched. The message asks the user to refresh and
        // resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删除子表数据
        purchasePerformanceAnnualItemService.deleteByMainId(purchasePerformanceAnnualHead.getId());
        // Attachments are deleted by head id after the items. Both lists are then reinserted from
        // the arguments, so any child left out of them is dropped.
        supplierInvokeBaseRpcService.deletePurchaseAttachment(purchasePerformanceAnnualHead.getId());
        //2.子表数据重新插入
        insertData(purchasePerformanceAnnualHead, purchasePerformanceAnnualItemList, purchaseAttachmentList);
    }

    /**
     * Links each item and attachment to the head and batch inserts them. A null or empty list is
     * skipped.
     */
    private void insertData(PurchasePerformanceAnnualHead purchasePerformanceAnnualHead, List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchasePerformanceAnnualItemList)) {
            for (PurchasePerformanceAnnualItem entity : purchasePerformanceAnnualItemList) {
                entity.setHeadId(purchasePerformanceAnnualHead.getId());
                SysUtil.setSysParam(entity, purchasePerformanceAnnualHead);
            }
            // Items are saved in batches of 2000, so 4500 items go as 2000, 2000 and 500.
            purchasePerformanceAnnualItemService.saveBatch(purchasePerformanceAnnualItemList,2000);
        }
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchasePerformanceAnnualHead.getId());
                entity.setElsAccount(purchasePerformanceAnnualHead.getElsAccount());
                //审计字段设置
                entity.setCreateBy(purchasePerformanceAnnualHead.getCreateBy());
                entity.setCreateTime(purchasePerformanceAnnualHead.getCreateTime());
                entity.setUpdateBy(purchasePerformanceAnnualHead.getUpdateBy());
                entity.setUpdateTime(purchasePerformanceAnnualHead.getUpdateTime());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
        }
        // The RPC batch insert is reached only for a non-empty list.
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            supplierInvokeBaseRpcService.insertPurchaseBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        // Items go before the head, both in one transaction, so a RuntimeException rolls back both
        // deletes.
        purchasePerformanceAnnualItemService.deleteByMainId(id);
        purchasePerformanceAnnualHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // Handles each id as deleteMain does, in one shared transaction. An empty list does
        // nothing.
        for (Serializable id : idList) {
            purchasePerformanceAnnualItemService.deleteByMainId(id.toString());
            purchasePerformanceAnnualHeadMapper.deleteById(id);
        }
    }

    @Override
    public IPage<PurchasePerformanceAnnualInfoVO> getPerformanceAnnualInfo(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO) {
        int count = purchasePerformanceAnnualHeadMapper.selectPurchasePerformanceAnnualInfoVOListCount(purchasePerformanceAnnualInfoVO);
        List<PurchasePerformanceAnnualInfoVO> purchasePerformanceAnnualInfoVOList = purchasePerformanceAnnualHeadMapper.selectPurchasePerformanceAnnualInfoVOList(purchasePerformanceAnnualInfoVO);
        // Converts the offset to a 1-based page. fromIndex 0 gives page 1, and fromIndex 20 or 25
        // with pageSize 10 both give page 3 by integer division. pageSize must be non-zero
        // whenever fromIndex is.
        int currentPage = purchasePerformanceAnnualInfoVO.getFromIndex() == 0 ? 1 : ((purchasePerformanceAnnualInfoVO.getFromIndex() / purchasePerformanceAnnualInfoVO.getPageSize()) + 1);
        IPage<PurchasePerformanceAnnualInfoVO> iPage = new Page<>(currentPage, purchasePerformanceAnnualInfoVO.getPageSize());
        iPage.setRecords(purchasePerformanceAnnualInfoVOList);
        iPage.setSize(count);
        iPage.setTotal(count);
        return iPage;
    }

    /**
     * Uses the same paging as getPerformanceAnnualInfo, over the organisation query pair.
     */
    @Override
    public IPage<PurchasePerformanceAnnualInfoVO> queryOrgInfoList(PurchasePerformanceAnnualInfoVO purchasePerformanceAnnualInfoVO) {
        int count = purchasePerformanceAnnualHeadMapper.queryOrgInfoCount(purchasePerformanceAnnualInfoVO);
        List<PurchasePerformanceAnnualInfoVO> purchasePerformanceAnnualInfoVOList = purchasePerformanceAnnualHeadMapper.queryOrgInfoList(purchasePerformanceAnnualInfoVO);
        int currentPage = purchasePerformanceAnnualInfoVO.getFromIndex() == 0 ? 1 : ((purchasePerformanceAnnualInfoVO.getFromIndex() / purchasePerformanceAnnualInfoVO.getPageSize()) + 1);
        IPage<PurchasePerformanceAnnualInfoVO> iPage = new Page<>(currentPage, purchasePerformanceAnnualInfoVO.getPageSize());
        iPage.setRecords(purchasePerformanceAnnualInfoVOList);
        iPage.setSize(count);
        iPage.setTotal(count);
        return iPage;
    }
}
