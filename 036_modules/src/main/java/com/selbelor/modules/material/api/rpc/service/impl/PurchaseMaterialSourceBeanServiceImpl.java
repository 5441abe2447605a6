/*
 * Reads and writes material source records for other modules. Both readers keep only sources in
 * force at a given moment, meaning the effective date is on or before it and the expiry date on or
 * after it, and both also require a status value. One reader matches plain material numbers; the
 * other matches a joined material-number and purchase-org key. The writer copies a DTO into an
 * entity, may move six generic fields into named ones, saves it and then pushes it onward.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialSourceBeanServiceImpl implements PurchaseMaterialSourceRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumberPlantSet, String mainDataStatus, Date currentTime, Date loginTime) {

        LambdaQueryWrapper<PurchaseMaterialSource> queryWrapper = new LambdaQueryWrapper<>();
        // The conditions are ANDed: material number is in the set, status equals mainDataStatus,
        // and currentTime lies in the effective-to-expiry window. Example: a source effective from
        // day 1 to day 30 matches a currentTime on day 15 but not on day 31.
        queryWrapper
                .in(PurchaseMaterialSource::getMaterialNumber, materialNumberPlantSet)
                .eq(PurchaseMaterialSource::getStatus, mainDataStatus)
                .le(PurchaseMaterialSource::getEffectiveDate, currentTime)
                .ge(PurchaseMaterialSource::getExpiryDate, currentTime);
        List<PurchaseMaterialSource> sourceList = purchaseMaterialSourceService.list(queryWrapper);
        return SysUtil.copyProperties(sourceList,PurchaseMaterialSourceDTO.class);
    }

    @Override
    public void insertPurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO){
        PurchaseMaterialSource purchaseMaterialSource = SysUtil.copyProperties(purchaseMaterialSourceDTO,PurchaseMaterialSource.class);
        // Only when extendFields is exactly "1" are fbk1 to fbk6 moved into importType,
        // checkContent, agentToAlsAccount, agentSupplierCode, agentSupplierName and sapLibrary.
        // Each fbk field is cleared after its move, so each value is stored only once. Any other
        // extendFields value leaves the fbk fields as they came.
        if (StringUtils.isNotEmpty(purchaseMaterialSource.getExtendFields()) && "1".equals(purchaseMaterialSource.getExtendFields())){
            purchaseMaterialSource.setImportType(purchaseMaterialSource.getFbk1());
            purchaseMaterialSource.setFbk1(null);
            purchaseMaterialSource.setCheckContent(purchaseMaterialSource.getFbk2());
            purchaseMaterialSource.setFbk2(null);
            purchaseMaterialSource.setAgentToAlsAccount(purchaseMaterialSource.getFbk3());
            purchaseMaterialSource.setFbk3(null);
            purchaseMaterialSource.setAgentSupplierCode(purchaseMaterialSource.getFbk4());
            purchaseMaterialSource.setFbk4(null);
            purchaseMaterialSource.setAgentSupplierName(purchaseMaterialSource.getFbk5());
            purchaseMaterialSource.setFbk5(null);
            purchaseMaterialSource.setSapLibrary(purchaseMaterialSource.getFbk6());
            purchaseMaterialSource.setFbk6(null);
        }
        // The save comes before the push, so the record handed on is the stored one. It is passed
        // wrapped in a one-element list together with the flag "0".
        purchaseMaterialSourceService.save(purchaseMaterialSource);
        purchaseMaterialSourceService.pushMatrialSourceToSap(Arrays.asList(purchaseMaterialSource),"0");
    }

    @Override
    public List<PurchaseMaterialSourceDTO> selectSourceListByMaterialNumberPurchaseOrg(Collection<String> materialAndPurchaseOrgSet) {
        Date currentDate = new Date();
        QueryWrapper<PurchaseMaterialSource> queryWrapper = new QueryWrapper<>();
        // The raw SQL expression joins material_number, an underscore and purchase_org, so each
        // key must be built the same way: material "M1" and org "P1" give "M1_P1". lambda()
        // continues on the same wrapper's conditions and adds status 5 plus the validity window at
        // the current time, so querying with the original wrapper includes all of them.
        queryWrapper
                .in("CONCAT(material_number,'_',purchase_org)", materialAndPurchaseOrgSet)
                .lambda()
                .eq(PurchaseMaterialSource::getStatus, 5)
                .le(PurchaseMaterialSource::getEffectiveDate, currentDate)
                .ge(PurchaseMaterialSource::getExpiryDate, currentDate);
        final List<PurchaseMaterialSource> sourceList = this.purchaseMaterialSourceService.list(queryWrapper);
        return SysUtil.copyProperties(sourceList, PurchaseMaterialSourceDTO.class);
    }


}
