/*
 * Creates and maintains the supplier-side copies of bid items, keeping them paired with purchase
 * items through mirrored ids and swapped accounts. publish builds sale items from purchase items,
 * saves them, then writes one profit-difference head per sale item, with the supplier name taken
 * from supplier master data. acceptResponse writes the supplier's reply to both sides by id, and
 * replenishMaterialNumber pushes material fields from purchase items onto their sale twins. The
 * remaining methods delegate to the mapper.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.enumerate.LineSourceTypeEnum;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingItemLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingHeadLpVO;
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
public class SaleEbiddingItemLpServiceImpl extends ServiceImpl<SaleEbiddingItemLpMapper, SaleEbiddingItemLp> implements SaleEbiddingItemLpService {

    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;

    /**
     * 通过主表Id查找子表
     */
    @Override
    public List<SaleEbiddingItemLp> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, Map<String, String> idMap) {
        List<SaleEbiddingItemLp> insertList = new ArrayList<>();
        LoginUser user = SysUtil.getLoginUser();
        for (PurchaseEbiddingItemLp item : itemList) {
            SaleEbiddingItemLp insertItem = new SaleEbiddingItemLp();
            BeanUtils.copyProperties(item, insertItem);
            // 销售方 -> 与采购方相反
            insertItem.setId(item.getRelationId());
            insertItem.setElsAccount(item.getToElsAccount());
            insertItem.setRelationId(item.getId());
            // idMap maps a supplier account to that supplier's sale head id; each item goes under
            // the head of the supplier it was sent to.
            insertItem.setHeadId(idMap.get(item.getToElsAccount()));
            insertItem.setToElsAccount(item.getElsAccount());
            insertItem.setPurchaseName(user.getEnterpriseName());
            // 发送目标价?
            insertItem.setTargetPrice("1".equals(head.getSendTargetPrice()) ? item.getTargetPrice() : null);
            insertList.add(insertItem);
        }
        // 批量插入
        saveBatch(insertList, 2000);
        // 利润差,销售端
        generateNbeLineDifferenceHead(insertList);
    }

    private void generateNbeLineDifferenceHead(List<SaleEbiddingItemLp> saleItems) {
        List<LineDifferenceHead> differenceHeads = new ArrayList<>(saleItems.size());
        saleItems.forEach(saleItem -> {
            // 获取供应商主数据信息
            SupplierMasterDataDTO supplierMasterDataDTO = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class).getByAccount(saleItem.getToElsAccount(), saleItem.getElsAccount());
            LineDifferenceHead differenceHead = new LineDifferenceHead();
            // 供应商名称
            if (supplierMasterDataDTO == null || ObjectUtils.isEmpty(supplierMasterDataDTO.getSupplierName())) {
                differenceHead.setSupplierName(saleItem.getSupplierName());
            } else {
                differenceHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
            }
            // The difference head is kept on the purchaser's side, so its elsAccount is the sale
            // item's toElsAccount.
            differenceHead.setElsAccount(saleItem.getToElsAccount());
            // 竞价来源：竞价ID、竞价单号
            differenceHead.setSourceId(saleItem.getHeadId());
            differenceHead.setSourceNumber(saleItem.getEbiddingNumber());
            differenceHead.setSourceType(LineSourceTypeEnum.EBIDDING_SOURCE.getValue());
            differenceHead.setToElsAccount(saleItem.getElsAccount());
            // 专题编号 名称
            differenceHead.setSubjectNumber(saleItem.getSubjectNumber());
            differenceHead.setSubjectName(saleItem.getSubjectName());
            differenceHead.setSubjectFileHeadId(saleItem.getSubjectFileHeadId());
            differenceHead.setTransportType(saleItem.getSubjectType());
            differenceHead.setSubjectYear(saleItem.getSubjectYear());
            // 竞价金额
            differenceHead.setTotalNetAmount(saleItem.getNetTotalAmount().setScale(2, RoundingMode.HALF_UP));
            differenceHeads.add(differenceHead);
        });
        SpringContextUtils.getBean(LineDifferenceHeadService.class).saveBatch(differenceHeads);
    }

    @Override
    public void acceptResponse(SaleEbiddingHeadLpVO saleHeadVO) {
        List<SaleEbiddingItemLp> itemList = saleHeadVO.getSaleEbiddingItemList();
        List<PurchaseEbiddingItemLp> updatePurchaseList = new ArrayList<>();
        for (SaleEbiddingItemLp item : itemList) {
            PurchaseEbiddingItemLp purchaseItem = new PurchaseEbiddingItemLp();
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

    @Override
    public void replenishMaterialNumber(List<PurchaseEbiddingItemLp> itemList) {
        List<SaleEbiddingItemLp> updateList = new ArrayList<>();
        for (PurchaseEbiddingItemLp item : itemList) {
            SaleEbiddingItemLp update = new SaleEbiddingItemLp();
            // Each update carries only the sale twin's id and the five material fields copied from
            // the purchase item.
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
    public SaleEbiddingItemLp selectOneByMainIdAndItemNumber(String headId, String nextItemNumber) {
        return baseMapper.selectOneByMainIdAndItemNumber(headId, nextItemNumber);
    }

    @Override
    public List<SaleEbiddingItemLp> selectWithoutElsAccountByHeadId(List<String> saleHeadIdList) {
        return baseMapper.selectWithoutElsAccountByHeadId(saleHeadIdList);
    }

    @Override
    public List<SaleEbiddingItemLp> selectWithoutElsAccountByItemStatus(String itemStatus, String subjectType) {
        return baseMapper.selectWithoutElsAccountByItemStatus(itemStatus, subjectType);
    }

}
