package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.EnterpriseResult;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SearchEnterpriseVO;
import com.selbelor.modules.supplier.vo.SupplierSearchVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SupplierMasterData addUnfamiliarSupplier(String elsAccount) {
        String currentAccount = TenantContext.getTenant();
        // Nothing is created when the tenant targets its own account; the method then returns
        // null, so callers must handle a null result.
        if (!currentAccount.equals(elsAccount)) {
            // 供应商
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);

            // 采购方
            ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
            String templateAccount = "";
            String templateName = "";
            String templateNumber = "";
            String templateVersion = "";
            // 获取指定模版信息
            List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
            // 没有则取100000的
            if (heads.isEmpty()) {
                heads = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            }

            // Only the first template head is used; if neither the buyer nor 100000 has one, the
            // whole call aborts before anything is inserted.
            if (heads != null && heads.size() > 0) {
                templateAccount = heads.get(0).getElsAccount();
                templateName = heads.get(0).getTemplateName();
                templateNumber = heads.get(0).getTemplateNumber();
                templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5", "找不到默认的业务模板！"));
            }
            SupplierMasterData data = buildDefaultValue(templateAccount, templateNumber, templateVersion);
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
            data.setToElsAccount(currentAccount);
            data.setSupplierName(enterpriseInfo != null ? enterpriseInfo.getName() : "");
            data.setIsPerson(enterpriseInfo != null ? enterpriseInfo.getIsPerson() : "");
            data.setPersonPhone(enterpriseInfo != null ? enterpriseInfo.getPhone() : "");
            data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            // Keeps a template default for the audit flag, otherwise stores an empty string, which
            // lands in the final branch below.
            data.setNeedAudit(StringUtils.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "");
            // "0" means no audit; "1" and any other value, including empty, keep an audit status
            // taken from the template defaults or start at AUDIT_NEW.
            if (StringUtils.isNotBlank(data.getNeedAudit()) && ("0").equals(data.getNeedAudit())) {
                data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            } else if (StringUtils.isNotBlank(data.getNeedAudit()) && ("1").equals(data.getNeedAudit())) {
                data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
            }

            data.setSourceType(SourceTypeEnum.OPEN_REGISTER.getValue());
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            data.setTemplateVersion(String.valueOf(templateVersion));

            // The master record is inserted before the relation, contacts and permission calls, so
            // the transaction annotation is what undoes it if any later step throws a
            // RuntimeException.
            supplierMasterDataMapper.insert(data);

            // 企业信息关联
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            // enterpriseInfo may be null here even though the name fields above tolerate it; the
            // copy and the sub-account lookup below both need a non-null supplier enterprise.
            BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
            // The id copied from the enterprise record is cleared so the relation is saved as a
            // new row rather than reusing the enterprise's id.
            enterpriseInfoRelationDTO.setId(null);
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(java.util.Arrays.asList(enterpriseInfoRelationDTO));

            // 保存供应商联系人
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                saveSupplierContactsInfoBatch(subAccounts, data);
            }
            appendSalePermissionIfNotExist(elsAccount, currentAccount);

            // Notifies the integration platform of the new supplier relation last, after all local
            // writes have been made.
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(currentAccount, elsAccount), "enterpriseRelationship", null);
            return data;
        }
        return null;
    }

    @Override
    public EnterpriseResult searchSupplier(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize) {
        EnterpriseResult result = new EnterpriseResult();
        JSONObject response = supplierinvokeBaseRpcService.callIPaasInterface(handleSearchSupplierJson(searchVO, pageNo, pageSize), "enterpriseSearch", null);
        // Paging fields are filled only on success; on failure the caller gets an empty result
        // with no records, current page or total, not an error.
        if (response.getBoolean("success")) {
            List<SearchEnterpriseVO> enterprises = JSONArray.parseArray(response.getJSONObject("data").getJSONArray("records").toJSONString(), SearchEnterpriseVO.class);
            if (enterprises != null) {
                // Every returned enterprise is stamped with the first "enterprise" template of
                // account 100000; an empty list from this call would fail on get(0), since only
                // null is checked.
                List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "enterprise");
                if (headList != null) {
                    for (SearchEnterpriseVO searchEnterpriseVO : enterprises) {
                        searchEnterpriseVO.setTemplateName(headList.get(0).getTemplateName());
                        searchEnterpriseVO.setTemplateVersion(""+headList.get(0).getTemplateVersion());
                        searchEnterpriseVO.setTemplateNumber(headList.get(0).getTemplateNumber());
                    }
                }
            }
            result.setRecords(enterprises);
            result.setCurrent(pageNo);
            result.setSize(pageSize);
            // The remote total arrives as a string inside "data" and is parsed here; a non-numeric
            // or missing value throws instead of leaving the result unpaged.
            result.setTotal(Integer.parseInt(response.getJSONObject("data").getString("total")));
            // Ceiling division of total by page size, e.g. total 45 and size 20 give 3 pages,
            // total 40 gives 2; a null or zero pageSize fails here, so callers must pass a
            // positive size.
            int pages = result.getTotal() % result.getSize() > 0 ? result.getTotal() / result.getSize() + 1 : result.getTotal() / result.getSize();
            result.setPages(pages);
        }
        return result;
    }

    private JSONObject handleSearchSupplierJson(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("name", searchVO.getName());
        data.put("industry", searchVO.getIndustry());
        data.put("businessScope", searchVO.getBusinessScope());
        data.put("base", searchVO.getBase());
        data.put("industryCategoryMiddle", searchVO.getIndustryCategoryMiddle());
        data.put("companyOrgType", searchVO.getCompanyOrgType());
        data.put("staffNumRange", searchVO.getStaffNumRange());
        data.put("pageNum", pageNo);
        data.put("pageSize", pageSize);
        data.put("currentAccount", TenantContext.getTenant());
        return data;
    }

    @Override
    public JSONObject search(SupplierSearchVO searchVO) {
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(handleSearchSupplierJson(searchVO, null, null), "enterpriseClassfy", null);
        if (result.getBoolean("success")) {
            return result.getJSONObject("data");
        }

        return null;
    }
    
    @Override
    public Result<?> queryEnterpriseNew(String elsAccount, String name) {
        // The platform call is made with the account only; the name parameter is accepted but not
        // sent.
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-detail-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());

            // A first-seen enterprise is inserted with dataVersion set to STATUS_NO; a known one
            // is updated under its stored id and dataVersion so the update matches the existing
            // row.
            if (enterpriseInfo == null) {
                elsEnterpriseInfoDTO.setDataVersion(CommonConstant.STATUS_NO);

                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfoDTO);
            } else {
                elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
                elsEnterpriseInfoDTO.setDataVersion(enterpriseInfo.getDataVersion());

                supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);

                // Only an existing relation between the current tenant and this account is
                // refreshed with the new details; no relation is created here if none exists.
                ElsEnterpriseInfoRelationDTO oldEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(TenantContext.getTenant(), elsAccount);

                if (oldEnterpriseInfoRelationDTO != null && StringUtils.isNotBlank(oldEnterpriseInfoRelationDTO.getId())) {
                    ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                    BeanUtils.copyProperties(elsEnterpriseInfoDTO, enterpriseInfoRelationDTO);

                    enterpriseInfoRelationDTO.setId(oldEnterpriseInfoRelationDTO.getId());
                    enterpriseInfoRelationDTO.setElsAccount(TenantContext.getTenant());
                    enterpriseInfoRelationDTO.setToElsAccount(elsAccount);

                    supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(enterpriseInfoRelationDTO);
                }
            }

            return Result.ok(elsEnterpriseInfoDTO);
        } else {
            return Result.error(result.getString("message"));
        }
    }

    @Override
    public ElsEnterpriseInfoDTO queryEnterprise(String elsAccount, String name) {
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-detail-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);

            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());

            if (enterpriseInfo == null) {
                elsEnterpriseInfoDTO.setDataVersion(CommonConstant.STATUS_NO);

                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfoDTO);
            } else {
                elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
                elsEnterpriseInfoDTO.setDataVersion(enterpriseInfo.getDataVersion());

                supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
            }

            return elsEnterpriseInfoDTO;
        } else {
            return null;
        }
    }

    @Override
    public SupplierMasterData buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {

        // A missing template or one without an id is retried under account 100000 with the same
        // number and version; if that also fails, the loop below throws.
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
        if (null == config || null == config.getId()) {
            config = invokeBaseRpcService.getTemplateConfig("100000", templateNumber, templateVersion);
        }
        // 表头默认值
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only fields with a non-blank default become entries, keyed by field name, so Convert
        // maps them onto SupplierMasterData properties of the same name.
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        return Convert.convert(SupplierMasterData.class, defaultHeadMap);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> unfamiliarToPotential(RegisterVO registerVO) {
        log.info("unfamiliarToPotential start");
        // 采购方
        String elsAccount = TenantContext.getTenant();
        // 供应商
        ElsEnterpriseInfoDTO enterpriseInfo = this.queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        // A buyer cannot register its own enterprise as a supplier.
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // Rejects a second master record for the same buyer and supplier pair.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }

        //校验供应商主数据参数
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);

        // Defaults come from the buyer's own template account, while the templateAccount stored
        // below comes from the request, so the two may differ.
        SupplierMasterData data = buildDefaultValue(elsAccount, registerVO.getTemplateNumbe(), registerVO.getTemplateVersion());
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
        data.setToElsAccount(enterpriseInfo.getElsAccount());
        data.setSupplierName(enterpriseInfo.getName());
        data.setSourceType(registerVO.getSourceType());
        data.setPersonPhone(enterpriseInfo.getPhone());
        data.setIsPerson(enterpriseInfo.getIsPerson());
        data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        data.setTemplateName(registerVO.getTemplateName());
        data.setTemplateNumber(registerVO.getTemplateNumbe());
        data.setTemplateVersion(registerVO.getTemplateVersion());
        data.setTemplateAccount(registerVO.getTemplateAccount());
        // Coordination defaults to "0" and audit to "1" when the template gives no value, so a new
        // potential supplier needs audit unless configured otherwise.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        if (StringUtils.isNotBlank(data.getNeedAudit()) && ("0").equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StringUtils.isNotBlank(data.getNeedAudit()) && ("1").equals(data.getNeedAudit())) {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());

        supplierMasterDataMapper.insert(data);
        // 企业信息关联
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // 已存在
        if (subAccounts != null && !(subAccounts != null && subAccounts.size() < 1)) {
            for (ElsSubAccountDTO subAccount : subAccounts) {
                // Needs the buyer enterprise record; pEnterpriseInfo being null is tolerated above
                // but would fail here.
                this.sendSMS(pEnterpriseInfo.getName(), enterpriseInfo.getName(), subAccount);
            }
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);

            saveSupplierContactsInfoBatch(subAccounts, data);
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());

            log.info("unfamiliarToPotential end");
            return Result.ok(I18nUtil.translate("i18n_alert_sPLRWGFrRdXRPIKvHejDWqjRPeyEN_874c9caa", "转潜成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }
        // Without existing sub-accounts a new login is created with a generated password, using
        // the enterprise phone unless the platform returns a non-blank one.
        registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
        registerVO.setPhoneNumber(enterpriseInfo.getPhone());
        registerVO.setIsPerson(enterpriseInfo.getIsPerson());
        saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
        JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            if (null != elsEnterpriseInfoDTO && StringUtils.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
            }
        }
        // Contacts are saved from the request whether or not the platform account call succeeded.
        saveSupplierContactsInfo(registerVO, data);
        supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        return Result.ok(I18nUtil.translate("i18n_alert_sPLR_192d1ae2","转潜成功！"));
    }
}
