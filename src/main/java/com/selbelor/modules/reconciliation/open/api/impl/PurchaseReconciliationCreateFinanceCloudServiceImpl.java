/*
 * Takes a JSON array of reconciliation statements, each with optional receipt/return and invoice
 * item lists, and stores them as purchase-side records, each paired with a sale-side mirror
 * record. doCreateInvoke first turns every element into a head plus items tagged with that head's
 * generated id. It then looks up stored heads by account and source number to split new heads from
 * ones to update. Updated heads keep their stored id and number, their items are matched to stored
 * items, and their sale mirrors are deleted and rebuilt. New heads lacking a number and new
 * invoices get codes from BaseRpcService, everything is batch-saved with mirrors cross-linked
 * through relationId, and the reply lists every saved head with its items.
 */
package com.selbelor.modules.reconciliation.open.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import javax.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 采购云-创建
 * 采购方接收对账单和发票
 */
@Slf4j
@RpcService("purchaseReconciliation_create")
public class PurchaseReconciliationCreateFinanceCloudServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    /**
     * Sale-side services hold the mirror copy of each purchase record: accounts are swapped,
     * busAccount keeps the purchase account, and relationId links the two rows in both directions.
     */
    @Autowired
    private SaleReconciliationService saleReconciliationService;
    @Autowired
    private SaleInvoiceService saleInvoiceService;
    @Autowired
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
    @Autowired
    private SaleRecAcceptReturnService saleRecAcceptReturnService;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        log.info("receive data: {} ", JSON.toJSONString(array));
        List<PurchaseReconciliation> headList = new ArrayList<>();
        // Tenant from the request context becomes the head's account unless defaultHeadMap
        // replaces it at the copy below; createAccount is set after that copy and keeps it.
        String account = TenantContext.getTenant();
        List<PurchaseInvoice> invoices = new ArrayList<>();
        List<PurchaseRecAcceptReturn> accepts = new ArrayList<>();
        //数据处理
        for (Object obj : array) {
            JSONObject object = (JSONObject) Convert.convert(JSONObject.class, obj);
            // Elements with no keys produce neither a head nor items.
            if (object.size() == 0) {
                continue;
            }
            //对账单
            PurchaseReconciliation head = ConvertUtils.convertDefault(PurchaseReconciliation.class, object, defaultHeadMap);
            head.setElsAccount(account);
            head.setCreateTime(new Date());
            head.setUpdateTime(new Date());
            head.setCreateBy(head.getCreateBy());
            // Update author mirrors the create author taken from the converted payload.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion() + "");
            head.setTemplateAccount(templateHead.getElsAccount());
            // Copied after the template and audit fields, so a defaultHeadMap entry with the same
            // property name replaces them; id, createAccount, status and sendStatus are set
            // afterwards and cannot be changed this way.
            BeanUtil.copyProperties(defaultHeadMap, head);
            // Id is assigned before the items are built, because getItemList stamps it into each
            // item as headId; for a head that turns out to be stored already, this id is only used
            // later to find and drop its items.
            head.setId(SysUtil.getAssignId(head));
            head.setCreateAccount(account);
            head.setStatus(ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue());
            head.setSendStatus("1");
            headList.add(head);
            //收退货
            buildAcceptReturn(defaultItemMap, accepts, object, head);
            //发票
            buildInvoice(defaultItemMap, invoices, object, head);
        }

        List<PurchaseInvoice> allInvoiceList = new ArrayList<>();
        List<PurchaseRecAcceptReturn> allAcceptReturnList = new ArrayList<>();
        //对账单分组处理
        Map<String, PurchaseReconciliation> existMap = getPurchaseReconciliationMap(headList);

        List<PurchaseReconciliation> addList = new ArrayList<>();
        List<PurchaseReconciliation> updateList = new ArrayList<>();
        List<String> deleteIds = new ArrayList<>();
        for (PurchaseReconciliation purchaseReconciliation : headList) {
            // Heads missing an account or source number go into neither list, so they are neither
            // saved nor returned.
            if (StrUtil.isBlank(purchaseReconciliation.getElsAccount()) || StrUtil.isBlank(purchaseReconciliation.getSourceNumber())) {
                continue;
            }
            PurchaseReconciliation exist = existMap.get(purchaseReconciliation.getElsAccount() + "-" + purchaseReconciliation.getSourceNumber());
            if (exist == null) {
                addList.add(purchaseReconciliation);
            } else {
                // The freshly generated id goes into deleteIds so items built under it can be
                // filtered out later; the head then takes the stored id and number so
                // updateBatchById overwrites the stored row.
                deleteIds.add(purchaseReconciliation.getId());
                purchaseReconciliation.setId(exist.getId());
                purchaseReconciliation.setReconciliationNumber(exist.getReconciliationNumber());
                updateList.add(purchaseReconciliation);
            }
        }

        // From here headList holds only new heads; updated ones travel in updateList.
        headList = addList;
        Map<String, String> relationMap = new HashMap<>();
        //如果存在更新
        if (!CollectionUtils.isEmpty(updateList)) {
            // relationIds are the stored purchase head ids; the same set scopes the sale-side
            // delete and both item queries below.
            Set<String> relationIds = updateList.stream().map(ParentEntity::getId).collect(Collectors.toSet());
            saleReconciliationService.deleteByRelationIds(relationIds);
            List<SaleReconciliation> saleReconciliations = new ArrayList<>();
            for (PurchaseReconciliation purchaseReconciliation : updateList) {
                SaleReconciliation saleReconciliation = new SaleReconciliation();
                BeanUtil.copyProperties(purchaseReconciliation, saleReconciliation);
                saleReconciliation.setElsAccount(purchaseReconciliation.getToElsAccount());
                saleReconciliation.setToElsAccount(purchaseReconciliation.getElsAccount());
                saleReconciliation.setBusAccount(purchaseReconciliation.getElsAccount());
                // Each updated head gets a new mirror with a fresh id, and relationMap records
                // purchase id to mirror id so the rebuilt sale items can point at the new sale
                // head.
                saleReconciliation.setId(IdWorker.getIdStr());
                saleReconciliation.setRelationId(purchaseReconciliation.getId());

                // Set before updateBatchById so the stored purchase row points at its new mirror.
                purchaseReconciliation.setRelationId(saleReconciliation.getId());
                relationMap.put(purchaseReconciliation.getId(), purchaseReconciliation.getRelationId());
                saleReconciliations.add(saleReconciliation);
            }
            purchaseReconciliationService.updateBatchById(updateList);
            saleReconciliationService.saveBatch(saleReconciliations);

            //收退货
            Map<String,PurchaseRecAcceptReturn> acceptReturnMap = getAcceptReturnMap(relationIds);
            // Must run after relationMap is filled, since the sale copies take their head id from
            // it.
            List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = updateAcceptReturnList(accepts,acceptReturnMap, relationMap);
            allAcceptReturnList.addAll(purchaseRecAcceptReturnList);
            //发票处理
            Map<String ,PurchaseInvoice> invoiceMap = getInvoiceMap(relationIds);
            List<PurchaseInvoice> updatePurchaseInvoiceList = updatePurchaseInvoiceList(invoices, invoiceMap, relationMap);
            allInvoiceList.addAll(updatePurchaseInvoiceList);

            //过滤掉已更新对账单下的明细
            List<PurchaseRecAcceptReturn> addAcceptReturnList = new ArrayList<>();
            // Items of updated heads still carry the temporary head id and are removed here
            // whether or not they matched a stored item, so unmatched ones under an updated head
            // are not saved as new rows.
            for (PurchaseRecAcceptReturn accept : accepts) {
                if (deleteIds.contains(accept.getHeadId())) {
                    continue;
                }
                addAcceptReturnList.add(accept);
            }
            accepts = addAcceptReturnList;
            List<PurchaseInvoice> addInvoiceList = new ArrayList<>();
            for (PurchaseInvoice invoice : invoices) {
                if (deleteIds.contains(invoice.getHeadId())) {
                    continue;
                }
                addInvoiceList.add(invoice);
            }
            invoices = addInvoiceList;
        }

        //保存采购方对账单
        saveReconciliation(headList);
        //获取对账单编号
        Map<String, String> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(headList)) {
            for (PurchaseReconciliation purchaseReconciliation : headList) {
                // saveReconciliation has just assigned numbers and mirror ids, so map gives each
                // new head's number to its items and relationMap gains the new heads' sale ids;
                // items are saved only after this so both values exist.
                map.put(purchaseReconciliation.getId(), purchaseReconciliation.getReconciliationNumber());
                //处理relationIdMap
                relationMap.put(purchaseReconciliation.getId(), purchaseReconciliation.getRelationId());
            }
        }
        //保存收货单/退货单
        saveAcceptReturn(accepts, map, relationMap);
        //保存发票
        saveInvoice(invoices, map, relationMap);

        //返回结果
        List<PurchaseReconciliation> allHeadList = new ArrayList<>();
        allHeadList.addAll(headList);
        allHeadList.addAll(updateList);

        allInvoiceList.addAll(invoices);
        allAcceptReturnList.addAll(accepts);

        // Heads are turned into VOs and items attached by headId; for updated heads both the head
        // and its merged items carry the stored id, so they still line up.
        List<PurchaseReconciliationVO> collect = allHeadList.stream().map(x -> Convert.convert(PurchaseReconciliationVO.class, x)).collect(Collectors.toList());
        Map<String, List<PurchaseInvoice>> invoiceMap = allInvoiceList.stream().collect(Collectors.groupingBy(PurchaseInvoice::getHeadId));
        Map<String, List<PurchaseRecAcceptReturn>> acceptMap = allAcceptReturnList.stream().collect(Collectors.groupingBy(PurchaseRecAcceptReturn::getHeadId));

        for (PurchaseReconciliationVO vo : collect) {
            // Heads without items get null lists rather than empty ones, since Map.get returns
            // null for a missing key.
            vo.setInvoiceList(invoiceMap.get(vo.getId()));
            vo.setRecAcceptReturnList(acceptMap.get(vo.getId()));
        }
        JSONObject resultObj = new JSONObject();
        // Reply holds one key, headList, with new heads first and updated heads after.
        resultObj.put("headList", collect);
        log.info("response data: {} ", JSON.toJSONString(collect));
        return resultObj;
    }

    /**
     * Matches incoming receipt/return items of updated heads to stored ones, updates the matches
     * and rebuilds their sale mirrors; items with no match are ignored here, and the returned list
     * holds only the updated copies.
     */
    private List<PurchaseRecAcceptReturn> updateAcceptReturnList(List<PurchaseRecAcceptReturn> accepts, Map<String,PurchaseRecAcceptReturn> acceptReturnMap, Map<String, String> relationMap){
        List<PurchaseRecAcceptReturn> updateAcceptReturnList = new ArrayList<>();
        if(CollectionUtils.isEmpty(accepts)){
            return updateAcceptReturnList;
        }
        for (PurchaseRecAcceptReturn accept : accepts) {
            // Key is elsAccount-otherVoucherNumber; buildAcceptReturn sets otherVoucherNumber to
            // the head's source number, so an item under account A and source S1 looks up "A-S1".
            PurchaseRecAcceptReturn existAcceptReturn = acceptReturnMap.get(accept.getElsAccount() + "-" + accept.getOtherVoucherNumber());
            if(existAcceptReturn != null){
                // A copy is updated rather than the incoming object, so the entry in accepts keeps
                // its temporary head id and is dropped by the later filter, while the copy takes
                // the stored head id that relationMap knows.
                PurchaseRecAcceptReturn finalAccept = new PurchaseRecAcceptReturn();
                BeanUtils.copyProperties(accept,finalAccept);
                finalAccept.setId(existAcceptReturn.getId());
                finalAccept.setHeadId(existAcceptReturn.getHeadId());
                updateAcceptReturnList.add(finalAccept);
            }
        }
        if(!CollectionUtils.isEmpty(updateAcceptReturnList)){
            Set<String> ids = updateAcceptReturnList.stream().map(ParentEntity::getId).collect(Collectors.toSet());
            // Old mirrors are removed by the stored item ids they referred to before new mirrors
            // with fresh ids are saved.
            saleRecAcceptReturnService.deleteByRelationIds(ids);
            List<SaleRecAcceptReturn> saleAccepts = new ArrayList<>();
            for (PurchaseRecAcceptReturn accept : updateAcceptReturnList) {
                SaleRecAcceptReturn saleRecAcceptReturn = new SaleRecAcceptReturn();
                BeanUtil.copyProperties(accept, saleRecAcceptReturn);
                saleRecAcceptReturn.setId(IdWorker.getIdStr());
                saleRecAcceptReturn.setRelationId(accept.getId());

                // relationId is set on the purchase copy before updateBatchById so the stored row
                // links to its new mirror.
                accept.setRelationId(saleRecAcceptReturn.getId());
                saleRecAcceptReturn.setToElsAccount(accept.getElsAccount());
                saleRecAcceptReturn.setElsAccount(accept.getToElsAccount());
                saleRecAcceptReturn.setBusAccount(accept.getElsAccount());
                // headId here is the stored purchase head id, which relationMap maps to the new
                // sale head id.
                saleRecAcceptReturn.setHeadId(relationMap.get(accept.getHeadId()));
                saleAccepts.add(saleRecAcceptReturn);
            }
            purchaseRecAcceptReturnService.updateBatchById(updateAcceptReturnList);
            saleRecAcceptReturnService.saveBatch(saleAccepts);
        }

        return updateAcceptReturnList;
    }

    @NotNull
    private Map<String, PurchaseRecAcceptReturn> getAcceptReturnMap(Set<String> relationIds) {
        Map<String,PurchaseRecAcceptReturn> acceptReturnMap = new HashMap<>();
        LambdaQueryWrapper<PurchaseRecAcceptReturn> purchaseRecAcceptReturnQueryWrapper = new LambdaQueryWrapper<>();
        purchaseRecAcceptReturnQueryWrapper.in(PurchaseRecAcceptReturn::getHeadId, relationIds);
        List<PurchaseRecAcceptReturn> acceptReturnList = purchaseRecAcceptReturnService.list(purchaseRecAcceptReturnQueryWrapper);
        if(!CollectionUtils.isEmpty(acceptReturnList)) {
            for (PurchaseRecAcceptReturn acceptReturn : acceptReturnList) {
                acceptReturnMap.put(acceptReturn.getElsAccount() + "-" + acceptReturn.getOtherVoucherNumber(), acceptReturn);
            }
        }
        return acceptReturnMap;
    }

    /**
     * Invoices without both code and number cannot be matched and are skipped. A match keeps the
     * stored invoice number, reconciliation number, id and head id, so updating does not renumber
     * it; code C1 with number N1 looks up "C1-N1".
     */
    private List<PurchaseInvoice> updatePurchaseInvoiceList(List<PurchaseInvoice> invoices, Map<String,PurchaseInvoice> invoiceMap, Map<String,String> relationMap){
        List<PurchaseInvoice> updateInvoiceList = new ArrayList<>();
        if(CollectionUtils.isEmpty(invoices)){
            return updateInvoiceList;
        }
        for (PurchaseInvoice invoice : invoices) {
            if (StrUtil.isBlank(invoice.getInvoiceCode()) || StrUtil.isBlank(invoice.getInvoiceNo())) {
                continue;
            }
            PurchaseInvoice existInvoice = invoiceMap.get(invoice.getInvoiceCode() + "-" + invoice.getInvoiceNo());
            if(existInvoice == null){
               continue;
            }
            PurchaseInvoice finalInvoice = new PurchaseInvoice();
            BeanUtils.copyProperties(invoice,finalInvoice);
            finalInvoice.setInvoiceNumber(existInvoice.getInvoiceNumber());
            finalInvoice.setReconciliationNumber(existInvoice.getReconciliationNumber());
            finalInvoice.setId(existInvoice.getId());
            finalInvoice.setHeadId(existInvoice.getHeadId());
            updateInvoiceList.add(finalInvoice);
        }

        if(!CollectionUtils.isEmpty(updateInvoiceList)){
            Set<String> ids = updateInvoiceList.stream().map(ParentEntity::getId).collect(Collectors.toSet());
            // Mirrors are deleted by the stored invoice ids and recreated with fresh ids; the
            // purchase copies carry the new relationId before updateBatchById writes them.
            saleInvoiceService.deleteByRelationIds(ids);

            List<SaleInvoice> saleInvoices = new ArrayList<>();
            for (PurchaseInvoice invoice : updateInvoiceList) {
                SaleInvoice saleInvoice = new SaleInvoice();
                BeanUtil.copyProperties(invoice, saleInvoice);
                saleInvoice.setId(IdWorker.getIdStr());
                saleInvoice.setRelationId(invoice.getId());

                invoice.setRelationId(saleInvoice.getId());
                saleInvoice.setToElsAccount(invoice.getElsAccount());
                saleInvoice.setElsAccount(invoice.getToElsAccount());
                saleInvoice.setBusAccount(invoice.getElsAccount());
                saleInvoice.setHeadId(relationMap.get(invoice.getHeadId()));
                saleInvoices.add(saleInvoice);
            }
            purchaseInvoiceService.updateBatchById(updateInvoiceList);

            saleInvoiceService.saveBatch(saleInvoices);
        }

        return updateInvoiceList;
    }

    @NotNull
    private Map<String, PurchaseInvoice> getInvoiceMap(Set<String> relationIds) {
        Map<String, PurchaseInvoice> invoiceMap = new HashMap<>();
        LambdaQueryWrapper<PurchaseInvoice> purchaseInvoiceQueryWrapper = new LambdaQueryWrapper<>();
        purchaseInvoiceQueryWrapper.in(PurchaseInvoice::getHeadId, relationIds);
        List<PurchaseInvoice> invoiceList = purchaseInvoiceService.list(purchaseInvoiceQueryWrapper);
        if(!CollectionUtils.isEmpty(invoiceList)) {
            for (PurchaseInvoice invoice : invoiceList) {
                invoiceMap.put(invoice.getInvoiceCode() + "-" + invoice.getInvoiceNo(), invoice);
            }
        }
        return invoiceMap;
    }

    /**
     * Numbers only heads that have none, fetching all codes in one call with the first head as
     * context: with three heads of which one already has a number, size is 2 and codes 0 and 1 go
     * to the other two in list order. Each head then gets a mirror with swapped accounts, a fresh
     * id and relationId both ways, and both lists are saved in batches of 2000.
     */
    private void saveReconciliation(List<PurchaseReconciliation> headList) {
        List<SaleReconciliation> saleReconciliations = new ArrayList<>();
        if (!CollectionUtils.isEmpty(headList)) {
            PurchaseReconciliation entity = headList.get(0);
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getReconciliationNumber())).count();
            List<String> nextCodes = new ArrayList<>();
            if(size > 0) {
                nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("reconciliation", entity, (int) size);
            }
            int codeIndex = 0;
            for (PurchaseReconciliation purchaseReconciliation : headList) {
                if(CharSequenceUtil.isEmpty(purchaseReconciliation.getReconciliationNumber())) {
                    purchaseReconciliation.setReconciliationNumber(nextCodes.get(codeIndex++));
                }
                SaleReconciliation saleReconciliation = new SaleReconciliation();
                BeanUtil.copyProperties(purchaseReconciliation, saleReconciliation);
                saleReconciliation.setElsAccount(purchaseReconciliation.getToElsAccount());
                saleReconciliation.setToElsAccount(purchaseReconciliation.getElsAccount());
                saleReconciliation.setBusAccount(purchaseReconciliation.getElsAccount());
                saleReconciliation.setId(IdWorker.getIdStr());
                saleReconciliation.setRelationId(purchaseReconciliation.getId());

                // This relationId, set before saveBatch, is what doCreateInvoke reads back into
                // relationMap for the items' sale head ids.
                purchaseReconciliation.setRelationId(saleReconciliation.getId());

                saleReconciliations.add(saleReconciliation);
            }
            purchaseReconciliationService.saveBatch(headList,2000);
            saleReconciliationService.saveBatch(saleReconciliations,2000);
        }
    }

    @NotNull
    private Map<String, PurchaseReconciliation> getPurchaseReconciliationMap(List<PurchaseReconciliation> headList) {
        Map<String, PurchaseReconciliation> existMap = new HashMap<>();
        Set<String> sourceNumber = headList.stream().map(PurchaseReconciliation::getSourceNumber).collect(Collectors.toSet());
        if (!CollectionUtils.isEmpty(sourceNumber)) {
            LambdaQueryWrapper<PurchaseReconciliation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.in(PurchaseReconciliation::getSourceNumber, sourceNumber);
            List<PurchaseReconciliation> list = purchaseReconciliationService.list(lambdaQueryWrapper);
            if (!CollectionUtils.isEmpty(list)) {
                for (PurchaseReconciliation existReconciliation : list) {
                    existMap.put(existReconciliation.getElsAccount() + "-" + existReconciliation.getSourceNumber(), existReconciliation);
                }
            }
        }
        return existMap;
    }

    /**
     * Unlike heads, invoice numbers come from one getNextCode call per invoice. An invoice whose
     * head has no entry in map gets an empty reconciliation number, and its mirror's headId is
     * whatever relationMap holds for that head, null if nothing.
     */
    private void saveInvoice(List<PurchaseInvoice> invoices, Map<String, String> map,Map<String,String> relationMap) {
        List<SaleInvoice> saleInvoices = new ArrayList<>();
        if (!CollectionUtils.isEmpty(invoices)) {
            for (PurchaseInvoice invoice : invoices) {
                String reconciliationNumber = map.get(invoice.getHeadId())==null?"":map.get(invoice.getHeadId());
                invoice.setReconciliationNumber(reconciliationNumber);
                String invoiceNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("invoiceNumber", invoice);
                invoice.setInvoiceNumber(invoiceNumber);
                // getItemList cleared any sent id, so each invoice is inserted as a new row with
                // this id.
                invoice.setId(IdWorker.getIdStr());

                SaleInvoice saleInvoice = new SaleInvoice();
                BeanUtil.copyProperties(invoice, saleInvoice);
                saleInvoice.setId(IdWorker.getIdStr());
                saleInvoice.setRelationId(invoice.getId());

                invoice.setRelationId(saleInvoice.getId());
                saleInvoice.setToElsAccount(invoice.getElsAccount());
                saleInvoice.setElsAccount(invoice.getToElsAccount());
                saleInvoice.setBusAccount(invoice.getElsAccount());
                saleInvoice.setHeadId(relationMap.get(invoice.getHeadId()));

                saleInvoices.add(saleInvoice);
            }
            purchaseInvoiceService.saveBatch(invoices,2000);
            saleInvoiceService.saveBatch(saleInvoices,2000);
        }
    }

    /**
     * Same shape as saveInvoice without a generated document number: each item gets its head's
     * reconciliation number or an empty string, a fresh id, and a mirror with swapped accounts
     * whose headId is the sale head id from relationMap.
     */
    private void saveAcceptReturn(List<PurchaseRecAcceptReturn> accepts, Map<String, String> map,Map<String,String> relationMap) {
        List<SaleRecAcceptReturn> saleAccepts = new ArrayList<>();
        if (!CollectionUtils.isEmpty(accepts)) {
            for (PurchaseRecAcceptReturn accept : accepts) {
                String reconciliationNumber = map.get(accept.getHeadId()) == null ? "" : map.get(accept.getHeadId());
                accept.setReconciliationNumber(reconciliationNumber);
                accept.setId(IdWorker.getIdStr());

                SaleRecAcceptReturn saleRecAcceptReturn = new SaleRecAcceptReturn();
                BeanUtil.copyProperties(accept, saleRecAcceptReturn);
                saleRecAcceptReturn.setId(IdWorker.getIdStr());
                saleRecAcceptReturn.setRelationId(accept.getId());

                accept.setRelationId(saleRecAcceptReturn.getId());
                saleRecAcceptReturn.setToElsAccount(accept.getElsAccount());
                saleRecAcceptReturn.setElsAccount(accept.getToElsAccount());
                saleRecAcceptReturn.setBusAccount(accept.getElsAccount());
                saleRecAcceptReturn.setHeadId(relationMap.get(accept.getHeadId()));
                saleAccepts.add(saleRecAcceptReturn);
            }
            purchaseRecAcceptReturnService.saveBatch(accepts,2000);
            saleRecAcceptReturnService.saveBatch(saleAccepts,2000);
        }
    }

    /**
     * Every item's otherVoucherNumber is overwritten with the head's source number, which
     * updateAcceptReturnList later matches on. A parse failure logs only the message and adds no
     * items for that head, without failing the call.
     */
    private void buildAcceptReturn(Map<String, String> defaultItemMap, List<PurchaseRecAcceptReturn> accepts, JSONObject object, PurchaseReconciliation head) {
        try {
            JSONArray recAcceptReturnJsonArray = getItemList(head, object, defaultItemMap, "recAcceptReturnList");
            List<PurchaseRecAcceptReturn> acceptList = JSON.parseArray(recAcceptReturnJsonArray.toJSONString(), PurchaseRecAcceptReturn.class);
            for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : acceptList) {
                purchaseRecAcceptReturn.setOtherVoucherNumber(head.getSourceNumber());
            }
            accepts.addAll(acceptList);
        } catch (Exception e) {
            log.error("{}==>acceptList数据格式异常:{}", getBusinessType(), e.getMessage());
        }
    }

    /**
     * Invoices are kept as sent apart from the fields getItemList fills; a parse failure is logged
     * and that head gets no invoices.
     */
    private void buildInvoice(Map<String, String> defaultItemMap, List<PurchaseInvoice> invoices, JSONObject object, PurchaseReconciliation head) {
        try {
            JSONArray invoiceJsonArray = getItemList(head, object, defaultItemMap, "invoiceList");
            List<PurchaseInvoice> invoiceList = JSON.parseArray(invoiceJsonArray.toJSONString(), PurchaseInvoice.class);
            invoices.addAll(invoiceList);
        } catch (Exception e) {
            log.error("{}==>invoiceList数据格式异常:{}", getBusinessType(), e.getMessage());
        }
    }

    /**
     * Performs no validation; the body is empty.
     */
    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    @Override
    public String getBusinessType() {
        return "reconciliation";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return null;
    }

    @Override
    public List<String> supportItemList() {
        return null;
    }

    /**
     * Returns an empty array when the key is missing or its list is empty. Each item's headId,
     * accounts, times, authors and deleted flag are overwritten from the head and its id cleared,
     * so values sent for these keys are ignored; defaultItemMap is applied last.
     */
    private JSONArray getItemList(PurchaseReconciliation head, JSONObject object, Map<String, String> defaultItemMap, String name) {
        if (!object.containsKey(name)) {
            return new JSONArray();
        }
        JSONArray jsonArray = object.getJSONArray(name);
        if (CollectionUtils.isEmpty(jsonArray)) {
            return new JSONArray();
        }
        JSONArray newJsonArray = new JSONArray();
        for (Object item : jsonArray) {
            // Round-tripping through a JSON string turns any element type into a new JSONObject
            // that can be changed without touching the input array.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(item));
            //赋值headId
            jsonObject.put("headId", head.getId());
            jsonObject.put("elsAccount", head.getElsAccount());
            jsonObject.put("toElsAccount", head.getToElsAccount());
            jsonObject.put("createTime", head.getCreateTime());
            jsonObject.put("updateTime", head.getUpdateTime());
            jsonObject.put("createBy", head.getCreateBy());
            jsonObject.put("updateBy", head.getUpdateBy());
            jsonObject.put("deleted", CommonConstant.DEL_FLAG_0);
            jsonObject.put("id", null);
            BeanUtil.copyProperties(defaultItemMap, jsonObject);
            newJsonArray.add(jsonObject);
        }
        return newJsonArray;
    }

}
