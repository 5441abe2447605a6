/*
 * Manages a supplier's certificate records on the sale side, together with their attachments, and
 * pushes each certificate to the buyer's side. saveMain and updateMain first validate the date
 * fields through checkCertificationDate, which also sets the fail flag. They then write the header
 * and replace its attachments through insertData, which stores them over RPC keyed by the header
 * id. send copies the record into a PurchaseCertificatedInfo with the two account fields swapped,
 * inserts or updates that copy, links the two records through relationId and sends the files to
 * the buyer. loseEfficacy marks a record as failed and mirrors the flag onto its linked buyer
 * copy.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.enumerate.CertificatedSourceTypeEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SaleCertificatedInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售端证书信息表
 */
@Service
public class SaleCertificatedInfoServiceImpl extends BaseServiceImpl<SaleCertificatedInfoMapper, SaleCertificatedInfo> implements SaleCertificatedInfoService {

    /**
     * Used for all header reads and writes here; attachments sit behind the base RPC service and
     * are addressed by the header id.
     */
    @Autowired
    private SaleCertificatedInfoMapper saleCertificatedInfoMapper;
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;
    /**
     * Writes the buyer-side copy directly, so send and loseEfficacy change both sides of a
     * certificate in one call.
     */
    @Autowired
    private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        //初始化标识
        saleCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        // New records start unsent and not failed; checkCertificationDate, called next, may set
        // the fail flag to "1".
        saleCertificatedInfo.setSendStatus("0");
        saleCertificatedInfo.setFail("0");

        //校验未生效 是否已失效
        this.checkCertificationDate(saleCertificatedInfo);
        //创建人账号设置
        saleCertificatedInfo.setCreateAccount(TenantContext.getTenant());
        //业务方账号
        saleCertificatedInfo.setBusAccount(saleCertificatedInfo.getToElsAccount());
        //采购商名称
        if (StrUtil.isBlank(saleCertificatedInfo.getPurchaseName())) {
            // Only reached when no buyer name was supplied; a null result leaves the name blank
            // and the save goes on.
            ElsEnterpriseInfoDTO enterpriseInfo = invokeEnterpriseRpcService.getByElsAccount(saleCertificatedInfo.getToElsAccount());
            if (enterpriseInfo != null) {
                saleCertificatedInfo.setPurchaseName(enterpriseInfo.getName());
            }
        }
        //供应商名称
        saleCertificatedInfo.setSupplierName(SysUtil.getLoginUser().getCompanyName());
        //模板名称
        if (StrUtil.isBlank(saleCertificatedInfo.getTemplateName())
                && StrUtil.isNotBlank(saleCertificatedInfo.getTemplateNumber())
                && StrUtil.isBlank(saleCertificatedInfo.getTemplateVersion())) {
            // Fills the template fields only when a number is given but neither a name nor a
            // version; the lookup passes that number as the id, and a null result leaves the
            // fields unchanged.
            TemplateHeadDTO templateHead = invokeBaseRpcService.getById(saleCertificatedInfo.getTemplateNumber());
            if (templateHead != null) {
                saleCertificatedInfo.setTemplateName(templateHead.getTemplateName());
                saleCertificatedInfo.setTemplateNumber(templateHead.getTemplateNumber());
                saleCertificatedInfo.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
                saleCertificatedInfo.setTemplateAccount(templateHead.getElsAccount());
            }
        }
        // 设置创建 人 时间  修改人 时间
        saleCertificatedInfo.setCreateBy(null);
        saleCertificatedInfo.setCreateTime(null);
        saleCertificatedInfo.setCreateById(SysUtil.getCurrentId());
        saleCertificatedInfo.setUpdateBy(null);
        saleCertificatedInfo.setUpdateTime(null);
        saleCertificatedInfo.setUpdateById(SysUtil.getCurrentId());

        // The header is inserted before insertData, which reads its id as the head id of every
        // attachment.
        saleCertificatedInfoMapper.insert(saleCertificatedInfo);
        this.insertData(saleCertificatedInfo, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleCertificatedInfo saleCertificatedInfo,List<SaleAttachmentDTO> saleAttachmentList) {
        //校验未生效 是否已失效
        this.checkCertificationDate(saleCertificatedInfo);
        //修改人
        saleCertificatedInfo.setUpdateBy(null);
        saleCertificatedInfo.setUpdateTime(null);
        saleCertificatedInfo.setUpdateById(SysUtil.getCurrentId());

        // Attachments are replaced, not merged: every existing one for this header is deleted
        // through RPC and the passed list is inserted again, so a null or empty list leaves the
        // record with none.
        saleCertificatedInfoMapper.updateById(saleCertificatedInfo);
        
        //1.先删除子表数据
        invokeBaseRpcService.deleteSaleAttachment(saleCertificatedInfo.getId());
        
        //2.子表数据重新插入
        this.insertData(saleCertificatedInfo, saleAttachmentList);
    }

    /**
     * Prepares each attachment for a fresh insert under the header: the id is cleared, the send
     * status is reset to "0", the head id is set to the header's id, and system params are copied
     * from the header. A null list is skipped, and the batch RPC runs only for a non-empty list.
     */
    private void insertData(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        if (saleAttachmentList != null) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(saleCertificatedInfo.getId());
                SysUtil.setSysParam(entity, saleCertificatedInfo);
            }
            if (!saleAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertSaleBatchSomeColumn(saleAttachmentList);
            }
        }
    }

    /**
     * A missing date is read as 0, so each "> 0" test below means the date is present. The method
     * throws on the first broken rule: effective and expiry dates must come together, expiry must
     * be strictly after effective, and an expiry date must lie in the future. For example,
     * effective and expiry on the same instant fail the strict check.
     */
    private void checkCertificationDate(SaleCertificatedInfo entity) {
        long effectiveDate = 0;//生效日期
        long expiryDate = 0;//失效日期
        long certificationDate = 0;//认证日期
        long currentTimeMillis = System.currentTimeMillis();
        if (entity.getEffectiveDate() != null) {
            effectiveDate = entity.getEffectiveDate().getTime();
        }
        if (entity.getExpiryDate() != null) {
            expiryDate = entity.getExpiryDate().getTime();
        }
        if (entity.getCertificationDate() != null) {
            certificationDate = entity.getCertificationDate().getTime();
        }
        //校验
        if (effectiveDate > 0 && expiryDate == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBASrWKXBAlSW_45dd225c","生效日期填了，失效日期必填！"));
        }
        if (effectiveDate == 0 && expiryDate > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBASrWbXBAlSW_5bb2dcf8","失效日期填了，生效日期必填！"));
        }
        if (effectiveDate > 0 && expiryDate > 0 && (effectiveDate > expiryDate || effectiveDate == expiryDate)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWbXBAW_21db452a","失效日期 必须大于 生效日期！"));
        }
        // The check applies only when an effective date is given. A certification date without an
        // effective date is therefore accepted.
        if (certificationDate > 0 && effectiveDate > 0 && certificationDate > effectiveDate) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LiBAWlTXUSEUWbXBAW_2012a69b","认证日期 必须小于或等于 生效日期！"));
        }
        //是否已经失效
        if (currentTimeMillis > expiryDate && expiryDate > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWAPKIW_e61819d5","失效日期 必须大于 当前时间！"));
        }

        //设置状态
        if (currentTimeMillis < effectiveDate) {
            //设置为未生效
            entity.setFail("1");
        }
        // Example: an effective date of yesterday and an expiry next month give now > effective
        // and expiry > now, so fail becomes "0". An effective date next week instead meets the
        // earlier test, and fail stays "1".
        if (currentTimeMillis > effectiveDate && expiryDate > currentTimeMillis) {
            entity.setFail("0");
        }
        if (currentTimeMillis > expiryDate) {
            entity.setFail("1");
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments are removed before the header, both under the transaction annotation.
        invokeBaseRpcService.deleteSaleAttachment(id);
        saleCertificatedInfoMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled as in delMain; toString gives the string key that the attachment
        // delete takes.
        for (Serializable id : idList) {
            invokeBaseRpcService.deleteSaleAttachment(id.toString());
            saleCertificatedInfoMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void send(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        // 修改已发送状态
        saleCertificatedInfo.setSendStatus("1");
        
        //对象复制
        PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
        // The sale record's fields are copied, then the account pair is swapped so the buyer's
        // account owns the copy and the supplier becomes its counterpart; relationId points back
        // to the sale record.
        BeanUtils.copyProperties(saleCertificatedInfo, certificatedInfo);
        certificatedInfo.setElsAccount(saleCertificatedInfo.getToElsAccount());
        certificatedInfo.setToElsAccount(saleCertificatedInfo.getElsAccount());
        certificatedInfo.setRelationId(saleCertificatedInfo.getId());

        // 采购商证书
        PurchaseCertificatedInfo info = purchaseCertificatedInfoMapper.selectById(saleCertificatedInfo.getId());
        // The buyer copy is looked up by the sale record's id; when none exists, the insert branch
        // runs.
        if (info == null) {
            // 新增数据同步
            // 数据来源
            if (StrUtil.isBlank(certificatedInfo.getSourceType())) {
                // Source type defaults to SRM only when the copied value is blank, here and in the
                // update branch.
                certificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
            }
            // Inserted first so its id can be stored in the sale record's relationId and used as
            // the key of the file-send map.
            purchaseCertificatedInfoMapper.insert(certificatedInfo);

            // 关联业务单据
            saleCertificatedInfo.setRelationId(certificatedInfo.getId());
            // Persists both the new relationId and the send status "1" set at the start of send.
            saleCertificatedInfoMapper.updateById(saleCertificatedInfo);

            // 文件发送
            if (CollUtil.isNotEmpty(saleAttachmentList)) {
                AttachmentSendDTO sendDTO = new AttachmentSendDTO();
                // 文件快照Id
                sendDTO.setHeadId(saleCertificatedInfo.getId());
                // 销售商账号
                sendDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                // 消息发送  Map<采购商业务单据ID,采购商账号>
                Map<String, String> map = new HashMap<>(2);
                // The single map entry addresses the files to the buyer copy's id and the buyer
                // account, while headId names the sale record that owns the files.
                map.put(certificatedInfo.getId(),certificatedInfo.getElsAccount());
                sendDTO.setToSend(map);
                SaleAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
                attachmentRpcService.sendFile(sendDTO);
            }
        } else {
            // 更新数据同步 id取采购商地Id
            certificatedInfo.setId(info.getId());
            // 数据来源
            if (StrUtil.isBlank(certificatedInfo.getSourceType())) {
                certificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
            }
            // The existing buyer copy keeps its own id, so this update overwrites it with the
            // current sale-side fields.
            purchaseCertificatedInfoMapper.updateById(certificatedInfo);
            
            // 清除采购商 原文件
            invokeBaseRpcService.deletePurchaseAttachment(info.getId());
            
            // 文件发送
            if (CollUtil.isNotEmpty(saleAttachmentList)) {
                // The buyer copy's old files were just deleted, so afterwards it holds only the
                // files sent now; with an empty list it keeps none.
                AttachmentSendDTO sendDTO = new AttachmentSendDTO();
                // 文件快照Id
                sendDTO.setHeadId(saleCertificatedInfo.getId());
                // 销售商账号
                sendDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                // 消息发送  Map<采购商业务单据ID,采购商账号>
                Map<String, String> map = new HashMap<>(2);
                // Uses the stored buyer record's id and account, the same record updated above.
                map.put(info.getId(),info.getElsAccount());
                sendDTO.setToSend(map);
                SaleAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
                attachmentRpcService.sendFile(sendDTO);
            }
            // 重新保存 销售端 状态
            saleCertificatedInfoMapper.updateById(saleCertificatedInfo);
        }
    }

    /**
     * Sets fail to "1" on the sale record, then on the buyer copy found through relationId. An
     * unknown id does nothing, and a record with no buyer copy changes only on the sale side.
     */
    @Override
    public void loseEfficacy(String id) {
        SaleCertificatedInfo certificatedInfo = saleCertificatedInfoMapper.selectById(id);
        if (certificatedInfo != null) {
            certificatedInfo.setFail("1");
            saleCertificatedInfoMapper.updateById(certificatedInfo);

            PurchaseCertificatedInfo purchaseCertificatedInfo = purchaseCertificatedInfoMapper.selectById(certificatedInfo.getRelationId());
            // 未发送过的证书没有采购端数据
            if (purchaseCertificatedInfo != null) {
                // Copies the flag just set rather than a literal, so both sides carry the same
                // value.
                purchaseCertificatedInfo.setFail(certificatedInfo.getFail());
                // 数据来源
                if (StrUtil.isBlank(purchaseCertificatedInfo.getSourceType())) {
                    purchaseCertificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
                }
                purchaseCertificatedInfoMapper.updateById(purchaseCertificatedInfo);
            }
        }
    }
}
