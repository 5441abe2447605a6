/*
 * Stores a supplier's certification records with their attachments and pushes each record to the
 * buyer as a mirrored purchase-side record. saveMain and updateMain first validate the dates
 * through checkCertificationDate, which also derives the fail flag. They then write the header and
 * hand the attachments to insertData; updateMain deletes the old attachments first, so the list
 * fully replaces them. Attachments live behind SupplierInvokeBaseRpcService and are keyed by the
 * header id, so the header write must happen before its attachments are inserted. send creates or
 * refreshes the purchase-side copy linked by relationId, and loseEfficacy marks both copies as
 * failed.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.enumerate.CertificatedSourceTypeEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SaleCertificatedInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商资质认证信息
 */
@Service
public class SaleCertificatedInfoServiceImpl extends BaseServiceImpl<SaleCertificatedInfoMapper, SaleCertificatedInfo> implements SaleCertificatedInfoService {

    @Autowired
    private SaleCertificatedInfoMapper saleCertificatedInfoMapper;
    /**
     * Remote service for template heads and for sale and purchase attachments.
     */
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SupplierInvokeEnterpriseRpcService invokeEnterpriseRpcService;
    /**
     * Mapper for the buyer-side copies written by send and loseEfficacy.
     */
    @Autowired
    private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Resource
    private SupplierCertificatedInfoService supplierCertificatedInfoService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        // fail starts at "0" here so that checkCertificationDate, called next, can overwrite it
        // with the value derived from the dates.
        saleCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        saleCertificatedInfo.setSendStatus("0");
        saleCertificatedInfo.setFail("0");
        checkCertificationDate(saleCertificatedInfo);
        // createAccount comes from the tenant context, while busAccount mirrors toElsAccount, the
        // counterpart account.
        saleCertificatedInfo.setCreateAccount(TenantContext.getTenant());
        saleCertificatedInfo.setBusAccount(saleCertificatedInfo.getToElsAccount());
        // The buyer's name is looked up only when the caller left it blank; if the enterprise
        // lookup returns null, the name stays blank.
        if(StringUtils.isBlank(saleCertificatedInfo.getPurchaseName())){
            ElsEnterpriseInfoDTO enterpriseInfo = invokeEnterpriseRpcService.getByElsAccount(saleCertificatedInfo.getToElsAccount());
            if (enterpriseInfo != null) {
                saleCertificatedInfo.setPurchaseName(enterpriseInfo.getName());
            }
        }
        saleCertificatedInfo.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
        // Template details are filled only when the name and version are blank but a number is
        // given. The number is passed to getById, and the returned head overwrites the number,
        // name, version and owning account.
        if(StringUtils.isBlank(saleCertificatedInfo.getTemplateName()) && StringUtils.isNotBlank(saleCertificatedInfo.getTemplateNumber()) && StringUtils.isBlank(saleCertificatedInfo.getTemplateVersion())){
            TemplateHeadDTO templateHead = invokeBaseRpcService.getById(saleCertificatedInfo.getTemplateNumber());
            if(templateHead != null){
                saleCertificatedInfo.setTemplateName(templateHead.getTemplateName());
                saleCertificatedInfo.setTemplateNumber(templateHead.getTemplateNumber());
                saleCertificatedInfo.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
                saleCertificatedInfo.setTemplateAccount(templateHead.getElsAccount());
            }
        }
        // Audit names and times from the request are cleared, while the creator and updater ids
        // are set from the current user.
        saleCertificatedInfo.setCreateBy(null);
        saleCertificatedInfo.setCreateTime(null);
        saleCertificatedInfo.setCreateById(SysUtil.getCurrentId());
        saleCertificatedInfo.setUpdateBy(null);
        saleCertificatedInfo.setUpdateTime(null);
        saleCertificatedInfo.setUpdateById(SysUtil.getCurrentId());
        // The insert must come before insertData, which reads the header id as each attachment's
        // headId.
        saleCertificatedInfoMapper.insert(saleCertificatedInfo);
        //新增数据
        insertData(saleCertificatedInfo, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        // Unlike saveMain, sendStatus and fail are not reset first, so fail keeps its incoming
        // value unless a date rule assigns one.
        checkCertificationDate(saleCertificatedInfo);
        saleCertificatedInfo.setUpdateBy(null);
        saleCertificatedInfo.setUpdateTime(null);
        saleCertificatedInfo.setUpdateById(SysUtil.getCurrentId());
        // Because the old attachments are deleted and the list is reinserted, a null or empty list
        // leaves the record with no attachments.
        saleCertificatedInfoMapper.updateById(saleCertificatedInfo);

        //1.先删除子表数据
        invokeBaseRpcService.deleteSaleAttachment(saleCertificatedInfo.getId());
        //2.子表数据重新插入
        insertData(saleCertificatedInfo, saleAttachmentList);
    }

    /**
     * Mutates the caller's DTOs. Each id is cleared so the batch insert creates new rows,
     * sendStatus is reset to "0", and headId and the system parameters are taken from the header.
     * A null list does nothing, and an empty list skips the remote batch call.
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
            if(!saleAttachmentList.isEmpty()){
                invokeBaseRpcService.insertSaleBatchSomeColumn(saleAttachmentList);
            }
        }
    }

    /**
     * Missing dates are read as 0, so every rule below treats 0 as not set. Effective and expiry
     * dates must be given together, expiry must be strictly later than effective and later than
     * now, and a set certification date may not be after the effective date. The fail flag is then
     * derived: with effective 1000 and expiry 5000, now 3000 gives "0" and now 500 gives "1".
     */
    private void checkCertificationDate(SaleCertificatedInfo entity) {
        long effectiveDate = 0;
        long expiryDate = 0;
        long certificationDate = 0;
        long nowTime = System.currentTimeMillis();
        if (entity.getEffectiveDate() != null) {
            effectiveDate = entity.getEffectiveDate().getTime();
        }
        if (entity.getExpiryDate() != null) {
            expiryDate = entity.getExpiryDate().getTime();
        }
        if(entity.getCertificationDate() != null){
            certificationDate = entity.getCertificationDate().getTime();
        }
        if (effectiveDate > 0 && expiryDate == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBASrWKXBAlSW_45dd225c","生效日期填了，失效日期必填！"));
        }
        if (effectiveDate == 0 && expiryDate > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBASrWbXBAlSW_5bb2dcf8","失效日期填了，生效日期必填！"));
        }
        // Equal dates are rejected too, so a record that becomes effective and expires at the same
        // instant fails.
        if (effectiveDate > 0 && expiryDate > 0 && ((effectiveDate > expiryDate) || (effectiveDate == expiryDate))) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWbXBAW_21db452a","失效日期 必须大于 生效日期！"));
        }
        // The check applies only when an effective date is set, so a certification date without
        // an effective date is accepted.
        if(certificationDate > 0 && effectiveDate > 0 && certificationDate > effectiveDate){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LiBAWlTXUSEUWbXBAW_2012a69b","认证日期 必须小于或等于 生效日期！"));
        }
        // Only a set expiry date is compared to now; a past expiry is rejected here rather than
        // stored as failed.
        if(nowTime > expiryDate && expiryDate > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAWlTfUWAPKIW_e61819d5","失效日期 必须大于 当前时间！"));
        }
        // Later checks override earlier ones. When now equals effectiveDate exactly, no check
        // matches and fail keeps its previous value.
        if (nowTime < effectiveDate) {
            entity.setFail("1");
        }
        if (nowTime > effectiveDate && expiryDate > nowTime) {
            entity.setFail("0");
        }
        if (nowTime > expiryDate) {
            entity.setFail("1");
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments are removed through the remote service before the header row is deleted.
        invokeBaseRpcService.deleteSaleAttachment(id);
        saleCertificatedInfoMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids are iterated as Serializable; toString gives back the String id for the remote call.
        for (Serializable id : idList) {
            invokeBaseRpcService.deleteSaleAttachment(id.toString());
            saleCertificatedInfoMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void send(SaleCertificatedInfo saleCertificatedInfo, List<SaleAttachmentDTO> saleAttachmentList) {
        // 插入采购方
        saleCertificatedInfo.setFbk9("1");
        // Same-named properties, including the id and the fbk9 flag just set, are copied. The two
        // accounts are then swapped so the purchase copy belongs to the buyer, and relationId
        // points back at the sale record.
        PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
        BeanUtils.copyProperties(saleCertificatedInfo, certificatedInfo);
        certificatedInfo.setElsAccount(saleCertificatedInfo.getToElsAccount());
        certificatedInfo.setToElsAccount(saleCertificatedInfo.getElsAccount());
        certificatedInfo.setRelationId(saleCertificatedInfo.getId());
        // The existing purchase copy is looked up by the sale record's id.
        PurchaseCertificatedInfo info3 = purchaseCertificatedInfoMapper.selectById(saleCertificatedInfo.getId());
        //如果没有采购方信息,先插入采购方信息
        if (info3 == null) {
            // sourceType defaults to the SRM value only when the copied value is blank.
            if(StringUtils.isBlank(certificatedInfo.getSourceType())){
                certificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
            }
            purchaseCertificatedInfoMapper.insert(certificatedInfo);
            //回写采购方数据id
            saleCertificatedInfo.setRelationId(certificatedInfo.getId());
            // Persists the new purchase id as relationId, together with the fbk9 flag set above.
            saleCertificatedInfoMapper.updateById(saleCertificatedInfo);
            //发送附件
            if (CollUtil.isNotEmpty(saleAttachmentList)) {
                //子表
                AttachmentSendDTO sendDTO = new AttachmentSendDTO();
                // Only the non-emptiness of saleAttachmentList gates the send. The request carries
                // the sale header id and maps the purchase record id to its account, not the list
                // items.
                sendDTO.setHeadId(saleCertificatedInfo.getId());
                sendDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                Map<String, String> map = new HashMap<>();
                map.put(certificatedInfo.getId(), certificatedInfo.getElsAccount());
                sendDTO.setToSend(map);
                invokeBaseRpcService.sendSaleFile(sendDTO);
            }
        } else {
            // The update reuses the stored purchase id. The copy's existing attachments are
            // deleted before the resend, so they are replaced rather than added to.
            certificatedInfo.setId(info3.getId());
            if(StringUtils.isBlank(certificatedInfo.getSourceType())){
                certificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
            }
            purchaseCertificatedInfoMapper.updateById(certificatedInfo);

            //先删除该供应商资质中下的所有的子表
            invokeBaseRpcService.deletePurchaseAttachment(info3.getId());
            //后把附件全部发过去
            if (CollUtil.isNotEmpty(saleAttachmentList)) {
                //子表
                AttachmentSendDTO sendDTO = new AttachmentSendDTO();
                sendDTO.setHeadId(saleCertificatedInfo.getId());
                sendDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                Map<String, String> map = new HashMap<>();
                // Here the target account comes from the stored purchase record, not from the
                // fresh copy.
                map.put(info3.getId(), info3.getElsAccount());
                sendDTO.setToSend(map);
                invokeBaseRpcService.sendSaleFile(sendDTO);
            }
            // Saving the sale record last persists fbk9; relationId is not reassigned in this
            // branch.
            saleCertificatedInfoMapper.updateById(saleCertificatedInfo);
        }
    }

    @Override
    public void loseEfficacy(String id) {
        // An unknown id does nothing. Otherwise the sale record is marked failed, and the same
        // flag is copied to the purchase record named by its relationId, with a blank sourceType
        // defaulting to SRM.
        SaleCertificatedInfo certificatedInfo = saleCertificatedInfoMapper.selectById(id);
        if (certificatedInfo != null) {
            certificatedInfo.setFail("1");
            saleCertificatedInfoMapper.updateById(certificatedInfo);

            PurchaseCertificatedInfo purchaseCertificatedInfo = purchaseCertificatedInfoMapper.selectById(certificatedInfo.getRelationId());
            purchaseCertificatedInfo.setFail(certificatedInfo.getFail());
            if(StringUtils.isBlank(purchaseCertificatedInfo.getSourceType())){
                purchaseCertificatedInfo.setSourceType(CertificatedSourceTypeEnum.SRM.getValue());
            }
            purchaseCertificatedInfoMapper.updateById(purchaseCertificatedInfo);
        }
    }
}
