package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.enumerate.EbiddingConfirmStatusEnum;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingConfirm;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingConfirmMapper;
import com.selbelor.modules.ebidding.service.EbiddingConfirmItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.SaleEbiddingConfirmService;
import com.selbelor.modules.ebidding.vo.SaleEbiddingConfirmVO;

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
public class SaleEbiddingConfirmServiceImpl extends BaseServiceImpl<SaleEbiddingConfirmMapper, SaleEbiddingConfirm> implements SaleEbiddingConfirmService {

    @Autowired
    private EbiddingConfirmItemService ebiddingConfirmItemService;

    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;

    /**
     * Each VO receives the confirm items whose headId equals its relationId. A VO with no matching
     * items gets a null list, not an empty one. The item query runs only when confirms exist.
     */
    @Override
    public List<SaleEbiddingConfirmVO> selectByMainId(String mainId) {
        List<SaleEbiddingConfirm> confirmList = baseMapper.selectByMainId(mainId);
        List<SaleEbiddingConfirmVO> result = SysUtil.copyProperties(confirmList, SaleEbiddingConfirmVO.class);
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<String> idList = confirmList.stream()
                    .map(SaleEbiddingConfirm::getRelationId)
                    .collect(Collectors.toList());
            List<EbiddingConfirmItem> itemList = ebiddingConfirmItemService.list(new LambdaQueryWrapper<EbiddingConfirmItem>().in(EbiddingConfirmItem::getHeadId, idList));
            Map<String, List<EbiddingConfirmItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(EbiddingConfirmItem::getHeadId));
            for (SaleEbiddingConfirmVO vo : result) {
                List<EbiddingConfirmItem> list = itemMap.get(vo.getRelationId());
                vo.setConfirmItemList(list);
            }
        }
        return result;
    }

    /**
     * This mirrors each purchase confirm to the sale side. The sale id is the purchase relationId,
     * relationId points back to the purchase id, the els accounts are swapped, and the head id
     * comes from idMap keyed by the supplier account.
     */
    @Override
    public void publish(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirm> confirmList, Map<String, String> idMap) {
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<SaleEbiddingConfirm> insertList = new ArrayList<>();
            for (PurchaseEbiddingConfirm confirm : confirmList) {
                SaleEbiddingConfirm insert = new SaleEbiddingConfirm();
                // The copy must come before the overrides below, or it would overwrite the swapped
                // ids and accounts.
                BeanUtils.copyProperties(confirm, insert);
                insert.setId(confirm.getRelationId());
                insert.setElsAccount(confirm.getToElsAccount());
                insert.setRelationId(confirm.getId());
                insert.setHeadId(idMap.get(confirm.getToElsAccount()));
                insert.setToElsAccount(confirm.getElsAccount());
                insertList.add(insert);
            }
            this.saveBatch(insertList, 2000);
        }
    }

    /**
     * This updates both sides to ALREADY_REPLY with partial entities: the sale row by its id and
     * the purchase row by relationId. Only the remark, content and status change.
     */
    @Override
    public void acceptResponse(List<SaleEbiddingConfirmVO> confirmList) {
        if (CollectionUtil.isNotEmpty(confirmList)) {
            List<SaleEbiddingConfirm> updateSaleList = new ArrayList<>();
            List<PurchaseEbiddingConfirm> updatePurchaseList = new ArrayList<>();
            for (SaleEbiddingConfirmVO confirmVO : confirmList) {
                SaleEbiddingConfirm saleConfirm = new SaleEbiddingConfirm();
                saleConfirm.setId(confirmVO.getId());
                saleConfirm.setSupplierRemark(confirmVO.getSupplierRemark());
                saleConfirm.setContent(confirmVO.getContent());
                saleConfirm.setStatus(EbiddingConfirmStatusEnum.ALREADY_REPLY.getValue());
                updateSaleList.add(saleConfirm);

                PurchaseEbiddingConfirm purchaseConfirm = new PurchaseEbiddingConfirm();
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
