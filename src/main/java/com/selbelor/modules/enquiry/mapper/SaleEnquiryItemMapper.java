package com.selbelor.modules.enquiry.mapper;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

/**
 * Mapper of SaleEnquiryItem.
 */
public interface SaleEnquiryItemMapper extends ElsBaseMapper<SaleEnquiryItem> {

    /**
     * Sets the status of one supplier line, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE sale_enquiry_item SET item_status = #{itemStatus} WHERE id = #{id}")
    int updateItemStatusWithoutElsAccount(@Param("id") String id, @Param("itemStatus") String itemStatus);

    /**
     * Copies the material of a purchase line onto one supplier line, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE sale_enquiry_item SET material_id = #{item.materialId}, material_number = #{item.materialNumber}, "
            + "material_name = #{item.materialName}, material_desc = #{item.materialDesc}, material_spec = #{item.materialSpec}, "
            + "material_group = #{item.materialGroup} WHERE id = #{id}")
    int updateMaterialWithoutElsAccount(@Param("id") String id, @Param("item") PurchaseEnquiryItem item);
}
