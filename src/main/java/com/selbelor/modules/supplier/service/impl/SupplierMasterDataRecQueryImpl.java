/*
 * Answers an open-API query for supplier master data by turning each element of the incoming JSON
 * array into a filter on audit-finished supplier records and copying the matches into query VOs.
 * Each VO gets a credit code from the enterprise RPC service, and its status and fbk11 codes are
 * replaced with dictionary texts through handleDict. Once all elements are read, five batched
 * queries load the custom1, org, bank, address and contacts rows for every collected account
 * within the current tenant. Those rows are grouped in memory onto their VOs, and the list is
 * returned under the key returnData.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierAddressInfoQueryDTO;
import com.selbelor.modules.supplier.vo.SupplierBankInfoQueryDTO;
import com.selbelor.modules.supplier.vo.SupplierContactsInfoQueryDTO;
import com.selbelor.modules.supplier.vo.SupplierMasterCustom1QueryDTO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataQueryVO;
import com.selbelor.modules.supplier.vo.SupplierOrgInfoQueryDTO;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.service.DictService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class SupplierMasterDataRecQueryImpl implements OpenApiRpcService {
    /**
     * Enterprise lookup, called once per matched supplier record to fill the credit code.
     */
    @Autowired
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired
    private SupplierOrgInfoService  supplierOrgInfoService;
    @Autowired
    private SupplierBankInfoService supplierBankInfoService;
    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;
    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    /**
     * Dictionary source for handleDict, queried with the supplier's own account.
     */
    @Autowired
    private DictService dictService;


    @Override
    public String getBusinessType() {
        // Fixed key that this OpenApiRpcService implementation reports as its business type.
        return "purchaseDeliveryNoticeByOrder";
    }

    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> paramMap, Map<String, String> extraMap) {
        //spring容器获取SupplierMasterDataService对象
        SupplierMasterDataService supplierMasterDataService = (SupplierMasterDataService) SpringContextUtils.getBean(SupplierMasterDataService.class);
        JSONObject objNew = new JSONObject();
        // Collects VOs across all array elements. An element that matches nothing adds nothing, so
        // an empty array yields an empty returnData list.
        List<SupplierMasterDataQueryVO> queryList = new ArrayList<>();
        // Each element is queried on its own, so a record matched by two elements appears twice in
        // queryList.
        for (Object obj : jsonArray) {
            JSONObject object = (JSONObject) obj;
            //更新时间
            String updateTime = (String) object.get("updateTime");
            //供应商
            String supplierCode = (String) object.get("supplierCode");
            //根据条件查询供应商主数据
            LambdaUpdateWrapper<SupplierMasterData> wrapper = new LambdaUpdateWrapper<>();
            // updateTime takes precedence: when both values are set, supplierCode is ignored. When
            // neither is set, only the audit-status condition applies and every audit-finished
            // record is returned.
            if (!StringUtils.isEmpty(updateTime)) {
                // Inclusive lower bound, matching records whose update time is at or after the
                // given value.
                wrapper.ge(SupplierMasterData::getUpdateTime, updateTime);
            } else if (!StringUtils.isEmpty(supplierCode)) {
                wrapper.eq(SupplierMasterData::getSupplierCode, supplierCode);
            }
            //状态为审核完成
            wrapper.eq(SupplierMasterData::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue());
            // The LambdaUpdateWrapper supplies only where-conditions here; list reads rows and
            // nothing is updated.
            List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.list(wrapper);
            if(CollectionUtils.isEmpty(supplierMasterDataList)){
                continue;
            }
            for (SupplierMasterData supplierMasterData : supplierMasterDataList){
                String toElsAccount = supplierMasterData.getToElsAccount();
                SupplierMasterDataQueryVO supplierMasterDataQueryVO = new SupplierMasterDataQueryVO();
                // Matching properties are copied first, so the steps below overwrite only the
                // fields they convert.
                SysUtil.copyProperties(supplierMasterData, supplierMasterDataQueryVO);
                //供应商分类
                if(!StringUtils.isEmpty(supplierMasterDataQueryVO.getSupplierClassify())){
                    // A stored comma list becomes a slash list, e.g. "A,B" becomes "A/B".
                    supplierMasterDataQueryVO.setSupplierClassify(supplierMasterData.getSupplierClassify().replace(",","/"));
                }
                //查询信用代码
                ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
                // When the RPC call returns null, creditCode is left untouched.
                if (null !=enterpriseInfo){
                    supplierMasterDataQueryVO.setCreditCode(enterpriseInfo.getCreditCode());
                }
                //供应商状态
                if(!StringUtils.isEmpty(supplierMasterDataQueryVO.getSupplierStatus())){
                    // The stored code list is replaced with its dictionary texts, looked up under
                    // the supplier's own account. A dictionary with no items throws, which aborts
                    // the whole call with no partial result.
                    String supplierStatus = handleDict("srmSupplierStatus", supplierMasterDataQueryVO.getSupplierStatus(),toElsAccount);
                    supplierMasterDataQueryVO.setSupplierStatus(supplierStatus);
                }
                //供应商归属
                if(!StringUtils.isEmpty(supplierMasterDataQueryVO.getFbk11())){
                    // Same conversion as supplierStatus, but using the supplierBelongs dictionary.
                    String fbk11 = handleDict("supplierBelongs", supplierMasterDataQueryVO.getFbk11(),toElsAccount);
                    supplierMasterDataQueryVO.setFbk11(fbk11);
                }
                queryList.add(supplierMasterDataQueryVO);
            }
        }
        // Child tables are loaded only when at least one supplier matched, so no in clause is ever
        // built from an empty list.
        if (!CollectionUtils.isEmpty(queryList)) {
            //查出表所有子数据
            List<String> toElsAccountList = queryList.stream().map(SupplierMasterDataQueryVO::getToElsAccount).collect(Collectors.toList());
            QueryWrapper<SupplierMasterCustom1> Custom1Wrapper = new QueryWrapper<SupplierMasterCustom1>();
            Custom1Wrapper.in("els_account", toElsAccountList);
            Custom1Wrapper.eq("is_deleted", 0);
            // Child rows are matched by the supplier's account in els_account and the current
            // tenant in to_els_account, and is_deleted 0 keeps only undeleted rows. The org, bank,
            // address and contacts queries below use the same three conditions.
            Custom1Wrapper.eq("to_els_account", TenantContext.getTenant());
            List<SupplierMasterCustom1> custom1List = supplierMasterCustom1Service.list(Custom1Wrapper);


            QueryWrapper<SupplierOrgInfo> orgWrapper = new QueryWrapper<SupplierOrgInfo>();
            orgWrapper.in("els_account", toElsAccountList);
            orgWrapper.eq("is_deleted", 0);
            orgWrapper.eq("to_els_account", TenantContext.getTenant());
            List<SupplierOrgInfo> orgQueryList = supplierOrgInfoService.list(orgWrapper);


            QueryWrapper<SupplierBankInfo> bankWrapper = new QueryWrapper<SupplierBankInfo>();
            bankWrapper.in("els_account", toElsAccountList);
            bankWrapper.eq("is_deleted", 0);
            bankWrapper.eq("to_els_account", TenantContext.getTenant());
            List<SupplierBankInfo> bankQueryList = supplierBankInfoService.list(bankWrapper);


            QueryWrapper<SupplierAddressInfo> addressWrapper = new QueryWrapper<SupplierAddressInfo>();
            addressWrapper.in("els_account", toElsAccountList);
            addressWrapper.eq("is_deleted", 0);
            addressWrapper.eq("to_els_account", TenantContext.getTenant());
            List<SupplierAddressInfo> addressInfoQueryList = supplierAddressInfoService.list(addressWrapper);


            QueryWrapper<SupplierContactsInfo> contactsWrapper = new QueryWrapper<SupplierContactsInfo>();
            contactsWrapper.in("els_account", toElsAccountList);
            contactsWrapper.eq("is_deleted", 0);
            contactsWrapper.eq("to_els_account", TenantContext.getTenant());
            List<SupplierContactsInfo> contactsInfoQueryList = supplierContactsInfoService.list(contactsWrapper);

            // Each child list is grouped onto its VO by scanning the full list once per VO, so the
            // cost grows with the number of VOs times the number of child rows.
            for (SupplierMasterDataQueryVO supplierMasterDataQueryVO : queryList) {
                List<SupplierMasterCustom1QueryDTO> companyInfoList = new ArrayList<>();
                List<SupplierOrgInfoQueryDTO> orgInfoList = new ArrayList<>();
                List<SupplierBankInfoQueryDTO> bankInfoList = new ArrayList<>();
                List<SupplierAddressInfoQueryDTO> addressInfoList = new ArrayList<>();
                List<SupplierContactsInfoQueryDTO> contactsInfoList = new ArrayList<>();

                String toElsAccount = supplierMasterDataQueryVO.getToElsAccount();
                // A child list is set only when its query returned rows. A VO with no match in a
                // non-empty result gets an empty list, while an empty result leaves that VO field
                // unset.
                if (!CollectionUtils.isEmpty(custom1List)) {
                    for (SupplierMasterCustom1 custom1 : custom1List) {
                        // Rows belong to a VO when the child's elsAccount equals the VO's
                        // toElsAccount.
                        if (toElsAccount.equals(custom1.getElsAccount())) {
                            SupplierMasterCustom1QueryDTO custom1QueryDTO = new SupplierMasterCustom1QueryDTO();
                            SysUtil.copyProperties(custom1, custom1QueryDTO);
                            companyInfoList.add(custom1QueryDTO);
                        }
                    }
                    supplierMasterDataQueryVO.setCompanyInfoList(companyInfoList);
                }

                if (!CollectionUtils.isEmpty(orgQueryList)) {
                    for (SupplierOrgInfo orgInfo : orgQueryList) {
                        if (toElsAccount.equals(orgInfo.getElsAccount())) {
                            SupplierOrgInfoQueryDTO orgInfoQueryDTO = new SupplierOrgInfoQueryDTO();
                            SysUtil.copyProperties(orgInfo, orgInfoQueryDTO);
                            orgInfoList.add(orgInfoQueryDTO);
                        }
                    }
                    supplierMasterDataQueryVO.setOrgInfoList(orgInfoList);
                }

                if (!CollectionUtils.isEmpty(bankQueryList)) {
                    for (SupplierBankInfo bankInfo : bankQueryList) {
                        if (toElsAccount.equals(bankInfo.getElsAccount())) {
                            SupplierBankInfoQueryDTO bankInfoQueryDTO = new SupplierBankInfoQueryDTO();
                            SysUtil.copyProperties(bankInfo, bankInfoQueryDTO);
                            bankInfoList.add(bankInfoQueryDTO);
                        }
                    }
                    supplierMasterDataQueryVO.setBankInfoList(bankInfoList);
                }

                if (!CollectionUtils.isEmpty(addressInfoQueryList)) {
                    for (SupplierAddressInfo addressInfo : addressInfoQueryList) {
                        if (toElsAccount.equals(addressInfo.getElsAccount())) {
                            SupplierAddressInfoQueryDTO addressInfoQueryDTO = new SupplierAddressInfoQueryDTO();
                            SysUtil.copyProperties(addressInfo, addressInfoQueryDTO);
                            addressInfoList.add(addressInfoQueryDTO);
                        }
                    }
                    supplierMasterDataQueryVO.setAddressInfoList(addressInfoList);
                }

                if (!CollectionUtils.isEmpty(contactsInfoQueryList)) {
                    for (SupplierContactsInfo contactsInfo : contactsInfoQueryList) {
                        if (toElsAccount.equals(contactsInfo.getElsAccount())) {
                            SupplierContactsInfoQueryDTO contactsInfoQueryDTO = new SupplierContactsInfoQueryDTO();
                            SysUtil.copyProperties(contactsInfo, contactsInfoQueryDTO);
                            contactsInfoList.add(contactsInfoQueryDTO);
                        }
                    }
                    supplierMasterDataQueryVO.setContactsInfoList(contactsInfoList);
                }
            }

        }
        // returnData is always present, holding an empty list when nothing matched.
        objNew.put("returnData", queryList);
        return objNew;
    }

    /**
     * Turns a comma-separated list of dictionary values into their comma-separated texts. Each
     * part is matched against the items of dictCode for the given account, and parts without an
     * item are dropped. For example, with items 1→A and 2→B, "1,3,2" gives "A,B" and "3" gives an
     * empty string. Every call queries the dictionary again.
     */
    String handleDict(String dictCode, String value,String toElsAccount){
        List<DictModel> dictModelList = dictService.queryDictItemsByCode(dictCode,toElsAccount,"1");
        if(CollectionUtils.isEmpty(dictModelList)){
            // An empty dictionary is treated as an error rather than returning an empty text.
            throw new ELSBootException(I18nUtil.translate("", "未查询到物料组字典信息"));
        }
        String [] valueArr = value.split(",");
        StringBuffer texts = new StringBuffer("");
        for (int i = 0; i < valueArr.length; i++) {
            String dictValue = valueArr[i];
            DictModel dictModel = dictModelList.stream().filter(head -> dictValue.equals(head.getValue())).findAny().orElse(null);
            if(null != dictModel){
                // A separator is added only once some text exists, so leading parts that are
                // skipped leave no leading comma.
                if(texts.toString().equals("")){
                    texts = texts.append(dictModel.getText());
                }else{
                    texts = texts.append( "," + dictModel.getText());
                }
            }
        }
        return texts.toString();
    }


    /**
     * Performs no checks, so any array is accepted here. An element that is not a JSONObject would
     * instead fail at the cast in doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> paramMap, Map<String, String> extraMap, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {

    }

    /**
     * The fields of a returned supplier row.
     */
    @Override
    public List<com.selbelor.common.excel.ExcelExportClassColumnDTO> getBusinessClass() {
        // Column descriptions are built from the VO class, with both further arguments passed as
        // null.
        return com.selbelor.common.util.ClassTypeBuilder.buildClassTypeList(SupplierMasterDataQueryVO.class, null, null);
    }

    /**
     * The query conditions are head fields only; no item lists are read.
     */
    @Override
    public List<String> supportItemList() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }
}
