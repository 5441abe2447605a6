/*
 * Pushes one supplier master record to an external U8 system through the shared
 * interface-extension hooks, then records the outcome on the local supplier row. invokeCheck
 * decides whether to push at all. before adds the request body, which getBody flattens from the
 * supplier, its contacts, its first address and its banks. after reads the response: on success it
 * stamps sourceId, which later stops invokeCheck from passing, and on a business failure it saves
 * the error in its own transaction before throwing.
 */
package com.selbelor.modules.supplier.third.u8.api.extend;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PushSupplierToShiWeiU8Impl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierToShiWeiU8Impl.class);
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * Used only to write the push result back onto the supplier row.
     */
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public boolean invokeCheck(JSONObject jsonObject, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        SupplierMasterDataVO headVO = (SupplierMasterDataVO) customObj.get("supplierMasterDataVO");
        return StringUtils.isNotBlank(headVO.getSupplierCode()) && StringUtils.isBlank(headVO.getSourceId());
    }

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        SupplierMasterDataVO headVO = (SupplierMasterDataVO) customObj.get("supplierMasterDataVO");

        // The body is always a JSON array holding exactly one supplier object.
        obj.put("body",getBody(headVO));
        log.info("PushSupplierToShiWeiU8Impl.before -> obj 【{}】 custom 【{}】", JSON.toJSONString(obj), custom);

        return obj;
    }

    @Override
    public JSONObject after(JSONObject result, JSONObject obj, Object custom) {
        log.info("PushSupplierToShiWeiU8Impl.after -> result 【{}】", JSON.toJSONString(result));
        JSONObject customObj = (JSONObject) custom;
        SupplierMasterDataVO headVO = (SupplierMasterDataVO) customObj.get("supplierMasterDataVO");
        String busAccount = customObj.getString("bus_account");

        // A transport-level code other than 200 throws here, before any database write, so the
        // supplier row keeps its previous return state.
        if (result.getIntValue("code") != 200) {
            throw new ELSBootException(result.getString("message"));
        }
        JSONObject innerResult = result.getJSONObject("result");
        // Holds only the id plus the state fields set below; it is the object passed to
        // updateById, not the loaded supplier.
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        supplierMasterData.setId(headVO.getId());
        if (innerResult.getBooleanValue("IsSucceed")) {
            // Setting sourceId to the supplier code is what makes invokeCheck reject any later
            // push of this record.
            supplierMasterData.setSourceId(headVO.getSupplierCode());
            supplierMasterData.setReturnState("1");
            supplierMasterData.setInterfaceMsg("success");
            supplierMasterDataService.updateById(supplierMasterData);
            return result;
        }
        // Reached when the remote result says IsSucceed is false; "2" marks the failure and Dsc
        // carries the remote reason.
        supplierMasterData.setReturnState("2");
        supplierMasterData.setInterfaceMsg(innerResult.getString("Dsc"));
        log.error("PushSupplierToShiWeiU8Impl 推送供应商主数据失败："+innerResult.getString("Dsc"));
        // Called through the Spring bean rather than this, so the proxy applies REQUIRES_NEW and
        // the failure state is committed on its own even though the exception thrown next may roll
        // back the caller's transaction.
        SpringContextUtils.getBean(PushSupplierToShiWeiU8Impl.class).updateQuantity(supplierMasterData);
        throw new ELSBootException(innerResult.getString("Dsc"));

    }

    /**
     * Nulls in contact, address and bank fields become empty strings. An empty or null contact or
     * bank list still yields an empty linkdata or bankdata array, but an empty address list leaves
     * the address keys out entirely.
     */
    private JSONArray getBody(SupplierMasterDataVO headVO) {
        JSONArray array = new JSONArray();
        JSONObject body = new JSONObject();
        body.put("cVenName",headVO.getSupplierName());
        body.put("cVenCode",headVO.getSupplierCode());
        body.put("cVCCode",headVO.getSupplierClassify());
        List<SupplierContactsInfo> supplierContactsInfoList = headVO.getSupplierContactsInfoList();
        JSONArray linkdata = new JSONArray();
        if (CollUtil.isNotEmpty(supplierContactsInfoList)) {
            for (SupplierContactsInfo supplierContactsInfo : supplierContactsInfoList) {
                JSONObject contactsInfo = new JSONObject();
                contactsInfo.put("cVenPerson",supplierContactsInfo.getName()==null?"":supplierContactsInfo.getName());
                contactsInfo.put("cVenHand",supplierContactsInfo.getTelphone()==null?"":supplierContactsInfo.getTelphone());
                contactsInfo.put("cVenEmail",supplierContactsInfo.getEmail()==null?"":supplierContactsInfo.getEmail());
                linkdata.add(contactsInfo);
            }
        }
        body.put("linkdata",linkdata);
        List<SupplierAddressInfo> supplierAddressInfoList = headVO.getSupplierAddressInfoList();
        if (CollUtil.isNotEmpty(supplierAddressInfoList)) {
            // Only the first address is sent; any further addresses are ignored.
            SupplierAddressInfo supplierAddressInfo = supplierAddressInfoList.get(0);
            body.put("country",supplierAddressInfo.getCountry()==null?"":supplierAddressInfo.getCountry());
            body.put("province",supplierAddressInfo.getProvince()==null?"":supplierAddressInfo.getProvince());
            body.put("city",supplierAddressInfo.getCity()==null?"":supplierAddressInfo.getCity());
            body.put("address",supplierAddressInfo.getAddress()==null?"":supplierAddressInfo.getAddress());
            body.put("telphone",supplierAddressInfo.getTelphone()==null?"":supplierAddressInfo.getTelphone());
        }
        List<SupplierBankInfo> supplierBankInfoList = headVO.getSupplierBankInfoList();
        JSONArray bankdata = new JSONArray();
        if (CollUtil.isNotEmpty(supplierBankInfoList)) {
            for (SupplierBankInfo supplierBankInfo : supplierBankInfoList) {
                JSONObject bankInfo = new JSONObject();
                bankInfo.put("bankCountry",supplierBankInfo.getBankCountry()==null?"":supplierBankInfo.getBankCountry());
                bankInfo.put("bankProvince",supplierBankInfo.getBankProvince()==null?"":supplierBankInfo.getBankProvince());
                bankInfo.put("bankCity",supplierBankInfo.getBankCity()==null?"":supplierBankInfo.getBankCity());
                bankInfo.put("bankBranchName",supplierBankInfo.getBankBranchName()==null?"":supplierBankInfo.getBankBranchName());
                bankInfo.put("bankAccount",supplierBankInfo.getBankAccount()==null?"":supplierBankInfo.getBankAccount());
                bankInfo.put("bankAccountName",supplierBankInfo.getBankAccountName()==null?"":supplierBankInfo.getBankAccountName());
                bankInfo.put("cooperationBankType",supplierBankInfo.getCooperationBankType()==null?"":supplierBankInfo.getCooperationBankType());
                bankInfo.put("bankCode",supplierBankInfo.getBankCode()==null?"":supplierBankInfo.getBankCode());
                bankdata.add(bankInfo);
            }
        }
        body.put("bankdata",bankdata);
        array.add(body);
        return array;
    }

    /**
     * Runs in a new transaction so the failure state survives a rollback of the outer one; this
     * only takes effect when the call goes through the Spring proxy, as in after.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public void updateQuantity(SupplierMasterData supplierMasterData) {
        supplierMasterDataService.updateById(supplierMasterData);
    }

}
