package com.selbelor.modules.touch.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.touch.entity.PdCustomerItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 私域获客客户行为
 */
public interface PdCustomerItemMapper extends ElsBaseMapper<PdCustomerItem> {

    /**
     * Counts the behaviours of the given customers of the account again onto their customer
     * records (likes, collections, comments).
     */
    void updateNum(@Param("elsAccount") String elsAccount, @Param("customerIds") List<String> customerIds);
}
