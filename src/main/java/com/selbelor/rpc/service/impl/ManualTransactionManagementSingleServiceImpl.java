/*
 * Lets callers run one Spring transaction by hand across separate calls. begin opens a transaction
 * through the PlatformTransactionManager, or joins one already active, and stores its status in
 * TransactionContext. commit or rollback later reads that status back. Calls must come in order:
 * begin, then exactly one of commit or rollback. Both clear the context in finally, so a second
 * commit or rollback finds no status and fails the assertion.
 */
package com.selbelor.rpc.service.impl;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.context.TransactionContext;
import com.selbelor.rpc.service.ManualTransactionManagementService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.Assert;

@Service
public class ManualTransactionManagementSingleServiceImpl implements ManualTransactionManagementService {
    @Resource
    @Lazy
    private PlatformTransactionManager txManager;
    @Override
    public void begin() throws Exception {
        begin(2);
    }

    @Override
    public void begin(int timeOut) throws Exception {
        // 初始化事务控制器
        DefaultTransactionDefinition dtd = new DefaultTransactionDefinition();
        // REQUIRED joins a transaction already active on the thread instead of starting a nested
        // one.
        dtd.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED); //事务传播行为
        // For example, begin(5) gives 300 seconds.
        dtd.setTimeout(60 * timeOut);//超时时间，单位分钟换算为秒
        TransactionStatus status = txManager.getTransaction(dtd);
        TransactionContext.setTransaction(status);
    }

    @Override
    public void rollback() throws Exception {
        try {
            TransactionStatus status = TransactionContext.getTransaction();
            // Without a prior begin, status is null and Assert.notNull throws
            // IllegalArgumentException with the translated message.
            Assert.notNull(status, I18nUtil.translate("i18n_alert_VWvAKSSMQ_3dbf0df4","请先开启事务后回滚"));
            txManager.rollback(status);
        } finally {
            // Clearing in finally means even a failed rollback leaves no stale status for the next
            // begin.
            TransactionContext.clear();
        }
    }

    @Override
    public void commit() throws Exception {
        try {
            TransactionStatus status = TransactionContext.getTransaction();
            Assert.notNull(status, I18nUtil.translate("i18n_alert_VWvAKSSDJ_3dc07f0c","请先开启事务后提交"));
            txManager.commit(status);
        } finally {
            TransactionContext.clear();
        }
    }
}
