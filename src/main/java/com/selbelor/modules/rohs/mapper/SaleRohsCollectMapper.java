package com.selbelor.modules.rohs.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import java.util.List;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;

public interface SaleRohsCollectMapper extends ElsBaseMapper<SaleRohsCollect> {

    /**
     * Lists heads with any live attachment expiring from now to 30 days ahead, using the database
     * clock. EXISTS lists each head once.
     */
    @Select("SELECT c.* FROM sale_rohs_collect c WHERE c.is_deleted = 0 AND EXISTS (SELECT 1 FROM sale_rohs_collect_attachment a WHERE a.head_id = c.id AND a.is_deleted = 0 AND a.jc_exp_date BETWEEN NOW() AND DATE_ADD(NOW(), INTERVAL 30 DAY))")
    List<SaleRohsCollect> selectRecentlyExpList();

    /**
     * A head can appear both here and in the expiring list.
     */
    @Select("SELECT c.* FROM sale_rohs_collect c WHERE c.is_deleted = 0 AND EXISTS (SELECT 1 FROM sale_rohs_collect_attachment a WHERE a.head_id = c.id AND a.is_deleted = 0 AND a.jc_exp_date < NOW())")
    List<SaleRohsCollect> selectHasExpList();

    /**
     * Only blank names are filled, copied from the purchase form linked by relationid.
     */
    @Update("UPDATE sale_rohs_collect s JOIN purchase_rohs_collect p ON p.id = s.relationid SET s.material_name = p.material_name WHERE s.material_name IS NULL OR s.material_name = ''")
    int updateMaterialDesc();
}
