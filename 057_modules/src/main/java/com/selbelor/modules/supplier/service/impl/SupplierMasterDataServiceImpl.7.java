package com.selbelor.modules.supplier.service.impl;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
        implements SupplierMasterDataService {

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    @Autowired
    @Lazy
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    @Autowired
    @Lazy
    private SaleCertificatedInfoService saleCertificatedInfoService;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 保存资质证书信息
     */
    @Override
    public void saveCertificatedInfo(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO, String els_account, RegisterVO registerVO) {
        // The cache key is the enterprise account plus "_licenseData", the same key
        // relevancyBusinessLicense writes after a successful licence check. If nothing is cached
        // under it, no certificate records or attachments are created.
        Object object = redisUtil.get(elsEnterpriseInfoDTO.getElsAccount() + "_licenseData");
        if (null != object) {
            JSONArray licenseArray = (JSONArray) object;
            PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
            certificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            certificatedInfo.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            certificatedInfo.setCertificationName("营业执照");
            certificatedInfo.setExtendFields(licenseArray.toJSONString());
            certificatedInfo.setElsAccount(els_account);
            certificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("supplierCertificatedInfo");
            if (!templateList.isEmpty() && templateList.size() > 0) {
                certificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                certificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                certificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                certificatedInfo.setTemplateVersion("" + templateList.get(0).getTemplateVersion());
            }
            // The purchase record must be saved before the sale record is built, because the sale
            // record's relationId and the attachment headId read the id assigned by this save.
            purchaseCertificatedInfoService.save(certificatedInfo);

            SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
            // The sale copy mirrors the purchase record with the accounts swapped: its elsAccount
            // is the supplier's account and its toElsAccount is the purchasing tenant.
            saleCertificatedInfo.setElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            saleCertificatedInfo.setToElsAccount(certificatedInfo.getElsAccount());
            saleCertificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            saleCertificatedInfo.setRelationId(certificatedInfo.getId());
            saleCertificatedInfo.setCertificationName("营业执照");
            saleCertificatedInfo.setExtendFields(licenseArray.toJSONString());
            saleCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            // Both records take the first default template, so they stay consistent. When no
            // template is returned, both are saved without template fields.
            if (!templateList.isEmpty() && templateList.size() > 0) {
                saleCertificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                saleCertificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                saleCertificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                saleCertificatedInfo.setTemplateVersion("" + templateList.get(0).getTemplateVersion());
            }
            saleCertificatedInfoService.save(saleCertificatedInfo);

            // Attachments are only written when the registration carried one. The certificate
            // records above are saved either way.
            PurchaseAttachmentDTO attachmentDTO = registerVO.getAttachmentDTO();
            if (attachmentDTO != null) {
                attachmentDTO.setHeadId(certificatedInfo.getId());
                attachmentDTO.setBusinessType("supplierCertificatedInfo");
                attachmentDTO.setElsAccount(els_account);
                // The purchase attachment is inserted first. relationId is read from it
                // afterwards, so the sale attachment points at whatever id the purchase attachment
                // holds after the insert.
                invokeBaseRpcService.insertPurchaseAttachment(attachmentDTO);
                // 保存销售附件
                SaleAttachmentDTO saleAttachmentDTO = SysUtil.copyProperties(attachmentDTO, SaleAttachmentDTO.class);
                saleAttachmentDTO.setHeadId(saleCertificatedInfo.getId());
                saleAttachmentDTO.setRelationId(attachmentDTO.getId());
                saleAttachmentDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                // The copied id is cleared so the sale attachment does not reuse the purchase
                // attachment's id.
                saleAttachmentDTO.setId(null);
                invokeBaseRpcService.insertSaleAttachment(saleAttachmentDTO);
            }
        }

    }

    /**
     * ipaas平台跳转获取信息
     */
    @Override
    public JSONObject getIpaasCreateAccount(RegisterVO registerVO, String els_account){
        //获取该租户的ipaas平台接口【开通天眼查】配置
        String defaultValue = "";
        // The policy is resolved from the tenant's company setting first. If that setting is
        // absent or blank, the system setting under account "100000" is used instead.
        ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountPolicy");
        JSONObject result;

        if (companySetDTO != null) {
            defaultValue = companySetDTO.getDefaultValue();
            if (StringUtils.isBlank(defaultValue)) {
                //如果未设置,则取系统默认值
                ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
                if (elsSystemSetDTO != null) {
                    defaultValue = elsSystemSetDTO.getDefaultValue();
                }
            }
        } else {
            //未设置,取系统默认值
            ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
            if (elsSystemSetDTO != null) {
                defaultValue = elsSystemSetDTO.getDefaultValue();
            }
        }
        // "1" queries enterprise data and runs both registration checks, "0" only requests an
        // account with an empty interface code, and any other value throws. A blank value gets its
        // own message asking for the setting to be configured.
        if ("1".equals(defaultValue)) {
            //查询ipaas平台根据公司名称获取企业数据
            result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), defaultValue, registerVO.getIsPerson()),
                    "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
            // The call only fails here when a code is present and is not "200". A response with no
            // code at all passes through.
            if (result.containsKey("code") && !"200".equals(result.getString("code"))) {
                throw new ELSBootException(result.containsKey("message") ? result.getString("message") : "访问Ipass平台失败,请联系管理员");
            }
            // The credit-code check may re-query and reassign its own result parameter. Java
            // passes the reference by value, so the licence check below still receives this
            // original result.
            relevancyCreditCodeJudge(result, registerVO, els_account);
            relevancyBusinessLicense(result, registerVO, els_account);
        } else if ("0".equals(defaultValue)) {
            result = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSData(registerVO.getCompanyName(),
                    registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), defaultValue, registerVO.getIsPerson()),
                    "getElsAccount", "");
        } else {
            if (StringUtils.isBlank(defaultValue)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRW_12ade980", "请配置【开通天眼查】设置！"));
            }
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRLWWWveWWWxveW_1e60e5a1", "请配置【开通天眼查】设置为：1-开通、0-不开通！"));
        }
        return result;
    }

    /**
     * 注册时关联社会统一信用代码判断
     */
    @Override
    public void relevancyCreditCodeJudge(JSONObject result, RegisterVO registerVO, String elsAccount) {
        // 关联信用代码判断
        if (StringUtils.isNotBlank(registerVO.getCreditCode())) {
            // This check only runs when a credit code was entered and the tenant setting for it is
            // "1". Otherwise any entered code is accepted unchecked.
            ElsCompanySetDTO elsSystemSetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "ipaasCreateAccountRelevancyCreditCode");
            // 查询数据库是否存在社会统一信用代码，如果不存在则调用天眼查接口更新数据并提示！
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue())) {
                // A blank credit code in the fetched data triggers a second enterprise-info call
                // flagged with is_update "1". The comparison below then uses that refreshed
                // response.
                String creditCode = result.getJSONObject("data").getString("creditCode");
                if(StringUtils.isBlank(creditCode)){
                    // 调用天眼查接口更新数据
                    JSONObject requestJson = getIpaaSData(result.getJSONObject("data").getString("name"),
                            null,
                            TenantContext.getTenant(),
                            "",
                            "",
                            "");
                    JSONObject requestJsonBody = requestJson.getJSONObject("body");
                    requestJsonBody.put("is_update","1");//向天眼查传值表示更新
                    requestJsonBody.put("account",result.getJSONObject("data").getString("elsAccount"));
                    // currentAccount is added only for invitation registrations. It goes on the
                    // outer request, not inside body.
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                        requestJson.put("currentAccount",elsAccount);
                    }
                    result = supplierinvokeBaseRpcService.callIPaasInterface(requestJson, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
                }
                // A mismatch between the entered code and the fetched code aborts registration.
                // The comparison is exact and case-sensitive.
                if(!registerVO.getCreditCode().equals(result.getJSONObject("data").getString("creditCode"))){
                    throw new ELSBootException("传入的社会统一信用代码“"+registerVO.getCreditCode()
                            +"”和根据企业名称从天眼查获取的数据中社会统一信用代码“"+result.getJSONObject("data").getString("creditCode")+"”不一致");
                }
            }
        }
    }

    @Override
    public void relevancyBusinessLicense(JSONObject result, RegisterVO registerVO, String elsAccount) {
        // This check needs both a licence file path and the tenant setting
        // ipaasCreateAccountRelevancyBusinessLicense set to "1". Otherwise nothing is cached, and
        // saveCertificatedInfo will save no licence certificate.
        if (StringUtils.isNotBlank(registerVO.getBusinessLicense())) {
            JSONArray licenseArray = new JSONArray();
            ElsCompanySetDTO elsSystemSetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "ipaasCreateAccountRelevancyBusinessLicense");
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue())) {
                // 调用天眼查营业执照识别
                JSONObject dataObj = new JSONObject();
                dataObj.put("filePath", registerVO.getBusinessLicense());
                if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                    dataObj.put("currentAccount", elsAccount);
                }
                JSONObject businessLicense = supplierinvokeBaseRpcService.callIPaasInterface(dataObj, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("recognitionBusinessLicense"));
                // The outer response code is compared as the string "200".
                if (!"200".equals(businessLicense.getString("code"))) {
                    throw new ELSBootException("营业执照识别接口调用错误：" + businessLicense.getString("message"));
                }
                //营业执照返回结果
                businessLicense = businessLicense.getJSONObject("data");
                // The nested recognition result carries an optional integer code. It is only
                // checked when present.
                if (businessLicense.containsKey("code") && 200 != businessLicense.getInteger("code")) {
                    throw new ELSBootException("营业执照识别错误：" + businessLicense.getString("message"));
                }
                //详细内容
                businessLicense = businessLicense.getJSONObject("result");
                JSONArray itemList = businessLicense.getJSONArray("item_list");
                String creditCode = null;
                // Every recognised item becomes a title/content pair for the cached licence data.
                // The credit code is taken from the item whose key is BizLicenseCreditCode, and a
                // later duplicate of that key overwrites an earlier one.
                for (Object obj : itemList) {
                    JSONObject parseObject = JSONObject.parseObject(obj.toString());
                    JSONObject licenseObject = new JSONObject();
                    if ("BizLicenseCreditCode".equals(parseObject.getString("key"))) {
                        creditCode = parseObject.getString("value");
                    }
                    licenseObject.put("title", parseObject.getString("description"));
                    licenseObject.put("content", parseObject.getString("value"));
                    licenseArray.add(licenseObject);
                }
                // 如果查询数据库没有信用代码，则调用天眼查
                String certCenterCreditCode = result.getJSONObject("data").getString("creditCode");
                // This repeats the refresh from the credit-code check, because this method
                // receives the caller's unrefreshed result.
                if(StringUtils.isBlank(certCenterCreditCode)){
                    // 调用天眼查接口更新数据
                    JSONObject requestJson = getIpaaSData(result.getJSONObject("data").getString("name"),
                            null,
                            TenantContext.getTenant(),
                            "",
                            "",
                            "");
                    JSONObject requestJsonBody = requestJson.getJSONObject("body");
                    requestJsonBody.put("is_update","1");
                    requestJsonBody.put("account",result.getJSONObject("data").getString("elsAccount"));
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())) {
                        requestJson.put("currentAccount",elsAccount);
                    }
                    result = supplierinvokeBaseRpcService.callIPaasInterface(requestJson, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
                }
                // The licence's credit code must equal the enterprise data's credit code before
                // anything is cached.
                if(!creditCode.equals(result.getJSONObject("data").getString("creditCode"))){
                    throw new ELSBootException("营业执照中社会统一信用代码“"+creditCode
                            +"”和根据企业名称从天眼查获取的数据中社会统一信用代码“"+result.getJSONObject("data").getString("creditCode")+"”不一致");
                }
                //redis放入营业执照识别信息
                redisUtil.set(result.getJSONObject("data").getString("elsAccount") + "_licenseData", licenseArray);
            }
        }
    }

    /**
     * 保存联系人
     */
    @Override
    public void saveSupplierContactsInfo(RegisterVO registerVO, SupplierMasterData data) {
        SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
        supplierContactsInfo.setName(registerVO.getContactsName());
        supplierContactsInfo.setTelphone(registerVO.getPhoneNumber());
        supplierContactsInfo.setEmail(registerVO.getEmail());
        // The account fields are set after setSysParam, so these assignments replace anything it
        // copied for them.
        SysUtil.setSysParam(supplierContactsInfo, data);
        // The contact's accounts are the reverse of the master data's: toElsAccount is the master
        // data's elsAccount, and elsAccount is its toElsAccount.
        supplierContactsInfo.setToElsAccount(data.getElsAccount());
        supplierContactsInfo.setElsAccount(data.getToElsAccount());
        // A blank sub-account falls back to "1001".
        supplierContactsInfo.setSubAccount(StringUtils.isNotBlank(registerVO.getSubAccount()) ? registerVO.getSubAccount() : "1001");
        // headId ties the contact to the master data row, so data must already have its id.
        supplierContactsInfo.setHeadId(data.getId());
        supplierContactsInfoService.save(supplierContactsInfo);
    }

    @Override
    public void saveSupplierContactsInfoBatch(List<ElsSubAccountDTO> subAccounts, SupplierMasterData data) {
        List<SupplierContactsInfo> supplierContactsInfoList = new ArrayList<>();
        // Each sub-account becomes one contact, built with the same account swap and "1001"
        // fallback as saveSupplierContactsInfo.
        for (ElsSubAccountDTO subAccountDTO : subAccounts) {
            SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
            supplierContactsInfo.setName(subAccountDTO.getRealname());
            supplierContactsInfo.setTelphone(subAccountDTO.getPhone());
            supplierContactsInfo.setEmail(subAccountDTO.getEmail());
            SysUtil.setSysParam(supplierContactsInfo, data);
            supplierContactsInfo.setToElsAccount(data.getElsAccount());
            supplierContactsInfo.setElsAccount(data.getToElsAccount());
            supplierContactsInfo.setSubAccount(StringUtils.isNotBlank(subAccountDTO.getSubAccount()) ? subAccountDTO.getSubAccount() : "1001");
            supplierContactsInfo.setHeadId(data.getId());
            supplierContactsInfoList.add(supplierContactsInfo);
        }
        // An empty list saves nothing. Otherwise rows are written in batches of up to 2000.
        if (!supplierContactsInfoList.isEmpty() && supplierContactsInfoList.size() > 0) {
            supplierContactsInfoService.saveBatch(supplierContactsInfoList, 2000);
        }
    }
}
