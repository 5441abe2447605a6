/*
 * Manages the notice sent to suppliers who did not win a tender subpackage. The notice is a head
 * record plus one item per notified supplier, and each item has purchase attachments held by a
 * remote attachment service. add and edit save the head and items, then saveMain replaces the
 * items' attachments. queryBySubpackageId reads the notice back and, when no items are stored,
 * falls back to suppliers that responded but did not win. publish saves, reloads and validates the
 * notice, copies the items to the supplier-side list, archives the attachments, marks the head as
 * issued and notifies the suppliers; publishSucceed repeats the supplier-side copy from stored
 * data.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Head service for the no-win notice; the inherited baseMapper works on the head table, and the
 * item and attachment data go through the injected services below.
 */
@Service
public class BidWinningAffirmNoInformServiceImpl extends BaseServiceImpl<BidWinningAffirmNoInformMapper, BidWinningAffirmNoInform> implements BidWinningAffirmNoInformService {

    /**
     * Remote attachment service, used to select attachments by item id, delete them by item id and
     * insert them in batch.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Writes the supplier-side copy of the no-win list; each row it receives is owned by the
     * supplier's account.
     */
    @Autowired
    private SaleTenderProjectBidWinningNoAffirmItemService saleTenderProjectBidWinningNoAffirmItemServiceImpl;
    @Autowired
    private TenderProjectSupplierService supplierService;

    /**
     * Stores the notice items, looked up by head id through selectByMainId.
     */
    @Autowired
    private BidWinningAffirmNoInformItemService bidWinningAffirmNoInformItemService;

    /**
     * Holds the message payload that sendMessage later refers to by key.
     */
    @Resource
    private RedisUtil redisUtil;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public BidWinningAffirmNoInform add(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        // A fresh entity is filled from the VO, so only properties with matching names and types
        // are carried over.
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        //保存主表信息
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInformVo,purchaseTenderBidWinningAffirmNoInform);
        // The insert must come first so the head id exists before the items are linked to it
        // below.
        baseMapper.insert(purchaseTenderBidWinningAffirmNoInform);
        //保存子表
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmNoInformItems =  purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        // An empty or null item list saves a head with no items; queryBySubpackageId then shows
        // the candidate suppliers in their place.
        if(CollectionUtil.isNotEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems.forEach(bidWinningAffirmNoInformItem -> {
                bidWinningAffirmNoInformItem.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
                // Items are stamped with the current tenant account so they belong to the
                // purchaser who saves the notice.
                bidWinningAffirmNoInformItem.setElsAccount(TenantContext.getTenant());
            });
            //数据转换
            List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItemList = SysUtil.copyProperties(bidWinningAffirmNoInformItems, BidWinningAffirmNoInformItem.class);
            bidWinningAffirmNoInformItemService.saveBatch(bidWinningAffirmNoInformItemList);
        }
        // Runs even when the item list is empty, but saveMain returns at once in that case and
        // leaves attachments untouched.
        saveMain(purchaseTenderBidWinningAffirmNoInformVo);
        return purchaseTenderBidWinningAffirmNoInform;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public BidWinningAffirmNoInform edit(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        //保存主表信息
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInformVo,purchaseTenderBidWinningAffirmNoInform);
        // updateById writes only the fields copied from the VO, matched on its id.
        int count = baseMapper.updateById(purchaseTenderBidWinningAffirmNoInform);
        // Zero rows updated means no stored row matched, so Spring's Assert throws
        // IllegalArgumentException with the "data expired, refresh and resubmit" message, and the
        // rest of the edit does not run.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

        //保存子表，如果没有内容则生成子表
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(purchaseTenderBidWinningAffirmNoInform.getId());
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        // Items are created only on the first save that sends any; once items exist, this method
        // leaves them unchanged and single rows are changed through editItem. For example, stored
        // items [] and sent items [A, B] inserts A and B, while stored items [A] and sent items
        // [A, B'] inserts nothing.
        if(CollectionUtil.isEmpty(bidWinningAffirmNoInformItems)&&CollectionUtil.isNotEmpty(bidWinningAffirmItemVoList)){
            bidWinningAffirmItemVoList.forEach(bidWinningAffirmNoInformItem -> {
                bidWinningAffirmNoInformItem.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
                bidWinningAffirmNoInformItem.setElsAccount(TenantContext.getTenant());
            });
            List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItemList = SysUtil.copyProperties(bidWinningAffirmItemVoList, BidWinningAffirmNoInformItem.class);
            bidWinningAffirmNoInformItemService.saveBatch(bidWinningAffirmNoInformItemList);
        }
        // Attachments are replaced on every edit, including edits that did not insert items.
        saveMain(purchaseTenderBidWinningAffirmNoInformVo);
        return purchaseTenderBidWinningAffirmNoInform;
    }

    @Override
    public BidWinningAffirmNoInformVo queryBySubpackageId(String subpackageId) {
        // 主表处理
        BidWinningAffirmNoInformVo affirmNoInformVo = new BidWinningAffirmNoInformVo();
        // Several heads may share a subpackage; only the first row returned is used.
        LambdaQueryWrapper<BidWinningAffirmNoInform> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BidWinningAffirmNoInform::getSubpackageId, subpackageId);
        List<BidWinningAffirmNoInform> purchaseTenderBidWinningAffirmNoInformList = baseMapper.selectList(queryWrapper);
        // With no head found, an empty head is used, so the VO comes back with null head fields
        // but may still list candidate items.
        BidWinningAffirmNoInform purchaseTenderBidWinningAffirmNoInform = new BidWinningAffirmNoInform();
        if (!purchaseTenderBidWinningAffirmNoInformList.isEmpty()) {
            purchaseTenderBidWinningAffirmNoInform = purchaseTenderBidWinningAffirmNoInformList.get(0);
        }
        BeanUtils.copyProperties(purchaseTenderBidWinningAffirmNoInform, affirmNoInformVo);
        // 子表处理
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(purchaseTenderBidWinningAffirmNoInform.getId());
        // With no stored items, the list is built from the subpackage's suppliers, so a notice
        // that was never saved already shows who would be notified.
        if(CollectionUtil.isEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems = queryBidWinningNoAffirmItemList(subpackageId);
        }
        // When both the stored items and the candidates are empty, the VO's item list stays unset.
        if (CollectionUtil.isNotEmpty(bidWinningAffirmNoInformItems)) {
            // 转换子表数据到 VO 对象
            List<BidWinningAffirmNoInformItemVO> bidWinningAffirmNoInformItemVOS = SysUtil.copyProperties(bidWinningAffirmNoInformItems, BidWinningAffirmNoInformItemVO.class);
            // 获取所有子表的 ID
            List<String> maindIds = bidWinningAffirmNoInformItemVOS.stream()
                    .map(BaseEntity::getId)
                    .collect(Collectors.toList());

            // 一次性查询所有与子表 ID 相关的附件信息
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(maindIds);

            // 将查询到的附件按子表 ID 分组
            Map<String, List<PurchaseAttachmentDTO>> attachmentDTOMap = purchaseAttachmentDTOS.stream()
                    .collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));

            // 遍历子表 VO 对象并设置附件列表
            for (BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO : bidWinningAffirmNoInformItemVOS) {
                // A map miss leaves the item's attachment list null; checkParam rejects that at
                // publish time.
                List<PurchaseAttachmentDTO> purchaseAttachmentDTOSList = attachmentDTOMap.get(bidWinningAffirmNoInformItemVO.getId());
                bidWinningAffirmNoInformItemVO.setPurchaseAttachmentDemandDTOList(purchaseAttachmentDTOSList);
                // Candidate items have no head link of their own, so the head id is set here, even
                // for items read from the item table.
                bidWinningAffirmNoInformItemVO.setHeadId(purchaseTenderBidWinningAffirmNoInform.getId());
            }
            affirmNoInformVo.setBidWinningAffirmItemVoList(bidWinningAffirmNoInformItemVOS);
        }
        return affirmNoInformVo;
    }

    /**
     * 落标通知单位取值：有预审响应、响应或结果响应状态且未中标的供应商
     * @param subpackageId
     * @return
     */
    public List<BidWinningAffirmNoInformItem> queryBidWinningNoAffirmItemList(String subpackageId) {
        // 获取关联供应商信息的集合
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSupplierList = supplierService.selectBySubpackageId(tenderProjectSupplier);
        tenderProjectSupplierList = tenderProjectSupplierList.parallelStream()
                .filter(supplier -> (StringUtils.isNotBlank(supplier.getPreResponseStatus()) || StringUtils.isNotBlank(supplier.getResponseStatus())||StringUtils.isNotBlank(supplier.getResultResponseStatus())) && "0".equals(supplier.getWinner())) //未入围
                .collect(Collectors.toList());

        // 将供应商信息转换为落标通知单位明细
        List<BidWinningAffirmNoInformItem> winningAffirmCandidateList = SysUtil.copyProperties(tenderProjectSupplierList, BidWinningAffirmNoInformItem.class);
        return winningAffirmCandidateList;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(BidWinningAffirmNoInformVo affirmNoInformVo) {
        // A blank id means the notice was never saved, so it is created and the new id is written
        // back into the VO for the archive, URL and message steps below.
        if(StringUtils.isBlank(affirmNoInformVo.getId())){
            BidWinningAffirmNoInform bidWinningAffirmNoInform = this.add(affirmNoInformVo);
            affirmNoInformVo.setId(bidWinningAffirmNoInform.getId());
        } else{
            this.edit(affirmNoInformVo);
        }

        // Reloads by subpackage instead of using the caller's VO, so the items, attachments and
        // head fields that are validated and published are the ones just stored, or the candidate
        // suppliers when no items are stored.
        BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo = this.queryBySubpackageId(affirmNoInformVo.getSubpackageId());

        // Throws before anything is copied, archived or sent when the subpackage id is blank,
        // there are no items, or any item has no attachments.
        this.checkParam(purchaseTenderBidWinningAffirmNoInformVo);

        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        //入围结果——未中标清单
        this.saveSaleBidWinningNoAffirmItem(SysUtil.copyProperties(bidWinningAffirmItemVoList,BidWinningAffirmNoInformItem.class));
        //附件归档
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOArray = new ArrayList<>();
        // checkParam has already required attachments on every item; the emptiness check keeps the
        // collection step independent of that.
        for (BidWinningAffirmNoInformItemVO bidWinningAffirmItemVo:bidWinningAffirmItemVoList){
            if(CollectionUtil.isNotEmpty(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList())){
                purchaseAttachmentDTOArray.addAll(bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList());
            }
        }
        // Archives all item attachments under the notice id, subpackage and project, using the
        // no-win notice prefix.
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOArray,affirmNoInformVo.getId(),affirmNoInformVo.getSubpackageId(),
                affirmNoInformVo.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.TENDER_WINNING_AFFIRM_NO_INFORM_PREFIX.getValue());
        //主表状态变更
        purchaseTenderBidWinningAffirmNoInformVo.setStatus(BidWinningAffirmNoInformEnum.ISSUE.getValue());
        // The whole reloaded VO is written back with status ISSUE, so any other head fields it
        // holds are saved too.
        BidWinningAffirmNoInform bidWinningAffirmNoInform = SysUtil.copyProperties(purchaseTenderBidWinningAffirmNoInformVo, BidWinningAffirmNoInform.class);
        this.updateById(bidWinningAffirmNoInform);
        //发送消息
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(affirmNoInformVo.getTenderProjectId())
                .append("&subpackageId=").append(affirmNoInformVo.getSubpackageId())
                .append("&businessId=").append(affirmNoInformVo.getId());
        // Recipients are the supplier accounts of the reloaded items, one entry per item,
        // duplicates included.
        List<String> toElsAccountList = bidWinningAffirmItemVoList.stream().map(BidWinningAffirmNoInformItem::getSupplierAccount).collect(Collectors.toList());
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(affirmNoInformVo.getSubpackageId());
        // First notification, using the not-winning template and passing the URL parameters
        // directly.
        this.sendMsg(TenantContext.getTenant(),toElsAccountList,purchaseTenderProjectInfoVO,
                urlParams.toString(), "tender", "tenderBidNotWinningAffirmInfo");
        // A new id keys the cached payload that the second message refers to.
        String idStr = IdWorker.getIdStr();
        // Converts the project info to JSON and adds the URL parameters, so the cached payload
        // holds both.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderProjectInfoVO));
        jsonObject.put("urlParams",urlParams);
        // 缓存 48 小时
        redisUtil.set("sys:message:" + idStr,jsonObject, 172800L);
        // Second notification, handing the cache key and "tenderBusDataServiceImpl" to the
        // inherited sendMessage instead of passing the data inline.
        super.sendMessage(TenantContext.getTenant(), "tender",
                "tenderBidWinningAffirmInfo", idStr, "tenderBusDataServiceImpl", toElsAccountList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSucceed(String id) {
        //发送成功，落标清单项数据发送到销售侧
        BidWinningAffirmNoInform bidWinningAffirmInform = baseMapper.selectById(id);
        List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems = bidWinningAffirmNoInformItemService.selectByMainId(bidWinningAffirmInform.getId());
        // Uses the same fallback to candidate suppliers as queryBySubpackageId when no items are
        // stored.
        if(CollectionUtil.isEmpty(bidWinningAffirmNoInformItems)){
            bidWinningAffirmNoInformItems = this.queryBidWinningNoAffirmItemList(bidWinningAffirmInform.getSubpackageId());
        }
        this.saveSaleBidWinningNoAffirmItem(bidWinningAffirmNoInformItems);
    }

    //未中标清单
    private void saveSaleBidWinningNoAffirmItem(List<BidWinningAffirmNoInformItem> bidWinningAffirmNoInformItems) {
        // Each item becomes a supplier-side row by copying matching properties.
        List<SaleTenderProjectBidWinningNoAffirmItem> saleNoAffirmItemList = bidWinningAffirmNoInformItems.stream().map(itemVo -> {
            SaleTenderProjectBidWinningNoAffirmItem saleTenderProjectBidWinningNoAffirmItem = new SaleTenderProjectBidWinningNoAffirmItem();
            BeanUtils.copyProperties(itemVo, saleTenderProjectBidWinningNoAffirmItem);
            // The row's account is set to the supplier's account so the row belongs to that
            // supplier and not to the purchaser.
            saleTenderProjectBidWinningNoAffirmItem.setElsAccount(saleTenderProjectBidWinningNoAffirmItem.getSupplierAccount());
            return saleTenderProjectBidWinningNoAffirmItem;
        }).collect(Collectors.toList());
        saleTenderProjectBidWinningNoAffirmItemServiceImpl.saveBatch(saleNoAffirmItemList);
    }

    @Override
    public BidWinningAffirmNoInform queryById(String id) {
        return baseMapper.selectById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public BidWinningAffirmNoInformItem editItem(BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem) {
        // Inserts the item when it has no id and updates it otherwise, without touching its
        // attachments.
        bidWinningAffirmNoInformItemService.saveOrUpdate(bidWinningAffirmNoInformItem);
        return bidWinningAffirmNoInformItem;
    }

    @Override
    public BidWinningAffirmNoInformItemVO queryItemByItemId(String itemId) {
        BidWinningAffirmNoInformItem bidWinningAffirmNoInformItem = (BidWinningAffirmNoInformItem) bidWinningAffirmNoInformItemService.getById(itemId);
        // A missing item yields an empty VO instead of null, but the attachment lookup below still
        // runs with the given id.
        if (bidWinningAffirmNoInformItem == null) {
            bidWinningAffirmNoInformItem = new BidWinningAffirmNoInformItem();
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = this.invokeBaseRpcService.selectPurchaseAttachmentByMainId(itemId);
        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = SysUtil.copyProperties(bidWinningAffirmNoInformItem, BidWinningAffirmNoInformItemVO.class);
        bidWinningAffirmNoInformItemVO.setPurchaseAttachmentDemandDTOList(purchaseAttachmentDTOS);
        return bidWinningAffirmNoInformItemVO;
    }

    /**
     * Spring's Assert throws IllegalArgumentException on the first failed check, so the order here
     * decides which message the caller sees.
     */
    private void checkParam(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        Assert.hasText(purchaseTenderBidWinningAffirmNoInformVo.getSubpackageId(),
                I18nUtil.translate("i18n_alert_zsAyxOLVW_ba7b51","分包编号不能为空！"));
        List<BidWinningAffirmNoInformItemVO> winningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        Assert.isTrue(CollectionUtil.isNotEmpty(winningAffirmItemVoList),
                I18nUtil.translate("i18n_alert_WBeRtLxOLVW_1febe3c4","落标通知单位不能为空！"));
        // Every item needs at least one attachment; one item without attachments fails the whole
        // publish.
        winningAffirmItemVoList.forEach(itemVo -> {
            List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = itemVo.getPurchaseAttachmentDemandDTOList();
            Assert.isTrue(CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList),
                    I18nUtil.translate("i18n_alert_WBeRtLBIxOLVW_9255e912","落标通知单位附件不能为空！"));
        });
    }

    private void saveMain(BidWinningAffirmNoInformVo purchaseTenderBidWinningAffirmNoInformVo) {
        // With no items there is nothing to key attachments by, so stored attachments are left as
        // they are.
        if(CollectionUtil.isEmpty(purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList())){
            return;
        }
        List<BidWinningAffirmNoInformItemVO> bidWinningAffirmItemVoList = purchaseTenderBidWinningAffirmNoInformVo.getBidWinningAffirmItemVoList();
        List<String> mainIds = bidWinningAffirmItemVoList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // All attachments of the sent items are deleted before reinsertion, so the stored set
        // becomes exactly what the VO carries. An item sent with an empty list therefore loses its
        // stored attachments.
        invokeBaseRpcService.deletePurchaseAttachmentByMainIds(mainIds);
        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = new ArrayList<>();
        //对附件进行遍历，并设置子表的headId
        for (BidWinningAffirmNoInformItemVO item : bidWinningAffirmItemVoList) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOArray = item.getPurchaseAttachmentDemandDTOList();
            if (CollectionUtil.isEmpty(purchaseAttachmentDemandDTOArray)) {
                continue;
            }
            // Each attachment is linked to its item by setting headId to the item id;
            // queryBySubpackageId groups attachments by that field.
            purchaseAttachmentDemandDTOArray.parallelStream().forEach(attachment -> attachment.setHeadId(item.getId()));
            //将处理后的附件添加到总列表中
            purchaseAttachmentDemandDTOList.addAll(purchaseAttachmentDemandDTOArray);
        }
        // When every item had empty attachments, the deletes above still stand and no insert call
        // is made.
        if (CollectionUtil.isEmpty(purchaseAttachmentDemandDTOList)) {
            return;
        }
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDemandDTOList);
    }
}
