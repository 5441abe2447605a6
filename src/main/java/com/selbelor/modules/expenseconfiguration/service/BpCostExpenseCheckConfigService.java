package com.selbelor.modules.expenseconfiguration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;

import java.util.List;

/**
 * @Description: 地区行政财务表：每个地区的财务人员与行政人员
 */
public interface BpCostExpenseCheckConfigService extends IService<BpCostExpenseCheckConfig> {

    void add(BpCostExpenseCheckConfig bpCostExpenseCheckConfig);

    /**
     * Fails when no row is updated.
     */
    void edit(BpCostExpenseCheckConfig bpCostExpenseCheckConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 各地区的财务人员、行政人员名称按其用户ID重新取自账号
     */
    void changeMan();

    /**
     * 地区的配置，没有时为 null
     *
     * @param regionCode 地区编码
     */
    BpCostExpenseCheckConfig findByregionCode(String regionCode);
}
