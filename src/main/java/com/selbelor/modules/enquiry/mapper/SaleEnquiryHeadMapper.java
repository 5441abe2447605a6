package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import java.util.List;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;

/**
 * Mapper of SaleEnquiryHead.
 */
public interface SaleEnquiryHeadMapper extends ElsBaseMapper<SaleEnquiryHead> {

    /**
     * The suppliers' heads of one purchase enquiry, under whichever account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_enquiry_head WHERE relation_id = #{relationId}")
    List<SaleEnquiryHead> selectByMainId(@Param("relationId") String relationId);

    /**
     * One supplier's head of a purchase enquiry.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_enquiry_head WHERE relation_id = #{relationId} AND els_account = #{elsAccount}")
    SaleEnquiryHead selectByElsAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);

    /**
     * The suppliers' heads of one purchase enquiry, under whichever account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_enquiry_head WHERE relation_id = #{relationId}")
    List<SaleEnquiryHead> selectWithoutElsAccountByRelationId(@Param("relationId") String relationId);
}
