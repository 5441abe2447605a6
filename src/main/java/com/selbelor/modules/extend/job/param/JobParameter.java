/*
 * Carries the fields every job parameter shares: BaseJob sets tenantId as the current tenant and
 * logs jobImplName when a job fails.
 */
package com.selbelor.modules.extend.job.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class JobParameter implements Serializable {


    /**
     * 子类实现类类名
     */
    private String jobImplName;

    /**
     * 租户ID
     */
    private String tenantId;

}
