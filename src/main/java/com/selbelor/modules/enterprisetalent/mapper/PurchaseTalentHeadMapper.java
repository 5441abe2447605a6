/*
 * MyBatis mapper for hiring-head rows that adds a paged query filtered by a query wrapper on top
 * of the inherited ElsBaseMapper operations.
 */
package com.selbelor.modules.enterprisetalent.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购人才聘用头
 */
public interface PurchaseTalentHeadMapper extends ElsBaseMapper<PurchaseTalentHead> {

    /**
     * The bound SQL refers to the wrapper by the name ew, so that name and the SQL must change
     * together.
     */
    IPage<PurchaseTalentHead> queryPageList(IPage<PurchaseTalentHead> page, @Param("ew") QueryWrapper<PurchaseTalentHead> qw);

}
