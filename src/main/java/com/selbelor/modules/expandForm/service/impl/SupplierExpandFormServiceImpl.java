/*
 * Implements the supplier expand form service on the base mapper. Inserts, updates by id and
 * deletes by id or id list pass straight through, while the account-based read, update and delete
 * build conditions on the to_els_account column.
 */
package com.selbelor.modules.expandForm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;
import com.selbelor.modules.expandForm.mapper.SupplierExpandFormMapper;
import com.selbelor.modules.expandForm.service.SupplierExpandFormService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierExpandFormServiceImpl extends BaseServiceImpl<SupplierExpandFormMapper, SupplierExpandForm> implements SupplierExpandFormService {

    @Override
    public void saveSupplierExpandForm(SupplierExpandForm supplierExpandForm) {
        baseMapper.insert(supplierExpandForm);
    }

    @Override
    public void updateSupplierExpandForm(SupplierExpandForm supplierExpandForm) {
        baseMapper.updateById(supplierExpandForm);
    }

    @Override
    public void updateSupplierExpandFormByElsAccount(String account, String fbk19) {
        UpdateWrapper<SupplierExpandForm> update = new UpdateWrapper<>();
        // Only fbk19 is set, and passing null as the entity below means no other column is
        // written.
        update.set("fbk19", fbk19);
        // Every row whose to_els_account equals the account is updated, which may be none.
        update.eq("to_els_account",account);
        baseMapper.update(null, update);
    }

    @Override
    public void delSupplierExpandForm(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSupplierExpandForm(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public SupplierExpandForm getByHeadId(String elsAccount) {
        LambdaQueryWrapper<SupplierExpandForm> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SupplierExpandForm::getToElsAccount,elsAccount);
        // Returns null when no row matches, and MyBatis selectOne fails if more than one row has
        // this account.
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    public void deleteByAccount(String elsAccount) {
        LambdaQueryWrapper<SupplierExpandForm> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SupplierExpandForm::getToElsAccount,elsAccount);
        // Removes all forms for the account, not just one.
        baseMapper.delete(queryWrapper);
    }
}
