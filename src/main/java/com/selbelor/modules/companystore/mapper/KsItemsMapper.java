package com.selbelor.modules.companystore.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.KsItems;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 快手小店商品
 */
public interface KsItemsMapper extends ElsBaseMapper<KsItems> {

    /**
     * 账号的快手商品，带销量、销售额与带货达人数，再按条件筛选
     */
    IPage<KsShopItemsVO> ksList(Page<KsShopItemsVO> page, @Param("elsAccount") String elsAccount,
                                @Param(Constants.WRAPPER) Wrapper<?> queryWrapper);

    /**
     * The unpaged form of ksList for Excel export: the same account and wrapper, every matching
     * row. Its filters must stay in step with ksList so the export matches the list.
     */
    List<KsShopItemsVO> ksListExcel(@Param("elsAccount") String elsAccount, @Param(Constants.WRAPPER) Wrapper<?> queryWrapper);

    /**
     * 账号快手订单的带货达人，带订单数、销量与销售额
     */
    IPage<TopMansVO> getKsTopMans(Page<TopMansVO> page, @Param("dto") CompanyStoreHeadQueryDTO dto);
}
