/*
 * Reads and writes purchase material source records over RPC through
 * PurchaseMaterialSourceService, converting between entities and DTOs. Both read methods keep only
 * sources whose effective date is not after, and whose expiry date is not before, a reference
 * date. In one method that date is an argument; in the other it is the current time. The insert
 * copies a DTO into an entity and saves it.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PurchaseMaterialSourceBeanServiceImpl implements PurchaseMaterialSourceRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;
    @Override
    public List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumbers, String status, Date effectiveDate, Date expiryDate) {
        LambdaQueryWrapper<PurchaseMaterialSource> wrapper = new LambdaQueryWrapper<>();
        // A row matches when its number is listed, its status equals the argument, and
        // effectiveDate falls inside its effective-to-expiry window, ends included.
        wrapper.in(PurchaseMaterialSource::getMaterialNumber, materialNumbers)
                .eq(PurchaseMaterialSource::getStatus,status)
                .le(PurchaseMaterialSource::getEffectiveDate,effectiveDate)
                .ge(PurchaseMaterialSource::getExpiryDate,effectiveDate);
        List<PurchaseMaterialSource> sourceList = purchaseMaterialSourceService.list(wrapper);
        return SysUtil.copyProperties(sourceList, PurchaseMaterialSourceDTO.class);
    }

    @Override
    public void insertPurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO) {
        // The DTO is copied into a new entity, which the service then saves as a new row.
        PurchaseMaterialSource purchaseMaterialSource = SysUtil.copyProperties(purchaseMaterialSourceDTO, PurchaseMaterialSource.class);
        purchaseMaterialSourceService.save(purchaseMaterialSource);
    }

    @Override
    public List<PurchaseMaterialSourceDTO> selectSourceListByMaterialNumberPurchaseOrg(Collection<String> materialNumberPurchaseOrg) {

        // Taken once, so both date bounds compare against the same instant.
        Date currentDate = new Date();
        QueryWrapper<PurchaseMaterialSource> wrapper = new QueryWrapper<>();
        // Matches on a key built in SQL as material_number, an underscore, then purchase_org, so
        // each entry must be written the same way, for example "M100_P1" for number M100 in org
        // P1. lambda() keeps adding conditions to this same wrapper, so passing the wrapper to
        // list applies them all.
        wrapper.in("concat(concat(material_number,'_'),purchase_org)",materialNumberPurchaseOrg)
                .lambda().eq(PurchaseMaterialSource::getStatus,5)
                .le(PurchaseMaterialSource::getEffectiveDate,currentDate)
                .ge(PurchaseMaterialSource::getExpiryDate,currentDate);
        List<PurchaseMaterialSource> sourceList = purchaseMaterialSourceService.list(wrapper);
        return SysUtil.copyProperties(sourceList, PurchaseMaterialSourceDTO.class);
    }

}
