/*
 * Adds to the base CRUD for sales contract change records. It saves from a sales contract view
 * object, returns one record as JSON for viewing, for editing or for audit detail, and builds
 * export rows from a query.
 */
package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.vo.BpSalesContractChangeExcelVO;
import com.selbelor.modules.contract.vo.SalesContractVO;

import java.util.List;

/**
 * @Description: 销售合同变更
 */
public interface BpSalesContractChangeService extends IService<BpSalesContractChange> {

    /**
     * 新增
     *
     * @param bpSalesContractChange
     */
    public void add(BpSalesContractChange bpSalesContractChange);

    /**
     * 编辑
     *
     * @param bpSalesContractChange
     */
    public void edit(BpSalesContractChange bpSalesContractChange);

    /**
     * 删除
     *
     * @param id
     */
    public void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    public void deleteBatch(List<String> idList);

    /**
     * Takes a sales contract view object, not the change entity that add and edit receive.
     */
    public void save(SalesContractVO salesContractVO);

    /**
     * Returns untyped JSON rather than the entity.
     */
    JSONObject queryById(String id);

    JSONObject queryEditById(String id);

    JSONObject queryAuditDetailById(String id);

    /**
     * The caller's query wrapper decides which change records become Excel rows.
     */
    List<BpSalesContractChangeExcelVO> changeExportData(QueryWrapper<BpSalesContractChange> queryWrapper);


}
