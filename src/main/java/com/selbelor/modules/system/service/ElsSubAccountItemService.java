/*
 * Declares the service contract for ElsSubAccountItem records, which the code calls allocation
 * relations: add, edit, single and batch delete, and three lookups. The methods extend
 * MyBatis-Plus IService, so the generic CRUD and list operations of that base interface are
 * available alongside them. The lookups filter by account, sub-account, system, person, real name
 * or factory name.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSubAccountItem;

import java.util.List;

public interface ElsSubAccountItemService extends IService<ElsSubAccountItem> {

    /**
     * 新增分配关系
     * @param elsSubAccountItem elsSubAccountItem
     */
    void add(ElsSubAccountItem elsSubAccountItem);

    /**
     * 更新分配关系
     * @param elsSubAccountItem elsSubAccountItem
     */
    void edit(ElsSubAccountItem elsSubAccountItem);

    /**
     * 删除分配关系
     * @param id id
     */
    void delete(String id);

    /**
     * 批量删除分配关系
     * @param idList idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 条件查询
     */
    public List<ElsSubAccountItem> queryByElsSubAccount(String elsAccount,
                                                        String subAccount,
                                                        String sysInfo);

    /**
     * Returns a page rather than a list; fromIndex and pageSize carry the paging window, and
     * accountType narrows the rows alongside purchasePrincipal and sysInfo.
     */
    public IPage<ElsSubAccountItem> queryByElsSubAccountAndRealName(String purchasePrincipal,
                                                                    String sysInfo,
                                                                    Integer fromIndex,
                                                                    Integer pageSize,
                                                                    String accountType);

    /**
     * 根据人员、系统及工厂名称过滤出来
     * @param person
     * @param sysInfo
     * @param factoryName
     * @return
     */
    List<ElsSubAccountItem> queryItemListByParams(String person, String sysInfo, String factoryName);

}
