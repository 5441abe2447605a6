/*
 * Runs the electronic-signature flows for business documents and keeps each linked document in
 * step with the flow. The linked documents are purchase and sale contracts, purchase orders, and
 * purchase and sale reconciliation confirmations. saveMain inserts a flow head, marks its source
 * document as started and passes the signers to insertData. insertData writes the initiating
 * side's signers and works out the head's signer-maintenance status; updateMain replaces one
 * side's signers through the same path. The remaining operations load a head by id, call remote
 * iPaaS interfaces through InvokeBaseRpcService, and copy the outcome onto the head and the source
 * documents. handleConfirmStatus is the shared step that updates both sides of a reconciliation
 * confirmation.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.SaleContractHeadDTO;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.enumerate.EsignBusTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignRoleTypeEnum;
import com.selbelor.modules.electronsign.esign.enumerate.EsignSignerStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.EsignStatusEmun;
import com.selbelor.modules.electronsign.esign.enumerate.SignerVindicateStatusEnum;
import com.selbelor.modules.electronsign.esign.enums.ModifyPersonEnum;
import com.selbelor.modules.electronsign.esign.mapper.ElsEsignMapper;
import com.selbelor.modules.electronsign.esign.mapper.ElsSignersMapper;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeContractRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsEsignServiceImpl extends BaseServiceImpl<ElsEsignMapper, ElsEsign> implements ElsEsignService {

    /**
     * The iPaaS configuration is taken from the Spring context while the field is initialised, not
     * injected. The service field below is read from this map in the same initialisation pass, so
     * it depends on this field being declared first. Both values stay fixed for the life of the
     * bean and are passed as the service name to every callIPaasInterface call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * 电子签章配置
     */
    private String service = configMap.get("service");

    @Autowired
    private ElsEsignMapper elsEsignMapper;

    @Autowired
    private ElsSignersMapper elsSignersMapper;

    @Autowired
    private ElsEnterpriseInfoMapper elsEnterpriseInfoMapper;

    /**
     * Reads and writes purchase and sale contract heads. This class changes startSign, endSign and
     * contractStatus, and always reaches the sale contract through the purchase contract's
     * relationId.
     */
    @Autowired
    private EsignInvokeContractRpcService esignInvokeContractRpcService;

    /**
     * Used for two jobs: calling iPaaS interfaces (with an interface code looked up by key) and
     * storing the attachments that insertData copies from the sale side.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Updates esignStartStatus and esignFinalStatus on purchase orders; flowQuery also pushes the
     * final status to the sale order by relation id.
     */
    @Autowired
    private EsignInvokeOrderRpcService esignInvokeOrderRpcService;

    /**
     * Reads and writes both purchase and sale reconciliation confirmations; sale rows are updated
     * through updateSaleConfirmationByRelationId.
     */
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;

    /**
     * Queried by signer accountId in check to confirm that auto-archive signers are certified and
     * have silent authorisation.
     */
    @Autowired
    private ElsSubaccountCertificationInfoService subaccountCertificationInfoService;

    /**
     * Decides onlineSealed in saveMain. That flag later selects which branch insertData uses to
     * derive signerVindicateStatus.
     */
    @Autowired
    private ESignUtil eSignUtil;

    /**
     * Creates a flow head and records on the source document that signing has started. The
     * duplicate-start checks run after the insert and throw ELSBootException, under the rollback
     * setting declared on this method.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(ElsEsign elsEsign, List<ElsSigners> purchaseSignersList, List<ElsSigners> saleSignersList) {
        // These defaults are applied whatever the caller sent: a fixed busAccount, not deleted,
        // signers not maintained, and auto-initiation on. insertData overwrites
        // signerVindicateStatus before the method returns.
        elsEsign.setBusAccount("100000");
        elsEsign.setDeleted(CommonConstant.DEL_FLAG_0);
        elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
        elsEsign.setAutoArchiving("1"); // 目前默认为自动归档
        elsEsign.setAutoInitiate("1");
        // Names are filled from enterprise info only when the caller left them blank. The purchase
        // name comes from the current tenant account and the supplier name from toElsAccount. If
        // no enterprise record exists, the name stays blank and nothing fails.
        if(org.apache.commons.lang3.StringUtils.isBlank(elsEsign.getPurchaseName())) {
            ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoMapper.getByElsAccount(TenantContext.getTenant());
            if(enterpriseInfo != null) {
                elsEsign.setPurchaseName(enterpriseInfo.getName());
            }
        }
        if(org.apache.commons.lang3.StringUtils.isBlank(elsEsign.getSupplierName())) {
            ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoMapper.getByElsAccount(elsEsign.getToElsAccount());
            if(enterpriseInfo != null) {
                elsEsign.setSupplierName(enterpriseInfo.getName());
            }
        }
        // Set before the insert so the stored head already carries it. insertData reads it to
        // decide whether both sides, or only the purchase side, must maintain signers.
        elsEsign.setOnlineSealed(eSignUtil.getOnlineSealed(elsEsign.getBusType(), elsEsign.getToElsAccount()));

        // The head is inserted first because insertData uses elsEsign.getId() as every signer's
        // headId and as the attachment head id.
        elsEsignMapper.insert(elsEsign);

        // 修改单据的流程发起状态
        if(EsignBusTypeEnum.CONTRACT.getValue().equals(elsEsign.getBusType())) {
            // For contracts, a purchase contract with startSign "1" already has a flow. The check
            // throws before anything changes. Otherwise the purchase contract, and the sale
            // contract found through its relationId, are both set to "1". If the purchase contract
            // is missing, no document is touched and the head stays inserted.
            PurchaseContractHeadDTO contractHead = esignInvokeContractRpcService.getPurchaseContractById(elsEsign.getRelationId());
            if(contractHead != null) {
                if("1".equals(contractHead.getStartSign())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                contractHead.setStartSign("1");
                esignInvokeContractRpcService.updatePurchaseEntityById(contractHead);
                // 修改销售合同
                SaleContractHeadDTO saleContractHead = esignInvokeContractRpcService.getSaleContractById(contractHead.getRelationId());
                if(saleContractHead != null) {
                    saleContractHead.setStartSign("1");
                    esignInvokeContractRpcService.updateSaleEntityById(saleContractHead);
                }
            }
        } else if(EsignBusTypeEnum.ORDER.getValue().equals(elsEsign.getBusType())) {
            // Both START_END and CHANGED_START_END count as already started. The new status
            // depends on orderVersion: "1" gives START_END, and any other value, for example "2"
            // or null, gives CHANGED_START_END. Only the purchase order is updated here.
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(elsEsign.getRelationId());
            if(purchaseOrderHeadDTO != null) {
                if(OrderEsignStatusEnum.START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus()) ||
                        OrderEsignStatusEnum.CHANGED_START_END.getValue().equals(purchaseOrderHeadDTO.getEsignStartStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion())
                        ? OrderEsignStatusEnum.START_END.getValue() : OrderEsignStatusEnum.CHANGED_START_END.getValue());
                esignInvokeOrderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
            }
        } else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(elsEsign.getBusType())) {
            // A confirmation whose signStatus is already START_END blocks a second start.
            // Otherwise the purchase confirmation gets START_END and signInitiate "1". The sale
            // confirmation gets the same values, but only when the purchase row has a non-empty
            // relationId and the sale row is found.
            ReconciliationConfirmationDTO confirmation = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(elsEsign.getRelationId());
            if(confirmation != null) {
                if(ConfirmEsignStatusEnum.START_END.getValue().equals(confirmation.getSignStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52", "该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                confirmation.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
                confirmation.setSignInitiate("1");
                esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmation);
                if(!StringUtils.isEmpty(confirmation.getRelationId())) {
                    ReconciliationConfirmationDTO saleConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmation.getRelationId());
                    if(saleConfirmation != null) {
                        saleConfirmation.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
                        saleConfirmation.setSignInitiate("1");
                        esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(saleConfirmation);
                    }
                }
            }
        }

        // Attachments are passed as null, so insertData neither deletes nor copies attachments
        // when a flow is first created.
        insertData(elsEsign, purchaseSignersList, saleSignersList, null);
    }

    /**
     * Validates only signers whose autoArchive is "1"; the adjacent comment calls this
     * auto-stamping. Each such signer needs a certification record for its accountId, with
     * silentAuthStatus and certificationStatus both "1", and a non-blank signArea. Spring's Assert
     * throws IllegalArgumentException at the first failure. A null or empty list passes without
     * any query.
     */
    private void check(List<ElsSigners> signers) {
        if(CollUtil.isNotEmpty(signers)) {
            //自动落章
            signers.forEach(row -> {
                if(org.apache.commons.lang3.StringUtils.equals("1", row.getAutoArchive())) {
                    ElsSubaccountCertificationInfo info = subaccountCertificationInfoService.getOne(Wrappers.lambdaQuery(ElsSubaccountCertificationInfo.class).eq(ElsSubaccountCertificationInfo::getAccountId, row.getAccountId()));
                    Assert.notNull(info, I18nUtil.translate("i18n_alert_PWLIH_75ce77c", "签署人异常"));
                    Assert.isTrue("1".equals(info.getSilentAuthStatus()) && "1".equals(info.getCertificationStatus()), I18nUtil.translate("i18n_alert_JOWePWLlTjILinIOClb_b4463c13", "自动落章签署人必须得已认证和已静默授权"));
                    Assert.isTrue(StrUtil.isNotBlank(row.getSignArea()), I18nUtil.translate("i18n_alert_JOWePWLlTGRPWMU_733e304", "自动落章签署人必须设置签署区域"));
                }
            });
        }
    }

    /**
     * Both signer lists are checked before any write, so a failed check leaves the head, the
     * signers and the attachments unchanged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(ElsEsign elsEsign, List<ElsSigners> purchaseSignersList, List<ElsSigners> saleSignersList, List<SaleAttachmentDTO> attachments) {
        check(purchaseSignersList);
        check(saleSignersList);

        // When an auto flag is not "1", the matching initiate or archiving marker is reset to "0".
        // When the auto flag is "1", the incoming value is kept as sent.
        if (!"1".equals(elsEsign.getAutoInitiate())) {
            elsEsign.setInitiate("0");
        }
        if (!"1".equals(elsEsign.getAutoArchiving())) {
            elsEsign.setArchiving("0");
        }
        // The head is written now with the caller's fields. insertData writes it again once
        // signerVindicateStatus has been worked out.
        elsEsignMapper.updateById(elsEsign);

        //2.先删除子表数据
        QueryWrapper<ElsSigners> queryWrapper = new QueryWrapper<>();
        // Only rows whose role_type equals modifyPerson are deleted, so the other side's signers
        // survive. insertData writes role_type "0" for purchase-initiated rows and "1" for the
        // others, so this delete matches them only if modifyPerson uses the same codes.
        queryWrapper.eq("head_id", elsEsign.getId());
        queryWrapper.eq("role_type", elsEsign.getModifyPerson());
        elsSignersMapper.delete(queryWrapper);

        //3.子表数据重新插入
        insertData(elsEsign, purchaseSignersList, saleSignersList, attachments);

        // 更新状态后发送消息
        if("1".equals(elsEsign.getSendStatus())) {
            // The message is sent after signers and attachments are saved, and only when
            // sendStatus is "1".
            sendMsg(elsEsign);
        }
    }

    /**
     * Notifies the other party about the flow. It does nothing when operateType is empty or
     * modifyPerson does not map to a ModifyPersonEnum. By default the sender is elsAccount, the
     * recipient is toElsAccount and the operate type is "publish". For SUPPLIER the two accounts
     * swap and the type becomes "supplierEsignPublish".
     */
    private void sendMsg(ElsEsign elsEsign) {
        if (StringUtils.isEmpty(elsEsign.getOperateType())) {
            return;
        }
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(elsEsign.getToElsAccount());
        String url = "id=" + elsEsign.getId();
        ModifyPersonEnum modifyPersonEnum = ModifyPersonEnum.get(elsEsign.getModifyPerson());
        if(modifyPersonEnum == null) {
            return;
        }
        String elsAccount = elsEsign.getElsAccount();
        String operateType = "publish";
        if(ModifyPersonEnum.SUPPLIER.equals(modifyPersonEnum)) {
            toElsAccountList.clear();
            toElsAccountList.add(elsEsign.getElsAccount());
            elsAccount = elsEsign.getToElsAccount();
            operateType = "supplierEsignPublish";
        }
        super.sendMessage(elsAccount, "esign", operateType, elsEsign.getId(), "esignBusDataServiceImpl", toElsAccountList);
    }


    /**
     * Inserts signers only for the side named by modifyPerson and derives signerVindicateStatus
     * from which sides have signers. The initiating side's flag is set only when a non-empty list
     * was actually inserted. The other side's flag is set whenever its list is non-empty, even
     * though those rows are not written here.
     */
    private void insertData(ElsEsign elsEsign, List<ElsSigners> purchaseSignersList, List<ElsSigners> saleSignersList
            , List<SaleAttachmentDTO> attachments) {

        boolean purchaseFlag = false;
        boolean saleFlag = false;

        if(EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())) {
            if(purchaseSignersList != null) { // 采购发起
                for (ElsSigners entity : purchaseSignersList) {
                    //外键设置
                    entity.setId(null);
                    entity.setHeadId(elsEsign.getId());
                    entity.setFilesId(elsEsign.getFilesId());
                    entity.setFilesName(elsEsign.getFilesName());
                    entity.setFlowId(elsEsign.getFlowId());
                    entity.setRoleType("0");
                    SysUtil.setSysParam(entity, elsEsign);
                }
                if(!purchaseSignersList.isEmpty()) {
                    // One batch insert covers the whole list. An empty list skips the insert, and
                    // purchaseFlag stays false.
                    elsSignersMapper.insertBatchSomeColumn(purchaseSignersList);
                    purchaseFlag = true;
                }
            }
            // The sale list is only counted here. Its rows are stored when the supplier side saves
            // through the else branch.
            if(saleSignersList != null && saleSignersList.size() > 0) { // 已新增供应商签署人
                saleFlag = true;
            }
        } else { // 供应商发起
            // Any modifyPerson that is not the purchase value, including null, takes this supplier
            // path and writes role_type "1".
            if(saleSignersList != null) { // 已新增供应商签署人
                for (ElsSigners entity : saleSignersList) {
                    //外键设置
                    entity.setId(null);
                    entity.setHeadId(elsEsign.getId());
                    entity.setFilesId(elsEsign.getFilesId());
                    entity.setFilesName(elsEsign.getFilesName());
                    entity.setRoleType("1");
                    entity.setFlowId(elsEsign.getFlowId());
                    SysUtil.setSysParam(entity, elsEsign);
                }
                if(!saleSignersList.isEmpty()) {
                    elsSignersMapper.insertBatchSomeColumn(saleSignersList);
                    saleFlag = true;
                }
            }
            if(purchaseSignersList != null && purchaseSignersList.size() > 0) {
                purchaseFlag = true;
            }
        }

        // 保存附件
        if(attachments != null) {
            // When attachments is non-null (from updateMain), every purchase attachment of this
            // head is deleted and rebuilt from the sale list, so an empty list clears them. Each
            // purchase copy points at its sale source through relationId. The sale row then
            // receives the new purchase id in its own relationId and is marked sent with
            // sendStatus "1".
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsEsign.getId());
            for (SaleAttachmentDTO saleAttachment : attachments) {
                PurchaseAttachmentDTO attachment = SysUtil.copyProperties(saleAttachment, PurchaseAttachmentDTO.class);
                attachment.setElsAccount(elsEsign.getElsAccount());
                attachment.setHeadId(elsEsign.getId());
                attachment.setRelationId(saleAttachment.getId());
                invokeBaseRpcService.insertPurchaseAttachment(attachment);
                saleAttachment.setRelationId(attachment.getId());
                saleAttachment.setSendStatus("1");
                invokeBaseRpcService.updateSaleAttachment(saleAttachment);
            }
        }
        // 修改单据状态
        if("1".equals(elsEsign.getOnlineSealed())) { // 是否上章签署
            // For online sealing, both sides count. Neither side gives NO_MAINTENANCE, both give
            // MAINTENANCED, sale only gives PURCHASE_NO_MAINTENANCE, and purchase only gives
            // SALE_NO_MAINTENANCE. For example, purchase saves two signers with an empty sale
            // list: purchaseFlag is true and saleFlag is false, so the result is
            // SALE_NO_MAINTENANCE.
            if(!purchaseFlag && !saleFlag) { // 都未维护签署人
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
            } else if(purchaseFlag && saleFlag) { // 都已维护
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            } else if(!purchaseFlag && saleFlag) { // 仅销售已维护
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            } else if(purchaseFlag && !saleFlag) { // 仅采购已维护
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
            }
        } else {
            // Without online sealing, only the purchase side matters. Missing purchase signers
            // give PURCHASE_NO_MAINTENANCE and present ones give MAINTENANCED, whatever the sale
            // list holds.
            if(!purchaseFlag) { // 采购未维护签署人
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            } else if(purchaseFlag) { // 采购已维护
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            }
            // When the supplier side saves a flow without online sealing, the sale side's signing
            // status is set to A_SIGNED.
            if(!EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())) {
                elsEsign.setSaleEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
            }
        }
        // This second write saves the derived statuses on top of the update made earlier by
        // saveMain or updateMain.
        elsEsignMapper.updateById(elsEsign);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Signer rows are removed before the head. Source documents keep whatever start marks were
        // set on them.
        elsSignersMapper.deleteByMainId(id);
        elsEsignMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id removes its signers and then its head. The whole batch is under one transaction
        // annotation.
        for (Serializable id : idList) {
            elsSignersMapper.deleteByMainId(id.toString());
            elsEsignMapper.deleteById(id);
        }
    }

    /**
     * Undoes the start marks on the source document and flags the head as sent back. A launched
     * flow is refused, and that refusal comes back as Result.ok carrying the message, not as
     * Result.error.
     */
    @Override
    public Result<?> sendBack(String id) {
        ElsEsign esign = getById(id);
        if(esign != null) {
            if("1".equals(esign.getLaunch())) {
                return Result.ok(I18nUtil.translate("i18n_alert_PWQLIhAWShYM_a3d2ed05", "签署流程已发起，无法退回"));
            }
            // 修改单据的流程发起状态
            if(EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) {
                // Contracts return to startSign "0". The purchase contract's value is copied to
                // the related sale contract.
                PurchaseContractHeadDTO contractHead = esignInvokeContractRpcService.getPurchaseContractById(esign.getRelationId());
                if(contractHead != null) {
                    contractHead.setStartSign("0");
                    esignInvokeContractRpcService.updatePurchaseEntityById(contractHead);
                    // 修改销售合同
                    SaleContractHeadDTO saleContractHead = esignInvokeContractRpcService.getSaleContractById(contractHead.getRelationId());
                    if(saleContractHead != null) {
                        saleContractHead.setStartSign(contractHead.getStartSign());
                        esignInvokeContractRpcService.updateSaleEntityById(saleContractHead);
                    }
                }
            }else if(EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType())) {
                // Uses the same version rule as saveMain: orderVersion "1" gives NO_START, and any
                // other value gives CHANGED_NO_START.
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(esign.getRelationId());
                if(purchaseOrderHeadDTO != null) {
                    purchaseOrderHeadDTO.setEsignStartStatus("1".equals(purchaseOrderHeadDTO.getOrderVersion())
                            ? OrderEsignStatusEnum.NO_START.getValue() : OrderEsignStatusEnum.CHANGED_NO_START.getValue());
                    esignInvokeOrderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
                }
            }else if(EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
                ReconciliationConfirmationDTO confirmation =
                        esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(esign.getRelationId());
                if(confirmation != null) {
                    // Both confirmations move to BACK with signInitiate "0". The sale confirmation
                    // changes only when the purchase confirmation has a non-empty relationId and
                    // the sale row is found.
                    confirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
                    confirmation.setSignInitiate("0");
                    esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmation);
                    if(!StringUtils.isEmpty(confirmation.getRelationId())) {
                        ReconciliationConfirmationDTO saleConfirmation =
                                esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmation.getRelationId());
                        if(saleConfirmation != null){
                            saleConfirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
                            saleConfirmation.setSignInitiate("0");
                            esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(saleConfirmation);
                        }
                    }
                }
            }
            // The head is flagged even when the source document was not found. busSignFileDownload
            // filters on is_send_back "0", so it no longer finds this head.
            esign.setSendBack("1");
            updateById(esign);
            return Result.ok(I18nUtil.translate("i18n_alert_YMLR_42c7b9ed", "退回成功"));
        }
        return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
    }

    /**
     * Revokes the flow through the "flow-backout" interface. The request shape is {base:{flowId},
     * body:{operatorId, revokeReason}}. Local state changes only after the remote call succeeds.
     */
    @Override
    public Result<?> backout(String id, String reason) {
        ElsEsign esign = getById(id);
        if(esign != null) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("flowId", esign.getFlowId());
            requestJSON.put("base", bascis);

            JSONObject body = new JSONObject();
            QueryWrapper<ElsSigners> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", esign.getId());
            // The first purchase-side signer (role_type "0") acts as the operator. With no
            // purchase signers, operatorId is left out of the body.
            wrapper.eq("role_type", "0"); // 采购
            List<ElsSigners> purhcaseSigners =  elsSignersMapper.selectList(wrapper);
            // 以采购发起人为操作人
            if(purhcaseSigners != null && !purhcaseSigners.isEmpty()) {
                body.put("operatorId", purhcaseSigners.get(0).getAccountId());
            }
            body.put("revokeReason", reason);
            requestJSON.put("body", body);

            JSONObject object =
                    invokeBaseRpcService.callIPaasInterface(requestJSON, service,
                            invokeBaseRpcService.getIpaasInterfaceCode("flow-backout"));
            // EsignResultAnalysisUtil turns the raw iPaaS reply into a Result, so success and the
            // error message both come from it.
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if(response.isSuccess()) {
                // Marks the flow and both signer sides UNDONE, clears archiving and stores the
                // reason. initiate is reset only when auto-initiation is off.
                esign.setEsignStatus(EsignStatusEmun.UNDONE.getValue());
                if(!"1".equals(esign.getAutoInitiate())) {
                    esign.setInitiate("0");
                }
                esign.setPurchaseEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
                esign.setArchiving("0");
                esign.setSaleEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
                esign.setReason(reason);
                updateById(esign);
                if(EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) {
                    // 更新采购合同电子签章状态
                    PurchaseContractHeadDTO contractHead = esignInvokeContractRpcService.getPurchaseContractById(esign.getRelationId());
                    if(contractHead != null) {
                        // Only contracts are updated here. Their endSign takes the head's new
                        // esignStatus, the UNDONE value, and the purchase value is copied to the
                        // sale contract. Orders and confirmations are left as they are.
                        contractHead.setEndSign(esign.getEsignStatus());
                        esignInvokeContractRpcService.updatePurchaseEntityById(contractHead);
                        // 修改销售合同
                        SaleContractHeadDTO saleContractHead = esignInvokeContractRpcService.getSaleContractById(contractHead.getRelationId());
                        if(saleContractHead != null) {
                            saleContractHead.setEndSign(contractHead.getEndSign());
                            esignInvokeContractRpcService.updateSaleEntityById(saleContractHead);
                        }
                    }
                }
                return Result.ok(I18nUtil.translate("i18n_alert_qXLR_2ffb306b", "撤销成功"));
            }
            return Result.error(I18nUtil.translate("i18n_alert_qXKmW_cf51a52a", "撤销失败:") + response.getMessage());
        }
        return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
    }

    /**
     * Asks "flow-file-download" for the flow's signed files. On success the result is cast to
     * JSONObject and only its "docs" array is returned.
     */
    @Override
    public Result<?> signFileDownload(String id) {
        ElsEsign esign = getById(id);
        if(esign != null) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("flowId", esign.getFlowId());
            requestJSON.put("base", bascis);

            JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
                    invokeBaseRpcService.getIpaasInterfaceCode("flow-file-download"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
            if(response.isSuccess()) {
                JSONObject object = (JSONObject) response.getResult();
                return Result.ok(object.getJSONArray("docs"));
            }
            return Result.error(I18nUtil.translate("i18n_alert_QLQAIKKySMKmW_255987a8", "流程文档下载链接获取失败:") + response.getMessage());
        }
        return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
    }

    /**
     * Unlike the flow calls, this one sends the head's filesId instead of flowId to
     * "view-pdf-file-detail", and returns the interface result unchanged.
     */
    @Override
    public Result<?> viewEsignFile(String id) {
        ElsEsign esign = getById(id);
        if(esign != null) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("fileId", esign.getFilesId());
            requestJSON.put("base", bascis);

            JSONObject jsonObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service,
                    invokeBaseRpcService.getIpaasInterfaceCode("view-pdf-file-detail"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
            if(response.isSuccess()) {
                return Result.ok(response.getResult());
            }
            return Result.error(I18nUtil.translate("i18n_alert_oPWQIKySMKmW_f379e718", "待签署文件链接获取失败:") + response.getMessage());
        }
        return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
    }

    /**
     * Finds the flow for a business document by relation id and bus type. It must be archived, not
     * sent back and not deleted. The wrapper sets no ordering, so when several heads match, the
     * database decides which one comes first and is downloaded.
     */
    @Override
    public Result<?> busSignFileDownload(String id, String busType) {
        QueryWrapper<ElsEsign> wrapper = new QueryWrapper<>();
        wrapper.eq("relation_id", id);
        wrapper.eq("bus_type", busType);
        wrapper.eq("is_archiving", "1"); // 已归档
        wrapper.eq("is_send_back", "0"); //没有退回
        wrapper.eq("is_deleted", "0");
        List<ElsEsign> esigns = list(wrapper);
        if(!esigns.isEmpty()) {
            return signFileDownload(esigns.get(0).getId());
        }
        return Result.error(I18nUtil.translate("i18n_alert_PeQLxMKSIQG_286d25f1", "签章流程不存在或已删除"));
    }

    /**
     * Fetches the flow status from "query-esign-flow" and maps FINISHED, EXPIRED and REFUSAL onto
     * the head and the linked documents. Any other status leaves esignStatus as it is, but the
     * head is still written.
     */
    @Override
    public Result<?> flowQuery(String id) {
        ElsEsign esign = getById(id);
        if(esign != null) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("flowId", esign.getFlowId());
            requestJSON.put("base", bascis);

            JSONObject jsonObject =
                    invokeBaseRpcService.callIPaasInterface(requestJSON, service,
                            invokeBaseRpcService.getIpaasInterfaceCode("query-esign-flow"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(jsonObject);
            if(response.isSuccess()) {
                JSONObject data = (JSONObject) response.getResult();
                String status = data.getString("flowStatus");
                // 业务表状态
                if(EsignStatusEmun.FINISHED.getValue().equals(status)) { // 流程完成状态
                    esign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
                    // With auto-archiving, a finished flow archives the head. Contracts on both
                    // sides become ARCHIVED, the purchase and sale orders become FINAL, and
                    // confirmations get ARCHIVED with electronic status FINISH. Without
                    // auto-archiving, only confirmations change, to FINISH and FINISH.
                    if("1".equals(esign.getAutoArchiving())) {
                        esign.setArchiving("1");
                        if(EsignBusTypeEnum.CONTRACT.getValue().equals(esign.getBusType())) { // 合同
                            // 更新采购合同电子签章状态
                            PurchaseContractHeadDTO contractHead = esignInvokeContractRpcService.getPurchaseContractById(esign.getRelationId());
                            if(contractHead != null) {
                                contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
                                esignInvokeContractRpcService.updatePurchaseEntityById(contractHead);
                                // 修改销售合同
                                SaleContractHeadDTO saleContractHead = esignInvokeContractRpcService.getSaleContractById(contractHead.getRelationId());
                                if(saleContractHead != null) {
                                    saleContractHead.setContractStatus(contractHead.getContractStatus());
                                    esignInvokeContractRpcService.updateSaleEntityById(saleContractHead);
                                }
                            }
                        } else if(EsignBusTypeEnum.ORDER.getValue().equals(esign.getBusType())) {
                            PurchaseOrderHeadDTO purchaseOrderHeadDTO = esignInvokeOrderRpcService.getPurchaseOrderById(esign.getRelationId());
                            if(purchaseOrderHeadDTO != null) {
                                purchaseOrderHeadDTO.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
                                esignInvokeOrderRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
                                esignInvokeOrderRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
                            }
                        }
                        // Called without checking bus type, because handleConfirmStatus returns at
                        // once for anything other than a reconciliation confirmation.
                        handleConfirmStatus(esign, ConfirmEsignStatusEnum.ARCHIVED.getValue(),
                                ConfirmElectronicSignStatusEmun.FINISH.getValue());
                    } else {
                        handleConfirmStatus(esign, ConfirmEsignStatusEnum.FINISH.getValue(),
                                ConfirmElectronicSignStatusEmun.FINISH.getValue());
                    }
                }
                // Passing null for signStatus leaves the confirmations' signStatus unchanged and
                // updates only electronicSignStatus; REFUSAL below follows the same pattern.
                if(EsignStatusEmun.EXPIRED.getValue().equals(status)) { // 流程过期状态
                    esign.setEsignStatus(EsignStatusEmun.EXPIRED.getValue());
                    handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.EXPIRED.getValue());
                }
                if(EsignStatusEmun.REFUSAL.getValue().equals(status)) { // 流程拒签状态
                    esign.setEsignStatus(EsignStatusEmun.REFUSAL.getValue());
                    handleConfirmStatus(esign, null, ConfirmElectronicSignStatusEmun.REFUSAL.getValue());
                }
                // The head is saved on every successful query. Each query that sees FINISHED
                // repeats the document updates and writes the same values again.
                baseMapper.updateById(esign);
                // Returns the remote flow data rather than the updated head.
                return Result.ok(response.getResult());
            }
            return Result.error(I18nUtil.translate("i18n_alert_PWQLmhKmW_8344aceb", "签署流程查询失败:") + response.getMessage());
        }
        return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068", "该单据已被删除，操作无效"));
    }

    @Override
    public JSONObject getDataById(String id) {
        // The head is wrapped in a Result so DictAspect.parseDictText can add dictionary text. The
        // cast on return requires parseDictText to leave a JSONObject as the result.
        ElsEsign elsEsign = (ElsEsign)getById(id);
        Result result = Result.ok(elsEsign);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject)result.getResult();
    }

    /**
     * 同步对账确认单的签章状态（采购方与销售方）
     */
    private void handleConfirmStatus(ElsEsign esign, String signStatus, String electronicSignStatus) {
        // 1.判断业务单据是否是对账单
        if (!EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(esign.getBusType())) {
            return;
        }
        // A blank signStatus or electronicSignStatus leaves that field unchanged. For example,
        // flowQuery passes (null, EXPIRED) to change only the electronic status. The purchase
        // confirmation is updated first, and a missing purchase row or empty relationId stops
        // before the sale side.
        ReconciliationConfirmationDTO confirmation =
                esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(esign.getRelationId());
        if(confirmation == null) {
            return;
        }

        if (StrUtil.isNotBlank(signStatus)) {
            confirmation.setSignStatus(signStatus);
        }
        if (StrUtil.isNotBlank(electronicSignStatus)) {
            confirmation.setElectronicSignStatus(electronicSignStatus);
        }
        esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmation);

        if(StringUtils.isEmpty(confirmation.getRelationId())) {
            return;
        }
        // The sale confirmation is found through the purchase row's relationId and gets the same
        // non-blank values, so both sides end up with matching statuses.
        ReconciliationConfirmationDTO saleConfirmation =
                esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmation.getRelationId());
        if(saleConfirmation == null) {
            return;
        }
        if (StrUtil.isNotBlank(signStatus)) {
            saleConfirmation.setSignStatus(signStatus);
        }
        if (StrUtil.isNotBlank(electronicSignStatus)) {
            saleConfirmation.setElectronicSignStatus(electronicSignStatus);
        }
        esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(saleConfirmation);
    }
}
