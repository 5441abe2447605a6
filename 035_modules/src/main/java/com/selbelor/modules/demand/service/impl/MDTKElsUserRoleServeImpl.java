/*
 * Turns the user-role rows returned by the role mapper into sub-account DTOs. Each row's user ID
 * is looked up by primary key in the sub-account mapper, and each account found has its same-named
 * properties copied into a new DTO. Rows whose account is not found are skipped, so the result can
 * be shorter than the role list. An empty role list yields an empty list, not null.
 */
package com.selbelor.modules.demand.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.service.MDTKElsUserRoleServe;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MDTKElsUserRoleServeImpl implements MDTKElsUserRoleServe {
    private static final Logger log = LoggerFactory.getLogger(MDTKElsUserRoleServeImpl.class);
    @Autowired
    private UserRoleMapper userRoleMapper;

    @Autowired
    private ElsSubAccountMapper elsSubAccountMapper;
    @Override
    public List<ElsSubAccountDTO> getUSerIdByUserRoleId() {

        List<UserRole> uSerIdByUserRoleId = userRoleMapper.getUSerIdByUserRoleId();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        if (uSerIdByUserRoleId.size()>0){
            for (int i = 0; i < uSerIdByUserRoleId.size(); i++) {
                // This runs one primary-key query per role row. A user who appears in several role
                // rows therefore produces one DTO per row, not one per user.
                ElsSubAccount elsSubAccount = elsSubAccountMapper.selectById(uSerIdByUserRoleId.get(i).getUserId());
                ElsSubAccountDTO dto = new ElsSubAccountDTO();
                if (elsSubAccount!=null){
                    BeanUtils.copyProperties(elsSubAccount,dto);
                    accountList.add(dto);
                }

            }
        }

        return accountList;
    }
}
