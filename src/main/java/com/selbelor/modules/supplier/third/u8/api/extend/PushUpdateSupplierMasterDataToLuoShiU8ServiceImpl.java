/*
 * Builds the update request that sends an existing supplier to U8C and checks its reply. before
 * nests three parts under body.cbdocvo: parentvo with the header fields, banks with one entry per
 * bank account, and addrs with one entry per address. after only validates the reply, throwing on
 * a non-200 code or a status other than "success"; it writes nothing locally and returns null.
 */
package com.selbelor.modules.supplier.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Description: 供应商主数据更新推送给U8C扩展逻辑 </br>
 */
@Service
public class PushUpdateSupplierMasterDataToLuoShiU8ServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PushUpdateSupplierMasterDataToLuoShiU8ServiceImpl.class);
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        JSONObject bodyJson = new JSONObject();
        JSONObject cbdocvo = new JSONObject();
        JSONObject customObj = (JSONObject) custom;
        SupplierMasterDataVO headVO = (SupplierMasterDataVO) customObj.get("supplierMasterDataVO");
        // Built first because paramParentvo runs the fbk1 check; paramAddrs also splits fbk1, and
        // the check ensures it is not empty by the time that runs.
        JSONObject parentvo = paramParentvo(headVO);
        JSONArray banks = paramBanks(headVO);
        JSONArray addrs = paramAddrs(headVO);

        cbdocvo.put("addrs",addrs);
        cbdocvo.put("parentvo",parentvo);
        cbdocvo.put("banks",banks);
        bodyJson.put("cbdocvo",cbdocvo);
        obj.put("body", bodyJson);
        log.info("供应商主数据更新推送U8C请求参数：{}", obj.toJSONString());
        return obj;
    }

    private JSONArray paramAddrs(SupplierMasterDataVO headVO) {
        JSONArray addrsArray = new JSONArray();
        List<SupplierAddressInfo> supplierAddressInfoList = headVO.getSupplierAddressInfoList();
        // Iterates the address list directly, without an emptiness check.
        for (SupplierAddressInfo item : supplierAddressInfoList) {
            JSONObject addrs = new JSONObject();
            addrs.put("addrname",item.getAddress());
            // Every address is marked as the default, so several addresses all carry the flag.
            addrs.put("defaddrflag",true);
            // Only the first space-separated token of fbk1 is sent; for "A01 North" this gives
            // "A01", and a value without spaces is sent whole.
            addrs.put("pk_areacl",headVO.getFbk1().split(" ")[0]);
            addrsArray.add(addrs);
        }
        return addrsArray;
    }

    private JSONArray paramBanks(SupplierMasterDataVO headVO) {
        JSONArray banksArray = new JSONArray();
        List<SupplierBankInfo> supplierBankInfoList = headVO.getSupplierBankInfoList();
        for (SupplierBankInfo item : supplierBankInfoList) {
            JSONObject banks = new JSONObject();
            banks.put("account",item.getBankAccount());
            banks.put("banktypename",item.getCooperationBankType());
            // Each bank is flagged default "1" and takes its currency from the supplier header,
            // not from the bank entry.
            banks.put("defflag","1");
            banks.put("pk_currtype",headVO.getCurrency());
            banks.put("accname",item.getBankAccountName());
            banksArray.add(banks);
        }
        return banksArray;
    }

    private JSONObject paramParentvo(SupplierMasterDataVO headVO) {
        JSONObject parentvo = new JSONObject();
        checkSupplierMasterDataVO(headVO);
        parentvo.put("custcode",headVO.getSupplierCode());
        parentvo.put("custname",headVO.getSupplierName());
        // custprop is always "0", and the short name simply repeats the full supplier name.
        parentvo.put("custprop","0");
        parentvo.put("custshortname",headVO.getSupplierName());
        parentvo.put("legalbody",headVO.getLegalPersonName());
        parentvo.put("taxpayerid",headVO.getTaxNumber());
        parentvo.put("pk_areacl",headVO.getFbk1().split(" ")[0]);
        parentvo.put("createtime",headVO.getCreateTime());
        parentvo.put("creator",headVO.getCreateBy());
        // fbk10 is sent as pk_cubasdoc and taken from the header as it stands.
        parentvo.put("pk_cubasdoc",headVO.getFbk10());
        return parentvo;
    }

    private void checkSupplierMasterDataVO(SupplierMasterDataVO headVO) {
        // Spring's Assert throws IllegalArgumentException with this message when fbk1 is null or
        // empty, stopping the request before it is sent.
        Assert.isTrue(StringUtils.isNotEmpty(headVO.getFbk1()),"所属地区不能为空");
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("供应商主数据更新推送U8C返回参数：{}", interfaceResult.toJSONString());
        handlerResultListInfo(interfaceResult);

        return null;
    }

    private String handlerResultListInfo(JSONObject obj) {
        // A code other than 200 fails here with the response message; a 200 whose result status is
        // not "success" fails on the next check with errormsg. The returned data string is not
        // used by after.
        Assert.isTrue(obj.getIntValue("code") == 200,obj.getString("message"));
        JSONObject result = obj.getJSONObject("result");
        if(!result.getString("status").equals("success")) {
            throw new IllegalArgumentException(result.getString("errormsg"));
        }
        return result.getString("data");
    }
}
