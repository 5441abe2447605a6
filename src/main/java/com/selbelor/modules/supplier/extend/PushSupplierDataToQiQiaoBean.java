/*
 * Builds the request that pushes one supplier master record to an external service, and writes
 * that service's reply back onto the record. before puts a header object (a fresh token plus a
 * JSON content type) under "header_param" and a body under "body" in the httpParam it is given.
 * after checks the reply and, on a nested success code, saves the returned id and version into
 * fbk2 and fbk3 and updates the stored record with returnState "1". before also rewrites
 * supplierCode on the object passed in.
 */
package com.selbelor.modules.supplier.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.extend.api.service.GetDaoYiTokenService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pushSupplierDataToQiQiaoBean")
public class PushSupplierDataToQiQiaoBean implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushSupplierDataToQiQiaoBean.class);

    @Autowired
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    @Resource
    private GetDaoYiTokenService getDaoYiTokenService;

    /**
     * The token is fetched from the token service on every call; nothing here caches it.
     */
    private JSONObject getReqHeaderParam(){
        JSONObject HeaderParam = new JSONObject();
        HeaderParam.put("X-Auth0-Token", getDaoYiTokenService.GetDaoYiToken());
        HeaderParam.put("Content-Type", "application/json");
        return HeaderParam;
    }

    /**
     * The id and version are sent only when fbk2 already holds a remote id, so the request points
     * at an existing remote record; otherwise the body carries no id.
     */
    private JSONObject getReqBodyParam(SupplierMasterDataVO supplierMasterDataVO){
        JSONObject body = new JSONObject();
        JSONObject variables = new JSONObject();
        if (supplierMasterDataVO != null && StringUtils.isNotBlank(supplierMasterDataVO.getFbk2()) && StringUtils.isNotBlank(supplierMasterDataVO.getFbk2())){
            body.put("id", supplierMasterDataVO.getFbk2());
            body.put("version", supplierMasterDataVO.getFbk3());
        }
        body.put("loginUserId", "YOUR_LOGIN_USER_ID");
        // Starts as an empty entity so the getters below still work when no enterprise row
        // matches; the enterprise fields then hold whatever a new entity holds.
        ElsEnterpriseInfo elsEnterpriseInfo = new ElsEnterpriseInfo();
        QueryWrapper<ElsEnterpriseInfo> enterpriseInfoQueryWrapper = new QueryWrapper();
        enterpriseInfoQueryWrapper.eq("els_account",supplierMasterDataVO.getToElsAccount());
        enterpriseInfoQueryWrapper.eq("is_deleted",Integer.valueOf(0));
        // Takes the first non-deleted enterprise row whose els_account equals the supplier's
        // toElsAccount; the query sets no order.
        List<ElsEnterpriseInfo> elsEnterpriseInfos = elsEnterpriseInfoService.list(enterpriseInfoQueryWrapper);
        if (CollectionUtil.isNotEmpty(elsEnterpriseInfos)){
            elsEnterpriseInfo = elsEnterpriseInfoService.list(enterpriseInfoQueryWrapper).get(0);
        }
        // Stays null when the account has no non-deleted bank row, and the bank fields are then
        // left out of the variables.
        SupplierBankInfo supplierBankInfo = null;
        QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper();
        supplierBankInfoQueryWrapper.eq("to_els_account",supplierMasterDataVO.getToElsAccount());
        supplierBankInfoQueryWrapper.eq("is_deleted",Integer.valueOf(0));
        List<SupplierBankInfo> list = supplierBankInfoService.list(supplierBankInfoQueryWrapper);
        if (CollectionUtil.isNotEmpty(list)){
            supplierBankInfo = supplierBankInfoService.list(supplierBankInfoQueryWrapper).get(0);
        }

        // 生成8位随机数字
        StringBuilder digits = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            digits.append(random.nextInt(10));
        }

        // The eight digits are parsed as an int, so leading zeros drop out: "04729183" becomes
        // 4729183 and the code "s4729183". The largest value, 99999999, fits in an int.
        int num = Integer.parseInt(digits.toString());
        System.out.println(num);
        // The existing supplier code is kept only when both fbk2 and supplierCode are non-blank.
        // On a first push (fbk2 blank) a new "s"+num code is always made, even if supplierCode was
        // already set.
        String ERPCode = StringUtils.isNotBlank(supplierMasterDataVO.getFbk2()) && StringUtils.isNotBlank(supplierMasterDataVO.getSupplierCode()) ? supplierMasterDataVO.getSupplierCode() : "s"+num;
        // The chosen code is written back onto the passed object as well as into the request.
        supplierMasterDataVO.setSupplierCode(ERPCode);
        variables.put("企业账号",supplierMasterDataVO.getToElsAccount());
        variables.put("企业名称",supplierMasterDataVO.getSupplierName());
        variables.put("供应商编码",ERPCode);
        variables.put("企业评分",99);
        variables.put("人员规模",elsEnterpriseInfo.getStaffNumRange());
        variables.put("经营开始时间",elsEnterpriseInfo.getFromTime());
        // A blank flag or "1" maps to "1", and any other value maps to "2". For example, "0" gives
        // "2".
        if (StringUtils.isBlank(elsEnterpriseInfo.getMicroEnt()) || elsEnterpriseInfo.getMicroEnt().equals("1")){
            variables.put("是否是小微企业","1");
        }else{
            variables.put("是否是小微企业","2");
        }
        variables.put("注册号",elsEnterpriseInfo.getRegNumber());
        variables.put("注册资本",elsEnterpriseInfo.getRegCapital());
        variables.put("登记机关",elsEnterpriseInfo.getRegInstitute());
        variables.put("注册地址",elsEnterpriseInfo.getRegLocation());
        variables.put("行业",elsEnterpriseInfo.getIndustry());
        variables.put("参保人数",elsEnterpriseInfo.getSocialStaffNum());
        variables.put("纳税人识别号",elsEnterpriseInfo.getTaxNumber());
        variables.put("经营范围",elsEnterpriseInfo.getBusinessScope());
        variables.put("简称",elsEnterpriseInfo.getAlias());
        variables.put("企业状态",elsEnterpriseInfo.getRegStatus());
        variables.put("成立日期",elsEnterpriseInfo.getRegisterDate());
        variables.put("法人",elsEnterpriseInfo.getLegalPersonName());
        variables.put("邮箱",elsEnterpriseInfo.getEmail());
        variables.put("网址",elsEnterpriseInfo.getWebsiteList());
        variables.put("市",elsEnterpriseInfo.getCity());
        variables.put("区",elsEnterpriseInfo.getDistrict());
        variables.put("供应商状态","1");
        variables.put("绩效等级",supplierMasterDataVO.getPercentileScore());

        if (supplierBankInfo != null){
            variables.put("开户行全称",supplierBankInfo.getBankBranchName());
            variables.put("银行账号",supplierBankInfo.getBankAccount());
            variables.put("银行账号名称",supplierBankInfo.getBankAccountName());
            variables.put("银行代码",supplierBankInfo.getBankCode());
        }
        // Currency, supplier status, score and remark are sent as fixed values, not read from the
        // record.
        variables.put("币别","1");
        variables.put("税码",supplierMasterDataVO.getTaxCode());
        variables.put("备注信息","");
        body.put("variables",variables);
        return body;
    }

    /**
     * Fills the request map in place and also returns it; the data argument must be a
     * SupplierMasterDataVO.
     */
    @Override
    public JSONObject before(JSONObject httpParam, Object data) {
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;
        httpParam.put("header_param",getReqHeaderParam());
        httpParam.put("body",getReqBodyParam(supplierMasterDataVO));
        return httpParam;
    }

    @Override
    public JSONObject after(JSONObject result, JSONObject httpResult, Object data) {
        SupplierMasterDataVO supplierMasterDataVO = (SupplierMasterDataVO) data;

        // equals needs an Integer 200 here and an Integer 0 in the nested result, so a string
        // "200" or a Long value would not count as success.
        if (result.get("code").equals(200)){
            JSONObject result2 = (JSONObject) result.get("result");
            if (result2.get("code").equals(Integer.valueOf(0))){
                JSONObject data2 = (JSONObject) result2.get("data");
                // The version goes through String.valueOf, so a numeric version is accepted, but
                // the id is cast and must arrive as a String.
                String version  = String.valueOf(data2.get("version"));
                String id = (String) data2.get("id");
                supplierMasterDataVO.setFbk2(id);
                supplierMasterDataVO.setFbk3(version);
                SupplierMasterData supplierMasterData = new SupplierMasterData();
                // copyProperties copies same-named properties into a new entity, and updateById
                // uses the id taken from the passed object.
                BeanUtils.copyProperties(supplierMasterDataVO,supplierMasterData);
                supplierMasterData.setReturnState("1");
                supplierMasterDataService.updateById(supplierMasterData);
            }
        }
        // Always returns null. When either code check fails, the stored record is left unchanged
        // and returnState is not set.
        return null;
    }
}
