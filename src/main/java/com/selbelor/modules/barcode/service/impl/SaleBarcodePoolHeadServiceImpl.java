package com.selbelor.modules.barcode.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolHead;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolItem;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolRecord;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolHeadMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolItemMapper;
import com.selbelor.modules.barcode.mapper.SaleBarcodePoolRecordMapper;
import com.selbelor.modules.barcode.service.SaleBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodePoolItemService;
import com.selbelor.modules.barcode.service.SaleBarcodePoolRecordService;
import com.selbelor.modules.barcode.utils.BarcodeAttributeSplitter;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 销售方条码池：每个条码一条，属性行记下该条码各属性的取值，操作记录记下扫描、打印等
 */
@Service
public class SaleBarcodePoolHeadServiceImpl extends BaseServiceImpl<SaleBarcodePoolHeadMapper, SaleBarcodePoolHead>
        implements SaleBarcodePoolHeadService {

    @Autowired
    private SaleBarcodePoolItemMapper poolItemMapper;

    @Autowired
    private SaleBarcodePoolItemService poolItemService;

    @Autowired
    private SaleBarcodePoolRecordMapper poolRecordMapper;

    @Autowired
    private SaleBarcodePoolRecordService poolRecordService;

    /**
     * Inserts the head first, because both the attribute lines and the records take its id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleBarcodePoolHead head, List<SaleBarcodePoolItem> itemList, List<SaleBarcodePoolRecord> recordList) {
        baseMapper.insert(head);
        insertLines(head, itemList, recordList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleBarcodePoolHead head, List<SaleBarcodePoolItem> itemList, List<SaleBarcodePoolRecord> recordList) {
        // Zero updated rows is treated as stale data. Throwing here stops the update before any
        // line is deleted.
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Attribute lines and records are both replaced by the given lists. A null or empty list
        // leaves that kind empty.
        poolItemMapper.deleteByMainId(head.getId());
        poolRecordMapper.deleteByMainId(head.getId());
        insertLines(head, itemList, recordList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Children are deleted before the head, so nothing is left pointing at a removed head.
        poolItemMapper.deleteByMainId(id);
        poolRecordMapper.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // idList must not be null. Each id goes through delMain.
        for (String id : idList) {
            delMain(id);
        }
    }

    /**
     * 销售方条码申请单（按供应商账号）生成后，把其系统条码放入各供应商的条码池
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void addByBarcodeInfo(Map<String, SaleBarcodeInfoHead> listMap, Map<String, List<SaleBarcodeInfoItem>> barcodeInfoItemListMap,
                                 Map<String, List<SaleBarcodeInfoDetail>> barcodeInfoDetailListMap) {
        // Heads, items and details are matched by the same map key. A key with no details adds
        // nothing. A key with no items still adds heads, but no attribute lines.
        for (Map.Entry<String, SaleBarcodeInfoHead> entry : listMap.entrySet()) {
            List<SaleBarcodeInfoItem> items = barcodeInfoItemListMap.getOrDefault(entry.getKey(), new ArrayList<>());
            List<SaleBarcodeInfoDetail> details = barcodeInfoDetailListMap.getOrDefault(entry.getKey(), new ArrayList<>());
            addToPool(entry.getValue(), items, details);
        }
    }

    /**
     * 启用状态的条码在池中的信息，不在池中或已禁用时为 null
     */
    @Override
    public BarcodeInfoVO getBarcodeInfo(String barcode) {
        return baseMapper.getBarcodeInfo(barcode, SrmEnabledStatusEnum.ENABLED.getValue());
    }

    /**
     * Adds one pool head per detail, each with one attribute line per info item. For example, 4
     * details and 3 info items give 4 heads and 12 lines.
     */
    private void addToPool(SaleBarcodeInfoHead infoHead, List<SaleBarcodeInfoItem> infoItemList, List<SaleBarcodeInfoDetail> detailList) {
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        // Attribute order follows infoItemList, and the split values are read back by index, so
        // value i belongs to info item i.
        List<String> attributes = infoItemList.stream().map(SaleBarcodeInfoItem::getAttribute).collect(Collectors.toList());
        for (SaleBarcodeInfoDetail detail : detailList) {
            SaleBarcodePoolHead head = new SaleBarcodePoolHead();
            head.setElsAccount(infoHead.getElsAccount());
            head.setOriginalBarcode(detail.getOriginalBarcode());
            head.setBarcode(detail.getBarcode());
            head.setInfoNumber(infoHead.getInfoNumber());
            head.setRuleCode(infoHead.getRuleCode());
            head.setRuleId(infoHead.getRuleId());
            head.setStatus(SrmEnabledStatusEnum.ENABLED.getValue());
            head.setPrintNumber(detail.getPrintNumber());
            // A new pool entry starts with a printed count of 0. Each print record later adds 1.
            head.setPrintedNumber(0);
            head.setUsed("0");
            // relationId keeps the id of the detail this pool entry came from.
            head.setRelationId(detail.getId());
            head.setToElsAccount(infoHead.getToElsAccount());
            head.setSupplierCode(infoHead.getSupplierCode());
            head.setSupplierName(infoHead.getSupplierName());
            // The head is inserted before its lines are built, because each line takes
            // head.getId().
            baseMapper.insert(head);
            // split must return at least as many values as infoItemList has entries, since
            // values.get(i) is read for every item.
            List<String> values = BarcodeAttributeSplitter.split(detail.getOriginalBarcode(), attributes);
            List<SaleBarcodePoolItem> poolItems = new ArrayList<>(infoItemList.size());
            for (int i = 0; i < infoItemList.size(); i++) {
                SaleBarcodeInfoItem infoItem = infoItemList.get(i);
                SaleBarcodePoolItem poolItem = new SaleBarcodePoolItem();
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
            // With no info items, only the head is saved.
            if (!poolItems.isEmpty()) {
                poolItemService.saveBatch(poolItems);
            }
        }
    }

    /**
     * Each list gets headId and system params from the head. A null or empty list is skipped on
     * its own, without affecting the other.
     */
    private void insertLines(SaleBarcodePoolHead head, List<SaleBarcodePoolItem> itemList, List<SaleBarcodePoolRecord> recordList) {
        if (itemList != null && !itemList.isEmpty()) {
            for (SaleBarcodePoolItem item : itemList) {
                item.setHeadId(head.getId());
                SysUtil.setSysParam(item, head);
            }
            poolItemService.saveBatch(itemList);
        }
        if (recordList != null && !recordList.isEmpty()) {
            for (SaleBarcodePoolRecord record : recordList) {
                record.setHeadId(head.getId());
                SysUtil.setSysParam(record, head);
            }
            poolRecordService.saveBatch(recordList);
        }
    }
}
