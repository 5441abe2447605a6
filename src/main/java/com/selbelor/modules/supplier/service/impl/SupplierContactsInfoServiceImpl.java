/*
 * Reads and writes supplier contact records with MyBatis-Plus. Single-account reads go to
 * SupplierContactsInfoMapper. Reads for an account pair also pull rows from
 * SupplierContactsInfoRelationMapper, copy them into SupplierContactsInfo objects with the
 * counterpart account cleared, and append them after the mapper's rows. When no counterpart
 * account is given, the pair reads return the caller's own contacts from getByElsAccount. Inserts,
 * updates and deletes use the inherited baseMapper, and cancel and activation share one bulk
 * update of the status column.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoRelationMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 联系人信息
 */
@Service
public class SupplierContactsInfoServiceImpl extends ServiceImpl<SupplierContactsInfoMapper, SupplierContactsInfo> implements SupplierContactsInfoService {

	/**
	 * Used for the custom queries; the plain CRUD methods below go through the inherited
	 * baseMapper instead.
	 */
	@Autowired
	private SupplierContactsInfoMapper supplierContactsInfoMapper;

    /**
     * Supplies the relation rows that the pair reads copy into SupplierContactsInfo and merge into
     * their results.
     */
    @Autowired
    private SupplierContactsInfoRelationMapper supplierContactsInfoRelationMapper;
	
	@Override
	public List<SupplierContactsInfo> selectByMainId(String mainId) {
		return supplierContactsInfoMapper.selectByMainId(mainId);
	}

    /**
     * The condition is built from method references, so MyBatis-Plus resolves headId and
     * createTime to columns. Contacts of all given heads come back in one list, oldest createTime
     * first, with no grouping by head.
     */
    @Override
    public List<SupplierContactsInfo> selectByMainIds(List<String>  supplierMasterDataIdList) {
        LambdaQueryWrapper<SupplierContactsInfo> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(SupplierContactsInfo::getHeadId, supplierMasterDataIdList);
        lambdaQueryWrapper.orderByAsc(SupplierContactsInfo::getCreateTime);
        return supplierContactsInfoMapper.selectList(lambdaQueryWrapper);
    }

    /**
     * With a blank toElsAccount, only the caller's own contacts from getByElsAccount are returned.
     * Otherwise the mapper's pair rows come first, followed by the relation rows for the same pair
     * with toElsAccount set to null. Unlike the bank info service, there is no fallback query when
     * no relation row exists. Example: 1 pair row and 2 relation rows give 3 contacts.
     */
    @Override
    public List<SupplierContactsInfo> getByAccount(String elsAccount, String toElsAccount) {
        // 如果未传递供应商账号，则直接查询自己的数据
        if (StrUtil.isBlank(toElsAccount)) {
            return supplierContactsInfoMapper.getByElsAccount(elsAccount);
        }
        List<SupplierContactsInfo> contactsInfos = supplierContactsInfoMapper.getByAccount(elsAccount, toElsAccount);
        List<SupplierContactsInfoRelation> contactsInfoRelationList = supplierContactsInfoRelationMapper.getByAccount(elsAccount, toElsAccount);
        List<SupplierContactsInfo> relationList = SysUtil.copyProperties(contactsInfoRelationList,SupplierContactsInfo.class);
        if(CollUtil.isNotEmpty(relationList) && relationList.size() > 0){
            relationList.forEach(o->{
                o.setToElsAccount(null);
            });
        }
        contactsInfos.addAll(relationList);
        return contactsInfos;
    }

    /**
     * When recordId is not blank, the caller's oldContactsInfoList is appended in place of the
     * relation rows, so that list must not be null. Otherwise this behaves exactly like
     * getByAccount.
     */
    @Override
    public List<SupplierContactsInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierContactsInfo> oldContactsInfoList) {
        // 如果未传递供应商账号，则直接查询自己的数据
        if (StrUtil.isBlank(toElsAccount)) {
            return supplierContactsInfoMapper.getByElsAccount(elsAccount);
        }
        List<SupplierContactsInfo> contactsInfos = supplierContactsInfoMapper.getByAccount(elsAccount, toElsAccount);
        if(StrUtil.isNotBlank(recordId)){
            contactsInfos.addAll(oldContactsInfoList);
        }else {
            List<SupplierContactsInfoRelation> contactsInfoRelationList = supplierContactsInfoRelationMapper.getByAccount(elsAccount, toElsAccount);
            List<SupplierContactsInfo> relationList = SysUtil.copyProperties(contactsInfoRelationList,SupplierContactsInfo.class);
            if(CollUtil.isNotEmpty(relationList) && relationList.size() > 0){
                relationList.forEach(o->{
                    o.setToElsAccount(null);
                });
            }
            contactsInfos.addAll(relationList);
        }
        return contactsInfos;
    }

    @Override
    public Map<String, List<ElsSubAccountDTO>> getSupplierContacts(List<String> toElsAccountList, String businessType, String operateType) {
        return null;
    }

    private List<ElsSubAccountDTO> getSubAccountListByJob(String toElsAccount, String jobFunction) {
        List<SupplierContactsInfo> infoList = baseMapper.getByAccount(toElsAccount,TenantContext.getTenant());
        List<SupplierContactsInfoRelation> relationSystemList = supplierContactsInfoRelationMapper.getByAccount(toElsAccount, TenantContext.getTenant());
        List<SupplierContactsInfo> relationSystemList1 = SysUtil.copyProperties(relationSystemList,SupplierContactsInfo.class);
        if(CollUtil.isNotEmpty(relationSystemList1) && relationSystemList1.size() > 0){
            relationSystemList1.forEach(o->{
                o.setToElsAccount(null);
            });
        }
        infoList.addAll(relationSystemList1);
        List<ElsSubAccountDTO> accountDTOs = null;
        if (infoList.isEmpty()) {
            accountDTOs = new ArrayList<>();
            accountDTOs.add(supplierInvokeAccountRpcService.getAccount(toElsAccount, "1001"));
            return accountDTOs;
        }
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        for (SupplierContactsInfo contactsInfo : infoList) {
            String subAccount = contactsInfo.getSubAccount();
            if (StrUtil.isNotBlank(subAccount)) {
                accountList.add(supplierInvokeAccountRpcService.getAccount(toElsAccount, "1001"));
            } else {
                ElsSubAccountDTO account = new ElsSubAccountDTO();
                account.setEmail(contactsInfo.getEmail());
                account.setPhone(contactsInfo.getTelphone());
                accountList.add(account);
            }
        }
        return accountList;
    }

     @Resource
     private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * Reads elsAccount's rows with a null counterpart. A row with a non-blank tagId has its id
     * replaced by that tagId; rows with a blank tagId keep their own id.
     */
    @Override
    public List<SupplierContactsInfo> getDataOnlyAccount(String elsAccount) {
        List<SupplierContactsInfo> infoList = supplierContactsInfoMapper.getByAccount(elsAccount, null);
        if(CollUtil.isNotEmpty(infoList) && infoList.size() > 0){
            infoList.forEach(o->{
                if(StrUtil.isNotBlank(o.getTagId())){
                    o.setId(o.getTagId());
                }
            });
        }
        return infoList;
    }

    /**
     * 根据elsAccount删除已对接供应商的联系人信息
     */
    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierContactsInfoMapper.deleteByElsAccount(elsAccount);
    }

    /**
     * 分页查询，查询语句由mapper中的selectListPage方法定义
     */
    @Override
    public IPage<SupplierContactsInfo> selectListPage(Page<SupplierContactsInfo> page, QueryWrapper<SupplierContactsInfo> queryWrapper) {
        return supplierContactsInfoMapper.selectListPage(page, queryWrapper);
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
    public void add(SupplierContactsInfo supplierContactsInfo) {
        if (StrUtil.isBlank(supplierContactsInfo.getStatus())) {
            supplierContactsInfo.setStatus(STATUS_NORMAL);
        }
        baseMapper.insert(supplierContactsInfo);
    }

    @Override
    public void edit(SupplierContactsInfo supplierContactsInfo) {
        // Updates by primary key, so the entity's id must be set. The number of rows changed is
        // not checked, unlike the edit in SupplierBehindRelationshipServiceImpl.
        baseMapper.updateById(supplierContactsInfo);
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    /**
     * Sets STATUS_CANCEL on every given id in one update; a null or empty list changes nothing.
     */
    @Override
    public void cancel(List<String> ids) {
        updateStatus(ids, STATUS_CANCEL);
    }

    /**
     * Sets STATUS_NORMAL on every given id, turning cancelled contacts back to normal; a null or
     * empty list changes nothing.
     */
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
        SupplierContactsInfo update = new SupplierContactsInfo();
        update.setStatus(status);
        baseMapper.update(update, new QueryWrapper<SupplierContactsInfo>().in("id", ids));
    }
}
