package com.selbelor.modules.third.base.util;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;

/**
 * 第三方开户用到的 iPaaS 报文
 */
public class ThirdUtil {

    private ThirdUtil() {
    }

    /**
     * 按企业名称查询（不存在时开通）企业信息的报文；开放注册的企业需认证
     */
    public static JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount) {
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        body.put("auth", SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0");
        JSONObject data = new JSONObject();
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);
        return data;
    }

    /**
     * 建立采购方与供应方企业关系的报文
     */
    public static JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
        JSONObject data = new JSONObject();
        data.put("purchaserElsAccount", purchaserElsAccount);
        data.put("providerElsAccount", providerElsAccount);
        return data;
    }
}
