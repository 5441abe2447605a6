/*
 * Persists purchase contracts as a head row with purchase-detail, payment-plan and attachment
 * children, and builds contract drafts from bidding, e-bidding or enquiry results. saveMain and
 * updateMain both merge the framed detail list into the ordinary detail list and pass everything
 * to insertData, which clears child ids, links each child to the head id and batch-inserts it.
 * updateMain first deletes all existing children, so the children are rewritten as a whole on each
 * edit. copy resets a VO's head and child fields and routes it through saveMain. The generate path
 * loads a source head and its items, keeps the winning or accepted items, groups them by supplier
 * account, and turns each group into one contract VO with converted detail rows.
 */
package com.selbelor.modules.purchaseContract.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractBaseInfo;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPaymentPlan;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;
import com.selbelor.modules.purchaseContract.mapper.ElsBpPurchaseContractBaseInfoMapper;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractBaseInfoService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPaymentPlanService;
import com.selbelor.modules.purchaseContract.service.ElsBpPurchaseContractPurchaseDetailService;
import com.selbelor.modules.purchaseContract.vo.ElsBpPurchaseContractBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description： 采购合同
 */
@Service
public class ElsBpPurchaseContractBaseInfoServiceImpl extends BaseServiceImpl<ElsBpPurchaseContractBaseInfoMapper, ElsBpPurchaseContractBaseInfo> implements ElsBpPurchaseContractBaseInfoService {

    /**
     * Services for the two child tables; the save, update and delete paths remove children through
     * deleteByMainId and add them through saveBatch.
     */
    @Resource
    private ElsBpPurchaseContractPurchaseDetailService elsBpPurchaseContractPurchaseDetailService;
    @Resource
    private ElsBpPurchaseContractPaymentPlanService elsBpPurchaseContractPaymentPlanService;
    /**
     * Source-document services used only by the contract generators; each generator reads a head
     * with getById and its items with selectByMainId, using the id carried in the request VO.
     */
    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Resource
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Resource
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Resource
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    /**
     * Remote base service that issues contract numbers under the srmPurchaseContractNumber rule
     * and inserts or deletes purchase attachments keyed by head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * Creates a new contract: a fresh number is always drawn, overwriting any number already on
     * the head, and the head is inserted before the children so its id exists for insertData to
     * link them. Runs in one transaction that rolls back on runtime exceptions.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList, List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        String nextCode = invokeBaseRpcService.getNextCode("srmPurchaseContractNumber",elsBpPurchaseContractBaseInfo);
        elsBpPurchaseContractBaseInfo.setContractNumber(nextCode);
        // Fills the head's default system fields before the insert; insertData later passes this
        // same head to SysUtil.setSysParam for every child, so this step must come first.
        super.setHeadDefaultValue(elsBpPurchaseContractBaseInfo);
        baseMapper.insert(elsBpPurchaseContractBaseInfo);
        // Merges framed details into the ordinary detail list. With both lists present, the framed
        // rows are appended to the caller's list, which changes that list. With the ordinary list
        // null and the framed list non-empty, the framed list is used alone. Otherwise the
        // ordinary list stays as it is. Example: 3 ordinary plus 2 framed rows become one list of
        // 5, numbered 1 to 5 by insertData.
        if (elsBpPurchaseContractPurchaseDetailList != null && elsBpPurchaseContractPurchaseDetailFramedList != null) {
            elsBpPurchaseContractPurchaseDetailList.addAll(elsBpPurchaseContractPurchaseDetailFramedList);
        } else if (!CollectionUtils.isEmpty(elsBpPurchaseContractPurchaseDetailFramedList)) {
            elsBpPurchaseContractPurchaseDetailList = elsBpPurchaseContractPurchaseDetailFramedList;
        }
        insertData(elsBpPurchaseContractBaseInfo,
                elsBpPurchaseContractPurchaseDetailList,
                elsBpPurchaseContractPaymentPlanList,
                purchaseAttachmentList);
    }

    /**
     * Saves edits to an existing contract: it updates the head, deletes every detail, payment-plan
     * and attachment row for it, then reinserts the submitted lists. Children left out of the
     * submission are therefore gone after the call.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList, List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A head saved without a number gets one here; an existing number is kept, unlike
        // saveMain, which always draws a new one.
        if (StringUtils.isEmpty(elsBpPurchaseContractBaseInfo.getContractNumber())) {
            String nextCode = invokeBaseRpcService.getNextCode("srmPurchaseContractNumber",elsBpPurchaseContractBaseInfo);
            elsBpPurchaseContractBaseInfo.setContractNumber(nextCode);
        }
        // An empty status defaults to "1", the same value builderHead gives to copies.
        if (StringUtils.isEmpty(elsBpPurchaseContractBaseInfo.getContractStatus())) {
            elsBpPurchaseContractBaseInfo.setContractStatus("1");
        }
        // updateById returns the number of rows changed. A result of 0 means no row matched, so
        // Assert.isTrue throws IllegalArgumentException with the translated stale-data message
        // before any child is deleted.
        int count = baseMapper.updateById(elsBpPurchaseContractBaseInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // Children are cleared only after the head update succeeded, so a failed update leaves
        // them untouched; because rows are deleted and then inserted, the reinserted rows get new
        // ids.
        elsBpPurchaseContractPurchaseDetailService.deleteByMainId(elsBpPurchaseContractBaseInfo.getId());
        elsBpPurchaseContractPaymentPlanService.deleteByMainId(elsBpPurchaseContractBaseInfo.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsBpPurchaseContractBaseInfo.getId());
        // Same merge as in saveMain, with the same handling of null and empty lists.
        if (elsBpPurchaseContractPurchaseDetailList != null && elsBpPurchaseContractPurchaseDetailFramedList != null) {
            elsBpPurchaseContractPurchaseDetailList.addAll(elsBpPurchaseContractPurchaseDetailFramedList);
        } else if (!CollectionUtils.isEmpty(elsBpPurchaseContractPurchaseDetailFramedList)) {
            elsBpPurchaseContractPurchaseDetailList = elsBpPurchaseContractPurchaseDetailFramedList;
        }
        insertData(elsBpPurchaseContractBaseInfo,
                elsBpPurchaseContractPurchaseDetailList,
                elsBpPurchaseContractPaymentPlanList,
                purchaseAttachmentList);
    }


    /**
     * Writes the three child collections for a head whose id is already set; null or empty lists
     * are skipped. Every child has its id cleared, so the batch insert creates new rows instead of
     * reusing ids sent by the client or copied from another record. Each child also gets its
     * headId set to the head's id.
     */
    private void insertData(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo, List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList, List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //合同采购明细
        if (!CollectionUtils.isEmpty(elsBpPurchaseContractPurchaseDetailList)) {
            // Item numbers are assigned by position starting at 1, replacing any number sent in.
            // After an update the numbering closes up: rows 1, 3 and 4 left after a deletion
            // become 1, 2 and 3.
            int count = 1;
            for (ElsBpPurchaseContractPurchaseDetail entity : elsBpPurchaseContractPurchaseDetailList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(elsBpPurchaseContractBaseInfo.getId());
                SysUtil.setSysParam(entity, elsBpPurchaseContractBaseInfo);
                entity.setItemNumber(count + "");
                count++;
            }
            // Inserts in batches of up to 2000 rows; 4500 details would go out as batches of 2000,
            // 2000 and 500.
            elsBpPurchaseContractPurchaseDetailService.saveBatch(elsBpPurchaseContractPurchaseDetailList, 2000);
        }
        //合同付款计划
        if (!CollectionUtils.isEmpty(elsBpPurchaseContractPaymentPlanList)) {
            // Payment plans keep the order and any numbering they were submitted with; only the
            // id, the head link and the system fields are touched.
            for (ElsBpPurchaseContractPaymentPlan entity : elsBpPurchaseContractPaymentPlanList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(elsBpPurchaseContractBaseInfo.getId());
                SysUtil.setSysParam(entity, elsBpPurchaseContractBaseInfo);
            }
            elsBpPurchaseContractPaymentPlanService.saveBatch(elsBpPurchaseContractPaymentPlanList, 2000);
        }
        //附件
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                // Each attachment is reset to send status "0" whenever the contract is saved. This
                // includes updates, where the old attachment rows were deleted beforehand.
                entity.setSendStatus("0");
                entity.setHeadId(elsBpPurchaseContractBaseInfo.getId());
                SysUtil.setSysParam(entity, elsBpPurchaseContractBaseInfo);
            }
            if(!purchaseAttachmentList.isEmpty()){
                // Attachments are written through the remote base service in one batch call rather
                // than through a local mapper.
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }

        }
    }

    /**
     * Removes the details and payment plans for the head, then the head row itself, all in one
     * transaction.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        elsBpPurchaseContractPurchaseDetailService.deleteByMainId(id);
        elsBpPurchaseContractPaymentPlanService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    public void cancel(String id) {
    }

    /**
     * Duplicates a contract from its VO. The head is copied into an entity and reset by
     * builderHead, the three child lists are stripped of ids and audit fields, and saveMain then
     * inserts everything with a newly drawn contract number. The three child lists must be
     * non-null because forEach is called on each directly. The attachment list is passed unchanged
     * because insertData clears attachment ids itself.
     */
    @Override
    public void copy(ElsBpPurchaseContractBaseInfoVO headVO) {
        ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo = SysUtil.copyProperties(headVO, ElsBpPurchaseContractBaseInfo.class);
        builderHead(elsBpPurchaseContractBaseInfo);
        List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailList = headVO.getElsBpPurchaseContractPurchaseDetailList();

        // Clearing id makes saveMain insert new rows instead of reusing the source rows' keys;
        // creator and updater fields are blanked so the source contract's values do not carry
        // over.
        elsBpPurchaseContractPurchaseDetailList.forEach(item -> {
            item.setId(null);
            item.setCreateById(null);
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
        });
        List<ElsBpPurchaseContractPaymentPlan> elsBpPurchaseContractPaymentPlanList = headVO.getElsBpPurchaseContractPaymentPlanList();
        elsBpPurchaseContractPaymentPlanList.forEach(item -> {
            item.setId(null);
            item.setCreateById(null);
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
        });
        // Framed rows are cleaned the same way; saveMain then appends them to the detail list
        // above.
        List<ElsBpPurchaseContractPurchaseDetail> elsBpPurchaseContractPurchaseDetailFramedList = headVO.getElsBpPurchaseContractPurchaseDetailFramedList();
        elsBpPurchaseContractPurchaseDetailFramedList.forEach(item -> {
            item.setId(null);
            item.setCreateById(null);
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
        });
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        saveMain(elsBpPurchaseContractBaseInfo, elsBpPurchaseContractPurchaseDetailList, elsBpPurchaseContractPurchaseDetailFramedList, elsBpPurchaseContractPaymentPlanList, purchaseAttachmentList);
    }

    /**
     * Resets a copied head to a fresh draft. Identity, number and audit timestamps are cleared,
     * audit status becomes "0" and contract status "1", and the flow id and both sign fields are
     * dropped so no workflow or signing state follows the copy.
     */
    public void builderHead(ElsBpPurchaseContractBaseInfo elsBpPurchaseContractBaseInfo) {
        elsBpPurchaseContractBaseInfo.setId(null);
        elsBpPurchaseContractBaseInfo.setContractNumber(null);
        elsBpPurchaseContractBaseInfo.setCreateBy(null);
        elsBpPurchaseContractBaseInfo.setCreateTime(null);
        elsBpPurchaseContractBaseInfo.setUpdateBy(null);
        elsBpPurchaseContractBaseInfo.setUpdateTime(null);
        elsBpPurchaseContractBaseInfo.setAuditStatus("0");
        elsBpPurchaseContractBaseInfo.setContractStatus("1");
        elsBpPurchaseContractBaseInfo.setFlowId(null);
        elsBpPurchaseContractBaseInfo.setStartSign(null);
        elsBpPurchaseContractBaseInfo.setEndSign(null);
    }

    /**
     * Builds contract VOs from a sourcing document chosen by sourceBusinessType: "bidding",
     * "ebidding" or "enquiry". Any other value leaves the list empty. The request VO's id is the
     * source head id, and its template fields are copied onto every generated contract.
     */
    @Override
    public List<String> inquiryGenerateContract(ElsBpPurchaseContractBaseInfoVO headVO) {
        String sourceBusinessType = headVO.getSourceBusinessType();
        List<ElsBpPurchaseContractBaseInfoVO> elsBpPurchaseContractBaseInfoVOS = new ArrayList<>();
        //招标采购
        if ("bidding".equals(sourceBusinessType)) {
            elsBpPurchaseContractBaseInfoVOS = biddingGenerateContractPamrms(headVO);
        }
        //竞价
        if ("ebidding".equals(sourceBusinessType)) {
            elsBpPurchaseContractBaseInfoVOS = ebiddingGenerateContractPamrms(headVO);
        }
        //询价采购
        if ("enquiry".equals(sourceBusinessType)) {
            elsBpPurchaseContractBaseInfoVOS = enquiryGenerateContractPamrms(headVO);
        }
        if (!CollectionUtils.isEmpty(elsBpPurchaseContractBaseInfoVOS)) {
            List<String> collect = elsBpPurchaseContractBaseInfoVOS.stream().filter(item -> StringUtils.isEmpty(item.getContractNumber())).map(item -> item.getContractNumber()).distinct().collect(Collectors.toList());
            return collect;
        }
        // Returns null, not an empty list, when the type is not recognised or when the generator
        // found no matching items and returned null itself.
        return null;
    }

    /**
     * 选择招标，按供应商分组生成合同
     */
    private List<ElsBpPurchaseContractBaseInfoVO> biddingGenerateContractPamrms(ElsBpPurchaseContractBaseInfoVO headVO) {
        // Produces one contract VO per winning supplier, or null when no item has the winning
        // status.
        List<ElsBpPurchaseContractBaseInfoVO> elsBpPurchaseContractBaseInfoVOS = new ArrayList<>();
        //获取系统ID
        String id = headVO.getId();
        //获取模板编码
        String templateNumber = headVO.getTemplateNumber();
        //获取模板名称
        String templateName = headVO.getTemplateName();
        //获取模板账号
        String templateAccount = headVO.getTemplateAccount();
        //获取版本号
        String templateVersion = headVO.getTemplateVersion();
        //获取招标采购头
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadService.getById(id);
        //获取招标采购明细
        List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemService.selectByMainId(id);
        // Keeps only items in BIDDING_WIN status and groups them by supplier account
        // (toElsAccount); the merge function appends later items to the first list for that
        // account. Example: won items A and C for account X, won item B for account Y, and a lost
        // item D give {X: [A, C], Y: [B]}, and so two contracts.
        Map<String, List<PurchaseBiddingItem>> collect = biddingItems.stream().filter(item -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseBiddingItem::getToElsAccount, item -> {
            List<PurchaseBiddingItem> getNameList = new ArrayList<>();
            getNameList.add(item);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if (!CollectionUtils.isEmpty(collect)) {
            // Collectors.toMap builds a HashMap, so contracts come out in no guaranteed supplier
            // order.
            Iterator<String> iterator = collect.keySet().stream().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(next);
                // All items in a group share one supplier account, so the first item supplies the
                // supplier name for the head.
                ElsBpPurchaseContractBaseInfoVO contractBaseInfoVO = biddingGenerateContractHeadDTO(purchaseBiddingHead, purchaseBiddingItems.get(0));
                contractBaseInfoVO.setTemplateName(templateName);
                contractBaseInfoVO.setTemplateAccount(templateAccount);
                contractBaseInfoVO.setTemplateNumber(templateNumber);
                // String concatenation turns a null template version into the text "null".
                contractBaseInfoVO.setTemplateVersion(templateVersion+"");
                // Details are linked to the VO's freshly generated id, so the head and its rows
                // are tied together before anything is saved.
                List<ElsBpPurchaseContractPurchaseDetail> itemDTOList1 =biddingGenerateContractItemDTO(purchaseBiddingHead, purchaseBiddingItems,contractBaseInfoVO.getId());
                contractBaseInfoVO.setElsBpPurchaseContractPurchaseDetailList(itemDTOList1);
                elsBpPurchaseContractBaseInfoVOS.add(contractBaseInfoVO);
            }
            return elsBpPurchaseContractBaseInfoVOS;
        }
        return null;
    }


    /**
     * 头转换
     *
     * @param head 招投标头信息
     * @param item 中标明细
     */
    public ElsBpPurchaseContractBaseInfoVO biddingGenerateContractHeadDTO(PurchaseBiddingHead head, PurchaseBiddingItem item) {
        // BeanUtils.copyProperties copies every readable source property that has a matching
        // writable, type-compatible property on the VO. The id, source links, name and audit
        // fields are then overwritten.
        ElsBpPurchaseContractBaseInfoVO elsBpPurchaseContractBaseInfo = new ElsBpPurchaseContractBaseInfoVO();
        BeanUtils.copyProperties(head, elsBpPurchaseContractBaseInfo);
        // A new id string from MyBatis-Plus IdWorker, giving each generated contract a distinct id
        // for its details' headId.
        elsBpPurchaseContractBaseInfo.setId(IdWorker.getIdStr());
        elsBpPurchaseContractBaseInfo.setSupplierName(item.getSupplierName());
        // documentId is carried over from the source head, while documentParentId records the
        // source head's own id, linking the contract back to it.
        elsBpPurchaseContractBaseInfo.setDocumentId(head.getDocumentId());
        elsBpPurchaseContractBaseInfo.setDocumentParentId(head.getId());
        elsBpPurchaseContractBaseInfo.setContractName(head.getProjectName());
        elsBpPurchaseContractBaseInfo.setContractName(head.getProjectName());
        // Approval state, flow id and audit fields copied from the source head are blanked so the
        // draft starts without them.
        elsBpPurchaseContractBaseInfo.setAuditStatus(null);
        elsBpPurchaseContractBaseInfo.setFlowId(null);
        elsBpPurchaseContractBaseInfo.setCreateBy(null);
        elsBpPurchaseContractBaseInfo.setCreateTime(null);
        elsBpPurchaseContractBaseInfo.setCreateById(null);
        elsBpPurchaseContractBaseInfo.setUpdateBy(null);
        elsBpPurchaseContractBaseInfo.setUpdateTime(null);
        return elsBpPurchaseContractBaseInfo;
    }

    /**
     * 信息转换
     *
     * @param head 采购头
     * @param itemList 采购信息
     * @param id 合同头ID
     */
    public List<ElsBpPurchaseContractPurchaseDetail> biddingGenerateContractItemDTO(PurchaseBiddingHead head, List<PurchaseBiddingItem> itemList,String id) {
        // Maps each source item to one contract detail row; documentParentId keeps the source item
        // id and headId holds the new contract id.
        List<ElsBpPurchaseContractPurchaseDetail> itemDTOList = new ArrayList<>();
        for (PurchaseBiddingItem purchaseBiddingItem : itemList) {
            ElsBpPurchaseContractPurchaseDetail elsBpPurchaseContractPurchaseDetail = new ElsBpPurchaseContractPurchaseDetail();
            // Copies matching properties, including the source item's id, which is why id is
            // cleared afterwards.
            BeanUtils.copyProperties(purchaseBiddingItem, elsBpPurchaseContractPurchaseDetail);
            elsBpPurchaseContractPurchaseDetail.setHeadId(id);
            elsBpPurchaseContractPurchaseDetail.setDocumentParentId(purchaseBiddingItem.getId());
            elsBpPurchaseContractPurchaseDetail.setId(null);
            elsBpPurchaseContractPurchaseDetail.setCreateBy(null);
            elsBpPurchaseContractPurchaseDetail.setCreateTime(null);
            elsBpPurchaseContractPurchaseDetail.setCreateById(null);
            elsBpPurchaseContractPurchaseDetail.setUpdateBy(null);
            elsBpPurchaseContractPurchaseDetail.setUpdateTime(null);
            itemDTOList.add(elsBpPurchaseContractPurchaseDetail);
        }
        return itemDTOList;
    }


    /**
     * Enquiry version of the bidding generator: groups ACCEPT-status items by supplier account and
     * builds one contract per group, or returns null when no item is accepted.
     */
    private List<ElsBpPurchaseContractBaseInfoVO> enquiryGenerateContractPamrms(ElsBpPurchaseContractBaseInfoVO headVO) {
        List<ElsBpPurchaseContractBaseInfoVO> elsBpPurchaseContractBaseInfoVOS = new ArrayList<>();
        //获取模板编码
        String templateNumber = headVO.getTemplateNumber();
        //获取模板名称
        String templateName = headVO.getTemplateName();
        //获取模板账号
        String templateAccount = headVO.getTemplateAccount();
        //获取版本号
        String templateVersion = headVO.getTemplateVersion();
        //获取系统ID
        String id = headVO.getId();
        //获取询价头
        PurchaseEnquiryHead purchaseEbiddingHead = purchaseEnquiryHeadService.getById(id);
        //获取询价明细
        List<PurchaseEnquiryItem> purchaseEbiddingItems = purchaseEnquiryItemService.selectByMainId(id);
        //按供应商账号分组
        Map<String, List<PurchaseEnquiryItem>> collect = purchaseEbiddingItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue()
                .equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, item -> {

            List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
            getNameList.add(item);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if (!CollectionUtils.isEmpty(collect)) {
            Iterator<String> iterator = collect.keySet().stream().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
                // The first accepted item of the group provides the supplier name.
                ElsBpPurchaseContractBaseInfoVO contractBaseInfoVO = enquiryGenerateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
                contractBaseInfoVO.setTemplateName(templateName);
                contractBaseInfoVO.setTemplateAccount(templateAccount);
                contractBaseInfoVO.setTemplateNumber(templateNumber);
                contractBaseInfoVO.setTemplateVersion(templateVersion+"");
                List<ElsBpPurchaseContractPurchaseDetail> contractItemDTOS = enquiryGenerateContractItemDTO(purchaseEnquiryItems,contractBaseInfoVO.getId());
                contractBaseInfoVO.setElsBpPurchaseContractPurchaseDetailList(contractItemDTOS);
                elsBpPurchaseContractBaseInfoVOS.add(contractBaseInfoVO);
            }
            return elsBpPurchaseContractBaseInfoVOS;
        }
        return null;
    }

    /**
     * 头转换
     */
    private ElsBpPurchaseContractBaseInfoVO enquiryGenerateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        // Follows the same steps as for bidding heads: properties are copied, a new id is
        // assigned, the supplier name comes from the given item, the source links are set, and
        // approval and audit fields are cleared.
        ElsBpPurchaseContractBaseInfoVO baseInfoVO = new ElsBpPurchaseContractBaseInfoVO();
        BeanUtils.copyProperties(head, baseInfoVO);
        baseInfoVO.setId(IdWorker.getIdStr());
        baseInfoVO.setSupplierName(item.getSupplierName());
        baseInfoVO.setDocumentId(head.getDocumentId());
        baseInfoVO.setDocumentParentId(head.getId());
        baseInfoVO.setAuditStatus(null);
        baseInfoVO.setFlowId(null);
        baseInfoVO.setCreateBy(null);
        baseInfoVO.setCreateTime(null);
        baseInfoVO.setCreateById(null);
        baseInfoVO.setUpdateBy(null);
        baseInfoVO.setUpdateTime(null);
        return baseInfoVO;
    }

    /**
     * 明细转换
     */
    private List<ElsBpPurchaseContractPurchaseDetail> enquiryGenerateContractItemDTO(List<PurchaseEnquiryItem> itemList,String id) {
        // Creates one contract detail per accepted enquiry item, linked to the new head id and
        // back to the source item through documentParentId.
        List<ElsBpPurchaseContractPurchaseDetail> itemDTOList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            ElsBpPurchaseContractPurchaseDetail contractPurchaseDetail = new ElsBpPurchaseContractPurchaseDetail();
            BeanUtils.copyProperties(purchaseEnquiryItem, contractPurchaseDetail);
            contractPurchaseDetail.setHeadId(id);
            contractPurchaseDetail.setDocumentParentId(purchaseEnquiryItem.getId());
            contractPurchaseDetail.setId(null);
            contractPurchaseDetail.setCreateBy(null);
            contractPurchaseDetail.setCreateTime(null);
            contractPurchaseDetail.setCreateById(null);
            contractPurchaseDetail.setUpdateBy(null);
            contractPurchaseDetail.setUpdateTime(null);
            itemDTOList.add(contractPurchaseDetail);
        }
        return itemDTOList;
    }


    /**
     * 竞价，按供应商分组生成合同
     */
    private List<ElsBpPurchaseContractBaseInfoVO> ebiddingGenerateContractPamrms(ElsBpPurchaseContractBaseInfoVO headVO) {
        // E-bidding version: keeps BID_WIN items, groups them by supplier account and builds one
        // contract per winner, or returns null when no item won.
        List<ElsBpPurchaseContractBaseInfoVO> elsBpPurchaseContractBaseInfoVOS = new ArrayList<>();
        //获取模板编码
        String templateNumber = headVO.getTemplateNumber();
        //获取模板名称
        String templateName = headVO.getTemplateName();
        //获取模板账号
        String templateAccount = headVO.getTemplateAccount();
        //获取版本号
        String templateVersion = headVO.getTemplateVersion();
        //获取系统ID
        String id = headVO.getId();
        //获取竞价头
        PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadService.getById(id);
        //获取竞价明细
        List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(id);
        //按供应商账号分组
        Map<String, List<PurchaseEbiddingItem>> collect = purchaseEbiddingItems.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toMap(PurchaseEbiddingItem::getToElsAccount, item -> {
                    List<PurchaseEbiddingItem> getNameList = new ArrayList<>();
                    getNameList.add(item);
                    return getNameList;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
        if (!CollectionUtils.isEmpty(collect)) {
            // Suppliers are visited in HashMap order, not in the order of the items.
            Iterator<String> iterator = collect.keySet().stream().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseEbiddingItem> purchaseEbiddingItems1 = collect.get(next);
                ElsBpPurchaseContractBaseInfoVO contractBaseInfoVO = ebiddingGenerateContractheadDTO(purchaseEbiddingHead, purchaseEbiddingItems1.get(0));
                contractBaseInfoVO.setTemplateName(templateName);
                contractBaseInfoVO.setTemplateAccount(templateAccount);
                contractBaseInfoVO.setTemplateNumber(templateNumber);
                contractBaseInfoVO.setTemplateVersion(templateVersion+"");
                List<ElsBpPurchaseContractPurchaseDetail> itemDTOList1 =ebiddingGenerateContractItemDTO(purchaseEbiddingHead, purchaseEbiddingItems1,contractBaseInfoVO.getId());
                contractBaseInfoVO.setElsBpPurchaseContractPurchaseDetailList(itemDTOList1);
                elsBpPurchaseContractBaseInfoVOS.add(contractBaseInfoVO);
            }
            return elsBpPurchaseContractBaseInfoVOS;
        }
        return null;
    }

    /**
     * Builds the head of one e-bidding contract: copied properties, a new id, the supplier name
     * from the given item, document links to the source head, the contract name from the project
     * name, and cleared approval and audit fields.
     */
    public ElsBpPurchaseContractBaseInfoVO ebiddingGenerateContractheadDTO(PurchaseEbiddingHead head, PurchaseEbiddingItem item) {
        ElsBpPurchaseContractBaseInfoVO baseInfoVO = new ElsBpPurchaseContractBaseInfoVO();
        BeanUtils.copyProperties(head, baseInfoVO);
        baseInfoVO.setId(IdWorker.getIdStr());
        baseInfoVO.setSupplierName(item.getSupplierName());
        baseInfoVO.setDocumentId(head.getDocumentId());
        baseInfoVO.setDocumentParentId(head.getId());
        baseInfoVO.setContractName(head.getProjectName());
        baseInfoVO.setContractName(head.getProjectName());
        baseInfoVO.setAuditStatus(null);
        baseInfoVO.setFlowId(null);
        baseInfoVO.setCreateBy(null);
        baseInfoVO.setCreateTime(null);
        baseInfoVO.setCreateById(null);
        baseInfoVO.setUpdateBy(null);
        baseInfoVO.setUpdateTime(null);
        return baseInfoVO;
    }

    /**
     * Converts each won e-bidding item into a detail row under the contract id passed in; ids and
     * audit fields are cleared so the rows can later be inserted as new.
     */
    public List<ElsBpPurchaseContractPurchaseDetail> ebiddingGenerateContractItemDTO(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList,String id) {
        List<ElsBpPurchaseContractPurchaseDetail> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItem purchaseEbiddingItem : itemList) {
            ElsBpPurchaseContractPurchaseDetail purchaseContractItemDTO = new ElsBpPurchaseContractPurchaseDetail();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Deletes each listed contract's details and payment plans and then its head, inside one
     * transaction, so a runtime failure on any id rolls back the whole batch; an empty list does
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // Ids are iterated as Serializable; toString gives the string key that the child services'
        // deleteByMainId expects.
        for(Serializable id:idList) {
            elsBpPurchaseContractPurchaseDetailService.deleteByMainId(id.toString());
            elsBpPurchaseContractPaymentPlanService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }
}
