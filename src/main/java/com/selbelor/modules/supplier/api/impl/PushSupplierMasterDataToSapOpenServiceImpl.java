/*
 * Builds the request body that pushes one supplier's master data to SAP through an
 * interface-platform hook. before() converts the incoming parameter into a SupplierMasterDataVO
 * and copies it and its child lists into SAP-side VOs. entityToJSONObject renders those VOs as
 * JSON keyed by the JsonProperty names on matching mapping classes. Flag conversions, contacts,
 * bank rows, state and the insert/update task are then laid over a single vendor record. Header,
 * vendor, bank, company and purchasing data are wrapped into the structure/table layout under
 * "body" of the passed-in JSONObject, and after() only logs and returns that same object.
 */
package com.selbelor.modules.supplier.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierCodeInfoVO;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierCodeInfoVOMapping;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierDataVO;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierDataVOMapping;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierOrgInfoVO;
import com.selbelor.modules.supplier.vo.sapvo.SapSupplierOrgInfoVOMapping;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PushSupplierMasterDataToSapOpenServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierMasterDataToSapOpenServiceImpl.class);

    /**
     * Mutates and returns the caller's jsonObject; paramCustom must be something Jackson can
     * convert into SupplierMasterDataVO.
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("推送供应商主数据入参; request : {}", JSONObject.toJSONString(paramCustom));
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");

        // One Date instance feeds both zdate and ztime, so the two header fields describe the same
        // instant.
        Date nowDate = new Date();
        sapCommonHeadVO.setZdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setZtime(SapDateFormatUtils.getTimeString(nowDate));
        // 公共参数
        JSONObject headParam = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));

        // 公司代码数组(采购组织)
        JSONArray companyArray = new JSONArray();
        // 采购级别数组
        JSONArray purchasingArray = new JSONArray();
        // 银行信息数组
        JSONArray itInputArray = new JSONArray();

        // 供应商主信息
        SupplierMasterDataVO supplierMasterDataVO = new ObjectMapper().convertValue(paramCustom, SupplierMasterDataVO.class);
        SapSupplierDataVO sapSupplierDataVO = new SapSupplierDataVO();
        // Only properties with the same name and compatible type are copied; anything
        // SapSupplierDataVO lacks is dropped before mapping.
        BeanUtils.copyProperties(supplierMasterDataVO, sapSupplierDataVO);
        // baseParam starts with only the non-empty mapped fields, and later puts override any of
        // these keys.
        JSONObject baseParam = entityToJSONObject(sapSupplierDataVO, new SapSupplierDataVOMapping());
        // 一般信息
        if (StrUtil.isNotBlank(sapSupplierDataVO.getAlias())) {
            // The alias is split at 20 characters: a 25-character alias sends its first 20 as
            // SEARCHTERM1 and the remaining 5 as SEARCHTERM2, while a 12-character alias goes
            // whole into SEARCHTERM1 with SEARCHTERM2 as an empty string.
            String before20 = "";
            String after20 = "";
            if (sapSupplierDataVO.getAlias().length() > 20) {
                before20 = sapSupplierDataVO.getAlias().substring(0, 20);
                after20 = sapSupplierDataVO.getAlias().substring(20);
            } else {
                before20 = sapSupplierDataVO.getAlias();
            }
            baseParam.put("SEARCHTERM1", before20);
            baseParam.put("SEARCHTERM2", after20);
        }
        // 冻结标识
        if ("1".equals(sapSupplierDataVO.getSperr())) {
            baseParam.put("SPERR", "X");
        } else {
            baseParam.put("SPERR", "");
        }
        // 订单标识
        if ("1".equals(sapSupplierDataVO.getSperm())) {
            baseParam.put("SPERM", "X");
        } else {
            baseParam.put("SPERM", "");
        }

        // 公司相关信息
        for (SupplierMasterCustom1 supplierMasterCustom1 : supplierMasterDataVO.getSupplierMasterCustom1List()) {
            SapSupplierCodeInfoVO sapSupplierCodeInfoVO = new SapSupplierCodeInfoVO();
            BeanUtils.copyProperties(supplierMasterCustom1, sapSupplierCodeInfoVO);

            JSONObject companyParam = entityToJSONObject(sapSupplierCodeInfoVO, new SapSupplierCodeInfoVOMapping());
            // 交货模式
            if ("A001-DS".equals(supplierMasterCustom1.getDeliveryMode())) {
                companyParam.put("ZSABE", "X");
            } else if ("A002-DD".equals(supplierMasterCustom1.getDeliveryMode())) {
                companyParam.put("EIKTO", "X");
            }
            // 冻结标识
            if ("1".equals(supplierMasterCustom1.getSperr())) {
                companyParam.put("SPERR", "X");
            } else {
                companyParam.put("SPERR", "");
            }
            companyParam.put("KVERM", supplierMasterCustom1.getDeliveryCycle());    // 发货说明
            companyParam.put("ALTKN", supplierMasterCustom1.getLeadTime());     // 生产提前期（天）
            companyParam.put("QSZNR", supplierMasterCustom1.getOadSign());   // 预付标识
            companyParam.put("TLFXS", supplierMasterCustom1.getAdvancePeriod());     // 预付天数
            // Only the value "D" is passed through; every other value, including null, is sent as
            // an empty string.
            companyParam.put("MINDK", "D".equals(supplierMasterCustom1.getMindk()) ? supplierMasterCustom1.getMindk() : "");     // 自动开票

            companyArray.add(companyParam);
            baseParam.put("WAERS", supplierMasterCustom1.getCurrency());   // 货币
            baseParam.put("TAX", supplierMasterCustom1.getTaxCode());   // 税码
            baseParam.put("RESERVE1", supplierMasterCustom1.getMonthlyStatement());   // 月结
            if ("1".equals(supplierMasterCustom1.getMonthlyStatement())) {
                baseParam.put("FMC", "X");  // 月结标志
            } else {
                baseParam.put("FMC", "");
            }
            baseParam.put("RESERVE2", supplierMasterCustom1.getOriginalSupplierCode());   // 原供应商编码
            // PARTNER set here is replaced further down by the TTASK branch in every case.
            baseParam.put("PARTNER", supplierMasterCustom1.getPartner());
        }

        // 采购相关信息---默认推送第一组
        if (CollUtil.isNotEmpty(supplierMasterDataVO.getSupplierOrgInfoList())) {
            // Only the first org entry is pushed; its payment method also goes onto the vendor
            // record.
            SupplierOrgInfo supplierOrgInfo = supplierMasterDataVO.getSupplierOrgInfoList().get(0);

            SapSupplierOrgInfoVO sapSupplierOrgInfoVO = new SapSupplierOrgInfoVO();
            BeanUtils.copyProperties(supplierOrgInfo, sapSupplierOrgInfoVO);

            JSONObject purchasingParam = entityToJSONObject(sapSupplierOrgInfoVO, new SapSupplierOrgInfoVOMapping());
            purchasingArray.add(purchasingParam);
            baseParam.put("PAYM", supplierOrgInfo.getPaymentMethod());    // 付款方式
        }

        // 联系人信息（按更新时间升序取前3条进行发送,一条为一组）
        if (!CollectionUtils.isEmpty(supplierMasterDataVO.getSupplierContactsInfoList())) {
            // Contacts are ordered by ascending update time and cut to three. Comparator.comparing
            // compares the raw times, so each contact needs a non-null update time.
            List<SupplierContactsInfo> supplierContactsInfos = supplierMasterDataVO.getSupplierContactsInfoList().stream()
                    .sorted(Comparator.comparing(BaseEntity::getUpdateTime)).limit(3).collect(Collectors.toList());
            for (int i = 0; i < supplierContactsInfos.size(); i++) {
                SupplierContactsInfo supplierContactsInfo = supplierContactsInfos.get(i);
                // The index picks the key suffix 1, 2 or 3. limit(3) keeps i at most 2, so the
                // last branch is the final one reached.
                if (i == 0) {
                    baseParam.put("NAME1", supplierContactsInfo.getName());
                    baseParam.put("TELNUMBER1", supplierContactsInfo.getTelphone());
                    baseParam.put("EMAIL1", supplierContactsInfo.getEmail());
                    baseParam.put("CQQ1", supplierContactsInfo.getQqNo());
                    baseParam.put("FUNCTION1", supplierContactsInfo.getFunctionName());
                } else if (i == 1) {
                    baseParam.put("NAME2", supplierContactsInfo.getName());
                    baseParam.put("TELNUMBER2", supplierContactsInfo.getTelphone());
                    baseParam.put("EMAIL2", supplierContactsInfo.getEmail());
                    baseParam.put("CQQ2", supplierContactsInfo.getQqNo());
                    baseParam.put("FUNCTION2", supplierContactsInfo.getFunctionName());
                } else if (i == 2) {
                    baseParam.put("NAME3", supplierContactsInfo.getName());
                    baseParam.put("TELNUMBER3", supplierContactsInfo.getTelphone());
                    baseParam.put("EMAIL3", supplierContactsInfo.getEmail());
                    baseParam.put("CQQ3", supplierContactsInfo.getQqNo());
                    baseParam.put("FUNCTION3", supplierContactsInfo.getFunctionName());
                }
            }
        }
        // 银行信息字段设置
        // 组织代码
        String supplierCode = CollUtil.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom1List())
                ? supplierMasterDataVO.getSupplierMasterCustom1List().get(0).getPartner() : null;
        // A bank row is kept only when its supplierCode equals the partner of the first company
        // entry. With no company entries supplierCode is null, so no row matches and IT_BANKDETAIL
        // stays empty. SWIFT is set per match, so the last matching bank wins.
        if (!CollectionUtils.isEmpty(supplierMasterDataVO.getSupplierBankInfoList())) {
            for (SupplierBankInfo supplierBankInfo : supplierMasterDataVO.getSupplierBankInfoList()) {
                if (StrUtil.isNotBlank(supplierBankInfo.getSupplierCode()) && supplierBankInfo.getSupplierCode().equals(supplierCode)) {
                    JSONObject object = new JSONObject();
                    object.put("BVTYP", supplierBankInfo.getBvtyp());    // 	银行详细信息的合作伙伴银行类型
                    object.put("BANKS", supplierBankInfo.getBankCountry());  // 	银行所在国家/地区
                    object.put("BANKK", supplierBankInfo.getBankCode());     // 	银行码
                    object.put("ZBANKN", supplierBankInfo.getBankAccount());  // 	银行帐号
                    object.put("ZEBPP_ACCNAME", supplierBankInfo.getBankAccountName());  // 银行帐户户名
                    itInputArray.add(object);
                    baseParam.put("SWIFT", supplierBankInfo.getSwiftCode()); // SWIFT/BIC(SWIFT码)
                }
            }
        }
        // stateTransition needs a non-null status, because a switch on a null String throws.
        baseParam.put("STATE", stateTransition(supplierMasterDataVO.getSupplierStatus(), supplierMasterDataVO.getSapFrozenFunction()));    // 供应商状态
        // An empty SAP code means the vendor is new: task "I" with the platform partner code.
        // Otherwise the task is "U" and the existing SAP code is sent as PARTNER.
        if (ObjectUtils.isEmpty(supplierMasterDataVO.getSapCode())) {
            baseParam.put("TTASK", "I"); // 异动功能
            baseParam.put("PARTNER", supplierMasterDataVO.getPartner()); // 供应商编码
        } else {
            baseParam.put("TTASK", "U");
            baseParam.put("PARTNER", supplierMasterDataVO.getSapCode());
        }
        if ("1".equals(supplierMasterDataVO.getOadSign())) {
            baseParam.put("ZSHKZ", "X");   // 预付标识
        } else {
            baseParam.put("ZSHKZ", "");
        }
        // PAYTRSN 固定为P
        if ("1".equals(supplierMasterDataVO.getPaytrsn())) {
            baseParam.put("PAYTRSN", "P");
        } else {
            baseParam.put("PAYTRSN", "");
        }

        // Structures wrap their single record in a one-element array under a numbered structFields
        // key. Tables put their row arrays under numbered tableFields keys, with a different
        // number per section.
        JSONObject iInfo = new JSONObject();
        iInfo.put("structureName", "I_INFO");
        JSONArray structFields0 = new JSONArray();
        structFields0.add(headParam);
        iInfo.put("structFields0", structFields0);

        JSONObject iVendor = new JSONObject();
        iVendor.put("structureName", "I_VENDOR");
        JSONArray structFields1 = new JSONArray();
        structFields1.add(baseParam);
        iVendor.put("structFields1", structFields1);

        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_BANKDETAIL");
        itInput.put("tableFields0", itInputArray);

        JSONObject itCompany = new JSONObject();
        itCompany.put("tableName", "IT_COMPANY");
        itCompany.put("tableFields1", companyArray);

        JSONObject itPurchasing = new JSONObject();
        itPurchasing.put("tableName", "IT_PURCHASING");
        itPurchasing.put("tableFields2", purchasingArray);
        // 参数
        JSONObject body = new JSONObject();
        // Each section is stored under the same name it carries in structureName or tableName.
        body.put("I_INFO", iInfo);
        body.put("I_VENDOR", iVendor);
        body.put("IT_BANKDETAIL", itInput);
        body.put("IT_COMPANY", itCompany);
        body.put("IT_PURCHASING", itPurchasing);

        // Any existing "body" on the incoming object is replaced.
        jsonObject.put("body", body);

        log.info("调用接口平台[供应商主数据推送sap]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }


    /**
     * Logs the request object it was given rather than resultObj, and returns it unchanged.
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object customParam) {
        log.info("调用接口平台[供应商主数据推送sap]接口结束, 返回-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * 实体类转换成JSONObject
     *
     * @param target 取值的VO对象
     * @param source 带有JsonProperty注解的映射对象
     * @return JSONObject
     */
    public JSONObject entityToJSONObject(Object target, Object source) {
        // Walks only the fields declared directly on the target's class, not inherited ones. Empty
        // values (null, empty string, empty collection) are skipped. For each remaining field, the
        // key is the JsonProperty value on the same-named field of the mapping object, and the
        // value is the field's toString text.
        JSONObject body = new JSONObject();
        for (Field field : target.getClass().getDeclaredFields()) {
            try {
                boolean flag = field.isAccessible();
                // 获取VO中的字段
                field.setAccessible(true);
                // 获取字段的值
                Object obj = field.get(target);
                if (!ObjectUtils.isEmpty(obj)) {
                    // 获取源对象src上与VO字段同名的字段对象
                    Field contField = source.getClass().getDeclaredField(field.getName());
                    // 获取contField字段上的注解
                    JsonProperty voField = contField.getAnnotation(JsonProperty.class);
                    // If the mapping class has no such field or no annotation, the exception is
                    // caught below and only that field is left out of the result.
                    String value = voField.value();

                    body.put(value, obj.toString());
                }
                field.setAccessible(flag);
            } catch (Exception e) {
                // Failures are printed per field and the loop continues, so one bad field never
                // aborts the whole conversion.
                e.printStackTrace();
            }

        }
        return body;
    }

    /**
     * 状态转换
     *
     * @param state 供应商状态
     * @param sapFrozenFunction 冻结状态下使用的SAP状态
     * @return SAP状态
     */
    private String stateTransition(String state, String sapFrozenFunction) {
        // Maps platform status codes to SAP codes: 0→A, 1→B, 2→G, 3→E, 5→C, 7→F. Status 6 uses the
        // supplied frozen function, or "D" when that is blank. Unlisted codes such as "4" keep the
        // default "A".
        String resultState = "A";
        switch (state) {
            case "0":
                resultState = "A";
                break;
            case "1":
                resultState = "B";
                break;
            case "2":
                resultState = "G";
                break;
            case "3":
                resultState = "E";
                break;
            case "5":
                resultState = "C";
                break;
            case "6":
                resultState = ObjectUtil.defaultIfBlank(sapFrozenFunction, "D");
                break;
            case "7":
                resultState = "F";
                break;
            default:
                break;
        }
        return resultState;
    }
}
