package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingItemMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.vo.SaleEbiddingHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * @description: 售价内竞价
 */
@Service
public class SaleEbiddingItemServiceImpl extends ServiceImpl<SaleEbiddingItemMapper, SaleEbiddingItem> implements SaleEbiddingItemService {

    /**
     * Purchase-side item service; acceptResponse writes the mirrored purchase rows through it.
     */
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    /**
     * 通过主表Id查找子表
     */
    @Override
    public List<SaleEbiddingItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Builds one sale item for each purchase item. The ids and the accounts are swapped, so each
     * pair points at the other. The sale head id is looked up by supplier account in idMap, and an
     * account missing from idMap leaves the head id null.
     */
    @Override
    public void publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, Map<String, String> idMap) {
        List<SaleEbiddingItem> insertList = new ArrayList<>();
        // The enterprise name of the logged-in user becomes purchaseName on every sale item.
        LoginUser user = SysUtil.getLoginUser();
        for (PurchaseEbiddingItem item : itemList) {
            SaleEbiddingItem insertItem = new SaleEbiddingItem();
            // Copy first, so the swapped fields set below override the copied values. Reversing
            // this order would overwrite the swap.
            BeanUtils.copyProperties(item, insertItem);
            // 销售方 -> 与采购方相反
            insertItem.setId(item.getRelationId());
            insertItem.setElsAccount(item.getToElsAccount());
            insertItem.setRelationId(item.getId());
            insertItem.setHeadId(idMap.get(item.getToElsAccount()));
            insertItem.setToElsAccount(item.getElsAccount());
            insertItem.setPurchaseName(user.getEnterpriseName());
            // 发送目标价?
            insertItem.setTargetPrice("1".equals(head.getSendTargetPrice()) ? item.getTargetPrice() : null);
            insertList.add(insertItem);
        }
        // 批量插入
        saveBatch(insertList, 2000);
    }

    /**
     * Stores the supplier's reply on both sides. Sale items are saved as given. Each purchase copy
     * has its ids and accounts swapped back, and its head is the sale head's relationId. Sale rows
     * are updated before purchase rows.
     */
    @Override
    public void acceptResponse(SaleEbiddingHeadVO saleHeadVO) {
        List<SaleEbiddingItem> itemList = saleHeadVO.getPurchaseEbiddingItemList();
        List<PurchaseEbiddingItem> updatePurchaseList = new ArrayList<>();
        // Each purchase item mirrors its sale item, with the ids and accounts swapped, so both
        // sides store the same reply.
        for (SaleEbiddingItem item : itemList) {
            PurchaseEbiddingItem purchaseItem = new PurchaseEbiddingItem();
            BeanUtils.copyProperties(item, purchaseItem);
            // 销售方 -> 与采购方相反
            purchaseItem.setId(item.getRelationId());
            purchaseItem.setElsAccount(item.getToElsAccount());
            purchaseItem.setRelationId(item.getId());
            purchaseItem.setHeadId(saleHeadVO.getRelationId());
            purchaseItem.setToElsAccount(item.getElsAccount());
            updatePurchaseList.add(purchaseItem);
        }
        // 更新物料的承接回复
        this.updateBatchById(itemList);
        // 更新采购的物料的承接回复
        purchaseEbiddingItemService.updateBatchById(updatePurchaseList);
    }

    /**
     * Each entity carries only an id and the five material fields. Under MyBatis-Plus's default
     * field strategy, null fields are skipped on update, so other columns stay untouched.
     */
    @Override
    public void replenishMaterialNumber(List<PurchaseEbiddingItem> itemList) {
        List<SaleEbiddingItem> updateList = new ArrayList<>();
        for (PurchaseEbiddingItem item : itemList) {
            SaleEbiddingItem update = new SaleEbiddingItem();
            // A purchase item's relationId is the id of its sale item.
            update.setId(item.getRelationId());
            update.setMaterialNumber(item.getMaterialNumber());
            update.setMaterialDesc(item.getMaterialDesc());
            update.setMaterialGroup(item.getMaterialGroup());
            update.setMaterialSpec(item.getMaterialSpec());
            update.setMaterialGroupName(item.getMaterialGroupName());
            updateList.add(update);
        }
        // 根据id更新
        this.updateBatchById(updateList);
    }

    /**
     * 基于主表Id和物料编号查询下一个物料
     */
    @Override
    public SaleEbiddingItem selectOneByMainIdAndItemNumber(String headId, String nextItemNumber) {
        return baseMapper.selectOneByMainIdAndItemNumber(headId, nextItemNumber);
    }

    @Override
    public List<SaleEbiddingItem> selectWithoutElsAccountByHeadId(List<String> saleHeadIdList) {
        return baseMapper.selectWithoutElsAccountByHeadId(saleHeadIdList);
    }

    @Override
    public List<SaleEbiddingItem> selectWithoutElsAccountByItemStatus(String itemStatus, String subjectType) {
        return baseMapper.selectWithoutElsAccountByItemStatus(itemStatus, subjectType);
    }

}
