/*
 * Keeps one TransactionStatus per thread in a ThreadLocal; clear removes the entry so a pooled
 * thread does not carry it into its next task.
 */
package com.selbelor.context;

import org.springframework.transaction.TransactionStatus;

/**
 * 事务上下文
 */
public class TransactionContext {
    private static ThreadLocal<TransactionStatus> currentTransaction = new ThreadLocal<>();

    public static void setTransaction(TransactionStatus status) {
        currentTransaction.set(status);
    }

    public static TransactionStatus getTransaction() {
        return currentTransaction.get();
    }

    public static void clear() {
        currentTransaction.remove();
    }
}
