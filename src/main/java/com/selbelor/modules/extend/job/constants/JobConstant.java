/*
 * Holds the implementation name string for the purchase request job.
 */
package com.selbelor.modules.extend.job.constants;

public class JobConstant {

    public static final String JOB_NAME_PURCHASE_REQUEST = "purReqJobRpcServiceImpl";
}
