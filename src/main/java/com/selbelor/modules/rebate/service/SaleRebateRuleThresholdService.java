/*
 * Extends MyBatis-Plus IService for sale rebate rule threshold rows, with listing and deleting by
 * one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;

import java.util.List;

public interface SaleRebateRuleThresholdService extends IService<SaleRebateRuleThreshold> {

    List<SaleRebateRuleThreshold> selectByMainId(String id);

    void deleteByMainId(String id);
}
