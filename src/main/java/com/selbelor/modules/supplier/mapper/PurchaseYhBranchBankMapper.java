package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseYhBranchBank;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 银行支行名称
 */
public interface PurchaseYhBranchBankMapper extends ElsBaseMapper<PurchaseYhBranchBank> {

    /**
     * 查询分页
     */
    IPage<PurchaseYhBranchBankVO> seleBanksPage(Page<PurchaseYhBranchBankVO> page, @Param("ew") QueryWrapper<PurchaseYhBranchBankVO> ew);
}
