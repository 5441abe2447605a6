/*
 * Entry points for approval workflows: four write operations that take an AuditInputParamVO, three
 * paged queries for to-do, done and history tasks, and task hand-over. deliverTo resolves both
 * accounts itself, while optDeliverTo takes them ready-made so that batch callers can reuse it.
 */
package com.selbelor.modules.uflo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.uflo.vo.AuditInputParamVO;
import com.selbelor.modules.uflo.vo.UfloHisTask;
import com.selbelor.modules.uflo.vo.UfloTask;

public interface UfloAuditService {
    public void submit(AuditInputParamVO auditVO);

    public void complete(AuditInputParamVO auditVO);

    public void cancel(AuditInputParamVO auditVO);

    public void reject(AuditInputParamVO auditVO);


    public IPage<UfloTask> todoPagelist(UfloTask task);

    public IPage<UfloHisTask> donePagelist(UfloHisTask task);

    public IPage<UfloHisTask> auditHislist(UfloHisTask task);

    public void deliverTo(UfloTask task);

    public void optDeliverTo(UfloTask task, ElsSubAccount sourceAccount, ElsSubAccount targetAccount);
}
