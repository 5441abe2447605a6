package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyExpenditureDataItem;
import com.selbelor.modules.alliance.entity.MyExpenditureHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: MyExpenditureHead
 */
public interface MyExpenditureHeadMapper extends ElsBaseMapper<MyExpenditureHead> {

    /**
     * 账号（子账号）商品的推广数据行，连同推广员与商品的服务费率；推广员账号为空时取全部推广员
     */
    List<MyExpenditureDataItem> getPromotionalDataItem(@Param("elsAccount") String elsAccount,
                                                       @Param("subAccount") String subAccount,
                                                       @Param("spreaderElsAccount") String spreaderElsAccount);

    /**
     * 推广数据行标记为已结清
     */
    void updateMyExpenditureDataItemByIds(@Param("ids") List<String> ids);
}
