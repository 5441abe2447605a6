package com.selbelor.modules.companystore.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderBaseInfo;
import com.selbelor.modules.companystore.vo.KsOrderVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 快手订单
 */
public interface KsOrderBaseInfoMapper extends ElsBaseMapper<KsOrderBaseInfo> {

    /**
     * 账号的快手订单行（订单连同其商品），按关键字（订单号、商品名）、状态、店铺筛选
     */
    IPage<KsOrderVO> listAll(Page<KsOrderVO> page, @Param("vo") KsOrderVO vo);

    /**
     * 账号的一个快手订单（订单号）
     */
    KsOrderVO ksDetail(@Param("elsAccount") String elsAccount, @Param("oid") String oid);

    /**
     * 达人（分销者）近若干天带货的账号快手商品，带销量与销售额
     */
    List<KsShopItemsVO> getKsOrderItmes(@Param("elsAccount") String elsAccount, @Param("queryDay") String queryDay,
                                        @Param("referenceId") String referenceId);
}
