/*
 * Builds the save request that pushes one supplier master-data record to an external ERP, and
 * handles the reply, as a before/after pair on InterfaceCustomExtendRpcService. before() reads the
 * first organization entry, the first address, and the bank, address and contact lists from the
 * SupplierMasterDataVO. It nests them into a Model object under body in the outgoing JSON. after()
 * checks the platform code and the ERP ResponseStatus, and throws ELSBootException with the joined
 * error messages on failure. On success it writes the returned Id and Number back to the
 * organization row and the master record, then calls the submit and audit interfaces in that
 * order.
 */
package com.selbelor.modules.supplier.api.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registers the bean under this exact name, so anything that refers to the bean by name depends on
 * this string.
 */
@Service("pushSupplierMasterDataToKingdeeServiceImpl")
public class PushSupplierMasterDataToKingdeeServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierMasterDataToKingdeeServiceImpl.class);

    /**
     * Interface codes passed to InterfaceUtil.callInterface in after(), first to submit and then
     * to audit the saved supplier.
     */
    private static final String INVOKE_KINGDEE_SUPPLIER_SUBMIT = "invokeKingdeeSupplierSubmit";

    private static final String INVOKE_KINGDEE_SUPPLIER_AUDIT = "invokeKingdeeSupplierAudit";

    @Resource
    private InterfaceUtil interfaceUtil;

    @Resource
    private SupplierOrgInfoService supplierOrgInfoService;

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * 获取当前数据组织（取组织列表的第一条）
     */
    private static SupplierOrgInfo getCurrentOrgInfo(SupplierMasterDataVO supplierMasterDataVO) {
        // Index 0 is used both here and in after(), so the first organization in the list is the
        // one whose data is sent and the one that receives the returned Id.
        List<SupplierOrgInfo> supplierOrgInfoList = supplierMasterDataVO.getSupplierOrgInfoList();
        return supplierOrgInfoList.get(0);
    }

    /**
     * 获取地址信息，没有地址时返回空对象
     */
    private static SupplierAddressInfo getAddressInfo(SupplierMasterDataVO supplierMasterDataVO) {
        //通讯地址
        SupplierAddressInfo addressInfo = null;
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        // A non-empty list yields its first address; an empty or null list yields a new blank
        // SupplierAddressInfo, so before() can call getAddress() on the result without a null
        // check.
        if (CollectionUtil.isNotEmpty(addressInfoList)) {
            addressInfo = addressInfoList.get(0);
        } else {
            addressInfo = new SupplierAddressInfo();
        }
        return addressInfo;
    }

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        // Delegates to the interface's default check and adds no conditions of its own.
        return InterfaceCustomExtendRpcService.super.invokeCheck(obj, custom);
    }

    /**
     * Takes the outgoing request and the record passed as o, adds a body key to the given
     * jsonObject, and returns that same object.
     */
    public JSONObject before(JSONObject jsonObject, Object o) {
        // o must be a SupplierMasterDataVO; any other type fails here with ClassCastException.
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) o;
        //当前同步组织
        SupplierOrgInfo currentSyncOrg = getCurrentOrgInfo(supplierMasterDataVO);

        // Stops the push with a business error when the first organization entry is null, because
        // its org code, currency and finance codes fill several fields below.
        if (currentSyncOrg == null) {
            throw new ELSBootException("SRM推送供应商数据至金蝶系统失败，失败原因为：[供应商组织数据为空]");
        }

        SupplierAddressInfo supplierAddressInfo = getAddressInfo(supplierMasterDataVO);

        JSONObject Model = new JSONObject();
        // interfaceMsg holds the ERP Id that after() stored on an earlier successful push; when it
        // is empty, no FSupplierId is sent.
        if (StringUtils.isNotEmpty(supplierMasterDataVO.getInterfaceMsg())) {
            Model.put("FSupplierId", supplierMasterDataVO.getInterfaceMsg());      // 修改需要传ID
        }
        Model.put("FNumber", supplierMasterDataVO.getSupplierCode());      // 编码
        Model.put("FName", supplierMasterDataVO.getName());        // 名称
        // 供应商分组
        JSONObject FGroup = new JSONObject();
        FGroup.put("FNumber", supplierMasterDataVO.getAccountGroup());
        Model.put("FGroup", FGroup);
        // 创建组织
        JSONObject FCreateOrgId = new JSONObject();
        // The same org code fills both the creating organization and the using organization.
        FCreateOrgId.put("FNumber", currentSyncOrg.getOrgCode());
        Model.put("FCreateOrgId", FCreateOrgId);
        // 使用组织
        JSONObject FUseOrgId = new JSONObject();
        FUseOrgId.put("FNumber", currentSyncOrg.getOrgCode());
        Model.put("FUseOrgId", FUseOrgId);

        // 供应商类别
        JSONObject fbgpEnterpriseClass = new JSONObject();
        // This nested key is FNUMBER in upper case, unlike the FNumber used for most other
        // references, and is sent with that spelling.
        fbgpEnterpriseClass.put("FNUMBER", supplierMasterDataVO.getSupplierType());
        Model.put("F_BGP_EnterpriseClass", fbgpEnterpriseClass);

        // 是否为合格供应商
        Model.put("FIsQualify", supplierMasterDataVO.getIsQualified());

        // 所属供应链
        Model.put("FGNW", supplierMasterDataVO.getCountryRegion());


        // 基本信息页签
        JSONObject FBaseInfo = new JSONObject();
        // 注册地址
        FBaseInfo.put("FRegisterAddress", supplierMasterDataVO.getRegLocation());
        // 注册资金
        FBaseInfo.put("FRegisterFund", supplierMasterDataVO.getRegCapital());
        // 成立日期
        FBaseInfo.put("FFoundDate", supplierMasterDataVO.getFromTime());
        // 法人代表
        FBaseInfo.put("FLegalPerson", supplierMasterDataVO.getLegalPersonName());
        // 供应商分类
        FBaseInfo.put("FSupplyClassify", supplierMasterDataVO.getSupplierClassify());
        // 地址
        FBaseInfo.put("FAddress", supplierAddressInfo.getAddress());
        // 国家/地区
        JSONObject FCountry = new JSONObject();
        FCountry.put("FNumber", supplierMasterDataVO.getCountry());
        FBaseInfo.put("FCountry", FCountry);
        // 基地
        JSONObject F_BNQ_Assistant = new JSONObject();
        F_BNQ_Assistant.put("FNumber", supplierMasterDataVO.getBase());
        FBaseInfo.put("F_BNQ_Assistant", F_BNQ_Assistant);
        // 城市
        JSONObject F_BNQ_Assistant1 = new JSONObject();
        F_BNQ_Assistant1.put("FNumber", supplierMasterDataVO.getCity());
        FBaseInfo.put("F_BNQ_Assistant1", F_BNQ_Assistant1);


        // 物流信息页签
        JSONObject FBusinessInfo = new JSONObject();
        // VMI and bonded logistics are always sent as false and are not read from the record.
        FBusinessInfo.put("FVmiBusiness", false);      // 开启VMI业务
        FBusinessInfo.put("FEnableSL", false);        //启用保税物流
        Model.put("FBusinessInfo", FBusinessInfo);


        // 财务信息页签
        JSONObject FFinanceInfo = new JSONObject();
        // 结算币别
        JSONObject FPayCurrencyId = new JSONObject();
        // Currency, tender type (fbk3), invoice type (fbk2), payment condition and tax code all
        // come from the first organization entry, not from the supplier record.
        FPayCurrencyId.put("FNumber", currentSyncOrg.getCurrency());
        FFinanceInfo.put("FPayCurrencyId", FPayCurrencyId);
        // 纳税登记号
        FFinanceInfo.put("FTaxRegisterCode", supplierMasterDataVO.getCreditCode());
        // 标方
        JSONObject FTendType = new JSONObject();
        FTendType.put("FNumber", currentSyncOrg.getFbk3());
        FFinanceInfo.put("FTendType", FTendType);
        // 发票类型
        JSONObject FTaxType = new JSONObject();
        FTaxType.put("FNumber", currentSyncOrg.getFbk2());
        FFinanceInfo.put("FTaxType", FTaxType);
        // 付款条件
        JSONObject FPayCondition = new JSONObject();
        FPayCondition.put("FNumber", currentSyncOrg.getPayConditionCode());
        FFinanceInfo.put("FPayCondition", FPayCondition);
        // 默认税率
        JSONObject FTaxRateId = new JSONObject();
        FTaxRateId.put("FNUMBER", currentSyncOrg.getTaxCode());
        FFinanceInfo.put("FTaxRateId", FTaxRateId);

        // 银行信息页签 数组
        //对公账户
        JSONArray FBankInfoArray = new JSONArray();
        // Each bank entry becomes one object in FBankInfo; an empty list sends an empty array.
        supplierMasterDataVO.getSupplierBankInfoList().forEach(bank -> {
            // 银行账户国家对象
            JSONObject FBankInfo = new JSONObject();
            JSONObject FBankCountry = new JSONObject();
            FBankCountry.put("FNumber", bank.getBankCountry());
            FBankInfo.put("FBankCountry", FBankCountry);
            //银行账号
            FBankInfo.put("FBankCode", bank.getBankAccount());
            //账户名称
            FBankInfo.put("FBankHolder", bank.getBankAccountName());
            //开户银行名称
            FBankInfo.put("FOpenBankName", bank.getBankBranchName());
            // 联行号
            FBankInfo.put("FCNAPS", bank.getFbk1());
            FBankInfoArray.add(FBankInfo);
        });
        JSONArray FLocationInfoArray = new JSONArray();
        // Unlike getAddressInfo, this walks every address; each address text fills both the name
        // field and the detail field, and fbk1 is sent as the contact number.
        supplierMasterDataVO.getSupplierAddressInfoList().forEach(addressInfo -> {
            JSONObject FLocationInfo = new JSONObject();
            // 地址名称
            FLocationInfo.put("FLocName", addressInfo.getAddress());
            // 详细地址
            FLocationInfo.put("FLocAddress", addressInfo.getAddress());
            // 手机
            FLocationInfo.put("FLocMobile", addressInfo.getTelphone());
            // 新联系人
            JSONObject FLocNewContact = new JSONObject();
            FLocNewContact.put("FNUMBER", addressInfo.getFbk1());
            FLocationInfo.put("FLocNewContact", FLocNewContact);
            FLocationInfoArray.add(FLocationInfo);
        });

        // 对接方联系人
        JSONArray fyjyContactArray = new JSONArray();
        // The same telphone value fills both the landline field and the mobile field of each
        // contact.
        supplierMasterDataVO.getSupplierContactsInfoList().forEach(contract -> {
            JSONObject fyjyContact = new JSONObject();
            // 姓名
            fyjyContact.put("F_Contact", contract.getName());
            // 性别
            JSONObject fgender = new JSONObject();
            fgender.put("FNumber", contract.getSex());
            fyjyContact.put("F_gender", fgender);
            //  职务
            fyjyContact.put("F_posts", contract.getPosition());
            // 固定电话
            fyjyContact.put("F_Landline", contract.getTelphone());
            // 移动电话
            fyjyContact.put("F_mobile", contract.getTelphone());
            // Email
            fyjyContact.put("F_Email", contract.getEmail());
            // 部门
            fyjyContact.put("F_FunctionName", contract.getFunctionName());
            // QQ
            fyjyContact.put("F_QQ", contract.getQqNo());
            // 微信
            fyjyContact.put("F_wechat", contract.getWxNo());
            // 备注
            fyjyContact.put("F_remark", contract.getRemark());
            fyjyContactArray.add(fyjyContact);
        });

        // 组装各页签数据
        Model.put("FBaseInfo", FBaseInfo);
        // FBusinessInfo was already put above, so putting the same object again leaves the Model
        // unchanged.
        Model.put("FBusinessInfo", FBusinessInfo);
        Model.put("FFinanceInfo", FFinanceInfo);
        Model.put("FBankInfo", FBankInfoArray);

        Model.put("FLocationInfo", FLocationInfoArray);
        Model.put("F_YJY_Contact", fyjyContactArray);

        JSONObject body = new JSONObject();
        // Empty arrays and string-typed "true"/"false" flags are sent as fixed values; only Model
        // varies with the supplier.
        body.put("NeedUpDateFields", new JSONArray());
        body.put("NeedReturnFields", new JSONArray());
        body.put("IsDeleteEntry", "true");
        body.put("SubSystemId", "");
        body.put("IsVerifyBaseDataField", "false");
        body.put("IsEntryBatchFill", "true");
        body.put("ValidateFlag", "true");
        body.put("NumberSearch", "true");
        body.put("IsAutoAdjustField", "false");
        body.put("InterationFlags", "");
        body.put("IgnoreInterationFlag", "");
        body.put("IsControlPrecision", "false");
        body.put("Model", Model);
        // The request is nested under body in the caller's object, which is then logged whole and
        // returned.
        jsonObject.put("body", body);
        log.info("===jsonObject===：" + jsonObject);

        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object o) {
        // code is the platform's status; getIntValue gives 0 when it is absent, so a missing code
        // goes to the else branch and throws with the platform message.
        if (200 == jsonObject.getIntValue("code")) {
            // Expects result.Result.ResponseStatus to be present whenever code is 200.
            JSONObject responseStatus = jsonObject.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = responseStatus.getString("IsSuccess");
            // Only the exact string "false" counts as failure; any other value, including a
            // missing one, takes the success branch.
            if ("false".equals(isSuccess)) {
                JSONArray errors = responseStatus.getJSONArray("Errors");
                String errorMessage = "";
                for (int i = 0; i < errors.size(); i++) {
                    // A full-width semicolon is appended to each message, so two errors "A" and
                    // "B" produce "A；B；" inside the brackets.
                    String message = errors.getJSONObject(i).getString("Message") + "；";
                    errorMessage = errorMessage + message;
                }
                throw new ELSBootException("SRM推送供应商数据至金蝶系统失败，失败原因为：[" + errorMessage + "]");
            } else {
                // Read before the updates below and passed as the account to both follow-up
                // interface calls.
                String purchaseAccount = SysUtil.getPurchaseAccount();
                SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) o;
                // Only the first entry of SuccessEntitys is read, for both the ERP Id and the
                // Number.
                String supplierId = responseStatus.getJSONArray("SuccessEntitys").getJSONObject(0).getString("Id");
                String supplierCode = responseStatus.getJSONArray("SuccessEntitys").getJSONObject(0).getString("Number");
                // 获取当前同步组织
                SupplierOrgInfo currentSyncOrg = getCurrentOrgInfo(supplierMasterDataVO);
                // 更新组织供应商信息
                currentSyncOrg.setSupplierId(supplierId);
                currentSyncOrg.setSupplierCode(supplierCode);
                // Persists the returned Id and code onto the same first organization entry that
                // before() used.
                supplierOrgInfoService.updateById(currentSyncOrg);

                // 更新数据
                supplierMasterDataVO.setInterfaceMsg(supplierId);
                // Storing the Id in interfaceMsg makes the next before() for this supplier include
                // FSupplierId; returnState is set to "1" only on this success path.
                supplierMasterDataVO.setReturnState("1");
                supplierMasterDataService.updateById(supplierMasterDataVO);

                // 调用金蝶提交、审核接口
                interfaceUtil.callInterface(purchaseAccount, INVOKE_KINGDEE_SUPPLIER_SUBMIT, supplierMasterDataVO);
                // Audit runs after submit, and both receive the already updated record; any
                // exception thrown by either call propagates out of after().
                interfaceUtil.callInterface(purchaseAccount, INVOKE_KINGDEE_SUPPLIER_AUDIT, supplierMasterDataVO);

                return jsonObject;
            }
        } else {
            // Reached whenever code is anything other than 200.
            throw new ELSBootException("调用接口平台异常，报错详情为：" + jsonObject.getString("message"));
        }
    }
}
