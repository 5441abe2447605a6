/*
 * MyBatis mapper for PurchaseTenderMentoringHead, adding one paged query filtered through a
 * MyBatis-Plus QueryWrapper.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购商进行辅导答疑
 */
public interface PurchaseTenderMentoringHeadMapper extends ElsBaseMapper<PurchaseTenderMentoringHead> {
    /**
     * When the pagination interceptor is registered, MyBatis-Plus pages by the IPage argument and
     * fills that page with records and a total. The ew name lets the statement apply the wrapper's
     * conditions.
     */
    IPage<PurchaseTenderMentoringHead> queryTenderPage(Page<PurchaseTenderMentoringHead> page, @Param("ew") QueryWrapper<PurchaseTenderMentoringHead> queryWrapper);
}
