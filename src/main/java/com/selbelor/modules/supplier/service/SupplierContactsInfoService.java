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
 * @Description: 联系人信息
 */
public interface SupplierContactsInfoService extends IService<SupplierContactsInfo> {

    /**
     * Returns the contacts of one head; selectByMainIds does the same for several heads.
     */
    List<SupplierContactsInfo> selectByMainId(String mainId);

    /**
     * Returns contacts across several heads, oldest first by createTime.
     */
    List<SupplierContactsInfo> selectByMainIds(List<String> supplierMasterDataIdList);

    /**
     * Contacts for the account pair are followed by relation copies with toElsAccount cleared;
     * unlike the bank info version, there is no fallback to the account's own rows.
     */
    List<SupplierContactsInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * When recordId is set, the caller's oldContactsInfoList replaces the relation rows and must
     * not be null.
     */
    List<SupplierContactsInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierContactsInfo> oldContactsInfoList);

    /**
     * Always returns null; callers must handle a null map.
     */
    Map<String, List<ElsSubAccountDTO>> getSupplierContacts(List<String> toElsAccountList, String businessType, String operateType);

    /**
     * Reads own rows (toElsAccount null) and puts tagId in place of id where tagId is not blank.
     */
    List<SupplierContactsInfo> getDataOnlyAccount(String elsAccount);

    /**
     * 根据elsAccount删除已对接供应商的联系人信息
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * 分页查询，查询语句由mapper中的selectListPage方法定义
     */
    IPage<SupplierContactsInfo> selectListPage(Page<SupplierContactsInfo> page, QueryWrapper<SupplierContactsInfo> queryWrapper);


    /**
     * 添加(新记录为正常状态)
     */
    void add(SupplierContactsInfo supplierContactsInfo);

    /**
     * Updates one contact.
     */
    void edit(SupplierContactsInfo supplierContactsInfo);

    /**
     * Deletes one contact by id, removing the row instead of setting its status as cancel does.
     */
    void delete(String id);

    /**
     * Deletes every contact in ids.
     */
    void deleteBatch(List<String> ids);

    /**
     * 作废: 记录状态置为已作废
     */
    void cancel(List<String> ids);

    /**
     * 激活: 已作废的记录恢复为正常状态
     */
    void activation(List<String> ids);

}
