/*
 * MyBatis mapper for extension head rows. It adds deletes by one main id, by an id set or by a
 * main id set, a lookup by main id and a query that takes key maps.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtends;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品首营扩展信息表头表
 */
public interface PurchaseMaterialHeadExtendsMapper extends ElsBaseMapper<PurchaseMaterialHeadExtends> {

    boolean deleteByMainId(String fSH);

    /**
     * Returns a single entity rather than a list, unlike the other selectByMainId methods in these
     * mappers.
     */
    PurchaseMaterialHeadExtends selectByMainId(String fSH);

    void deleteByIds(Set<String> relationIds);

    void deleteByMainIds(@Param("mainIds") Set<String> fSHs);

    /**
     * Takes the list of key maps bound as paramKeys and returns a list of strings.
     */
    List<String> queryMaterialByExcelCheck(@Param("paramKeys") List<Map<String, Object>> paramKeys);
}
