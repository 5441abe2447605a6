/*
 * Static helpers for material development: one rejects a reply whose required attachment demands
 * lack a matching upload by file type, and two push a header's attachments to a counterpart header
 * through InvokeBaseRpcService, fetched from the Spring context because these methods are static.
 * Each send uses the current tenant as the sending account.
 */
package com.selbelor.modules.materialDevelop.utils;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class MaterialDevelopUtils {

    /**
     * Matching is by file type only. For example, with required demands of types A and B and
     * uploads of type A by this tenant and type B by another account, the set is {A}, B remains,
     * and the call throws. An empty or null demand list returns at once, and a null attachment
     * list fails any required demand.
     */
    public static void checkAttachmentDemand(List<SaleAttachmentDemandDTO> saleAttachmentDemandList , List<SaleAttachmentDTO> saleAttachmentList) {

        if(CollUtil.isEmpty(saleAttachmentDemandList)){
            return;
        }
        List<SaleAttachmentDemandDTO> requiredAttachmentDemandList = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(saleAttachmentDemandList)){
            requiredAttachmentDemandList = saleAttachmentDemandList.stream().filter(item->"1".equals(item.getRequired())).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(requiredAttachmentDemandList)) {
            List<String> attachmentDemandFileTypeList = requiredAttachmentDemandList.stream().map(SaleAttachmentDemandDTO::getFileType).collect(Collectors.toList());
            Set<String> attachmentFileTypeSet = new HashSet<>();
            if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
                // Only uploads whose uploadElsAccount equals the current tenant count toward the
                // demands.
                attachmentFileTypeSet = saleAttachmentList.stream().filter(item -> TenantContext.getTenant().equals(item.getUploadElsAccount())).map(item->item.getFileType()).collect(Collectors.toSet());
            }
            // removeAll drops every occurrence, so two required rows of the same type are both
            // satisfied by one upload.
            attachmentDemandFileTypeList.removeAll(attachmentFileTypeSet);
            if (CollectionUtil.isNotEmpty(attachmentDemandFileTypeList)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_must_upload_file","请按照要求上传对应类型的文件！"));
            }
        }
    }


    /**
     * The map holds one entry from the purchase header id to its account, telling the RPC where to
     * copy the sale header's files.
     */
    public static void sendSaleFile(String saleHeadId, String purchaseHeadId, String toElsAccount) {
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(TenantContext.getTenant());
        sendVO.setHeadId(saleHeadId);
        Map<String, String> toSend = new HashMap<>(1);
        toSend.put(purchaseHeadId, toElsAccount);
        sendVO.setToSend(toSend);
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        invokeBaseRpcService.sendSaleFile(sendVO);

    }
    /**
     * This mirrors sendSaleFile in the other direction, with the purchase header as the source and
     * the sale header as the target.
     */
    public static void sendPurchaseFile(String purchaseHeadId, String saleHeadId, String toElsAccount) {
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(TenantContext.getTenant());
        sendVO.setHeadId(purchaseHeadId);
        Map<String, String> toSend = new HashMap<>();
        toSend.put(saleHeadId, toElsAccount);
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendPurchaseFile(sendVO, false);

    }
}
