/*
 * Deletes supplier company-link records listed in the supplier_clean_copy table and marks each
 * handled copy row. deleteOrgInfo loads the copy rows whose fbk1 is still null and resolves each
 * org name to a purchase organization id. It then removes the SupplierOrgInfo rows matching that
 * id and the row's supplier account, and sets fbk1 to "1" so later calls skip the row. Services
 * and the mapper are fetched from the Spring context on each use rather than injected.
 */
package com.selbelor.modules.test.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.test.entity.SupplierCleanCopy;
import com.selbelor.modules.test.mapper.SupplierCleanCopyMapper;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supplier/supplierCleanCopy")
@Slf4j
public class SupplierCleanCopyController {
    @GetMapping("deleteOrgInfo")
    public void deleteOrgInfo() {
        LambdaQueryWrapper<SupplierCleanCopy> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Only unprocessed rows are loaded. A row whose delete did not happen keeps a null fbk1
        // and is tried again on the next call.
        lambdaQueryWrapper.isNull(SupplierCleanCopy::getFbk1);
        List<SupplierCleanCopy> supplierCleanCopies = SpringContextUtils.getBean(SupplierCleanCopyMapper.class).selectList(lambdaQueryWrapper);
        for (SupplierCleanCopy supplierCleanCopy : supplierCleanCopies) {
            LambdaQueryWrapper<PurchaseOrganizationInfo> wrapper = new LambdaQueryWrapper<>();
            // Org names are matched exactly. A name with no organization is only logged, and its
            // row stays unprocessed.
            wrapper.eq(PurchaseOrganizationInfo::getOrgName, supplierCleanCopy.getOrgName());
            PurchaseOrganizationInfo purchaseOrganizationInfo = SpringContextUtils.getBean(PurchaseOrganizationInfoService.class).getOne(wrapper);
            if (null != purchaseOrganizationInfo) {
                LambdaQueryWrapper<SupplierOrgInfo> orgWrapper = new LambdaQueryWrapper<>();
                orgWrapper.eq(SupplierOrgInfo::getOrgId, purchaseOrganizationInfo.getId());
                orgWrapper.eq(BaseEntity::getElsAccount, supplierCleanCopy.getToElsAccount());
                List<SupplierOrgInfo> supplierOrgInfo = SpringContextUtils.getBean(SupplierOrgInfoService.class).list(orgWrapper);
                // Listing first separates "nothing to delete", which is logged below, from a
                // delete that returns false, which logs nothing.
                if (supplierOrgInfo.size() > 0) {
                    // Reuses orgWrapper, so the delete targets the same org id and account
                    // conditions as the list just read.
                    boolean result = SpringContextUtils.getBean(SupplierOrgInfoService.class).remove(orgWrapper);
                    if (result) {
                        LambdaUpdateWrapper<SupplierCleanCopy> updateWrapper = new LambdaUpdateWrapper<>();
                        updateWrapper.set(SupplierCleanCopy::getFbk1, "1");
                        // Every copy row with this account and org name is marked. A duplicate row
                        // still in this loop then finds no links and takes the "already deleted"
                        // log branch.
                        updateWrapper.eq(SupplierCleanCopy::getToElsAccount, supplierCleanCopy.getToElsAccount());
                        updateWrapper.eq(SupplierCleanCopy::getOrgName, supplierCleanCopy.getOrgName());
                        // With a null entity, only the set clause held in the wrapper is written.
                        SpringContextUtils.getBean(SupplierCleanCopyMapper.class).update(null, updateWrapper);
                        log.info("引入公司数据删除成功------>公司id：{},供应商账号：{}", purchaseOrganizationInfo.getId(), supplierCleanCopy.getToElsAccount());
                    }
                } else {
                    log.info("该公司没有引入公司数据或已被删除：公司名称：{},供应商账号：{}", supplierCleanCopy.getOrgName(), supplierCleanCopy.getToElsAccount());
                }
            } else {
                log.info("公司名称不存在：{}", supplierCleanCopy.getOrgName());
            }
        }

    }
}
