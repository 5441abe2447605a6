/*
 * Fetches department assignments for a batch of user ids by building a MyBatis-Plus lambda query
 * on SubaccountOrg and running it through SubaccountOrgService.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.SubaccountOrgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@SuppressWarnings("unchecked")
@Service
public class AccountOrgExtendRpcServiceImpl implements AccountOrgExtendRpcService {

    /**
     * Its list method runs the wrapper built below against the SubaccountOrg table.
     */
    @Autowired
    private SubaccountOrgService userOrgService;

    /**
     * 通过userIds获取部门信息
     */
    @Override
    public List<SubaccountOrg> getElsUserOrg(List<String> userIdList) {
        LambdaQueryWrapper<SubaccountOrg> queryWrapper = new LambdaQueryWrapper<>();
        // Becomes an SQL IN condition over the given user ids.
        queryWrapper.in(SubaccountOrg::getUserId, userIdList);
        // Keeps only rows whose deleted flag equals CommonConstant.DEL_FLAG_0.
        queryWrapper.eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0);
        // Both conditions are joined with AND, so a row must match one of the user ids and carry
        // that flag.
        return userOrgService.list(queryWrapper);
    }
}
