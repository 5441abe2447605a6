package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ebidding.entity.EbiddingConfirmItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingConfirm;
import com.selbelor.modules.ebidding.enumerate.EbiddingConfirmStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingConfirmMapper;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingConfirmMapper;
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

    @Autowired
    private SaleEbiddingConfirmMapper saleEbiddingConfirmMapper;

    @Override
    public List<PurchaseEbiddingConfirmVO> selectByMainId(String mainId) {
        // Returns an empty list, never null, when the head has no questions. The early return also
        // avoids an IN query with no values.
        List<PurchaseEbiddingConfirm> confirmList = list(new QueryWrapper<PurchaseEbiddingConfirm>().eq("head_id", mainId));
        List<PurchaseEbiddingConfirmVO> result = new ArrayList<>();
        if (confirmList.isEmpty()) {
            return result;
        }
        List<String> ids = confirmList.stream().map(PurchaseEbiddingConfirm::getId).collect(Collectors.toList());
        // Options for all questions are loaded in one query and grouped by question id. A question
        // without options gets an empty list instead of null.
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
        // Options are deleted before their questions, because the option rows are found only
        // through the question ids.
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
        // Each question gets its id before save so its options can point to it. The id is written
        // back onto the VO, so the caller sees the stored id. No relation id is set here, so
        // changeStatus updates only the purchase row for these questions.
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
                // The option id is cleared so the copy does not reuse the id of the option it came
                // from.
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
        // A null supplier list or no questions saves nothing and returns an empty list.
        if (confirmList == null || confirmList.isEmpty() || supplierList == null) {
            return insertList;
        }
        List<EbiddingConfirmItem> items = new ArrayList<>();
        // Writes one question copy per supplier per question, each with its own options. For
        // example, 3 suppliers and 4 questions give 12 rows.
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            for (PurchaseEbiddingConfirmVO vo : confirmList) {
                PurchaseEbiddingConfirm confirm = new PurchaseEbiddingConfirm();
                BeanUtils.copyProperties(vo, confirm);
                confirm.setId(IdWorker.getIdStr());
                confirm.setHeadId(head.getId());
                confirm.setElsAccount(head.getElsAccount());
                // This relation id is what changeStatus later uses as the id of the matching sale
                // row.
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
        // Inserted in batches of 2000 rows.
        saveBatch(insertList, 2000);
        if (!items.isEmpty()) {
            ebiddingConfirmItemService.saveBatch(items);
        }
        return insertList;
    }

    @Override
    public void confirm(List<PurchaseEbiddingConfirm> confirmList) {
        changeStatus(confirmList, EbiddingConfirmStatusEnum.CONFIRM.getValue());
    }

    @Override
    public void refuse(List<PurchaseEbiddingConfirm> confirmList) {
        changeStatus(confirmList, EbiddingConfirmStatusEnum.REFUSE.getValue());
    }

    @Override
    public void replyAgain(List<PurchaseEbiddingConfirm> confirmList) {
        changeStatus(confirmList, EbiddingConfirmStatusEnum.WAITE_REPLY.getValue());
    }

    /**
     * Only questions the supplier has answered can be confirmed, refused or sent back; the buyer's
     * remark and the new status go onto the purchase row and onto its sale row (id = relation id).
     */
    private void changeStatus(List<PurchaseEbiddingConfirm> confirmList, String status) {
        // Every id is checked before anything is written. One unknown or unanswered question
        // aborts the whole list with no updates.
        List<String> ids = confirmList.stream().map(PurchaseEbiddingConfirm::getId).collect(Collectors.toList());
        Map<String, PurchaseEbiddingConfirm> dbMap = listByIds(ids).stream()
                .collect(Collectors.toMap(PurchaseEbiddingConfirm::getId, c -> c));
        List<PurchaseEbiddingConfirm> purchaseList = new ArrayList<>();
        List<SaleEbiddingConfirm> saleList = new ArrayList<>();
        for (PurchaseEbiddingConfirm web : confirmList) {
            PurchaseEbiddingConfirm db = dbMap.get(web.getId());
            if (db == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RLdxMK_ebidding", "确认项不存在"));
            }
            if (!EbiddingConfirmStatusEnum.ALREADY_REPLY.getValue().equals(db.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RLdLMB_ebidding", "确认项【${0}】供应商未回复，不能操作", new String[]{db.getConfirmDesc()}));
            }
            // Only the id, status and purchase remark are set on the update entity.
            PurchaseEbiddingConfirm purchase = new PurchaseEbiddingConfirm();
            purchase.setId(db.getId());
            purchase.setStatus(status);
            purchase.setPurchaseRemark(web.getPurchaseRemark());
            purchaseList.add(purchase);
            if (db.getRelationId() != null) {
                SaleEbiddingConfirm sale = new SaleEbiddingConfirm();
                sale.setId(db.getRelationId());
                sale.setStatus(status);
                sale.setPurchaseRemark(web.getPurchaseRemark());
                saleList.add(sale);
            }
        }
        updateBatchById(purchaseList);
        // Sale rows are updated one statement per row.
        saleList.forEach(saleEbiddingConfirmMapper::updateById);
    }
}
