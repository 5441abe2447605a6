/*
 * Manages electronic-signature flow heads and their signer rows, and keeps the linked business
 * document (contract, purchase order or reconciliation confirmation) in step with the signing
 * state. saveMain inserts a head, marks the linked document as started and hands off to
 * insertData, which stores one party's signers and derives the signer-maintenance status;
 * updateMain replaces the editing party's signers the same way and can notify the other party.
 * backout, signFileDownload, viewEsignFile and flowQuery build a JSON request whose "base" part
 * carries the flowId or fileId, send it through callIPaasInterface with the configured service
 * name, and parse the reply with EsignResultAnalysisUtil. sendBack and backout roll back flags on
 * the linked document, while flowQuery copies the remote flow status onto the head and, for
 * reconciliation confirmations, onto both the purchase and sale confirmations through
 * handleConfirmStatus.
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
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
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
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.enumerate.EsignFinalStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderEsignStatusEnum;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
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
     * Read from the IpaasConfig bean during field initialisation, so that bean must already be
     * obtainable from SpringContextUtils when this service is constructed; it is read once per
     * instance, not per call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * Captured once at construction and passed as the service argument to every callIPaasInterface
     * call below, so later changes to the config map do not reach it.
     */
    private String service = configMap.get("service");

    @Resource
    private ElsEsignMapper elsEsignMapper;
    @Resource
    private ElsSignersMapper elsSignersMapper;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private EsignInvokeOrderRpcService esignInvokeOrderRpcService;
    @Resource
    private EsignInvokeFinanceRpcService esignInvokeFinanceRpcService;
    @Autowired
    private ElsSubaccountCertificationInfoService subaccountCertificationInfoService;
    @Autowired
    private ESignUtil eSignUtil;

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private SaleContractHeadService saleContractHeadService;

    @Resource
    private InvokeAccountRpcService accountRpcService;

    /**
     * The duplicate-start check for the linked document runs only after the head has been
     * inserted, so a document that was already started raises ELSBootException after the insert
     * has been issued. When the lookup finds no linked document, nothing is marked and no error is
     * raised.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(
            ElsEsign elsEsign,
            List<ElsSigners> purchaseSignersList,
            List<ElsSigners> saleSignersList
    ) {
        // These defaults are applied to every new head and overwrite whatever the caller sent, so
        // a new head always starts with auto-archiving and auto-initiate set to "1" and the
        // signer-maintenance status unmaintained.
        elsEsign.setBusAccount("100000");
        elsEsign.setDeleted(CommonConstant.DEL_FLAG_0);
        elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
        elsEsign.setAutoArchiving("1");
        elsEsign.setAutoInitiate("1");
        // Falls back to the enterprise name of the current tenant account; when the account lookup
        // returns null, the name stays blank and the insert proceeds anyway.
        if (StringUtils.isBlank(elsEsign.getPurchaseName())) {
            ElsEnterpriseInfoDTO eed = accountRpcService.getByElsAccount(TenantContext.getTenant());
            if (eed != null) {
                elsEsign.setPurchaseName(eed.getName());
            }
        }
        // The supplier name is looked up through toElsAccount, the counterparty of the tenant,
        // with the same null handling as the purchaser name.
        if (StringUtils.isBlank(elsEsign.getSupplierName())) {
            ElsEnterpriseInfoDTO eed = accountRpcService.getByElsAccount(elsEsign.getToElsAccount());
            if (eed != null) {
                elsEsign.setSupplierName(eed.getName());
            }
        }
        // Must be set before insertData runs, because insertData picks between the online and
        // offline maintenance-status rules based on this value.
        elsEsign.setOnlineSealed(eSignUtil.getOnlineSealed(elsEsign.getBusType(), elsEsign.getToElsAccount()));
        // insertData later stamps elsEsign.getId() onto each signer as its headId, so this insert
        // has to come before it.
        elsEsignMapper.insert(elsEsign);
        // startSign "1" on the purchase contract acts as a one-time guard, so a second start for
        // the same contract throws. The sale contract is reached through the purchase contract's
        // relationId and gets the same flag.
        if (EsignBusTypeEnum.CONTRACT.getValue().equals(elsEsign.getBusType())) {
            PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(elsEsign.getRelationId());
            if (purchaseContractHead != null) {
                if ("1".equals(purchaseContractHead.getStartSign())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52","该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                purchaseContractHead.setStartSign("1");
                purchaseContractHeadService.updateById(purchaseContractHead);
                SaleContractHead saleContractHead = saleContractHeadService.getById(purchaseContractHead.getRelationId());
                if (saleContractHead != null) {
                    saleContractHead.setStartSign("1");
                    saleContractHeadService.updateById(saleContractHead);
                }
            }
        } else if (EsignBusTypeEnum.ORDER.getValue().equals(elsEsign.getBusType())) {
            PurchaseOrderHeadDTO orderHead = esignInvokeOrderRpcService.getPurchaseOrderById(elsEsign.getRelationId());
            if (orderHead != null) {
                // Either started state blocks a new start. Version "1" maps to START_END and any
                // other version to CHANGED_START_END; for example, orderVersion "2" stores
                // CHANGED_START_END.
                if (OrderEsignStatusEnum.START_END.getValue().equals(orderHead.getEsignStartStatus()) || OrderEsignStatusEnum.CHANGED_START_END.getValue().equals(orderHead.getEsignStartStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52","该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                orderHead.setEsignStartStatus("1".equals(orderHead.getOrderVersion()) ? OrderEsignStatusEnum.START_END.getValue() : OrderEsignStatusEnum.CHANGED_START_END.getValue());
                esignInvokeOrderRpcService.updatePurchaseOrderById(orderHead);
            }
        } else if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(elsEsign.getBusType())) {
            ReconciliationConfirmationDTO confirmationHead = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(elsEsign.getRelationId());
            if (confirmationHead != null) {
                // Only START_END blocks a restart here; a confirmation that was sent back holds
                // BACK and can be started again.
                if (ConfirmEsignStatusEnum.START_END.getValue().equals(confirmationHead.getSignStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rtFIhARPWWqKCJPeWQLhARvsmA_dae99d52","该单据已发起过签署，可在电子签章-流程发起管理中查看"));
                }
                confirmationHead.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
                confirmationHead.setSignInitiate("1");
                esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmationHead);
                //同步状态给到销售方
                if (!StringUtils.isEmpty(confirmationHead.getRelationId())) {
                    ReconciliationConfirmationDTO saleConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmationHead.getRelationId());
                    if (saleConfirmation != null) {
                        saleConfirmation.setSignStatus(ConfirmEsignStatusEnum.START_END.getValue());
                        saleConfirmation.setSignInitiate("1");
                        esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(saleConfirmation);
                    }
                }
            }
        }
        // Attachments are passed as null, so insertData skips attachment syncing entirely on
        // create.
        insertData(elsEsign, purchaseSignersList, saleSignersList, null);
    }

    /**
     * Validates only signers whose autoArchive is "1": each must have a certification record with
     * the same accountId, both silentAuthStatus and certificationStatus equal to "1", and a
     * non-blank signArea. Spring's Assert throws IllegalArgumentException on the first signer that
     * fails. A null or empty list passes.
     */
    private void check(List<ElsSigners> signers) {
        if (CollUtil.isNotEmpty(signers)) {
            signers.forEach(row -> {
                if (StringUtils.equals("1", row.getAutoArchive())) {
                    ElsSubaccountCertificationInfo one = subaccountCertificationInfoService.getOne(Wrappers
                            .<ElsSubaccountCertificationInfo>lambdaQuery()
                            .eq(ElsSubaccountCertificationInfo::getAccountId, row.getAccountId()));
                    Assert.notNull(one, I18nUtil.translate("i18n_alert_PWLIH_75ce77c","签署人异常"));
                    Assert.isTrue("1".equals(one.getSilentAuthStatus()) && "1".equals(one.getCertificationStatus()),
                            I18nUtil.translate("i18n_alert_JOWePWLlTjILinIOClb_b4463c13","自动落章签署人必须得已认证和已静默授权"));
                    Assert.isTrue(StrUtil.isNotBlank(row.getSignArea()), I18nUtil.translate("i18n_alert_JOWePWLlTGRPWMU_733e304","自动落章签署人必须设置签署区域"));
                }
            });
        }
    }

    /**
     * Both lists are validated before any write, so an invalid auto-archive signer aborts the
     * update with nothing changed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(
            ElsEsign elsEsign,
            List<ElsSigners> purchaseSignersList,
            List<ElsSigners> saleSignersList,
            List<SaleAttachmentDTO> attachments
    ) {
        //参数校验 自动落章的签署人必须已授权和认证
        check(purchaseSignersList);
        check(saleSignersList);
        // With auto-initiate off, initiate is reset to "0"; the same rule applies to archiving
        // below. Heads with the auto flag keep the initiate or archiving value that was sent in.
        if (!"1".equals(elsEsign.getAutoInitiate())) {
            elsEsign.setInitiate("0");
        }
        if (!"1".equals(elsEsign.getAutoArchiving())) {
            elsEsign.setArchiving("0");
        }
        elsEsignMapper.updateById(elsEsign);
        //1.删除
        //2.新增
        QueryWrapper<ElsSigners> signersQueryWrapper = new QueryWrapper<>();
        signersQueryWrapper.eq("head_id", elsEsign.getId());
        signersQueryWrapper.eq("role_type", elsEsign.getModifyPerson());
        elsSignersMapper.delete(signersQueryWrapper);
        insertData(elsEsign, purchaseSignersList, saleSignersList, attachments);
        // The counterparty is notified only when sendStatus is "1"; otherwise the edit is saved
        // silently.
        if ("1".equals(elsEsign.getSendStatus())) {
            sendMsg(elsEsign);
        }
    }

    /**
     * Returns without sending when operateType is empty or modifyPerson does not resolve through
     * ModifyPersonEnum. By default the head's elsAccount sends "publish" to toElsAccount; when the
     * supplier edited, the direction is swapped and "supplierEsignPublish" is used instead.
     */
    private void sendMsg(ElsEsign elsEsign) {
        if (StringUtils.isEmpty(elsEsign.getOperateType())) {
            return;
        }
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(elsEsign.getToElsAccount());
        String connectUrl = "id=" + elsEsign.getId();
        ModifyPersonEnum modifyPersonEnum = ModifyPersonEnum.get(elsEsign.getModifyPerson());
        if (modifyPersonEnum == null) {
            return;
        }
        String elsAccount = elsEsign.getElsAccount();
        String operateType = "publish";
        if (ModifyPersonEnum.SUPPLIER.equals(modifyPersonEnum)) {
            toElsAccountList.clear();
            toElsAccountList.add(elsEsign.getElsAccount());
            elsAccount = elsEsign.getToElsAccount();
            operateType = "supplierEsignPublish";
        }
        super.sendMessage(elsAccount, "esign", operateType, elsEsign.getId(), "esignBusDataServiceImpl", toElsAccountList);
    }

    /**
     * Stores signers only for the party named by modifyPerson: the purchase list with role type
     * "0" when it equals the PURCHASE value, otherwise the sale list with role type "1". The other
     * list is never stored here; it is checked only for being non-empty, which sets that party's
     * flag. Each flag drives the maintenance status written at the end.
     */
    private void insertData(
            ElsEsign elsEsign,
            List<ElsSigners> purchaseSignersList,
            List<ElsSigners> saleSignersList,
            List<SaleAttachmentDTO> attachments
    ) {
        boolean purchaseFlag = false;
        boolean saleFlag = false;
        if (EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())) {
            if (purchaseSignersList != null) {
                for (ElsSigners entity : purchaseSignersList) {
                    // The id is cleared so the batch insert creates fresh rows even when the
                    // caller resends rows it read earlier; updateMain has already deleted those
                    // rows.
                    entity.setId(null);
                    entity.setHeadId(elsEsign.getId());
                    entity.setFilesId(elsEsign.getFilesId());
                    entity.setFilesName(elsEsign.getFilesName());
                    entity.setFlowId(elsEsign.getFlowId());
                    entity.setRoleType("0");
                    SysUtil.setSysParam(entity, elsEsign);
                }
                // An empty list inserts nothing and leaves purchaseFlag false, so an empty list
                // counts the same as no signers.
                if (!purchaseSignersList.isEmpty()) {
                    elsSignersMapper.insertBatchSomeColumn(purchaseSignersList);
                    purchaseFlag = true;
                }
            }
            if (saleSignersList != null && saleSignersList.size() > 0) {
                saleFlag = true;
            }
        } else {
            if (saleSignersList != null) {
                for (ElsSigners entity : saleSignersList) {
                    entity.setId(null);
                    entity.setHeadId(elsEsign.getId());
                    entity.setFilesId(elsEsign.getFilesId());
                    entity.setFilesName(elsEsign.getFilesName());
                    entity.setRoleType("1");
                    entity.setFlowId(elsEsign.getFlowId());
                    SysUtil.setSysParam(entity, elsEsign);
                }
                if (!saleSignersList.isEmpty()) {
                    elsSignersMapper.insertBatchSomeColumn(saleSignersList);
                    saleFlag = true;
                }
            }
            // Counted as maintained only from the incoming list. Purchase signers already stored
            // for this head are not checked.
            if (purchaseSignersList != null && purchaseSignersList.size() > 0) {
                purchaseFlag = true;
            }
        }
        // A null list skips syncing, but an empty list still deletes every purchase attachment for
        // this head. Each sale attachment is copied into a purchase attachment owned by the head's
        // elsAccount, and the two are linked both ways: the purchase copy's relationId is the sale
        // id, and the sale attachment takes the copy's id and is marked sent with sendStatus "1".
        if (attachments != null) {
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(elsEsign.getId());
            for (SaleAttachmentDTO attachment : attachments) {
                PurchaseAttachmentDTO puchaseAttachment = SysUtil.copyProperties(attachment, PurchaseAttachmentDTO.class);
                puchaseAttachment.setElsAccount(elsEsign.getElsAccount());
                puchaseAttachment.setHeadId(elsEsign.getId());
                puchaseAttachment.setRelationId(attachment.getId());
                invokeBaseRpcService.insertPurchaseAttachment(puchaseAttachment);
                attachment.setRelationId(puchaseAttachment.getId());
                attachment.setSendStatus("1");
                invokeBaseRpcService.updateSaleAttachment(attachment);
            }
        }
        //保存时根据双方签署人的维护情况设置签章人维护状态
        if ("1".equals(elsEsign.getOnlineSealed())) {
            if (!purchaseFlag && !saleFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.NO_MAINTENANCE.getValue());
            } else if (purchaseFlag && saleFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            } else if (!purchaseFlag && saleFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            } else if (purchaseFlag && !saleFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.SALE_NO_MAINTENANCE.getValue());
            }
        } else {
            if (!purchaseFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.PURCHASE_NO_MAINTENANCE.getValue());
            } else if (purchaseFlag) {
                elsEsign.setSignerVindicateStatus(SignerVindicateStatusEnum.MAINTENANCED.getValue());
            }
            if (!EsignRoleTypeEnum.PURCHASE.getValue().equals(elsEsign.getModifyPerson())) {
                elsEsign.setSaleEsignStatus(EsignSignerStatusEmun.A_SIGNED.getValue());
            }
        }
        // This second write stores the derived status on the head; saveMain inserted it with
        // NO_MAINTENANCE, and updateMain wrote it before this status was computed.
        elsEsignMapper.updateById(elsEsign);
    }

    /**
     * Signers are removed by head id before the head itself, inside one transaction, so no signer
     * rows are left pointing at a deleted head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        elsSignersMapper.deleteByMainId(id);
        elsEsignMapper.deleteById(id);
    }

    /**
     * Same order as delMain for each id; an empty list changes nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            elsSignersMapper.deleteByMainId(id.toString());
            elsEsignMapper.deleteById(id);
        }
    }

    /**
     * A head already launched ("1") cannot be sent back, yet the refusal comes back as Result.ok
     * with a message and nothing changes, so callers cannot tell it apart from success by the
     * status alone. Otherwise the linked document is reset so saveMain can start it again, and the
     * head is flagged sendBack "1", which drops it from busSignFileDownload's search.
     */
    @Override
    public Result<?> sendBack(String id) {
        ElsEsign elsEsign = this.getById(id);
        if (elsEsign != null) {
            if ("1".equals(elsEsign.getLaunch())) {
                return Result.ok(I18nUtil.translate("i18n_alert_PWQLIhAWShYM_a3d2ed05","签署流程已发起，无法退回"));
            }
            if (EsignBusTypeEnum.CONTRACT.getValue().equals(elsEsign.getBusType())) {
                PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(elsEsign.getRelationId());
                if (purchaseContractHead != null) {
                    // Clearing startSign lifts the guard that saveMain checks, and the sale
                    // contract copies the value from the purchase contract.
                    purchaseContractHead.setStartSign("0");
                    purchaseContractHeadService.updateById(purchaseContractHead);
                    SaleContractHead saleContractHead = saleContractHeadService.getById(purchaseContractHead.getRelationId());
                    if (saleContractHead != null) {
                        saleContractHead.setStartSign(purchaseContractHead.getStartSign());
                        saleContractHeadService.updateById(saleContractHead);
                    }
                }
            } else if (EsignBusTypeEnum.ORDER.getValue().equals(elsEsign.getBusType())) {
                PurchaseOrderHeadDTO orderHead = esignInvokeOrderRpcService.getPurchaseOrderById(elsEsign.getRelationId());
                if (orderHead != null) {
                    // Mirrors saveMain's version rule: version "1" goes back to NO_START and any
                    // other version to CHANGED_NO_START.
                    orderHead.setEsignStartStatus("1".equals(orderHead.getOrderVersion()) ? OrderEsignStatusEnum.NO_START.getValue() :
                            OrderEsignStatusEnum.CHANGED_NO_START.getValue());
                    esignInvokeOrderRpcService.updatePurchaseOrderById(orderHead);
                }
            } else if (EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(elsEsign.getBusType())) {
                ReconciliationConfirmationDTO confirmationHead = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(elsEsign.getRelationId());
                if (confirmationHead != null) {
                    // BACK is not START_END, so saveMain's guard no longer blocks a new start;
                    // signInitiate goes to "0" on both sides.
                    confirmationHead.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
                    confirmationHead.setSignInitiate("0");
                    esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmationHead);
                    //同步状态给到销售方
                    if (!StringUtils.isEmpty(confirmationHead.getRelationId())) {
                        ReconciliationConfirmationDTO saleConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmationHead.getRelationId());
                        if (saleConfirmation != null) {
                            saleConfirmation.setSignStatus(ConfirmEsignStatusEnum.BACK.getValue());
                            saleConfirmation.setSignInitiate("0");
                            esignInvokeFinanceRpcService.updateSaleConfirmationByRelationId(saleConfirmation);
                        }
                    }
                }
            }
            elsEsign.setSendBack("1");
            this.updateById(elsEsign);
            return Result.ok(I18nUtil.translate("i18n_alert_YMLR_42c7b9ed","退回成功"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        }
    }

    /**
     * Sends a revoke request {"base":{"flowId"},"body":{"operatorId","revokeReason"}} and changes
     * local state only after the remote call succeeds; on failure the remote message is added to
     * the error text and the head is left unchanged. Only the contract type has its linked
     * document touched here; orders and confirmations keep their status.
     */
    @Override
    public Result<?> backout(String id, String reason) {
        ElsEsign elsEsign = this.getById(id);
        if (elsEsign != null) {
            JSONObject json = new JSONObject();
            JSONObject basics = new JSONObject();
            basics.put("flowId", elsEsign.getFlowId());
            json.put("base", basics);
            JSONObject body = new JSONObject();
            QueryWrapper<ElsSigners> wrapper = new QueryWrapper<>();
            wrapper.eq("head_id", elsEsign.getId());
            // The operator is the first purchase signer (role "0") that the query returns; the
            // query sets no ordering, and with no purchase signers operatorId is left out of the
            // body.
            wrapper.eq("role_type", "0");
            List<ElsSigners> purhcaseSigners = elsSignersMapper.selectList(wrapper);
            if (CollUtil.isNotEmpty(purhcaseSigners)) {
                body.put("operatorId", purhcaseSigners.get(0).getAccountId());
            }
            body.put("revokeReason", reason);
            json.put("body", body);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(json, service, invokeBaseRpcService.getIpaasInterfaceCode("flow-backout"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_qXKmW_cf51a52a","撤销失败:") + response.getMessage());
            }
            // Both parties' signing statuses and the overall status become UNDONE, archiving is
            // cleared, and initiate is reset only when auto-initiate is off, matching the rule in
            // updateMain.
            elsEsign.setEsignStatus(EsignStatusEmun.UNDONE.getValue());
            if (!"1".equals(elsEsign.getAutoInitiate())) {
                elsEsign.setInitiate("0");
            }
            elsEsign.setPurchaseEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
            elsEsign.setArchiving("0");
            elsEsign.setSaleEsignStatus(EsignSignerStatusEmun.UNDONE.getValue());
            elsEsign.setReason(reason);
            this.updateById(elsEsign);
            if (EsignBusTypeEnum.CONTRACT.getValue().equals(elsEsign.getBusType())) {
                PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(elsEsign.getRelationId());
                if (purchaseContractHead != null) {
                    // endSign takes the head's esign status, which was just set to UNDONE, and the
                    // sale contract copies it from the purchase contract.
                    purchaseContractHead.setEndSign(elsEsign.getEsignStatus());
                    purchaseContractHeadService.updateById(purchaseContractHead);
                    SaleContractHead saleContractHead = saleContractHeadService.getById(purchaseContractHead.getRelationId());
                    if (saleContractHead != null) {
                        saleContractHead.setEndSign(purchaseContractHead.getEndSign());
                        saleContractHeadService.updateById(saleContractHead);
                    }
                }
            }
            return Result.ok(I18nUtil.translate("i18n_alert_qXLR_2ffb306b","撤销成功"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        }
    }

    /**
     * Returns only the "docs" array from the download reply; the cast expects the parsed result to
     * be a JSONObject.
     */
    @Override
    public Result<?> signFileDownload(String id) {
        ElsEsign elsEsign = this.getById(id);
        if (elsEsign != null) {
            JSONObject json = new JSONObject();
            JSONObject basics = new JSONObject();
            basics.put("flowId", elsEsign.getFlowId());
            json.put("base", basics);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(json, service, invokeBaseRpcService.getIpaasInterfaceCode("flow-file-download"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_QLQAIKKySMKmW_255987a8","流程文档下载链接获取失败:") + response.getMessage());
            }
            JSONObject result = (JSONObject) response.getResult();
            return Result.ok(result.getJSONArray("docs"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        }
    }

    /**
     * Unlike the flow calls, this request is keyed by the head's filesId rather than its flowId,
     * and the parsed result is returned unchanged.
     */
    @Override
    public Result<?> viewEsignFile(String id) {
        ElsEsign elsEsign = this.getById(id);
        if (elsEsign != null) {
            JSONObject json = new JSONObject();
            JSONObject basics = new JSONObject();
            basics.put("fileId", elsEsign.getFilesId());
            json.put("base", basics);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(json, service, invokeBaseRpcService.getIpaasInterfaceCode("view-pdf-file-detail"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_oPWQIKySMKmW_f379e718","待签署文件链接获取失败:") + response.getMessage());
            }
            return Result.ok(response.getResult());
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        }
    }

    /**
     * Looks for a head for the business document that is archived, not sent back and not deleted.
     * The first match is used, with no ordering, and signFileDownload loads that head again by id.
     */
    @Override
    public Result<?> busSignFileDownload(String id, String busType) {
        QueryWrapper<ElsEsign> wrapper = new QueryWrapper<>();
        wrapper.eq("relation_id", id);
        wrapper.eq("bus_type", busType);
        wrapper.eq("is_archiving", "1");
        wrapper.eq("is_send_back", "0");
        wrapper.eq("is_deleted", "0");
        List<ElsEsign> esigns = this.list(wrapper);
        if (!esigns.isEmpty()) {
            return this.signFileDownload(esigns.get(0).getId());
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_PeQLxMKSIQG_286d25f1","签章流程不存在或已删除"));
        }
    }

    /**
     * Maps the remote flowStatus onto the head. FINISHED with auto-archiving marks the head
     * archived and pushes the final state to the linked contract, order or confirmation; FINISHED
     * without it updates only confirmations, to FINISH. EXPIRED and REFUSAL change only the
     * confirmations' electronic-sign status.
     */
    @Override
    public Result<?> flowQuery(String id) {
        ElsEsign elsEsign = this.getById(id);
        if (elsEsign != null) {
            JSONObject json = new JSONObject();
            JSONObject basics = new JSONObject();
            basics.put("flowId", elsEsign.getFlowId());
            json.put("base", basics);
            JSONObject object = invokeBaseRpcService.callIPaasInterface(json, service, invokeBaseRpcService.getIpaasInterfaceCode("query-esign-flow"));
            Result<?> response = EsignResultAnalysisUtil.analysisResult(object);
            if (!response.isSuccess()) {
                return Result.error(I18nUtil.translate("i18n_alert_PWQLmhKmW_8344aceb","签署流程查询失败:") + response.getMessage());
            }
            // Any other status leaves esignStatus as it was, but the head is still written back
            // and the raw result returned.
            JSONObject jsonObject = (JSONObject) response.getResult();
            final String status = jsonObject.getString("flowStatus");
            if (EsignStatusEmun.FINISHED.getValue().equals(status)) {
                elsEsign.setEsignStatus(EsignStatusEmun.FINISHED.getValue());
                if ("1".equals(elsEsign.getAutoArchiving())) {
                    elsEsign.setArchiving("1");
                    if (EsignBusTypeEnum.CONTRACT.getValue().equals(elsEsign.getBusType())) {
                        PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(elsEsign.getRelationId());
                        if (purchaseContractHead != null) {
                            purchaseContractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
                            purchaseContractHeadService.updateById(purchaseContractHead);
                            SaleContractHead saleContractHead = saleContractHeadService.getById(purchaseContractHead.getRelationId());
                            if (saleContractHead != null) {
                                saleContractHead.setContractStatus(purchaseContractHead.getContractStatus());
                                saleContractHeadService.updateById(saleContractHead);
                            }
                        }
                    } else if (EsignBusTypeEnum.ORDER.getValue().equals(elsEsign.getBusType())) {
                        PurchaseOrderHeadDTO orderHead = esignInvokeOrderRpcService.getPurchaseOrderById(elsEsign.getRelationId());
                        if (orderHead != null) {
                            // The purchase order DTO is first set to FINAL, and then the same DTO
                            // is used to update the sale order through its relation.
                            orderHead.setEsignFinalStatus(EsignFinalStatusEnum.FINAL.getValue());
                            esignInvokeOrderRpcService.updatePurchaseOrderById(orderHead);
                            esignInvokeOrderRpcService.updateSaleOrderByRelationId(orderHead);
                        }
                    }
                    // Archiving sets the confirmation's sign status to ARCHIVED, while without
                    // archiving it becomes FINISH; the electronic-sign status is FINISH either
                    // way.
                    handleConfirmStatus(elsEsign, ConfirmEsignStatusEnum.ARCHIVED.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
                } else {
                    handleConfirmStatus(elsEsign, ConfirmEsignStatusEnum.FINISH.getValue(), ConfirmElectronicSignStatusEmun.FINISH.getValue());
                }
            }
            if (EsignStatusEmun.EXPIRED.getValue().equals(status)) {
                elsEsign.setEsignStatus(EsignStatusEmun.EXPIRED.getValue());
                // A null signStatus makes handleConfirmStatus leave the confirmation's sign status
                // alone, so only its electronic-sign status becomes EXPIRED.
                handleConfirmStatus(elsEsign, null, ConfirmElectronicSignStatusEmun.EXPIRED.getValue());
            }
            if (EsignStatusEmun.REFUSAL.getValue().equals(status)) {
                elsEsign.setEsignStatus(EsignStatusEmun.REFUSAL.getValue());
                handleConfirmStatus(elsEsign, null, ConfirmElectronicSignStatusEmun.REFUSAL.getValue());
            }
            // Runs on every successful query, not only when a status changed.
            this.baseMapper.updateById(elsEsign);
            return Result.ok(response.getResult());
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_rtFIqQGWtkSX_89985068","该单据已被删除，操作无效"));
        }
    }

    /**
     * The head is wrapped in a Result so DictAspect can add dictionary text. The cast relies on
     * parseDictText having replaced the result with a JSONObject.
     */
    @Override
    public JSONObject getDataById(String id) {
        ElsEsign elsEsign = this.getById(id);
        Result<?> result = Result.ok(elsEsign);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Does nothing unless the head is a reconciliation confirmation. A blank argument leaves its
     * field untouched; for example, (null, "EXPIRED") changes only the electronic-sign status. The
     * purchase confirmation is written first, and the sale one only when the purchase confirmation
     * has a non-empty relationId and that record exists.
     */
    private void handleConfirmStatus(ElsEsign elsEsign, String signStatus, String electronicSignStatus) {
        if (!EsignBusTypeEnum.RECONCILIATION_CONFIRMATION.getValue().equals(elsEsign.getBusType())) {
            return;
        }
        ReconciliationConfirmationDTO confirmationHead = esignInvokeFinanceRpcService.getPurchaseReconciliationConfirmationById(elsEsign.getRelationId());
        if (confirmationHead == null) {
            return;
        }
        if (StrUtil.isNotBlank(signStatus)) {
            confirmationHead.setSignStatus(signStatus);
        }
        if (StrUtil.isNotBlank(electronicSignStatus)) {
            confirmationHead.setElectronicSignStatus(electronicSignStatus);
        }
        esignInvokeFinanceRpcService.updatePurchaseConfirmationById(confirmationHead);
        if (StringUtils.isEmpty(confirmationHead.getRelationId())) {
            return;
        }
        ReconciliationConfirmationDTO saleConfirmation = esignInvokeFinanceRpcService.getSaleReconciliationConfirmationById(confirmationHead.getRelationId());
        if (saleConfirmation == null) {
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
