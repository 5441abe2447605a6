package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.CodeGeneratorUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.barcode.entity.BarcodeSupplierList;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.enumerate.BarcodeResolveTypeEnum;
import com.selbelor.modules.barcode.enumerate.PurchaseBarcodeInfoStatusEnum;
import com.selbelor.modules.barcode.mapper.BarcodeSupplierListMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeInfoDetailMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeInfoHeadMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeInfoItemMapper;
import com.selbelor.modules.barcode.service.BarcodeSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoDetailService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoItemService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.SaleBarcodeInfoHeadService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购条码申请单：头、属性行、系统条码与自定义条码（明细，条码类型 1、2）、供应商。
 * 发布后状态为已发布；条码规则按条码池解析时系统条码进入条码池；并按供应商生成销售方条码申请单。
 */
@Service
public class PurchaseBarcodeInfoHeadServiceImpl extends BaseServiceImpl<PurchaseBarcodeInfoHeadMapper, PurchaseBarcodeInfoHead>
        implements PurchaseBarcodeInfoHeadService {

    /**
     * Stored in the detail's barcodeType: 1 for system-generated barcodes, 2 for custom ones.
     */
    private static final int SYSTEM_BARCODE = 1;
    private static final int CUSTOM_BARCODE = 2;

    @Autowired
    private PurchaseBarcodeInfoItemMapper infoItemMapper;

    @Autowired
    private PurchaseBarcodeInfoItemService infoItemService;

    @Autowired
    private PurchaseBarcodeInfoDetailMapper infoDetailMapper;

    @Autowired
    private PurchaseBarcodeInfoDetailService infoDetailService;

    @Autowired
    private BarcodeSupplierListMapper supplierListMapper;

    @Autowired
    private BarcodeSupplierListService supplierListService;

    @Autowired
    private ElsBarcodeRuleHeadMapper ruleHeadMapper;

    /**
     * Injected as lazy proxies, so the target bean is only resolved on first call.
     */
    @Resource
    @Lazy
    private PurchaseBarcodePoolHeadService poolHeadService;

    @Resource
    @Lazy
    private SaleBarcodeInfoHeadService saleBarcodeInfoHeadService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBarcodeInfoHead head, List<PurchaseBarcodeInfoItem> itemList, List<PurchaseBarcodeInfoDetail> sysBarcodeList,
                         List<PurchaseBarcodeInfoDetail> customBarcodeList, List<BarcodeSupplierList> supplierList) {
        // The number and NEW status are always set here. The head is inserted before insertData so
        // the lines can take its id.
        head.setInfoNumber(CodeGeneratorUtil.getNextCode("srmBarcodeInfoNumber", head));
        head.setInfoStatus(PurchaseBarcodeInfoStatusEnum.NEW.getValue());
        baseMapper.insert(head);
        insertData(head, itemList, sysBarcodeList, customBarcodeList, supplierList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseBarcodeInfoHead head, List<PurchaseBarcodeInfoItem> itemList, List<PurchaseBarcodeInfoDetail> sysBarcodeList,
                           List<PurchaseBarcodeInfoDetail> customBarcodeList, List<BarcodeSupplierList> supplierList) {
        // If no row was updated, the request is refused before any child lines are deleted.
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Attribute lines, barcode details and suppliers are all replaced as a whole. Each list
        // passed in must be complete, and null clears that set.
        deleteLines(head.getId());
        insertData(head, itemList, sysBarcodeList, customBarcodeList, supplierList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseBarcodeInfoHead head, List<PurchaseBarcodeInfoItem> itemList, List<PurchaseBarcodeInfoDetail> sysBarcodeList,
                        List<PurchaseBarcodeInfoDetail> customBarcodeList, List<BarcodeSupplierList> supplierList) {
        // A blank id means a first save. saveMain sets status NEW, so PUBLISH has to be set after
        // it, not before.
        if (StrUtil.isBlank(head.getId())) {
            saveMain(head, itemList, sysBarcodeList, customBarcodeList, supplierList);
        } else {
            updateMain(head, itemList, sysBarcodeList, customBarcodeList, supplierList);
        }
        head.setInfoStatus(PurchaseBarcodeInfoStatusEnum.PUBLISH.getValue());
        baseMapper.updateById(head);
        // A blank or missing rule means no pool. Only a rule whose resolve type is BARCODE_POOL
        // sends the system barcodes into the pool.
        ElsBarcodeRuleHead ruleHead = StrUtil.isBlank(head.getRuleId()) ? null : ruleHeadMapper.selectById(head.getRuleId());
        boolean pool = ruleHead != null && BarcodeResolveTypeEnum.BARCODE_POOL.getValue().equals(ruleHead.getResolveType());
        // These are copies of the lists, so null never reaches the downstream services. The
        // details inside are the same objects just inserted, with head id and barcode type already
        // set.
        List<PurchaseBarcodeInfoDetail> sysList = sysBarcodeList == null ? new ArrayList<>() : new ArrayList<>(sysBarcodeList);
        List<PurchaseBarcodeInfoDetail> customList = customBarcodeList == null ? new ArrayList<>() : new ArrayList<>(customBarcodeList);
        if (pool) {
            // A null attribute list becomes empty here, because the pool service reads its size
            // and streams it.
            poolHeadService.addByBarcodeInfo(head, itemList == null ? new ArrayList<>() : itemList, sysList);
        }
        // Sale-side documents are made only when there are suppliers. The pool flag is passed
        // along so the sale side knows the system barcodes were pooled.
        if (supplierList != null && !supplierList.isEmpty()) {
            saleBarcodeInfoHeadService.addByPurchase(head, itemList, sysList, customList, supplierList, pool);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child lines go before the head.
        deleteLines(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // One transaction for the whole batch: a failure on any id rolls back all of them.
        for (String id : idList) {
            delMain(id);
        }
    }

    /**
     * 复制为一张新的申请单：头、属性行和供应商，条码需重新生成
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void copyData(String id) {
        // A missing source id gets the same stale-data message as a failed update.
        PurchaseBarcodeInfoHead source = baseMapper.selectById(id);
        if (source == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        PurchaseBarcodeInfoHead head = new PurchaseBarcodeInfoHead();
        BeanUtils.copyProperties(source, head);
        // With id, audit status and flow id cleared, the copy is saved as a new record. saveMain
        // then gives it a fresh number and NEW status.
        head.setId(null);
        head.setAuditStatus(null);
        head.setFlowId(null);
        List<PurchaseBarcodeInfoItem> items = new ArrayList<>();
        for (PurchaseBarcodeInfoItem sourceItem : infoItemMapper.selectByMainId(id)) {
            PurchaseBarcodeInfoItem item = new PurchaseBarcodeInfoItem();
            BeanUtils.copyProperties(sourceItem, item);
            // Line ids are cleared so the lines insert as new rows. insertData will point them at
            // the new head.
            item.setId(null);
            items.add(item);
        }
        List<BarcodeSupplierList> suppliers = new ArrayList<>();
        for (BarcodeSupplierList sourceSupplier : supplierListMapper.selectByMainId(id)) {
            BarcodeSupplierList supplier = new BarcodeSupplierList();
            BeanUtils.copyProperties(sourceSupplier, supplier);
            supplier.setId(null);
            suppliers.add(supplier);
        }
        // Barcode details are not copied (null, null): the new document has to generate its own
        // barcodes.
        saveMain(head, items, null, null, suppliers);
    }

    /**
     * 单据的全部数据：头的字段加上属性行、条码明细和供应商
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseBarcodeInfoHead head = baseMapper.selectById(id);
        if (head == null) {
            return null;
        }
        // The head goes through fastjson and back so its fields become top-level keys. The three
        // line lists are added under the keys clients read.
        JSONObject data = JSON.parseObject(JSON.toJSONString(head));
        data.put("purchaseBarcodeInfoItemList", infoItemMapper.selectByMainId(id));
        data.put("purchaseBarcodeInfoDetailList", infoDetailMapper.selectByMainId(id));
        data.put("barcodeSupplierListList", supplierListMapper.selectByMainId(id));
        return data;
    }

    private void deleteLines(String headId) {
        infoItemMapper.deleteByMainId(headId);
        infoDetailMapper.deleteByMainId(headId);
        supplierListMapper.deleteByMainId(headId);
    }

    private void insertData(PurchaseBarcodeInfoHead head, List<PurchaseBarcodeInfoItem> itemList, List<PurchaseBarcodeInfoDetail> sysBarcodeList,
                            List<PurchaseBarcodeInfoDetail> customBarcodeList, List<BarcodeSupplierList> supplierList) {
        if (itemList != null && !itemList.isEmpty()) {
            for (PurchaseBarcodeInfoItem item : itemList) {
                item.setHeadId(head.getId());
                item.setInfoNumber(head.getInfoNumber());
                SysUtil.setSysParam(item, head);
            }
            infoItemService.saveBatch(itemList);
        }
        List<PurchaseBarcodeInfoDetail> details = new ArrayList<>();
        // System barcodes are added before custom ones, and both are saved in one batch. The
        // barcode type set here overwrites whatever the client sent.
        addDetails(head, sysBarcodeList, SYSTEM_BARCODE, details);
        addDetails(head, customBarcodeList, CUSTOM_BARCODE, details);
        if (!details.isEmpty()) {
            infoDetailService.saveBatch(details);
        }
        if (supplierList != null && !supplierList.isEmpty()) {
            for (BarcodeSupplierList supplier : supplierList) {
                supplier.setHeadId(head.getId());
                SysUtil.setSysParam(supplier, head);
            }
            supplierListService.saveBatch(supplierList);
        }
    }

    private void addDetails(PurchaseBarcodeInfoHead head, List<PurchaseBarcodeInfoDetail> source, int barcodeType,
                            List<PurchaseBarcodeInfoDetail> target) {
        if (source == null) {
            return;
        }
        for (PurchaseBarcodeInfoDetail detail : source) {
            detail.setHeadId(head.getId());
            detail.setInfoNumber(head.getInfoNumber());
            // The type comes from which list the detail arrived in, not from the detail itself.
            detail.setBarcodeType(barcodeType);
            SysUtil.setSysParam(detail, head);
            target.add(detail);
        }
    }
}
