/*
 * Keeps a supplier-side sample document, a head with item and tracking-item child rows, in step
 * with the purchase-side sample it comes from. add fans one purchase sample out into one sale head
 * per supplier, copies items and attachments under the matching head, and links each sale item and
 * purchase item through relationId in both directions. saveMain, updateMain and the delete methods
 * write a head and its children inside one @SrmTransaction, and updates replace every child row.
 * comfirm checks the supplier's answers, derives item statuses from the delivery mode, mirrors
 * them onto the linked purchase items, advances the statuses, sends attachments and publishes a
 * message.
 */
package com.selbelor.modules.sample.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.enumerate.SampleDeliveryModeEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleHeadMapper;
import com.selbelor.modules.sample.mapper.PurchaseSampleItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleHeadMapper;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.mapper.SaleSampleTrackingItemMapper;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleSampleHeadServiceImpl extends BaseServiceImpl<SaleSampleHeadMapper, SaleSampleHead> implements SaleSampleHeadService {

    private static final Logger log = LoggerFactory.getLogger(SaleSampleHeadServiceImpl.class);

    @Resource
    private SaleSampleHeadMapper saleSampleHeadMapper;
    @Resource
    private SaleSampleItemMapper saleSampleItemMapper;
    @Resource
    private PurchaseSampleItemMapper purchaseSampleItemMapper;
    @Resource
    private SaleSampleItemService saleSampleItemService;
    @Resource
    private SaleSampleTrackingItemMapper saleSampleTrackingItemMapper;
    /**
     * Used only by comfirm, to advance the purchase head once every sale item carries a final
     * status.
     */
    @Resource
    private PurchaseSampleHeadMapper purchaseSampleHeadMapper;
    /**
     * Remote calls for attachments: sending the sale files in comfirm and inserting the copied
     * attachments in add.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Inserts the head first so that its id exists when insertData stamps it onto every child row.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
        saleSampleHeadMapper.insert(saleSampleHead);
        insertData(saleSampleHead, saleSampleItemList, saleSampleTrackingItemList);
    }

    /**
     * Replaces the children rather than merging them: rows missing from the new lists are gone
     * after the call, and rows passed in are inserted again with the ids they carry.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
        saleSampleHeadMapper.updateById(saleSampleHead);
        //1.先删除子表数据
        saleSampleItemMapper.deleteByMainId(saleSampleHead.getId());
        saleSampleTrackingItemMapper.deleteByMainId(saleSampleHead.getId());

        //2.子表数据重新插入
        insertData(saleSampleHead, saleSampleItemList, saleSampleTrackingItemList);
    }

    /**
     * Validation runs before any write, so a failed assertion changes nothing. Example of the
     * status mapping: direct delivery gives SENDING_SAMPLES, a free or charged order gives QUOTED,
     * and any other mode gives NO_SAMPLES.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void comfirm(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
        checkComfirm(saleSampleHead, saleSampleItemList);

        for (SaleSampleItem saleSampleItem : saleSampleItemList) {
            if (SampleDeliveryModeEnum.DIRECT_SAMPLE_DELIVERY.getValue().equals(saleSampleItem.getSampleDeliveryMode())) {
                //直接送样
                saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue());
            } else if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_BY_FREE_ORDER.getValue().equals(saleSampleItem.getSampleDeliveryMode())
                    || SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(saleSampleItem.getSampleDeliveryMode())) {
                //报价
                saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.QUOTED.getValue());
            } else {
                // 不送样
                saleSampleItem.setItemStatus(PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue());
            }
            saleSampleItemMapper.alwaysUpdateSomeColumnById(saleSampleItem);
            // The purchase-side copy targets the purchase item whose id add stored in this sale
            // item's relationId. Ownership and audit fields are nulled so that updateById, which
            // under the MyBatis-Plus default skips null fields, leaves them as they are on the
            // purchase row; only updateTime is refreshed.
            PurchaseSampleItem purchaseSampleItem = new PurchaseSampleItem();
            BeanUtils.copyProperties(saleSampleItem, purchaseSampleItem);
            purchaseSampleItem.setRelationId(null);
            purchaseSampleItem.setId(saleSampleItem.getRelationId());
            purchaseSampleItem.setHeadId(null);
            purchaseSampleItem.setRelationId(null);
            purchaseSampleItem.setElsAccount(null);
            purchaseSampleItem.setToElsAccount(null);
            purchaseSampleItem.setCreateBy(null);
            purchaseSampleItem.setCreateTime(null);
            purchaseSampleItem.setUpdateBy(null);
            purchaseSampleItem.setUpdateTime(DateUtils.getDate());
            purchaseSampleItemMapper.updateById(purchaseSampleItem);
        }
        // The head id comes from the first item, not from saleSampleHead, so the item list must
        // hold at least one item.
        lambdaUpdate().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue()).eq(SaleSampleHead::getId, saleSampleItemList.get(0).getHeadId()).update(new SaleSampleHead());

        // 附件分发
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(saleSampleHead.getElsAccount());
        sendVO.setHeadId(saleSampleHead.getId());
        Map<String, String> toSend = new HashMap<>();
        // The key is the purchase head id (relationId) and the value is the purchasing account
        // (toElsAccount), which is where the sale files are delivered.
        toSend.put(saleSampleHead.getRelationId(), saleSampleHead.getToElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);

        // Sums the items in the three final statuses and compares the sum with the total, so the
        // purchase head advances only when no item is left in another status. An empty list gives
        // 0 == 0 and also advances it. Example: 3 items with NO_SAMPLES, QUOTED and QUOTED give 3
        // == 3, and the purchase head is updated.
        List<SaleSampleItem> allSaleList = saleSampleItemService.selectByMainId(saleSampleHead.getRelationId());
        if (Objects.nonNull(allSaleList) && allSaleList.size() == allSaleList.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.NO_SAMPLES.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
                + allSaleList.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.QUOTED.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()
                + allSaleList.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SENDING_SAMPLES.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) {
            PurchaseSampleHead sampleHead = new PurchaseSampleHead();
            sampleHead.setId(saleSampleHead.getRelationId());
            sampleHead.setSampleStatus(PurchaseSampleStatusEnum.WAIT_PURCHASE_CONFIRM.getValue());
            purchaseSampleHeadMapper.updateById(sampleHead);
        }
        super.sendMessage(saleSampleHead.getBusAccount(), "sample", "publishSupplier", saleSampleHead.getId(), "saleSampleHeadBusDataServiceImpl", Collections.singletonList(saleSampleHead.getToElsAccount()));
    }

    /**
     * Collects offending item numbers instead of failing on the first one, so one error lists
     * every bad line. The tax code is checked only when a price is present, because the checks are
     * an else-if. Example: charged-order items 1 and 3 without a price and item 2 with a price but
     * a blank tax code give "1,3" for the price error. Only the price error is raised, since it is
     * asserted first; "2" would be reported once the prices are filled in.
     */
    private void checkComfirm(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList) {
        StringBuffer priceItemNumberStr = new StringBuffer();
        StringBuffer texCodeItemNumber = new StringBuffer();
        int j = 0;
        for (int i = 0; i < saleSampleItemList.size(); i++) {
            SaleSampleItem item = saleSampleItemList.get(i);
            // Each item must have a delivery mode; otherwise Spring's Assert throws
            // IllegalArgumentException with an i18n message.
            Assert.hasText(item.getSampleDeliveryMode(), I18nUtil.translate("i18n_alert_iFdVCK_7e1227e4", "选择送样模式"));
            if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(item.getSampleDeliveryMode()) && Objects.isNull(item.getPrice())) {
                // j counts the numbers already added, so commas go only between numbers. The tax
                // list gets the same result by checking the buffer length.
                if (j > 0) {
                    priceItemNumberStr.append(",");
                }
                priceItemNumberStr.append(item.getItemNumber());
                j++;
            } else if (SampleDeliveryModeEnum.SAMPLE_DELIVERY_OF_CHARGE_ORDER.getValue().equals(item.getSampleDeliveryMode()) && StringUtils.isBlank(item.getTaxCode())) {
                if (texCodeItemNumber.length() > 0) {
                    texCodeItemNumber.append(",");
                }
                texCodeItemNumber.append(item.getItemNumber());
            }

        }
        // An empty buffer means no offender. A non-empty one throws IllegalArgumentException with
        // the joined item numbers put into the message.
        Assert.isTrue(priceItemNumberStr.length() <= 0, I18nUtil.translate("i18n_alert_n0cxfuxOLV_586646a1", "第【${0}】行含税价不能为空", new String[]{priceItemNumberStr.toString()}));
        Assert.isTrue(texCodeItemNumber.length() <= 0, I18nUtil.translate("i18n_alert_n0cfoxOLV_d7404e26", "第【${0}】行税码不能为空", new String[]{texCodeItemNumber.toString()}));
    }

    /**
     * Both lists must be non-null. Each child gets the head's id as headId, and
     * SysUtil.setSysParam copies the head's system fields onto it before insertion. An empty list
     * skips its batch insert.
     */
    private void insertData(SaleSampleHead saleSampleHead, List<SaleSampleItem> saleSampleItemList, List<SaleSampleTrackingItem> saleSampleTrackingItemList) {
        for (SaleSampleItem entity : saleSampleItemList) {
            entity.setHeadId(saleSampleHead.getId());
            SysUtil.setSysParam(entity, saleSampleHead);
        }
        if (!saleSampleItemList.isEmpty()) {
            saleSampleItemMapper.insertBatchSomeColumn(saleSampleItemList);
        }
        for (SaleSampleTrackingItem entity : saleSampleTrackingItemList) {
            entity.setHeadId(saleSampleHead.getId());
            SysUtil.setSysParam(entity, saleSampleHead);
        }
        if (!saleSampleTrackingItemList.isEmpty()) {
            saleSampleTrackingItemMapper.insertBatchSomeColumn(saleSampleTrackingItemList);
        }
    }

    /**
     * Children are deleted by head id before the head itself, in one transaction, so a failure
     * rolls back every deletion.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        saleSampleItemMapper.deleteByMainId(id);
        saleSampleTrackingItemMapper.deleteByMainId(id);
        saleSampleHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is removed the same way as in delMain, one at a time; ids with no rows simply
        // delete nothing.
        for (Serializable id : idList) {
            saleSampleItemMapper.deleteByMainId(id.toString());
            saleSampleTrackingItemMapper.deleteByMainId(id.toString());
            saleSampleHeadMapper.deleteById(id);
        }
    }

    /**
     * Builds one sale head per supplier, with the purchase head's fields copied and the two
     * accounts swapped: the supplier's account becomes elsAccount and the purchaser's becomes
     * toElsAccount. relationId points back to the purchase head. Returns the sale heads keyed by
     * supplier account.
     */
    @Override
    public Map<String, SaleSampleHead> add(PurchaseSampleHead head,
                                           List<PurchaseSampleItem> itemList,
                                           List<SampleSupplierList> supplierList,
                                           List<PurchaseAttachmentDTO> attachmentList) {
        List<SaleSampleHead> saleHeadList = new ArrayList<>();
        List<SaleSampleItem> saleItemList;
        List<SaleAttachmentDTO> saleAttachmentList;
        LoginUser user = SysUtil.getLoginUser();
        for (SampleSupplierList supplier : supplierList) {
            SaleSampleHead saleHead = new SaleSampleHead();
            BeanUtils.copyProperties(head, saleHead);
            SysUtil.setSysParam(saleHead, head);
            saleHead.setId(null);
            saleHead.setRelationId(head.getId());
            saleHead.setElsAccount(supplier.getToElsAccount());
            saleHead.setToElsAccount(supplier.getElsAccount());
            saleHead.setPurchaseName(user.getEnterpriseName());
            saleHead.setSupplierName(supplier.getSupplierName());
            saleHead.setSupplierListId(supplier.getId());
            saleHead.setSampleStatus(PurchaseSampleStatusEnum.WAIT_SUPPLIER_OPT.getValue());
            saleHeadList.add(saleHead);
        }
        // The heads are inserted with id null, and the lookups below read the ids these same
        // objects carry after the batch insert.
        baseMapper.insertBatchSomeColumn(saleHeadList);
        // Collectors.toMap throws IllegalStateException if two suppliers share an account, so each
        // supplier account must appear once.
        Map<String, SaleSampleHead> supplierMap = saleHeadList.parallelStream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));

        saleItemList = new ArrayList<>();
        // Each item must name, in toElsAccount, a supplier present in the map, or get() returns
        // null and the call fails. A fresh id is generated here so the purchase item can store it
        // as relationId before anything is saved.
        for (PurchaseSampleItem item : itemList) {
            SaleSampleItem saleItem = new SaleSampleItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            item.setRelationId(saleItem.getId());
            saleItem.setElsAccount(item.getToElsAccount());
            saleItem.setRelationId(item.getId());
            saleItem.setHeadId(supplierMap.get(item.getToElsAccount()).getId());
            saleItem.setToElsAccount(item.getElsAccount());
            saleItemList.add(saleItem);
        }
        saleSampleItemMapper.insertBatchSomeColumn(saleItemList);

        saleAttachmentList = new ArrayList<>();
        SaleAttachmentDTO dto;
        // Attachments are routed by their own elsAccount, which must therefore match one of the
        // supplier accounts in the map. Each copy gets a new id and keeps the original id as
        // relationId.
        for (PurchaseAttachmentDTO attachment : attachmentList) {
            dto = new SaleAttachmentDTO();
            BeanUtils.copyProperties(attachment, dto);
            dto.setId(IdWorker.getIdStr());
            dto.setRelationId(attachment.getId());
            dto.setHeadId(supplierMap.get(attachment.getElsAccount()).getId());
            saleAttachmentList.add(dto);
        }
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);

        // Persists the relationIds set on the purchase items in the loop above. Without this step,
        // comfirm could not find the purchase item that matches a sale item.
        PurchaseSampleItemService bean = (PurchaseSampleItemService)SpringContextUtils.getBean(PurchaseSampleItemServiceImpl.class);
        if(bean != null){
            itemList.forEach(sampleItem -> {
                bean.lambdaUpdate().eq(PurchaseSampleItem::getId, sampleItem.getId())
                        .set(PurchaseSampleItem::getRelationId, sampleItem.getRelationId()).update(new PurchaseSampleItem());
            });
        }

        return supplierMap;
    }

    /**
     * Loads the head and runs it through DictAspect inside a Result. The cast expects
     * parseDictText to have replaced the result with a JSONObject.
     */
    @Override
    public JSONObject getSaleSampleHeadDataById(String id) {
        SaleSampleHead sampleHead = this.getById(id);
        Result<?> result = Result.ok(sampleHead);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }
}
