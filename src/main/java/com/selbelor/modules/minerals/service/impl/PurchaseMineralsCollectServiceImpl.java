/*
 * Keeps a purchaser's minerals collection header together with its metal, detail and supplier
 * child rows, and stores its attachments through the base RPC service. saveMain and updateMain
 * write the header first and then hand every child list to insertData, which stamps each row with
 * the header id, account and system fields. publish copies the header, metals and attachments into
 * one sale-side collection per supplier; the sale header's relationId points back to the purchase
 * header, and each sale metal's relationId points back to its purchase metal. The detail-level
 * operations (confirm, reject, invalidate, partial completion) change purchase detail rows and
 * copy the same status onto the sale detail rows whose ids are held in each purchase detail's
 * relationId. Most steps also send business messages to the supplier accounts involved.
 */
package com.selbelor.modules.minerals.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;
import com.selbelor.modules.minerals.entity.SaleMineralsCollect;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;
import com.selbelor.modules.minerals.enumerate.MineralsCollectStatusEnum;
import com.selbelor.modules.minerals.enumerate.SmelterStatusEnum;
import com.selbelor.modules.minerals.mapper.PurchaseMineralsCollectMapper;
import com.selbelor.modules.minerals.service.PurchaseMineralsCollectService;
import com.selbelor.modules.minerals.service.PurchaseMineralsDetailService;
import com.selbelor.modules.minerals.service.PurchaseMineralsMetalService;
import com.selbelor.modules.minerals.service.PurchaseMineralsSupplierService;
import com.selbelor.modules.minerals.service.SaleMineralsCollectService;
import com.selbelor.modules.minerals.service.SaleMineralsDetailService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.util.Asserts;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购企业汇总表
 */
@Service
public class PurchaseMineralsCollectServiceImpl extends BaseServiceImpl<PurchaseMineralsCollectMapper, PurchaseMineralsCollect> implements PurchaseMineralsCollectService {

    @Resource
    private PurchaseMineralsMetalService purchaseMineralsMetalService;
    @Resource
    private PurchaseMineralsDetailService purchaseMineralsDetailService;
    @Resource
    private SaleMineralsDetailService saleMineralsDetailService;
    @Resource
    private PurchaseMineralsSupplierService purchaseMineralsSupplierService;
    /**
     * Supplies generated numbers (batch and collect numbers) and writes or deletes the purchase
     * attachment rows, which this service never stores directly.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Receives the sale-side copies built in publish and gets status, end-date and invalid-flag
     * updates whenever the purchase side changes.
     */
    @Resource
    private SaleMineralsCollectService saleMineralsCollectService;

    /**
     * Creates a header in NEW status with a batch number from the "mineralsBatch" code rule and
     * data version 0, then applies head defaults and copies elsAccount into busAccount before
     * inserting.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMineralsCollect purchaseMineralsCollect,List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseMineralsDetail> purchaseMineralsDetailList,List<PurchaseMineralsSupplier> purchaseMineralsSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        purchaseMineralsCollect.setCollectStatus(MineralsCollectStatusEnum.NEW.getValue());
        purchaseMineralsCollect.setBatchNumber(invokeBaseRpcService.getNextCode("mineralsBatch",purchaseMineralsCollect));
        purchaseMineralsCollect.setDataVersion(0);
        super.setHeadDefaultValue(purchaseMineralsCollect);
        purchaseMineralsCollect.setBusAccount(purchaseMineralsCollect.getElsAccount());
        // The header row is written before insertData, because insertData reads the header id as
        // the headId of every child row and attachment.
        this.baseMapper.insert(purchaseMineralsCollect);
        insertData(purchaseMineralsCollect, purchaseMineralsMetalList, purchaseMineralsDetailList, purchaseMineralsSupplierList, attachmentList);
    }
	/**
	 * Replaces the children completely: every metal, detail, supplier and attachment row under the
	 * header id is deleted and the given lists are inserted again, so a null or empty list leaves
	 * that child type empty afterwards.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseMineralsCollect purchaseMineralsCollect,List<PurchaseMineralsMetal> purchaseMineralsMetalList,List<PurchaseMineralsDetail> purchaseMineralsDetailList,List<PurchaseMineralsSupplier> purchaseMineralsSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        this.baseMapper.updateById(purchaseMineralsCollect);

		purchaseMineralsMetalService.deleteByMainId(purchaseMineralsCollect.getId());
		purchaseMineralsDetailService.deleteByMainId(purchaseMineralsCollect.getId());
        purchaseMineralsSupplierService.deleteByMainId(purchaseMineralsCollect.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseMineralsCollect.getId());
        insertData(purchaseMineralsCollect, purchaseMineralsMetalList, purchaseMineralsDetailList, purchaseMineralsSupplierList, attachmentList);
	}

    /**
     * Each non-empty list gets headId set to the header id, busAccount set to the header's
     * elsAccount, and system fields copied from the header by SysUtil.setSysParam. Each list is
     * then saved in batches of 2000, and null or empty lists are skipped entirely.
     */
    private void insertData(PurchaseMineralsCollect purchaseMineralsCollect, List<PurchaseMineralsMetal> purchaseMineralsMetalList, List<PurchaseMineralsDetail> purchaseMineralsDetailList, List<PurchaseMineralsSupplier> purchaseMineralsSupplierList, List<PurchaseAttachmentDTO> attachmentList) {
        String busAccount = purchaseMineralsCollect.getElsAccount();
        if (!CollectionUtils.isEmpty(purchaseMineralsMetalList)) {
            for (PurchaseMineralsMetal entity : purchaseMineralsMetalList) {
                // 外键设置
                entity.setHeadId(purchaseMineralsCollect.getId());
                entity.setBusAccount(busAccount);
                SysUtil.setSysParam(entity, purchaseMineralsCollect);
            }
            purchaseMineralsMetalService.saveBatch(purchaseMineralsMetalList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseMineralsDetailList)) {
            for (PurchaseMineralsDetail entity : purchaseMineralsDetailList) {
                // 外键设置
                entity.setHeadId(purchaseMineralsCollect.getId());
                entity.setBusAccount(busAccount);
                SysUtil.setSysParam(entity, purchaseMineralsCollect);
            }
            purchaseMineralsDetailService.saveBatch(purchaseMineralsDetailList, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseMineralsSupplierList)) {
            List<String> supplierElsAccounts = purchaseMineralsSupplierList.stream().map(PurchaseMineralsSupplier::getToElsAccount).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(supplierElsAccounts)) {
                throw new ELSBootException("供应商列表为空，请检查！");
            }
            log.debug("insertData......查询供应商状态及信息列表，[supplierElsAccounts]:" + supplierElsAccounts.toString());
            // Supplier master data is looked up by the purchaser account together with the
            // accounts of all supplier rows in one remote call.
            List<SupplierMasterDataDTO> supplierMasterDataCusDTOList = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).selectSupplerList(purchaseMineralsCollect.getElsAccount(), supplierElsAccounts);
            if (CollectionUtils.isEmpty(supplierMasterDataCusDTOList)) {
                log.error("insertData......查询供应商状态及信息列表结果为空，[supplierElsAccounts]:" + supplierElsAccounts.toString());
            }
            // Grouping by toElsAccount lets each supplier row find its master entries. A row whose
            // account has no entry stops the save with an ELSBootException naming that account,
            // before any supplier row is stored.
            Map<String, List<SupplierMasterDataDTO>> supplerMasterDataCusMap = supplierMasterDataCusDTOList.stream().collect(Collectors.groupingBy(SupplierMasterDataDTO::getToElsAccount));
            for (PurchaseMineralsSupplier entity : purchaseMineralsSupplierList) {
                List<SupplierMasterDataDTO> smdList = supplerMasterDataCusMap.get(entity.getToElsAccount());
                if (CollectionUtils.isEmpty(smdList)) {
                    throw new ELSBootException("供应商[" + entity.getToElsAccount() + "]信息不正确，请检查！");
                }
                SupplierMasterDataDTO dto = smdList.get(0);
                entity.setHeadId(purchaseMineralsCollect.getId());
                entity.setBusAccount(busAccount);
                SysUtil.setSysParam(entity, purchaseMineralsCollect);
                log.debug("insertData......供应商[" + entity.getToElsAccount() + "]，[fbk1]:" + entity.getFbk1());
            }
            purchaseMineralsSupplierService.saveBatch(purchaseMineralsSupplierList, 2000);
        }
        // Attachments get the header id and system fields. fbk10 is overwritten with the logged-in
        // user's real name only when it already holds a non-blank value; blank values stay as they
        // are.
        if (!CollectionUtils.isEmpty(attachmentList)){
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            for (PurchaseAttachmentDTO entity:attachmentList){
                entity.setHeadId(purchaseMineralsCollect.getId());
                if(!StrUtil.isBlank(entity.getFbk10())){
                    entity.setFbk10(loginUser.getRealname());
                }
                SysUtil.setSysParam(entity,purchaseMineralsCollect);
            }
            // The fastjson serialize-and-parse round trip turns the edited entries into new
            // PurchaseAttachmentDTO instances, and those are passed to the remote batch insert.
            String contents = JSON.toJSONString(attachmentList);
            List<PurchaseAttachmentDTO> attachments = JSON.parseArray(contents, PurchaseAttachmentDTO.class);
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);
        }
    }

    /**
     * Child rows and remote attachments are removed by main id before the header row itself is
     * deleted.
     */
    @Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
        purchaseMineralsMetalService.deleteByMainId(id);
        purchaseMineralsDetailService.deleteByMainId(id);
        purchaseMineralsSupplierService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);

        this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Runs the same cascade as deleteMain for each id in turn inside one transaction; an empty
		// list does nothing.
		for (Serializable id:idList) {
			purchaseMineralsMetalService.deleteByMainId(id.toString());
			purchaseMineralsDetailService.deleteByMainId(id.toString());
            purchaseMineralsSupplierService.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            this.baseMapper.deleteById(id);
		}
	}

    /**
     * Only the supplier and metal lists are required to be non-empty; the header and the
     * attachment list are not checked here.
     */
    @Override
    public void checkBeforePublish(PurchaseMineralsCollect purchaseMineralsCollect,
                                   List<PurchaseMineralsSupplier> mineralsSupplierList,
                                   List<PurchaseMineralsMetal> mineralsMetalList,
                                   List<PurchaseAttachmentDTO> attachmentList) {
        Assert.isNotEmpty(mineralsSupplierList, I18nUtil.translate("i18n_title_selectSupplierInfoTips", "请选择供应商信息！"));
        Assert.isNotEmpty(mineralsMetalList, I18nUtil.translate("i18n_alert_VSuHWAB_88df96da", "请添加金属列表"));
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseMineralsCollect purchaseMineralsCollect, List<PurchaseMineralsSupplier> mineralsSupplierList, List<PurchaseMineralsMetal> mineralsMetalList, List<PurchaseAttachmentDTO> attachmentList) {
        // The header moves to PUBLISH and its dataVersion is cleared; both values are written by
        // updateById at the end of the method, after all sale copies exist.
        purchaseMineralsCollect.setCollectStatus(MineralsCollectStatusEnum.PUBLISH.getValue());
        purchaseMineralsCollect.setDataVersion(null);

        /**保存销售公司数据*/

        String elsAccount = purchaseMineralsCollect.getElsAccount();

        // For each supplier row, one sale header is built from the purchase header with a fresh id
        // and with the two accounts swapped. For example, purchaser A with suppliers S1 and S2 and
        // three metals yields two sale headers (elsAccount S1 and S2, both with toElsAccount A),
        // each holding three sale metals.
        mineralsSupplierList.forEach(mineralsSupplier -> {
            /**销售方表头*/
            SaleMineralsCollect saleMineralsCollect = new SaleMineralsCollect();
            String toElsAccount = mineralsSupplier.getToElsAccount();
            String supplierCode = mineralsSupplier.getSupplierCode();
            String supplierName = mineralsSupplier.getSupplierName();

            BeanUtils.copyProperties(purchaseMineralsCollect, saleMineralsCollect);
            saleMineralsCollect.setId(IdWorker.getIdStr());
            saleMineralsCollect.setRelationId(purchaseMineralsCollect.getId());
            saleMineralsCollect.setElsAccount(toElsAccount);
            saleMineralsCollect.setToElsAccount(elsAccount);
            saleMineralsCollect.setSupplierCode(supplierCode);
            saleMineralsCollect.setSupplierName(supplierName);
            saleMineralsCollect.setBatchNumber(purchaseMineralsCollect.getBatchNumber());

            // The collect number comes from the "mineralsCollect" code rule, evaluated against the
            // sale header. It is also written onto the supplier row so the purchase side can see
            // which sale collection each supplier received.
            String collectNumber = invokeBaseRpcService.getNextCode("mineralsCollect", saleMineralsCollect);
            saleMineralsCollect.setCollectNumber(collectNumber);
            mineralsSupplier.setCollectNumber(collectNumber);

            /**销售方金属*/
            List<SaleMineralsMetal> saleMineralsMetalList = new ArrayList<>();
            // Each sale metal copies its purchase metal, gets a new id and the new sale header as
            // headId, and keeps the purchase metal id in relationId. The accounts are swapped the
            // same way as on the header.
            mineralsMetalList.forEach(mineralsMetal -> {
                SaleMineralsMetal saleMineralsMetal = new SaleMineralsMetal();
                BeanUtils.copyProperties(mineralsMetal, saleMineralsMetal);
                saleMineralsMetal.setId(IdWorker.getIdStr());
                saleMineralsMetal.setHeadId(saleMineralsCollect.getId());
                saleMineralsMetal.setRelationId(mineralsMetal.getId());
                saleMineralsMetal.setElsAccount(toElsAccount);
                saleMineralsMetal.setToElsAccount(elsAccount);
                saleMineralsMetal.setSupplierCode(supplierCode);
                saleMineralsMetal.setSupplierName(supplierName);
                saleMineralsMetalList.add(saleMineralsMetal);
            });
            /**销售方附件*/
            List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
            // Attachments are copied field by field with a new id and the sale header as headId;
            // all other fields, accounts included, are taken over unchanged.
            attachmentList.forEach(attachmentDTO -> {
                SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                BeanUtils.copyProperties(attachmentDTO,saleAttachmentDTO);
                saleAttachmentDTO.setId(IdWorker.getIdStr());
                saleAttachmentDTO.setHeadId(saleMineralsCollect.getId());
                saleAttachmentList.add(saleAttachmentDTO);
            });

            // No detail rows are passed to the sale side at publish time; only the header, metals
            // and attachments are saved.
            saleMineralsCollectService.saveMain(saleMineralsCollect, saleMineralsMetalList, null, saleAttachmentList);
        });

        // Supplier rows are updated after the loop so that the collect numbers assigned above are
        // stored.
        purchaseMineralsSupplierService.updateBatchById(mineralsSupplierList, 2000);
        this.updateById(purchaseMineralsCollect);

        // The message receivers are the distinct supplier accounts, so suppliers S1, S1 and S2
        // produce receivers [S1, S2].
        List<String> toElsAccounts = mineralsSupplierList.stream().map(x -> x.getToElsAccount()).distinct().collect(Collectors.toList());
        super.sendMessage(purchaseMineralsCollect.getElsAccount(), "minerals", "publish", purchaseMineralsCollect.getId(), "mineralsCollectBusDataServiceImpl", toElsAccounts);
    }
    
    /** 
     * @description   审核批量通过
     * @param idList
     * @return void
     */
    @Override
    public void confirmBatch(List<String> idList) {
        // Every loaded detail must be in SUBMIT status, or Asserts.check throws
        // IllegalStateException. Because all writes happen after the loop, one stale row stops the
        // whole batch before anything is updated.
        List<PurchaseMineralsDetail> list = purchaseMineralsDetailService.listByIds(idList);
        List<SaleMineralsDetail> saleList = new ArrayList<>();
        list.forEach(item -> {
            Asserts.check( MineralsCollectStatusEnum.SUBMIT.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xztFjzEIOhbrAWVXVWF_320614a4", "部分单据的状态已经发生改变，请刷新数据"));
            item.setItemStatus(MineralsCollectStatusEnum.CONFIRM.getValue());
            // The sale-side row carries only the linked sale detail id (the purchase detail's
            // relationId) and the CONFIRM status.
            SaleMineralsDetail saleItem = new SaleMineralsDetail();
            saleItem.setId(item.getRelationId());
            saleItem.setItemStatus(MineralsCollectStatusEnum.CONFIRM.getValue());
            saleList.add(saleItem);
        });
        purchaseMineralsDetailService.updateBatchById(list);
        saleMineralsDetailService.updateBatchById(saleList);
    }
    
    /** 
     * @description  驳回批量通过
     * @param idList
     * @param rejectDesc
     * @return void
     */
    @Override
    public void rejectBatch(List<String> idList, String rejectDesc) {

        // Sale details are found through each purchase detail's relationId. If either side loads
        // nothing, the call fails with "data does not exist" before any status check.
        List<PurchaseMineralsDetail> purchaseDetailList = purchaseMineralsDetailService.listByIds(idList);
        List<String> saleIds = purchaseDetailList.stream().map(PurchaseMineralsDetail::getRelationId).collect(Collectors.toList());
        List<SaleMineralsDetail> saleDetailList = saleMineralsDetailService.listByIds(saleIds);
        if(CollectionUtils.isEmpty(purchaseDetailList) || CollectionUtils.isEmpty(saleDetailList)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        List<SaleMineralsDetail> saleList = new ArrayList<>();
        purchaseDetailList.forEach(item1 -> {
            // Rows in SUBMIT or CONFIRM may be rejected; each then becomes CANCEL with the reject
            // reason, and the same values are mirrored onto its sale detail.
            Asserts.check(MineralsCollectStatusEnum.SUBMIT.getValue().equals(item1.getItemStatus()) ||
                            MineralsCollectStatusEnum.CONFIRM.getValue().equals(item1.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xztFjzEIOhbrAWVXVWF_320614a4", "部分单据的状态已经发生改变，请刷新数据"));
            item1.setRejectDesc(rejectDesc);
            item1.setItemStatus(MineralsCollectStatusEnum.CANCEL.getValue());

            SaleMineralsDetail saleItem = new SaleMineralsDetail();
            saleItem.setId(item1.getRelationId());
            saleItem.setRejectDesc(rejectDesc);
            saleItem.setItemStatus(MineralsCollectStatusEnum.CANCEL.getValue());
            saleList.add(saleItem);
        });
         purchaseMineralsDetailService.updateBatchById(purchaseDetailList);
        //更新销售单据状态
        saleMineralsDetailService.updateBatchById(saleList);
        // Only the sale header of the first loaded sale detail is set to CANCEL, even when the
        // details belong to several sale headers.
        saleMineralsCollectService.lambdaUpdate()
                .eq(SaleMineralsCollect::getId,saleDetailList.get(0).getHeadId())
                .set(SaleMineralsCollect::getCollectStatus,MineralsCollectStatusEnum.CANCEL.getValue())
                .update();

        //发送驳回消息
        for (PurchaseMineralsDetail item : purchaseDetailList) {
            // One "minerals_reject" message is sent per rejected purchase detail, addressed to
            // that detail's toElsAccount.
            BusMessageVO messageVO = BusMessageVO.builder().businessId(item.getId())
                    .msgConfigCode("minerals_reject")
                    .businessBean("mineralsBusDataServiceImpl")
                    .receiveAccount(item.getToElsAccount())
                    .build();
            super.sendMessage(messageVO);
        }
    }
    
    /**
     * @description 资质验证作废传入作废状态
     * @param smelterIdentificationCo
     * @param rejectDesc
     * @return void
     */
    @Override
    public void invalid(String smelterIdentificationCo,String rejectDesc) {
        // 0 查询相关数据
        List<PurchaseMineralsDetail> purchaseDetailList = purchaseMineralsDetailService.lambdaQuery()
                .eq(PurchaseMineralsDetail::getSmelterIdentificationCo, smelterIdentificationCo)
                // 状态不是冶炼厂作废
                .ne(PurchaseMineralsDetail::getItemStatus, MineralsCollectStatusEnum.INVALID_LOCAL.getValue())
                .list();
        // The query already leaves out rows in INVALID_LOCAL, so a second call for the same
        // smelter finds nothing new and returns without writing or failing.
        if (CollectionUtils.isEmpty(purchaseDetailList)) {
            return;
        }
        // 1 更新数据
        List<SaleMineralsDetail> saleList = new ArrayList<>();
        // Each purchase detail and its linked sale detail receive the same smelter status INVALID,
        // item status INVALID_LOCAL and reason.
        purchaseDetailList.forEach(item -> {
            item.setSmelterStatus(SmelterStatusEnum.INVALID.getValue());
            item.setItemStatus(MineralsCollectStatusEnum.INVALID_LOCAL.getValue());
            item.setRejectDesc(rejectDesc);
            SaleMineralsDetail saleMineralsDetail = new SaleMineralsDetail();
            saleMineralsDetail.setId(item.getRelationId());
            saleMineralsDetail.setSmelterStatus(SmelterStatusEnum.INVALID.getValue());
            saleMineralsDetail.setItemStatus(MineralsCollectStatusEnum.INVALID_LOCAL.getValue());
            saleMineralsDetail.setRejectDesc(rejectDesc);
            saleList.add(saleMineralsDetail);
        });
        // These rows already carry ids (the sale rows use the purchase detail's relationId), so
        // the batches go out as updates keyed by those ids.
        purchaseMineralsDetailService.saveOrUpdateBatch(purchaseDetailList);
        saleMineralsDetailService.saveOrUpdateBatch(saleList);
        // 2 找可疑单据发起方
        List<String> saleDetailIds = purchaseDetailList.stream().map(PurchaseMineralsDetail::getRelationId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(saleDetailIds)) {
            List<SaleMineralsDetail> saleDetailList = saleMineralsDetailService.listByIds(saleDetailIds);
            if (!CollectionUtils.isEmpty(saleDetailList)) {
                List<String> saleHeadIds = saleDetailList.stream().map(SaleMineralsDetail::getHeadId).distinct().collect(Collectors.toList());
                // 3 更新可疑单据发起方的表头-是否冶炼厂作废 0 未作废 1 已作废
                saleMineralsCollectService.lambdaUpdate().in(ParentEntity::getId, saleHeadIds).set(SaleMineralsCollect::getInvalidLocal,"1").update();
            }
        }
    }

    /**
     * @description 资质验证作废传入作废状态及勾选的冶炼厂作废数据ID(支持选择一个冶炼厂ID批量作废数据)
     * @param collectItemIds
     * @param smelterIdentificationCo
     * @param rejectDesc
     * @return void
     */
    @Override
    public void invalids(List<String> collectItemIds,String smelterIdentificationCo,String rejectDesc) {
        // Unlike invalid, this works on rows chosen by id and does not skip rows already in
        // INVALID_LOCAL; those are written again with the new reason.
        log.debug("PurchaseMineralsCollectServiceImpl.invalids......入参：[collectItemIds]:" + collectItemIds.toString() + ",[smelterIdentificationCo]:" + smelterIdentificationCo 
                + ",[rejectDesc]:" + rejectDesc);
        // 0 查询相关数据
        List<PurchaseMineralsDetail> purchaseDetailList = purchaseMineralsDetailService.listByIds(collectItemIds);
        // Ids that match no rows end the call with an error instead of returning quietly.
        if (CollectionUtils.isEmpty(purchaseDetailList)) {
            throw new ELSBootException("勾选的数据不存在，清联系管理员核实！！");
        }
        // All selected rows must share one smelter id, and it must equal the one passed in.
        // Selecting X, X, Y with parameter X fails on the count check; selecting X, X with
        // parameter Y fails on the key check.
        Map<String, List<PurchaseMineralsDetail>> collectDetailMap = purchaseDetailList.stream().collect(
                Collectors.groupingBy(PurchaseMineralsDetail::getSmelterIdentificationCo));
        if (collectDetailMap.size() > 1) {
            throw new ELSBootException("请仅勾选冶炼厂ID为[" + smelterIdentificationCo + "]的数据");
        }
        for (String key : collectDetailMap.keySet()) {
            if (!key.equals(smelterIdentificationCo)) {
                throw new ELSBootException("请勾选冶炼厂ID为[" + smelterIdentificationCo + "]的数据");
            }
        }
        // 1 更新数据
        List<SaleMineralsDetail> saleList = new ArrayList<>();
        purchaseDetailList.forEach(item -> {
            item.setSmelterStatus(SmelterStatusEnum.INVALID.getValue());
            item.setItemStatus(MineralsCollectStatusEnum.INVALID_LOCAL.getValue());
            item.setRejectDesc(rejectDesc);
            SaleMineralsDetail saleMineralsDetail = new SaleMineralsDetail();
            saleMineralsDetail.setId(item.getRelationId());
            saleMineralsDetail.setSmelterStatus(SmelterStatusEnum.INVALID.getValue());
            saleMineralsDetail.setItemStatus(MineralsCollectStatusEnum.INVALID_LOCAL.getValue());
            saleMineralsDetail.setRejectDesc(rejectDesc);
            saleList.add(saleMineralsDetail);
        });
        purchaseMineralsDetailService.saveOrUpdateBatch(purchaseDetailList);
        saleMineralsDetailService.saveOrUpdateBatch(saleList);
        // 2 找可疑单据发起方
        List<String> saleDetailIds = purchaseDetailList.stream().map(PurchaseMineralsDetail::getRelationId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(saleDetailIds)) {
            List<SaleMineralsDetail> saleDetailList = saleMineralsDetailService.listByIds(saleDetailIds);
            if (!CollectionUtils.isEmpty(saleDetailList)) {
                List<String> saleHeadIds = saleDetailList.stream().map(SaleMineralsDetail::getHeadId).distinct().collect(Collectors.toList());
                // 3 更新可疑单据发起方的表头-是否冶炼厂作废 0 未作废 1 已作废
                saleMineralsCollectService.lambdaUpdate().in(ParentEntity::getId, saleHeadIds).set(SaleMineralsCollect::getInvalidLocal,"1").update();
            }
        }
        log.debug("PurchaseMineralsCollectServiceImpl.invalids......冶炼厂作废结束！[smelterIdentificationCo]:" + smelterIdentificationCo);
    }

    /** 
     * @description  修改截止日期
     * @param idList
     * @param endDate
     * @return void
     */
    @Override
    @Transactional
    public void updateEndDate(List<String> idList, String endDate) {
        // A null or empty list does nothing. Otherwise purchase headers are matched by id and sale
        // headers by relationId, which publish set to the purchase header id.
        if (!CollectionUtils.isEmpty(idList)) {
            lambdaUpdate().in(PurchaseMineralsCollect::getId, idList)
                    .set(PurchaseMineralsCollect::getEndDate, endDate).update();
            saleMineralsCollectService.lambdaUpdate().in(SaleMineralsCollect::getRelationId, idList)
                    .set(SaleMineralsCollect::getEndDate, endDate).update();
        }
    }
    
    /** 
     * @description   作废
     * @param idList
     * @param cancelReason
     */
    @Override
    @Transactional
    public void toInvalid(List<String> idList, String cancelReason) {
        // Invalidation runs only if at least one of the ids exists. The supplier rows used for
        // messages are loaded only for the first id in the list.
        List<PurchaseMineralsCollect> list = listByIds(idList);
        if (!CollectionUtils.isEmpty(list)) {

            List<PurchaseMineralsSupplier> purchaseMineralsSupplierList = purchaseMineralsSupplierService.selectByMainId(idList.get(0));

            // Headers become INVALID with the cancel reason, and every detail whose headId is in
            // the list becomes INVALID as well.
            lambdaUpdate().in(PurchaseMineralsCollect::getId, idList)
                    .set(PurchaseMineralsCollect::getCollectStatus, MineralsCollectStatusEnum.INVALID.getValue())
                    .set(PurchaseMineralsCollect::getCancelReason, cancelReason)
                    .update();

            purchaseMineralsDetailService.lambdaUpdate().in(PurchaseMineralsDetail::getHeadId, idList)
                    .set(PurchaseMineralsDetail::getItemStatus, MineralsCollectStatusEnum.INVALID.getValue())
                    .update();

            // Sale headers and sale details are matched by batch number, which publish copies from
            // the purchase header onto every sale header.
            List<String> batchNumberList = list.stream().map(PurchaseMineralsCollect::getBatchNumber).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(batchNumberList)) {
                saleMineralsCollectService.lambdaUpdate()
                        .in(SaleMineralsCollect::getBatchNumber, batchNumberList)
                        .set(SaleMineralsCollect::getCollectStatus, MineralsCollectStatusEnum.INVALID.getValue())
                        .set(SaleMineralsCollect::getCancelReason, cancelReason)
                        .update();
                saleMineralsDetailService.lambdaUpdate()
                        .in(SaleMineralsDetail::getBatchNumber, batchNumberList)
                        .set(SaleMineralsDetail::getItemStatus, MineralsCollectStatusEnum.INVALID.getValue())
                        .update();
            }


            // Each supplier row of the first header receives one "minerals_cancel" message, with
            // the supplier row's relationId as the business id.
            for (PurchaseMineralsSupplier item : purchaseMineralsSupplierList) {
                item.setCancelReason(cancelReason);
                BusMessageVO messageVO = BusMessageVO.builder().businessId(item.getRelationId())
                        .msgConfigCode("minerals_cancel")
                        .businessBean("mineralsBusDataServiceImpl")
                        .receiveAccount(item.getToElsAccount())
                        .build();
                super.sendMessage(messageVO);
            }

        }
    }

    /** 
     * @description   部分完结
     * @param collectNumber
     * @param rejectDesc
     * @return void
     */
    @Override
    public void completeOrderRejectBatch(String collectNumber, String rejectDesc) {

        // Picks the purchase details with this collect number whose status is SUBMIT or CONFIRM;
        // finding none ends the call with "data does not exist".
        LambdaQueryWrapper<PurchaseMineralsDetail > lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchaseMineralsDetail::getCollectNumber,collectNumber);
        lambdaQueryWrapper.in(PurchaseMineralsDetail::getItemStatus, Arrays.asList(
                MineralsCollectStatusEnum.SUBMIT.getValue(),
                MineralsCollectStatusEnum.CONFIRM.getValue()
        ));
        List<PurchaseMineralsDetail> purchaseDetailList = purchaseMineralsDetailService.list(lambdaQueryWrapper);

        if(CollectionUtils.isEmpty(purchaseDetailList)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }

        List<String> saleIds = purchaseDetailList.stream().map(PurchaseMineralsDetail::getRelationId).collect(Collectors.toList());
        List<SaleMineralsDetail> saleDetailList = saleMineralsDetailService.listByIds(saleIds);
        if(CollectionUtils.isEmpty(purchaseDetailList) || CollectionUtils.isEmpty(saleDetailList)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
        }
        List<SaleMineralsDetail> saleList = new ArrayList<>();
        purchaseDetailList.forEach(item -> {
            Asserts.check(MineralsCollectStatusEnum.SUBMIT.getValue().equals(item.getItemStatus()) ||
                            MineralsCollectStatusEnum.CONFIRM.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xztFjzEIOhbrAWVXVWF_320614a4", "部分单据的状态已经发生改变，请刷新数据"));
            // Each selected detail and its linked sale detail become CANCEL with the reject
            // reason, as in rejectBatch.
            item.setRejectDesc(rejectDesc);
            item.setItemStatus(MineralsCollectStatusEnum.CANCEL.getValue());

            SaleMineralsDetail saleItem = new SaleMineralsDetail();
            saleItem.setId(item.getRelationId());
            saleItem.setRejectDesc(rejectDesc);
            saleItem.setItemStatus(MineralsCollectStatusEnum.CANCEL.getValue());
            saleList.add(saleItem);
        });
        purchaseMineralsDetailService.updateBatchById(purchaseDetailList);
        //更新销售单据状态
        saleMineralsDetailService.updateBatchById(saleList);
        // Only the sale header of the first loaded sale detail is set to CANCEL.
        saleMineralsCollectService.lambdaUpdate()
                .eq(SaleMineralsCollect::getId,saleDetailList.get(0).getHeadId())
                .set(SaleMineralsCollect::getCollectStatus,MineralsCollectStatusEnum.CANCEL.getValue())
                .update();

            //发送驳回消息
            BusMessageVO messageVO = BusMessageVO.builder().businessId(purchaseDetailList.get(0).getId())
                    .msgConfigCode("minerals_reject")
                    .businessBean("mineralsBusDataServiceImpl")
                    .receiveAccount(purchaseDetailList.get(0).getToElsAccount())
                    .build();
            // A single "minerals_reject" message is sent, for the first matched purchase detail
            // and its toElsAccount, however many details were cancelled.
            super.sendMessage(messageVO);

    }

    @Override
    public JSONObject getDataById(String id) {
        // The id is looked up as a purchase header first, and a sale header is loaded only when no
        // purchase header has it.
        PurchaseMineralsCollect purchaseMineralsCollect = (PurchaseMineralsCollect) this.getById(id);
        Result<?> result = Result.ok(purchaseMineralsCollect);

        if (ObjectUtil.isEmpty(purchaseMineralsCollect)) {
            SaleMineralsCollect saleMineralsCollect = saleMineralsCollectService.getById(id);
            result =  Result.ok(saleMineralsCollect);
        }
        
        // The returned JSON is built by DictTranslateService.parseJson from the purchase header
        // lookup with a default DictTranslateAspectParam.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).
                parseJson(purchaseMineralsCollect, new DictTranslateAspectParam());

        return jsonObject;
    }
}
