/*
 * Pushes supplier master data to IFS as a request of one head plus a list of per-company supplier
 * entries, then returns the reply head. syncMasterData2IFS reloads the full supplier view and
 * fills a template entry. It chooses the buyer code and contacts by the supplier's last category,
 * and saves new org rows for centrally purchased companies missing from the supplier's org list.
 * It then clones the template once per company code. syncMasterData2IFSByReplaceRegister sends a
 * single entry built from registration data without any org lookup, and both methods log call
 * failures and return null.
 */
package com.selbelor.modules.supplier.api.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.common.enumerate.RafflesInterfaceEnum;
import com.selbelor.modules.extend.api.common.utils.IFSInterfaceUtils;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSGerSupplierMainDataDTO;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseDTO;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseHeadDTO;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultBaseDTO;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultBaseHeadDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *供应商主数据推送IFS
 */
@Service
public class SupplierPushData2IFSService {

    private static final Logger log = LoggerFactory.getLogger(SupplierPushData2IFSService.class);

    /**
     * Source of the reloaded supplier view with its org and contact lists, which the passed entity
     * is not used for.
     */
    @Autowired
    SupplierMasterDataService supplierMasterDataService;

    /**
     * Performs the outbound call; its reply is read as wrapping the IFS answer under "result".
     */
    @Autowired
    private InterfaceUtil interfaceUtil;

    /**
     * Supplies, per purchase account and category, the companies whose purchasing is run
     * centrally.
     */
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    /**
     * Persists the org rows appended for centrally purchased companies.
     */
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;
    /**
     * Vendor code and name come from the passed entity, while every other supplier field comes
     * from the view reloaded by its id, so only id, code and name are read from the entity.
     * Returns the IFS reply head, or null when the call or the reply parsing throws.
     */
    public IFSResultBaseHeadDTO syncMasterData2IFS(SupplierMasterData supplierMasterData) {
        SupplierMasterDataVO masterDataVO = supplierMasterDataService.getNewDataById(supplierMasterData.getId());
        //请求参数处理
        IFSRequestBaseDTO requestBaseDTO = new IFSRequestBaseDTO();
        Date requestDate = new Date();
        IFSRequestBaseHeadDTO requestBaseHead =
                IFSInterfaceUtils.getIFSSupplierMainDataRequestBaseHead(RafflesInterfaceEnum.SUPPLIER_DATA_PUSH_IFS.getThirdInterfaceCode(),
                        DateUtils.formatDate(requestDate,"yyyy-MM-dd HH:mm:ss"), DateUtils.formatDate(requestDate,"yyyyMMddHHmmss"));
        requestBaseDTO.setHead(requestBaseHead);
        IFSGerSupplierMainDataDTO ifsGerSupplierMainDataDTO = new IFSGerSupplierMainDataDTO();
        ifsGerSupplierMainDataDTO.setVendorNo(supplierMasterData.getSupplierCode());
        ifsGerSupplierMainDataDTO.setVendorName(supplierMasterData.getSupplierName());
        ifsGerSupplierMainDataDTO.setVendorType("1");
        ifsGerSupplierMainDataDTO.setCountry(masterDataVO.getCountry());
        ifsGerSupplierMainDataDTO.setLanguage("");
        ifsGerSupplierMainDataDTO.setCity(masterDataVO.getCity());
        ifsGerSupplierMainDataDTO.setAddressId("1");
        ifsGerSupplierMainDataDTO.setAddress(masterDataVO.getRegLocation());
        ifsGerSupplierMainDataDTO.setZipCode("300450");
        ifsGerSupplierMainDataDTO.setState("1");
        ifsGerSupplierMainDataDTO.setDliveryTerms("*");
        ifsGerSupplierMainDataDTO.setShipViaCode("");
        ifsGerSupplierMainDataDTO.setMethodId("");
        ifsGerSupplierMainDataDTO.setContactDescription1("");
        ifsGerSupplierMainDataDTO.setSuppGrp("");
        // Default company. It is overwritten per org code later and survives only when the
        // supplier has no applicable company at all.
        ifsGerSupplierMainDataDTO.setCompany("21");
        ifsGerSupplierMainDataDTO.setBankCode("");
        ifsGerSupplierMainDataDTO.setSwiftCode("");
        ifsGerSupplierMainDataDTO.setSuppliersOwnId(masterDataVO.getCreditCode());
        // The last comma-separated category wins: "0,2" gives "2", and a blank value gives "0".
        String supplierClassify = "0";
        if(StringUtils.isNotBlank(masterDataVO.getSupplierClassify())){
            String [] supplierClassifys = masterDataVO.getSupplierClassify().split(",");
            if(supplierClassifys.length == 1){
                supplierClassify = supplierClassifys[0];
            }else{
                supplierClassify = supplierClassifys[supplierClassifys.length - 1];
            }
        }
        // Buyer code is the part before the first "_" of the responsible-person field for that
        // category, e.g. "P001_abc" gives "P001". Category "1" uses a fixed code, and any value
        // outside 0 to 3 leaves the buyer code unset.
        if("0".equals(supplierClassify)){
            //生产
            ifsGerSupplierMainDataDTO.setBuyerCode(masterDataVO.getPrincipalPurchase().split("_")[0]);
        }else if("1".equals(supplierClassify)){
            //非生产
            ifsGerSupplierMainDataDTO.setBuyerCode("YN000008");
        }else if("2".equals(supplierClassify)){
            //服务
            ifsGerSupplierMainDataDTO.setBuyerCode(masterDataVO.getPrincipalProject().split("_")[0]);
        }else if("3".equals(supplierClassify)){
            //其他
            ifsGerSupplierMainDataDTO.setBuyerCode(masterDataVO.getPrincipalOther().split("_")[0]);
        }
        ifsGerSupplierMainDataDTO.setCurrencyCode("CNY");
        ifsGerSupplierMainDataDTO.setVndCopCatg("");
        List<SupplierOrgInfo> supplierOrgInfoList = masterDataVO.getSupplierOrgInfoList();
        // Payment terms come from the first org row only; an empty list leaves them unset.
        if(supplierOrgInfoList.size() != 0){
            ifsGerSupplierMainDataDTO.setPayTermId(supplierOrgInfoList.get(0).getPaymentList());
        }
        ifsGerSupplierMainDataDTO.setVndType("");
        ifsGerSupplierMainDataDTO.setDefVatCode("");
        // 联系人信息
        List<SupplierContactsInfo> supplierContactsInfoList = masterDataVO.getSupplierContactsInfoList();
        // Contact slot 1 fills Value1/Value2 and slot 2 fills Value3/Value4 by position. The loops
        // do not stop at a match, so when several contacts hold the same position the last one in
        // the list wins, and an absent position leaves its slot unset.
        if("0".equals(supplierClassify)){
            //生产
            if(supplierContactsInfoList.size() != 0){
                for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
                    if("salesManager".equals(supplierContactsInfo.getPosition())){
                        ifsGerSupplierMainDataDTO.setContactName1(supplierContactsInfo.getName());
                        ifsGerSupplierMainDataDTO.setValue1(supplierContactsInfo.getTelphone());
                        ifsGerSupplierMainDataDTO.setValue2(supplierContactsInfo.getEmail());
                    }
                    if("BackupSales".equals(supplierContactsInfo.getPosition())){
                        ifsGerSupplierMainDataDTO.setContactName2(supplierContactsInfo.getName());
                        ifsGerSupplierMainDataDTO.setValue3(supplierContactsInfo.getTelphone());
                        ifsGerSupplierMainDataDTO.setValue4(supplierContactsInfo.getEmail());
                    }
                }
            }
        }else if("1".equals(supplierClassify)){
            //非生产
            if(supplierContactsInfoList.size() != 0){
                for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
                    if("SettlementNotifier".equals(supplierContactsInfo.getPosition())){
                        ifsGerSupplierMainDataDTO.setContactName1(supplierContactsInfo.getName());
                        ifsGerSupplierMainDataDTO.setValue1(supplierContactsInfo.getTelphone());
                        ifsGerSupplierMainDataDTO.setValue2(supplierContactsInfo.getEmail());
                    }
                    if("legalPerson".equals(supplierContactsInfo.getPosition())){
                        ifsGerSupplierMainDataDTO.setContactName2(supplierContactsInfo.getName());
                        ifsGerSupplierMainDataDTO.setValue3(supplierContactsInfo.getTelphone());
                        ifsGerSupplierMainDataDTO.setValue4(supplierContactsInfo.getEmail());
                    }
                }
            }
        }else{
            //服务其他
            if(supplierContactsInfoList.size() != 0){
                // Every category other than "0" and "1", including unknown values, takes only the
                // legal person and fills slot 1.
                for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
                    if("legalPerson".equals(supplierContactsInfo.getPosition())){
                        ifsGerSupplierMainDataDTO.setContactName1(supplierContactsInfo.getName());
                        ifsGerSupplierMainDataDTO.setValue1(supplierContactsInfo.getTelphone());
                        ifsGerSupplierMainDataDTO.setValue2(supplierContactsInfo.getEmail());
                    }
                }
            }
        }
        // Unlike supplierClassify, this keeps every category, so the company lookup below covers
        // all of them. For example, "0,2" queries companies for both "0" and "2", while a blank
        // value falls back to {"0"}.
        String [] supplierClassifys = StringUtils.isNotBlank(masterDataVO.getSupplierClassify())
                ? masterDataVO.getSupplierClassify().split(",") : new String[]{supplierClassify};
        //集团中心采购负责的中心
        List<PurchaseOrganizationInfoDTO> companyCodeList = new ArrayList<>();
        if(supplierClassifys.length == 1){
            companyCodeList = supplierMasterDataMapper.getCentralizedCompany(SysUtil.getPurchaseAccount(),supplierClassify);
        }else{
            //多品类
            for (String csupplierClassify : supplierClassifys) {
                // Lists from several categories may repeat a company; the set check below keeps
                // each org code once.
                companyCodeList.addAll(supplierMasterDataMapper.getCentralizedCompany(SysUtil.getPurchaseAccount(),csupplierClassify));
            }
        }
        //适用中心
        TreeSet<String> companyCodeSet = new TreeSet<>();
        // The TreeSet keeps org codes sorted and unique, which fixes the order of the entries
        // sent.
        supplierOrgInfoList.forEach(supplierOrgInfo -> companyCodeSet.add(supplierOrgInfo.getOrgCode()));
        if(CollectionUtil.isNotEmpty(companyCodeList)){
            for (PurchaseOrganizationInfoDTO company : companyCodeList) {
                // Only companies not already among the supplier's org rows are saved. Adding the
                // code right after saving stops a company repeated across categories from being
                // saved twice.
                if(!companyCodeSet.contains(company.getOrgCode())){
                    //把集团中心采购负责的中心追加到适用组织中
                    SupplierOrgInfo orgInfo = new SupplierOrgInfo();
                    // The new row takes the two accounts swapped relative to the master data, and
                    // headId links it to the supplier record.
                    orgInfo.setElsAccount(masterDataVO.getToElsAccount());
                    orgInfo.setToElsAccount(masterDataVO.getElsAccount());
                    orgInfo.setHeadId(masterDataVO.getId());
                    orgInfo.setOrgId(company.getId());
                    orgInfo.setOrgCode(company.getOrgCode());
                    orgInfo.setOrgDesc(company.getOrgDesc());
                    orgInfo.setOrgCategoryId(company.getOrgCategoryCode());
                    orgInfo.setOrgCategoryDesc("\u516c\u53f8");
                    orgInfo.setSourceType("JC");
                    orgInfo.setDeleted(0);
                    // These rows are saved before the IFS call, and this method does not undo them
                    // when the call fails.
                    supplierOrgInfoService.saveOrUpdate(orgInfo);
                    companyCodeSet.add(orgInfo.getOrgCode());
                }
            }
        }
        List<IFSGerSupplierMainDataDTO> requestList = new ArrayList<>();
        // Builds one entry per org code, each a property copy of the template with only the
        // company replaced. For example, codes {"A","B"} give two entries that differ only in
        // company.
        if(companyCodeSet.size() != 0){
            companyCodeSet.forEach(orgCode -> {
                IFSGerSupplierMainDataDTO newIfsGerSupplierMainDataDTO = new IFSGerSupplierMainDataDTO();
                // copyProperties copies each readable property of the template onto the new entry
                // by matching property name.
                BeanUtils.copyProperties(ifsGerSupplierMainDataDTO,newIfsGerSupplierMainDataDTO);
                newIfsGerSupplierMainDataDTO.setCompany(orgCode);
                requestList.add(newIfsGerSupplierMainDataDTO);
            });
        }else{
            // With no applicable company, the template goes out alone with its default company.
            requestList.add(ifsGerSupplierMainDataDTO);
        }
        requestBaseDTO.setBody(requestList);
        //调用接口返回结果
        JSONObject param = new JSONObject();
        // The same account value is passed both inside the parameters and as the first argument of
        // callInterface below.
        param.put("bus_account", "3107679");
        param.put("srm_interface_code", RafflesInterfaceEnum.SUPPLIER_DATA_PUSH_IFS.getInterfaceCode());
        param.put("body", requestBaseDTO);

        JSONObject resultObj = null;
        try {
            // The reply is logged in full, and its "result" object is re-parsed into
            // IFSResultBaseDTO through a JSON string round trip. A null reply ends in the catch
            // below.
            resultObj = interfaceUtil.callInterface("3107679", null, param, null);

            log.info("ifs\u4e3b\u6570\u636e\u540c\u6b65\u7ed3\u679c\uff1a" + resultObj.toJSONString());
            IFSResultBaseDTO resultBaseDTO = JSON.parseObject(JSONObject.toJSONString(resultObj.getJSONObject("result")), IFSResultBaseDTO.class);
            return resultBaseDTO.getHead();
        } catch (Exception e) {
            String errorMsg = "SRM\u4f9b\u5e94\u5546\u4e3b\u6570\u636e\u63a8\u9001IFS\u5931\u8d25\uff1a" + e.getMessage();
            log.error(errorMsg);
            return null;
        }
    }

    /**
     * Sends a single entry built from registration data with company "21". The buyer code is the
     * registration's creator, payment terms are sent empty, and no org rows are read or saved.
     * Returns the reply head, or null on failure, in the same way as syncMasterData2IFS.
     */
    public IFSResultBaseHeadDTO syncMasterData2IFSByReplaceRegister(RegisterVO registerVO) {
        //请求参数处理
        IFSRequestBaseDTO requestBaseDTO = new IFSRequestBaseDTO();
        Date requestDate = new Date();
        IFSRequestBaseHeadDTO requestBaseHead =
                IFSInterfaceUtils.getIFSSupplierMainDataRequestBaseHead(RafflesInterfaceEnum.SUPPLIER_DATA_PUSH_IFS.getThirdInterfaceCode(),
                        DateUtils.formatDate(requestDate,"yyyy-MM-dd HH:mm:ss"), DateUtils.formatDate(requestDate,"yyyyMMddHHmmss"));
        requestBaseDTO.setHead(requestBaseHead);
        IFSGerSupplierMainDataDTO ifsGerSupplierMainDataDTO = new IFSGerSupplierMainDataDTO();
        ifsGerSupplierMainDataDTO.setVendorNo(registerVO.getSupplierCode());
        ifsGerSupplierMainDataDTO.setVendorName(registerVO.getCompanyName());
        ifsGerSupplierMainDataDTO.setVendorType("1");
        ifsGerSupplierMainDataDTO.setCountry(registerVO.getCountry());
        ifsGerSupplierMainDataDTO.setLanguage("");
        ifsGerSupplierMainDataDTO.setCity(registerVO.getCity());
        ifsGerSupplierMainDataDTO.setAddressId("1");
        // A missing registered address is sent as "*" rather than null.
        ifsGerSupplierMainDataDTO.setAddress(registerVO.getRegLocation() == null ? "*" : registerVO.getRegLocation());
        ifsGerSupplierMainDataDTO.setZipCode("300450");
        ifsGerSupplierMainDataDTO.setState("1");
        ifsGerSupplierMainDataDTO.setDliveryTerms("*");
        ifsGerSupplierMainDataDTO.setShipViaCode("");
        ifsGerSupplierMainDataDTO.setMethodId("");
        ifsGerSupplierMainDataDTO.setContactDescription1("");
        ifsGerSupplierMainDataDTO.setSuppGrp("");
        ifsGerSupplierMainDataDTO.setCompany("21");
        ifsGerSupplierMainDataDTO.setBankCode("");
        ifsGerSupplierMainDataDTO.setSwiftCode("");
        ifsGerSupplierMainDataDTO.setSuppliersOwnId(registerVO.getCreditCode());
        ifsGerSupplierMainDataDTO.setBuyerCode(registerVO.getCreateBy());
        ifsGerSupplierMainDataDTO.setCurrencyCode("CNY");
        ifsGerSupplierMainDataDTO.setVndCopCatg("");
        ifsGerSupplierMainDataDTO.setPayTermId("");
        ifsGerSupplierMainDataDTO.setVndType("");
        ifsGerSupplierMainDataDTO.setDefVatCode("");
        List<IFSGerSupplierMainDataDTO> requestList = new ArrayList<>();
        requestList.add(ifsGerSupplierMainDataDTO);
        requestBaseDTO.setBody(requestList);
        //调用接口返回结果
        JSONObject param = new JSONObject();
        param.put("bus_account", "3107679");
        param.put("srm_interface_code", RafflesInterfaceEnum.SUPPLIER_DATA_PUSH_IFS.getInterfaceCode());
        param.put("body", requestBaseDTO);

        JSONObject resultObj = null;
        try {
            // Failure handling matches syncMasterData2IFS: any exception here or in parsing is
            // logged and turned into a null result.
            resultObj = interfaceUtil.callInterface("3107679", null, param, null);

            log.info("ifs\u4e3b\u6570\u636e\u540c\u6b65\u7ed3\u679c\uff1a" + resultObj.toJSONString());
            IFSResultBaseDTO resultBaseDTO = JSON.parseObject(JSONObject.toJSONString(resultObj.getJSONObject("result")), IFSResultBaseDTO.class);
            return resultBaseDTO.getHead();
        } catch (Exception e) {
            String errorMsg = "SRM\u4f9b\u5e94\u5546\u4e3b\u6570\u636e\u63a8\u9001IFS\u5931\u8d25\uff1a" + e.getMessage();
            log.error(errorMsg);
            return null;
        }
    }

}
