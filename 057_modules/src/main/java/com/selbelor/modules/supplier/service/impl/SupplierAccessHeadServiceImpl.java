/*
 * Keeps supplier access (admission) documents, each a head row with item rows, in step with the
 * supplier master data. Saving gives a new head an audit status, the NEW access status and a
 * number from the base RPC service, inserts it, and only then saves the items, so each item can
 * take the head's generated id. Updating rewrites the head, replaces all of its items, and, when
 * the access status is PUBLISH, marks the matching supplier as qualified. That step also appends
 * the category to the supplier's access categories and adds a purchase-organization relation row.
 * Deleting removes the items before the head.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierAccessHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierAccessItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAccessHeadServiceImpl extends ServiceImpl<SupplierAccessHeadMapper, SupplierAccessHead> implements SupplierAccessHeadService {
    @Autowired
    private SupplierAccessHeadMapper supplierAccessHeadMapper;
    @Autowired
    private SupplierAccessItemMapper supplierAccessItemMapper;
    @Autowired
    private SupplierInvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Autowired
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;
    @Autowired
    private SupplierOrgInfoMapper supplierOrgInfoMapper;
    @Resource
    private SupplierInvokeOrgRpcService supplierInvokeOrgRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierAccessHead supplierAccessHead, List<SupplierAccessItem> supplierAccessItemList) {
        //判断是否需要审核
        if ("1".equals(supplierAccessHead.getRequiredAudit())) {
            //审核状态 新建
            supplierAccessHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            //审核状态 不需要审核
            supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        //准入状态 新建
        supplierAccessHead.setAccessStatus(SupplierAccessStatusEnum.NEW.getValue());
        //获取单号
        supplierAccessHead.setAccessNumber(invokeBaseRpcService.getNextCode("access", supplierAccessHead));
        supplierAccessHead.setDeleted(0);
        // The insert comes before insertData because the items copy the head id and access number
        // that exist on the entity at this point.
        supplierAccessHeadMapper.insert(supplierAccessHead);
        //保存明细数据
        this.insertData(supplierAccessHead, supplierAccessItemList);
    }

    @Override
    public void copyById(String id) {
        // Makes a new draft from an existing document. Identity, numbering, workflow and
        // audit-trail fields are cleared on the head and on each item, so saveMain treats both as
        // new rows with a fresh number and status.
        SupplierAccessHead supplierAccessHead = this.getById(id);
        supplierAccessHead.setId(null);
        //准入单状态
        supplierAccessHead.setAccessStatus(null);
        //准入单号
        supplierAccessHead.setAccessNumber(null);
        //workFlowId
        supplierAccessHead.setFlowId(null);
        //工作流标识
        supplierAccessHead.setWorkFlowType(null);
        //账号
        supplierAccessHead.setElsAccount(TenantContext.getTenant());
        supplierAccessHead.setCreateBy(null);
        supplierAccessHead.setCreateById(null);
        supplierAccessHead.setCreateTime(null);
        supplierAccessHead.setUpdateBy(null);
        supplierAccessHead.setUpdateById(null);
        supplierAccessHead.setUpdateTime(null);
        List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemMapper.selectByMainId(id);
        if (CollUtil.isNotEmpty(supplierAccessItemList)) {
            supplierAccessItemList.forEach(x -> {
                x.setId(null);
                // The head link is cleared here and set again in insertData from the new head's id
                // once saveMain has inserted it.
                x.setHeadId(null);
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateById(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateById(null);
                x.setUpdateTime(null);
            });
        }
        saveMain(supplierAccessHead, supplierAccessItemList);
    }



    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierAccessHead supplierAccessHead, List<SupplierAccessItem> supplierAccessItemList) {
        // The head is written first. The items are then replaced as a whole: every existing row
        // for this head is deleted, and the list passed in is inserted again.
        supplierAccessHeadMapper.updateById(supplierAccessHead);
        //1.删除主表id对应的明细中的所有数据
        supplierAccessItemMapper.deleteByMainId(supplierAccessHead.getId());
        //2.保存明细数据
        this.insertData(supplierAccessHead, supplierAccessItemList);
        //发布 更新供应商状态 供应商增加准入范围
        if (SupplierAccessStatusEnum.PUBLISH.getValue().equals(supplierAccessHead.getAccessStatus())) {
            this.updateSupplierMasterData(supplierAccessHead);
        }
    }

    /**
     * 准入明细新增
     * @param supplierAccessHead
     * @param supplierAccessItemList
     */
    private void insertData(SupplierAccessHead supplierAccessHead, List<SupplierAccessItem> supplierAccessItemList) {
        // A null list skips everything. An empty list runs the loop and skips the batch save. Each
        // item takes the head id, system fields via SysUtil, and the head's access name and
        // number.
        if (supplierAccessItemList != null) {
            for (SupplierAccessItem entity : supplierAccessItemList) {
                // 外键设置
                entity.setHeadId(supplierAccessHead.getId());
                SysUtil.setSysParam(entity, supplierAccessHead);
                entity.setAccessName(supplierAccessHead.getAccessName());
                entity.setAccessNumber(supplierAccessHead.getAccessNumber());
            }
            if (!supplierAccessItemList.isEmpty()) {
                // The batch save goes through the SupplierAccessItemService bean looked up from
                // the Spring context, not through an injected field.
                SpringContextUtils.getBean(SupplierAccessItemService.class).saveBatch(supplierAccessItemList);
            }
        }
    }

    /**
     * 供应商主数据更新
     * @param accessHead
     */
    private void updateSupplierMasterData(SupplierAccessHead accessHead) {
        // 获取对应供应商的主数据
        SupplierMasterData masterData = supplierMasterDataMapper.getByAccount(accessHead.getElsAccount(), accessHead.getToElsAccount());
        if (masterData != null) {
            //直接更新供应商状态 已准入
            masterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            String oldAccessCate = StringUtils.isBlank(masterData.getAccessCategory()) ? "" : masterData.getAccessCategory();
            // Appends "code_name" after a semicolon. For example, cateCode "C01" and cateName
            // "Steel" give ";C01_Steel" when the old value is blank, and "A_B;C01_Steel" when it
            // is "A_B".
            String newAccessCate = oldAccessCate + ";" + accessHead.getCateCode() + "_" + accessHead.getCateName();
            masterData.setAccessCategory(newAccessCate);
            supplierMasterDataMapper.updateById(masterData);
            // 补偿新建待审核状态的审核单
            QueryWrapper<SupplierMasterDataAuditInfo> wrapper = new QueryWrapper<>();
            wrapper.eq("relation_id", masterData.getId());
            // Only one pending (AUDIT_NEW) audit record is fetched, through the appended limit,
            // and it gets the same category string as the master data.
            wrapper.eq("audit_status", AuditStatusEnum.AUDIT_NEW.getValue()).last(" limit 1");
            SupplierMasterDataAuditInfo oldInfo = supplierMasterDataAuditInfoMapper.selectOne(wrapper);
            if (oldInfo != null) {
                oldInfo.setAccessCategory(masterData.getAccessCategory());
                supplierMasterDataAuditInfoMapper.updateById(oldInfo);
            }
            // 增加主数据采购组织关系信息表
            SupplierOrgInfo info = new SupplierOrgInfo();
            info.setHeadId(masterData.getId());
            // The relation row swaps the master data's accounts: its elsAccount is the master's
            // toElsAccount, and the other way round.
            info.setElsAccount(masterData.getToElsAccount());
            info.setToElsAccount(masterData.getElsAccount());
            info.setOrgCode(accessHead.getPurchaseOrg());
            PurchaseOrganizationInfoDTO organizationInfo = supplierInvokeOrgRpcService.selectByElsAccountAndCode(masterData.getElsAccount(), "purchaseOrganization", accessHead.getPurchaseOrg());
            // When the organization lookup returns null, the description, id and category fields
            // stay unset, and the row is still inserted.
            if (organizationInfo != null) {
                info.setOrgDesc(organizationInfo.getOrgDesc());
                info.setOrgId(organizationInfo.getId());
                info.setOrgCategoryId(organizationInfo.getOrgCategoryCode());
                info.setOrgCategoryDesc(organizationInfo.getOrgCategoryDesc());
                info.setOrgFullDesc(organizationInfo.getOrgDesc());
            }
            info.setFrozenFlag("0");
            info.setPrincipal(accessHead.getPrincipal());
            // 与准入函编号关联
            info.setDataSource(accessHead.getAccessNumber());
            info.setRegulationType(accessHead.getRegulationType());
            info.setDeleted(CommonConstant.DEL_FLAG_0);
            info.setAccessed("1");
            info.setAccessCategory(accessHead.getCateCode() + "_" + accessHead.getCateName());
            supplierOrgInfoMapper.insert(info);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Items are removed before the head, so no item row points at a head that has been
        // deleted.
        supplierAccessItemMapper.deleteByMainId(id);
        supplierAccessHeadMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled on its own: its items first, then its head.
        for (Serializable id : idList) {
            supplierAccessItemMapper.deleteByMainId(id.toString());
            supplierAccessHeadMapper.deleteById(id);
        }
    }

    @Override
    public IPage<SupplierAccessHead> selectCustomPage(Page<SupplierAccessHead> page, QueryWrapper<SupplierAccessHead> queryWrapper) {
        return supplierAccessHeadMapper.selectCustomPage(page, queryWrapper);
    }
}
