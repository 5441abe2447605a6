/*
 * Service for annual other-information rows that belong to a main record, delegating to
 * SupplierAccessMgmtOtherMapper. It handles insert, update and delete by id, plus lookup and
 * removal of the rows linked to a given main id.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtOther;
import com.selbelor.modules.supplier.mapper.SupplierAccessMgmtOtherMapper;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtOtherService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SupplierAccessMgmtOtherServiceImpl extends BaseServiceImpl<SupplierAccessMgmtOtherMapper, SupplierAccessMgmtOther> implements SupplierAccessMgmtOtherService {

    /**
     * 添加
     * @param supplierAccessMgmtOther 年度其他信息
     */
    @Override
    public void add(SupplierAccessMgmtOther supplierAccessMgmtOther) {
        baseMapper.insert(supplierAccessMgmtOther);
    }

    /**
     * 编辑
     * @param supplierAccessMgmtOther 年度其他信息
     */
    @Override
    public void edit(SupplierAccessMgmtOther supplierAccessMgmtOther) {
        int updateById = baseMapper.updateById(supplierAccessMgmtOther);
        // A zero count means no row was updated. Assert.isTrue then throws
        // IllegalArgumentException with the translated message, the same check as
        // BankViewServiceImpl.edit.
        Assert.isTrue(updateById != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除
     * @param id 主键id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList id集合
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 通过主表id查询
     * @param mainId 主表id
     * @return 年度其他信息
     */
    @Override
    public List<SupplierAccessMgmtOther> selectByMainId(String mainId) {
        // Relies on the mapper's own selectByMainId method, so the filtering by main id is defined
        // there.
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * 通过主表id删除
     * @param mainId 主表id
     */
    @Override
    public void deleteByMainId(String mainId) {
        // The boolean the mapper returns is dropped, so callers cannot tell whether any rows were
        // removed.
        baseMapper.deleteByMainId(mainId);
    }

}
