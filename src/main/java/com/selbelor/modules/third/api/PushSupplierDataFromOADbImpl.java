/*
 * Sends one supplier master record from the request context to an OA workflow and records on the
 * local row that the push was made. invokeCheck decides whether the push runs, before builds the
 * request body, and after writes the outcome back. All three read the same SupplierMasterDataVO
 * stored under the "supplierMasterDataVO" key of the custom object, so the caller must put it
 * there first; the child lists loaded during before are set on that same instance.
 */
package com.selbelor.modules.third.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.oa.util.OAUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PushSupplierDataFromOADbImpl  implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierDataFromOADbImpl.class);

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

    /**
     * Gates the push on the VO's return state: any value other than "3", null included, resets the
     * state on the in-memory VO to "0" and allows the call, while "3" blocks it. Nothing is saved
     * here.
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

        // The account used for field mapping comes from the request's "bus_account" entry, and the
        // built request replaces any existing "body".
        String elsAccount = obj.getString("bus_account");

        obj.put("body",getSupplierVo(custom, elsAccount));

        return obj;
    }

    @Override
    public JSONObject after(JSONObject object, JSONObject paramObj, Object custom) {

        JSONObject customJson = (JSONObject) custom;
        String elsAccount = customJson.getString("elsAccount");

        log.info(JSON.toJSONString(object));
        JSONObject customObj = (JSONObject) custom;
        // OAUtil.getResult reduces the OA response to the text kept as interfaceMsg.
        String result = OAUtil.getResult(object);

        SupplierMasterDataVO masterData = (SupplierMasterDataVO)customObj.get("supplierMasterDataVO");
        SupplierMasterData supplierMasterData = new SupplierMasterData();

        // The VO is copied into a new entity so updateById targets the row with the VO's id; the
        // return state written here is "1" whatever text the response yields.
        BeanUtils.copyProperties(masterData,supplierMasterData);
        supplierMasterData.setReturnState("1");
        supplierMasterData.setInterfaceMsg(result);
        supplierMasterDataService.updateById(supplierMasterData);

        return object;
    }

    private JSONObject getSupplierVo(Object custom , String elsAccount){

        // Serializes the enriched VO, runs it through the "pushSupplierData" mapping for
        // elsAccount and wraps the mapped JSON in an OA create-workflow request; the mapping must
        // return a non-null value since toString is called on it.
        SupplierMasterDataVO supplierVo = getSupplierVo(custom);
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount,"pushSupplierData", JSON.toJSONString(supplierVo),null);
        return  OAUtil.getDoCreateWorkflowRequest(JSON.parseObject(dataSource.toString())) ;
    }

    private SupplierMasterDataVO getSupplierVo(Object custom) {

        JSONObject result = (JSONObject)custom;
        log.info("PushSupplierDataFromXcDbImpl》getSupplierVo->" + JSON.toJSONString(result));
        SupplierMasterDataVO supplierMasterData = (SupplierMasterDataVO)result.get("supplierMasterDataVO");

        // Fills the child data on the VO held in custom: addresses and contacts are looked up by
        // the (toElsAccount, elsAccount) pair, bank rows by the VO's id and enterprise info by
        // toElsAccount.
        supplierMasterData.setSupplierAddressInfoList(supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount()));
        supplierMasterData.setSupplierContactsInfoList(supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(),supplierMasterData.getElsAccount()));
        supplierMasterData.setSupplierBankInfoList(supplierBankInfoService.selectByMainId(supplierMasterData.getId()));
        supplierMasterData.setElsEnterpriseInfo(enterpriseInfoService.getByElsAccount(supplierMasterData.getToElsAccount()));

        return supplierMasterData;
    }
}
