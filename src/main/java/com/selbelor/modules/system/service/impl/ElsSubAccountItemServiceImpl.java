/*
 * Manages sub-account item records. The single-row and batch create, update and delete calls go to
 * the inherited baseMapper, while the lookups go to the injected subAccountItemMapper's custom
 * queries. The paged lookup runs two mapper queries, one for the rows of a slice and one for the
 * total. It combines them into an IPage.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsSubAccountItem;
import com.selbelor.modules.system.mapper.ElsSubAccountItemMapper;
import com.selbelor.modules.system.service.ElsSubAccountItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsSubAccountItemServiceImpl extends BaseServiceImpl<ElsSubAccountItemMapper, ElsSubAccountItem> implements ElsSubAccountItemService {

    /**
     * Custom queries go through this injected field, while the CRUD methods use the inherited
     * baseMapper.
     */
    @Resource
    private ElsSubAccountItemMapper subAccountItemMapper;

    @Override
    public void add(ElsSubAccountItem elsSubAccountItem) {
        // The row count from insert is not returned, so callers cannot tell how many rows were
        // written.
        this.baseMapper.insert(elsSubAccountItem);
    }

    @Override
    public void edit(ElsSubAccountItem elsSubAccountItem) {
        // updateById matches on the entity's id, and the affected-row count is discarded.
        this.baseMapper.updateById(elsSubAccountItem);
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // A single call removes every id in the list, and a duplicate id just matches the same row
        // again.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsSubAccountItem> queryByElsSubAccount(String elsAccount,
                                                        String subAccount,
                                                        String sysInfo) {
        // Passes the result straight through with no null or empty check.
        List<ElsSubAccountItem> list = subAccountItemMapper.queryByElsSubAccount(elsAccount,subAccount,sysInfo);
        return list;
    }

    /**
     * fromIndex and pageSize are unboxed with intValue after the row query, so a null for either
     * throws NullPointerException there.
     */
    @Override
    public IPage<ElsSubAccountItem> queryByElsSubAccountAndRealName(String purchasePrincipal,
                                                                    String sysInfo,
                                                                    Integer fromIndex,
                                                                    Integer pageSize,
                                                                    String accountType) {

        // The mapper does the slicing with fromIndex and pageSize. The count query below ignores
        // them, which keeps total independent of paging.
        List<ElsSubAccountItem> list = subAccountItemMapper.queryByElsSubAccountAndRealName(purchasePrincipal,
                sysInfo,
                fromIndex,
                pageSize,
                accountType);
        // The page is built from fromIndex, which is used directly as the current page number.
        IPage<ElsSubAccountItem> page = new Page<>(fromIndex.intValue(), pageSize.intValue());
        // Uses the same purchasePrincipal, sysInfo and accountType filters as the row query, so
        // the records and the total describe one result set.
        int count = subAccountItemMapper.queryByElsSubAccountAndRealNameCount(purchasePrincipal,
                sysInfo,
                accountType);

        page.setRecords(list);
        // Size stays the requested pageSize, so the page count follows from total and pageSize.
        page.setSize(pageSize.intValue());
        // For example, a count of 45 with a pageSize of 10 yields 5 pages.
        page.setTotal(count);
        return page;
    }

    @Override
    public List<ElsSubAccountItem> queryItemListByParams(String person,
                                                         String sysInfo,
                                                         String factoryName) {
        // The list is returned as the mapper gives it, filtered by person, sysInfo and
        // factoryName.
        List<ElsSubAccountItem> list = subAccountItemMapper.queryItemListByParams(person,
                sysInfo,
                factoryName);
        return list;
    }
}
