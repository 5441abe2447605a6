/*
 * Declares MyBatis data access for the purchaser material index table, on top of the shared base
 * mapper. It adds a lookup by id that skips the account filter and a bulk delete by a set of ids.
 * It also adds a paged purchaser qualification query driven by a caller-built condition wrapper,
 * and lists of purchasing and sales principals.
 */
package com.selbelor.modules.materialExtend.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.vo.PurchasePrincipalVO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * 采方物料关联索引表
 */
public interface PurchaseMaterialHeadBaseMapper extends ElsBaseMapper<PurchaseMaterialHeadBase> {

    /**
     * 简单查询 没有ElsAccountId
     *
     * @param id id
     * @return 采方物料关联索引表
     */
    PurchaseMaterialHeadBase selectWithoutElsAccount(String id);

    /**
     * Takes a Set, so no id can appear twice in the delete. It returns nothing, so callers cannot
     * tell how many rows were removed.
     */
    void deleteByIds(Set<String> ids);

    /**
     * 查询采购商资质信息
     * @param page 分页
     * @param queryWrapper 查询条件
     * @return 分页结果
     */
    IPage<ElsSubAccountDTO1> selectTenantTemplate(Page<ElsSubAccountDTO1> page, @Param("ew") QueryWrapper<ElsSubAccountDTO1> queryWrapper);

    /**
     * 获取采购员
     * @return 采购员列表
     */
    List<PurchasePrincipalVO> purchasePrincipalselectTenantTemplate();

    /**
     * 获取销售员
     * @return 销售员列表
     */
    List<PurchasePrincipalVO> salePrincipalselectTenantTemplate();
}
