package com.selbelor.modules.sample.mapper;

import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;

public interface PurchaseSampleCheckHeadMapper extends ElsBaseMapper<PurchaseSampleCheckHead> {

    /**
     * ${ew.customSqlSegment} is pasted into the SQL as text and carries the wrapper's WHERE and
     * ORDER BY. An empty wrapper returns every row.
     */
    @Select("SELECT * FROM purchase_sample_check_head ${ew.customSqlSegment}")
    IPage<PurchaseSampleCheckHead> getListselectTenantTemplate(Page<PurchaseSampleCheckHead> page, @Param(Constants.WRAPPER) QueryWrapper<PurchaseSampleCheckHead> wrapper);

    /**
     * Reads by id with no is_deleted filter, so soft-deleted heads are returned too.
     */
    @Select("SELECT * FROM purchase_sample_check_head WHERE id = #{id}")
    PurchaseSampleCheckHead getSaleSampleCheckOne(@Param("id") String id);
}
