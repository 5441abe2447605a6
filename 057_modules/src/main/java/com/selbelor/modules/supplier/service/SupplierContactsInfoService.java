package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;

import java.util.List;
import java.util.Map;

/**
 * @Description: 供应商联系人信息
 */
public interface SupplierContactsInfoService extends IService<SupplierContactsInfo> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierContactsInfo> selectByMainId(String mainId);

    /**
     * @Description:    获取所有的联系人信息
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierContactsInfo>
     */
    List<SupplierContactsInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * 获取所有的联系人信息(不包含本次修改)
     * @param elsAccount
     * @param toElsAccount
     * @param masterDataRecordId
     * @param supplierBankInfoListNo
     * @return
     */
    List<SupplierContactsInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String masterDataRecordId, List<SupplierContactsInfo> supplierBankInfoListNo);

    /**
     * 查询供应商联系人信息
     *
     * @param elsAccounts
     * @param toElsAccount
     * @param roleCode
     * @return
     */
    Map<String, List<ElsSubAccountDTO>> getSupplierContacts(List<String> elsAccounts, String toElsAccount, String roleCode);

    /**
     * @Description: 根据ELS账号获取数据
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierContactsInfo>
     */
    List<SupplierContactsInfo> getDataOnlyAccount(String elsAccount);

    /**
     * @Description: 根据ELS账号删除数据
     * @return void
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * @Description:    根据主表ID获取供应商联系人信息
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierContactsInfo>
     */
    List<SupplierContactsInfo> selectByMainIds(List<String> mainIds);

    /**
     * 分页查询
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<SupplierContactsInfo> selectListPage(Page<SupplierContactsInfo> page, QueryWrapper<SupplierContactsInfo> queryWrapper);

    /**
     * 查询
     * @param quaMainId
     * @return
     */
    List<SupplierContactsInfo> selectByQuaMainId(String quaMainId);

    /**
     * 根据quaMainId删除供应商联系人
     * @param quaMainId
     */
    void deleteByQuaMainId(String quaMainId);
}
