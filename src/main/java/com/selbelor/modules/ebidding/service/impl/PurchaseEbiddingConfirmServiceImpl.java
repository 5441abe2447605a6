package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingConfirmMapper;
import com.selbelor.modules.ebidding.service.EbiddingConfirmItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The questions of an e-bidding hang on the head by head_id, their options on the question by
 * head_id; a supplier's row of a question is a question row with the supplier's account set.
 */
@Service
public class PurchaseEbiddingConfirmServiceImpl extends ServiceImpl<PurchaseEbiddingConfirmMapper, PurchaseEbiddingConfirm> implements PurchaseEbiddingConfirmService {

    @Autowired
    private EbiddingConfirmItemService ebiddingConfirmItemService;

    @Override
    public List<PurchaseEbiddingConfirmVO> selectByMainId(String mainId) {
        List<PurchaseEbiddingConfirm> confirmList = list(new QueryWrapper<PurchaseEbiddingConfirm>().eq("head_id", mainId));
        List<PurchaseEbiddingConfirmVO> result = new ArrayList<>();
        if (confirmList.isEmpty()) {
            return result;
        }
        List<String> ids = confirmList.stream().map(PurchaseEbiddingConfirm::getId).collect(Collectors.toList());
        Map<String, List<EbiddingConfirmItem>> itemMap = ebiddingConfirmItemService.list(new QueryWrapper<EbiddingConfirmItem>().in("head_id", ids))
                .stream().collect(Collectors.groupingBy(EbiddingConfirmItem::getHeadId));
        for (PurchaseEbiddingConfirm confirm : confirmList) {
            PurchaseEbiddingConfirmVO vo = new PurchaseEbiddingConfirmVO();
            BeanUtils.copyProperties(confirm, vo);
            vo.setConfirmItemList(itemMap.getOrDefault(confirm.getId(), new ArrayList<>()));
            result.add(vo);
        }
        return result;
    }

    @Override
    public void deleteByMainId(String mainId) {
        List<String> ids = list(new QueryWrapper<PurchaseEbiddingConfirm>().eq("head_id", mainId))
                .stream().map(PurchaseEbiddingConfirm::getId).collect(Collectors.toList());
        if (!ids.isEmpty()) {
            ebiddingConfirmItemService.deleteByMainId(ids);
        }
        remove(new QueryWrapper<PurchaseEbiddingConfirm>().eq("head_id", mainId));
    }

    @Override
    public void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirmVO> confirmList) {
        if (confirmList == null || confirmList.isEmpty()) {
            return;
        }
        List<EbiddingConfirmItem> items = new ArrayList<>();
        for (PurchaseEbiddingConfirmVO vo : confirmList) {
            PurchaseEbiddingConfirm confirm = new PurchaseEbiddingConfirm();
            BeanUtils.copyProperties(vo, confirm);
            confirm.setId(IdWorker.getIdStr());
            confirm.setHeadId(head.getId());
            confirm.setElsAccount(head.getElsAccount());
            save(confirm);
            vo.setId(confirm.getId());
            for (EbiddingConfirmItem option : vo.getConfirmItemList() == null ? Collections.<EbiddingConfirmItem>emptyList() : vo.getConfirmItemList()) {
                EbiddingConfirmItem item = new EbiddingConfirmItem();
                BeanUtils.copyProperties(option, item);
                item.setId(null);
                item.setHeadId(confirm.getId());
                item.setElsAccount(head.getElsAccount());
                items.add(item);
            }
        }
        if (!items.isEmpty()) {
            ebiddingConfirmItemService.saveBatch(items);
        }
    }

    @Override
    public List<PurchaseEbiddingConfirm> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseEbiddingSupplier> supplierList) {
        List<PurchaseEbiddingConfirm> insertList = new ArrayList<>();
        if (confirmList == null || confirmList.isEmpty() || supplierList == null) {
            return insertList;
        }
        List<EbiddingConfirmItem> items = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            for (PurchaseEbiddingConfirmVO vo : confirmList) {
                PurchaseEbiddingConfirm confirm = new PurchaseEbiddingConfirm();
                BeanUtils.copyProperties(vo, confirm);
                confirm.setId(IdWorker.getIdStr());
                confirm.setHeadId(head.getId());
                confirm.setElsAccount(head.getElsAccount());
                confirm.setRelationId(IdWorker.getIdStr());
                confirm.setToElsAccount(supplier.getToElsAccount());
                confirm.setSupplierCode(supplier.getSupplierCode());
                confirm.setSupplierName(supplier.getSupplierName());
                insertList.add(confirm);
                for (EbiddingConfirmItem option : vo.getConfirmItemList() == null ? Collections.<EbiddingConfirmItem>emptyList() : vo.getConfirmItemList()) {
                    EbiddingConfirmItem item = new EbiddingConfirmItem();
                    BeanUtils.copyProperties(option, item);
                    item.setId(null);
                    item.setHeadId(confirm.getId());
                    item.setElsAccount(head.getElsAccount());
                    items.add(item);
                }
            }
        }
        saveBatch(insertList, 2000);
        if (!items.isEmpty()) {
            ebiddingConfirmItemService.saveBatch(items);
        }
        return insertList;
    }
}
