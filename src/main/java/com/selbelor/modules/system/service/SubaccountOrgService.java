package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.SubaccountOrg;

import java.util.List;
import java.util.Map;

/**
 * @Description: 子账户组织表；mainId 为子账号ID
 */
public interface SubaccountOrgService extends IService<SubaccountOrg> {

    /**
     * 查询子账号的组织
     *
     * @param mainId 子账号ID
     * @return 组织
     */
    List<SubaccountOrg> selectByMainId(String mainId);

    /**
     * 查询多个子账号的组织
     *
     * @param mainIds 子账号ID
     * @return 组织
     */
    default List<SubaccountOrg> selectByMainIds(List<String> mainIds) {
        // Matches on the user_id column, since mainId is the sub-account ID; fetches all listed
        // sub-accounts in one query.
        return list(new QueryWrapper<SubaccountOrg>().in("user_id", mainIds));
    }

    /**
     * 删除子账号的组织
     *
     * @param mainId 子账号ID
     */
    void deleteByMainId(String mainId);

    /**
     * 子账号的组织：组织类别编码 -> 逗号分隔的组织编码
     *
     * @param userId 子账号ID
     * @return 组织
     */
    Map<String, String> getUserOrg(String userId);
}
