package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import java.util.List;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

public interface PurchaseQualityCheckItemMapper extends ElsBaseMapper<PurchaseQualityCheckItem> {

    /**
     * Skips soft-deleted rows (is_deleted = 0) and returns lines in creation order.
     */
    @Select("SELECT * FROM purchase_quality_check_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseQualityCheckItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Physical delete of every line of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM purchase_quality_check_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /** 检测单行带其检测单头的供应商账号与创建时间（a.to_els_account、a.head_create_time） */
    String ITEM_WITH_HEAD = "SELECT a.* FROM (SELECT i.*, h.to_els_account, h.create_time AS head_create_time FROM purchase_quality_check_item i"
            + " LEFT JOIN purchase_quality_check_head h ON h.id = i.head_id) a ${ew.customSqlSegment}";

    /**
     * Wrapper conditions may use to_els_account and head_create_time, because the join is wrapped
     * as subquery a.
     */
    @Select(ITEM_WITH_HEAD)
    IPage<PurchaseQualityCheckItem> queryPageList(IPage<PurchaseQualityCheckItem> page, @Param(Constants.WRAPPER) Wrapper<PurchaseQualityCheckItem> queryWrapper);

    @Select(ITEM_WITH_HEAD)
    List<PurchaseQualityCheckItem> queryList(@Param(Constants.WRAPPER) Wrapper<PurchaseQualityCheckItem> queryWrapper);
}
