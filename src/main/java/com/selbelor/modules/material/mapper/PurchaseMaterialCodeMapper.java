/*
 * Maps material category rows for MyBatis-Plus. Besides the inherited CRUD, it declares a
 * tree-node projection filtered by a caller-built wrapper, and a lookup by a code list and an
 * account that bypasses the tenant filter.
 */
package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

/**
 * Selects in this namespace are cached through MybatisRedisCache, and by default MyBatis flushes
 * that cache on every insert, update or delete issued through this mapper.
 */
@Repository
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseMaterialCodeMapper extends ElsBaseMapper<PurchaseMaterialCode> {
    @Select("select * from (SELECT min(id) as id, user_id, count(1) as sign_count, min(create_time) as sign_time, sum(flag) as flag FROM `t_app_check_record` where date = date(now()) group by user_id t ${ew.customSqlSegment}")
    List<TreeMaterialCodeNode> getNeedSignOffUserCheckRecord();

    /**
     * All conditions come from the wrapper, spliced in as text through ${ew.customSqlSegment}, so
     * the parameter must be named ew. An empty wrapper adds no WHERE clause, and cate_code fills
     * both code and cateCode.
     */
    @Select("SELECT id AS id,cate_code AS code,cate_name as codeName,cate_code AS cateCode,up_cate_code AS upCateCode, cate_level_code as cateLevelCode FROM purchase_material_code ${ew.customSqlSegment}")
    List<TreeMaterialCodeNode> selectByElsAccount(@Param("ew") Wrapper wrapper);

    /**
     * The tenant-line interceptor adds no tenant condition here, so the rows returned are limited
     * only by codes and elsAccount.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseMaterialCode> listMaterialCodeBySale(@Param("codes") List<String> codes, @Param("elsAccount") String elsAccount);
}
