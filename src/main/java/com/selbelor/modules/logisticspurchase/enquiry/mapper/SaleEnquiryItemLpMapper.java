package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of SaleEnquiryItemLp.
 */
public interface SaleEnquiryItemLpMapper extends ElsBaseMapper<SaleEnquiryItemLp> {

    /**
     * Sets the status of one supplier line, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE sale_enquiry_item_lp SET item_status = #{itemStatus} WHERE id = #{id}")
    int updateItemStatusWithoutElsAccount(@Param("id") String id, @Param("itemStatus") String itemStatus);

    /**
     * Copies the material of a purchase line onto one supplier line, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE sale_enquiry_item_lp SET material_number = #{item.materialNumber}, material_name = #{item.materialName}, "
            + "material_desc = #{item.materialDesc}, material_spec = #{item.materialSpec}, material_group = #{item.materialGroup} WHERE id = #{id}")
    int updateMaterialWithoutElsAccount(@Param("id") String id, @Param("item") PurchaseEnquiryItemLp item);
}
