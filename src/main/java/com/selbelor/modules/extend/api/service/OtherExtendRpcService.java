/*
 * Declares a license info lookup and a callPanshi hook.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.LicenseExtendDTO;

public interface OtherExtendRpcService {

    LicenseExtendDTO getLicenseInfo();

    /**
     * The default ignores both arguments and returns a new empty JSONObject, so an implementation
     * that does not override it yields no data.
     */
    default JSONObject callPanshi(String interfaceCode, JSONObject body){
       return new JSONObject();
   };
}
