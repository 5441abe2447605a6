package com.selbelor.modules.companystore.mapper;

import com.selbelor.modules.companystore.vo.TopMansVO;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 抖店商品
 */
public interface DyShopProductMapper extends ElsBaseMapper<DyShopProduct> {

    /**
     * 账号的抖店商品，带关联达人数与销售额，按条件筛选
     */
    IPage<DyShopItemsVO> queryPage(Page<DyShopProduct> page, @Param("vo") DyShopItemsVO vo);

    /**
     * The row count for the same vo filters as queryPage. Its conditions must stay in step with
     * queryPage, or the total and the pages disagree.
     */
    long queryPageCount(@Param("vo") DyShopItemsVO vo);

    /** The talents of the DouDian orders of the account: orders, pieces and amount (yuan) per talent */
    IPage<TopMansVO> getDyTopMans(Page<TopMansVO> page, @Param("dto") CompanyStoreHeadQueryDTO dto);
}
