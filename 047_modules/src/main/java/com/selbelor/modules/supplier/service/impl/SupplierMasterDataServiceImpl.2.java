package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 供应商主数据
 */
@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierContactsInfoMapper supplierContactsInfoMapper;
    @Resource
    private SupplierAddressInfoMapper supplierAddressInfoMapper;
    @Resource
    private SupplierBankInfoMapper supplierBankInfoMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * Builds the change-notification parameters by comparing the previous snapshot (infoRecord)
     * with the new data (infoVo). Scalar fields become column/old/new rows in enterpriseInfoList,
     * and child-table lists are passed through as new and "Old" pairs.
     */
    private MsgParamsVO parameterAssemble(String elsAccount,String subAccount,SupplierMasterDataVO infoRecord,SupplierMasterDataVO infoVo) {
        ElsSubAccountDTO subAccountInfo = null;
        String currentAccount = TenantContext.getTenant();
        // When the current tenant is the account being changed, the message goes to the
        // counterpart account's "1001" sub-account; otherwise it goes to the given sub-account.
        // Either way, if the RPC finds nothing, the code falls back to getSubAccount.
        if(currentAccount.equals(elsAccount)) {
            subAccountInfo = supplierInvokeAccountRpcService.getAccount(infoRecord.getToElsAccount(), "1001");
            if (subAccountInfo == null) {
                subAccountInfo = this.getSubAccount(infoRecord.getToElsAccount());
            }
        }else {
            subAccountInfo = supplierInvokeAccountRpcService.getAccount(elsAccount, subAccount);
            if (subAccountInfo == null) {
                subAccountInfo = this.getSubAccount(elsAccount);
            }
        }
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        accountList.add(subAccountInfo);
        // subAccountInfo must be non-null by this point; if both lookups return null, this line
        // throws NullPointerException.
        receiverMap.put(subAccountInfo.getElsAccount(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        Result<?> result = Result.ok(infoRecord);
        JSONObject oldObject = SpringContextUtils.getBean(DictTranslateService.class).
                parseJson(infoRecord,new DictTranslateAspectParam());

        result = Result.ok(infoVo);
        JSONObject newObject = SpringContextUtils.getBean(DictTranslateService.class).
                parseJson(infoVo,new DictTranslateAspectParam());

        // Only keys present in the new object are compared, so a field that exists only in the old
        // snapshot is never reported.
        Set<String> properties = newObject.keySet();

        // Labels and types for scalar fields come from the first default "enterprise" template; a
        // field with no entry here is silently left out of the diff.
        List<TemplateHeadDTO> headList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType("enterprise");
        Map<String,Map<String,String>> enterpriseColumn = new HashMap<>();
        if(!headList.isEmpty()) {
            String id = headList.get(0).getId();
            List<TemplateConfigHeadDTO> enterpriseList = supplierinvokeBaseRpcService.selectByMainId(id);
            if (enterpriseList != null && enterpriseList.size() > 0) {
                for (TemplateConfigHeadDTO templateConfigHead : enterpriseList) {
                    Map<String, String> map = new HashMap<>();
                    map.put("label", templateConfigHead.getFieldLabel());
                    map.put("type", templateConfigHead.getFieldType());
                    enterpriseColumn.put(templateConfigHead.getFieldName(), map);
                }
            }
        }
        JSONObject data = new JSONObject();
        // Pre-fills every known list key with an empty array so the message template can resolve
        // keys for tables that are absent from infoVo.
        data = this.initializeJson(data);
        JSONArray array = new JSONArray();
        // "hh" is the 12-hour clock with no AM/PM marker, so 09:00 and 21:00 both format as "09".
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        for(String string : properties){
            // A dictionary translation ("<field>_dictText") takes precedence over the raw value
            // when it is not blank, so code-valued fields are compared by their display text.
            String newValue = StrUtil.isNotBlank(newObject.getString(string + "_dictText")) ?
                    newObject.getString(string + "_dictText") : newObject.getString(string);
            if(StrUtil.isNotBlank(newValue)) {
                try {
                    // Field detection relies on parsing: values that parse as JSON arrays are
                    // treated as child tables, and anything else throws into the catch block
                    // below, which compares scalar fields instead.
                    JSONArray tabArray = JSONObject.parseArray(newObject.getString(string));
                    if(tabArray != null) {
                        for (Object object1 : tabArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if(StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key,jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    // Parsing only rewrites the parsed element copies, so the "_dictText"
                    // replacement above and here has no effect on tabArray or oldArray; the raw
                    // arrays are what get put into data.
                    JSONArray oldArray = JSONObject.parseArray(oldObject.getString(string));

                    if(oldArray != null) {
                        for (Object object1 : oldArray) {
                            JSONObject jsonObject = JSONObject.parseObject(object1.toString());
                            Set<String> keys = jsonObject.keySet();
                            for (String key : keys) {
                                if(StrUtil.isNotBlank(jsonObject.getString(key + "_dictText"))) {
                                    jsonObject.put(key,jsonObject.getString(key + "_dictText"));
                                }
                            }
                        }
                    }
                    if ("supplierAddressInfoList".equals(string)) {
                        data.put("supplierAddressInfoList",tabArray);
                        data.put("supplierAddressInfoListOld",oldArray);
                    }else if ("supplierBankInfoList".equals(string)){
                        data.put("supplierBankInfoList",tabArray);
                        data.put("supplierBankInfoListOld",oldArray);
                    }else if ("supplierCertificatedInfoList".equals(string)){
                        data.put("supplierCertificatedInfoList",tabArray);
                        data.put("supplierCertificatedInfoListOld",oldArray);
                    }else if ("supplierContactsInfoList".equals(string)){
                        data.put("supplierContactsInfoList",tabArray);
                        data.put("supplierContactsInfoListOld",oldArray);
                    }else if ("supplierOrgInfoList".equals(string)){
                        data.put("supplierOrgInfoList",tabArray);
                        data.put("supplierOrgInfoListOld",oldArray);
                    }else {
                        // The template config is looked up again for every custom list field. The
                        // group name and the column labels are added only when the group code
                        // equals the field name; the column labels are taken from all config
                        // items, not only that group's.
                        TemplateHeadDTO list = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).
                                getConfig(infoVo.getElsAccount(),infoVo.getTemplateNumber(),infoVo.getTemplateVersion());
                        if(list != null) {
                            List<TemplateGroupDTO> groupList = list.getTemplateGroupList();
                            for (TemplateGroupDTO group : groupList) {
                                if(string.equals(group.getGroupCode())) {
                                    data.put(string + "_name",group.getGroupName());
                                    List<TemplateConfigItemDTO> itemList = list.getTemplateConfigItemList();
                                    JSONObject jsonObject = new JSONObject();
                                    for (TemplateConfigItemDTO item : itemList) {
                                        jsonObject.put(item.getFieldName(),item.getFieldLabel());
                                    }
                                    data.put(string + "_column_name",jsonObject);
                                }
                            }
                        }
                        data.put(string,tabArray);
                        data.put(string + "Old",oldArray);
                    }

                }catch (Exception e) {
                    // 非数组字段：按模板字段比较新旧值
                    String oldValue = StrUtil.isNotBlank(oldObject.getString(string + "_dictText")) ?
                            oldObject.getString(string + "_dictText") : oldObject.getString(string);
                    // Audit timestamps are excluded because they change on every save and would
                    // always show up as differences.
                    if (!newValue.equals(oldValue) &&
                            !"updateTime".equals(string) && !"createTime".equals(string)) {
                        Map<String, String> map = enterpriseColumn.get(string);
                        if(map != null) {
                            JSONObject object = new JSONObject();
                            if ("date".equals(map.get("type"))) {
                                // For "date" template fields, the value is parsed as epoch
                                // milliseconds; a non-numeric value throws NumberFormatException
                                // here, outside the try block, and escapes the method.
                                Long newTime = Long.parseLong(newValue);
                                if (StrUtil.isNotBlank(oldValue)) {
                                    Long oldTime = Long.parseLong(oldValue);
                                    if(oldTime.longValue() != newTime.longValue()) {
                                        object.put("column",map.get("label"));
                                        object.put("old",dateStr.format(new Date(oldTime)));
                                        object.put("new",dateStr.format(new Date(newTime)));
                                        array.add(object);
                                    }
                                }else {
                                    object.put("column",map.get("label"));
                                    object.put("old","");
                                    // This formats newTime, a Long, directly; SimpleDateFormat
                                    // accepts a Number and treats it as epoch milliseconds, the
                                    // same as the Date branch above.
                                    object.put("new",dateStr.format(newTime));
                                    array.add(object);
                                }
                            }else {
                                object.put("column",map.get("label"));
                                object.put("old",oldValue);
                                object.put("new",newValue);
                                array.add(object);
                            }
                        }
                    }
                }
            }
        }
        data.put("enterpriseInfoList",array);

        // This round-trips through a JSON string to get a plain mutable Map for the message
        // params.
        Map<String, Object> paramMap = (Map) JSON.parse(data.toString());
        paramMap.put("userName", subAccountInfo.getRealname());
        // The purchase side reports its own enterprise name. The sale side uses infoVo's
        // counterpart account and name.
        if(currentAccount.equals(elsAccount)) {
            paramMap.put("modifyPerson", "purchase");
            paramMap.put("elsAccount", TenantContext.getTenant());
            ElsEnterpriseInfoDTO info = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
            if(info != null) {
                paramMap.put("name",info.getName());
            }
        }else {
            paramMap.put("elsAccount", infoVo.getToElsAccount());
            paramMap.put("name",infoVo.getName());
            paramMap.put("modifyPerson","sale");
        }
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Mutates and returns the same object. The keys here must match the names the message template
     * expects, including the "Old" suffix.
     */
    public JSONObject initializeJson(JSONObject data) {
        data.put("supplierAddressInfoList",new JSONArray());
        data.put("supplierBankInfoList",new JSONArray());
        data.put("supplierCertificatedInfoList",new JSONArray());
        data.put("supplierContactsInfoList",new JSONArray());

        data.put("supplierAddressInfoListOld",new JSONArray());
        data.put("supplierBankInfoListOld",new JSONArray());
        data.put("supplierCertificatedInfoListOld",new JSONArray());
        data.put("supplierContactsInfoListOld",new JSONArray());

        data.put("supplierOrgInfoList",new JSONArray());
        data.put("supplierOrgInfoListOld",new JSONArray());

        data.put("supplierMasterCustom1List",new JSONArray());
        data.put("supplierMasterCustom1ListOld",new JSONArray());
        data.put("supplierMasterCustom2List",new JSONArray());
        data.put("supplierMasterCustom2ListOld",new JSONArray());
        data.put("supplierMasterCustom3List",new JSONArray());
        data.put("supplierMasterCustom3ListOld",new JSONArray());
        data.put("supplierMasterCustom4List",new JSONArray());
        data.put("supplierMasterCustom4ListOld",new JSONArray());
        data.put("supplierMasterCustom5List",new JSONArray());
        data.put("supplierMasterCustom5ListOld",new JSONArray());
        data.put("supplierMasterCustom6List",new JSONArray());
        data.put("supplierMasterCustom6ListOld",new JSONArray());
        data.put("supplierMasterCustom7List",new JSONArray());
        data.put("supplierMasterCustom7ListOld",new JSONArray());
        data.put("supplierMasterCustom8List",new JSONArray());
        data.put("supplierMasterCustom8ListOld",new JSONArray());
        data.put("supplierMasterCustom9List",new JSONArray());
        data.put("supplierMasterCustom9ListOld",new JSONArray());
        data.put("supplierMasterCustom10List",new JSONArray());
        data.put("supplierMasterCustom10ListOld",new JSONArray());
        return data;
    }

    @Override
    public SupplierMasterDataVO insertInfoRecord(String id) {
        SupplierMasterDataVO dataVO = this.getDataById(id);
        // Both arguments are the counterpart account. The snapshot stored with that version is
        // reversed: elsAccount and toElsAccount are swapped relative to dataVO.
        int version = supplierinvokeEnterpriseRpcService.getMaxVersion(dataVO.getToElsAccount(), dataVO.getToElsAccount());
        ElsEnterpriseInfoRecordDTO infoRecord = new ElsEnterpriseInfoRecordDTO();
        infoRecord.setElsAccount(dataVO.getToElsAccount());
        infoRecord.setToElsAccount(dataVO.getElsAccount());
        infoRecord.setVersion(version);
        // The full VO, including child lists, is serialised as the snapshot that parameterAssemble
        // later treats as the old values.
        infoRecord.setInfo(JSONObject.toJSONString(dataVO));
        supplierinvokeEnterpriseRpcService.insert(infoRecord);
        return dataVO;
    }

    /**
     * Each child table is replaced wholesale: existing rows for the account pair are deleted, then
     * the submitted rows are re-inserted. A null list leaves that table untouched, while an empty
     * list clears it.
     */
    private void insertData(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataPage) {
        //保存地址
        if (supplierMasterDataPage.getSupplierAddressInfoList() != null) {
            supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierAddressInfo> insertItems = new ArrayList<>();
            for (SupplierAddressInfo supplierAddressInfo : supplierMasterDataPage.getSupplierAddressInfoList()) {
                // Rows with no id and both accounts set are new rows, so they get the head id,
                // system fields and the account pair swapped to the master's orientation. Rows
                // that have an id but a toElsAccount are re-inserted as they are, because their
                // old copy was just deleted.
                if (StrUtil.isBlank(supplierAddressInfo.getId()) &&
                        StrUtil.isNotBlank(supplierAddressInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierAddressInfo.getElsAccount())) {
                    supplierAddressInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierAddressInfo, supplierMasterData);
                    supplierAddressInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierAddressInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierAddressInfo);
                }else if(StrUtil.isNotBlank(supplierAddressInfo.getToElsAccount())){
                    // Addresses clear the id before re-insert, so saveBatch always generates a
                    // fresh id. Bank and contact rows keep their id.
                    supplierAddressInfo.setId(null);
                    supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierAddressInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierAddressInfoService.class).saveBatch(insertItems);
            }
        }

        //保存银行信息
        if (supplierMasterDataPage.getSupplierBankInfoList() != null) {
            // 根据租户id删除银行信息
            supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierBankInfo> insertItems = new ArrayList<>();
            for (SupplierBankInfo supplierBankInfo : supplierMasterDataPage.getSupplierBankInfoList()) {
                if (StrUtil.isBlank(supplierBankInfo.getId())  &&
                        StrUtil.isNotBlank(supplierBankInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierBankInfo.getElsAccount())) {
                    supplierBankInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierBankInfo, supplierMasterData);
                    supplierBankInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierBankInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierBankInfo);
                }else if(StrUtil.isNotBlank(supplierBankInfo.getToElsAccount())){
                    supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierBankInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierBankInfoService.class).saveBatch(insertItems);
            }
        }

        //联系人信息
        if (CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierContactsInfoList())) {
            // 判断子帐号是否重复
            List<String> collect = supplierMasterDataPage.getSupplierContactsInfoList().stream().map(SupplierContactsInfo::getSubAccount).filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue() > 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            // Duplicate non-empty sub-accounts abort before anything is deleted, leaving the
            // stored contacts unchanged.
            if(!collect.isEmpty()){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:") + collect);
            }

            // 根据租户id删除联系人信息
            supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(),
                    supplierMasterData.getElsAccount());
            List<SupplierContactsInfo> insertItems = new ArrayList<>();
            for (SupplierContactsInfo supplierContactsInfo : supplierMasterDataPage.getSupplierContactsInfoList()) {
                if (StrUtil.isBlank(supplierContactsInfo.getId())  &&
                        StrUtil.isNotBlank(supplierContactsInfo.getToElsAccount()) &&
                        StrUtil.isNotBlank(supplierContactsInfo.getElsAccount())) {
                    supplierContactsInfo.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(supplierContactsInfo, supplierMasterData);
                    supplierContactsInfo.setElsAccount(supplierMasterData.getToElsAccount());
                    supplierContactsInfo.setToElsAccount(supplierMasterData.getElsAccount());
                    supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierContactsInfo);
                }else if(StrUtil.isNotBlank(supplierContactsInfo.getToElsAccount())){
                    supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(supplierContactsInfo);
                }
            }
            if(!insertItems.isEmpty()){
                SpringContextUtils.getBean(SupplierContactsInfoService.class).saveBatch(insertItems);
            }

            log.info("updateMainContactInformation："+ JSONObject.toJSONString(supplierMasterDataPage.getSupplierContactsInfoList()));
        }

        //保存组织信息
        if (supplierMasterDataPage.getSupplierOrgInfoList() != null) {
            // Builds a semicolon-terminated concatenation of the access categories, for example
            // "A;B;". Blank categories are skipped.
            String accessCategroy = "";
            // Organisation rows are never deleted here. Every submitted row gets a null id and is
            // inserted as a new row.
            for (SupplierOrgInfo supplierOrgInfo : supplierMasterDataPage.getSupplierOrgInfoList()) {
                supplierOrgInfo.setId(null);
                supplierOrgInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierOrgInfo.setHeadId(supplierMasterData.getId());
                SysUtil.setSysParam(supplierOrgInfo, supplierMasterData);
                supplierOrgInfo.setElsAccount(supplierMasterData.getToElsAccount());
                supplierOrgInfo.setToElsAccount(supplierMasterData.getElsAccount());
                if (StrUtil.isNotBlank(supplierOrgInfo.getAccessCategory())) {
                    accessCategroy += supplierOrgInfo.getAccessCategory() + ";";
                }
            }
            //保存到组织信息表
            if (!supplierMasterDataPage.getSupplierOrgInfoList().isEmpty()) {
                SpringContextUtils.getBean(SupplierOrgInfoService.class).saveBatch(supplierMasterDataPage.getSupplierOrgInfoList());
            }
            // 修改准入类别
            SupplierMasterData masterData = new SupplierMasterData();
            masterData.setId(supplierMasterData.getId());
            masterData.setAccessCategory(accessCategroy);
            // The access category is always overwritten, even with "" when the list is empty. Zero
            // updated rows means the master record is gone, and the Assert raises
            // IllegalArgumentException.
            int count = supplierMasterDataMapper.updateById(masterData);
            Assert.isTrue(count!=0,
                    I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        //保存自定义信息
        this.insterCustom(supplierMasterData, supplierMasterDataPage);
    }
}
