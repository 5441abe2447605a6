package com.selbelor.modules.sample.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.sample.vo.PurchaseSampleInfoVO;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;

public interface PurchaseSampleItemMapper extends ElsBaseMapper<PurchaseSampleItem> {

    /**
     * Hard-deletes every line of the head regardless of is_deleted and returns the number of rows
     * removed.
     */
    @Delete("DELETE FROM purchase_sample_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Active lines of one head in creation order.
     */
    @Select("SELECT * FROM purchase_sample_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseSampleItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Pages the account's lines, newest first, with the head's sample number as
     * head_sample_number. Only vo.elsAccount filters, and lines without a head are dropped.
     */
    @Select("SELECT i.*, h.sample_number AS head_sample_number FROM purchase_sample_item i JOIN purchase_sample_head h ON h.id = i.head_id WHERE i.els_account = #{vo.elsAccount} AND i.is_deleted = 0 ORDER BY i.create_time DESC")
    IPage<PurchaseSampleInfoVO> financeQuerySample(Page<PurchaseSampleInfoVO> page, @Param("vo") PurchaseSampleInfoVO vo);
}
