package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    @Autowired
    @Lazy
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;

    @Autowired
    @Lazy
    private SaleCertificatedInfoService saleCertificatedInfoService;

    @Autowired
    private RedisUtil redisUtil;
    /**
     * 保存认证信息数据
     * @param elsEnterpriseInfoDTO
     * @param els_account
     * @param registerVO
     */
    public void saveCertificatedInfo(ElsEnterpriseInfoDTO elsEnterpriseInfoDTO, String els_account,RegisterVO registerVO){
        // The key "<elsAccount>_licenseData" is written only by relevancyBusinessLicense, and only
        // after the license recognition setting was "1" and the credit codes matched. If the entry
        // is absent, no certification info or attachment is saved.
        Object object = redisUtil.get(elsEnterpriseInfoDTO.getElsAccount() + "_licenseData");
        if(object != null){
            // The cached value is the JSONArray of {title, content} pairs built from the
            // recognized license items. It is stored as extendFields on both the purchase and sale
            // records.
            JSONArray licenseArray = (JSONArray) object;
            //插入认证信息
            PurchaseCertificatedInfo certificatedInfo = new PurchaseCertificatedInfo();
            certificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            certificatedInfo.setToElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            certificatedInfo.setCertificationName("营业执照");
            certificatedInfo.setExtendFields(licenseArray.toJSONString());
            certificatedInfo.setElsAccount(els_account);
            certificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            //获取默认模板数据
            List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("supplierCertificatedInfo");
            if (!templateList.isEmpty() && templateList.size() > 0) {
                certificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                certificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                certificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                certificatedInfo.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            }
            purchaseCertificatedInfoService.save(certificatedInfo);
            //插入采供关系认证信息
            SaleCertificatedInfo saleCertificatedInfo = new SaleCertificatedInfo();
            saleCertificatedInfo.setElsAccount(elsEnterpriseInfoDTO.getElsAccount());
            // The sale side mirrors the purchase side with the accounts swapped: the enterprise
            // account becomes elsAccount and the purchasing account els_account becomes
            // toElsAccount.
            saleCertificatedInfo.setToElsAccount(certificatedInfo.getElsAccount());
            saleCertificatedInfo.setSupplierName(elsEnterpriseInfoDTO.getName());
            // relationId reads the id of the purchase record, so it relies on the save above
            // having already assigned that id. Keep the purchase save first.
            saleCertificatedInfo.setRelationId(certificatedInfo.getId());
            saleCertificatedInfo.setCertificationName("营业执照");
            saleCertificatedInfo.setExtendFields(licenseArray.toJSONString());
            saleCertificatedInfo.setDeleted(CommonConstant.DEL_FLAG_0);
            if (!templateList.isEmpty() && templateList.size() > 0) {
                saleCertificatedInfo.setTemplateAccount(templateList.get(0).getElsAccount());
                saleCertificatedInfo.setTemplateName(templateList.get(0).getTemplateName());
                saleCertificatedInfo.setTemplateNumber(templateList.get(0).getTemplateNumber());
                saleCertificatedInfo.setTemplateVersion(templateList.get(0).getTemplateVersion() + "");
            }
            saleCertificatedInfoService.save(saleCertificatedInfo);
            //获取注册传入的附件信息
            PurchaseAttachmentDTO attachmentDTO = registerVO.getAttachmentDTO();
            if(attachmentDTO != null){
                // The purchase attachment hangs off the purchase certification record. Like
                // relationId above, this needs that record to be saved first.
                attachmentDTO.setHeadId(certificatedInfo.getId());
                attachmentDTO.setBusinessType("supplierCertificatedInfo");
                attachmentDTO.setElsAccount(els_account);
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insert(attachmentDTO);
                // The sale attachment is a copy of the purchase attachment after its insert.
                // relationId takes the id produced by that insert, so the two inserts must stay in
                // this order.
                SaleAttachmentDTO saleAttachmentDTO = SysUtil.copyProperties(attachmentDTO, SaleAttachmentDTO.class);
                saleAttachmentDTO.setHeadId(saleCertificatedInfo.getId());
                saleAttachmentDTO.setRelationId(attachmentDTO.getId());
                saleAttachmentDTO.setElsAccount(saleCertificatedInfo.getElsAccount());
                // The id is cleared so the copied DTO is inserted as a new row rather than reusing
                // the purchase attachment id.
                saleAttachmentDTO.setId(null);
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insert(saleAttachmentDTO);
            }
        }

    }

    /**
     * 调用IPaaS接口平台是否开通接口
     * @param registerVO
     * @param els_account
     * @return
     */
    public JSONObject getIpaasCreateAccount(RegisterVO registerVO, String els_account) {
        String createAccountPolicy = "";
        JSONObject result = null;
        //通过当前供应商租户号、设置项【开通天眼查】 获取
        ElsCompanySetDTO companySetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountPolicy");
        if(companySetDTO != null){
            createAccountPolicy = companySetDTO.getDefaultValue();
            if(StrUtil.isBlank(createAccountPolicy)){
                //若租户的设置项配置为空，则读取100000的该配置
                ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
                if(elsSystemSetDTO != null){
                    createAccountPolicy = elsSystemSetDTO.getDefaultValue();
                }
            }
        }else{
            ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsSystemSetByElsAccountAndItemCode("100000", "ipaasCreateAccountPolicy");
            if(elsSystemSetDTO != null){
                createAccountPolicy = elsSystemSetDTO.getDefaultValue();
            }
        }
        // Policy "1" queries enterprise info and then runs the optional credit-code and license
        // checks. A result with a "code" other than "200" throws. A result without a "code" key is
        // accepted.
        if("1".equals(createAccountPolicy)){//租户的设置项为开通天眼查，调用获取企业信息接口
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(),createAccountPolicy,registerVO.getIsPerson()), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
            if (result.containsKey("code") && !"200".equals(result.getString("code"))) {
                throw new ELSBootException(result.containsKey("message") ? result.getString("message") : "访问Ipass平台失败,请联系管理员");
            }
            //根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
            relevancyCreditCodeJudge(result, registerVO, els_account);
            //根据传入的注册资料信息，若传入了附件，则调用识别营业执照接口识别校验信息
            relevancyBusinessLicense(result, registerVO, els_account);
        }else if("0".equals(createAccountPolicy)){//租户的设置项为不开通，调用getElsAccount方法
            // Policy "0" calls getElsAccount with an empty interface code, and its result is
            // returned without any code check.
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(registerVO.getCompanyName(), registerVO.getSourceType(), els_account, registerVO.getPhoneNumber(), createAccountPolicy,registerVO.getIsPerson()), "getElsAccount", "");
        }else if(StrUtil.isBlank(createAccountPolicy)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRW_12ade980", "请配置【开通天眼查】设置！"));
        }else{
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VERWveSOmWGRLWWWveWWWxveW_1e60e5a1", "请配置【开通天眼查】设置为：1-开通、0-不开通！"));
        }
        return result;
    }
    /**
     * 根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
     * @param result
     * @param registerVO
     * @param els_account
     */
    public void relevancyCreditCodeJudge(JSONObject result, RegisterVO registerVO, String els_account){
        JSONObject paramData;
        //根据传入的注册资料信息，判断统一信用代码与天眼查数据统一信用代码是否一致
        if (StrUtil.isNotBlank(registerVO.getCreditCode())) {
            //租户是否配置【传入统一信用代码时，调用天眼查校验统一信用代码】
            ElsCompanySetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountRelevancyCreditCode");
            // The check runs only when the tenant's own company setting is "1". Unlike the account
            // policy, there is no fallback to the system setting here.
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue())) {
                //若返回的统一信用代码为空，根据返回的企业名称从天眼查获取信用代码，并回写到天眼查
                if (StrUtil.isBlank(result.getJSONObject("data").getString("creditCode"))) {
                    //调用获取企业基本信息接口
                    paramData = getIpaaSData(result.getJSONObject("data").getString("name"), null, TenantContext.getTenant(),"","","");
                    JSONObject body = paramData.getJSONObject("body");
                    body.put("is_update", "1");
                    //更新天眼查信息
                    body.put("account", result.getJSONObject("data").getString("elsAccount"));
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                        paramData.put("currentAccount",els_account);
                    }
                    // Only the local result is replaced, so the caller's result object keeps the
                    // original data.
                    result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
                    //调用天眼查返回的企业数据
                }
                //若传入的统一信用代码与天眼查返回的统一信用代码不一致，则抛出异常
                if (!registerVO.getCreditCode().equals(result.getJSONObject("data").getString("creditCode"))) {
                    throw new ELSBootException("传入的社会统一信用代码“" + registerVO.getCreditCode() + "”和根据企业名称从天眼查获取的数据中社会统一信用代码“" + result.getJSONObject("data").getString("creditCode") + "”不一致");

                }
            }
        }
    }

    /**
     * 根据传入的注册资料信息，若传入了附件路径，则调用天眼查提供的营业执照识别接口识别营业执照信息，校验其中的统一信用代码与根据企业名从天眼查获取的数据中统一信用代码是否一致
     * @param result
     * @param registerVO
     * @param els_account
     */
    public void relevancyBusinessLicense(JSONObject result, RegisterVO registerVO, String els_account){
        //根据传入的注册资料信息，若传入了附件，则调用识别营业执照接口识别校验信息
        if (StrUtil.isNotBlank(registerVO.getBusinessLicense())){
            JSONArray licenseArray = new JSONArray();
            //租户是否配置【传入营业执照时，调用天眼查营业执照识别校验信息】
            ElsCompanySetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(els_account, "ipaasCreateAccountRelevancyBusinessLicense");
            // License recognition runs only when a license path was passed and the tenant's
            // company setting is "1". Otherwise nothing is cached, and saveCertificatedInfo later
            // saves nothing.
            if (elsSystemSetDTO != null && "1".equals(elsSystemSetDTO.getDefaultValue()) ){
                JSONObject paramData = new JSONObject();
                paramData.put("filePath", registerVO.getBusinessLicense());
                //若注册方式为邀请注册，则传入当前租户号
                if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                    paramData.put("currentAccount",els_account);
                }
                //调用营业执照识别接口
                JSONObject businessLicense = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("recognitionBusinessLicense"));
                // The outer response code is compared as the string "200".
                if (!"200".equals(businessLicense.getString("code"))) {
                    throw new ELSBootException("营业执照识别接口调用错误：" + businessLicense.getString("message"));
                }
                //若营业执照识别成功，则取识别出来的统一信用代码值与天眼查接口返回的统一信用代码值校验
                businessLicense = businessLicense.getJSONObject("data");
                // The nested data carries its own code, compared as an integer 200. A missing
                // nested code is treated as success.
                if(businessLicense.containsKey("code")&& 200!=(businessLicense.getInteger("code"))){
                    throw new ELSBootException("营业执照识别错误："+businessLicense.getString("message"));
                }
                businessLicense = businessLicense.getJSONObject("result");
                JSONArray itemList = businessLicense.getJSONArray("item_list");
                String creditCode = null;
                //获取营业执照扩展字段信息，缓存后用于保存认证信息
                for (Object str:itemList) {
                    JSONObject item = JSONObject.parseObject(str.toString());
                    JSONObject licenseObject = new JSONObject();
                    // 根据不同Key进行不同处理
                    if ("BizLicenseCreditCode".equals(item.getString("key"))) {
                        creditCode = item.getString("value");
                    }
                    licenseObject.put("title",item.getString("description"));
                    licenseObject.put("content", item.getString("value"));
                    licenseArray.add(licenseObject);
                }
                //若返回的统一信用代码为空，根据返回的企业名称从天眼查获取信用代码，并回写到天眼查
                if (StrUtil.isBlank(result.getJSONObject("data").getString("creditCode"))) {
                    //调用获取企业基本信息接口
                    paramData = getIpaaSData(result.getJSONObject("data").getString("name"), null, TenantContext.getTenant(),"","","");
                    JSONObject body = paramData.getJSONObject("body");
                    body.put("is_update", "1");
                    //更新天眼查信息
                    body.put("account", result.getJSONObject("data").getString("elsAccount"));
                    if (SourceTypeEnum.INVITE_REGISTER.getValue().equals(registerVO.getSourceType())){
                        paramData.put("currentAccount",els_account);
                    }
                    result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(paramData, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
                    //调用天眼查返回的企业信息
                }
                //营业执照中的统一信用代码与根据企业名从天眼查获取的信息中统一信用代码不一致，则抛出异常
                if (!creditCode.equals(result.getJSONObject("data").getString("creditCode"))){
                    throw new ELSBootException("营业执照中社会统一信用代码“" + creditCode + "”和根据企业名称从天眼查获取的数据中社会统一信用代码“" + result.getJSONObject("data").getString("creditCode") + "”不一致");
                }
                // The cache key uses the elsAccount from the possibly re-queried result, and
                // saveCertificatedInfo reads it back under the enterprise's elsAccount. Both must
                // name the same account for the data to be found.
                redisUtil.set(result.getJSONObject("data").getString("elsAccount") + "_licenseData",licenseArray);
            }
        }
    }


    /**
     * 保存联系人数据
     * @param registerVO
     * @param data
     */
    public void saveSupplierContactsInfo(RegisterVO registerVO, SupplierMasterData data){
        //新增联系人
        SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
        supplierContactsInfo.setName(registerVO.getContactsName());
        supplierContactsInfo.setTelphone(registerVO.getPhoneNumber());
        supplierContactsInfo.setEmail(registerVO.getEmail());
        // System fields are copied from the master data before the account fields are set, so the
        // explicit setters below win over anything setSysParam fills.
        SysUtil.setSysParam(supplierContactsInfo,data);
        // The contact's accounts are the master data's accounts swapped: toElsAccount takes the
        // master elsAccount and elsAccount takes its toElsAccount.
        supplierContactsInfo.setToElsAccount(data.getElsAccount());
        supplierContactsInfo.setElsAccount(data.getToElsAccount());
        // A blank sub account falls back to "1001".
        supplierContactsInfo.setSubAccount(StrUtil.isNotBlank(registerVO.getSubAccount())?registerVO.getSubAccount():"1001");
        supplierContactsInfo.setHeadId(data.getId());
        supplierContactsInfoService.save(supplierContactsInfo);
    }

    /**
     * 保存联系人数据（批量）
     * @param subAccounts 子账号信息
     * @param data 主数据表
     */
    public void saveSupplierContactsInfoBatch(List<ElsSubAccountDTO> subAccounts, SupplierMasterData data){
        //新增联系人
        List<SupplierContactsInfo> supplierContactsInfoList = new ArrayList<>();
        for (ElsSubAccountDTO subAccountDTO:subAccounts) {
            SupplierContactsInfo supplierContactsInfo = new SupplierContactsInfo();
            supplierContactsInfo.setName(subAccountDTO.getRealname());
            supplierContactsInfo.setTelphone(subAccountDTO.getPhone());
            supplierContactsInfo.setEmail(subAccountDTO.getEmail());
            SysUtil.setSysParam(supplierContactsInfo,data);
            supplierContactsInfo.setToElsAccount(data.getElsAccount());
            supplierContactsInfo.setElsAccount(data.getToElsAccount());
            // Each blank sub account defaults to "1001", as in the single save.
            supplierContactsInfo.setSubAccount(StrUtil.isNotBlank(subAccountDTO.getSubAccount())?subAccountDTO.getSubAccount():"1001");
            supplierContactsInfo.setHeadId(data.getId());
            supplierContactsInfoList.add(supplierContactsInfo);
        }
        // An empty input list saves nothing. Otherwise the rows go out in batches of up to 2000,
        // so 4500 contacts take three batches: 2000, 2000 and 500.
        if (!supplierContactsInfoList.isEmpty() && supplierContactsInfoList.size() > 0) {
            supplierContactsInfoService.saveBatch(supplierContactsInfoList,2000);
        }

    }

}
