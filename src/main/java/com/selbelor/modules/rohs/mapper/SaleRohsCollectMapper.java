package com.selbelor.modules.rohs.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import java.util.List;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;

public interface SaleRohsCollectMapper extends ElsBaseMapper<SaleRohsCollect> {

    @Select("SELECT * FROM sale_rohs_collect WHERE is_deleted = 0 AND expiry_date IS NOT NULL AND expiry_date BETWEEN NOW() AND DATE_ADD(NOW(), INTERVAL 30 DAY)")
    List<SaleRohsCollect> selectRecentlyExpList();

    @Select("SELECT * FROM sale_rohs_collect WHERE is_deleted = 0 AND expiry_date IS NOT NULL AND expiry_date < NOW()")
    List<SaleRohsCollect> selectHasExpList();

    @Update("UPDATE sale_rohs_collect s JOIN purchase_rohs_collect p ON p.id = s.relationid SET s.material_name = p.material_name WHERE s.material_name IS NULL OR s.material_name = ''")
    int updateMaterialDesc();
}
