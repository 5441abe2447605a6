package com.selbelor.modules.extend.api.dto.inquiry;

import com.selbelor.modules.system.entity.SubaccountOrg;

import java.util.List;

/**
 * <p>获取部门信息
 */
public interface AccountOrgExtendRpcService {


    /**
     * 通过userIds获取部门信息
     */
    List<SubaccountOrg> getElsUserOrg(List<String> userIdList);

}
