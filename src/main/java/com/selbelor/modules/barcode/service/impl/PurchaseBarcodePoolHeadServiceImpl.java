package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolItem;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolRecord;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolItemMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodePoolRecordMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolItemService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolRecordService;
import com.selbelor.modules.barcode.utils.BarcodeAttributeSplitter;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购方条码池：每个条码一条，属性行记下该条码各属性的取值，操作记录记下扫描、打印等
 */
@Service
public class PurchaseBarcodePoolHeadServiceImpl extends BaseServiceImpl<PurchaseBarcodePoolHeadMapper, PurchaseBarcodePoolHead>
        implements PurchaseBarcodePoolHeadService {

    @Autowired
    private PurchaseBarcodePoolItemMapper poolItemMapper;

    @Autowired
    private PurchaseBarcodePoolItemService poolItemService;

    @Autowired
    private PurchaseBarcodePoolRecordMapper poolRecordMapper;

    @Autowired
    private PurchaseBarcodePoolRecordService poolRecordService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBarcodePoolHead head, List<PurchaseBarcodePoolItem> itemList, List<PurchaseBarcodePoolRecord> recordList) {
        // The head is inserted first so its generated id can be copied into the attribute lines
        // and records.
        baseMapper.insert(head);
        insertLines(head, itemList, recordList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBarcodePoolHead head, List<PurchaseBarcodePoolItem> itemList, List<PurchaseBarcodePoolRecord> recordList) {
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Both attribute lines and operation records are replaced as a whole, so both lists must
        // be complete.
        poolItemMapper.deleteByMainId(head.getId());
        poolRecordMapper.deleteByMainId(head.getId());
        insertLines(head, itemList, recordList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Both kinds of lines go before the head.
        poolItemMapper.deleteByMainId(id);
        poolRecordMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // One transaction for all ids: one failure undoes the whole batch.
        for (String id : idList) {
            delMain(id);
        }
    }

    /**
     * 条码申请单发布后，把系统生成的条码放入条码池：每个条码一条池记录，属性行记下该条码各属性的取值
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addByBarcodeInfo(PurchaseBarcodeInfoHead infoHead, List<PurchaseBarcodeInfoItem> infoItemList,
                                 List<PurchaseBarcodeInfoDetail> detailList) {
        // Reached from document publish only when the rule resolves through the pool. The details
        // are the system barcodes.
        addToPool(infoHead, infoItemList, detailList);
    }

    /**
     * 启用状态的条码在池中的信息，不在池中或已禁用时为 null
     */
    @Override
    public BarcodeInfoVO getBarcodeInfo(String barcode) {
        // Only ENABLED is passed as the status filter.
        return baseMapper.getBarcodeInfo(barcode, SrmEnabledStatusEnum.ENABLED.getValue());
    }

    @Override
    public BarcodeInfoVO getBarcodeInfoNoStatus(String barcode) {
        // Same lookup as getBarcodeInfo, but with a null status argument instead of ENABLED.
        return baseMapper.getBarcodeInfo(barcode, null);
    }

    private void addToPool(PurchaseBarcodeInfoHead infoHead, List<PurchaseBarcodeInfoItem> infoItemList, List<PurchaseBarcodeInfoDetail> detailList) {
        // No details means nothing is pooled. In that case infoItemList may be null.
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        // The attribute order follows infoItemList. Pool line i takes value i from the split, so
        // split must return one value per attribute in that same order.
        List<String> attributes = infoItemList.stream().map(PurchaseBarcodeInfoItem::getAttribute).collect(Collectors.toList());
        for (PurchaseBarcodeInfoDetail detail : detailList) {
            PurchaseBarcodePoolHead head = new PurchaseBarcodePoolHead();
            head.setElsAccount(infoHead.getElsAccount());
            head.setOriginalBarcode(detail.getOriginalBarcode());
            head.setBarcode(detail.getBarcode());
            head.setInfoNumber(infoHead.getInfoNumber());
            head.setRuleCode(infoHead.getRuleCode());
            head.setRuleId(infoHead.getRuleId());
            // A new pool barcode starts enabled, with 0 printed and used flag "0". Its planned
            // print count comes from the detail.
            head.setStatus(SrmEnabledStatusEnum.ENABLED.getValue());
            head.setPrintNumber(detail.getPrintNumber());
            head.setPrintedNumber(0);
            head.setUsed("0");
            head.setCompany(infoHead.getCompany());
            head.setFactory(infoHead.getFactory());
            // Each detail becomes its own pool head, inserted before its lines so they get its id.
            baseMapper.insert(head);
            List<String> values = BarcodeAttributeSplitter.split(detail.getOriginalBarcode(), attributes);
            List<PurchaseBarcodePoolItem> poolItems = new ArrayList<>(infoItemList.size());
            for (int i = 0; i < infoItemList.size(); i++) {
                PurchaseBarcodeInfoItem infoItem = infoItemList.get(i);
                PurchaseBarcodePoolItem poolItem = new PurchaseBarcodePoolItem();
                poolItem.setHeadId(head.getId());
                poolItem.setElsAccount(head.getElsAccount());
                poolItem.setInfoNumber(infoHead.getInfoNumber());
                poolItem.setItemNumber(infoItem.getItemNumber());
                poolItem.setBusinessType(infoItem.getBusinessType());
                poolItem.setBusinessField(infoItem.getBusinessField());
                poolItem.setBusinessFieldName(infoItem.getBusinessFieldName());
                poolItem.setAttributeType(infoItem.getAttributeType());
                poolItem.setUsedCode(infoItem.getUsedCode());
                poolItem.setCodeType(infoItem.getCodeType());
                poolItem.setAttribute(values.get(i));
                poolItems.add(poolItem);
            }
            // With no attribute lines, the pool head is still stored but has no lines.
            if (!poolItems.isEmpty()) {
                poolItemService.saveBatch(poolItems);
            }
        }
    }

    private void insertLines(PurchaseBarcodePoolHead head, List<PurchaseBarcodePoolItem> itemList, List<PurchaseBarcodePoolRecord> recordList) {
        if (itemList != null && !itemList.isEmpty()) {
            for (PurchaseBarcodePoolItem item : itemList) {
                // Each line takes the head id, overwriting any the client sent.
                item.setHeadId(head.getId());
                SysUtil.setSysParam(item, head);
            }
            poolItemService.saveBatch(itemList);
        }
        if (recordList != null && !recordList.isEmpty()) {
            for (PurchaseBarcodePoolRecord record : recordList) {
                record.setHeadId(head.getId());
                SysUtil.setSysParam(record, head);
            }
            poolRecordService.saveBatch(recordList);
        }
    }
}
