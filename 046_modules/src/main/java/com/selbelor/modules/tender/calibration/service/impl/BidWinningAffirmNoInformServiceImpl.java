/*
 * Keeps, for each tender subpackage, a notice header for suppliers that did not win, with one item
 * per supplier and attachments held by the attachment RPC service under each item's id. add and
 * edit write the header and items, then saveMain replaces the items' attachments.
 * queryBySubpackageId builds the view. When no items are stored, it falls back to responding
 * suppliers that did not win. publish saves, reloads and validates the notice, copies items to
 * sale-side records, archives attachments, sets the ISSUE status and sends two messages.
 * publishSucceed repeats only the sale-side copy, for a stored header id.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmNoInformEnum;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmNoInformMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformItemService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformItemVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformVo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectBidWinningNoAffirmItemService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 落标通知
 */
@Service
public class BidWinningAffirmNoInformServiceImpl extends BaseServiceImpl<BidWinningAffirmNoInformMapper, BidWinningAffirmNoInform> implements BidWinningAffirmNoInformService {

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Writes the sale-side copies of notice items, one per supplier, in
     * saveSaleBidWinningNoAffirmItem.
     */
    @Autowired
    private SaleTenderProjectBidWinningNoAffirmItemService saleTenderProjectBidWinningNoAffirmItemServiceImpl;

    /**
     * Source of the candidate supplier rows used when a notice has no stored items.
     */
    @Autowired
    private TenderProjectSupplierService supplierService;

    @Autowired
    private BidWinningAffirmNoInformItemService bidWinningAffirmNoInformItemService;

    /**
     * Used only in publish, to cache the payload of the second message.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * The header's id comes from the insert, so the items can only be stamped after it.
     * Attachments are written last by saveMain, and a RuntimeException anywhere rolls back the
     * header and items too.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public BidWinningAffirmNoInform add(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInformVo,purchaseTenderBidWinningAffirmNoInform);
        baseMapper.insert(purchaseTenderBidWinningAffirmNoInform);
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmNoInformItems = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        if(CollectionUtil.isNotEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems.forEach( bidWinningAffirmNoInformItem -> {
                // MyBatis-Plus writes the generated id back onto the inserted entity, and that id
                // links each item to this header.
                bidWinningAffirmNoInformItem.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
                bidWinningAffirmNoInformItem.setElsAccount(TenantContext.getTenant());
            });
            List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItemList = SysUtil.copyProperties(bidWinningAffirmNoInformItems,BidWinningAffirmNoInformItem.class);
            bidWinningAffirmNoInformItemService.saveBatch(bidWinningAffirmNoInformItemList);
        }
        saveMain(purchaseTenderBidWinningAffirmNoInformVo);
        return purchaseTenderBidWinningAffirmNoInform;
    }

    /**
     * updateById returns 0 when no row matches the id, and the assertion then throws
     * IllegalArgumentException, which rolls the update back. Items are inserted only when the
     * header has none stored and the request carries some. Stored items are not changed here;
     * editItem does that one at a time. Attachments are still replaced by saveMain.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public BidWinningAffirmNoInform edit(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInformVo,purchaseTenderBidWinningAffirmNoInform);
        int count= baseMapper.updateById(purchaseTenderBidWinningAffirmNoInform);
        Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(purchaseTenderBidWinningAffirmNoInform.getId());
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        if( CollectionUtil.isEmpty(bidWinningAffirmNoInformItems) && CollectionUtil.isNotEmpty(bidWinningAffirmItemVoList)){
            bidWinningAffirmItemVoList.forEach(bidWinningAffirmNoInformItem -> {
                bidWinningAffirmNoInformItem.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
                bidWinningAffirmNoInformItem.setElsAccount(TenantContext.getTenant());
            });
            List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItemList = SysUtil.copyProperties(bidWinningAffirmItemVoList,BidWinningAffirmNoInformItem.class);
            bidWinningAffirmNoInformItemService.saveBatch(bidWinningAffirmNoInformItemList);
        }
        saveMain(purchaseTenderBidWinningAffirmNoInformVo);
        return purchaseTenderBidWinningAffirmNoInform;
    }

    /**
     * Only the first header found for the subpackage is used. When none exists, an empty header
     * with a null id stands in, so the item lookup finds nothing and the candidate suppliers are
     * returned instead. All item attachments come back in one RPC call and are grouped by headId,
     * which holds the item id. An item without attachments gets a null list, which checkParam
     * later rejects.
     */
    @Override
    public BidWinningAffirmNoInformVo queryBySubpackageId(String subpackageId) {
        BidWinningAffirmNoInformVo affirmNoInformVo = new BidWinningAffirmNoInformVo();
        LambdaQueryWrapper<BidWinningAffirmNoInform> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BidWinningAffirmNoInform::getSubpackageId,subpackageId);
        List<BidWinningAffirmNoInform> purchaseTenderBidWinningAffirmNoInformList = baseMapper.selectList(queryWrapper);
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        if(!purchaseTenderBidWinningAffirmNoInformList.isEmpty()){
            purchaseTenderBidWinningAffirmNoInform = purchaseTenderBidWinningAffirmNoInformList.get(0);
        }
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInform,affirmNoInformVo);
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(purchaseTenderBidWinningAffirmNoInform.getId());
        if(CollectionUtil.isEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems =  queryBidWinningNoAffirmItemList(subpackageId);
        }
        if(CollectionUtil.isNotEmpty(bidWinningAffirmNoInformItems)){
            List<BidWinningAffirmNoInformItemVO> bidWinningAffirmNoInformItemVOS = SysUtil.copyProperties(bidWinningAffirmNoInformItems,BidWinningAffirmNoInformItemVO.class);
            List<String> maindIds = bidWinningAffirmNoInformItemVOS.stream().map(BidWinningAffirmNoInformItemVO::getId).collect(Collectors.toList());
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(maindIds);
            Map<String, List<PurchaseAttachmentDTO>> attachmentDTOMap = purchaseAttachmentDTOS.stream().collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
            for (BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO : bidWinningAffirmNoInformItemVOS) {
                List<PurchaseAttachmentDTO> purchaseAttachmentDTOSList = attachmentDTOMap.get(bidWinningAffirmNoInformItemVO.getId());
                bidWinningAffirmNoInformItemVO.setPurchaseAttachmentDemandDTOList(purchaseAttachmentDTOSList);
                // Overwrites each item's head id with the header's id, which is null when no
                // header exists yet.
                bidWinningAffirmNoInformItemVO.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
            }
            affirmNoInformVo.setBidWinningAffirmItemVoList(bidWinningAffirmNoInformItemVOS);
        }
        return affirmNoInformVo;
    }

    /**
     * A supplier is kept only if at least one of its three response statuses is non-blank and its
     * winner flag is exactly "0". For example, pre-response status "1" with the other two blank
     * and winner "0" is kept. The same supplier with winner "1", or with a null winner, is
     * dropped, and so is one with all three statuses blank. Collecting the parallel stream to a
     * list keeps the original order.
     */
    public List<BidWinningAffirmNoInformItem> queryBidWinningNoAffirmItemList(String subpackageId) {
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSupplierList = supplierService.selectBySubpackageId(tenderProjectSupplier);
        tenderProjectSupplierList = tenderProjectSupplierList
                .parallelStream()
                .filter(supplier ->
                        (
                                StrUtil.isNotBlank(supplier.getPreResponseStatus())
                                        || StrUtil.isNotBlank(supplier.getResponseStatus())
                                        || StrUtil.isNotBlank(supplier.getResultResponseStatus())
                        )
                                &&
                                "0".equals(supplier.getWinner())
                )
                .collect(Collectors.toList());
        List<BidWinningAffirmNoInformItem> winningAffirmCandidateList = SysUtil.copyProperties(tenderProjectSupplierList, BidWinningAffirmNoInformItem.class);
        return winningAffirmCandidateList;
    }

    /**
     * The data is saved before anything else so that the reload below sees it. checkParam
     * validates the reloaded view, not the request. Because everything runs in one transaction, a
     * failed check also undoes the add or edit.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BidWinningAffirmNoInformVo affirmNoInformVo) {
        if(StrUtil.isBlank(affirmNoInformVo.getId())){
            BidWinningAffirmNoInform bidWinningAffirmNoInform = add(affirmNoInformVo);
            affirmNoInformVo.setId(bidWinningAffirmNoInform.getId());
        }else{
            edit(affirmNoInformVo);
        }
        // The reload goes by subpackage, not by id, so it relies on queryBySubpackageId returning
        // the header just saved. It also brings each item's attachments back from the RPC service.
        BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo = queryBySubpackageId(affirmNoInformVo.getSubpackageId());
        checkParam(purchaseTenderBidWinningAffirmNoInformVo);
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        // The sale-side copies are written before the status changes, so a failure later in this
        // method rolls them back as well.
        saveSaleBidWinningNoAffirmItem(SysUtil.copyProperties(bidWinningAffirmItemVoList, BidWinningAffirmNoInformItem.class));
        //归档发布的附件
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOArray =  new ArrayList<>();
        // Collects every item's attachments into one list so they can be archived under this
        // notice's id, subpackage and project.
        for (BidWinningAffirmNoInformItemVO bidWinningAffirmItemVo : bidWinningAffirmItemVoList) {
            if(CollectionUtil.isNotEmpty(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList())){
                purchaseAttachmentDTOArray.addAll(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList());
            }
        }
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOArray,affirmNoInformVo.getId(),affirmNoInformVo.getSubpackageId(),affirmNoInformVo.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.TENDER_WINNING_AFFIRM_NO_INFORM_PREFIX.getValue());
        // The status is set on the reloaded view, whose id came from the stored header. The whole
        // view is then copied to an entity and updated by that id.
        purchaseTenderBidWinningAffirmNoInformVo.setStatus(BidWinningAffirmNoInformEnum.ISSUE.getValue());
        BidWinningAffirmNoInform bidWinningAffirmNoInform = SysUtil.copyProperties(purchaseTenderBidWinningAffirmNoInformVo, BidWinningAffirmNoInform.class);
        updateById(bidWinningAffirmNoInform);

        // Values are appended as they are. For project P1, subpackage S1 and notice B1 this gives
        // tenderProjectId=P1&subpackageId=S1&businessId=B1.
        StringBuilder urlParams = new StringBuilder("")
                .append("tenderProjectId=")
                .append(affirmNoInformVo.getTenderProjectId())
                .append("&subpackageId=")
                .append(affirmNoInformVo.getSubpackageId())
                .append("&businessId=")
                .append(affirmNoInformVo.getId())
                ;
        // The receivers are the supplier accounts of the validated items, so each notified
        // supplier is one that has an item.
        List<String> toElsAccountList = bidWinningAffirmItemVoList.stream().map(BidWinningAffirmNoInformItem::getSupplierAccount).collect(Collectors.toList());
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(affirmNoInformVo.getSubpackageId());
        // The first message is keyed by the project id and uses the tender reminder configuration.
        BusMessageVO messageVO = BusMessageVO.builder().businessId(affirmNoInformVo.getTenderProjectId()).msgConfigCode("tender_tenderRemindMessage").businessBean("tenderBusDataServiceImpl").receiveAccountList(toElsAccountList).build();
        super.sendMessage(messageVO);
        // The second message carries its payload through Redis. The project info is turned into
        // JSON, urlParams is added, and the result is stored under "sys:message:" plus a fresh id,
        // with expiry argument 172800. The same id is then passed to sendMessage, and that id is
        // the only link shown between the message and the cached payload.
        String idStr = IdWorker.getIdStr();
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderProjectInfoVO));
        jsonObject.put("urlParams",urlParams);
        redisUtil.set("sys:message:" + idStr,jsonObject,172800L);
        super.sendMessage(TenantContext.getTenant(), "tender", "tenderBidWinningAffirmInfo", idStr, "tenderBusDataServiceImpl",toElsAccountList);
    }

    /**
     * Uses the stored items when there are any, otherwise the candidate suppliers of the header's
     * subpackage. Unlike publish, it does no validation, archiving, status change or messaging.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSucceed(String id) {
        BidWinningAffirmNoInform bidWinningAffirmInform =  baseMapper.selectById(id);
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(bidWinningAffirmInform.getId());
        if(CollectionUtil.isEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems =  queryBidWinningNoAffirmItemList(bidWinningAffirmInform.getSubpackageId());
        }
        saveSaleBidWinningNoAffirmItem(bidWinningAffirmNoInformItems);
    }


    /**
     * Each item's fields are copied to a new sale-side row. elsAccount is then set to the supplier
     * account, so the row is owned by the supplier's account and not by the buyer's tenant. An
     * empty list produces an empty batch.
     */
    private void saveSaleBidWinningNoAffirmItem(List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems){
        List<SaleTenderProjectBidWinningNoAffirmItem> saleNoAffirmItemList = bidWinningAffirmNoInformItems.stream().map(itemVo -> {
            SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem = new SaleTenderProjectBidWinningNoAffirmItem();
            BeanUtils.copyProperties(itemVo, saleTenderProjectBidWinningNoAffirmItem);
            saleTenderProjectBidWinningNoAffirmItem.setElsAccount(saleTenderProjectBidWinningNoAffirmItem.getSupplierAccount());
            return saleTenderProjectBidWinningNoAffirmItem;
        }).collect(Collectors.toList());
        saleTenderProjectBidWinningNoAffirmItemServiceImpl.saveBatch(saleNoAffirmItemList);
    }

    @Override
    public BidWinningAffirmNoInform queryById(String id) {
        return baseMapper.selectById(id);
    }

    /**
     * MyBatis-Plus saveOrUpdate inserts when the id is absent or not found, and updates otherwise.
     * The item's attachments are not touched.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public BidWinningAffirmNoInformItem editItem(BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem) {
        bidWinningAffirmNoInformItemService.saveOrUpdate(bidWinningAffirmNoInformItem);
        return bidWinningAffirmNoInformItem;
    }

    /**
     * When no item has this id, an empty view is returned, but attachments are still looked up by
     * the given id and attached to it.
     */
    @Override
    public BidWinningAffirmNoInformItemVO queryItemByItemId(String itemId) {
        BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem = bidWinningAffirmNoInformItemService.getById(itemId);
        if(bidWinningAffirmNoInformItem == null){
            bidWinningAffirmNoInformItem = new BidWinningAffirmNoInformItem();
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS =  SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(itemId);
        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = SysUtil.copyProperties(bidWinningAffirmNoInformItem, BidWinningAffirmNoInformItemVO.class);
        bidWinningAffirmNoInformItemVO.setPurchaseAttachmentDemandDTOList(purchaseAttachmentDTOS);
        return bidWinningAffirmNoInformItemVO;
    }

    /**
     * Each assertion throws IllegalArgumentException with a message translated from its i18n key,
     * or the Chinese fallback text. Inside publish this rolls back the whole transaction. Every
     * item must have at least one attachment.
     */
    private void checkParam(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo){
        Assert.hasText(purchaseTenderBidWinningAffirmNoInformVo.getSubpackageId(),I18nUtil.translate("i18n_alert_zsAyxOLVW_ba7b51","分包编号不能为空！"));
        List<BidWinningAffirmNoInformItemVO> winningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        Assert.isTrue(CollectionUtil.isNotEmpty(winningAffirmItemVoList),I18nUtil.translate("i18n_alert_WBeRtLxOLVW_1febe3c4","落标通知单位不能为空！"));
        winningAffirmItemVoList.forEach(itemVo -> {
            List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = itemVo.getPurchaseAttachmentDemandDTOList();
            Assert.isTrue(CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList),I18nUtil.translate("i18n_alert_WBeRtLBIxOLVW_9255e912","落标通知单位附件不能为空！"));
        });
    }

    /**
     * Replaces attachments per item. Every attachment of each listed item id is deleted first, and
     * then only the attachments present in the request are inserted again. An item sent with an
     * empty attachment list therefore loses all its attachments. An empty or null item list
     * returns at once and leaves every attachment unchanged.
     */
    private void saveMain(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo){
        if(CollectionUtil.isEmpty(purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList())){
            return;
        }
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        List<String> mainIds = bidWinningAffirmItemVoList.stream().map(BidWinningAffirmNoInformItemVO::getId).collect(Collectors.toList());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainIds(mainIds);
        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = new ArrayList<>();
        for (BidWinningAffirmNoInformItemVO item : bidWinningAffirmItemVoList) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOArray = item.getPurchaseAttachmentDemandDTOList();
            if(CollectionUtil.isEmpty(purchaseAttachmentDemandDTOArray)) {
                continue;
            }
            // Points each attachment at its item, which is what queryBySubpackageId groups by.
            // Each element is a separate object, so setting them in parallel does not interfere.
            purchaseAttachmentDemandDTOArray.parallelStream().forEach(attachment->attachment.setHeadId(item.getId()));
            purchaseAttachmentDemandDTOList.addAll(purchaseAttachmentDemandDTOArray);
        }
        // Skips the RPC insert when every item had an empty attachment list, after the deletes
        // above have already run.
        if(CollectionUtil.isEmpty(purchaseAttachmentDemandDTOList)){
            return;
        }
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentDemandDTOList);
    }
}
