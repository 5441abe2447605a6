/*
 * Declares mapper calls that delete or list sale barcode pool record rows tied to one parent id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolRecord;

import java.util.List;

/**
 * @Description: sale_barcode_pool_record
 */
public interface SaleBarcodePoolRecordMapper extends ElsBaseMapper<SaleBarcodePoolRecord> {

	public boolean deleteByMainId(String mainId);

    /**
     * An empty result comes back as an empty list.
     */
    public List<SaleBarcodePoolRecord> selectByMainId(String mainId);

}
