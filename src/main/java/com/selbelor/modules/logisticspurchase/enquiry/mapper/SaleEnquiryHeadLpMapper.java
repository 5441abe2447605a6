package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of SaleEnquiryHeadLp.
 */
public interface SaleEnquiryHeadLpMapper extends ElsBaseMapper<SaleEnquiryHeadLp> {

    /**
     * Across tenants: the supplier heads of one purchase enquiry.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_enquiry_head_lp WHERE relation_id = #{mainId} AND is_deleted = 0")
    List<SaleEnquiryHeadLp> selectByMainId(@Param("mainId") String mainId);

    /**
     * The purchase head id plus one supplier account picks that supplier's head across tenants.
     * Returns null when none exists. MyBatis throws if more than one live row matches.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_enquiry_head_lp WHERE relation_id = #{relationId} AND els_account = #{elsAccount} AND is_deleted = 0")
    SaleEnquiryHeadLp selectByElsAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);
}
