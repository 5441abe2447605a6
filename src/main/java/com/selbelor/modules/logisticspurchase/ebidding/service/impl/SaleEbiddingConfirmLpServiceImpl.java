/*
 * Keeps the supplier-side copy of each purchase confirmation and the links between the two sides.
 * publish creates one sale row for each purchase row, with the accounts swapped and the ids
 * cross-linked. selectByMainId returns the sale rows with confirm items attached through that
 * link. acceptResponse writes the supplier's reply to both sides and marks them as replied.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.enumerate.EbiddingConfirmStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.EbiddingConfirmItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingConfirmLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.EbiddingConfirmItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.SaleEbiddingConfirmLpVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 竞价确认卖方服务实现类
 */
@Service
public class SaleEbiddingConfirmLpServiceImpl extends BaseServiceImpl<SaleEbiddingConfirmLpMapper, SaleEbiddingConfirmLp> implements SaleEbiddingConfirmLpService {

    /**
     * Confirm items are stored under the purchase confirmation id, which a sale row holds as its
     * relationId.
     */
    @Autowired
    private EbiddingConfirmItemLpService ebiddingConfirmItemService;

    @Autowired
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;

    @Override
    public List<SaleEbiddingConfirmLpVO> selectByMainId(String mainId) {
        List<SaleEbiddingConfirmLp> confirmList = baseMapper.selectByMainId(mainId);
        // The VO list is copied before the emptiness check, so an empty query result yields
        // whatever copyProperties returns for an empty list.
        List<SaleEbiddingConfirmLpVO> result = SysUtil.copyProperties(confirmList, SaleEbiddingConfirmLpVO.class);
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<String> idList = confirmList.stream()
                    .map(SaleEbiddingConfirmLp::getRelationId)
                    .collect(Collectors.toList());
            // A single IN query loads the items for all rows, and they are then grouped by head
            // id.
            List<EbiddingConfirmItemLp> itemList = ebiddingConfirmItemService.list(new LambdaQueryWrapper<EbiddingConfirmItemLp>().in(EbiddingConfirmItemLp::getHeadId, idList));
            Map<String, List<EbiddingConfirmItemLp>> itemMap = itemList.stream().collect(Collectors.groupingBy(EbiddingConfirmItemLp::getHeadId));
            for (SaleEbiddingConfirmLpVO vo : result) {
                List<EbiddingConfirmItemLp> list = itemMap.get(vo.getRelationId());
                // A row without matching items gets null here, not an empty list.
                vo.setConfirmItemList(list);
            }
        }
        return result;
    }

    @Override
    public void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingConfirmLp> confirmList, Map<String, String> idMap) {
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<SaleEbiddingConfirmLp> insertList = new ArrayList<>();
            for (PurchaseEbiddingConfirmLp confirm : confirmList) {
                SaleEbiddingConfirmLp insert = new SaleEbiddingConfirmLp();
                // All same-named properties are copied first; the lines below then override the
                // identity, link and account fields.
                BeanUtils.copyProperties(confirm, insert);
                // The sale row reuses the purchase row's relationId as its own id and stores the
                // purchase id as its relationId. The two rows then point at each other, so
                // relationId must already be set on every purchase row.
                insert.setId(confirm.getRelationId());
                insert.setElsAccount(confirm.getToElsAccount());
                insert.setRelationId(confirm.getId());
                // idMap maps a supplier account to that supplier's sale head id; an account that
                // is not in the map gives a null headId.
                insert.setHeadId(idMap.get(confirm.getToElsAccount()));
                // The accounts are swapped, so the supplier owns this row and the purchaser
                // becomes its counterpart.
                insert.setToElsAccount(confirm.getElsAccount());
                insertList.add(insert);
            }
            this.saveBatch(insertList, 2000);
        }
    }

    @Override
    public void acceptResponse(List<SaleEbiddingConfirmLpVO> confirmList) {
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<SaleEbiddingConfirmLp> updateSaleList = new ArrayList<>();
            List<PurchaseEbiddingConfirmLp> updatePurchaseList = new ArrayList<>();
            for (SaleEbiddingConfirmLpVO confirmVO : confirmList) {
                // Fresh entities carry only the id and the reply fields. Under MyBatis-Plus's
                // default field strategy, null fields are skipped, so updateBatchById changes only
                // these columns.
                SaleEbiddingConfirmLp saleConfirm = new SaleEbiddingConfirmLp();
                saleConfirm.setId(confirmVO.getId());
                saleConfirm.setSupplierRemark(confirmVO.getSupplierRemark());
                saleConfirm.setContent(confirmVO.getContent());
                saleConfirm.setStatus(EbiddingConfirmStatusEnum.ALREADY_REPLY.getValue());
                updateSaleList.add(saleConfirm);

                PurchaseEbiddingConfirmLp purchaseConfirm = new PurchaseEbiddingConfirmLp();
                // The VO's relationId identifies the matching purchase confirmation row, which
                // receives the same remark, content and status.
                purchaseConfirm.setId(confirmVO.getRelationId());
                purchaseConfirm.setSupplierRemark(confirmVO.getSupplierRemark());
                purchaseConfirm.setContent(confirmVO.getContent());
                purchaseConfirm.setStatus(EbiddingConfirmStatusEnum.ALREADY_REPLY.getValue());
                updatePurchaseList.add(purchaseConfirm);
            }
            this.updateBatchById(updateSaleList);
            purchaseEbiddingConfirmService.updateBatchById(updatePurchaseList);
        }
    }
}
