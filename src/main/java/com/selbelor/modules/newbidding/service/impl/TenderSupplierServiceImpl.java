/*
 * Gives access to tender supplier rows by their tender head id, for a single id or a list of ids.
 * It adds one filtered view, which quoteBidding uses to find the supplier rows it marks as quoted.
 * Apart from that filter, every method passes straight to the mapper.
 */
package com.selbelor.modules.newbidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.mapper.TenderSupplierMapper;
import com.selbelor.modules.newbidding.service.TenderSupplierService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 招投标供应商（正文）
 */
@Service
public class TenderSupplierServiceImpl extends BaseServiceImpl<TenderSupplierMapper, TenderSupplier> implements TenderSupplierService {

	@Override
	public List<TenderSupplier> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	@Override
	public List<TenderSupplier> selectByMainIdList(List<String> mainIdList) {
		return this.baseMapper.selectByMainIdList(mainIdList);
	}

    @Override
    public List<TenderSupplier> selectPublishByMainId(String mainId) {
        List<TenderSupplier> biddingSupplierList = baseMapper.selectByMainId(mainId);
        // Keeps only rows whose tender field equals the string "1". Because equals is called on
        // the literal, rows with a null tender field are dropped rather than throwing.
        biddingSupplierList = biddingSupplierList.stream().filter(x->"1".equals(x.getTender())).collect(Collectors.toList());
        return biddingSupplierList;
    }

    @Override
    public void deleteByIds(List<String> ids) {
        this.baseMapper.deleteByIds(ids);
    }

}
