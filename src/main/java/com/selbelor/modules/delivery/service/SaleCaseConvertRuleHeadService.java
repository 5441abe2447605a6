/*
 * Declares the sale-side rule header service used by the controller: save, update, delete by id
 * and batch delete, on top of the generic IService CRUD.
 */
package com.selbelor.modules.delivery.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.delivery.entity.SaleCaseConvertRuleHead;

import java.util.List;

/**
 * @Description: 箱单折算规则
 */
public interface SaleCaseConvertRuleHeadService extends IService<SaleCaseConvertRuleHead> {

    public void saveSaleCaseConvertRuleHead(SaleCaseConvertRuleHead saleCaseConvertRuleHead);

    public void updateSaleCaseConvertRuleHead(SaleCaseConvertRuleHead saleCaseConvertRuleHead);

    public void delSaleCaseConvertRuleHead(String id);

    public void delBatchSaleCaseConvertRuleHead(List<String> idList);
}
