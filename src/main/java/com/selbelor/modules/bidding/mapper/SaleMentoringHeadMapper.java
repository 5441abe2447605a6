package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import java.util.List;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;

/**
 * Mapper of SaleMentoringHead.
 */
public interface SaleMentoringHeadMapper extends ElsBaseMapper<SaleMentoringHead> {

    /**
     * The suppliers' copies of one clarification, under whichever account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_mentoring_head WHERE relation_id = #{head.id}")
    List<SaleMentoringHead> selectWithoutElsAccountSaleMentoringList(@Param("head") PurchaseMentoringHead head);
}
