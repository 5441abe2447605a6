/*
 * Declares mapper calls for sale barcode info detail rows: delete and select by parent id, plus a
 * barcode lookup that also takes a status.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoDetail;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: sale_barcode_info_detail
 */
public interface SaleBarcodeInfoDetailMapper extends ElsBaseMapper<SaleBarcodeInfoDetail> {

	public boolean deleteByMainId(String mainId);

    public List<SaleBarcodeInfoDetail> selectByMainId(String mainId);

    BarcodeInfoVO getBarcodeInfo(@Param("barcode") String barcode, @Param("status") String status);
}
