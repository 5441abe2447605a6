/*
 * Extends MyBatis-Plus IService for sale rebate rule supplement rows, with listing and deleting by
 * one parent id.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;

import java.util.List;

public interface SaleRebateRuleSupplementService extends IService<SaleRebateRuleSupplement> {

    List<SaleRebateRuleSupplement> selectByMainId(String id);

    void deleteByMainId(String id);
}
