/*
 * Manages supplier-side SPCN documents. It creates and updates a header together with its
 * order-detail lines and attachments, and it deletes them. When a document is sent, it mirrors it
 * into a purchase-side copy owned by the buyer account. saveSaleSpcn and updateSaleSpcn both
 * finish in insertData, which attaches the child rows to the header id, so the header is written
 * first. send links the sale and purchase headers through relationId, and backout and cancellation
 * later follow that link to delete or void the purchase copy.
 */
package com.selbelor.modules.spcn.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeEnterpriseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;
import com.selbelor.modules.spcn.enumerate.PurchaseConfirmStatusEnum;
import com.selbelor.modules.spcn.enumerate.SpcnStatusEnum;
import com.selbelor.modules.spcn.mapper.SaleSpcnMapper;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.spcn.service.SaleSpcnOrderDetailService;
import com.selbelor.modules.spcn.service.SaleSpcnService;
import com.selbelor.modules.spcn.service.SpcnOrderDetailService;
import com.selbelor.modules.spcn.vo.SaleSpcnVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean for the SaleSpcn entity. The base class supplies baseMapper, getById,
 * updateById and sendMessage, which are used throughout.
 */
@Service
public class SaleSpcnServiceImpl extends BaseServiceImpl<SaleSpcnMapper, SaleSpcn> implements SaleSpcnService {

    @Resource
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;

    @Resource
    private SaleSpcnOrderDetailService saleSpcnOrderDetailService;

    @Resource
    private EcnInvokeEnterpriseRpcService ecnInvokeEnterpriseRpcService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseSpcnService purchaseSpcnService;

    /**
     * Typed as the shared detail service, but send uses it only to write the mirrored
     * purchase-side detail rows.
     */
    @Autowired
    private SpcnOrderDetailService purchaseSpcnOrderDetailService;

    /**
     * Builds a new header from the VO, fills its template, number, status and party fields from
     * remote lookups, inserts it, and then passes the detail and attachment lists to insertData.
     * Everything runs in one transaction that rolls back on RuntimeException, so a failure while
     * writing child rows also undoes the header insert.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleSpcn saveSaleSpcn(SaleSpcnVO saleSpcnVO) {
        SaleSpcn saleSpcn = new SaleSpcn();
        BeanUtils.copyProperties(saleSpcnVO, saleSpcn);

        //模板相关字段
        TemplateHeadDTO templateHead = ecnInvokeBaseRpcService.getById(saleSpcn.getTemplateNumber());
        if (templateHead != null) {
            saleSpcn.setTemplateName(templateHead.getTemplateName());
            saleSpcn.setTemplateNumber(templateHead.getTemplateNumber());
            saleSpcn.setTemplateVersion(templateHead.getTemplateVersion());
            saleSpcn.setTemplateAccount(templateHead.getElsAccount());
        }

        //补充表头相关字段
        saleSpcn.setSpcnNumber(ecnInvokeBaseRpcService.getNextCode("srmSPCNNuber", saleSpcn, saleSpcn.getToElsAccount()));
        // A new document starts as NEW, unconfirmed by the buyer and not sent ("0"). send later
        // changes the send status to "1".
        saleSpcn.setSpcnStatus(SpcnStatusEnum.NEW.getValue());
        saleSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.UNCONFIRMED.getValue());
        saleSpcn.setSendStatus("0");
        saleSpcn.setChangeApplyTime(new Date());
        // An audit status supplied by the caller is kept; only a blank one is replaced with
        // AUDIT_NEW.
        if (StrUtil.isBlank(saleSpcn.getAuditStatus())) {
            saleSpcn.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        // The business account is the buyer account, and insertData gives the detail rows the same
        // value.
        saleSpcn.setBusAccount(saleSpcn.getToElsAccount());

        //根据传递的采购公司获取名称
        ElsEnterpriseInfoDTO enterpriseInfo = ecnInvokeEnterpriseRpcService.getByElsAccount(saleSpcn.getToElsAccount());
        if (enterpriseInfo != null) {
            saleSpcn.setPurchaseName(enterpriseInfo.getName());
        }

        //获取登录用户供应商企业名称
        saleSpcn.setSupplierName(SysUtil.getLoginUser().getCompanyName());

        // insertData reads saleSpcn.getId() as the head id for every child row, so the header is
        // inserted before it runs.
        baseMapper.insert(saleSpcn);
        insertData(saleSpcn, saleSpcnVO.getOrderDetailList(), saleSpcnVO.getAttachments());
        return saleSpcn;

    }

    /**
     * Overwrites the header by id with the VO fields and then replaces all of its children. Detail
     * and attachment ids sent by the client are discarded, so each update gives the children new
     * ids.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateSaleSpcn(SaleSpcnVO saleSpcnVO) {
        SaleSpcn saleSpcn = new SaleSpcn();
        BeanUtils.copyProperties(saleSpcnVO, saleSpcn);
        baseMapper.updateById(saleSpcn);

        // 先删除明细和附件信息，再重新添加
        saleSpcnOrderDetailService.deleteByMainId(saleSpcnVO.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleSpcnVO.getId());
        insertData(saleSpcn, saleSpcnVO.getOrderDetailList(), saleSpcnVO.getAttachments());

    }

    /**
     * Re-parents the given detail rows and attachments to the header and inserts them. Ids are
     * cleared so that each row is inserted as new. A null or empty detail list is skipped. A null
     * attachment list is skipped, and an empty one loops zero times and makes no remote insert.
     */
    private void insertData(SaleSpcn saleSpcn, List<SaleSpcnOrderDetail> orderDetailList, List<SaleAttachmentDTO> saleAttachmentList) {
        if (CollectionUtil.isNotEmpty(orderDetailList)) {
            for (SaleSpcnOrderDetail entity : orderDetailList) {
                entity.setId(null);
                entity.setHeadId(saleSpcn.getId());
                // Each row is passed to SysUtil.setSysParam together with the header.
                SysUtil.setSysParam(entity, saleSpcn);
                entity.setBusAccount(saleSpcn.getToElsAccount());
            }
            saleSpcnOrderDetailService.saveBatch(orderDetailList);
        }

        if (saleAttachmentList != null) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                // Attachments start as not sent ("0"); unlike detail rows, they get no busAccount.
                entity.setSendStatus("0");
                entity.setHeadId(saleSpcn.getId());
                SysUtil.setSysParam(entity, saleSpcn);
            }
            if (!saleAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
            }
        }
    }

    @Override
    public void delSaleSpcn(String id) {
        // Deletes the header first, then its details and attachments by main id.
        baseMapper.deleteById(id);
        // 删除明细和附件
        saleSpcnOrderDetailService.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
    }

    @Override
    public void delBatchSaleSpcn(List<String> idList) {
        // One batch delete removes all the headers. Each id then costs two further deletes, one
        // for its details and one, by remote call, for its attachments.
        baseMapper.deleteBatchIds(idList);
        for (String id : idList) {
            // 删除明细和附件
            saleSpcnOrderDetailService.deleteByMainId(id);
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        }
    }

    /**
     * Marks the sale document as sent, saves a purchase-side copy of its header, details and
     * attachments for the buyer, links the two headers both ways through relationId, and sends a
     * "publish" message to the buyer account only. The passed-in detail and attachment lists are
     * not used; both are reloaded from storage by the header id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void send(SaleSpcn spcn, List<SaleAttachmentDTO> attachments, List<SaleSpcnOrderDetail> orderDetailList) {
        //更新销售单的发送状态
        spcn.setSendStatus("1");
        //保存采购
        PurchaseSpcn purchaseSpcn = new PurchaseSpcn();
        BeanUtils.copyProperties(spcn, purchaseSpcn);
        // Clearing the id makes save create a new row. The accounts are then swapped so the copy
        // belongs to the buyer: for example, a sale with elsAccount A and toElsAccount B gives a
        // copy with elsAccount B and toElsAccount A.
        purchaseSpcn.setId(null);
        purchaseSpcn.setElsAccount(spcn.getToElsAccount());
        purchaseSpcn.setToElsAccount(spcn.getElsAccount());
        purchaseSpcn.setRelationId(spcn.getId());
        purchaseSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.UNCONFIRMED.getValue());
        // The purchase header is saved first because its generated id becomes the sale header's
        // relationId and each copied detail's headId.
        purchaseSpcnService.save(purchaseSpcn);
        //更新销售单
        spcn.setRelationId(purchaseSpcn.getId());
        this.updateById(spcn);

        //根据销售明细保存采购明细
        List<SpcnOrderDetail> purchaseSpcnOrderDetailList = null;
        // The details are reloaded from storage, so rows persisted earlier are copied regardless
        // of the argument passed in.
        orderDetailList = saleSpcnOrderDetailService.queryByMainId(spcn.getId());
        if (CollectionUtil.isNotEmpty(orderDetailList)) {
            purchaseSpcnOrderDetailList = new ArrayList<>();
            SpcnOrderDetail spcnOrderDetail = null;
            for (SaleSpcnOrderDetail saleSpcnOrderDetail : orderDetailList) {
                spcnOrderDetail = new SpcnOrderDetail();
                BeanUtils.copyProperties(saleSpcnOrderDetail, spcnOrderDetail);
                spcnOrderDetail.setId(null);
                // Each detail's accounts are swapped the same way as the header's. relationId
                // points back to the sale detail, and spcnNumber is taken from the purchase
                // header.
                spcnOrderDetail.setElsAccount(saleSpcnOrderDetail.getToElsAccount());
                spcnOrderDetail.setToElsAccount(saleSpcnOrderDetail.getElsAccount());
                spcnOrderDetail.setRelationId(saleSpcnOrderDetail.getId());
                spcnOrderDetail.setHeadId(purchaseSpcn.getId());
                spcnOrderDetail.setSpcnNumber(purchaseSpcn.getSpcnNumber());
                purchaseSpcnOrderDetailList.add(spcnOrderDetail);
            }
            purchaseSpcnOrderDetailService.saveBatch(purchaseSpcnOrderDetailList);
        }

        //发送附件信息到采购方
        attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(spcn.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(attachments)) {
            for (SaleAttachmentDTO saleAttachment : attachments) {
                PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
                purchaseAttachment.setId(purchaseAttachment.getRelationId());
                purchaseAttachment.setRelationId(purchaseAttachment.getId());
                // Copied attachments are assigned to the buyer account and placed under the new
                // purchase header.
                purchaseAttachment.setElsAccount(spcn.getToElsAccount());
                purchaseAttachment.setHeadId(purchaseSpcn.getId());
                purchaseAttachmentDTOList.add(purchaseAttachment);
            }
        }
        // The remote batch insert is called only when at least one attachment was copied.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
        }

        // 发送消息
        super.sendMessage(spcn.getBusAccount(), "spcn",
                "publish", spcn.getId(), "saleSpcnBusDataServiceImpl",
                Lists.newArrayList(spcn.getToElsAccount()));

    }

    /**
     * Withdraws a sent document. It is refused when the buyer has already confirmed or rejected it
     * (status not UNCONFIRMED), or when the audit status is "1", which the message treats as under
     * approval. Otherwise it resets the send status to "0", deletes the purchase copy found
     * through relationId, saves the header and sends a "back" message to the buyer.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> backout(String id) {
        SaleSpcn spcn = this.getById(id);
        if (!PurchaseConfirmStatusEnum.UNCONFIRMED.getValue().equals(spcn.getPurchaseConfirmStatus())) {
            return Result.error(I18nUtil.translate("i18n_field_rtFIqRLWSFKWWxOqqMW_e25a3c95","该单据已被确认(或拒绝)，不能被撤回！"));
        }
        if ("1".equals(spcn.getAuditStatus())) {
            return Result.error(I18nUtil.translate("i18n_field_UzsntFxOqqXW_58e2d92","审批中的单据不能被撤销！"));
        }
        spcn.setSendStatus("0");
        purchaseSpcnService.delPurchaseSpcn(spcn.getRelationId());
        this.updateById(spcn);

        //发送业务消息
        super.sendMessage(spcn.getBusAccount(), "spcn",
                "back", spcn.getId(), "saleSpcnBusDataServiceImpl",
                Lists.newArrayList(spcn.getToElsAccount()));

        return Result.ok(I18nUtil.translate("i18n_alert_qXLR_2ffb306b", "撤销成功"));
    }

    /**
     * Voids both the sale header and its linked purchase header, with no status check. The
     * purchase header must exist under relationId, which holds only after send. Otherwise setting
     * its status fails on null and the transaction rolls back. An "invalid" message is then sent
     * to the buyer.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> cancellation(String id) {
        SaleSpcn spcn = this.getById(id);
        spcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
        PurchaseSpcn purchaseSpcn = purchaseSpcnService.getById(spcn.getRelationId());
        purchaseSpcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
        this.updateById(spcn);
        purchaseSpcnService.updateById(purchaseSpcn);

        List<String> revokeAccountList = new ArrayList<>();
        //发送业务消息
        super.sendMessage(spcn.getBusAccount(), "spcn",
                "invalid", spcn.getId(), "saleSpcnBusDataServiceImpl",
                Lists.newArrayList(spcn.getToElsAccount()));

        return Result.ok(I18nUtil.translate("i18n_title_voidedSuccessfully","作废成功"));
    }

    @Override
    public JSONObject getSaleSpcnDataById(String id) {
        // Loads the header and returns it as JSON built by DictTranslateService.parseJson with a
        // default DictTranslateAspectParam. The translation service is looked up from the Spring
        // context on each call.
        SaleSpcn saleSpcn = this.getById(id);
        Result.ok(saleSpcn);

        DictTranslateService dictTranslateService = (DictTranslateService) SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = dictTranslateService.parseJson(saleSpcn, new DictTranslateAspectParam());
        return jsonObject;
    }
}
