/*
 * Submits a purchase request head and its rows to the demand pool as one step in the ERP purchase
 * request creation flow. invoke builds a head VO from the context's head, items and attachments,
 * then calls toDemandPool. toDemandPool first saves the head, rows and attachments, then reads the
 * rows back to validate them. It then hands the request to the demand pool service and moves each
 * row to its next status, with mall rows handled apart from the others. Last, it runs price
 * matching on non-mall rows that carry a material and marks the head as submitted to demand.
 */
package com.selbelor.modules.demand.erp.purchase.create;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.demand.IPurchaseRequestItemToDemandPool;
import com.selbelor.modules.demand.service.main.update.IPurchaseRequestHeadUpdateMain;
import com.selbelor.modules.demand.service.price.match.IPurchaseRequestHeadServiceMatchPrice;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.repository.IPurchaseRequestHeadRepository;
import com.selbelor.modules.repository.IPurchaseRequestItemRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Ranks this bean at 2 wherever Spring orders the creator beans, such as in an injected list.
 */
@Service
@Order(2)
@Slf4j
public class DemandPool_ErpPurchaseRequestCreator extends BaseErpPurchaseRequestCreator {

    @Resource
    private IPurchaseRequestItemRepository purchaseRequestItemRepository;
    @Resource
    private IPurchaseRequestItemToDemandPool purchaseRequestItemToDemandPool;
    @Resource
    private IPurchaseRequestHeadServiceMatchPrice purchaseRequestHeadServiceMatchPrice;
    /**
     * Material master lookup, used here only to find rows whose material is flagged as deleted.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    @Autowired
    private IPurchaseRequestHeadUpdateMain purchaseRequestHeadUpdateMain;

    @Autowired
    private IPurchaseRequestHeadRepository purchaseRequestHeadRepository;

    /**
     * Builds the VO from the context and delegates to toDemandPool; the boolean it returns is
     * discarded.
     */
    @Override
    public void invoke(ErpCreatePurchaseRequestContext context) {
        log.info("采购申请单context:{}", JSON.toJSONString(context));
        PurchaseRequestHead head = context.head();
        //封装申请单上下文
        PurchaseRequestHeadVO headVO = new PurchaseRequestHeadVO();
        headVO.setPurchaseRequestItemList(context.getHeadItem());
        // Copies the head's properties onto the VO by matching property names.
        BeanUtils.copyProperties(head, headVO);
        headVO.setPurchaseAttachmentList(context.getAttachmentList());
        toDemandPool(headVO);

    }

    /**
     * 采购申请单转需求池
     */

    public boolean toDemandPool(PurchaseRequestHeadVO purchaseRequestHeadPage) {
        // The checks below run after updateMain has saved the head, rows and attachments, because
        // they read the rows back from the repository by head id.
        log.info("采购申请单转需求池context:{}", JSON.toJSONString(purchaseRequestHeadPage));
        // updateMain receives a shallow property copy of the page VO as the head, together with
        // the page's own item and attachment lists.
        PurchaseRequestHeadVO purchaseRequestHead = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHeadPage, purchaseRequestHead);
        purchaseRequestHeadUpdateMain.updateMain(purchaseRequestHead, purchaseRequestHeadPage.getPurchaseRequestItemList(),
                purchaseRequestHeadPage.getPurchaseAttachmentList());

        // 校验有效性
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemRepository.selectByMainId(purchaseRequestHeadPage.getId());
        // If no saved rows exist for this head id, the flow stops with a translated error.
        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e", "提交到需求池至少有一个行项目"));
        }
        // Keyed by item id; later only the key set is used, to reload these rows' status and
        // source type.
        Map<String, Integer> itemStatusMap = new HashMap<>();

        purchaseRequestItems.forEach(item -> {
            // Spring's Assert.isTrue throws IllegalArgumentException with this message. The null
            // check must come first, because the next line dereferences the quantity.
            Assert.isTrue(item.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity","行需求数量不能为空"));
            // compareTo ignores scale, so 0.00 fails just like 0.
            Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cTVWRlTfUW_49c8866","行需求数量必须大于0"));

            Assert.isTrue(StringUtils.isNotBlank(item.getCompany()), I18nUtil.translate("i18n_alert_cXjRCooxOLVWVKVRGRsLDRHIdjXtESVRW_c851671b",
                    "行上的公司代码不能为空,请在组织设置中维护工厂对应的上级业务组织!"));
            // parseInt throws NumberFormatException when auditStatus is null or not numeric, which
            // also aborts the submission.
            itemStatusMap.put(item.getId(), Integer.parseInt(item.getAuditStatus()));
        });
        //校验行上的物料是否已被删除
        List<String> materialNumbers = purchaseRequestItems.stream()
                .map(PurchaseRequestItem::getMaterialNumber)
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(materialNumbers)) {

            // When several rows share a material number, the merge function keeps the first row's
            // item number, so the error names only that row.
            Map<String, String> materialItemNumberMap = purchaseRequestItems.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(PurchaseRequestItem::getMaterialNumber, PurchaseRequestItem::getItemNumber, (entity1, entity2) -> entity1));

            // Only materials returned with blocDel equal to "1" are rejected; a number that
            // returns no material passes this check.
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);

            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream()
                    .filter(material -> "1".equals(material.getBlocDel()))
                    .collect(Collectors.toList());
            // The message is built even when the list is empty. For example, material M1 on item
            // 10 produces "物料编码:M1【10】行物料已被删除".
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("",
                    "物料编码:"+blocDelMaterial.stream().map(p-> p.getMaterialNumber()+"【"+materialItemNumberMap.get(p.getMaterialNumber())+"】行").collect(Collectors.joining(","))+"物料已被删除"));
        }


        // The demand pool service receives the original page VO, not the reloaded rows.
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            purchaseRequestItemToDemandPool.toDemandPool(purchaseRequestHeadPage);
        }


        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            // Reloads only id, item status and source type after the hand-off, so the split below
            // sees any status the demand pool service wrote.
            LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaQuery();
            wrapper.select(BaseEntity::getId, PurchaseRequestItem::getItemStatus, PurchaseRequestItem::getSourceType);
            wrapper.in(BaseEntity::getId, itemStatusMap.keySet());
            List<PurchaseRequestItem> items = purchaseRequestItemRepository.list(wrapper);
            // Mall rows that are approved, sent back or already in the demand pool are collected
            // to jump straight to wait-order.
            List<String> idsMall = items.stream().filter(item->"mall".equals(item.getSourceType())).filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                            || PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
                           || PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(i.getItemStatus())
                    )
                    .map(BaseEntity::getId).collect(Collectors.toList());

            // A null source type counts as non-mall. These rows move only from approved or sent
            // back; rows already in the pool or in any other status stay unchanged.
            List<String> idsOther = items.stream().filter(item->!"mall".equals(item.getSourceType())).filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                                    || PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
                       )
                    .map(BaseEntity::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(idsOther)) {
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
                // A single bulk UPDATE covers all collected ids.
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                updateWrapper.in(BaseEntity::getId, idsOther);
                purchaseRequestItemRepository.update(updateWrapper);

            }
            //商城单直接置为待下单
            if (!CollectionUtils.isEmpty(idsMall)) {
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
                // In MyBatis-Plus, set with null writes an explicit SQL NULL, so the tactics
                // fields are cleared on mall rows.
                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, null);
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, null);
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                updateWrapper.in(BaseEntity::getId, idsMall);
                purchaseRequestItemRepository.update(updateWrapper);
            }
        }

        //比价
        List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream()
                //物料不为空
                .filter(item -> !StringUtils.isBlank(item.getMaterialNumber()))
                //商城物料转需求池不做比价
                .filter(item -> !"mall".equals(item.getSourceType())).collect(Collectors.toList());

        if (!CollectionUtils.isEmpty(collect)) {
            purchaseRequestHeadServiceMatchPrice.matchPrice(collect);
        }


        //更新主表状态
       purchaseRequestHeadRepository.lambdaUpdate()
               .eq(BaseEntity::getId,purchaseRequestHeadPage.getId())
                       .set(PurchaseRequestHead::getRequestStatus,PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue()).update(new PurchaseRequestHead());
        // Before this return, the head status has been set to request-demand, after all row
        // updates and price matching. The empty PurchaseRequestHead passed to update makes only
        // the wrapper's set clause be written. Every path that does not throw returns true.
        return true;
    }

}
