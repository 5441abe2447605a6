/*
 * Replaces the logged-in user's workstation selection. save deletes every existing row for the
 * user's id, then inserts one row for each entry whose selected flag is "1", numbering them from 1
 * in list order. The delete and the insert run in one transaction.
 */
package com.selbelor.modules.todo.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.todo.entity.WorkstationConfigAccount;
import com.selbelor.modules.todo.mapper.WorkstationConfigAccountMapper;
import com.selbelor.modules.todo.service.WorkstationConfigAccountService;
import com.selbelor.modules.todo.vo.WorkstationConfigVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WorkstationConfigAccountServiceImpl extends BaseServiceImpl<WorkstationConfigAccountMapper, WorkstationConfigAccount> implements WorkstationConfigAccountService {

	@Override
    @Transactional
	public void save(List<WorkstationConfigVO> configList) {
        String accountId = SrmUtil.getLoginUser().getId();

        // Deleting first makes save a full replace, so an empty or all-unselected list leaves the
        // user with no rows.
        baseMapper.deleteByUserId(accountId);

        List<WorkstationConfigAccount> insertList = new ArrayList<>();
        // Only selected entries use up a number, so if the entries at positions 1 and 3 are
        // selected they get sort numbers 1 and 2.
        BigDecimal sortNo = BigDecimal.ONE;
        for (WorkstationConfigVO config : configList) {
            if (!"1".equals(config.getSelected())) {
                continue;
            }
            WorkstationConfigAccount insert = new WorkstationConfigAccount();
            insert.setElsAccount(getElsAccount());
            insert.setAccountId(accountId);
            insert.setWorkstationId(config.getId());
            insert.setSortNo(sortNo);
            sortNo = sortNo.add(BigDecimal.ONE);
            insertList.add(insert);
        }

        if (CollectionUtil.isNotEmpty(insertList)) {
            saveBatch(insertList);
        }
    }

}
