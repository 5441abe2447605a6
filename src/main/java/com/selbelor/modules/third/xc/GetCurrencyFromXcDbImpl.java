/*
 * Pulls currencies from the remote /jdy/v2/bd/currency endpoint and hands them to
 * DictService.batchSaveMain as items of the SRM currency dictionary for one account. before builds
 * the request for that path. after runs under the tenant named by custom's bus_account and
 * converts each response row into a DictItem tagged with the third-party type.
 */
package com.selbelor.modules.third.xc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.jdyxc.enums.DictCodeEnum;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;
import com.selbelor.modules.third.jdyxc.util.BeanConvertorUtil;
import com.selbelor.modules.third.jdyxc.util.XcUtil;
import com.selbelor.modules.third.xc.vo.CurrencyVO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetCurrencyFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetCurrencyFromXcDbImpl.class);
    private static final String CURRENCY_LIST="/jdy/v2/bd/currency";

    @Autowired
    private DictService dictService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return getSendJSON(obj, custom, CURRENCY_LIST);
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {
        // Saved so the finally block can put it back. Unlike the unit sync, the tenant is restored
        // here without clearing the context first.
        String tenant = TenantContext.getTenant();
        try {
            JSONObject result = (JSONObject) custom;
            String elsAccount = result.getString("bus_account");
            // Sets the tenant to the account; the caller's tenant is restored when this call
            // finishes.
            TenantContext.setTenant(elsAccount);
            log.info(JSON.toJSONString(obj));
            JSONObject jsonResult = XcUtil.getResult(obj, elsAccount);
            List<CurrencyVO> deptVOs = JSON.parseArray(jsonResult.getString("rows"), CurrencyVO.class);
            List<DictItem> dicts = new ArrayList<>();
            for (CurrencyVO currencyVO : deptVOs){
                DictItem dictDto = new DictItem();
                // Fields are copied from the CurrencyVO by BeanConvertorUtil; only the third type
                // is set by hand.
                BeanConvertorUtil.convertor(currencyVO, dictDto);
                dictDto.setThirdType(ThirdTypeEnum.THIRD_JD_XC.getValue());
                dicts.add(dictDto);
            }
            // The whole converted list goes in one call, with the dictionary code and name taken
            // from SRM_CURRENCY. Which items are kept or skipped is decided by batchSaveMain.
            dictService.batchSaveMain(elsAccount, DictCodeEnum.SRM_CURRENCY.getCode(), DictCodeEnum.SRM_CURRENCY.getValue(), dicts);
            getPageInfo(obj, custom);
            return jsonResult;
        } catch (Throwable t) {
            throw t;
        } finally {
            TenantContext.setTenant(tenant);
        }
    }
}
