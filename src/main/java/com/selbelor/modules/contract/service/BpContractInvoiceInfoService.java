package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;

import java.util.List;

/**
 * @Description: 开票申请信息维护表
 */
public interface BpContractInvoiceInfoService extends IService<BpContractInvoiceInfo> {

    /**
     * 新增
     *
     * @param bpContractInvoiceInfo
     */
    public void add(BpContractInvoiceInfo bpContractInvoiceInfo);

    /**
     * 编辑
     *
     * @param bpContractInvoiceInfo
     */
    public void edit(BpContractInvoiceInfo bpContractInvoiceInfo);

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
     * 根据主表ID查询
     *
     * @param mainId
     * @return
     */
    public List<BpContractInvoiceInfo> selectByMainId(String mainId);

    /**
     * 根据主表ID删除
     *
     * @param mainId
     */
    public void deleteByMainId(String mainId);

}
