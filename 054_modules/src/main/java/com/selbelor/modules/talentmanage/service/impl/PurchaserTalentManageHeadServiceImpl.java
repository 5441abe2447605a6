/*
 * Keeps a head record and its four child item tables in step through create, edit, submit, cancel,
 * delete, load and an item status update. Child rows are tied to the head only by their head_id
 * column, so each write of child items copies the head id onto every item, and deletes and loads
 * filter the child tables by head_id. Edit, delete and submit pass checkPrivilege, which needs the
 * stored head to exist, to be in a new bill status and to belong to the current tenant. The item
 * status update passes checkSupplier instead. setApproveParamStatus derives the bill, audit and
 * submit statuses from isNeedAudit, and create and submit run it before the head is written.
 */
package com.selbelor.modules.talentmanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprisetalent.common.statusenum.PurchaseTalentStatusEnum;
import com.selbelor.modules.enterprisetalent.common.utils.BeanEntityUtils;
import com.selbelor.modules.enterprisetalent.exception.PurchaseTalentDataCheckException;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentManageHead;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentPotencyItem;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentSampleItem;
import com.selbelor.modules.talentmanage.entity.PurchaserTalentScheduleItem;
import com.selbelor.modules.talentmanage.entity.PurchasertalentWorksItem;
import com.selbelor.modules.talentmanage.mapper.PurchaserTalentManageHeadMapper;
import com.selbelor.modules.talentmanage.mapper.PurchaserTalentPotencyItemMapper;
import com.selbelor.modules.talentmanage.mapper.PurchaserTalentSampleItemMapper;
import com.selbelor.modules.talentmanage.mapper.PurchaserTalentScheduleItemMapper;
import com.selbelor.modules.talentmanage.mapper.PurchasertalentWorksItemMapper;
import com.selbelor.modules.talentmanage.service.PurchaserTalentManageHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaserTalentManageHeadServiceImpl extends BaseServiceImpl<PurchaserTalentManageHeadMapper, PurchaserTalentManageHead> implements PurchaserTalentManageHeadService {
    /**
     * Head mapper plus one mapper per child table; the child mappers are reached by head_id for
     * bulk work and by item id for status changes.
     */
    @Autowired
    PurchaserTalentManageHeadMapper manageHeadMapper;

    @Autowired
    PurchaserTalentPotencyItemMapper potencyItemMapper;

    @Autowired
    PurchaserTalentSampleItemMapper sampleItemMapper;

    @Autowired
    PurchaserTalentScheduleItemMapper scheduleItemMapper;

    @Autowired
    PurchasertalentWorksItemMapper worksItemMapper;

    /**
     * Supplies the generated bill number in saveMain.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Creates a head and its children in one transaction, so a runtime exception from the number
     * lookup or from any batch insert also rolls back the head insert.
     */
    @Override
    @Transactional
    public void saveMain(PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        // Runs before the insert so the new row is stored with derived statuses. It throws if
        // isNeedAudit is empty, before any number is drawn. With no id yet, a no-audit head gets
        // submit status "0".
        setApproveParamStatus(purchaserTalentManageHeadVO);
        // The bill number comes from the RPC service under the key purchaseTalentManageNumber,
        // with the head passed along as context, and it overwrites any number the caller sent.
        purchaserTalentManageHeadVO.setBillNumber(invokeBaseRpcService.getNextCode("purchaseTalentManageNumber", purchaserTalentManageHeadVO));
        int insert = manageHeadMapper.insert(purchaserTalentManageHeadVO);
        // Children are written only when the head row was inserted. Each item's headId is read
        // from the head after the insert, so this relies on the insert having filled the head id.
        if (insert > 0) {
            List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHeadVO.getPotencyItems();
            if (CollectionUtils.isNotEmpty(potencyItems)) {
                // initSysPram prepares the item's system fields before the batch insert, and the
                // same steps repeat for the other three lists.
                potencyItems.forEach(item -> {
                    BeanEntityUtils.initSysPram(item);
                    item.setHeadId(purchaserTalentManageHeadVO.getId());
                });
                // One batch insert per non-empty list; a null or empty list inserts nothing for
                // that table.
                potencyItemMapper.insertBatchSomeColumn(potencyItems);
            }

            List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHeadVO.getSampleItems();
            if (CollectionUtils.isNotEmpty(sampleItems)) {
                sampleItems.forEach(item -> {
                    BeanEntityUtils.initSysPram(item);
                    item.setHeadId(purchaserTalentManageHeadVO.getId());
                });
                sampleItemMapper.insertBatchSomeColumn(sampleItems);
            }

            List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHeadVO.getScheduleItems();
            if (CollectionUtils.isNotEmpty(scheduleItems)) {
                scheduleItems.forEach(item -> {
                    BeanEntityUtils.initSysPram(item);
                    item.setHeadId(purchaserTalentManageHeadVO.getId());
                });
                scheduleItemMapper.insertBatchSomeColumn(scheduleItems);
            }

            List<PurchasertalentWorksItem> worksItems = purchaserTalentManageHeadVO.getWorksItems();
            if (CollectionUtils.isNotEmpty(worksItems)) {
                worksItems.forEach(item -> {
                    BeanEntityUtils.initSysPram(item);
                    item.setHeadId(purchaserTalentManageHeadVO.getId());
                });
                worksItemMapper.insertBatchSomeColumn(worksItems);
            }
        }
    }

    /**
     * Overwrites the head columns from the given object and, for each child table, swaps the
     * stored rows for the sent list, all in one transaction. Unlike saveMain it does not derive
     * statuses, so whatever status fields are sent are what gets stored.
     */
    @Override
    @Transactional
    public void editMain(PurchaserTalentManageHead purchaserTalentManageHeadVO) {
        String id = purchaserTalentManageHeadVO.getId();
        // Throws unless the stored head exists, is still in a new bill status and belongs to the
        // current tenant; the returned boolean is not used.
        checkPrivilege(id);
        //1.先更新主表信息
        int i = manageHeadMapper.updateById(purchaserTalentManageHeadVO);
        // Child tables are touched only when the head update changed a row.
        if (i > 0) {
            //2.先删后增
            Map paramMap = new HashMap();
            paramMap.put("head_id", id);

            List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHeadVO.getPotencyItems();
            // Delete-then-insert runs only for a non-empty list. Sending a null or empty list
            // keeps that table's existing rows, so this method cannot clear a child table.
            if (CollectionUtils.isNotEmpty(potencyItems)) {
                potencyItems.forEach(potencyItem -> {
                    BeanEntityUtils.initSysPram(potencyItem);
                    potencyItem.setHeadId(id);
                });
                // Old rows are removed after the new items are prepared and just before the batch
                // insert, so the table ends up holding the sent items for this head.
                potencyItemMapper.deleteByMap(paramMap);
                potencyItemMapper.insertBatchSomeColumn(potencyItems);
            }

            List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHeadVO.getSampleItems();
            if (CollectionUtils.isNotEmpty(sampleItems)) {
                sampleItems.forEach(sampleItem -> {
                    BeanEntityUtils.initSysPram(sampleItem);
                    sampleItem.setHeadId(id);
                });
                sampleItemMapper.deleteByMap(paramMap);
                sampleItemMapper.insertBatchSomeColumn(sampleItems);
            }

            List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHeadVO.getScheduleItems();
            if (CollectionUtils.isNotEmpty(scheduleItems)) {
                scheduleItems.forEach(scheduleItem -> {
                    BeanEntityUtils.initSysPram(scheduleItem);
                    scheduleItem.setHeadId(id);
                });
                scheduleItemMapper.deleteByMap(paramMap);
                scheduleItemMapper.insertBatchSomeColumn(scheduleItems);
            }

            List<PurchasertalentWorksItem> worksItems = purchaserTalentManageHeadVO.getWorksItems();
            if (CollectionUtils.isNotEmpty(worksItems)) {
                worksItems.forEach(worksItem -> {
                    BeanEntityUtils.initSysPram(worksItem);
                    worksItem.setHeadId(id);
                });
                worksItemMapper.deleteByMap(paramMap);
                worksItemMapper.insertBatchSomeColumn(worksItems);
            }
        }

    }


    /**
     * Deletes the head and then every child row with its head_id in one transaction, after the
     * same checks as editMain.
     */
    @Override
    @Transactional
    public void delete(String id) {
        //删除前先校验记录，再进行删除
        checkPrivilege(id);
        int i = manageHeadMapper.deleteById(id);
        // Children are removed only if the head delete affected a row; otherwise any child rows
        // stay as they are.
        if (i > 0) {
            Map paramMap = new HashMap();
            paramMap.put("head_id", id);
            //再删除子表信息
            potencyItemMapper.deleteByMap(paramMap);
            sampleItemMapper.deleteByMap(paramMap);
            scheduleItemMapper.deleteByMap(paramMap);
            worksItemMapper.deleteByMap(paramMap);
        }
    }

    /**
     * Moves a head from bill status "1" to "3" and returns the updated row count. Any other
     * status, including an empty one, throws InvalidState, and a missing head throws NotExist.
     */
    @Override
    public int cancelById(String id) {
        int update = 0;
        //判断要操作的主表信息是否为空 判断其状态是 进行中状态
        PurchaserTalentManageHead purchaserTalentManageHead = super.getById(id);
        //1.判断操作记录是否存在
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        } else {
            //2.条件是此单据处于进行中状态,单据安全
            if (StringUtils.isNotEmpty(purchaserTalentManageHead.getBillStatus()) && (purchaserTalentManageHead.getBillStatus().equals("1"))) {
                UpdateWrapper<PurchaserTalentManageHead> updateWrapper = new UpdateWrapper<>();
                updateWrapper.lambda().eq(PurchaserTalentManageHead::getId ,purchaserTalentManageHead.getId());
                updateWrapper.lambda().set(PurchaserTalentManageHead::getBillStatus, "3");
                // update(null, wrapper) writes only the column named in set, so the rest of the
                // head row is left unchanged.
                update = baseMapper.update(null, updateWrapper);
            } else {
                throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态为进行中的达人合作管理信息");
            }
        }
        return update;
    }

    /**
     * Returns null for an unknown id. Otherwise it fills all four child lists, each possibly
     * empty, from rows matching head_id.
     */
    @Override
    public PurchaserTalentManageHead queryById(String id) {
        PurchaserTalentManageHead purchaserTalentManageHead = manageHeadMapper.selectById(id);
        if (purchaserTalentManageHead == null) {
           return null;
        }
        Map paramMap = new HashMap();
        paramMap.put("head_id", id);
        List<PurchaserTalentPotencyItem> potencyItemList = potencyItemMapper.selectByMap(paramMap);
        List<PurchaserTalentSampleItem> sampleItemList = sampleItemMapper.selectByMap(paramMap);
        List<PurchaserTalentScheduleItem> scheduleItemList = scheduleItemMapper.selectByMap(paramMap);
        List<PurchasertalentWorksItem> worksItemList = worksItemMapper.selectByMap(paramMap);
        purchaserTalentManageHead.setPotencyItems(potencyItemList);
        purchaserTalentManageHead.setSampleItems(sampleItemList);
        purchaserTalentManageHead.setScheduleItems(scheduleItemList);
        purchaserTalentManageHead.setWorksItems(worksItemList);
        return purchaserTalentManageHead;
    }

    /**
     * Writes each sent item's itemStatus to its child table, filtered by the current tenant. Head
     * fields are not changed, and no transaction annotation covers the four tables.
     */
    @Override
    public void updateSupplierCooperate(PurchaserTalentManageHead purchaserTalentManageHead) {
        String id = purchaserTalentManageHead.getId();
        // Throws NotExist unless a head with this id belongs to the current tenant.
        checkSupplier(id);
        //更新各子表的行状态
        UpdateWrapper<PurchaserTalentPotencyItem> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().eq(PurchaserTalentPotencyItem::getElsAccount, TenantContext.getTenant());
        List<PurchaserTalentPotencyItem> potencyItems = purchaserTalentManageHead.getPotencyItems();
        if (CollectionUtils.isNotEmpty(potencyItems)) {
            potencyItems.forEach(potencyItem -> {
                BeanEntityUtils.initSysPram(potencyItem);
                potencyItem.setHeadId(id);
                updateWrapper.lambda().eq(PurchaserTalentPotencyItem::getId, potencyItem.getId());
                updateWrapper.lambda().set(PurchaserTalentPotencyItem::getItemStatus, potencyItem.getItemStatus());
                potencyItemMapper.update(null, updateWrapper);
            });
        }

            UpdateWrapper<PurchaserTalentSampleItem> stringUpdateWrapper = new UpdateWrapper<>();
            stringUpdateWrapper.lambda().eq(PurchaserTalentSampleItem::getElsAccount, TenantContext.getTenant());
            List<PurchaserTalentSampleItem> sampleItems = purchaserTalentManageHead.getSampleItems();
            if (CollectionUtils.isNotEmpty(sampleItems)) {
                sampleItems.forEach(sampleItem -> {
                    BeanEntityUtils.initSysPram(sampleItem);
                    sampleItem.setHeadId(id);
                    stringUpdateWrapper.lambda().eq(PurchaserTalentSampleItem::getId, sampleItem.getId());
                    stringUpdateWrapper.lambda().set(PurchaserTalentSampleItem::getItemStatus, sampleItem.getItemStatus());
                    sampleItemMapper.update(null, stringUpdateWrapper);
                });
            }

            UpdateWrapper<PurchaserTalentScheduleItem> scheduleUpdateWrapper = new UpdateWrapper<>();
            scheduleUpdateWrapper.lambda().eq(PurchaserTalentScheduleItem::getElsAccount, TenantContext.getTenant());
            List<PurchaserTalentScheduleItem> scheduleItems = purchaserTalentManageHead.getScheduleItems();
            if (CollectionUtils.isNotEmpty(scheduleItems)) {
                scheduleItems.forEach(scheduleItem -> {
                    BeanEntityUtils.initSysPram(scheduleItem);
                    scheduleItem.setHeadId(id);
                    scheduleUpdateWrapper.lambda().eq(PurchaserTalentScheduleItem::getId, scheduleItem.getId());
                    scheduleUpdateWrapper.lambda().set(PurchaserTalentScheduleItem::getItemStatus, scheduleItem.getItemStatus());
                    scheduleItemMapper.update(null, scheduleUpdateWrapper);
                });
            }

            UpdateWrapper<PurchasertalentWorksItem> updateWrapper1 = new UpdateWrapper<>();
            updateWrapper1.lambda().eq(PurchasertalentWorksItem::getElsAccount, TenantContext.getTenant());
            List<PurchasertalentWorksItem> worksItems = purchaserTalentManageHead.getWorksItems();
            if (CollectionUtils.isNotEmpty(worksItems)) {
                worksItems.forEach(worksItem -> {
                    BeanEntityUtils.initSysPram(worksItem);
                    worksItem.setHeadId(id);
                    updateWrapper1.lambda().eq(PurchasertalentWorksItem::getId, worksItem.getId());
                    updateWrapper1.lambda().set(PurchasertalentWorksItem::getItemStatus, worksItem.getItemStatus());
                    worksItemMapper.update(null, updateWrapper1);
                });
            }
    }

    /**
     * Checks that the head exists, derives its statuses, then saves it through editMain, which
     * adds the privilege checks and replaces the child rows.
     */
    @Override
    public void submit(PurchaserTalentManageHead purchaserTalentManageHead) {
        String id = purchaserTalentManageHead.getId();
        //1.判断操作记录是否存在
        PurchaserTalentManageHead byId = super.getById(id);
        if(byId == null){
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        //设置单据状态、审批状态、提交状态
        setApproveParamStatus(purchaserTalentManageHead);
        // editMain reloads and checks the stored head, so a stored head no longer in a new status
        // is rejected even though the object passed in was just reset to bill status "0".
        editMain(purchaserTalentManageHead);
    }

    /**
     * Sets bill, audit and submit status on the given object only and writes nothing to the
     * database; an empty isNeedAudit throws NotExist.
     */
    private void setApproveParamStatus(PurchaserTalentManageHead purchaserTalentManageHead) {
        //校验发布审批策略，设置单据状态、审批状态、提交状态
        if (StringUtils.isEmpty(purchaserTalentManageHead.getIsNeedAudit())) {
            throw new PurchaseTalentDataCheckException.NotExist("发布审批策略不能为空");
        } else {
            if ("0".equals(purchaserTalentManageHead.getIsNeedAudit())) {
                // 不需要审批
                purchaserTalentManageHead.setBillStatus("0");
                purchaserTalentManageHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                // Submit status depends on whether the head already has an id. An empty id, as on
                // first save, gives "0"; otherwise it gives "1".
                purchaserTalentManageHead.setSubmitStatus(StringUtils.isEmpty(purchaserTalentManageHead.getId()) ? "0" : "1");
            } else {
                //需要审批
                purchaserTalentManageHead.setBillStatus("0");
                // Any non-empty value other than "0", not just "1", takes this branch.
                purchaserTalentManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                purchaserTalentManageHead.setSubmitStatus("0");
            }
        }
    }


    /**
     * Shared guard for editMain and delete that either throws or returns true.
     */
    private boolean checkPrivilege(String id) {
        //1.判断操作记录是否存在
        PurchaserTalentManageHead purchaserTalentManageHead = super.getById(id);
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        } else {
            //2.新建状态才能进行编辑
            if (StringUtils.isNotEmpty(purchaserTalentManageHead.getBillStatus()) && !PurchaseTalentStatusEnum.isNew(purchaserTalentManageHead.getBillStatus())) {
                throw new PurchaseTalentDataCheckException.InvalidState("头部ID" + id + "操作的记录状态无效：只能编辑单据状态为新建的达人合作管理信息");
            } else {
                //3.操作记录需要与当前租户相同，防止数据越权
                if (!TenantContext.getTenant().equals(purchaserTalentManageHead.getElsAccount())) {
                    throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
                } else {
                    return true;
                }
            }
        }

    }


    /**
     * Guard used by updateSupplierCooperate that either throws or returns true.
     */
    private boolean checkSupplier(String id) {
        //1.操作记录需要存在 ：判断操作记录是否属于供应商
        LambdaQueryWrapper<PurchaserTalentManageHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaserTalentManageHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq(PurchaserTalentManageHead::getId, id);
        // The query already filters on the current tenant, so another tenant's head comes back
        // null and is reported as NotExist rather than NoPermission.
        PurchaserTalentManageHead purchaserTalentManageHead = super.getOne(queryWrapper);
        if (purchaserTalentManageHead == null) {
            throw new PurchaseTalentDataCheckException.NotExist("头部ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        //2.操作记录需要与当前租户相同，防止数据越权
        if (!TenantContext.getTenant().equals(purchaserTalentManageHead.getElsAccount())) {
            throw new PurchaseTalentDataCheckException.NoPermission("您无权操作头部ID" + id + "的数据记录，请确认是否使用正规渠道进行本次操作");
        } else {
            return true;
        }
    }
}
