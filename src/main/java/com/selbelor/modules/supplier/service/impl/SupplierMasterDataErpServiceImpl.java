/*
 * Turns one supplier master data VO into the record format of the ERP supplier push and sends it
 * through InterfaceUtil. callInterface fills a flat record with header fields, then attaches
 * arrays for contacts, bank accounts, a single classification entry and addresses, and wraps the
 * record as the only element of body.data. getNextAddress reduces a comma-separated region to one
 * segment for the address name and division fields. The tenant from TenantContext and the caller's
 * company code and access token are passed on with the request.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierMasterDataErpService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Description: <供应商主数据推送ERP接口实现类><br>
 */

@Service
public class SupplierMasterDataErpServiceImpl implements SupplierMasterDataErpService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataErpServiceImpl.class);

    @Resource
    private InterfaceUtil interfaceUtil;

    /* 默认创建人编码 */
    @Value("${SYS.ERP.paramValue.creatorNumber}")
    private String creatorNumber;

    /**
     * The result of interfaceUtil.callInterface is logged and returned unchanged; the token is
     * placed in header_param as accesstoken.
     */
    @Override
    public JSONObject callInterface(SupplierMasterDataVO supplierMasterDataVO,String companyCode,String token) {
        String elsAccount = TenantContext.getTenant();
        //基础数据
        JSONObject baseInfo = new JSONObject();
        baseInfo.put("number",supplierMasterDataVO.getSupplierCode());
        baseInfo.put("name", supplierMasterDataVO.getSupplierName());
        baseInfo.put("createtime", supplierMasterDataVO.getCreateTime());
        baseInfo.put("modifytime",supplierMasterDataVO.getUpdateTime());
        baseInfo.put("masterid",supplierMasterDataVO.getSupplierMasterDataId());
        baseInfo.put("simplename",supplierMasterDataVO.getAlias());
        // type, bizfunction, createorg_number, useorg_number and the two ay98_srcsys fields are
        // constants sent with every supplier, whatever the VO holds.
        baseInfo.put("type","1");
        baseInfo.put("phone",supplierMasterDataVO.getPhoneNumber());
        baseInfo.put("bizpartner_fax","");
        baseInfo.put("societycreditcode",supplierMasterDataVO.getCreditCode());
        baseInfo.put("tx_register_no",supplierMasterDataVO.getTaxNumber());
        baseInfo.put("artificialperson",supplierMasterDataVO.getLegalPersonName());
        baseInfo.put("regcapital",supplierMasterDataVO.getActualCapital());
        baseInfo.put("businessterm",supplierMasterDataVO.getToTime());
        baseInfo.put("businessscope",supplierMasterDataVO.getBusinessScope());
        baseInfo.put("establishdate",supplierMasterDataVO.getEstablishTime());
        baseInfo.put("bizfunction",",1,2,3,4,");
        // enable is "1" only when deleted equals 0; any other deleted value gives "0".
        baseInfo.put("enable",supplierMasterDataVO.getDeleted()==0?"1":"0");

        //联系人信息	（一对多）
        JSONArray entryLinkMans = new JSONArray();
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataVO.getSupplierContactsInfoList();
        if(!CollectionUtil.isEmpty(contactsInfoList)) {
            for (SupplierContactsInfo supplierContactsInfo : contactsInfoList) {
                JSONObject enTryLink  = new JSONObject();
                enTryLink.put("contactpersonpost",supplierContactsInfo.getPosition());
                enTryLink.put("email",supplierContactsInfo.getEmail());
                enTryLink.put("contactperson",supplierContactsInfo.getName());
                enTryLink.put("phone",supplierContactsInfo.getTelphone());
                // isdefault_linkman is a boolean, true only for a contact whose fbk1 is exactly
                // "1"; null or any other value gives false.
                enTryLink.put("isdefault_linkman",StrUtil.equals("1",supplierContactsInfo.getFbk1()));
                entryLinkMans.add(enTryLink);
            }
        }
        // entry_linkman, like entry_bank, is left out of the record when the VO has no such rows,
        // instead of being sent as an empty array.
        if(null != entryLinkMans && entryLinkMans.size()>0){
            baseInfo.put("entry_linkman", entryLinkMans);
        }
        //银行账户信息(一对多)
        JSONArray entryBanks = new JSONArray();
        List<SupplierBankInfo> bankInfoList = supplierMasterDataVO.getSupplierBankInfoList();
        if(!CollectionUtil.isEmpty(bankInfoList)){
            for (SupplierBankInfo bankInfo : bankInfoList) {
                JSONObject entryBank  = new JSONObject();
                entryBank.put("bankaccount",bankInfo.getBankAccount());
                entryBank.put("accountname",bankInfo.getBankAccountName());
                entryBank.put("isdefault_bank",bankInfo.getDefaultAccount());
                entryBank.put("currency_number",bankInfo.getFbk10());
                entryBank.put("bank_number",bankInfo.getBankBranchName());
                entryBanks.add(entryBank);
            }
        }
        if(null != entryBanks && entryBanks.size()>0){
            baseInfo.put("entry_bank", entryBanks);
        }
        //供应商分类
        JSONArray entryGroupstandards = new JSONArray();
        supplierMasterDataVO.getDataAuditInfos();

        // Exactly one classification entry is always sent, even when getSupplierClassify is null,
        // so entry_groupstandard is present on every record.
        JSONObject entryGroupstandard = new JSONObject();
        entryGroupstandard.put("standardid_number","JBFLBZ");//(基本分类标准)
        entryGroupstandard.put("groupid_name","ImaQ9");//	(基本分类)
        entryGroupstandard.put("groupid_number",supplierMasterDataVO.getSupplierClassify());
        entryGroupstandards.add(entryGroupstandard);
        if(null != entryGroupstandards && entryGroupstandards.size()>0){
            baseInfo.put("entry_groupstandard", entryGroupstandards);
        }
        //地址列表
        JSONArray entryAddressList = new JSONArray();
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataVO.getSupplierAddressInfoList();
        if(!CollectionUtil.isEmpty(addressInfoList)){
            for (SupplierAddressInfo supplierAddressInfo : addressInfoList) {
                JSONObject addressInfo = new JSONObject();
                addressInfo.put("number",supplierAddressInfo.getFbk9());
                // name and admindivision take one segment of fbk10 and fbk11 via getNextAddress,
                // while the ay98 fields below split fbk10 into all its parts.
                addressInfo.put("name",getNextAddress(supplierAddressInfo.getFbk10()));
                addressInfo.put("admindivision",getNextAddress(supplierAddressInfo.getFbk11()));
                addressInfo.put("detailaddress",supplierAddressInfo.getAddress());
                addressInfo.put("default_address",StrUtil.equals(supplierAddressInfo.getFbk12(),"1"));
                if(!StrUtil.isEmpty(supplierAddressInfo.getFbk10())){
                    String region = supplierAddressInfo.getFbk10();
                    // For fbk10 "A,B,C" this gives sheng A, shi B and qu C, and "A,B" gives shi B
                    // with an empty qu. "A" leaves both empty, and four or more segments send only
                    // the province, with shi and qu empty.
                    String[] aa = region.split(",");
                    String province= aa[0];
                    String city= "";
                    String qu= "";
                    if(aa.length==3){
                        city= aa[1];
                        qu= aa[2];
                    }
                    if(aa.length==2){
                        city= aa[1];
                    }
                    addressInfo.put("ay98_sheng",province);
                    addressInfo.put("ay98_shi",city);
                    addressInfo.put("ay98_qu",qu);
                }
                addressInfo.put("longitude",supplierAddressInfo.getFbk5());
                addressInfo.put("dimensionality",supplierAddressInfo.getFbk6());
                entryAddressList.add(addressInfo);
            }
            baseInfo.put("entry_address_list", entryAddressList);
        }



        // createBy is sent only when it contains ID- after its first character, since indexOf must
        // be greater than 0. "ID-7" returns 0 and so falls back to creatorNumber, as do null and
        // empty values; updateBy follows the same rule.
        if(!StrUtil.isEmpty(supplierMasterDataVO.getCreateBy()) && supplierMasterDataVO.getCreateBy().indexOf("ID-")>0){
            baseInfo.put("creator_number", supplierMasterDataVO.getCreateBy());
        }else{
            baseInfo.put("creator_number", creatorNumber);
        }
        if(!StrUtil.isEmpty(supplierMasterDataVO.getUpdateBy()) && supplierMasterDataVO.getUpdateBy().indexOf("ID-")>0){
            baseInfo.put("modifier_number", supplierMasterDataVO.getUpdateBy());
        }else{
            baseInfo.put("modifier_number", creatorNumber);
        }


        baseInfo.put("createorg_number", "01");
        baseInfo.put("useorg_number", "01");
        baseInfo.put("ay98_srcsys","SRM系统");
        baseInfo.put("ay98_srcsysid","13466739");
        List<SupplierOrgInfo> orgInfos = supplierMasterDataVO.getSupplierOrgInfoList();
        if(!CollectionUtil.isEmpty(orgInfos)){
            // Org codes are joined with commas in list order, so codes 1000 and 2000 give
            // "1000,2000"; the field is left out when there are no org rows.
            List orgList = orgInfos.stream().map(SupplierOrgInfo::getOrgCode).collect(Collectors.toList());

            baseInfo.put("ay98_tstsrmzzxl",StringUtils.collectionToCommaDelimitedString(orgList));
        }




        JSONObject root = new JSONObject();
        // 租户账户
        root.put("bus_account", elsAccount);
        root.put("srm_interface_code", "pushSupplierData");
        JSONObject body = new JSONObject();
        JSONArray baseInfos = new JSONArray();
        baseInfos.add(baseInfo);
        body.put("data", baseInfos);
        //发送参数
        root.put("body", body);

        JSONObject headParam = new JSONObject();
        headParam.put("accesstoken",token);

        root.put("header_param", headParam);
        log.info("pushSupplierData supplierCode=={}", supplierMasterDataVO.getSupplierCode());
        JSONObject jsonObject =  interfaceUtil.callInterface(elsAccount,companyCode, root,null);

        log.info("result=={}", JSONObject.toJSONString(jsonObject));
        return jsonObject;

    }

    /**
     * Returns the last segment of a comma-separated region that has two or three segments: "A,B,C"
     * gives C and "A,B" gives B. A single segment comes back as is, four or more segments give
     * only the first, and null or empty input is returned unchanged.
     */
    private String getNextAddress(String filedValue){
        String value = filedValue;
        if(!StrUtil.isEmpty(filedValue)){
            String region = filedValue;
            String[] aa = region.split(",");

            value= aa[0];
            if(aa.length==3){
                value= aa[2];
            }
            if(aa.length==2){
                value= aa[1];
            }
        }
        return value;
    }
}
