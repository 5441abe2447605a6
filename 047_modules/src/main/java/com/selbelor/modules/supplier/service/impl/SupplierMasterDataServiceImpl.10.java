package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.Arrays;
import java.util.List;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * This service manages supplier master data. Adding an unfamiliar supplier writes the master
 * record, an enterprise relation and the contacts, then grants the sale permission and notifies
 * iPaaS.
 */
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * This is injected lazily, so the account RPC service is resolved on first use rather than
     * when this bean is created.
     */
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * This copies enterprise attributes field by field onto the VO and returns the same instance.
     * Any field missing here stays unchanged on the target, so a new enterprise attribute must be
     * added to this method and to the DTO overload below.
     */
    public SupplierMasterDataVO setPropertiesByEnterpriseInfo(SupplierMasterDataVO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        //将企业信息中的属性逐一映射到供应商主数据VO
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }

    /**
     * This performs the same field-by-field mapping as the VO overload but targets the combined
     * DTO. The two lists must be kept identical.
     */
    public SupplierMasterDataAndEnterpriseInfoDTO setPropertiesByEnterpriseInfo(SupplierMasterDataAndEnterpriseInfoDTO supplierMasterDataVO, ElsEnterpriseInfoDTO enterpriseInfo) {
        //将企业信息中的属性逐一映射到供应商主数据DTO
        supplierMasterDataVO.setName(enterpriseInfo.getName());
        supplierMasterDataVO.setPercentileScore(enterpriseInfo.getPercentileScore());
        supplierMasterDataVO.setStaffNumRange(enterpriseInfo.getStaffNumRange());
        supplierMasterDataVO.setFromTime(enterpriseInfo.getFromTime());
        supplierMasterDataVO.setType(enterpriseInfo.getType());
        supplierMasterDataVO.setBondBame(enterpriseInfo.getBondBame());
        supplierMasterDataVO.setMicroEnt(enterpriseInfo.getMicroEnt());
        supplierMasterDataVO.setUsedBondName(enterpriseInfo.getUsedBondName());
        supplierMasterDataVO.setRegNumber(enterpriseInfo.getRegNumber());
        supplierMasterDataVO.setRegCapital(enterpriseInfo.getRegCapital());
        supplierMasterDataVO.setRegInstitute(enterpriseInfo.getRegInstitute());
        supplierMasterDataVO.setRegLocation(enterpriseInfo.getRegLocation());
        supplierMasterDataVO.setIndustry(enterpriseInfo.getIndustry());
        supplierMasterDataVO.setApprovedTime(enterpriseInfo.getApprovedTime());
        supplierMasterDataVO.setUpdateTimes(enterpriseInfo.getUpdateTimes());
        supplierMasterDataVO.setSocialStaffNum(enterpriseInfo.getSocialStaffNum());
        supplierMasterDataVO.setTags(enterpriseInfo.getTags());
        supplierMasterDataVO.setTaxNumber(enterpriseInfo.getTaxNumber());
        supplierMasterDataVO.setBusinessScope(enterpriseInfo.getBusinessScope());
        supplierMasterDataVO.setProperty3(enterpriseInfo.getProperty3());
        supplierMasterDataVO.setAlias(enterpriseInfo.getAlias());
        supplierMasterDataVO.setOrgNumber(enterpriseInfo.getOrgNumber());
        supplierMasterDataVO.setRegStatus(enterpriseInfo.getRegStatus());
        supplierMasterDataVO.setEstablishTime(enterpriseInfo.getEstablishTime());
        supplierMasterDataVO.setBondType(enterpriseInfo.getBondType());
        supplierMasterDataVO.setLegalPersonName(enterpriseInfo.getLegalPersonName());
        supplierMasterDataVO.setToTime(enterpriseInfo.getToTime());
        supplierMasterDataVO.setActualCapital(enterpriseInfo.getActualCapital());
        supplierMasterDataVO.setCompanyOrgType(enterpriseInfo.getCompanyOrgType());
        supplierMasterDataVO.setBase(enterpriseInfo.getBase());
        supplierMasterDataVO.setArea(enterpriseInfo.getArea());
        supplierMasterDataVO.setCountry(enterpriseInfo.getCountry());
        supplierMasterDataVO.setCreditCode(enterpriseInfo.getCreditCode());
        supplierMasterDataVO.setHistoryNames(enterpriseInfo.getHistoryNames());
        supplierMasterDataVO.setHistoryNameList(enterpriseInfo.getHistoryNameList());
        supplierMasterDataVO.setBondNum(enterpriseInfo.getBondNum());
        supplierMasterDataVO.setRegCapitalCurrency(enterpriseInfo.getRegCapitalCurrency());
        supplierMasterDataVO.setActualCapitalCurrency(enterpriseInfo.getActualCapitalCurrency());
        supplierMasterDataVO.setEmail(enterpriseInfo.getEmail());
        supplierMasterDataVO.setWebsiteList(enterpriseInfo.getWebsiteList());
        supplierMasterDataVO.setPhoneNumber(enterpriseInfo.getPhoneNumber());
        supplierMasterDataVO.setRevokeDate(enterpriseInfo.getRevokeDate());
        supplierMasterDataVO.setRevokeReason(enterpriseInfo.getRevokeReason());
        supplierMasterDataVO.setCancelDate(enterpriseInfo.getCancelDate());
        supplierMasterDataVO.setCancelReason(enterpriseInfo.getCancelReason());
        supplierMasterDataVO.setCity(enterpriseInfo.getCity());
        supplierMasterDataVO.setDistrict(enterpriseInfo.getDistrict());
        supplierMasterDataVO.setCategory(enterpriseInfo.getCategory());
        supplierMasterDataVO.setCategoryBig(enterpriseInfo.getCategoryBig());
        supplierMasterDataVO.setCategoryMiddle(enterpriseInfo.getCategoryMiddle());
        supplierMasterDataVO.setCategorySmall(enterpriseInfo.getCategorySmall());
        supplierMasterDataVO.setRegisterDate(enterpriseInfo.getRegisterDate());
        supplierMasterDataVO.setBusinessLicense(enterpriseInfo.getBusinessLicense());
        supplierMasterDataVO.setStaging(enterpriseInfo.getStaging());
        supplierMasterDataVO.setStagingReason(enterpriseInfo.getStagingReason());
        return supplierMasterDataVO;
    }

    /**
     * 添加陌生供应商
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SupplierMasterData addUnfamiliarSupplier(String elsAccount) {
        // The current tenant is the supplier side of the new relationship, and elsAccount is the
        // purchasing side. If both are the same account, nothing is created and the method returns
        // null.
        String currentAccount = TenantContext.getTenant();
        //邀请单位不能和当前用户一致-增加的陌生供应商
        if (!currentAccount.equals(elsAccount)) {
            //供应商企业信息
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
            //企业信息
            ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
            
            // These start as empty strings but are always overwritten by the chosen template head,
            // or the method throws before using them.
            String templateAccount = "";
            String templateName = "";
            String templateNumber = "";
            String templateVersion = "";
            // Templates are looked up first under the purchasing account. Only when that returns
            // an empty list does the lookup fall back to the templates of account "100000".
            List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
            if (heads.isEmpty()) {
                heads = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            }
            // Only the first template head is used, and the list order comes from the RPC service.
            // If neither lookup returns a template, an ELSBootException is thrown before anything
            // is inserted, so no partial record exists.
            if (heads != null && heads.size() > 0) {
                templateAccount = heads.get(0).getElsAccount();
                templateName = heads.get(0).getTemplateName();
                templateNumber = heads.get(0).getTemplateNumber();
                // The template version is converted with String.valueOf. A null version therefore
                // becomes the text "null", not an empty string.
                templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5","找不到默认的业务模板！"));
            }
            //供应商档案信息
            
            SupplierMasterData data = buildDefaultValue(templateAccount, templateNumber, templateVersion);
            // The purchasing account is both the owner and the business account of the record. The
            // supplier's own account goes into toElsAccount.
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            //采购方名称
            data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
            //供方
            data.setToElsAccount(currentAccount);
            //供方名称
            data.setSupplierName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
            //是否个人
            data.setIsPerson(enterpriseInfo != null ? enterpriseInfo.getIsPerson() : "");
            //联系电话
            data.setPersonPhone(enterpriseInfo != null ? enterpriseInfo.getPhone() : "");
            // 陌生供应商
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            //是否需要审批为空时置为空字符串
            data.setNeedAudit(StrUtil.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "" );
            //判断是否需要审批  1表示需要  0表示不需要
            if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())){
                //0表示不需要审批
                data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }else if(StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())){
                //审批状态为空时默认为新建
                data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue() );
            }else {
                //其他情况审批状态为空时同样默认为新建
                data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue() );
            }

           
            //来源类型-开放注册
            data.setSourceType(SourceTypeEnum.OPEN_REGISTER.getValue());
            //冻结状态-正常
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            //逻辑删除状态
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            //设置模板数据
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            // The template fields are set again after buildDefaultValue, so the stored record
            // always names the template that was actually selected above.
            data.setTemplateVersion(String.valueOf(templateVersion));
            //保存供应商主数据
            supplierMasterDataMapper.insert(data);

            //供应商企业信息:add
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            // The copy starts from the supplier's enterprise info, that is the current tenant, not
            // the purchaser's.
            BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
            // The id copied from the enterprise record is cleared so that saveBatchRelation
            // receives the relation without that id. Only the account pair and the deleted flag
            // are overwritten after copying.
            enterpriseInfoRelationDTO.setId(null);
            // The relation takes its account pair from the saved master data, so both records
            // always point at the same purchaser and supplier.
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
            //供应商联系人信息:add
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
            // Contacts are saved only when the supplier account has at least one sub-account. An
            // empty or null list leaves the supplier with no contacts and is not an error.
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                saveSupplierContactsInfoBatch(subAccounts, data);
            }
            //追加销售方权限
            appendSalePermissionIfNotExist(elsAccount, currentAccount);
            //设置关系集成iPaaS
            SrmToIPaasRpcService service = (SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class);
            // The relationship is pushed to iPaaS as the last step, after every local save and the
            // permission update. It receives the supplier account first and the purchaser account
            // second.
            service.callIPaasInterface(getIpaaSRelationData(currentAccount, elsAccount), "enterpriseRelationship", null);
            return data;
        }
        // Null means no supplier was added because the caller tried to add its own account.
        return null;
    }
}
