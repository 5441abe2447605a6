/*
 * Pushes one supplier master record to a remote supplier save endpoint and writes the outcome back
 * onto the local row. invokeCheck gates the push on the VO's return state, before enriches the VO
 * with its child data, maps it through "pushSupplierData" and builds a POST request via the
 * inherited getSendJSON, and after reads the response. The VO travels between these calls under
 * the "supplierMasterDataVO" key of the custom object. after saves return state "2" with the error
 * message on failure, or "1" with the remote id and number on success.
 */
package com.selbelor.modules.third.jdyxc.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PushSupplierDataFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierDataFromXcDbImpl.class);

    private final static String SAVA_SUPPLIER = "/jdy/v2/bd/supplier";

    @Autowired
    private AccountRpcService accountRpcService;
    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoService;
    @Autowired
    private SupplierBankInfoService supplierBankInfoService;
    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;
    @Autowired
    private  SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoService;
    @Autowired
    private  BaseRpcService baseRpcService;
    /**
     * Any return state except "3", null included, is reset to "0" on the VO in memory and lets the
     * push run; "3" stops it.
     */
    @Override
    public boolean invokeCheck(JSONObject obj ,Object custom){

        JSONObject customObj = (JSONObject) custom;

        SupplierMasterDataVO supplierMasterData = (SupplierMasterDataVO) customObj.get("supplierMasterDataVO");

        if (!"3".equals(supplierMasterData.getReturnState())) {
            supplierMasterData.setReturnState("0");
            return  true;
        }
        return false;
    }

    @Override
    public JSONObject before(JSONObject obj, Object custom) {

        // The mapping account is the request's "bus_account"; after reads "elsAccount" from custom
        // instead.
        String elsAccount = obj.getString("bus_account");

        obj.put("body",getSupplierVo(custom, elsAccount));

        // The same object, now holding the mapped body, is passed as both arguments to
        // getSendJSON.
        return getSendJSON(obj,obj,"POST",SAVA_SUPPLIER);
    }

    @Override
    public JSONObject after(JSONObject object, JSONObject paramObj, Object custom) {

        //同步接口结果到业务表中
        JSONObject customJson = (JSONObject) custom;
        String elsAccount = customJson.getString("elsAccount");

        String tenant = TenantContext.getTenant();

        // The current tenant is saved and swapped for the request account so that the updates
        // below run under that account. It is restored in the finally block on every exit,
        // including the early returns.
        TenantContext.setTenant(elsAccount);
        try {
        log.info(JSON.toJSONString(object));

        JSONObject result = object.getJSONObject("result");
        // jsonResult is the "data" object inside "result", or null when the response has no
        // result.
        JSONObject jsonResult = result == null ? null : result.getJSONObject("data");

        JSONObject customObj = (JSONObject) custom;

        SupplierMasterDataVO masterData = (SupplierMasterDataVO)customObj.get("supplierMasterDataVO");
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        // Every status update below writes through this copy, so updateById targets the row with
        // the VO's id and the VO in custom keeps its own state.
        BeanUtils.copyProperties(masterData,supplierMasterData);
        String message="";
        String partyState="";
        //获取判断是否调用成功字段：success=false  或者其他非200 代号
        //否则 根据 success errcode data来判断接口调用情况
        if (!"200".equals(object.getString("code"))) {
            supplierMasterData.setReturnState("2");
            supplierMasterData.setInterfaceMsg(object.getString("message"));
            supplierMasterDataService.updateById(supplierMasterData);
            return object;
        }
        if(result.containsKey("success") && !result.getBoolean("success")){
            supplierMasterData.setReturnState("2");
            supplierMasterData.setInterfaceMsg(result.getString("message"));
            supplierMasterDataService.updateById(supplierMasterData);
            return object;
        }
        if(result.containsKey("errcode") && 0 != result.getInteger("errcode")){
            supplierMasterData.setReturnState("2");
            supplierMasterData.setInterfaceMsg(result.getString("message"));
            supplierMasterDataService.updateById(supplierMasterData);
            return object;
        }
        if(result.containsKey("data")){
            JSONObject data = result.getJSONObject("data");
            if(data.containsKey("success") && !data.getBoolean("success")){
                supplierMasterData.setReturnState("2");
                supplierMasterData.setInterfaceMsg(data.getString("message"));
                supplierMasterDataService.updateById(supplierMasterData);
                return object;
            }
        }

        // On success the first entry of data.ids is taken as the remote id and its number is
        // looked up in id_number_map; for ids ["123"] and map {"123":"S001"} the row gets sourceId
        // "123", supplierCode "S001" and state "1". An empty ids array leaves the row unchanged.
        JSONArray successPkIds = jsonResult.getJSONArray("ids");
        JSONObject idNumberMap = jsonResult.getJSONObject("id_number_map");

        if(successPkIds.size() >0){

            String sourceId = successPkIds.getString(0);
            String erpCode = idNumberMap.getString(sourceId);

            supplierMasterData.setReturnState("1");
            supplierMasterData.setInterfaceMsg(result.getString("message"));
            supplierMasterData.setSourceId(sourceId);
            supplierMasterData.setSupplierCode(erpCode);
            supplierMasterDataService.updateById(supplierMasterData);
        }
        return object;
        } finally {
            TenantContext.clear();
            TenantContext.setTenant(tenant);
        }
    }


    /**
     * Fills the child data on the VO held in custom: addresses and contacts by the (toElsAccount,
     * elsAccount) pair, bank rows by the VO's id and enterprise info by toElsAccount.
     */
    private SupplierMasterDataVO getSupplierVo(Object custom) {

        JSONObject result = (JSONObject)custom;
        log.info("PushSupplierDataFromXcDbImpl》getSupplierVo->" + JSON.toJSONString(result));
        SupplierMasterDataVO supplierMasterData = (SupplierMasterDataVO)result.get("supplierMasterDataVO");

        supplierMasterData.setSupplierAddressInfoList(supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount()));
        supplierMasterData.setSupplierContactsInfoList(supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount()));
        supplierMasterData.setSupplierBankInfoList(supplierBankInfoService.selectByMainId(supplierMasterData.getId()));
        supplierMasterData.setElsEnterpriseInfo(enterpriseInfoService.getByElsAccount(supplierMasterData.getToElsAccount()));

        return supplierMasterData;
    }

    /**
     * Serializes the enriched VO and runs it through the "pushSupplierData" mapping for
     * elsAccount; the mapped string is parsed into the request body, so the mapping must return a
     * non-null JSON object.
     */
    private JSONObject getSupplierVo(Object custom , String elsAccount){

        SupplierMasterDataVO supplierVo = getSupplierVo(custom);
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount,"pushSupplierData", JSON.toJSONString(supplierVo),null);
        return  JSON.parseObject(dataSource.toString()) ;
    }
}
