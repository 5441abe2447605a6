/*
 * Moves every open to-do task of one sub-account to another as an AccountDeliverToService hook: it
 * queries tasks still in Created state assigned to the source, then hands each one to
 * UfloAuditService.optDeliverTo, which writes a history row and reassigns it.
 */
package com.selbelor.modules.uflo.service.impl;

import com.bstek.uflo.model.task.TaskState;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.AccountDeliverToService;
import com.selbelor.modules.uflo.mapper.UfloTaskMapper;
import com.selbelor.modules.uflo.service.UfloAuditService;
import com.selbelor.modules.uflo.vo.UfloTask;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TodoDeliverToServiceImpl implements AccountDeliverToService {

    @Autowired
    private UfloTaskMapper ufloTaskMapper;
    @Autowired
    private UfloAuditService ufloAuditService;
    @Override
    public void deliverTo(ElsSubAccount sourceAccount, ElsSubAccount targetAccount) {
        UfloTask task=new UfloTask();
        // Exact assignee string elsAccount_subAccount_realname, the same format that optDeliverTo
        // writes for the new assignee.
        task.setAssignee(sourceAccount.getElsAccount()+"_"+sourceAccount.getSubAccount()+"_"+sourceAccount.getRealname());
        task.setState(TaskState.Created.name());
        task.setFromIndex(0);
        // Offset 0 with Integer.MAX_VALUE as page size asks for all matching tasks in a single
        // page.
        task.setPageSize(Integer.MAX_VALUE);
        List<UfloTask> list = ufloTaskMapper.findPageList(task);
        for(UfloTask ufloTask:list){
            ufloAuditService.optDeliverTo(ufloTask,sourceAccount,targetAccount);
        }
    }
}
