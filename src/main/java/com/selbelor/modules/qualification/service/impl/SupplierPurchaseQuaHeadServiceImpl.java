/*
 * Manages the client-side supplier qualification pre-review form and its two attachment lists, and
 * mirrors the form and its attachments into a supplier-side copy when the form is sent or
 * rejected. Save and update write the head row, then call insertData to validate and store the
 * attachments through the base RPC service. sendSale and rejection ignore the caller's head except
 * for its id (and, for rejection, its reason): they reload the stored head and require a given
 * applyStatus. They then rebuild attachments on both sides, advance the status and send a
 * notification. Update, send and rejection first delete all attachments under the head id and then
 * re-insert them, so each call replaces the attachment set.
 */
package com.selbelor.modules.qualification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;
import com.selbelor.modules.qualification.mapper.SupplierPurchaseQuaHeadMapper;
import com.selbelor.modules.qualification.mapper.SupplierSaleQuaHeadMapper;
import com.selbelor.modules.qualification.service.SupplierPurchaseQuaHeadService;
import com.selbelor.modules.supplier.enumerate.QuaStatusEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 提交供应商资质预审表-客户端
 */
@Service
public class SupplierPurchaseQuaHeadServiceImpl extends BaseServiceImpl<SupplierPurchaseQuaHeadMapper, SupplierPurchaseQuaHead> implements SupplierPurchaseQuaHeadService {

    /**
     * Used to draw new apply numbers, store and delete attachments on both sides, and fetch
     * nothing else in this class.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Writes the supplier-side copy of the form; sendSale inserts it and rejection updates it.
     */
    @Resource
    private SupplierSaleQuaHeadMapper supplierSaleQuaHeadMapper;

    /**
     * Creates a form owned by the current tenant; a caller-supplied applyNumber is kept, and only
     * a blank one triggers numbering and the UN_SEND status.
     */
    @Override
    public void saveSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2) {
        // Both account fields take the tenant, so a new form is owned by and billed to the
        // logged-in account regardless of input.
        supplierPurchaseQuaHead.setElsAccount(TenantContext.getTenant());
        supplierPurchaseQuaHead.setBusAccount(TenantContext.getTenant());
        // 新建
        if (StringUtils.isBlank(supplierPurchaseQuaHead.getApplyNumber())) {
            // The number comes from the "srmQualificationNumber" rule and the head is passed
            // along, presumably so the rule can read its fields.
            supplierPurchaseQuaHead.setApplyNumber(invokeBaseRpcService.getNextCode("srmQualificationNumber", supplierPurchaseQuaHead));
            supplierPurchaseQuaHead.setApplyStatus(QuaStatusEnum.UN_SEND.getValue());
        }
        // Only the exact string "0" skips approval; null, "1" or any other value puts the form
        // into the new-audit state.
        if ("0".equals(supplierPurchaseQuaHead.getIsAudit())) {
            supplierPurchaseQuaHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            supplierPurchaseQuaHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // The head row is written before insertData, because insertData stamps each attachment
        // with this head's id.
        this.baseMapper.insert(supplierPurchaseQuaHead);
        insertData(supplierPurchaseQuaHead, purchaseAttachmentList, purchaseAttachmentList2);
    }

    /**
     * Overwrites the head with the caller's values and replaces its attachments; applyNumber and
     * applyStatus are taken from the caller as-is.
     */
    @Override
    public void updateSupplierPurchaseQuaHead(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2) {
        // Same audit rule as on save: only "0" marks the form as not needing approval.
        if ("0".equals(supplierPurchaseQuaHead.getIsAudit())) {
            supplierPurchaseQuaHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            supplierPurchaseQuaHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        this.baseMapper.updateById(supplierPurchaseQuaHead);
        // All existing client attachments under this head are removed so the lists passed in
        // become the complete set.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(supplierPurchaseQuaHead.getId());
        insertData(supplierPurchaseQuaHead, purchaseAttachmentList, purchaseAttachmentList2);
    }

    /**
     * Removes only the head row; attachments stored under the head id are not touched here.
     */
    @Override
    public void delSupplierPurchaseQuaHead(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * Batch form of the single delete; the list of ids goes straight to the mapper.
     */
    @Override
    public void delBatchSupplierPurchaseQuaHead(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Publishes an unsent form to its supplier: only the id is read from the argument, and the
     * stored head supplies every other value written on either side.
     */
    @Override
    public void sendSale(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2) {
        SupplierPurchaseQuaHead purchaseQuaHead = this.baseMapper.selectById(supplierPurchaseQuaHead.getId());
        // An unknown id fails before anything is deleted or written.
        if (purchaseQuaHead == null) {
            throw new ELSBootException(I18nUtil.translate("", "没有该资质单，数据错误！"));
        }
        // Only UN_SEND forms may be sent; a second send of a QUA_SEND form is rejected here.
        if (!QuaStatusEnum.UN_SEND.getValue().equals(purchaseQuaHead.getApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "只有未发送的资质单可以发送！"));
        }
        // The first attachment list is required; the second may be null or empty.
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            throw new ELSBootException(I18nUtil.translate("", "请维护需要供应商上传的附件信息！"));
        }
        // 清空附件数据
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseQuaHead.getId());
        // 新增运营端资质单
        SupplierSaleQuaHead supplierSaleQuaHead = new SupplierSaleQuaHead();
        // The supplier copy starts as a property copy of the stored head, so any field both
        // classes share carries over.
        BeanUtils.copyProperties(purchaseQuaHead, supplierSaleQuaHead);
        // The supplier side starts at UN_SEND even though the client side moves to QUA_SEND below.
        supplierSaleQuaHead.setApplyStatus(QuaStatusEnum.UN_SEND.getValue());
        // Accounts are swapped: the supplier copy belongs to the supplier (toElsAccount) and
        // points back to the client (elsAccount).
        supplierSaleQuaHead.setElsAccount(purchaseQuaHead.getToElsAccount());
        supplierSaleQuaHead.setToElsAccount(purchaseQuaHead.getElsAccount());
        supplierSaleQuaHeadMapper.insert(supplierSaleQuaHead);
        // 新增运营端附件数据
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            purchaseAttachmentList.forEach(purchaseAttachment -> {
                // The purchase attachment is marked sent before copying, so the supplier copy
                // carries "1" and insertData later keeps "1" rather than defaulting to "0".
                purchaseAttachment.setSendStatus("1");
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                // relationId links each supplier attachment back to its client attachment; headId
                // is the client head id, which rejection later uses to delete these rows.
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseQuaHead.getToElsAccount());
                saleAttachment.setHeadId(purchaseQuaHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            });
            if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
            }
        }
        // The second list is mirrored the same way, but only when present.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList2)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            purchaseAttachmentList2.forEach(purchaseAttachment -> {
                purchaseAttachment.setSendStatus("1");
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseQuaHead.getToElsAccount());
                saleAttachment.setHeadId(purchaseQuaHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            });
            if (CollectionUtil.isNotEmpty(saleAttachmentArrayList)) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
            }
        }
        // 新增客户端资质数据
        insertData(purchaseQuaHead, purchaseAttachmentList, purchaseAttachmentList2);
        // The status advances only after both sides' attachments are written.
        purchaseQuaHead.setApplyStatus(QuaStatusEnum.QUA_SEND.getValue());
        this.baseMapper.updateById(purchaseQuaHead);

        // 发送消息
        List<String> toElsAccountList = new ArrayList<>();
        // The notice goes to the single supplier account; the URL fragment lets the receiver open
        // the form by applyNumber, e.g. "applyNumber=" followed by the stored number.
        toElsAccountList.add(purchaseQuaHead.getToElsAccount());
        String url = "applyNumber=" + purchaseQuaHead.getApplyNumber();
        sendMsg(TenantContext.getTenant(), toElsAccountList, purchaseQuaHead, url, "qualification", "publish");
    }

    /**
     * 客户端，点击驳回，将数据存入供应商并且反写供应商的资质单状态
     *
     * @param supplierPurchaseQuaHead
     * @param purchaseAttachmentList
     * @param purchaseAttachmentList2
     */
    @Override
    public void reject(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2) {
        // Loads the stored head; the caller's object supplies only the id and the reject reason.
        SupplierPurchaseQuaHead purchaseQuaHead = this.baseMapper.selectById(supplierPurchaseQuaHead.getId());
        if (purchaseQuaHead == null) {
            throw new ELSBootException(I18nUtil.translate("", "没有该询价单，数据错误！"));
        }
        // Only a form in QUA_REPLAY can be rejected.
        if (!QuaStatusEnum.QUA_REPLAY.getValue().equals(purchaseQuaHead.getApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("", "只有已回复的资质单可以驳回！"));
        }
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            throw new ELSBootException(I18nUtil.translate("", "请维护需要供应商上传的附件信息！"));
        }
        // The reason is copied onto the stored head before the property copy below, so the
        // supplier copy receives it too.
        purchaseQuaHead.setRejectReason(supplierPurchaseQuaHead.getRejectReason());
        // 清空附件数据
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseQuaHead.getId());
        // 更新运营端资质单
        SupplierSaleQuaHead supplierSaleQuaHead = new SupplierSaleQuaHead();
        // updateById on the supplier copy matches by whatever id copyProperties brought over from
        // the client head, with the status set to QUA_REJECT.
        BeanUtils.copyProperties(purchaseQuaHead, supplierSaleQuaHead);
        supplierSaleQuaHead.setApplyStatus(QuaStatusEnum.QUA_REJECT.getValue());
        supplierSaleQuaHead.setElsAccount(purchaseQuaHead.getToElsAccount());
        supplierSaleQuaHead.setToElsAccount(purchaseQuaHead.getElsAccount());
        supplierSaleQuaHeadMapper.updateById(supplierSaleQuaHead);
        // 清空附件数据
        invokeBaseRpcService.deleteSaleAttachmentByMainId(purchaseQuaHead.getId());
        // 新增运营端附件数据
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            purchaseAttachmentList.forEach(purchaseAttachment -> {
                purchaseAttachment.setSendStatus("1");
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                // Unlike sendSale, the list tag is set explicitly: "1" for the first list and "2"
                // for the second, matching the tags insertData puts on the client side.
                saleAttachment.setRemark("1");
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseQuaHead.getToElsAccount());
                saleAttachment.setHeadId(purchaseQuaHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList2)) {
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            purchaseAttachmentList2.forEach(purchaseAttachment -> {
                purchaseAttachment.setSendStatus("1");
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                saleAttachment.setRemark("2");
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(purchaseQuaHead.getToElsAccount());
                saleAttachment.setHeadId(purchaseQuaHead.getId());
                saleAttachmentArrayList.add(saleAttachment);
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentArrayList);
        }
        // 修改客户端资质数据
        insertData(purchaseQuaHead, purchaseAttachmentList, purchaseAttachmentList2);
        // The client side moves to QUA_REJECT together with the supplier copy.
        purchaseQuaHead.setApplyStatus(QuaStatusEnum.QUA_REJECT.getValue());
        this.baseMapper.updateById(purchaseQuaHead);

        // 发送消息
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(purchaseQuaHead.getToElsAccount());
        String url = "applyNumber=" + purchaseQuaHead.getApplyNumber();
        // The "refund" message type is used for rejection, in place of "publish" on send.
        sendMsg(TenantContext.getTenant(), toElsAccountList, purchaseQuaHead, url, "qualification", "refund");
    }

    /**
     * Delegates to the mapper query keyed by applyNumber.
     */
    @Override
    public SupplierPurchaseQuaHead selectByApplyNumber(String applyNumber) {
        return this.baseMapper.selectByApplyNumber(applyNumber);
    }

    /**
     * Validates and stores both attachment lists under the given head, tagging each entry with its
     * list and the uploader; a null or empty list is skipped.
     */
    private void insertData(SupplierPurchaseQuaHead supplierPurchaseQuaHead, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseAttachmentDTO> purchaseAttachmentList2) {
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
                // A blank file type or a blank fbk1 in the first list aborts the call before that
                // list's batch insert; the second list is not checked.
                if (StrUtil.isBlank(purchaseAttachment.getFileType())) {
                    throw new ELSBootException(I18nUtil.translate("", "文件类型不能为空！"));
                }
                if (StrUtil.isBlank(purchaseAttachment.getFbk1())) {
                    throw new ELSBootException(I18nUtil.translate("", "是否必填不能为空！"));
                }
                // The remark "1" or "2" is what tells the two lists apart, since both share the
                // same headId and business type.
                purchaseAttachment.setRemark("1");
                purchaseAttachment.setHeadId(supplierPurchaseQuaHead.getId());
                purchaseAttachment.setBusinessType("qualification");
                // A status already set (for example "1" by sendSale or rejection) is kept; only
                // blank values become "0".
                if (StrUtil.isBlank(purchaseAttachment.getSendStatus())) {
                    purchaseAttachment.setSendStatus("0");
                }
                // Uploader accounts come from the logged-in user, not from the head, so they can
                // differ from the head's elsAccount.
                purchaseAttachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
                purchaseAttachment.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
                SysUtil.setSysParam(purchaseAttachment, supplierPurchaseQuaHead);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList2)) {
            for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList2) {
                purchaseAttachment.setRemark("2");
                purchaseAttachment.setHeadId(supplierPurchaseQuaHead.getId());
                purchaseAttachment.setBusinessType("qualification");
                if (StrUtil.isBlank(purchaseAttachment.getSendStatus())) {
                    purchaseAttachment.setSendStatus("0");
                }
                purchaseAttachment.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
                purchaseAttachment.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
                SysUtil.setSysParam(purchaseAttachment, supplierPurchaseQuaHead);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList2);
        }
    }

    /**
     * Turns each supplier-side head into a JSON object holding its id, template number, template
     * version and busAccount, keyed as in the input map.
     */
    private Map<String, JSONObject> getReceiveParamMap(Map<String, SupplierSaleQuaHead> supplierMap) {
        // A null or empty input yields an empty map; a null key in the input would throw, since
        // ConcurrentHashMap rejects null keys.
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("busAccount", value.getBusAccount());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }

}
