/*
 * Builds OA "relative" records from supplier data and sends each one through a generic interface
 * caller. All three public entry points follow the same pattern. They fill a request DTO, pick the
 * type and template ids from the first active Spring profile and the supplier classification, and
 * optionally attach filtered contacts. The DTO is then serialized with KMFormatUtils into a
 * web-service body, wrapped with an interface code and posted via interfaceUtil. process and
 * processByReplaceRegister send add requests and only return the response, while process2 sends a
 * change request and then stores the push outcome on the supplier row.
 */
package com.selbelor.modules.supplier.api.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.extend.api.common.enumerate.RafflesInterfaceEnum;
import com.selbelor.modules.extend.api.common.utils.KMFormatUtils;
import com.selbelor.modules.extend.api.dto.oa.request.item.KmRelativeChangeDTO;
import com.selbelor.modules.extend.api.dto.oa.request.item.KmRelativeContactDTO;
import com.selbelor.modules.extend.api.dto.oa.request.item.KmRelativeReqDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.CIMCDateUtils;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.util.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
  * 推送供应商数据到OA
 */
@Service
public class SupplierPushData2OaService {

    /**
     * Used only to log each OA response and each failed call, with the exception attached.
     */
    private static final Logger log = LoggerFactory.getLogger(SupplierPushData2OaService.class);

    /**
     * Performs the outbound call. Every method passes the same fixed account string as the first
     * argument and the param JSON as the third, with the other two arguments null.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Looks up the enterprise by the supplier's toElsAccount to supply the registered location and
     * credit code in process and process2.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    /**
     * Injected as a lazy proxy, so Spring resolves the real bean on first call rather than when
     * this service is built. Used to reload the full supplier view by id and, in process2, to
     * persist the OA push state.
     */
    @Autowired
    @Lazy
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Supplies getCentralizedCompany, which is queried once per classification code to collect
     * organisation codes for fdCompanyCodes.
     */
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    /**
     * Spring binds a comma-separated profile list into this array. Each method reads only element
     * 0, and only the exact value "prd" selects the production ids; any other profile, such as
     * "sit" or "dev", selects the test ids.
     */
    @Value("${spring.profiles.active}")
    private String[] activeProfiles;

    // 报价 生产环境
    private final static String relativeTypeIdByProPurchase = "181035c76cd03be35579d764fe5b7f17";
    // 报价 测试环境
    private final static String relativeTypeIdBySitPurchase = "1801c71723a4502dc726eb24009bd6ea";
    // 外协/外包 生产环境
    private final static String relativeTypeIdByProOutSource = "18455ca21585dd24057fae74fc28c608";
    // 外协/外包 测试环境
    private final static String relativeTypeIdBySitOutSource = "1826d85d6cf9d0c7ef0a895429fbbd8e";
    // 项目 生产环境
    private final static String relativeTypeIdByProProject = "183c1592d481d5fb96f45a540f1bd1ef";
    // 项目 测试环境
    private final static String relativeTypeIdBySitProject = "18f715171c6ecbb838bcc9e44b3a970b";
    // 其它 生产环境
    private final static String relativeTypeIdByProOther = "1912bf510cc7a9cd396002a44e69e14c";
    // 其它 测试环境
    private final static String relativeTypeIdBySitOther = "1912bfb7197d595a37b97e440fa91114";

    // 报价 生产环境
    private final static String templateIdByProPurchase = "1810364a9221521edaf048447f1bcfe5";
    // 报价 测试环境
    private final static String templateIdBySitPurchase = "1805e8e07f522b11696d50546c985f7f";
    // 外协/外包 生产环境
    private final static String templateIdByProOutSource = "18455cc7e9459fec443b7294cedadc0b";
    // 外协/外包 测试环境
    private final static String templateIdBySitOutSource = "18290096da70cf98ad269604504949ee";
    // 项目 生产环境
    private final static String templateIdByProProject = "183c0572afa5663d7076bef4da7b4653";
    // 项目 测试环境
    private final static String templateIdBySitProject = "18f71524261237e5078e97f419fbe4cd";
    // 其它 生产环境
    private final static String templateIdByProOther = "1912bf600535c6ed96b9faf4e31b33e6";
    // 其它 测试环境
    private final static String templateIdBySitOther = "1912bfde85af9f1ed3ca2e74248b4fd2";

    // 变更接口模板id
    // 生产环境
    private final static String templateIdByProUpdate = "18103fdc81c414dff0e00ab4a76b07d8";
    // 测试环境
    private final static String templateIdBySitUpdate = "18065077764ab501e59f0d943baacdbf";


    /**
     * Pushes a supplier as an add request. The argument supplies only id, toElsAccount and
     * supplierCode; all other values come from the freshly reloaded view, so unsaved changes on
     * the argument are not sent. Returns the raw response JSON and writes nothing back to the
     * supplier.
     */
    public JSONObject process(SupplierMasterData masterData) {
        String envActProfile = activeProfiles[0];
        // Precondition: the enterprise lookup must return a record for this account, because its
        // getters are called directly below.
        ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getToElsAccount());
        // Reloads the supplier view by id, including the bank, contact, custom4 and custom5 lists
        // that every later step reads.
        SupplierMasterDataVO masterDataVO = supplierMasterDataService.getNewDataById(masterData.getId());
        /// request 接口中的body参数
        KmRelativeReqDTO kmRelativeReqDTO = new KmRelativeReqDTO();
        // baseInfo 基本信息
        KmRelativeReqDTO.BaseInfo baseInfo = new KmRelativeReqDTO.BaseInfo();
        baseInfo.setRelativeName(masterDataVO.getSupplierName());
        baseInfo.setAddress(enterpriseInfoDTO.getRegLocation());
        // A non-blank credit code wins. Otherwise the supplier code is sent as the certificate
        // number, for example when the credit code is null or only spaces.
        if (StringUtils.isNotBlank(enterpriseInfoDTO.getCreditCode())) {
            baseInfo.setCerNum(enterpriseInfoDTO.getCreditCode());
        } else {
            baseInfo.setCerNum(masterDataVO.getSupplierCode());
        }
        baseInfo.setDocSubject(masterDataVO.getSupplierName());
        // These three codes are sent as the same constants for every supplier, whatever its
        // classification.
        baseInfo.setCerType("02");
        baseInfo.setCharacter("0");
        baseInfo.setIsEffective("1");
        // thirdNum is taken from the argument, while the certificate-number fallback above uses
        // the reloaded view's supplier code.
        baseInfo.setThirdNum(masterData.getSupplierCode());
        boolean projectFlag = false;
        boolean outSourcesFlag = false;
        if ("prd".equals(envActProfile)) {
            // Classification is a comma-separated code string tested with contains in the order 0,
            // 1, 2, 3, and the first hit wins. Example: "1,2" matches "1" first, so the outsource
            // ids are used and projectFlag stays false. If no code matches, the type and template
            // ids stay unset.
            if (masterDataVO.getSupplierClassify().contains("0")) { // 报价
                baseInfo.setRelativeTypeId(relativeTypeIdByProPurchase);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdByProPurchase);
            } else if (masterDataVO.getSupplierClassify().contains("1")) { // 外协/外包
                baseInfo.setRelativeTypeId(relativeTypeIdByProOutSource);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdByProOutSource);
                // Enables the block below that sets the control company, party status and audit
                // period; only this branch sets it.
                outSourcesFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("2")) { // 项目
                baseInfo.setRelativeTypeId(relativeTypeIdByProProject);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdByProProject);
                // Enables the bank selection below; only the project branch sets it.
                projectFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("3")) { // 其它
                baseInfo.setRelativeTypeId(relativeTypeIdByProOther);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdByProOther);
            }
        } else {
            // Same order and outcome as the production branch, but using the test-environment ids.
            if (masterDataVO.getSupplierClassify().contains("0")) { // 报价
                baseInfo.setRelativeTypeId(relativeTypeIdBySitPurchase);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdBySitPurchase);
            } else if (masterDataVO.getSupplierClassify().contains("1")) { // 外协/外包
                baseInfo.setRelativeTypeId(relativeTypeIdBySitOutSource);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdBySitOutSource);
                outSourcesFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("2")) { // 项目
                baseInfo.setRelativeTypeId(relativeTypeIdBySitProject);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdBySitProject);
                projectFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("3")) { // 其它
                baseInfo.setRelativeTypeId(relativeTypeIdBySitOther);
                // 根据供应商类型从而取不同的模板ID
                baseInfo.setTemplateId(templateIdBySitOther);
            }
        }
        // 如果分类是项目, 则需要从银行信息中取出默认的银行信息
        if (projectFlag) {
            // The loop does not stop at a match, so if several rows are flagged "1" the last one
            // wins. Example: rows A(default), B(default) send B's branch and account. A null or
            // empty list leaves both bank fields unset.
            List<SupplierBankInfo> supplierBankInfoList = masterDataVO.getSupplierBankInfoList();
            if (CollectionUtils.isNotEmpty(supplierBankInfoList)) {
                for (SupplierBankInfo supplierBankInfo : supplierBankInfoList) {
                    if ("1".equals(supplierBankInfo.getDefaultAccount())) { // 需要设置默认值的账号
                        baseInfo.setBank(supplierBankInfo.getBankBranchName());
                        baseInfo.setBankNum(supplierBankInfo.getBankAccount());
                    }
                }
                // Also fires when the flagged row has a blank branch name, which then replaces
                // both the bank and the account number with row 0.
                if (StringUtils.isBlank(baseInfo.getBank())) {
                    SupplierBankInfo supplierBankInfo = supplierBankInfoList.get(0);
                    baseInfo.setBank(supplierBankInfo.getBankBranchName());
                    baseInfo.setBankNum(supplierBankInfo.getBankAccount());
                }
            }
        }
        // 如果分类是分包, 则需要从供应商定义2、资质警告2(农民工支付保证保函) 取值
        if (outSourcesFlag) {
            // 供应商定义2
            if ("main".equals(masterDataVO.getManagementCategory())) {
                // For a main supplier, its own code is sent; any other management category takes
                // the code from the custom5 rows.
                baseInfo.setFdControlCompany(masterDataVO.getSupplierCode()); // 主供应商时, 供应商定义2存供应商代码
            } else {
                List<SupplierMasterCustom5> custom5List = masterDataVO.getSupplierMasterCustom5List();
                // As in the bank loop, the last row with fbk17 "1" wins. If no row matches,
                // fdControlCompany stays unset.
                for (SupplierMasterCustom5 custom5 : custom5List) {
                    if ("1".equals(custom5.getFbk17())) { // 主从关联行,指定是默认行,取他的主供应商代码
                        baseInfo.setFdControlCompany(custom5.getFbk12());
                    }

                }
            }
            // 资质警告2
            List<SupplierMasterCustom4> custom4List = masterDataVO.getSupplierMasterCustom4List();
            boolean isHGFlag = false;
            if (custom4List != null && custom4List.size() > 0) {
                // Only the first custom4 row is checked. An fbk5 of "1" there gives status "01";
                // any other value or an empty or null list gives "05". The audit period after this
                // is computed fresh on each call.
                SupplierMasterCustom4 custom4 = custom4List.get(0);
                if ("1".equals(custom4.getFbk5())) { // 农民工工资支付保证保函
                    isHGFlag = true;
                }
            }
            // 如果有这个保函数据, 就推送合格，否则全部推送不合格
            if (isHGFlag) {
                baseInfo.setFdPartyStatus("01"); // 合格
            } else {
                baseInfo.setFdPartyStatus("05"); // 整改期/考察期
            }
            // 有效期, 默认当前时间的一年后
            baseInfo.setFdAuditPeriod(CIMCDateUtils.getOneYearLaterDate());
        }
        // 零散集中的公司代码(可能重复)
        TreeSet<String> companyCodeSet = new TreeSet<>();
        // 如果供应商分类是多个
        String[] supplierClassifys = masterDataVO.getSupplierClassify().split(",");
        // 一个分类直接一次搜索即可
        if (supplierClassifys.length == 1) {
            // 通过该供应商查找到集中化公司, 然后取orgCode即可
            List<PurchaseOrganizationInfoDTO> companyCodeList = supplierMasterDataMapper.
                    getCentralizedCompany(SysUtil.getPurchaseAccount(), masterDataVO.getSupplierClassify());
            // The TreeSet drops duplicates and sorts, so codes "B", "A", "B" collected across
            // queries are joined as "A,B". With one classification the whole string is the query
            // value; with several, each split code is queried separately under the current
            // purchase account.
            companyCodeList.forEach(supplierOrgInfo -> {
                companyCodeSet.add(supplierOrgInfo.getOrgCode());
            });
        } else {
            // 多个分类就需要多次从集中化公司中查询
            for (String supplierClassify : supplierClassifys) {
                // 通过该供应商查找到集中化公司, 然后取orgCode即可
                List<PurchaseOrganizationInfoDTO> companyCodeList = supplierMasterDataMapper
                        .getCentralizedCompany(SysUtil.getPurchaseAccount(), supplierClassify);
                // Each query adds to the same set, so an organisation returned for two
                // classifications appears once.
                companyCodeList.forEach(supplierOrgInfo -> {
                    companyCodeSet.add(supplierOrgInfo.getOrgCode());
                });
            }
        }
        // 如果集中化公司查询结果有值，需要放入
        if (companyCodeSet.size() > 0) {
            // Set only when at least one code was found; an empty result leaves the field unset
            // rather than sending an empty string.
            baseInfo.setFdCompanyCodes(StringUtils.join(companyCodeSet, ","));
        }
        kmRelativeReqDTO.setBaseInfo(baseInfo);

        // The contact branch uses the same contains order as the type ids (0, then 1, then
        // everything else), so "1,2" uses the outsource roles. A null or empty contact list means
        // contactForms is never set.
        List<SupplierContactsInfo> supplierContactsInfoList = masterDataVO.getSupplierContactsInfoList();
        if (CollectionUtils.isNotEmpty(supplierContactsInfoList)) {
            List<KmRelativeContactDTO> contactForms = new ArrayList<>();
            KmRelativeContactDTO contactForm;
            // 报价
            if (masterDataVO.getSupplierClassify().contains("0")) {

                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    // The quotation branch keeps only ContactPerson, salesManager and BackupSales;
                    // every other position is skipped before validation.
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"salesManager".equals(contactsInfo.getPosition()) &&
                            !"BackupSales".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        // Only contacts that pass checkContactInfo are sent. The ContactPerson
                        // entry is marked default and the others are not, so two ContactPerson
                        // rows would both be sent as default.
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        // call receives the person's name, the same value as contactName.
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
                // 外协
            } else if (masterDataVO.getSupplierClassify().contains("1")) {

                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    // The outsource branch keeps ContactPerson, SettlementNotifier and
                    // legalPerson.
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"SettlementNotifier".equals(contactsInfo.getPosition()) &&
                            !"legalPerson".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
                // 项目 和 其它 都是传一样的联系人信息
            } else {
                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    // Project, other, and any classification matching none of 0 to 3 land here,
                    // keeping only ContactPerson and legalPerson.
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"legalPerson".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
            }
            // If every contact was filtered out, an empty list is still attached, unlike the null
            // or empty input case.
            kmRelativeReqDTO.setContactForms(contactForms);
        }
        // Serializes the DTO as an addRelative web-service body under the given namespace. It
        // pairs with the add interface code placed in param below.
        String body = KMFormatUtils.getReqBody("addRelative", "http://webservice.relative.km.kmss.landray.com/",
                kmRelativeReqDTO, KmRelativeReqDTO.class);

        JSONObject param = new JSONObject();
        param.put("bus_account", "3107679"); // 标识客户在OA下的主账号
        // The add interface code goes with the addRelative body; process2 sends the update code
        // with changeRelative instead.
        param.put("srm_interface_code", RafflesInterfaceEnum.OA_RELATIVE_ADD.getInterfaceCode());
        param.put("body", body); // 该批次数据

        try {
            // Any exception inside this block, including one from logging the result, is logged
            // with its stack trace and rethrown as ELSBootException carrying only the message. The
            // response content is not inspected here.
            JSONObject resultObj = interfaceUtil.callInterface("3107679", null, param, null);
            log.info("OA主数据同步结果：" + resultObj.toJSONString());
            return resultObj;
        } catch (Exception e) {
            String errorMsg = "SRM供应商主数据推送OA失败：" + e.getMessage();
            log.error(errorMsg, e);
            throw new ELSBootException(errorMsg);
        }
    }

    /**
     * 变更重新报名, 这时候走修改接口
     */
    public JSONObject process2(SupplierMasterDataVO masterData) {
        // Pushes an edited supplier as a change request. Base and contact data are built as in
        // process, but without the outsource-only fields, with effectiveness taken from the
        // argument's status, and with one update template id for every classification. After the
        // call, it records the OA return state and message on the supplier row and returns the raw
        // response.
        String envActProfile = activeProfiles[0];
        ElsEnterpriseInfoDTO enterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(masterData.getToElsAccount());
        SupplierMasterDataVO masterDataVO = supplierMasterDataService.getNewDataById(masterData.getId());
        /// request 接口中的body参数
        KmRelativeChangeDTO kmRelativeReqDTO = new KmRelativeChangeDTO();
        // baseInfo 基本信息
        KmRelativeChangeDTO.ChangeInfo baseInfo = new KmRelativeChangeDTO.ChangeInfo();
        baseInfo.setRelativeName(masterDataVO.getSupplierName());
        baseInfo.setAddress(enterpriseInfoDTO.getRegLocation());
        if (StringUtils.isNotBlank(enterpriseInfoDTO.getCreditCode())) {
            baseInfo.setCerNum(enterpriseInfoDTO.getCreditCode());
        } else {
            baseInfo.setCerNum(masterDataVO.getSupplierCode());
        }
        baseInfo.setDocSubject(masterDataVO.getSupplierName());
        baseInfo.setCerType("02");
        baseInfo.setCharacter("0");

        // 如果传入的状态为空, 就是有效的, 如果不为空,并且值是0则是有效的，其他情况都是无效的
        if (Strings.isBlank(masterData.getStatus())) {
            baseInfo.setIsEffective("1");
        } else {
            if ("0".equals(masterData.getStatus())) {
                baseInfo.setIsEffective("1");
            } else {
                // Example: status "2" reaches here and marks the record not effective in OA.
                baseInfo.setIsEffective("0");
            }
        }
        baseInfo.setThirdNum(masterData.getSupplierCode());
        boolean projectFlag = false;
        // Only relativeTypeId depends on classification here. The update template id is set after
        // the chain, so it is sent even when no classification code matches.
        if ("prd".equals(envActProfile)) {
            if (masterDataVO.getSupplierClassify().contains("0")) { // 报价
                baseInfo.setRelativeTypeId(relativeTypeIdByProPurchase);
            } else if (masterDataVO.getSupplierClassify().contains("1")) { // 外协/外包
                baseInfo.setRelativeTypeId(relativeTypeIdByProOutSource);
            } else if (masterDataVO.getSupplierClassify().contains("2")) { // 项目
                baseInfo.setRelativeTypeId(relativeTypeIdByProProject);
                // There is no outsource flag in this method, so the control company, party status
                // and audit period are never sent on change.
                projectFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("3")) { // 其它
                baseInfo.setRelativeTypeId(relativeTypeIdByProOther);
            }
            baseInfo.setTemplateId(templateIdByProUpdate);
        } else {
            if (masterDataVO.getSupplierClassify().contains("0")) { // 报价
                baseInfo.setRelativeTypeId(relativeTypeIdBySitPurchase);
            } else if (masterDataVO.getSupplierClassify().contains("1")) { // 外协/外包
                baseInfo.setRelativeTypeId(relativeTypeIdBySitOutSource);
            } else if (masterDataVO.getSupplierClassify().contains("2")) { // 项目
                baseInfo.setRelativeTypeId(relativeTypeIdBySitProject);
                projectFlag = true;
            } else if (masterDataVO.getSupplierClassify().contains("3")) { // 其它
                baseInfo.setRelativeTypeId(relativeTypeIdBySitOther);
            }
            baseInfo.setTemplateId(templateIdBySitUpdate);
        }
        // 如果分类是项目, 则需要从银行信息中取出默认的银行信息
        if (projectFlag) {
            List<SupplierBankInfo> supplierBankInfoList = masterDataVO.getSupplierBankInfoList();
            // Same selection as in process: the last default row wins, and row 0 is used when the
            // bank is still blank.
            if (CollectionUtils.isNotEmpty(supplierBankInfoList)) {
                for (SupplierBankInfo supplierBankInfo : supplierBankInfoList) {
                    if ("1".equals(supplierBankInfo.getDefaultAccount())) { // 需要设置默认值的账号
                        baseInfo.setBank(supplierBankInfo.getBankBranchName());
                        baseInfo.setBankNum(supplierBankInfo.getBankAccount());
                    }
                }
                if (StringUtils.isBlank(baseInfo.getBank())) { // 遍历完成后都无默认账号，就取第一行
                    SupplierBankInfo supplierBankInfo = supplierBankInfoList.get(0);
                    baseInfo.setBank(supplierBankInfo.getBankBranchName());
                    baseInfo.setBankNum(supplierBankInfo.getBankAccount());
                }
            }
        }
        // 零散集中的公司代码(可能重复)
        TreeSet<String> companyCodeSet = new TreeSet<>();
        // 如果供应商分类是多个
        String[] supplierClassifys = masterDataVO.getSupplierClassify().split(",");
        // 一个分类直接一次搜索即可
        if (supplierClassifys.length == 1) {
            // 通过该供应商查找到集中化公司, 然后取orgCode即可
            List<PurchaseOrganizationInfoDTO> companyCodeList = supplierMasterDataMapper.
                    getCentralizedCompany(SysUtil.getPurchaseAccount(), masterDataVO.getSupplierClassify());
            // Same deduplicated, sorted collection of organisation codes as in process.
            companyCodeList.forEach(supplierOrgInfo -> {
                companyCodeSet.add(supplierOrgInfo.getOrgCode());
            });
        } else {
            // 多个分类就需要多次从集中化公司中查询
            for (String supplierClassify : supplierClassifys) {
                // 通过该供应商查找到集中化公司, 然后取orgCode即可
                List<PurchaseOrganizationInfoDTO> companyCodeList = supplierMasterDataMapper
                        .getCentralizedCompany(SysUtil.getPurchaseAccount(), supplierClassify);
                companyCodeList.forEach(supplierOrgInfo -> {
                    companyCodeSet.add(supplierOrgInfo.getOrgCode());
                });
            }
        }
        // 如果集中化公司查询结果有值，需要放入
        if (companyCodeSet.size() > 0) {
            baseInfo.setFdCompanyCodes(StringUtils.join(companyCodeSet, ","));
        }
        kmRelativeReqDTO.setChangeInfo(baseInfo);

        List<SupplierContactsInfo> supplierContactsInfoList = masterDataVO.getSupplierContactsInfoList();
        // Contact roles and validation match process exactly, chosen by the same classification
        // order.
        if (CollectionUtils.isNotEmpty(supplierContactsInfoList)) {
            List<KmRelativeContactDTO> contactForms = new ArrayList<>();
            KmRelativeContactDTO contactForm;
            // 报价
            if (masterDataVO.getSupplierClassify().contains("0")) {

                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"salesManager".equals(contactsInfo.getPosition()) &&
                            !"BackupSales".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
                // 外协
            } else if (masterDataVO.getSupplierClassify().contains("1")) {

                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"SettlementNotifier".equals(contactsInfo.getPosition()) &&
                            !"legalPerson".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
                // 项目 和 其它 都是传一样的联系人信息
            } else {
                for (SupplierContactsInfo contactsInfo : supplierContactsInfoList) {
                    if (!"ContactPerson".equals(contactsInfo.getPosition()) && !"legalPerson".equals(contactsInfo.getPosition())) {
                        continue;
                    }
                    // 校验姓名电话邮箱 不为空的才会推送
                    if (checkContactInfo(contactsInfo)) {
                        contactForm = new KmRelativeContactDTO();
                        if ("ContactPerson".equals(contactsInfo.getPosition())) {
                            contactForm.setFdDefault(true);
                        } else {
                            contactForm.setFdDefault(false);
                        }
                        contactForm.setContactName(contactsInfo.getName());
                        contactForm.setCall(contactsInfo.getName());
                        contactForm.setContactPhone(contactsInfo.getTelphone());
                        contactForm.setEmail(contactsInfo.getEmail());
                        contactForm.setFdIsAvailable(true);
                        contactForms.add(contactForm);
                    }
                }
            }
            kmRelativeReqDTO.setContactForms(contactForms);
        }
        // Serialized as a changeRelative operation against the change DTO class, in the same
        // namespace as the add request.
        String body = KMFormatUtils.getReqBody("changeRelative", "http://webservice.relative.km.kmss.landray.com/",
                kmRelativeReqDTO, KmRelativeChangeDTO.class);

        JSONObject param = new JSONObject();
        param.put("bus_account", "3107679"); // 标识客户在OA下的主账号
        param.put("srm_interface_code", RafflesInterfaceEnum.OA_RELATIVE_UPDATE.getInterfaceCode());
        param.put("body", body); // 该批次数据
        // 解析响应结果
        // 先设置不通过，达到覆盖错误信息
        SupplierMasterData updateMasterData = new SupplierMasterData();
        // A new entity carrying only the id is used for the update rather than the loaded view.
        updateMasterData.setId(masterData.getId());
        JSONObject resultObj;
        try {
            resultObj = interfaceUtil.callInterface("3107679", null, param, null);
            log.info("OA主数据同步结果：" + resultObj.toJSONString());
            // The failed state "2" and generic failure message are set first, so a response
            // lacking result.return.code keeps them.
            updateMasterData.setOaReturnState("2");
            updateMasterData.setOaInterfaceMsg("推送失败");
            // 结果集不为空
            if (resultObj.containsKey("result") && ObjectUtil.isNotEmpty(resultObj.get("result"))) {
                // The casts expect the nested values to be JSONObject and the code to be a String.
                // Any other type throws, the catch turns that into ELSBootException, and no state
                // is saved.
                JSONObject oaResult = (JSONObject) resultObj.get("result");
                if (oaResult.containsKey("return") && ObjectUtil.isNotEmpty(oaResult.get("return"))) {
                    JSONObject oaReturn = (JSONObject) oaResult.get("return");
                    if (oaReturn.containsKey("code") && ObjectUtil.isNotEmpty(oaReturn.get("code"))) {
                        String code = (String) oaReturn.get("code");
                        // Only the exact code "0000" marks success "1". Otherwise the OA desc is
                        // appended; for example, desc "x" yields "推送失败: x".
                        if ("0000".equals(code)) {
                            updateMasterData.setOaInterfaceMsg("推送成功");
                            updateMasterData.setOaReturnState("1");
                        } else {
                            String desc = (String) oaReturn.get("desc");
                            updateMasterData.setOaReturnState("2");
                            updateMasterData.setOaInterfaceMsg("推送失败: " + desc);
                        }
                    }
                }
            }

        } catch (Exception e) {
            String errorMsg = "SRM供应商主数据推送OA失败：" + e.getMessage();
            log.error(errorMsg, e);
            throw new ELSBootException(errorMsg);
        }
        // Runs only when the call and parsing threw nothing; a failed call leaves the stored OA
        // state untouched.
        supplierMasterDataService.updateById(updateMasterData);
        return resultObj;
    }


    /**
     * 供方换件的信息走新增接口
     */
    public JSONObject processByReplaceRegister(RegisterVO registerVO) {
        // Sends registration data as an add request, always with the quotation type and template
        // ids, and with no enterprise lookup or contacts. Every field comes from registerVO;
        // nothing is reloaded or written back.
        String envActProfile = activeProfiles[0];
        /// request 接口中的body参数
        KmRelativeReqDTO kmRelativeReqDTO = new KmRelativeReqDTO();
        // baseInfo 基本信息
        KmRelativeReqDTO.BaseInfo baseInfo = new KmRelativeReqDTO.BaseInfo();
        baseInfo.setRelativeName(registerVO.getCompanyName());
        baseInfo.setAddress(registerVO.getRegLocation());
        // Same rule as in process: a non-blank credit code wins, otherwise the supplier code is
        // sent.
        if (StringUtils.isNotBlank(registerVO.getCreditCode())) {
            baseInfo.setCerNum(registerVO.getCreditCode());
        } else {
            baseInfo.setCerNum(registerVO.getSupplierCode());
        }
        baseInfo.setDocSubject(registerVO.getCompanyName());
        baseInfo.setCerType("02");
        baseInfo.setCharacter("0");
        baseInfo.setIsEffective("1");
        baseInfo.setThirdNum(registerVO.getSupplierCode());
        // Classification plays no part here; only the active profile chooses between the
        // production and test ids.
        if ("prd".equals(envActProfile)) {
            baseInfo.setRelativeTypeId(relativeTypeIdByProPurchase);
            // 根据供应商类型从而取不同的模板ID
            baseInfo.setTemplateId(templateIdByProPurchase);
        } else {
            baseInfo.setRelativeTypeId(relativeTypeIdBySitPurchase);
            // 根据供应商类型从而取不同的模板ID
            baseInfo.setTemplateId(templateIdBySitPurchase);
        }
        kmRelativeReqDTO.setBaseInfo(baseInfo);
        // 不构建联系人信息 contactForms
        String body = KMFormatUtils.getReqBody("addRelative", "http://webservice.relative.km.kmss.landray.com/",
                kmRelativeReqDTO, KmRelativeReqDTO.class);

        JSONObject param = new JSONObject();
        param.put("bus_account", "3107679"); // 标识客户在OA下的主账号
        param.put("srm_interface_code", RafflesInterfaceEnum.OA_RELATIVE_ADD.getInterfaceCode());
        param.put("body", body); // 该批次数据

        try {
            // Same handling as process: the raw response is returned, and any exception is logged
            // and rethrown as ELSBootException.
            JSONObject resultObj = interfaceUtil.callInterface("3107679", null, param, null);
            log.info("OA主数据同步结果：" + resultObj.toJSONString());
            return resultObj;
        } catch (Exception e) {
            String errorMsg = "SRM供应商主数据推送OA失败：" + e.getMessage();
            log.error(errorMsg, e);
            throw new ELSBootException(errorMsg);
        }
    }


    /**
     * Returns true only when name, telephone and email are all non-blank. log4j's Strings.isBlank
     * treats null, empty and whitespace-only values as blank, so a contact whose email is "  " is
     * not sent.
     */
    private boolean checkContactInfo(SupplierContactsInfo supplierContactsInfo) {
        if (!Strings.isBlank(supplierContactsInfo.getName()) &&
                !Strings.isBlank(supplierContactsInfo.getTelphone()) &&
                !Strings.isBlank(supplierContactsInfo.getEmail())) {
            return true;
        } else {
            return false;
        }
    }
}
