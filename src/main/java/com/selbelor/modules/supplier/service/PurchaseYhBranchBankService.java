package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.PurchaseYhBranchBank;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import java.util.List;

/**
 * @Description: 支行表
 */
public interface PurchaseYhBranchBankService extends BaseService<PurchaseYhBranchBank> {

    /**
     * The single-row add, edit and delete return nothing. The paged query below is the only method
     * here with a result.
     */
    void add(PurchaseYhBranchBank purchaseYhBranchBank);

    void edit(PurchaseYhBranchBank purchaseYhBranchBank);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Paged branch-bank query whose rows are view objects rather than entities; the conditions in
     * queryWrapper are applied by the mapper's own statement.
     */
    IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, QueryWrapper<PurchaseYhBranchBankVO> queryWrapper);

}
