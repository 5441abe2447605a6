package com.selbelor.modules.extend.api.dto.inquiry;

import com.selbelor.modules.system.entity.ElsUserOrg;

import java.util.List;

/**
 * <p>获取部门信息
 */
public interface AccountOrgExtendRpcService {


    /**
     * 通过userIds获取部门信息
     */
    List<ElsUserOrg> getElsUserOrg(List<String> userIdList);

}
