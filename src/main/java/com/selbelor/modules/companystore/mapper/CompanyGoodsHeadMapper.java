package com.selbelor.modules.companystore.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyTabCountVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业店铺商品
 */
public interface CompanyGoodsHeadMapper extends ElsBaseMapper<CompanyGoodsHead> {

    /**
     * 分页查询本账号（及所选公司）的商品
     */
    IPage<CompanyGoodsHead> goodsHeadPage(Page<CompanyGoodsHead> page, @Param(Constants.WRAPPER) Wrapper<CompanyGoodsHead> queryWrapper,
                                          @Param("queryDTO") CompanyGoodsHeadQueryDTO queryDTO);

    /**
     * 页签统计：每个商品一行，type 为其品类
     */
    List<CompanyTabCountVO> tabCountList(@Param("queryDTO") CompanyGoodsHeadQueryDTO queryDTO);

    /**
     * Writes the whole list as one multi-row INSERT through insertBatchSomeColumn.
     */
    default void insertBatch(List<CompanyGoodsHead> list) {
        insertBatchSomeColumn(list);
    }

    /**
     * 删除全部商品（整批重新同步前）
     */
    default void delete() {
        deleteAll();
    }

    /**
     * A statement with no condition; delete() runs it.
     */
    void deleteAll();

    /**
     * 近30天每日销量（店铺订单行）
     */
    List<ChartsVO> getSaleNum(@Param("id") String id);

    /**
     * 近30天每日销售额（店铺订单行）
     */
    List<ChartsVO> getSaleVal(@Param("id") String id);

    /**
     * 抖音商品近30天每日销量
     */
    List<ChartsVO> getDySaleNum(@Param("productId") String productId);

    /**
     * 抖音商品近30天每日销售额
     */
    List<ChartsVO> getDySaleVal(@Param("productId") String productId);
}
