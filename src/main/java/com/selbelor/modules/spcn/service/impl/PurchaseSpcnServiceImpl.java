/*
 * Handles purchase-side special purchase requests: plain CRUD on the purchase head, confirming a
 * request against its linked sale record, and pushing or pulling data through the ERP interface.
 * confirmOperation is the core path. It reloads the stored purchase row and its related sale row,
 * sets the same confirm and status values on both, and copies the purchasing account's own
 * attachments to the sale side. It then sends a message to the other account. The ERP calls take
 * the account from TenantContext, so they must run on a thread where the tenant is already set.
 */
package com.selbelor.modules.spcn.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.enumerate.PurchaseConfirmStatusEnum;
import com.selbelor.modules.spcn.enumerate.SpcnStatusEnum;
import com.selbelor.modules.spcn.mapper.PurchaseSpcnMapper;
import com.selbelor.modules.spcn.mapper.SaleSpcnMapper;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSpcnServiceImpl extends BaseServiceImpl<PurchaseSpcnMapper, PurchaseSpcn> implements PurchaseSpcnService {

    @Resource
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;

    @Resource
    private SaleSpcnMapper saleSpcnMapper;
    
    @Resource
    private InterfaceUtil interfaceUtil;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void savePurchaseSpcn(PurchaseSpcn purchaseSpcn) {
        baseMapper.insert(purchaseSpcn);
    }

    @Override
    public void updatePurchaseSpcn(PurchaseSpcn purchaseSpcn) {
        baseMapper.updateById(purchaseSpcn);
    }

    @Override
    public void delPurchaseSpcn(String id) {
        baseMapper.deleteById(id);
        // The head row is removed first, then every purchase attachment whose main id equals this
        // id.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    @Override
    public void delBatchPurchaseSpcn(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOperation(PurchaseSpcn spcn, List<PurchaseAttachmentDTO> attachments) {
        // The caller's object is trusted only for the confirm status and the editable fields. The
        // linkage and both account values are taken from the stored row instead.
        PurchaseSpcn purchaseSpcn = this.getById(spcn.getId());
        if (purchaseSpcn == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMKWqXVEL_95ec03cd", "单据不存在，可刷新页面"));
        }
        // These values are copied onto the incoming object so that the update below keeps the
        // stored values. The attachment filter at the copy step then compares against the stored
        // account.
        spcn.setRelationId(purchaseSpcn.getRelationId());
        spcn.setElsAccount(purchaseSpcn.getElsAccount());
        spcn.setToElsAccount(purchaseSpcn.getToElsAccount());
        // 更新销售特采申请单
        SaleSpcn saleSpcn = saleSpcnMapper.selectById(purchaseSpcn.getRelationId());
        if (saleSpcn == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMKWqXVEL_95ec03cd", "单据不存在，可刷新页面"));
        }
        saleSpcn.setPurchaseConfirmStatus(spcn.getPurchaseConfirmStatus());
        // Only the CONFIRMED value sets both records to NORMAL. Any other value, including null,
        // sets both to CANCELLATION.
        if (PurchaseConfirmStatusEnum.CONFIRMED.getValue().equals(spcn.getPurchaseConfirmStatus())) {
            spcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
        } else {
            spcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
        }
        // The purchase and sale rows are updated one after the other, inside the method's
        // transaction annotation.
        this.updatePurchaseSpcn(spcn);
        saleSpcnMapper.updateById(saleSpcn);
        // 复制附件到销售特采申请附件
        if (attachments != null) {
            List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
            // Only attachments uploaded by this purchase record's own account are copied. For
            // example, if the account is X, an attachment with uploadElsAccount X is copied and
            // one from the sale account is skipped.
            for (PurchaseAttachmentDTO PurchaseAttachment : attachments) {
                if (spcn.getElsAccount().equals(PurchaseAttachment.getUploadElsAccount())) {
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(PurchaseAttachment, saleAttachment);
                    // The purchase attachment's id is cleared so the copy does not reuse it. The
                    // copy is then re-owned by the sale account and linked to the sale head.
                    saleAttachment.setId(null);
                    saleAttachment.setElsAccount(saleSpcn.getElsAccount());
                    saleAttachment.setHeadId(saleSpcn.getId());
                    saleAttachments.add(saleAttachment);
                }
            }
            // The batch insert is skipped when nothing passed the filter.
            if(!saleAttachments.isEmpty()) {
                ecnInvokeBaseRpcService.insertSaleBatchSomeColumn(saleAttachments);
            }
        }
        // 调用消息
        String operation = "confirm";
        // This uses the same test as the status choice above: CONFIRMED sends "confirm", and
        // anything else sends "refund".
        if (!PurchaseConfirmStatusEnum.CONFIRMED.getValue().equals(spcn.getPurchaseConfirmStatus())) {
            operation = "refund";
        }
        // The message is sent from the purchase account to its single counterpart account,
        // toElsAccount.
        super.sendMessage(purchaseSpcn.getElsAccount(), "spcn", operation,
                purchaseSpcn.getId(), "purchaseSpcnBusDataServiceImpl",
                Collections.singletonList(purchaseSpcn.getToElsAccount()));
    }

    /**
     * 从底层ERP中获取特采申请单数据
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getSPCN", new JSONObject());
    }
    
    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated list, split without trimming. For example, "a,b" gives
        // ["a","b"].
        List<String> idList = Arrays.asList(ids.split(","));
        // Rows whose returnState is "1" are left out and not pushed again. Ids with no matching
        // row are also dropped by listByIds.
        List<PurchaseSpcn> purchaseSpcnList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        // 发送给ERP
        for(PurchaseSpcn purchaseSpcn : purchaseSpcnList){
            String elsAccount = TenantContext.getTenant();
            // Each remaining head is sent in its own interface call, one call per record.
            interfaceUtil.callInterface(elsAccount, "pushSPCN", purchaseSpcn);
        }
    }
    
    @Override
    public JSONObject getPurchaseSpcnDataById(String id) {
        PurchaseSpcn purchaseSpcn = getById(id);
        Result.ok(purchaseSpcn);
        // The entity is returned as JSON after dictionary translation by the shared
        // DictTranslateService bean.
        JSONObject jsonObject =
                       SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseSpcn, new DictTranslateAspectParam());
        return jsonObject;
    }
}
