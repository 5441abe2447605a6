/*
 * Keeps a supplier's minerals collection head together with its metal rows, detail rows and
 * attachments, and on submit mirrors all of them onto the purchaser's side. Save, update and
 * delete all go through the same children: update and delete first remove every metal, detail and
 * attachment under the head id, and save and update then rebuild them through insertData. Submit
 * validates the rows, writes paired sale and purchase copies that share one id, and replaces the
 * supplier's attachments on the purchase head. It then marks the head submitted and sends a
 * message.
 */
package com.selbelor.modules.minerals.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;
import com.selbelor.modules.minerals.enumerate.MineralsCollectStatusEnum;
import com.selbelor.modules.minerals.mapper.SaleMineralsCollectMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;
import com.selbelor.modules.minerals.service.PurchaseMineralsMetalService;
import com.selbelor.modules.minerals.service.SaleMineralsCollectService;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;
import com.selbelor.modules.minerals.service.SaleMineralsMetalService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SaleMineralsCollectServiceImpl extends BaseServiceImpl<SaleMineralsCollectMapper, SaleMineralsCollect> implements SaleMineralsCollectService {

    @Resource
    private SaleMineralsMetalService saleMineralsMetalService;
    @Resource
    private SaleMineralsDetailService saleMineralsDetailService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void saveMain(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList, List<SaleMineralsDetail> saleMineralsDetailList, List<SaleAttachmentDTO> attachmentList) {
        // The head is inserted first so that the id it ends up with is the one insertData writes
        // as headId on every child row.
        this.baseMapper.insert(saleMineralsCollect);
        super.setHeadDefaultValue(saleMineralsCollect);
        insertData(saleMineralsCollect, saleMineralsMetalList, saleMineralsDetailList, attachmentList);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void updateMain(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList, List<SaleMineralsDetail> saleMineralsDetailList, List<SaleAttachmentDTO> attachmentList) {
        // Children are replaced rather than merged: an update with an empty or null metal list
        // deletes all existing metals, because insertData then skips the insert.
        this.baseMapper.updateById(saleMineralsCollect);
        //1.先删除
        saleMineralsMetalService.deleteByMainId(saleMineralsCollect.getId());
        saleMineralsDetailService.deleteByMainId(saleMineralsCollect.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleMineralsCollect.getId());
        //2.再插入
        insertData(saleMineralsCollect, saleMineralsMetalList, saleMineralsDetailList, attachmentList);
    }

    /**
     * Sets headId on every child before any batch is saved; each of the three lists is skipped
     * when null or empty, so a head with no children is valid.
     */
    private void insertData(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> saleMineralsMetalList, List<SaleMineralsDetail> saleMineralsDetailList, List<SaleAttachmentDTO> attachmentList) {
        if (!CollectionUtils.isEmpty(saleMineralsMetalList)) {
            for (SaleMineralsMetal entity : saleMineralsMetalList) {
                //外键设置
                entity.setHeadId(saleMineralsCollect.getId());
                SysUtil.setSysParam(entity, saleMineralsCollect);
            }
            // Saved in batches of at most 2000 rows, so 4500 metals would go out as 2000, 2000 and
            // 500.
            saleMineralsMetalService.saveBatch(saleMineralsMetalList, 2000);
        }
        if (!CollectionUtils.isEmpty(saleMineralsDetailList)) {
            for (SaleMineralsDetail entity : saleMineralsDetailList) {
                //外键设置
                entity.setHeadId(saleMineralsCollect.getId());
                SysUtil.setSysParam(entity, saleMineralsCollect);
            }
            saleMineralsDetailService.saveBatch(saleMineralsDetailList, 2000);
        }
        if (!CollectionUtils.isEmpty(attachmentList)) {
            for (SaleAttachmentDTO entity : attachmentList) {
                //外键设置
                entity.setHeadId(saleMineralsCollect.getId());
                // A blank fbk10 on an attachment falls back to the head's supplier name; a value
                // already set is kept.
                if (StrUtil.isBlank(entity.getFbk10())) {
                    entity.setFbk10(saleMineralsCollect.getSupplierName());
                }
                SysUtil.setSysParam(entity, saleMineralsCollect);
            }
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteMain(String id) {
        // Children are removed before the head row, all inside one transaction.
        saleMineralsMetalService.deleteByMainId(id);
        saleMineralsDetailService.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled the same way as in deleteMain, children first and head last, and
        // every id shares the one transaction.
        for (Serializable id : idList) {
            saleMineralsMetalService.deleteByMainId(id.toString());
            saleMineralsDetailService.deleteByMainId(id.toString());
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    @Transactional(rollbackFor = {RuntimeException.class})
    public void submit(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> mineralsMetalList, List<SaleMineralsDetail> mineralsDetailList, List<SaleAttachmentDTO> attachmentList) {
        // Runs before anything is written, so a failed check throws before any row is saved.
        handleSubmitCheck(saleMineralsCollect, mineralsMetalList, mineralsDetailList);

        // The relation id is the purchase-side head id; the two accounts are swapped on every
        // purchase-side copy.
        String purHeadId = saleMineralsCollect.getRelationId();
        String saleElsAccount = saleMineralsCollect.getElsAccount();
        String purchaseAccount = saleMineralsCollect.getToElsAccount();

        PurchaseMineralsDetailService purchaseDetailService = SpringContextUtils.getBean(PurchaseMineralsDetailService.class);
        List<PurchaseMineralsDetail> detailList = new ArrayList<>();
        // i is incremented before it is used, so item numbers start at "1" and follow list order:
        // the third detail gets "3", whatever number it had before.
        int i = 0;
        for (SaleMineralsDetail detail : mineralsDetailList) {
            i++;
            PurchaseMineralsDetail purchaseDetail = new PurchaseMineralsDetail();

            // A detail with no id gets a new one, and the same id is used as id and relationId on
            // both the sale and the purchase copy, so saveOrUpdateBatch on a later submit updates
            // the pair instead of adding rows.
            String id = StrUtil.isBlank(detail.getId()) ? IdWorker.getIdStr() : detail.getId();
            detail.setId(id);
            detail.setRelationId(id);
            detail.setHeadId(saleMineralsCollect.getId());
            // A detail already in CONFIRM status keeps it; any other status, including null,
            // becomes SUBMIT.
            if (!MineralsCollectStatusEnum.CONFIRM.getValue().equals(detail.getItemStatus())) {
                detail.setItemStatus(MineralsCollectStatusEnum.SUBMIT.getValue());
            }
            detail.setBatchNumber(saleMineralsCollect.getBatchNumber());
            detail.setCollectNumber(saleMineralsCollect.getCollectNumber());
            detail.setSupplierCode(saleMineralsCollect.getSupplierCode());
            detail.setSupplierName(saleMineralsCollect.getSupplierName());
            detail.setToElsAccount(purchaseAccount);
            detail.setElsAccount(saleElsAccount);
            detail.setItemNumber(String.valueOf(i));

            // The purchase copy takes every matching property from the filled-in sale detail; the
            // lines below then overwrite the head link and flip the two accounts, and put the
            // collect name into fbk1.
            BeanUtils.copyProperties(detail, purchaseDetail);
            purchaseDetail.setId(id);
            purchaseDetail.setRelationId(id);
            purchaseDetail.setHeadId(purHeadId);
            purchaseDetail.setElsAccount(purchaseAccount);
            purchaseDetail.setToElsAccount(saleElsAccount);
            purchaseDetail.setFbk1(saleMineralsCollect.getCollectName());
            detailList.add(purchaseDetail);
        }
        // saveOrUpdateBatch updates rows whose id already exists and inserts the rest, so
        // resubmitting the same data overwrites it.
        purchaseDetailService.saveOrUpdateBatch(detailList);
        saleMineralsDetailService.saveOrUpdateBatch(mineralsDetailList);

        PurchaseMineralsMetalService purchaseMetalService = SpringContextUtils.getBean(PurchaseMineralsMetalService.class);
        List<PurchaseMineralsMetal> metalList = new ArrayList<>();
        // Metals are mirrored like details, with a reused or newly generated shared id, but they
        // get no item number and no status change.
        mineralsMetalList.forEach(metal -> {
            PurchaseMineralsMetal purchaseMetal = new PurchaseMineralsMetal();
            String metalId = StrUtil.isBlank(metal.getId()) ? IdWorker.getIdStr() : metal.getId();
            metal.setId(metalId);
            metal.setRelationId(metalId);
            metal.setHeadId(saleMineralsCollect.getId());
            BeanUtils.copyProperties(metal, purchaseMetal);
            purchaseMetal.setId(metalId);
            purchaseMetal.setRelationId(metalId);
            purchaseMetal.setHeadId(purHeadId);
            purchaseMetal.setElsAccount(purchaseAccount);
            purchaseMetal.setToElsAccount(saleElsAccount);
            metalList.add(purchaseMetal);
        });
        purchaseMetalService.saveOrUpdateBatch(metalList);
        saleMineralsMetalService.saveOrUpdateBatch(mineralsMetalList);

        handleAttachmentSubmit(saleMineralsCollect, attachmentList);

        // The head is marked SUBMIT only after all children and attachments have been written.
        saleMineralsCollect.setCollectStatus(MineralsCollectStatusEnum.SUBMIT.getValue());
        this.updateById(saleMineralsCollect);

        PurchaseMineralsCollect purchaseMineralsCollect = new PurchaseMineralsCollect();
        purchaseMineralsCollect.setId(purHeadId);
        super.sendMessage(saleMineralsCollect.getElsAccount(),
                "minerals", "publishSupplier", saleMineralsCollect.getId(),
                "mineralsCollectBusDataServiceImpl",
                Arrays.asList(saleMineralsCollect.getBusAccount()));

    }

    /**
     * Checks two rules and throws ELSBootException with a translated message on the first row that
     * breaks one.
     */
    private void handleSubmitCheck(SaleMineralsCollect saleMineralsCollect, List<SaleMineralsMetal> mineralsMetalList, List<SaleMineralsDetail> mineralsDetailList) {
        //如果勾选材料重量，则必须要有具体的详情数据
        mineralsMetalList.forEach(mineralsMetal -> {
            // A metal whose materialWeight is "1" must have at least one detail row with the same
            // metal value.
            if ("1".equals(mineralsMetal.getMaterialWeight())) {
                String metal = mineralsMetal.getMetal();
                SaleMineralsDetail saleMineralsDetail = mineralsDetailList.stream().filter(x -> metal.equals(x.getMetal())).findAny().orElse(null);
                if (null == saleMineralsDetail) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_HWWWWWWWjdVLVWVLDW_ab1ae1ae","金属[${0}]的详情为空，请维护！",metal));
                }
            }
        });
        //验证 金属+冶炼厂ID
        List<DictDTO> mineralsSmelterList = invokeBaseRpcService.queryDictItemsByCode("mineralsSmelter", saleMineralsCollect.getToElsAccount());
        mineralsDetailList.forEach(mineralsDetail -> {
            // A detail passes only when one dictionary item has text equal to its metal and
            // description equal to its smelter code; for metal "A" and code "X", the error shows
            // "A_X".
            DictDTO smelterInfo = mineralsSmelterList.stream()
                    .filter(x -> mineralsDetail.getMetal().equals(x.getText()) && mineralsDetail.getSmelterIdentificationCo().equals(x.getDescription())).findAny().orElse(null);
            if (null == smelterInfo) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_HWncAAnAoWWWWWWxMKW_163c73dd","金属和冶炼厂ID[${0}]不存在！",mineralsDetail.getMetal()+"_"+mineralsDetail.getSmelterIdentificationCo()));
            }
        });
    }

    /**
     * Copies to the purchase head every attachment that the purchaser did not upload itself, so
     * the purchaser's own files are never sent back to it.
     */
    private void handleAttachmentSubmit(SaleMineralsCollect saleMineralsCollect, List<SaleAttachmentDTO> attachmentList) {
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        String purHeadId = saleMineralsCollect.getRelationId();
        String saleElsAccount = saleMineralsCollect.getElsAccount();
        String purchaseAccount = saleMineralsCollect.getToElsAccount();
        for (SaleAttachmentDTO item : attachmentList) {
            if (purchaseAccount.equals(item.getUploadElsAccount())) {
                continue;
            }
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(item, purchaseAttachment);
            // The send flag is set on the sale-side item, and the purchase copy has its id cleared
            // and its account and head set to the purchase side.
            item.setSendStatus("1");
            purchaseAttachment.setId(null);
            purchaseAttachment.setElsAccount(saleMineralsCollect.getToElsAccount());
            purchaseAttachment.setHeadId(purHeadId);
            purchaseAttachmentList.add(purchaseAttachment);
        }
        // When there is nothing to send, the supplier's earlier copies on the purchase head are
        // left as they are.
        if (!purchaseAttachmentList.isEmpty()) {
            List<PurchaseAttachmentDTO> purAttachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purHeadId);
            // Only purchase attachments uploaded by the supplier's account are deleted, so the
            // purchaser's own files survive each resubmit and the new copies replace the old ones
            // instead of adding to them.
            List<String> purAttachmentIds = purAttachments.stream()
                    .filter(x -> saleElsAccount.equals(x.getUploadElsAccount()))
                    .map(ParentEntityDTO::getId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(purAttachmentIds)) {
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(purAttachmentIds);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }
}
