package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.contract.entity.BpContractCollection;

import java.util.List;

/**
 * @Description: 收款通知单
 */
public interface BpContractCollectionService extends IService<BpContractCollection> {

    /**
     * 新增数据数据
     *
     * @param bpContractCollection
     */
    public void add(BpContractCollection bpContractCollection);

    /**
     * 编辑数据
     *
     * @param bpContractCollection
     */
    public void edit(BpContractCollection bpContractCollection);

    /**
     * 删除数据
     *
     * @param id
     */
    public void delete(String id);

    /**
     * 批量删除数据
     *
     * @param idList
     */
    public void deleteBatch(List<String> idList);

    /**
     * 收款批导
     * @param dataList
     * @param fileOrgName
     * @param loginUser
     */
    void importBpContractCollection(List<BpContractCollection> dataList, String fileOrgName, LoginUser loginUser, String tenantId);

    /**
     * 保存收款批导数据
     * @param saves
     */
    void saveImportData(List<BpContractCollection> saves);

}
