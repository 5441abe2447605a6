package com.selbelor.modules.justauth.extend.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.entity.ExternalVoucherParam;
import com.selbelor.modules.account.service.ExternalVoucherParamService;
import com.selbelor.modules.justauth.extend.ConfigExtendInter;
import com.selbelor.modules.justauth.vo.ConfigExtendVO;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 扩展参数定义取自“拓展参数校验”（els_external_voucher_param）
 */
@Service
public class ConfigExtendInterImpl implements ConfigExtendInter {

    /**
     * This account is tried last when no definitions are found for the given or current accounts.
     */
    private static final String PLATFORM_ACCOUNT = "100000";

    @Resource
    private ExternalVoucherParamService externalVoucherParamService;

    @Override
    public List<ConfigExtendVO> buildExtendParam(String voucherType, String elsAccount) {
        // The set keeps lookup order and drops repeats. If the tenant equals the purchase account,
        // it is queried once.
        Set<String> accounts = new LinkedHashSet<>();
        // A given account is the only one tried, with no fallback.
        if (CharSequenceUtil.isNotBlank(elsAccount)) {
            accounts.add(elsAccount);
        } else {
            if (CharSequenceUtil.isNotBlank(TenantContext.getTenant())) {
                accounts.add(TenantContext.getTenant());
            }
            accounts.add(ConfigUtil.getPurchaseAccount());
            accounts.add(PLATFORM_ACCOUNT);
        }
        // The first account that has any definition wins, and definitions are not merged across
        // accounts.
        for (String account : accounts) {
            List<ExternalVoucherParam> params = externalVoucherParamService.list(new LambdaQueryWrapper<ExternalVoucherParam>()
                    .eq(ExternalVoucherParam::getElsAccount, account)
                    .eq(ExternalVoucherParam::getVoucherType, CharSequenceUtil.nullToEmpty(voucherType).toLowerCase())
                    .orderByAsc(ExternalVoucherParam::getCreateTime));
            if (!params.isEmpty()) {
                List<ConfigExtendVO> result = new ArrayList<>(params.size());
                for (ExternalVoucherParam param : params) {
                    // Null flags count as false.
                    result.add(new ConfigExtendVO(param.getParamName(), Boolean.TRUE.equals(param.getConfigRequired()),
                            Boolean.TRUE.equals(param.getAuthRequired()), param.getDefaultValue()));
                }
                return result;
            }
        }
        // When nothing is found, an empty list comes back, never null.
        return new ArrayList<>();
    }

    @Override
    public String buildExtendParamString(String voucherType, String elsAccount) {
        // An ordered object keeps keys in creation-time order. A repeated name keeps its first
        // position but the last default. A null default is written as "".
        JSONObject object = new JSONObject(true);
        for (ConfigExtendVO vo : buildExtendParam(voucherType, elsAccount)) {
            object.put(vo.getParamName(), CharSequenceUtil.nullToEmpty(vo.getDefaultValue()));
        }
        return object.toJSONString();
    }
}
