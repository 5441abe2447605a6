/*
 * Reads and writes supplier bank records with MyBatis-Plus. Single-account reads go to
 * SupplierBankInfoMapper. Reads for an account pair also pull rows from
 * SupplierBankInfoRelationMapper, copy them into SupplierBankInfo objects with the counterpart
 * account cleared, and append them after the mapper's rows. When no counterpart account is given,
 * the pair reads fall back to a plain query on els_account with is_deleted = 0. Inserts, updates
 * and deletes use the inherited baseMapper, and cancel and activation share one bulk update that
 * sets the status column to one of the two status constants.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoRelationMapper;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 银行信息
 */
@Service
public class SupplierBankInfoServiceImpl extends ServiceImpl<SupplierBankInfoMapper, SupplierBankInfo> implements SupplierBankInfoService {

	/**
	 * Used for the custom queries (selectByMainId, getByAccount, selectListPage,
	 * deleteByElsAccount); the plain CRUD methods below go through the inherited baseMapper
	 * instead.
	 */
	@Autowired
	private SupplierBankInfoMapper supplierBankInfoMapper;

    /**
     * Supplies the relation rows that getByAccount and getByAccountAndRecordId copy and merge into
     * their results.
     */
    @Autowired
    private SupplierBankInfoRelationMapper supplierBankInfoRelationMapper;
	
	@Override
	public List<SupplierBankInfo> selectByMainId(String mainId) {
		return supplierBankInfoMapper.selectByMainId(mainId);
	}

    /**
     * With a blank toElsAccount, only the caller's own rows with is_deleted = 0 are returned.
     * Otherwise the result is built in this order: the mapper's rows for the pair, then the
     * relation rows for the pair with toElsAccount set to null, and, only when the relation query
     * found nothing, the rows the mapper returns for elsAccount with a null counterpart. Example:
     * 2 pair rows and 3 relation rows give 5 rows; 2 pair rows and no relation rows give 2 rows
     * plus the null-counterpart rows.
     */
    @Override
    public List<SupplierBankInfo> getByAccount(String elsAccount, String toElsAccount) {
        // 如果未传递供应商账号，则直接查询自己的数据
        if (StrUtil.isBlank(toElsAccount)) {
            QueryWrapper<SupplierBankInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("is_deleted", 0);
            return supplierBankInfoMapper.selectList(queryWrapper);
        }
        List<SupplierBankInfo> bankInfos = supplierBankInfoMapper.getByAccount(elsAccount, toElsAccount);
        List<SupplierBankInfoRelation> bankInfoRelationList = supplierBankInfoRelationMapper.getByAccount(elsAccount, toElsAccount);
        List<SupplierBankInfo> relationList = SysUtil.copyProperties(bankInfoRelationList,SupplierBankInfo.class);
        if(CollUtil.isNotEmpty(relationList) && relationList.size() > 0){
            relationList.forEach(o->{
                o.setToElsAccount(null);
            });
        }
        bankInfos.addAll(relationList);
        // The fallback is decided on the relation rows as the mapper returned them, before
        // copying.
        if(CollUtil.isEmpty(bankInfoRelationList) || bankInfoRelationList.size() == 0){
            bankInfos.addAll(supplierBankInfoMapper.getByAccount(elsAccount, null));
        }
        return bankInfos;
    }

    /**
     * 分页查询，查询语句由mapper中的selectListPage方法定义
     */
    @Override
    public IPage<SupplierBankInfo> selectListPage(Page<SupplierBankInfo> page, QueryWrapper<SupplierBankInfo> queryWrapper) {
        return supplierBankInfoMapper.selectListPage(page, queryWrapper);
    }

    /**
     * Works like getByAccount, with two differences. A non-blank recordId appends the caller's
     * oldBankInfoList as given, in place of the relation rows. Neither branch adds the
     * null-counterpart rows. If recordId is non-blank and oldBankInfoList is null, addAll throws
     * NullPointerException.
     */
    @Override
    public List<SupplierBankInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierBankInfo> oldBankInfoList) {
        // 如果未传递供应商账号，则直接查询自己的数据
        if (StrUtil.isBlank(toElsAccount)) {
            QueryWrapper<SupplierBankInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("is_deleted", 0);
            return supplierBankInfoMapper.selectList(queryWrapper);
        }
        List<SupplierBankInfo> bankInfos = supplierBankInfoMapper.getByAccount(elsAccount, toElsAccount);
        if(StrUtil.isNotBlank(recordId)){
            bankInfos.addAll(oldBankInfoList);
        }else {
            List<SupplierBankInfoRelation> bankInfoRelationList = supplierBankInfoRelationMapper.getByAccount(elsAccount, toElsAccount);
            List<SupplierBankInfo> relationList = SysUtil.copyProperties(bankInfoRelationList,SupplierBankInfo.class);
            if(CollUtil.isNotEmpty(relationList) && relationList.size() > 0){
                relationList.forEach(o->{
                    o.setToElsAccount(null);
                });
            }
            bankInfos.addAll(relationList);
        }
        return bankInfos;
    }

    /**
     * A row with a non-blank tagId has its id replaced by that tagId before it is returned; rows
     * with a blank tagId keep their own id.
     */
    @Override
    public List<SupplierBankInfo> getDataOnlyAccount(String elsAccount) {
        List<SupplierBankInfo> infoList = supplierBankInfoMapper.getByAccount(elsAccount, null);
        if(CollUtil.isNotEmpty(infoList) && infoList.size() > 0){
            infoList.forEach(o->{
                if(StrUtil.isNotBlank(o.getTagId())){
                    o.setId(o.getTagId());
                }
            });
        }
        return infoList;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierBankInfoMapper.deleteByElsAccount(elsAccount);
    }

    /** 状态: 正常 */
    private static final String STATUS_NORMAL = "1";

    /** 状态: 已作废 */
    private static final String STATUS_CANCEL = "0";

    /**
     * A blank status defaults to STATUS_NORMAL before the insert; a status the caller already set
     * is kept.
     */
    @Override
    public void add(SupplierBankInfo supplierBankInfo) {
        if (StrUtil.isBlank(supplierBankInfo.getStatus())) {
            supplierBankInfo.setStatus(STATUS_NORMAL);
        }
        baseMapper.insert(supplierBankInfo);
    }

    @Override
    public void edit(SupplierBankInfo supplierBankInfo) {
        baseMapper.updateById(supplierBankInfo);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void cancel(List<String> ids) {
        updateStatus(ids, STATUS_CANCEL);
    }

    @Override
    public void activation(List<String> ids) {
        updateStatus(ids, STATUS_NORMAL);
    }

    /**
     * A null or empty list returns early without touching the database. Otherwise a single update
     * applies an entity with only the status set to every row whose id is in ids.
     */
    private void updateStatus(List<String> ids, String status) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        SupplierBankInfo update = new SupplierBankInfo();
        update.setStatus(status);
        baseMapper.update(update, new QueryWrapper<SupplierBankInfo>().in("id", ids));
    }
}
