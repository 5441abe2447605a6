/*
 * Reads and writes one Date for each job name key string.
 */
package com.selbelor.modules.order.api.service;

import java.util.Date;

public interface QuartzJobRpcService {


    Date findByJobNameKey(String jobNameKey);

    void updateByJobNameKey(String jobNameKey, Date date);
}
