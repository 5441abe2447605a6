/*
 * Builds a supplier change approval request and submits it to the OA workflow through
 * InterfaceUtil. pushSupplierChangeToOA takes the body from two helpers, and both use put to
 * append fieldName/fieldValue maps. getMainData turns the supplier header and the current login
 * user into a list of such maps. getDetailData turns each non-empty child list into one detail
 * table of numbered rows. The header carries the configured appId, an OA token, and the login
 * user's sub-account encrypted with an RSA public key read from Redis; the tenant from
 * TenantContext must be set before the call, since it names the bus_account and the account passed
 * to InterfaceUtil.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.OaTokenUtil;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.enumerate.SuppilerChangeInfoEnum;
import com.selbelor.modules.supplier.service.SupplierChangeInfoOAService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.WorkflowRequestTableFields;
import com.selbelor.modules.supplier.vo.WorkflowRequestTableRecordsVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 供应商变更审核OA接口
 *
 */

@Service
public class SupplierChangeInfoOAServiceImpl implements SupplierChangeInfoOAService {

    private static final Logger log = LoggerFactory.getLogger(SupplierChangeInfoOAServiceImpl.class);
    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * Configured values are copied into the request unchanged: appId goes into the header as
     * appid, and workFlowId and workFlowTitle become workflowId and requestName in the body.
     */
    @Value("${SYS.OA.auth.appId}")
    private String appId;
    @Value("${SYS.OA.flowParam.supplierChangeInfo.id}")
    private String workFlowId;
    @Value("${SYS.OA.flowParam.supplierChangeInfo.title}")
    private String workFlowTitle;

    @Autowired
    private OaTokenUtil oaTokenUtil;


    @Autowired
    private RedisUtil redisUtil;

    /**
     * Sent as the sqfb main field on every request, unlike sqbm, which comes from the login user.
     */
    @Value("${SYS.OA.orgCode}")
    private String orgCode;



    /**
     * Returns whatever interfaceUtil.callInterface returns for the assembled root object, after
     * logging it; the result is not checked here.
     */
    @Override
    public JSONObject pushSupplierChangeToOA(SupplierMasterDataVO supplierMasterDataPage){
        // The tenant read here is used both as bus_account and as the first argument of
        // callInterface, while the token below is requested for the VO's own elsAccount, so the
        // two accounts can differ.
        String elsAccount = TenantContext.getTenant();
        LoginUser loginUser = SysUtil.getLoginUser();
        //基础数据
        JSONObject baseInfo = new JSONObject();
        baseInfo.put("workflowId", workFlowId);
        baseInfo.put("requestName", workFlowTitle);
        baseInfo.put("mainData",getMainData(supplierMasterDataPage,loginUser));
        List<WorkflowRequestTableRecordsVo> list = getDetailData(supplierMasterDataPage);
        // detailData is left out entirely when the VO has no contacts, addresses, bank accounts or
        // supply list rows, so the OA then receives only mainData.
        if(!CollectionUtil.isEmpty(list)){
            baseInfo.put("detailData", getDetailData(supplierMasterDataPage));
        }
        JSONObject headParam = new JSONObject();
        headParam.put("appid",appId);
        headParam.put("token",oaTokenUtil.getOAtoken(supplierMasterDataPage.getElsAccount()));

        // The value stored under the Redis key oa_spk is used as the Base64 public key, and the
        // RSA object is built with no private key, so here it only encrypts.
        String spk = (String)redisUtil.get("oa_spk");
        RSA rsa = new RSA(null, spk);
        // The sub-account is encrypted as UTF-8 bytes with the public key and sent Base64-encoded
        // as userid.
        String encryptUserid = rsa.encryptBase64(loginUser.getSubAccount(), CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);
        headParam.put("userid",encryptUserid);


        JSONObject root = new JSONObject();
        // 租户账户
        root.put("bus_account", elsAccount);
        root.put("srm_interface_code", "supplierChangeInfo_push_oa");
        root.put("header_param", headParam);
        //发送参数
        root.put("body",baseInfo);
        // The company code argument and the last argument are null here, whereas the ERP push
        // passes the caller's company code.
        JSONObject jsonObject =  interfaceUtil.callInterface(elsAccount,null, root,null);

        log.info("result=={}", JSONObject.toJSONString(jsonObject));
        return jsonObject;

    }


    /**
     * Appends one map holding fieldName and fieldValue; entries keep insertion order and a
     * repeated key is not merged, so the order of put calls is the order of fields in the request.
     * A null value is stored as null, which is why most callers wrap values with emptyToDefault.
     */
    private void put(String key,String value,  List<Map<String, Object>> fields){
        Map<String,Object> zzhMap = new HashMap<>();
        zzhMap.put("fieldName",key);
        zzhMap.put("fieldValue",value);
        fields.add(zzhMap);
    }

    /***
     * 子表数据
     * @param supplierMasterDataPage
     */
    private List<WorkflowRequestTableRecordsVo> getDetailData(SupplierMasterDataVO supplierMasterDataPage){

        // Emits up to four detail tables in the order dt1 contacts, dt2 addresses, dt3 bank
        // accounts, dt4 supply list; a null or empty source list produces no table rather than an
        // empty one, so the table at index 0 is not necessarily dt1.
        List<WorkflowRequestTableRecordsVo> list = new ArrayList<>();
        //联系人信息
        List<SupplierContactsInfo> contactsInfoList = supplierMasterDataPage.getSupplierContactsInfoList();
        if(!CollectionUtil.isEmpty(contactsInfoList)){
            WorkflowRequestTableRecordsVo lxrRecord=new WorkflowRequestTableRecordsVo();
            lxrRecord.setTableDBName("formtable_main_297_dt1");
            List<WorkflowRequestTableFields> lxrtableFieldsList=new ArrayList<WorkflowRequestTableFields>();
            //行序号
            int i=0;
            //向子表data中添加值lxrtableFieldsList
            for(SupplierContactsInfo supplierContactsInfo:contactsInfoList){
                WorkflowRequestTableFields workflowRequestTableFields=new WorkflowRequestTableFields();
                // recordOrder starts at 0 and restarts for each table, so a supplier with three
                // contacts yields rows 0, 1 and 2 in dt1, and the first address is again row 0 in
                // dt2.
                workflowRequestTableFields.setRecordOrder(i++);
                List<Map<String, Object>> fields = new ArrayList<>();

               // emptyToDefault maps both null and an empty string to "", so every contact row
               // carries all five fields zzh, xm, sjh, yx and wx even when the contact lacks them.
               put("zzh",StrUtil.emptyToDefault(supplierContactsInfo.getSubAccount(),""),fields);
               put("xm",StrUtil.emptyToDefault(supplierContactsInfo.getName(),""),fields);
               put("sjh",StrUtil.emptyToDefault(supplierContactsInfo.getTelphone(),""),fields);
               put("yx",StrUtil.emptyToDefault(supplierContactsInfo.getEmail(),""),fields);
               put("wx",StrUtil.emptyToDefault(supplierContactsInfo.getWxNo(),""),fields);

                workflowRequestTableFields.setWorkflowRequestTableFields(fields);
                lxrtableFieldsList.add(workflowRequestTableFields);
            }
            lxrRecord.setWorkflowRequestTableRecords(lxrtableFieldsList);
            list.add(lxrRecord);
        }


        //详细地址
        List<SupplierAddressInfo> addressInfoList = supplierMasterDataPage.getSupplierAddressInfoList();
        if(!CollectionUtil.isEmpty(addressInfoList)){
            //数据
            WorkflowRequestTableRecordsVo xxdzRecord=new WorkflowRequestTableRecordsVo();
            xxdzRecord.setTableDBName("formtable_main_297_dt2");
            List<WorkflowRequestTableFields> xxdztableFieldsList=new ArrayList<WorkflowRequestTableFields>();

            //行序号
            int i=0;
            //向子表data中添加值xxdztableFieldsList
            for(SupplierAddressInfo supplierAddressInfo:addressInfoList){

                WorkflowRequestTableFields workflowRequestTableFields=new WorkflowRequestTableFields();
                workflowRequestTableFields.setRecordOrder(i++);
                List<Map<String, Object>> fields = new ArrayList<>();
                // Address rows carry xxdz, dh and yb, filled from address, telphone and fax
                // respectively.
                put("xxdz",StrUtil.emptyToDefault(supplierAddressInfo.getAddress(),""),fields);
                put("dh",StrUtil.emptyToDefault(supplierAddressInfo.getTelphone(),""),fields);
                put("yb", StrUtil.emptyToDefault(supplierAddressInfo.getFax(),""),fields);
                workflowRequestTableFields.setWorkflowRequestTableFields(fields);
                xxdztableFieldsList.add(workflowRequestTableFields);
            }
            xxdzRecord.setWorkflowRequestTableRecords(xxdztableFieldsList);
            list.add(xxdzRecord);
        }

        //银行信息
        List<SupplierBankInfo> supplierBankInfoList = supplierMasterDataPage.getSupplierBankInfoList();
        if(!CollectionUtil.isEmpty(supplierBankInfoList)){
            //数据
            WorkflowRequestTableRecordsVo yhRecord=new WorkflowRequestTableRecordsVo();
            yhRecord.setTableDBName("formtable_main_297_dt3");
            List<WorkflowRequestTableFields> yhtableFieldsList=new ArrayList<>();

            //行序号
            int i=0;
            //向子表data中添加值yhtableFieldsList
            for(SupplierBankInfo bankInfo:supplierBankInfoList){
                WorkflowRequestTableFields workflowRequestTableFields=new WorkflowRequestTableFields();
                workflowRequestTableFields.setRecordOrder(i++);
                List<Map<String, Object>> fields = new ArrayList<>();
                // Bank rows send only the branch name as khxqc and the account as yxzh.
                put("khxqc",StrUtil.emptyToDefault(bankInfo.getBankBranchName(),""),fields);
                put("yxzh",StrUtil.emptyToDefault(bankInfo.getBankAccount(),""),fields);
                workflowRequestTableFields.setWorkflowRequestTableFields(fields);
                yhtableFieldsList.add(workflowRequestTableFields);
            }
            yhRecord.setWorkflowRequestTableRecords(yhtableFieldsList);
            list.add(yhRecord);
        }


        //供货清单
        List<SupplierMasterCustom1> supplierMasterCustom1List = supplierMasterDataPage.getSupplierMasterCustom1List();
        if(!CollectionUtil.isEmpty(supplierMasterCustom1List)){
            //数据
            WorkflowRequestTableRecordsVo ghqdRecords=new WorkflowRequestTableRecordsVo();
            ghqdRecords.setTableDBName("formtable_main_297_dt4");
            List<WorkflowRequestTableFields> ghqdtableFieldsList=new ArrayList<>();

            //行序号
            int i=0;
            //向子表data中添加值ghqdtableFieldsList
            for(SupplierMasterCustom1 custom1:supplierMasterCustom1List){
                WorkflowRequestTableFields workflowRequestTableFields=new WorkflowRequestTableFields();
                workflowRequestTableFields.setRecordOrder(i++);
                List<Map<String, Object>> fields = new ArrayList<>();
                // Supply list rows map the custom fields fbk1, fbk2 and fbk4 through fbk11 onto
                // ten OA fields, in this order.
                put("wlbm",StrUtil.emptyToDefault(custom1.getFbk1(),""),fields);
                put("wlmc",StrUtil.emptyToDefault(custom1.getFbk2(),""),fields);
                put("ghgc",StrUtil.emptyToDefault(custom1.getFbk4(),""),fields);
                put("rcn",StrUtil.emptyToDefault(custom1.getFbk5(),""),fields);
                put("ycn",StrUtil.emptyToDefault(custom1.getFbk6(),""),fields);
                put("gylx",StrUtil.emptyToDefault(custom1.getFbk7(),""),fields);
                put("cfmj",StrUtil.emptyToDefault(custom1.getFbk8(),""),fields);
                put("cfsx",StrUtil.emptyToDefault(custom1.getFbk9(),""),fields);
                put("lyfs",StrUtil.emptyToDefault(custom1.getFbk10(),""),fields);
                put("lydh",StrUtil.emptyToDefault(custom1.getFbk11(),""),fields);
                workflowRequestTableFields.setWorkflowRequestTableFields(fields);
                ghqdtableFieldsList.add(workflowRequestTableFields);
            }
            ghqdRecords.setWorkflowRequestTableRecords(ghqdtableFieldsList);
            list.add(ghqdRecords);
        }

        return list;
    }


    /**
     * 主表数据
     * @param supplierMasterDataPage
     * @param loginUser
     * @return
     */
    private List<Map<String, Object>> getMainData(SupplierMasterDataVO supplierMasterDataPage, LoginUser loginUser){
        // Main fields are added in a fixed order. Supplier values are blanked via emptyToDefault,
        // while sqr and sqbm come from loginUser as they are, and sqsj is the current server time
        // as formatted by hutool DateUtil.now (yyyy-MM-dd HH:mm:ss).
        List<Map<String, Object>> mainData = new ArrayList<>();
        put("qymc",StrUtil.emptyToDefault(supplierMasterDataPage.getSupplierName(),""), mainData);
        put("frxm",StrUtil.emptyToDefault(supplierMasterDataPage.getLegalPersonName(),""), mainData);
        put("gyserpbm",StrUtil.emptyToDefault(supplierMasterDataPage.getSupplierCode(),""), mainData);
        put("gyszt",StrUtil.emptyToDefault(supplierMasterDataPage.getSupplierStatus(),""), mainData);
        put("jxdj",StrUtil.emptyToDefault(supplierMasterDataPage.getPerformanceLevel(),""), mainData);
        put("djgn",StrUtil.emptyToDefault(supplierMasterDataPage.getFrozenFunction(),""), mainData);
        put("lcbh",StrUtil.emptyToDefault(supplierMasterDataPage.getChangeInfoId(),""), mainData);
        put("sqr",loginUser.getSubAccount(),mainData);
        put("sqsj", DateUtil.now(),mainData);
        put("sqbm",loginUser.getOrgCode(),mainData);
        put("sqfb",orgCode,mainData);
        // bgxxlx holds the text for a single change type when the VO names one. With a null or
        // empty code it falls back to every enum description in declaration order, joined by
        // commas without spaces; descriptions X, Y and Z give "X,Y,Z".
        if(!StrUtil.isEmpty(supplierMasterDataPage.getAuditChangeTypeCode())){
            String value = SuppilerChangeInfoEnum.getByValue(supplierMasterDataPage.getAuditChangeTypeCode());
            put("bgxxlx", value, mainData);
        }else{
            String value = StringUtils.collectionToCommaDelimitedString(Arrays.stream(SuppilerChangeInfoEnum.values()).map(SuppilerChangeInfoEnum::getDesc).collect(Collectors.toList()));
            put("bgxxlx", value, mainData);
        }

        return mainData;
    }
}
