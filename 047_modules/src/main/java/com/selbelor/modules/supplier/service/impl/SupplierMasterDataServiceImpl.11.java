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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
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

import jakarta.annotation.Resource;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;


    @Override
    public EnterpriseResult searchSupplier(SupplierSearchVO searchVO, Integer pageNo, Integer pageSize) {
        EnterpriseResult result = new EnterpriseResult();
        // The iPaaS response is trusted to carry a "success" flag. A missing flag unboxes null and
        // throws, so a response without it is not treated as a failure result.
        JSONObject returnJson = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                handleSearchSupplierJson(searchVO, pageNo, pageSize), "enterpriseSearch", null);
        if (returnJson.getBoolean("success")) {
            List<SearchEnterpriseVO> searchList = JSONArray.parseArray(returnJson.getJSONObject("data")
                    .getJSONArray("records").toJSONString(), SearchEnterpriseVO.class);
            if (searchList != null) {
                // Template name, version and number always come from the first template of account
                // "100000" with type "enterprise". Every search record gets the same template, and
                // records keep no template when that list is empty.
                List<TemplateHeadDTO> headList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "enterprise");
                if (headList != null && !headList.isEmpty()) {
                    for (SearchEnterpriseVO searchEnterpriseVO : searchList) {
                        searchEnterpriseVO.setTemplateName(headList.get(0).getTemplateName());
                        searchEnterpriseVO.setTemplateVersion(headList.get(0).getTemplateVersion() + "");
                        searchEnterpriseVO.setTemplateNumber(headList.get(0).getTemplateNumber());
                    }
                }
            }
            result.setRecords(searchList);
            result.setCurrent(pageNo);
            result.setSize(pageSize);
            // The total arrives as a string inside "data" and is parsed here. A non-numeric or
            // missing value throws rather than defaulting to zero.
            result.setTotal(Integer.parseInt(returnJson.getJSONObject("data").getString("total")));
            // Ceiling division of total by page size, e.g. total 45 with size 10 gives 5 pages and
            // total 40 gives 4. A null or zero pageSize fails here, so callers must pass a
            // positive size.
            int pages = (result.getTotal() % result.getSize() > 0) ? (result.getTotal() / result.getSize() + 1) : result.getTotal() / result.getSize();
            result.setPages(pages);
        }
        return result;
    }

    /**
     * Builds the request body shared by the paged search and the classification search. The
     * classification search passes null page values, and the current tenant is always sent as
     * "currentAccount".
     */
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
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(
                handleSearchSupplierJson(searchVO, null, null), "enterpriseClassfy", null);
        if (result.getBoolean("success")) {
            return result.getJSONObject("data");
        }
        return null;
    }

    @Override
    public Result<?> queryEnterpriseNew(String elsAccount, String name) {
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-detail-info"));
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            // The local copy is looked up by the account returned from iPaaS, not by the requested
            // elsAccount. A new record starts at data version STATUS_NO, and an existing record
            // keeps its id and version so the update hits the same row.
            ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            if (enterpriseInfo == null) {
                elsEnterpriseInfoDTO.setDataVersion(CommonConstant.STATUS_NO);
                supplierinvokeEnterpriseRpcService.insert(elsEnterpriseInfoDTO);
            } else {
                elsEnterpriseInfoDTO.setId(enterpriseInfo.getId());
                elsEnterpriseInfoDTO.setDataVersion(enterpriseInfo.getDataVersion());
                supplierinvokeEnterpriseRpcService.updateById(elsEnterpriseInfoDTO);
                // Only an existing relation between the current tenant and elsAccount is refreshed
                // from the new enterprise data. No relation is created here, and queryEnterprise
                // skips this step entirely.
                ElsEnterpriseInfoRelationDTO oldEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(
                        TenantContext.getTenant(), elsAccount);
                if (oldEnterpriseInfoRelationDTO != null && StrUtil.isNotBlank(oldEnterpriseInfoRelationDTO.getId())) {
                    ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                    BeanUtils.copyProperties(elsEnterpriseInfoDTO, enterpriseInfoRelationDTO);
                    enterpriseInfoRelationDTO.setId(oldEnterpriseInfoRelationDTO.getId());
                    enterpriseInfoRelationDTO.setElsAccount(TenantContext.getTenant());
                    enterpriseInfoRelationDTO.setToElsAccount(elsAccount);
                    supplierinvokeEnterpriseRpcService.updateElsEnterpriseInfoRelation(enterpriseInfoRelationDTO);
                }
            }
            return Result.ok(elsEnterpriseInfoDTO);
        }
        return Result.error(result.getString("message"));
    }

    @Override
    public ElsEnterpriseInfoDTO queryEnterprise(String elsAccount, String name) {
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSData(elsAccount), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-detail-info"));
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
        }
        return null;
    }

    @Override
    public SupplierMasterData buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {
        TemplateHeadDTO config = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateAccount, templateNumber, templateVersion);
        // Falls back to the "100000" account's template when the tenant has none. If that is also
        // missing, config is null and the loop below throws.
        if (null == config || null == config.getId()) {
            config = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig("100000", templateNumber, templateVersion);
        }
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only fields with a non-blank default value are copied. Convert maps the field-name keys
        // onto SupplierMasterData properties, so unmatched names are ignored by the bean
        // conversion.
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        return Convert.convert(SupplierMasterData.class, defaultHeadMap);
    }

    /**
     * Local inserts roll back on RuntimeException. The remote calls to the enterprise, account and
     * iPaaS services are not covered by this rollback.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> unfamiliarToPotential(RegisterVO registerVO) {
        log.info("unfamiliarToPotential start");
        // 获取采购方信息
        String elsAccount = TenantContext.getTenant();
        //使用供应商 查询 乙方供应商 信息
        ElsEnterpriseInfoDTO enterpriseInfo = queryEnterprise(registerVO.getAccount(), registerVO.getCompanyName());

        // The buyer's own enterprise record may be absent, in which case purchaseName falls back
        // to an empty string below.
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);

        // The supplier looked up by the requested account must not be the current tenant itself.
        // enterpriseInfo can be null when the lookup fails, and the code below dereferences it
        // without a further check.
        if (enterpriseInfo != null && elsAccount.equals(enterpriseInfo.getElsAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xOSuJtLRdXW_12e848b2", "不能添加自己为供应商！"));
        }
        // A master-data row for this tenant and supplier pair already existing means the supplier
        // is already registered, so conversion stops before anything is written.
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(elsAccount, enterpriseInfo.getElsAccount());
        if (masterData != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSTKsWrAEIOKLRdXW_80c3bbe3", "您无需再转，该企业已经是您供应商！"));
        }
        // 供应商主数据配置校验
        panguSupplierMasterCheckUtils.checkSupplierMasterParam(elsAccount, 1);
        SupplierMasterData data = this.buildDefaultValue(elsAccount, registerVO.getTemplateNumbe(), registerVO.getTemplateVersion());
        data.setElsAccount(elsAccount);
        data.setBusAccount(elsAccount);
        data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName(): "");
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
        // Template defaults win over these fallbacks. Coordination defaults to "0" and audit to
        // "1" only when the template left them empty.
        data.setNeedCoordination(StrUtil.emptyToDefault(data.getNeedCoordination(), "0"));
        data.setNeedAudit(StrUtil.emptyToDefault(data.getNeedAudit(), "1"));
        //设置审核状态
        if (StrUtil.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
            data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            data.setAuditStatus(StrUtil.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        data.setSupplierStatus(SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        // The master row is inserted before the relation and accounts are created, so later
        // failures rely on the transaction to undo it.
        this.supplierMasterDataMapper.insert(data);

        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
        // The id copied from the enterprise record is cleared so the relation is inserted as a new
        // row rather than overwriting one.
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));

        //转潜成功后再去判断乙方供应商是否已有子帐号：如果存在，则短信通知并保存子帐号至供应商联系人表，
        // 如果不存在，则新建乙方供应商子帐号，并保存其联系人信息。

        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
        // 当乙方没有供应商子帐号时，进行增加帐号操作，并注册ipaas供应商
        if (subAccounts == null || (subAccounts != null && subAccounts.size() < 1)) {
            // A generated password is set only for a supplier with no sub-accounts. The phone
            // number is first the enterprise phone and is replaced by the iPaaS-verified phone
            // when one is returned.
            registerVO.setPassword(SupplierPasswordUtils.generatePwd(elsAccount));
            registerVO.setPhoneNumber(enterpriseInfo.getPhone());
            registerVO.setIsPerson(enterpriseInfo.getIsPerson());
            this.saveSubAccountInfo(registerVO, enterpriseInfo.getElsAccount(), false);
            // A failed iPaaS registration is not fatal. Contacts are still saved with the phone
            // number already set.
            JSONObject result = getIpaasCreateAccount(registerVO, elsAccount);
            // 注册ipaas供应商，返回企业信息
            if (result.getBoolean("success")) {
                ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                // 本次调用的核查数据的手机号码
                if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                    registerVO.setPhoneNumber(elsEnterpriseInfoDTO.getPhone());
                }
            }
            this.saveSupplierContactsInfo(registerVO, data);
        } else {
            // 通过短信通知供应商
            for (ElsSubAccountDTO subAccount : subAccounts) {
                // Every existing sub-account of the supplier is notified, one message each.
                sendSMS(data.getPurchaseName(), enterpriseInfo.getName(), subAccount);
            }
            // 刷新查询关系数据
            SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                    .callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
            //如果已有供应商，则保存所有子帐号至供应商联系人表
            saveSupplierContactsInfoBatch(subAccounts, data);
            //将已有供应商"销售"菜单没有，则添加该菜单结构
            appendSalePermissionIfNotExist(data.getElsAccount(), enterpriseInfo.getElsAccount());
            log.info("unfamiliarToPotential end");
            // This branch returns early, so the relation refresh after the if runs only for newly
            // created accounts.
            return Result.ok(I18nUtil.translate("i18n_alert_sPLRWGFrRdXRPIKvHejDWqjRPeyEN_874c9caa", "转潜成功！并且该供应商之前已是本系统用户，可用之前账号登入"));
        }

        // 刷新查询关系数据
        SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(getIpaaSRelationData(elsAccount, enterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        return Result.ok(I18nUtil.translate("i18n_alert_sPLR_192d1ae2", "转潜成功！"));
    }

}
