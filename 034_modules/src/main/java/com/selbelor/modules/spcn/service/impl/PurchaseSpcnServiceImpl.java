/*
 * Maintains the purchase-side SPCN records and links each one to its sale-side record through
 * relationId. Confirmation writes the buyer's decision onto both records, copies the buyer's own
 * attachments to the sale record, then sends a confirm or refund message to the counterpart
 * account. The other methods do plain inserts, updates and deletes, start ERP pull and push calls
 * through InterfaceUtil for the current tenant, and return one record with its dictionary text
 * resolved.
 */
package com.selbelor.modules.spcn.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSpcnServiceImpl extends BaseServiceImpl<PurchaseSpcnMapper, PurchaseSpcn> implements PurchaseSpcnService {

    /**
     * Used to insert attachment copies on the sale side.
     */
    @Resource
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;

    /**
     * Reads and updates the linked sale record during confirmation.
     */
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
        // Removes the record first, then its purchase attachments by the same id.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    @Override
    public void delBatchPurchaseSpcn(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOperation(PurchaseSpcn spcn, List<PurchaseAttachmentDTO> attachments) {
        // The stored record, not the incoming one, supplies relationId, elsAccount, toElsAccount
        // and id for the later steps.
        PurchaseSpcn purchaseSpcn = getById(spcn.getId());
        if (purchaseSpcn == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMKWqXVEL_95ec03cd", "单据不存在，可刷新页面"));
        }
        // 1. 更新销售方单据
        spcn.setRelationId(purchaseSpcn.getRelationId());
        // The linked sale record must exist; a null here fails on the next line.
        SaleSpcn saleSpcn = saleSpcnMapper.selectById(purchaseSpcn.getRelationId());
        saleSpcn.setPurchaseConfirmStatus(spcn.getPurchaseConfirmStatus());
        // Only CONFIRMED sets both records to NORMAL; any other status, null included, sets both
        // to CANCELLATION.
        if (PurchaseConfirmStatusEnum.CONFIRMED.getValue().equals(spcn.getPurchaseConfirmStatus())) {
            spcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
        } else {
            spcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
            saleSpcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
        }
        // 2. 更新采购单据
        updatePurchaseSpcn(spcn);
        // 3. 更新销售方单据
        saleSpcnMapper.updateById(saleSpcn);

        // 4. 附件操作
        if (attachments != null) {
            // A null list skips all attachment work; otherwise only files uploaded by the
            // purchasing account are copied.
            List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
            for (PurchaseAttachmentDTO PurchaseAttachment : attachments) {
                if (purchaseSpcn.getElsAccount().equals(PurchaseAttachment.getUploadElsAccount())) {
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(PurchaseAttachment, saleAttachment);
                    // Clearing the id makes each copy a new row instead of reusing the purchase
                    // attachment's id.
                    saleAttachment.setId(null);
                    // The copy is reassigned to the sale account and the sale header.
                    saleAttachment.setElsAccount(saleSpcn.getElsAccount());
                    saleAttachment.setHeadId(saleSpcn.getId());
                    saleAttachments.add(saleAttachment);
                }
            }
            // The RPC call is skipped when nothing passed the filter, for example a list holding
            // only files uploaded by another account.
            if (!saleAttachments.isEmpty()) {
                ecnInvokeBaseRpcService.insertSaleBatchSomeColumn(saleAttachments);
            }
        }

        // 确认/拒绝
        String operation = "confirm";
        // Same test as above: anything not CONFIRMED is reported as refund.
        if (!PurchaseConfirmStatusEnum.CONFIRMED.getValue().equals(spcn.getPurchaseConfirmStatus())) {
            operation = "refund";
        }
        // The message goes from the purchasing account to the single counterpart in toElsAccount,
        // carrying the record id and the bean name string.
        sendMessage(
                purchaseSpcn.getElsAccount(),
                "spcn",
                operation,
                purchaseSpcn.getId(),
                "purchaseSpcnBusDataServiceImpl",
                Collections.singletonList(purchaseSpcn.getToElsAccount())
        );
    }

    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // Starts the getSPCN interface for the current tenant with an empty JSON body.
        interfaceUtil.callInterface(elsAccount, "getSPCN", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        // Records whose returnState is "1" are left out; for ids "a,b,c" where b has returnState
        // "1", only a and c are pushed.
        List<PurchaseSpcn> purchaseSpcnList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseSpcn purchaseSpcn : purchaseSpcnList) {
            String elsAccount = TenantContext.getTenant();
            // Each record is pushed in its own interface call.
            interfaceUtil.callInterface(elsAccount, "pushSPCN", purchaseSpcn);
        }
    }

    @Override
    public JSONObject getPurchaseSpcnDataById(String id) {
        PurchaseSpcn purchaseSpcn = getById(id);
        // Wrapping the record in a Result lets DictAspect resolve dictionary codes into text; the
        // cast below relies on it having replaced the result with a JSONObject.
        Result<?> result = Result.ok(purchaseSpcn);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }
}
