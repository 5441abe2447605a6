package com.selbelor.modules.extend.job.base;

/**
 * A timed job of the extension modules: its business, run with the parameter parsed from the
 * job's JSON parameter string.
 */
public interface IJob<T> {

    /**
     * Called with the job's parameter already typed as T.
     */
    void jobBusiness(T param);
}
