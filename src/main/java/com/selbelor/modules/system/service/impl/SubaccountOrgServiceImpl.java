/*
 * Reads and deletes a user's organisation assignments and builds a cached map from organisation
 * category code to that user's comma-joined organisation codes. The map is kept in Redis under
 * "sys:org:user:" plus the user id.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.mapper.SubaccountOrgMapper;
import com.selbelor.modules.system.service.SubaccountOrgService;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 子账户组织表
 */
@Service
public class SubaccountOrgServiceImpl extends BaseServiceImpl<SubaccountOrgMapper, SubaccountOrg> implements SubaccountOrgService {

    public static final String REDIS_KEY_USER_ORG = "sys:org:user:";

    @Resource
    private RedisUtil redisUtil;

    @Override
    public List<SubaccountOrg> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }

    /**
     * Map<categoryCode, orgCodes>
     * @param userId
     * @return
     */
    @Override
    public Map<String, String> getUserOrg(String userId) {
        Map<String, String> resultMap = (Map<String, String>) redisUtil.get(REDIS_KEY_USER_ORG + userId);
        // On a miss, the rows are grouped by category and their codes joined; for example, rows
        // (A,o1), (A,o2), (B,o3) give {A:"o1,o2", B:"o3"}. groupingBy throws NullPointerException
        // if any row has a null category code.
        if (resultMap == null) {
            List<SubaccountOrg> userOrgList = this.selectByMainId(userId);
            resultMap = new HashMap<>();
            Map<String, List<SubaccountOrg>> orgMap = userOrgList.stream().collect(Collectors.groupingBy(SubaccountOrg::getOrgCategoryCode));
            for (String categoryCode : orgMap.keySet()) {
                List<SubaccountOrg> list = orgMap.get(categoryCode);
                resultMap.put(categoryCode, list.stream().map(SubaccountOrg::getOrgCode).collect(Collectors.joining(",")));
            }
            // Stored with no expiry argument, and deleteByMainId in this class does not remove the
            // entry.
            redisUtil.set(REDIS_KEY_USER_ORG + userId, resultMap);
        }
        return resultMap;
    }
}
