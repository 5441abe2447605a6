/*
 * Service for BpProjectAccountingHead records, adding a parameterless calculate operation to the
 * MyBatis-Plus IService methods.
 */
package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.BpProjectAccountingHead;

public interface BpProjectAccountingHeadService extends IService<BpProjectAccountingHead> {
    void calculate();
}
